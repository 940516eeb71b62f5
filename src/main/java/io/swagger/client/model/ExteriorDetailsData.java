package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;


@ApiModel(description = "")
public class ExteriorDetailsData {
  @SerializedName("headLamp")
  private Map<String, String> headLamp = null;

  @SerializedName("doorMirrors")
  private Map<String, String> doorMirrors = null;

  @SerializedName("wheelTypeEtSize")
  private Map<String, String> wheelTypeEtSize = null;

  @SerializedName("rearWiper")
  private Boolean rearWiper = null;

  @SerializedName("rearSpoiler")
  private Boolean rearSpoiler = null;

  @SerializedName("roofRail")
  private Boolean roofRail = null;

  @SerializedName("frontWipers")
  private Boolean frontWipers = null;


  @ApiModelProperty(value = "")
  public Map<String, String> getHeadLamp() {
    return headLamp;
  }

  public void setHeadLamp(Map<String, String> headLamp) {
    this.headLamp = headLamp;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getDoorMirrors() {
    return doorMirrors;
  }

  public void setDoorMirrors(Map<String, String> doorMirrors) {
    this.doorMirrors = doorMirrors;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getWheelTypeEtSize() {
    return wheelTypeEtSize;
  }

  public void setWheelTypeEtSize(Map<String, String> wheelTypeEtSize) {
    this.wheelTypeEtSize = wheelTypeEtSize;
  }

  @ApiModelProperty(value = "")
  public Boolean getRearWiper() {
    return rearWiper;
  }

  public void setRearWiper(Boolean rearWiper) {
    this.rearWiper = rearWiper;
  }

  @ApiModelProperty(value = "")
  public Boolean getRearSpoiler() {
    return rearSpoiler;
  }

  public void setRearSpoiler(Boolean rearSpoiler) {
    this.rearSpoiler = rearSpoiler;
  }

  @ApiModelProperty(value = "")
  public Boolean getRoofRail() {
    return roofRail;
  }

  public void setRoofRail(Boolean roofRail) {
    this.roofRail = roofRail;
  }

  @ApiModelProperty(value = "")
  public Boolean getFrontWipers() {
    return frontWipers;
  }

  public void setFrontWipers(Boolean frontWipers) {
    this.frontWipers = frontWipers;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ExteriorDetailsData exteriorDetailsData = (ExteriorDetailsData) o;
    return (this.headLamp == null ? exteriorDetailsData.headLamp == null : this.headLamp.equals(exteriorDetailsData.headLamp)) &&
        (this.doorMirrors == null ? exteriorDetailsData.doorMirrors == null : this.doorMirrors.equals(exteriorDetailsData.doorMirrors)) &&
        (this.wheelTypeEtSize == null ? exteriorDetailsData.wheelTypeEtSize == null : this.wheelTypeEtSize.equals(exteriorDetailsData.wheelTypeEtSize)) &&
        (this.rearWiper == null ? exteriorDetailsData.rearWiper == null : this.rearWiper.equals(exteriorDetailsData.rearWiper)) &&
        (this.rearSpoiler == null ? exteriorDetailsData.rearSpoiler == null : this.rearSpoiler.equals(exteriorDetailsData.rearSpoiler)) &&
        (this.roofRail == null ? exteriorDetailsData.roofRail == null : this.roofRail.equals(exteriorDetailsData.roofRail)) &&
        (this.frontWipers == null ? exteriorDetailsData.frontWipers == null : this.frontWipers.equals(exteriorDetailsData.frontWipers));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.headLamp == null ? 0 : this.headLamp.hashCode());
    result = 31 * result + (this.doorMirrors == null ? 0 : this.doorMirrors.hashCode());
    result = 31 * result + (this.wheelTypeEtSize == null ? 0 : this.wheelTypeEtSize.hashCode());
    result = 31 * result + (this.rearWiper == null ? 0 : this.rearWiper.hashCode());
    result = 31 * result + (this.rearSpoiler == null ? 0 : this.rearSpoiler.hashCode());
    result = 31 * result + (this.roofRail == null ? 0 : this.roofRail.hashCode());
    result = 31 * result + (this.frontWipers == null ? 0 : this.frontWipers.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExteriorDetailsData {\n");
    sb.append("  headLamp: ").append(headLamp).append("\n");
    sb.append("  doorMirrors: ").append(doorMirrors).append("\n");
    sb.append("  wheelTypeEtSize: ").append(wheelTypeEtSize).append("\n");
    sb.append("  rearWiper: ").append(rearWiper).append("\n");
    sb.append("  rearSpoiler: ").append(rearSpoiler).append("\n");
    sb.append("  roofRail: ").append(roofRail).append("\n");
    sb.append("  frontWipers: ").append(frontWipers).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
