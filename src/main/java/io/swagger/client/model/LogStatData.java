package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;


@ApiModel(description = "")
public class LogStatData {
  @SerializedName("userID")
  private String userID = null;

  @SerializedName("deviceID")
  private String deviceID = null;

  @SerializedName("action")
  private String action = null;

  @SerializedName("details")
  private Map<String, String> details = null;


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
  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getDetails() {
    return details;
  }

  public void setDetails(Map<String, String> details) {
    this.details = details;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LogStatData logStatData = (LogStatData) o;
    return (this.userID == null ? logStatData.userID == null : this.userID.equals(logStatData.userID)) &&
        (this.deviceID == null ? logStatData.deviceID == null : this.deviceID.equals(logStatData.deviceID)) &&
        (this.action == null ? logStatData.action == null : this.action.equals(logStatData.action)) &&
        (this.details == null ? logStatData.details == null : this.details.equals(logStatData.details));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.userID == null ? 0 : this.userID.hashCode());
    result = 31 * result + (this.deviceID == null ? 0 : this.deviceID.hashCode());
    result = 31 * result + (this.action == null ? 0 : this.action.hashCode());
    result = 31 * result + (this.details == null ? 0 : this.details.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LogStatData {\n");
    sb.append("  userID: ").append(userID).append("\n");
    sb.append("  deviceID: ").append(deviceID).append("\n");
    sb.append("  action: ").append(action).append("\n");
    sb.append("  details: ").append(details).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
