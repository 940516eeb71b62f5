/*
 * Wraps a single phone number, held as a String under the JSON key number, and bases equality,
 * hashing and printing on that one value.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class PhoneData {
  @SerializedName("number")
  private String number = null;


  @ApiModelProperty(value = "")
  public String getNumber() {
    return number;
  }

  public void setNumber(String number) {
    this.number = number;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PhoneData phoneData = (PhoneData) o;
    // Numbers are compared as exact strings, so the same number written with and without spaces or
    // a leading plus sign is unequal.
    return (this.number == null ? phoneData.number == null : this.number.equals(phoneData.number));
  }

  @Override
  public int hashCode() {
    // With number null the result is 31 × 17 + 0 = 527; otherwise it is 527 plus the string's
    // hash.
    int result = 17;
    result = 31 * result + (this.number == null ? 0 : this.number.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PhoneData {\n");
    sb.append("  number: ").append(number).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
