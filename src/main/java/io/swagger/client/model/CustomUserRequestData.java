/*
 * Carries a user's request as nine nullable fields: identifiers for the user, car and dealer, the
 * requested action, the requester's name, mail and phone, and two String-to-String maps. Gson maps
 * each field to the JSON key in its @SerializedName, and a key missing from the payload leaves the
 * field at its null initializer. equals, hashCode and toString each cover all nine fields in
 * declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;


@ApiModel(description = "")
public class CustomUserRequestData {
  /**
   * Nullable like every field here; equality treats a null userID as matching only another null
   * userID.
   */
  @SerializedName("userID")
  private String userID = null;

  @SerializedName("carID")
  private String carID = null;

  @SerializedName("dealerID")
  private String dealerID = null;

  /**
   * Held as free-form text; no setter checks it against a fixed set of values, so any String,
   * including null, is stored as given.
   */
  @SerializedName("neededAction")
  private String neededAction = null;

  @SerializedName("requesterName")
  private String requesterName = null;

  @SerializedName("requesterMail")
  private String requesterMail = null;

  /**
   * Stored as a String rather than a number, so leading zeros or a plus sign are kept and equality
   * is by exact characters.
   */
  @SerializedName("requesterPhone")
  private String requesterPhone = null;

  @SerializedName("notes")
  private Map<String, String> notes = null;

  /**
   * Open-ended key/value pairs; since it takes part in equals and hashCode, two requests that
   * differ only in one extra parameter are unequal.
   */
  @SerializedName("extraParams")
  private Map<String, String> extraParams = null;


  @ApiModelProperty(value = "")
  public String getUserID() {
    return userID;
  }

  public void setUserID(String userID) {
    this.userID = userID;
  }

  @ApiModelProperty(value = "")
  public String getCarID() {
    return carID;
  }

  public void setCarID(String carID) {
    this.carID = carID;
  }

  @ApiModelProperty(value = "")
  public String getDealerID() {
    return dealerID;
  }

  public void setDealerID(String dealerID) {
    this.dealerID = dealerID;
  }

  @ApiModelProperty(value = "")
  public String getNeededAction() {
    return neededAction;
  }

  public void setNeededAction(String neededAction) {
    this.neededAction = neededAction;
  }

  @ApiModelProperty(value = "")
  public String getRequesterName() {
    return requesterName;
  }

  public void setRequesterName(String requesterName) {
    this.requesterName = requesterName;
  }

  @ApiModelProperty(value = "")
  public String getRequesterMail() {
    return requesterMail;
  }

  public void setRequesterMail(String requesterMail) {
    this.requesterMail = requesterMail;
  }

  @ApiModelProperty(value = "")
  public String getRequesterPhone() {
    return requesterPhone;
  }

  public void setRequesterPhone(String requesterPhone) {
    this.requesterPhone = requesterPhone;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getNotes() {
    return notes;
  }

  /**
   * Stores the caller's map reference without copying, so later changes to that map show up in
   * this object and in its hash.
   */
  public void setNotes(Map<String, String> notes) {
    this.notes = notes;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getExtraParams() {
    return extraParams;
  }

  public void setExtraParams(Map<String, String> extraParams) {
    this.extraParams = extraParams;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomUserRequestData customUserRequestData = (CustomUserRequestData) o;
    // Stops at the first differing field, checking identifiers before contact details and maps, so
    // most mismatches are found without comparing the maps.
    return (this.userID == null ? customUserRequestData.userID == null : this.userID.equals(customUserRequestData.userID)) &&
        (this.carID == null ? customUserRequestData.carID == null : this.carID.equals(customUserRequestData.carID)) &&
        (this.dealerID == null ? customUserRequestData.dealerID == null : this.dealerID.equals(customUserRequestData.dealerID)) &&
        (this.neededAction == null ? customUserRequestData.neededAction == null : this.neededAction.equals(customUserRequestData.neededAction)) &&
        (this.requesterName == null ? customUserRequestData.requesterName == null : this.requesterName.equals(customUserRequestData.requesterName)) &&
        (this.requesterMail == null ? customUserRequestData.requesterMail == null : this.requesterMail.equals(customUserRequestData.requesterMail)) &&
        (this.requesterPhone == null ? customUserRequestData.requesterPhone == null : this.requesterPhone.equals(customUserRequestData.requesterPhone)) &&
        (this.notes == null ? customUserRequestData.notes == null : this.notes.equals(customUserRequestData.notes)) &&
        (this.extraParams == null ? customUserRequestData.extraParams == null : this.extraParams.equals(customUserRequestData.extraParams));
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Nine folds of 31 * result + h in int arithmetic, which wraps on overflow; the value only has
    // to agree with equals, so negative results are normal.
    result = 31 * result + (this.userID == null ? 0 : this.userID.hashCode());
    result = 31 * result + (this.carID == null ? 0 : this.carID.hashCode());
    result = 31 * result + (this.dealerID == null ? 0 : this.dealerID.hashCode());
    result = 31 * result + (this.neededAction == null ? 0 : this.neededAction.hashCode());
    result = 31 * result + (this.requesterName == null ? 0 : this.requesterName.hashCode());
    result = 31 * result + (this.requesterMail == null ? 0 : this.requesterMail.hashCode());
    result = 31 * result + (this.requesterPhone == null ? 0 : this.requesterPhone.hashCode());
    result = 31 * result + (this.notes == null ? 0 : this.notes.hashCode());
    result = 31 * result + (this.extraParams == null ? 0 : this.extraParams.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Mail and phone are printed exactly as stored, so any text built from this string contains
    // them in full.
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomUserRequestData {\n");
    sb.append("  userID: ").append(userID).append("\n");
    sb.append("  carID: ").append(carID).append("\n");
    sb.append("  dealerID: ").append(dealerID).append("\n");
    sb.append("  neededAction: ").append(neededAction).append("\n");
    sb.append("  requesterName: ").append(requesterName).append("\n");
    sb.append("  requesterMail: ").append(requesterMail).append("\n");
    sb.append("  requesterPhone: ").append(requesterPhone).append("\n");
    sb.append("  notes: ").append(notes).append("\n");
    sb.append("  extraParams: ").append(extraParams).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
