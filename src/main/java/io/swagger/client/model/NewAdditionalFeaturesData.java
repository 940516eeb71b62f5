package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class NewAdditionalFeaturesData {
  @SerializedName("navigationSystem")
  private Boolean navigationSystem = null;

  @SerializedName("rearViewCamera")
  private Boolean rearViewCamera = null;

  @SerializedName("parkingSensors")
  private Boolean parkingSensors = null;

  @SerializedName("dvdEntertainmentSystem")
  private Boolean dvdEntertainmentSystem = null;

  @SerializedName("sunroofTechnology")
  private Boolean sunroofTechnology = null;

  @SerializedName("others")
  private String others = null;


  @ApiModelProperty(value = "")
  public Boolean getNavigationSystem() {
    return navigationSystem;
  }

  public void setNavigationSystem(Boolean navigationSystem) {
    this.navigationSystem = navigationSystem;
  }

  @ApiModelProperty(value = "")
  public Boolean getRearViewCamera() {
    return rearViewCamera;
  }

  public void setRearViewCamera(Boolean rearViewCamera) {
    this.rearViewCamera = rearViewCamera;
  }

  @ApiModelProperty(value = "")
  public Boolean getParkingSensors() {
    return parkingSensors;
  }

  public void setParkingSensors(Boolean parkingSensors) {
    this.parkingSensors = parkingSensors;
  }

  @ApiModelProperty(value = "")
  public Boolean getDvdEntertainmentSystem() {
    return dvdEntertainmentSystem;
  }

  public void setDvdEntertainmentSystem(Boolean dvdEntertainmentSystem) {
    this.dvdEntertainmentSystem = dvdEntertainmentSystem;
  }

  @ApiModelProperty(value = "")
  public Boolean getSunroofTechnology() {
    return sunroofTechnology;
  }

  public void setSunroofTechnology(Boolean sunroofTechnology) {
    this.sunroofTechnology = sunroofTechnology;
  }

  @ApiModelProperty(value = "")
  public String getOthers() {
    return others;
  }

  public void setOthers(String others) {
    this.others = others;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewAdditionalFeaturesData newAdditionalFeaturesData = (NewAdditionalFeaturesData) o;
    return (this.navigationSystem == null ? newAdditionalFeaturesData.navigationSystem == null : this.navigationSystem.equals(newAdditionalFeaturesData.navigationSystem)) &&
        (this.rearViewCamera == null ? newAdditionalFeaturesData.rearViewCamera == null : this.rearViewCamera.equals(newAdditionalFeaturesData.rearViewCamera)) &&
        (this.parkingSensors == null ? newAdditionalFeaturesData.parkingSensors == null : this.parkingSensors.equals(newAdditionalFeaturesData.parkingSensors)) &&
        (this.dvdEntertainmentSystem == null ? newAdditionalFeaturesData.dvdEntertainmentSystem == null : this.dvdEntertainmentSystem.equals(newAdditionalFeaturesData.dvdEntertainmentSystem)) &&
        (this.sunroofTechnology == null ? newAdditionalFeaturesData.sunroofTechnology == null : this.sunroofTechnology.equals(newAdditionalFeaturesData.sunroofTechnology)) &&
        (this.others == null ? newAdditionalFeaturesData.others == null : this.others.equals(newAdditionalFeaturesData.others));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.navigationSystem == null ? 0 : this.navigationSystem.hashCode());
    result = 31 * result + (this.rearViewCamera == null ? 0 : this.rearViewCamera.hashCode());
    result = 31 * result + (this.parkingSensors == null ? 0 : this.parkingSensors.hashCode());
    result = 31 * result + (this.dvdEntertainmentSystem == null ? 0 : this.dvdEntertainmentSystem.hashCode());
    result = 31 * result + (this.sunroofTechnology == null ? 0 : this.sunroofTechnology.hashCode());
    result = 31 * result + (this.others == null ? 0 : this.others.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NewAdditionalFeaturesData {\n");
    sb.append("  navigationSystem: ").append(navigationSystem).append("\n");
    sb.append("  rearViewCamera: ").append(rearViewCamera).append("\n");
    sb.append("  parkingSensors: ").append(parkingSensors).append("\n");
    sb.append("  dvdEntertainmentSystem: ").append(dvdEntertainmentSystem).append("\n");
    sb.append("  sunroofTechnology: ").append(sunroofTechnology).append("\n");
    sb.append("  others: ").append(others).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
