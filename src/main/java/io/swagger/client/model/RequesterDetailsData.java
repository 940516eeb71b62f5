/*
 * Carries a requester's personal details in six fields that Gson maps to same-named JSON keys:
 * five strings and one nested AddressData under adresse. Each field has a plain getter and setter
 * with no checks, so any string is accepted, including null or empty. equals, hashCode and
 * toString walk the fields in the same order, and the nested address takes part through its own
 * equals, hashCode and toString.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * The details of requester information
 */
@ApiModel(description = "")
public class RequesterDetailsData {
  
  @SerializedName("fullName")
  private String fullName = null;

  /**
   * Kept as a raw string and never parsed or checked here, so the same date written two different
   * ways makes two objects unequal.
   */
  @SerializedName("birthDate")
  private String birthDate = null;

  @SerializedName("gender")
  private String gender = null;

  /**
   * The JSON key is spelled adresse, so changing the annotation value would stop this field from
   * matching incoming data under that key.
   */
  @SerializedName("adresse")
  private AddressData adresse = null;

  @SerializedName("civilIDBack")
  private String civilIDBack = null;

  @SerializedName("civilIDFront")
  private String civilIDFront = null;

   /**
   * Get fullName
   * @return fullName
  **/
  @ApiModelProperty(value = "")
  public String getFullName() {
    return fullName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

   /**
   * Get birthDate
   * @return birthDate
  **/
  @ApiModelProperty(value = "")
  public String getBirthDate() {
    return birthDate;
  }

  public void setBirthDate(String birthDate) {
    this.birthDate = birthDate;
  }

   /**
   * Get gender
   * @return gender
  **/
  @ApiModelProperty(value = "")
  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

   /**
   * Get adresse
   * @return adresse
  **/
  @ApiModelProperty(value = "")
  public AddressData getAdresse() {
    return adresse;
  }

  /**
   * Stores the caller's object itself, not a copy, so later changes to that AddressData show
   * through this object and can change its hash code.
   */
  public void setAdresse(AddressData adresse) {
    this.adresse = adresse;
  }

   /**
   * Get civilIDBack
   * @return civilIDBack
  **/
  @ApiModelProperty(value = "")
  public String getCivilIDBack() {
    return civilIDBack;
  }

  public void setCivilIDBack(String civilIDBack) {
    this.civilIDBack = civilIDBack;
  }

   /**
   * Get civilIDFront
   * @return civilIDFront
  **/
  @ApiModelProperty(value = "")
  public String getCivilIDFront() {
    return civilIDFront;
  }

  public void setCivilIDFront(String civilIDFront) {
    this.civilIDFront = civilIDFront;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RequesterDetailsData requesterDetailsData = (RequesterDetailsData) o;
    // Compares the fields one by one, treating two nulls as equal, and stops at the first field
    // that differs; adresse is compared by calling AddressData's equals.
    return Objects.equals(this.fullName, requesterDetailsData.fullName) &&
        Objects.equals(this.birthDate, requesterDetailsData.birthDate) &&
        Objects.equals(this.gender, requesterDetailsData.gender) &&
        Objects.equals(this.adresse, requesterDetailsData.adresse) &&
        Objects.equals(this.civilIDBack, requesterDetailsData.civilIDBack) &&
        Objects.equals(this.civilIDFront, requesterDetailsData.civilIDFront);
  }

  @Override
  public int hashCode() {
    // Six folds of 31 * result + hash overflow int. With all fields null the value is 17 * 31^6 =
    // 15087562577, which Java wraps silently to -2092306607.
    int result = 17;
    result = 31 * result + Objects.hashCode(fullName);
    result = 31 * result + Objects.hashCode(birthDate);
    result = 31 * result + Objects.hashCode(gender);
    result = 31 * result + Objects.hashCode(adresse);
    result = 31 * result + Objects.hashCode(civilIDBack);
    result = 31 * result + Objects.hashCode(civilIDFront);
    return result;
  }

  @Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RequesterDetailsData {\n");
    
    sb.append("  fullName: ").append(fullName).append("\n");
    sb.append("  birthDate: ").append(birthDate).append("\n");
    sb.append("  gender: ").append(gender).append("\n");
    sb.append("  adresse: ").append(adresse).append("\n");
    sb.append("  civilIDBack: ").append(civilIDBack).append("\n");
    sb.append("  civilIDFront: ").append(civilIDFront).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
