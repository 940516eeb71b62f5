/*
 * Groups a customer's full name, email, number, civil ID and two further civil-ID strings as
 * nullable fields that Gson maps to JSON by their @SerializedName keys. The class only stores
 * values: no setter validates or normalizes input. equals, hashCode and toString all process the
 * six fields in the same fixed order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class CustomerDetailsData {
  @SerializedName("fullName")
  private String fullName = null;

  @SerializedName("email")
  private String email = null;

  /**
   * Kept as text, so spaces or a leading plus sign are part of the value and take part in
   * equality.
   */
  @SerializedName("fullNumber")
  private String fullNumber = null;

  @SerializedName("civilID")
  private String civilID = null;

  /**
   * civilIDFront and civilIDBack are plain Strings; whatever they hold is stored and compared as
   * text, with no check of its form.
   */
  @SerializedName("civilIDFront")
  private String civilIDFront = null;

  @SerializedName("civilIDBack")
  private String civilIDBack = null;


  @ApiModelProperty(value = "")
  public String getFullName() {
    return fullName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  @ApiModelProperty(value = "")
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  @ApiModelProperty(value = "")
  public String getFullNumber() {
    return fullNumber;
  }

  public void setFullNumber(String fullNumber) {
    this.fullNumber = fullNumber;
  }

  @ApiModelProperty(value = "")
  public String getCivilID() {
    return civilID;
  }

  public void setCivilID(String civilID) {
    this.civilID = civilID;
  }

  @ApiModelProperty(value = "")
  public String getCivilIDFront() {
    return civilIDFront;
  }

  public void setCivilIDFront(String civilIDFront) {
    this.civilIDFront = civilIDFront;
  }

  @ApiModelProperty(value = "")
  public String getCivilIDBack() {
    return civilIDBack;
  }

  public void setCivilIDBack(String civilIDBack) {
    this.civilIDBack = civilIDBack;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomerDetailsData customerDetailsData = (CustomerDetailsData) o;
    // All six fields must match; a customer with the same civilID but a different email, for
    // example, is not equal.
    return (this.fullName == null ? customerDetailsData.fullName == null : this.fullName.equals(customerDetailsData.fullName)) &&
        (this.email == null ? customerDetailsData.email == null : this.email.equals(customerDetailsData.email)) &&
        (this.fullNumber == null ? customerDetailsData.fullNumber == null : this.fullNumber.equals(customerDetailsData.fullNumber)) &&
        (this.civilID == null ? customerDetailsData.civilID == null : this.civilID.equals(customerDetailsData.civilID)) &&
        (this.civilIDFront == null ? customerDetailsData.civilIDFront == null : this.civilIDFront.equals(customerDetailsData.civilIDFront)) &&
        (this.civilIDBack == null ? customerDetailsData.civilIDBack == null : this.civilIDBack.equals(customerDetailsData.civilIDBack));
  }

  @Override
  public int hashCode() {
    int result = 17;
    // With every field null the result is 17*31^6 = 15087562577, which exceeds int range and wraps
    // to -2092306607; such wrapping keeps hashes consistent with equals.
    result = 31 * result + (this.fullName == null ? 0 : this.fullName.hashCode());
    result = 31 * result + (this.email == null ? 0 : this.email.hashCode());
    result = 31 * result + (this.fullNumber == null ? 0 : this.fullNumber.hashCode());
    result = 31 * result + (this.civilID == null ? 0 : this.civilID.hashCode());
    result = 31 * result + (this.civilIDFront == null ? 0 : this.civilIDFront.hashCode());
    result = 31 * result + (this.civilIDBack == null ? 0 : this.civilIDBack.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Prints every field, the civil-ID strings and contact details included, so the output repeats
    // them in full.
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomerDetailsData {\n");
    sb.append("  fullName: ").append(fullName).append("\n");
    sb.append("  email: ").append(email).append("\n");
    sb.append("  fullNumber: ").append(fullNumber).append("\n");
    sb.append("  civilID: ").append(civilID).append("\n");
    sb.append("  civilIDFront: ").append(civilIDFront).append("\n");
    sb.append("  civilIDBack: ").append(civilIDBack).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
