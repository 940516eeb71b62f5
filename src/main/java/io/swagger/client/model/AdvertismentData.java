package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class AdvertismentData {
  @SerializedName("id")
  private String id = null;

  @SerializedName("action")
  private String action = null;

  @SerializedName("actionType")
  private String actionType = null;

  @SerializedName("actionImage")
  private String actionImage = null;

  @SerializedName("advImage")
  private String advImage = null;

  @SerializedName("advOption")
  private String advOption = null;

  @SerializedName("videoUrl")
  private String videoUrl = null;

  @SerializedName("carMakeData")
  private CarMakeData carMakeData = null;

  @SerializedName("dealer")
  private LightDealerData dealer = null;

  @SerializedName("location")
  private LightParameterData location = null;


  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  @ApiModelProperty(value = "")
  public String getActionType() {
    return actionType;
  }

  public void setActionType(String actionType) {
    this.actionType = actionType;
  }

  @ApiModelProperty(value = "")
  public String getActionImage() {
    return actionImage;
  }

  public void setActionImage(String actionImage) {
    this.actionImage = actionImage;
  }

  @ApiModelProperty(value = "")
  public String getAdvImage() {
    return advImage;
  }

  public void setAdvImage(String advImage) {
    this.advImage = advImage;
  }

  @ApiModelProperty(value = "")
  public String getAdvOption() {
    return advOption;
  }

  public void setAdvOption(String advOption) {
    this.advOption = advOption;
  }

  @ApiModelProperty(value = "")
  public String getVideoUrl() {
    return videoUrl;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  @ApiModelProperty(value = "")
  public CarMakeData getCarMakeData() {
    return carMakeData;
  }

  public void setCarMakeData(CarMakeData carMakeData) {
    this.carMakeData = carMakeData;
  }

  @ApiModelProperty(value = "")
  public LightDealerData getDealer() {
    return dealer;
  }

  public void setDealer(LightDealerData dealer) {
    this.dealer = dealer;
  }

  @ApiModelProperty(value = "")
  public LightParameterData getLocation() {
    return location;
  }

  public void setLocation(LightParameterData location) {
    this.location = location;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdvertismentData advertismentData = (AdvertismentData) o;
    return (this.id == null ? advertismentData.id == null : this.id.equals(advertismentData.id)) &&
        (this.action == null ? advertismentData.action == null : this.action.equals(advertismentData.action)) &&
        (this.actionType == null ? advertismentData.actionType == null : this.actionType.equals(advertismentData.actionType)) &&
        (this.actionImage == null ? advertismentData.actionImage == null : this.actionImage.equals(advertismentData.actionImage)) &&
        (this.advImage == null ? advertismentData.advImage == null : this.advImage.equals(advertismentData.advImage)) &&
        (this.advOption == null ? advertismentData.advOption == null : this.advOption.equals(advertismentData.advOption)) &&
        (this.videoUrl == null ? advertismentData.videoUrl == null : this.videoUrl.equals(advertismentData.videoUrl)) &&
        (this.carMakeData == null ? advertismentData.carMakeData == null : this.carMakeData.equals(advertismentData.carMakeData)) &&
        (this.dealer == null ? advertismentData.dealer == null : this.dealer.equals(advertismentData.dealer)) &&
        (this.location == null ? advertismentData.location == null : this.location.equals(advertismentData.location));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.action == null ? 0 : this.action.hashCode());
    result = 31 * result + (this.actionType == null ? 0 : this.actionType.hashCode());
    result = 31 * result + (this.actionImage == null ? 0 : this.actionImage.hashCode());
    result = 31 * result + (this.advImage == null ? 0 : this.advImage.hashCode());
    result = 31 * result + (this.advOption == null ? 0 : this.advOption.hashCode());
    result = 31 * result + (this.videoUrl == null ? 0 : this.videoUrl.hashCode());
    result = 31 * result + (this.carMakeData == null ? 0 : this.carMakeData.hashCode());
    result = 31 * result + (this.dealer == null ? 0 : this.dealer.hashCode());
    result = 31 * result + (this.location == null ? 0 : this.location.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AdvertismentData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  action: ").append(action).append("\n");
    sb.append("  actionType: ").append(actionType).append("\n");
    sb.append("  actionImage: ").append(actionImage).append("\n");
    sb.append("  advImage: ").append(advImage).append("\n");
    sb.append("  advOption: ").append(advOption).append("\n");
    sb.append("  videoUrl: ").append(videoUrl).append("\n");
    sb.append("  carMakeData: ").append(carMakeData).append("\n");
    sb.append("  dealer: ").append(dealer).append("\n");
    sb.append("  location: ").append(location).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
