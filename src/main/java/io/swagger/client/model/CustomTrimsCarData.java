package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class CustomTrimsCarData {
  @SerializedName("nameEn")
  private String nameEn = null;

  @SerializedName("nameAr")
  private String nameAr = null;

  @SerializedName("listedPrice")
  private Double listedPrice = null;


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
  public Double getListedPrice() {
    return listedPrice;
  }

  public void setListedPrice(Double listedPrice) {
    this.listedPrice = listedPrice;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomTrimsCarData customTrimsCarData = (CustomTrimsCarData) o;
    return (this.nameEn == null ? customTrimsCarData.nameEn == null : this.nameEn.equals(customTrimsCarData.nameEn)) &&
        (this.nameAr == null ? customTrimsCarData.nameAr == null : this.nameAr.equals(customTrimsCarData.nameAr)) &&
        (this.listedPrice == null ? customTrimsCarData.listedPrice == null : this.listedPrice.equals(customTrimsCarData.listedPrice));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.nameEn == null ? 0 : this.nameEn.hashCode());
    result = 31 * result + (this.nameAr == null ? 0 : this.nameAr.hashCode());
    result = 31 * result + (this.listedPrice == null ? 0 : this.listedPrice.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomTrimsCarData {\n");
    sb.append("  nameEn: ").append(nameEn).append("\n");
    sb.append("  nameAr: ").append(nameAr).append("\n");
    sb.append("  listedPrice: ").append(listedPrice).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
