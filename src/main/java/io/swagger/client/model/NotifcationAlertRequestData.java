package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class NotifcationAlertRequestData {
  @SerializedName("userID")
  private String userID = null;

  @SerializedName("deviceID")
  private String deviceID = null;

  @SerializedName("carID")
  private String carID = null;


  @ApiModelProperty(value = "")
  public String getUserID() {
    return userID;
  }

  public void setUserID(String userID) {
    this.userID = userID;
  }

  @ApiModelProperty(value = "")
  public String getDeviceID() {
    return deviceID;
  }

  public void setDeviceID(String deviceID) {
    this.deviceID = deviceID;
  }

  @ApiModelProperty(value = "")
  public String getCarID() {
    return carID;
  }

  public void setCarID(String carID) {
    this.carID = carID;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NotifcationAlertRequestData notifcationAlertRequestData = (NotifcationAlertRequestData) o;
    return (this.userID == null ? notifcationAlertRequestData.userID == null : this.userID.equals(notifcationAlertRequestData.userID)) &&
        (this.deviceID == null ? notifcationAlertRequestData.deviceID == null : this.deviceID.equals(notifcationAlertRequestData.deviceID)) &&
        (this.carID == null ? notifcationAlertRequestData.carID == null : this.carID.equals(notifcationAlertRequestData.carID));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.userID == null ? 0 : this.userID.hashCode());
    result = 31 * result + (this.deviceID == null ? 0 : this.deviceID.hashCode());
    result = 31 * result + (this.carID == null ? 0 : this.carID.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NotifcationAlertRequestData {\n");
    sb.append("  userID: ").append(userID).append("\n");
    sb.append("  deviceID: ").append(deviceID).append("\n");
    sb.append("  carID: ").append(carID).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
