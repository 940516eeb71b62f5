package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;


@ApiModel(description = "")
public class CustomCarOfferData {
  @SerializedName("specificDetails")
  private List<CustomCarSpecificDetailsData> specificDetails = null;

  @SerializedName("offers")
  private List<OfferDetailsCarOfferData> offers = null;


  @ApiModelProperty(value = "")
  public List<CustomCarSpecificDetailsData> getSpecificDetails() {
    return specificDetails;
  }

  public void setSpecificDetails(List<CustomCarSpecificDetailsData> specificDetails) {
    this.specificDetails = specificDetails;
  }

  @ApiModelProperty(value = "")
  public List<OfferDetailsCarOfferData> getOffers() {
    return offers;
  }

  public void setOffers(List<OfferDetailsCarOfferData> offers) {
    this.offers = offers;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomCarOfferData customCarOfferData = (CustomCarOfferData) o;
    return (this.specificDetails == null ? customCarOfferData.specificDetails == null : this.specificDetails.equals(customCarOfferData.specificDetails)) &&
        (this.offers == null ? customCarOfferData.offers == null : this.offers.equals(customCarOfferData.offers));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.specificDetails == null ? 0 : this.specificDetails.hashCode());
    result = 31 * result + (this.offers == null ? 0 : this.offers.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomCarOfferData {\n");
    sb.append("  specificDetails: ").append(specificDetails).append("\n");
    sb.append("  offers: ").append(offers).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
