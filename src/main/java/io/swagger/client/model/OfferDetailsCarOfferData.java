package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;


@ApiModel(description = "")
public class OfferDetailsCarOfferData {
  @SerializedName("carOfferID")
  private String carOfferID = null;

  @SerializedName("offerDetails")
  private List<OfferDetailsdata> offerDetails = null;

  @SerializedName("financeCompanies")
  private List<FinanceProviderData> financeCompanies = null;


  @ApiModelProperty(value = "")
  public String getCarOfferID() {
    return carOfferID;
  }

  public void setCarOfferID(String carOfferID) {
    this.carOfferID = carOfferID;
  }

  @ApiModelProperty(value = "")
  public List<OfferDetailsdata> getOfferDetails() {
    return offerDetails;
  }

  public void setOfferDetails(List<OfferDetailsdata> offerDetails) {
    this.offerDetails = offerDetails;
  }

  @ApiModelProperty(value = "")
  public List<FinanceProviderData> getFinanceCompanies() {
    return financeCompanies;
  }

  public void setFinanceCompanies(List<FinanceProviderData> financeCompanies) {
    this.financeCompanies = financeCompanies;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OfferDetailsCarOfferData offerDetailsCarOfferData = (OfferDetailsCarOfferData) o;
    return (this.carOfferID == null ? offerDetailsCarOfferData.carOfferID == null : this.carOfferID.equals(offerDetailsCarOfferData.carOfferID)) &&
        (this.offerDetails == null ? offerDetailsCarOfferData.offerDetails == null : this.offerDetails.equals(offerDetailsCarOfferData.offerDetails)) &&
        (this.financeCompanies == null ? offerDetailsCarOfferData.financeCompanies == null : this.financeCompanies.equals(offerDetailsCarOfferData.financeCompanies));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.carOfferID == null ? 0 : this.carOfferID.hashCode());
    result = 31 * result + (this.offerDetails == null ? 0 : this.offerDetails.hashCode());
    result = 31 * result + (this.financeCompanies == null ? 0 : this.financeCompanies.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class OfferDetailsCarOfferData {\n");
    sb.append("  carOfferID: ").append(carOfferID).append("\n");
    sb.append("  offerDetails: ").append(offerDetails).append("\n");
    sb.append("  financeCompanies: ").append(financeCompanies).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
