/*
 * Pairs an offer identifier with its description text, both nullable Strings that Gson binds to
 * the "offerID" and "description" JSON keys. equals and hashCode use exactly these two fields, so
 * two instances with the same pair behave as the same key in hash-based collections.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class CustomOfferDetailsData {
  @SerializedName("offerID")
  private String offerID = null;

  @SerializedName("description")
  private String description = null;


  @ApiModelProperty(value = "")
  public String getOfferID() {
    return offerID;
  }

  public void setOfferID(String offerID) {
    this.offerID = offerID;
  }

  @ApiModelProperty(value = "")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomOfferDetailsData customOfferDetailsData = (CustomOfferDetailsData) o;
    // String comparison is case-sensitive, so identifiers that differ only in letter case are
    // treated as different offers.
    return (this.offerID == null ? customOfferDetailsData.offerID == null : this.offerID.equals(customOfferDetailsData.offerID)) &&
        (this.description == null ? customOfferDetailsData.description == null : this.description.equals(customOfferDetailsData.description));
  }

  @Override
  public int hashCode() {
    int result = 17;
    // With both fields null this gives 31*(31*17) = 16337; offerID enters the first fold, so
    // swapping the two values generally changes the hash.
    result = 31 * result + (this.offerID == null ? 0 : this.offerID.hashCode());
    result = 31 * result + (this.description == null ? 0 : this.description.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomOfferDetailsData {\n");
    sb.append("  offerID: ").append(offerID).append("\n");
    sb.append("  description: ").append(description).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
