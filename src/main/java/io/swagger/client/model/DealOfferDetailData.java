package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class DealOfferDetailData {
  @SerializedName("offerName")
  private String offerName = null;

  @SerializedName("offerDescription")
  private String offerDescription = null;

  @SerializedName("offerType")
  private String offerType = null;


  @ApiModelProperty(value = "")
  public String getOfferName() {
    return offerName;
  }

  public void setOfferName(String offerName) {
    this.offerName = offerName;
  }

  @ApiModelProperty(value = "")
  public String getOfferDescription() {
    return offerDescription;
  }

  public void setOfferDescription(String offerDescription) {
    this.offerDescription = offerDescription;
  }

  @ApiModelProperty(value = "")
  public String getOfferType() {
    return offerType;
  }

  public void setOfferType(String offerType) {
    this.offerType = offerType;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DealOfferDetailData dealOfferDetailData = (DealOfferDetailData) o;
    return (this.offerName == null ? dealOfferDetailData.offerName == null : this.offerName.equals(dealOfferDetailData.offerName)) &&
        (this.offerDescription == null ? dealOfferDetailData.offerDescription == null : this.offerDescription.equals(dealOfferDetailData.offerDescription)) &&
        (this.offerType == null ? dealOfferDetailData.offerType == null : this.offerType.equals(dealOfferDetailData.offerType));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.offerName == null ? 0 : this.offerName.hashCode());
    result = 31 * result + (this.offerDescription == null ? 0 : this.offerDescription.hashCode());
    result = 31 * result + (this.offerType == null ? 0 : this.offerType.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DealOfferDetailData {\n");
    sb.append("  offerName: ").append(offerName).append("\n");
    sb.append("  offerDescription: ").append(offerDescription).append("\n");
    sb.append("  offerType: ").append(offerType).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
