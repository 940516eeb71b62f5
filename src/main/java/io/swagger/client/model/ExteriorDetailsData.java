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

  @SerializedName("wheelSize")
  private Map<String, String> wheelSize = null;

  @SerializedName("fogLampTypes")
  private Map<String, String> fogLampTypes = null;

  @SerializedName("sideMirrors")
  private Map<String, String> sideMirrors = null;

  @SerializedName("fuelTankCapacity")
  private Map<String, String> fuelTankCapacity = null;

  @SerializedName("doorHandles")
  private Map<String, String> doorHandles = null;

  @SerializedName("roofRails")
  private Boolean roofRails = null;

  @SerializedName("sunroof")
  private Boolean sunroof = null;

  @SerializedName("panoramaRoof")
  private Boolean panoramaRoof = null;

  @SerializedName("sportMode")
  private Boolean sportMode = null;

  @SerializedName("powerSlidingDoor")
  private Boolean powerSlidingDoor = null;

  @SerializedName("positionLight")
  private Boolean positionLight = null;

  @SerializedName("sharkFinAntenna")
  private Boolean sharkFinAntenna = null;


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

  @ApiModelProperty(value = "")
  public Map<String, String> getWheelSize() {
    return wheelSize;
  }

  public void setWheelSize(Map<String, String> wheelSize) {
    this.wheelSize = wheelSize;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getFogLampTypes() {
    return fogLampTypes;
  }

  public void setFogLampTypes(Map<String, String> fogLampTypes) {
    this.fogLampTypes = fogLampTypes;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getSideMirrors() {
    return sideMirrors;
  }

  public void setSideMirrors(Map<String, String> sideMirrors) {
    this.sideMirrors = sideMirrors;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getFuelTankCapacity() {
    return fuelTankCapacity;
  }

  public void setFuelTankCapacity(Map<String, String> fuelTankCapacity) {
    this.fuelTankCapacity = fuelTankCapacity;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getDoorHandles() {
    return doorHandles;
  }

  public void setDoorHandles(Map<String, String> doorHandles) {
    this.doorHandles = doorHandles;
  }

  @ApiModelProperty(value = "")
  public Boolean getRoofRails() {
    return roofRails;
  }

  public void setRoofRails(Boolean roofRails) {
    this.roofRails = roofRails;
  }

  @ApiModelProperty(value = "")
  public Boolean getSunroof() {
    return sunroof;
  }

  public void setSunroof(Boolean sunroof) {
    this.sunroof = sunroof;
  }

  @ApiModelProperty(value = "")
  public Boolean getPanoramaRoof() {
    return panoramaRoof;
  }

  public void setPanoramaRoof(Boolean panoramaRoof) {
    this.panoramaRoof = panoramaRoof;
  }

  @ApiModelProperty(value = "")
  public Boolean getSportMode() {
    return sportMode;
  }

  public void setSportMode(Boolean sportMode) {
    this.sportMode = sportMode;
  }

  @ApiModelProperty(value = "")
  public Boolean getPowerSlidingDoor() {
    return powerSlidingDoor;
  }

  public void setPowerSlidingDoor(Boolean powerSlidingDoor) {
    this.powerSlidingDoor = powerSlidingDoor;
  }

  @ApiModelProperty(value = "")
  public Boolean getPositionLight() {
    return positionLight;
  }

  public void setPositionLight(Boolean positionLight) {
    this.positionLight = positionLight;
  }

  @ApiModelProperty(value = "")
  public Boolean getSharkFinAntenna() {
    return sharkFinAntenna;
  }

  public void setSharkFinAntenna(Boolean sharkFinAntenna) {
    this.sharkFinAntenna = sharkFinAntenna;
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
        (this.frontWipers == null ? exteriorDetailsData.frontWipers == null : this.frontWipers.equals(exteriorDetailsData.frontWipers)) &&
        (this.wheelSize == null ? exteriorDetailsData.wheelSize == null : this.wheelSize.equals(exteriorDetailsData.wheelSize)) &&
        (this.fogLampTypes == null ? exteriorDetailsData.fogLampTypes == null : this.fogLampTypes.equals(exteriorDetailsData.fogLampTypes)) &&
        (this.sideMirrors == null ? exteriorDetailsData.sideMirrors == null : this.sideMirrors.equals(exteriorDetailsData.sideMirrors)) &&
        (this.fuelTankCapacity == null ? exteriorDetailsData.fuelTankCapacity == null : this.fuelTankCapacity.equals(exteriorDetailsData.fuelTankCapacity)) &&
        (this.doorHandles == null ? exteriorDetailsData.doorHandles == null : this.doorHandles.equals(exteriorDetailsData.doorHandles)) &&
        (this.roofRails == null ? exteriorDetailsData.roofRails == null : this.roofRails.equals(exteriorDetailsData.roofRails)) &&
        (this.sunroof == null ? exteriorDetailsData.sunroof == null : this.sunroof.equals(exteriorDetailsData.sunroof)) &&
        (this.panoramaRoof == null ? exteriorDetailsData.panoramaRoof == null : this.panoramaRoof.equals(exteriorDetailsData.panoramaRoof)) &&
        (this.sportMode == null ? exteriorDetailsData.sportMode == null : this.sportMode.equals(exteriorDetailsData.sportMode)) &&
        (this.powerSlidingDoor == null ? exteriorDetailsData.powerSlidingDoor == null : this.powerSlidingDoor.equals(exteriorDetailsData.powerSlidingDoor)) &&
        (this.positionLight == null ? exteriorDetailsData.positionLight == null : this.positionLight.equals(exteriorDetailsData.positionLight)) &&
        (this.sharkFinAntenna == null ? exteriorDetailsData.sharkFinAntenna == null : this.sharkFinAntenna.equals(exteriorDetailsData.sharkFinAntenna));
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
    result = 31 * result + (this.wheelSize == null ? 0 : this.wheelSize.hashCode());
    result = 31 * result + (this.fogLampTypes == null ? 0 : this.fogLampTypes.hashCode());
    result = 31 * result + (this.sideMirrors == null ? 0 : this.sideMirrors.hashCode());
    result = 31 * result + (this.fuelTankCapacity == null ? 0 : this.fuelTankCapacity.hashCode());
    result = 31 * result + (this.doorHandles == null ? 0 : this.doorHandles.hashCode());
    result = 31 * result + (this.roofRails == null ? 0 : this.roofRails.hashCode());
    result = 31 * result + (this.sunroof == null ? 0 : this.sunroof.hashCode());
    result = 31 * result + (this.panoramaRoof == null ? 0 : this.panoramaRoof.hashCode());
    result = 31 * result + (this.sportMode == null ? 0 : this.sportMode.hashCode());
    result = 31 * result + (this.powerSlidingDoor == null ? 0 : this.powerSlidingDoor.hashCode());
    result = 31 * result + (this.positionLight == null ? 0 : this.positionLight.hashCode());
    result = 31 * result + (this.sharkFinAntenna == null ? 0 : this.sharkFinAntenna.hashCode());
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
    sb.append("  wheelSize: ").append(wheelSize).append("\n");
    sb.append("  fogLampTypes: ").append(fogLampTypes).append("\n");
    sb.append("  sideMirrors: ").append(sideMirrors).append("\n");
    sb.append("  fuelTankCapacity: ").append(fuelTankCapacity).append("\n");
    sb.append("  doorHandles: ").append(doorHandles).append("\n");
    sb.append("  roofRails: ").append(roofRails).append("\n");
    sb.append("  sunroof: ").append(sunroof).append("\n");
    sb.append("  panoramaRoof: ").append(panoramaRoof).append("\n");
    sb.append("  sportMode: ").append(sportMode).append("\n");
    sb.append("  powerSlidingDoor: ").append(powerSlidingDoor).append("\n");
    sb.append("  positionLight: ").append(positionLight).append("\n");
    sb.append("  sharkFinAntenna: ").append(sharkFinAntenna).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
