package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;


@ApiModel(description = "")
public class InfotainmentFeaturesData {
  @SerializedName("audioSystem")
  private Map<String, String> audioSystem = null;

  @SerializedName("speakers")
  private String speakers = null;

  @SerializedName("navigationSystem")
  private String navigationSystem = null;

  @SerializedName("bluetooth")
  private Boolean bluetooth = null;

  @SerializedName("smartPhoneConnectivity")
  private Boolean smartPhoneConnectivity = null;

  @SerializedName("dvdEntertainmentSystem")
  private Boolean dvdEntertainmentSystem = null;


  @ApiModelProperty(value = "")
  public Map<String, String> getAudioSystem() {
    return audioSystem;
  }

  public void setAudioSystem(Map<String, String> audioSystem) {
    this.audioSystem = audioSystem;
  }

  @ApiModelProperty(value = "")
  public String getSpeakers() {
    return speakers;
  }

  public void setSpeakers(String speakers) {
    this.speakers = speakers;
  }

  @ApiModelProperty(value = "")
  public String getNavigationSystem() {
    return navigationSystem;
  }

  public void setNavigationSystem(String navigationSystem) {
    this.navigationSystem = navigationSystem;
  }

  @ApiModelProperty(value = "")
  public Boolean getBluetooth() {
    return bluetooth;
  }

  public void setBluetooth(Boolean bluetooth) {
    this.bluetooth = bluetooth;
  }

  @ApiModelProperty(value = "")
  public Boolean getSmartPhoneConnectivity() {
    return smartPhoneConnectivity;
  }

  public void setSmartPhoneConnectivity(Boolean smartPhoneConnectivity) {
    this.smartPhoneConnectivity = smartPhoneConnectivity;
  }

  @ApiModelProperty(value = "")
  public Boolean getDvdEntertainmentSystem() {
    return dvdEntertainmentSystem;
  }

  public void setDvdEntertainmentSystem(Boolean dvdEntertainmentSystem) {
    this.dvdEntertainmentSystem = dvdEntertainmentSystem;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InfotainmentFeaturesData infotainmentFeaturesData = (InfotainmentFeaturesData) o;
    return (this.audioSystem == null ? infotainmentFeaturesData.audioSystem == null : this.audioSystem.equals(infotainmentFeaturesData.audioSystem)) &&
        (this.speakers == null ? infotainmentFeaturesData.speakers == null : this.speakers.equals(infotainmentFeaturesData.speakers)) &&
        (this.navigationSystem == null ? infotainmentFeaturesData.navigationSystem == null : this.navigationSystem.equals(infotainmentFeaturesData.navigationSystem)) &&
        (this.bluetooth == null ? infotainmentFeaturesData.bluetooth == null : this.bluetooth.equals(infotainmentFeaturesData.bluetooth)) &&
        (this.smartPhoneConnectivity == null ? infotainmentFeaturesData.smartPhoneConnectivity == null : this.smartPhoneConnectivity.equals(infotainmentFeaturesData.smartPhoneConnectivity)) &&
        (this.dvdEntertainmentSystem == null ? infotainmentFeaturesData.dvdEntertainmentSystem == null : this.dvdEntertainmentSystem.equals(infotainmentFeaturesData.dvdEntertainmentSystem));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.audioSystem == null ? 0 : this.audioSystem.hashCode());
    result = 31 * result + (this.speakers == null ? 0 : this.speakers.hashCode());
    result = 31 * result + (this.navigationSystem == null ? 0 : this.navigationSystem.hashCode());
    result = 31 * result + (this.bluetooth == null ? 0 : this.bluetooth.hashCode());
    result = 31 * result + (this.smartPhoneConnectivity == null ? 0 : this.smartPhoneConnectivity.hashCode());
    result = 31 * result + (this.dvdEntertainmentSystem == null ? 0 : this.dvdEntertainmentSystem.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class InfotainmentFeaturesData {\n");
    sb.append("  audioSystem: ").append(audioSystem).append("\n");
    sb.append("  speakers: ").append(speakers).append("\n");
    sb.append("  navigationSystem: ").append(navigationSystem).append("\n");
    sb.append("  bluetooth: ").append(bluetooth).append("\n");
    sb.append("  smartPhoneConnectivity: ").append(smartPhoneConnectivity).append("\n");
    sb.append("  dvdEntertainmentSystem: ").append(dvdEntertainmentSystem).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
