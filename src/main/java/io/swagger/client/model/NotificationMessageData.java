package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;


@ApiModel(description = "")
public class NotificationMessageData {
  @SerializedName("title")
  private String title = null;

  @SerializedName("message")
  private String message = null;

  @SerializedName("creationDate")
  private Date creationDate = null;


  @ApiModelProperty(value = "")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @ApiModelProperty(value = "")
  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  @ApiModelProperty(value = "")
  public Date getCreationDate() {
    return creationDate;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NotificationMessageData notificationMessageData = (NotificationMessageData) o;
    return (this.title == null ? notificationMessageData.title == null : this.title.equals(notificationMessageData.title)) &&
        (this.message == null ? notificationMessageData.message == null : this.message.equals(notificationMessageData.message)) &&
        (this.creationDate == null ? notificationMessageData.creationDate == null : this.creationDate.equals(notificationMessageData.creationDate));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
    result = 31 * result + (this.message == null ? 0 : this.message.hashCode());
    result = 31 * result + (this.creationDate == null ? 0 : this.creationDate.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NotificationMessageData {\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  message: ").append(message).append("\n");
    sb.append("  creationDate: ").append(creationDate).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
