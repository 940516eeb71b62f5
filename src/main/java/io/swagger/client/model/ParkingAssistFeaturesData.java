/*
 * Records a car's parking-assist features as two String fields and three Boolean flags, read from
 * and written to JSON by Gson through the @SerializedName keys. The flags are boxed, so each has
 * three states: true, false, or null when the key was absent or never set. equals, hashCode and
 * toString each handle the five fields in one fixed order and have to be kept in step when a field
 * is added.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class ParkingAssistFeaturesData {
  /**
   * These two features are Strings rather than flags, so they can hold any text; nothing here
   * restricts the value.
   */
  @SerializedName("parkingSensors")
  private String parkingSensors = null;

  @SerializedName("rearViewCamera")
  private String rearViewCamera = null;

  /**
   * Boxed Boolean: null means not given and stays distinct from false in equals and hashCode.
   */
  @SerializedName("aroundViewMonitor")
  private Boolean aroundViewMonitor = null;

  @SerializedName("autoPark")
  private Boolean autoPark = null;

  @SerializedName("smartRearViewMirror")
  private Boolean smartRearViewMirror = null;


  @ApiModelProperty(value = "")
  public String getParkingSensors() {
    return parkingSensors;
  }

  public void setParkingSensors(String parkingSensors) {
    this.parkingSensors = parkingSensors;
  }

  @ApiModelProperty(value = "")
  public String getRearViewCamera() {
    return rearViewCamera;
  }

  public void setRearViewCamera(String rearViewCamera) {
    this.rearViewCamera = rearViewCamera;
  }

  @ApiModelProperty(value = "")
  public Boolean getAroundViewMonitor() {
    return aroundViewMonitor;
  }

  public void setAroundViewMonitor(Boolean aroundViewMonitor) {
    this.aroundViewMonitor = aroundViewMonitor;
  }

  @ApiModelProperty(value = "")
  public Boolean getAutoPark() {
    return autoPark;
  }

  public void setAutoPark(Boolean autoPark) {
    this.autoPark = autoPark;
  }

  @ApiModelProperty(value = "")
  public Boolean getSmartRearViewMirror() {
    return smartRearViewMirror;
  }

  public void setSmartRearViewMirror(Boolean smartRearViewMirror) {
    this.smartRearViewMirror = smartRearViewMirror;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ParkingAssistFeaturesData parkingAssistFeaturesData = (ParkingAssistFeaturesData) o;
    // For example, an instance with autoPark null and one with autoPark false are unequal: the
    // first takes the null branch, which requires the other's autoPark to be null as well.
    return (this.parkingSensors == null ? parkingAssistFeaturesData.parkingSensors == null : this.parkingSensors.equals(parkingAssistFeaturesData.parkingSensors)) &&
        (this.rearViewCamera == null ? parkingAssistFeaturesData.rearViewCamera == null : this.rearViewCamera.equals(parkingAssistFeaturesData.rearViewCamera)) &&
        (this.aroundViewMonitor == null ? parkingAssistFeaturesData.aroundViewMonitor == null : this.aroundViewMonitor.equals(parkingAssistFeaturesData.aroundViewMonitor)) &&
        (this.autoPark == null ? parkingAssistFeaturesData.autoPark == null : this.autoPark.equals(parkingAssistFeaturesData.autoPark)) &&
        (this.smartRearViewMirror == null ? parkingAssistFeaturesData.smartRearViewMirror == null : this.smartRearViewMirror.equals(parkingAssistFeaturesData.smartRearViewMirror));
  }

  @Override
  public int hashCode() {
    // Boolean.hashCode is 1231 for true and 1237 for false, and null adds 0, so each flag's three
    // states feed different values into the sum. With all five fields null the result is 17 × 31^5
    // = 486695567.
    int result = 17;
    result = 31 * result + (this.parkingSensors == null ? 0 : this.parkingSensors.hashCode());
    result = 31 * result + (this.rearViewCamera == null ? 0 : this.rearViewCamera.hashCode());
    result = 31 * result + (this.aroundViewMonitor == null ? 0 : this.aroundViewMonitor.hashCode());
    result = 31 * result + (this.autoPark == null ? 0 : this.autoPark.hashCode());
    result = 31 * result + (this.smartRearViewMirror == null ? 0 : this.smartRearViewMirror.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ParkingAssistFeaturesData {\n");
    sb.append("  parkingSensors: ").append(parkingSensors).append("\n");
    sb.append("  rearViewCamera: ").append(rearViewCamera).append("\n");
    sb.append("  aroundViewMonitor: ").append(aroundViewMonitor).append("\n");
    sb.append("  autoPark: ").append(autoPark).append("\n");
    sb.append("  smartRearViewMirror: ").append(smartRearViewMirror).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
