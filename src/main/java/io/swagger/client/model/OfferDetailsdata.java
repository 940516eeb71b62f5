package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class OfferDetailsdata {
  @SerializedName("offerID")
  private String offerID = null;

  @SerializedName("descriptionEn")
  private String descriptionEn = null;

  @SerializedName("descriptionAr")
  private String descriptionAr = null;


  @ApiModelProperty(value = "")
  public String getOfferID() {
    return offerID;
  }

  public void setOfferID(String offerID) {
    this.offerID = offerID;
  }

  @ApiModelProperty(value = "")
  public String getDescriptionEn() {
    return descriptionEn;
  }

  public void setDescriptionEn(String descriptionEn) {
    this.descriptionEn = descriptionEn;
  }

  @ApiModelProperty(value = "")
  public String getDescriptionAr() {
    return descriptionAr;
  }

  public void setDescriptionAr(String descriptionAr) {
    this.descriptionAr = descriptionAr;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OfferDetailsdata offerDetailsdata = (OfferDetailsdata) o;
    return (this.offerID == null ? offerDetailsdata.offerID == null : this.offerID.equals(offerDetailsdata.offerID)) &&
        (this.descriptionEn == null ? offerDetailsdata.descriptionEn == null : this.descriptionEn.equals(offerDetailsdata.descriptionEn)) &&
        (this.descriptionAr == null ? offerDetailsdata.descriptionAr == null : this.descriptionAr.equals(offerDetailsdata.descriptionAr));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.offerID == null ? 0 : this.offerID.hashCode());
    result = 31 * result + (this.descriptionEn == null ? 0 : this.descriptionEn.hashCode());
    result = 31 * result + (this.descriptionAr == null ? 0 : this.descriptionAr.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class OfferDetailsdata {\n");
    sb.append("  offerID: ").append(offerID).append("\n");
    sb.append("  descriptionEn: ").append(descriptionEn).append("\n");
    sb.append("  descriptionAr: ").append(descriptionAr).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
