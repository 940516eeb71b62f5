package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;


@ApiModel(description = "")
public class UserRequestData {
  @SerializedName("requestcode")
  private String requestcode = null;

  @SerializedName("neededAction")
  private String neededAction = null;

  @SerializedName("requesterTime")
  private Date requesterTime = null;


  @ApiModelProperty(value = "")
  public String getRequestcode() {
    return requestcode;
  }

  public void setRequestcode(String requestcode) {
    this.requestcode = requestcode;
  }

  @ApiModelProperty(value = "")
  public String getNeededAction() {
    return neededAction;
  }

  public void setNeededAction(String neededAction) {
    this.neededAction = neededAction;
  }

  @ApiModelProperty(value = "")
  public Date getRequesterTime() {
    return requesterTime;
  }

  public void setRequesterTime(Date requesterTime) {
    this.requesterTime = requesterTime;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserRequestData userRequestData = (UserRequestData) o;
    return (this.requestcode == null ? userRequestData.requestcode == null : this.requestcode.equals(userRequestData.requestcode)) &&
        (this.neededAction == null ? userRequestData.neededAction == null : this.neededAction.equals(userRequestData.neededAction)) &&
        (this.requesterTime == null ? userRequestData.requesterTime == null : this.requesterTime.equals(userRequestData.requesterTime));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.requestcode == null ? 0 : this.requestcode.hashCode());
    result = 31 * result + (this.neededAction == null ? 0 : this.neededAction.hashCode());
    result = 31 * result + (this.requesterTime == null ? 0 : this.requesterTime.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserRequestData {\n");
    sb.append("  requestcode: ").append(requestcode).append("\n");
    sb.append("  neededAction: ").append(neededAction).append("\n");
    sb.append("  requesterTime: ").append(requesterTime).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
