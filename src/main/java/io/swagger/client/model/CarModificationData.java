package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class CarModificationData {
  @SerializedName("key")
  private String key = null;

  @SerializedName("arabicName")
  private String arabicName = null;

  @SerializedName("englishName")
  private String englishName = null;


  @ApiModelProperty(value = "")
  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  @ApiModelProperty(value = "")
  public String getArabicName() {
    return arabicName;
  }

  public void setArabicName(String arabicName) {
    this.arabicName = arabicName;
  }

  @ApiModelProperty(value = "")
  public String getEnglishName() {
    return englishName;
  }

  public void setEnglishName(String englishName) {
    this.englishName = englishName;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CarModificationData carModificationData = (CarModificationData) o;
    return (this.key == null ? carModificationData.key == null : this.key.equals(carModificationData.key)) &&
        (this.arabicName == null ? carModificationData.arabicName == null : this.arabicName.equals(carModificationData.arabicName)) &&
        (this.englishName == null ? carModificationData.englishName == null : this.englishName.equals(carModificationData.englishName));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.key == null ? 0 : this.key.hashCode());
    result = 31 * result + (this.arabicName == null ? 0 : this.arabicName.hashCode());
    result = 31 * result + (this.englishName == null ? 0 : this.englishName.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CarModificationData {\n");
    sb.append("  key: ").append(key).append("\n");
    sb.append("  arabicName: ").append(arabicName).append("\n");
    sb.append("  englishName: ").append(englishName).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
