package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class OthersDetailsData {
  @SerializedName("keyType")
  private Boolean keyType = null;

  @SerializedName("keylessEntry")
  private Boolean keylessEntry = null;

  @SerializedName("engineImmobilizer")
  private Boolean engineImmobilizer = null;

  @SerializedName("gpsNavigation")
  private Boolean gpsNavigation = null;

  @SerializedName("parkingAssistant")
  private Boolean parkingAssistant = null;

  @SerializedName("blindSpotAssistance")
  private Boolean blindSpotAssistance = null;

  @SerializedName("doorWatch")
  private Boolean doorWatch = null;

  @SerializedName("vanityMirror")
  private Boolean vanityMirror = null;

  @SerializedName("luggageNet")
  private Boolean luggageNet = null;

  @SerializedName("roadsideAssistance")
  private Boolean roadsideAssistance = null;

  @SerializedName("arbitrage")
  private Boolean arbitrage = null;


  @ApiModelProperty(value = "")
  public Boolean getKeyType() {
    return keyType;
  }

  public void setKeyType(Boolean keyType) {
    this.keyType = keyType;
  }

  @ApiModelProperty(value = "")
  public Boolean getKeylessEntry() {
    return keylessEntry;
  }

  public void setKeylessEntry(Boolean keylessEntry) {
    this.keylessEntry = keylessEntry;
  }

  @ApiModelProperty(value = "")
  public Boolean getEngineImmobilizer() {
    return engineImmobilizer;
  }

  public void setEngineImmobilizer(Boolean engineImmobilizer) {
    this.engineImmobilizer = engineImmobilizer;
  }

  @ApiModelProperty(value = "")
  public Boolean getGpsNavigation() {
    return gpsNavigation;
  }

  public void setGpsNavigation(Boolean gpsNavigation) {
    this.gpsNavigation = gpsNavigation;
  }

  @ApiModelProperty(value = "")
  public Boolean getParkingAssistant() {
    return parkingAssistant;
  }

  public void setParkingAssistant(Boolean parkingAssistant) {
    this.parkingAssistant = parkingAssistant;
  }

  @ApiModelProperty(value = "")
  public Boolean getBlindSpotAssistance() {
    return blindSpotAssistance;
  }

  public void setBlindSpotAssistance(Boolean blindSpotAssistance) {
    this.blindSpotAssistance = blindSpotAssistance;
  }

  @ApiModelProperty(value = "")
  public Boolean getDoorWatch() {
    return doorWatch;
  }

  public void setDoorWatch(Boolean doorWatch) {
    this.doorWatch = doorWatch;
  }

  @ApiModelProperty(value = "")
  public Boolean getVanityMirror() {
    return vanityMirror;
  }

  public void setVanityMirror(Boolean vanityMirror) {
    this.vanityMirror = vanityMirror;
  }

  @ApiModelProperty(value = "")
  public Boolean getLuggageNet() {
    return luggageNet;
  }

  public void setLuggageNet(Boolean luggageNet) {
    this.luggageNet = luggageNet;
  }

  @ApiModelProperty(value = "")
  public Boolean getRoadsideAssistance() {
    return roadsideAssistance;
  }

  public void setRoadsideAssistance(Boolean roadsideAssistance) {
    this.roadsideAssistance = roadsideAssistance;
  }

  @ApiModelProperty(value = "")
  public Boolean getArbitrage() {
    return arbitrage;
  }

  public void setArbitrage(Boolean arbitrage) {
    this.arbitrage = arbitrage;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OthersDetailsData othersDetailsData = (OthersDetailsData) o;
    return (this.keyType == null ? othersDetailsData.keyType == null : this.keyType.equals(othersDetailsData.keyType)) &&
        (this.keylessEntry == null ? othersDetailsData.keylessEntry == null : this.keylessEntry.equals(othersDetailsData.keylessEntry)) &&
        (this.engineImmobilizer == null ? othersDetailsData.engineImmobilizer == null : this.engineImmobilizer.equals(othersDetailsData.engineImmobilizer)) &&
        (this.gpsNavigation == null ? othersDetailsData.gpsNavigation == null : this.gpsNavigation.equals(othersDetailsData.gpsNavigation)) &&
        (this.parkingAssistant == null ? othersDetailsData.parkingAssistant == null : this.parkingAssistant.equals(othersDetailsData.parkingAssistant)) &&
        (this.blindSpotAssistance == null ? othersDetailsData.blindSpotAssistance == null : this.blindSpotAssistance.equals(othersDetailsData.blindSpotAssistance)) &&
        (this.doorWatch == null ? othersDetailsData.doorWatch == null : this.doorWatch.equals(othersDetailsData.doorWatch)) &&
        (this.vanityMirror == null ? othersDetailsData.vanityMirror == null : this.vanityMirror.equals(othersDetailsData.vanityMirror)) &&
        (this.luggageNet == null ? othersDetailsData.luggageNet == null : this.luggageNet.equals(othersDetailsData.luggageNet)) &&
        (this.roadsideAssistance == null ? othersDetailsData.roadsideAssistance == null : this.roadsideAssistance.equals(othersDetailsData.roadsideAssistance)) &&
        (this.arbitrage == null ? othersDetailsData.arbitrage == null : this.arbitrage.equals(othersDetailsData.arbitrage));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.keyType == null ? 0 : this.keyType.hashCode());
    result = 31 * result + (this.keylessEntry == null ? 0 : this.keylessEntry.hashCode());
    result = 31 * result + (this.engineImmobilizer == null ? 0 : this.engineImmobilizer.hashCode());
    result = 31 * result + (this.gpsNavigation == null ? 0 : this.gpsNavigation.hashCode());
    result = 31 * result + (this.parkingAssistant == null ? 0 : this.parkingAssistant.hashCode());
    result = 31 * result + (this.blindSpotAssistance == null ? 0 : this.blindSpotAssistance.hashCode());
    result = 31 * result + (this.doorWatch == null ? 0 : this.doorWatch.hashCode());
    result = 31 * result + (this.vanityMirror == null ? 0 : this.vanityMirror.hashCode());
    result = 31 * result + (this.luggageNet == null ? 0 : this.luggageNet.hashCode());
    result = 31 * result + (this.roadsideAssistance == null ? 0 : this.roadsideAssistance.hashCode());
    result = 31 * result + (this.arbitrage == null ? 0 : this.arbitrage.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class OthersDetailsData {\n");
    sb.append("  keyType: ").append(keyType).append("\n");
    sb.append("  keylessEntry: ").append(keylessEntry).append("\n");
    sb.append("  engineImmobilizer: ").append(engineImmobilizer).append("\n");
    sb.append("  gpsNavigation: ").append(gpsNavigation).append("\n");
    sb.append("  parkingAssistant: ").append(parkingAssistant).append("\n");
    sb.append("  blindSpotAssistance: ").append(blindSpotAssistance).append("\n");
    sb.append("  doorWatch: ").append(doorWatch).append("\n");
    sb.append("  vanityMirror: ").append(vanityMirror).append("\n");
    sb.append("  luggageNet: ").append(luggageNet).append("\n");
    sb.append("  roadsideAssistance: ").append(roadsideAssistance).append("\n");
    sb.append("  arbitrage: ").append(arbitrage).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
