package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class UserDevice {
  @SerializedName("deviceID")
  private String deviceID = null;

  @SerializedName("deviceName")
  private String deviceName = null;

  @SerializedName("deviceType")
  private String deviceType = null;

  @SerializedName("deviceToken")
  private String deviceToken = null;


  @ApiModelProperty(value = "")
  public String getDeviceID() {
    return deviceID;
  }

  public void setDeviceID(String deviceID) {
    this.deviceID = deviceID;
  }

  @ApiModelProperty(value = "")
  public String getDeviceName() {
    return deviceName;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

  @ApiModelProperty(value = "")
  public String getDeviceType() {
    return deviceType;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  @ApiModelProperty(value = "")
  public String getDeviceToken() {
    return deviceToken;
  }

  public void setDeviceToken(String deviceToken) {
    this.deviceToken = deviceToken;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserDevice userDevice = (UserDevice) o;
    return (this.deviceID == null ? userDevice.deviceID == null : this.deviceID.equals(userDevice.deviceID)) &&
        (this.deviceName == null ? userDevice.deviceName == null : this.deviceName.equals(userDevice.deviceName)) &&
        (this.deviceType == null ? userDevice.deviceType == null : this.deviceType.equals(userDevice.deviceType)) &&
        (this.deviceToken == null ? userDevice.deviceToken == null : this.deviceToken.equals(userDevice.deviceToken));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.deviceID == null ? 0 : this.deviceID.hashCode());
    result = 31 * result + (this.deviceName == null ? 0 : this.deviceName.hashCode());
    result = 31 * result + (this.deviceType == null ? 0 : this.deviceType.hashCode());
    result = 31 * result + (this.deviceToken == null ? 0 : this.deviceToken.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserDevice {\n");
    sb.append("  deviceID: ").append(deviceID).append("\n");
    sb.append("  deviceName: ").append(deviceName).append("\n");
    sb.append("  deviceType: ").append(deviceType).append("\n");
    sb.append("  deviceToken: ").append(deviceToken).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
