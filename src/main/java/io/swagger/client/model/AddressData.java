package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class AddressData {
  @SerializedName("goverment")
  private String goverment = null;

  @SerializedName("area")
  private String area = null;

  @SerializedName("block")
  private String block = null;

  @SerializedName("street")
  private String street = null;

  @SerializedName("builingNumber")
  private Integer builingNumber = null;

  @SerializedName("floorNumber")
  private Integer floorNumber = null;

  @SerializedName("houseNumber")
  private Integer houseNumber = null;


  @ApiModelProperty(value = "")
  public String getGoverment() {
    return goverment;
  }

  public void setGoverment(String goverment) {
    this.goverment = goverment;
  }

  @ApiModelProperty(value = "")
  public String getArea() {
    return area;
  }

  public void setArea(String area) {
    this.area = area;
  }

  @ApiModelProperty(value = "")
  public String getBlock() {
    return block;
  }

  public void setBlock(String block) {
    this.block = block;
  }

  @ApiModelProperty(value = "")
  public String getStreet() {
    return street;
  }

  public void setStreet(String street) {
    this.street = street;
  }

  @ApiModelProperty(value = "")
  public Integer getBuilingNumber() {
    return builingNumber;
  }

  public void setBuilingNumber(Integer builingNumber) {
    this.builingNumber = builingNumber;
  }

  @ApiModelProperty(value = "")
  public Integer getFloorNumber() {
    return floorNumber;
  }

  public void setFloorNumber(Integer floorNumber) {
    this.floorNumber = floorNumber;
  }

  @ApiModelProperty(value = "")
  public Integer getHouseNumber() {
    return houseNumber;
  }

  public void setHouseNumber(Integer houseNumber) {
    this.houseNumber = houseNumber;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddressData addressData = (AddressData) o;
    return (this.goverment == null ? addressData.goverment == null : this.goverment.equals(addressData.goverment)) &&
        (this.area == null ? addressData.area == null : this.area.equals(addressData.area)) &&
        (this.block == null ? addressData.block == null : this.block.equals(addressData.block)) &&
        (this.street == null ? addressData.street == null : this.street.equals(addressData.street)) &&
        (this.builingNumber == null ? addressData.builingNumber == null : this.builingNumber.equals(addressData.builingNumber)) &&
        (this.floorNumber == null ? addressData.floorNumber == null : this.floorNumber.equals(addressData.floorNumber)) &&
        (this.houseNumber == null ? addressData.houseNumber == null : this.houseNumber.equals(addressData.houseNumber));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.goverment == null ? 0 : this.goverment.hashCode());
    result = 31 * result + (this.area == null ? 0 : this.area.hashCode());
    result = 31 * result + (this.block == null ? 0 : this.block.hashCode());
    result = 31 * result + (this.street == null ? 0 : this.street.hashCode());
    result = 31 * result + (this.builingNumber == null ? 0 : this.builingNumber.hashCode());
    result = 31 * result + (this.floorNumber == null ? 0 : this.floorNumber.hashCode());
    result = 31 * result + (this.houseNumber == null ? 0 : this.houseNumber.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AddressData {\n");
    sb.append("  goverment: ").append(goverment).append("\n");
    sb.append("  area: ").append(area).append("\n");
    sb.append("  block: ").append(block).append("\n");
    sb.append("  street: ").append(street).append("\n");
    sb.append("  builingNumber: ").append(builingNumber).append("\n");
    sb.append("  floorNumber: ").append(floorNumber).append("\n");
    sb.append("  houseNumber: ").append(houseNumber).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
