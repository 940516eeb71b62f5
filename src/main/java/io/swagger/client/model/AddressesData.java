package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class AddressesData {
  @SerializedName("id")
  private String id = null;

  @SerializedName("arabicName")
  private String arabicName = null;

  @SerializedName("englishName")
  private String englishName = null;


  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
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
    AddressesData addressesData = (AddressesData) o;
    return (this.id == null ? addressesData.id == null : this.id.equals(addressesData.id)) &&
        (this.arabicName == null ? addressesData.arabicName == null : this.arabicName.equals(addressesData.arabicName)) &&
        (this.englishName == null ? addressesData.englishName == null : this.englishName.equals(addressesData.englishName));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.arabicName == null ? 0 : this.arabicName.hashCode());
    result = 31 * result + (this.englishName == null ? 0 : this.englishName.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AddressesData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  arabicName: ").append(arabicName).append("\n");
    sb.append("  englishName: ").append(englishName).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
