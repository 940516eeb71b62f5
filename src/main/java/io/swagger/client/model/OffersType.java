/*
 * Describes one offer type as a flat set of seven Strings that Gson maps to and from JSON by their
 * @SerializedName keys: key, value, color, and the nameEn/nameAr and descEn/descAr pairs. All
 * fields begin null and change only through the setters or Gson, with no validation or defaulting.
 * Equality, hashing and the text form are each built from the same seven fields in declaration
 * order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class OffersType {
  @SerializedName("key")
  private String key = null;

  @SerializedName("value")
  private String value = null;

  /**
   * Kept as an unparsed String; nothing here checks its format.
   */
  @SerializedName("color")
  private String color = null;

  @SerializedName("nameEn")
  private String nameEn = null;

  @SerializedName("nameAr")
  private String nameAr = null;

  @SerializedName("descEn")
  private String descEn = null;

  @SerializedName("descAr")
  private String descAr = null;


  @ApiModelProperty(value = "")
  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  @ApiModelProperty(value = "")
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  @ApiModelProperty(value = "")
  public String getColor() {
    return color;
  }

  public void setColor(String color) {
    this.color = color;
  }

  @ApiModelProperty(value = "")
  public String getNameEn() {
    return nameEn;
  }

  public void setNameEn(String nameEn) {
    this.nameEn = nameEn;
  }

  @ApiModelProperty(value = "")
  public String getNameAr() {
    return nameAr;
  }

  public void setNameAr(String nameAr) {
    this.nameAr = nameAr;
  }

  @ApiModelProperty(value = "")
  public String getDescEn() {
    return descEn;
  }

  public void setDescEn(String descEn) {
    this.descEn = descEn;
  }

  @ApiModelProperty(value = "")
  public String getDescAr() {
    return descAr;
  }

  public void setDescAr(String descAr) {
    this.descAr = descAr;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OffersType offersType = (OffersType) o;
    // String.equals is case-sensitive, so two types that differ only in letter case in any field,
    // including key, are unequal.
    return (this.key == null ? offersType.key == null : this.key.equals(offersType.key)) &&
        (this.value == null ? offersType.value == null : this.value.equals(offersType.value)) &&
        (this.color == null ? offersType.color == null : this.color.equals(offersType.color)) &&
        (this.nameEn == null ? offersType.nameEn == null : this.nameEn.equals(offersType.nameEn)) &&
        (this.nameAr == null ? offersType.nameAr == null : this.nameAr.equals(offersType.nameAr)) &&
        (this.descEn == null ? offersType.descEn == null : this.descEn.equals(offersType.descEn)) &&
        (this.descAr == null ? offersType.descAr == null : this.descAr.equals(offersType.descAr));
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31, so swapping the values of two fields, say nameEn and descEn,
    // generally changes the hash. With all seven fields null the result is 17 × 31^7 wrapped to
    // int, which is -436995377.
    int result = 17;
    result = 31 * result + (this.key == null ? 0 : this.key.hashCode());
    result = 31 * result + (this.value == null ? 0 : this.value.hashCode());
    result = 31 * result + (this.color == null ? 0 : this.color.hashCode());
    result = 31 * result + (this.nameEn == null ? 0 : this.nameEn.hashCode());
    result = 31 * result + (this.nameAr == null ? 0 : this.nameAr.hashCode());
    result = 31 * result + (this.descEn == null ? 0 : this.descEn.hashCode());
    result = 31 * result + (this.descAr == null ? 0 : this.descAr.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Values are appended raw, with no quoting or escaping, so a field containing a line break
    // splits its entry across lines.
    StringBuilder sb = new StringBuilder();
    sb.append("class OffersType {\n");
    sb.append("  key: ").append(key).append("\n");
    sb.append("  value: ").append(value).append("\n");
    sb.append("  color: ").append(color).append("\n");
    sb.append("  nameEn: ").append(nameEn).append("\n");
    sb.append("  nameAr: ").append(nameAr).append("\n");
    sb.append("  descEn: ").append(descEn).append("\n");
    sb.append("  descAr: ").append(descAr).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
