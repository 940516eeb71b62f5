package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;


@ApiModel(description = "")
public class CarMakeJsonData {
  @SerializedName("id")
  private String id = null;

  @SerializedName("key")
  private String key = null;

  @SerializedName("name")
  private Map<String, String> name = null;

  @SerializedName("image")
  private String image = null;

  @SerializedName("ribbonImage")
  private String ribbonImage = null;

  @SerializedName("order")
  private Integer order = null;

  @SerializedName("isfeatured")
  private Boolean isfeatured = null;

  @SerializedName("hasoffer")
  private Boolean hasoffer = null;

  @SerializedName("isEnabled")
  private Boolean isEnabled = null;

  @SerializedName("modelCount")
  private String modelCount = null;

  @SerializedName("locale")
  private String locale = null;

  @SerializedName("enLocale")
  private String enLocale = null;


  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getName() {
    return name;
  }

  public void setName(Map<String, String> name) {
    this.name = name;
  }

  @ApiModelProperty(value = "")
  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  @ApiModelProperty(value = "")
  public String getRibbonImage() {
    return ribbonImage;
  }

  public void setRibbonImage(String ribbonImage) {
    this.ribbonImage = ribbonImage;
  }

  @ApiModelProperty(value = "")
  public Integer getOrder() {
    return order;
  }

  public void setOrder(Integer order) {
    this.order = order;
  }

  @ApiModelProperty(value = "")
  public Boolean getIsfeatured() {
    return isfeatured;
  }

  public void setIsfeatured(Boolean isfeatured) {
    this.isfeatured = isfeatured;
  }

  @ApiModelProperty(value = "")
  public Boolean getHasoffer() {
    return hasoffer;
  }

  public void setHasoffer(Boolean hasoffer) {
    this.hasoffer = hasoffer;
  }

  @ApiModelProperty(value = "")
  public Boolean getIsEnabled() {
    return isEnabled;
  }

  public void setIsEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  @ApiModelProperty(value = "")
  public String getModelCount() {
    return modelCount;
  }

  public void setModelCount(String modelCount) {
    this.modelCount = modelCount;
  }

  @ApiModelProperty(value = "")
  public String getLocale() {
    return locale;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  @ApiModelProperty(value = "")
  public String getEnLocale() {
    return enLocale;
  }

  public void setEnLocale(String enLocale) {
    this.enLocale = enLocale;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CarMakeJsonData carMakeJsonData = (CarMakeJsonData) o;
    return (this.id == null ? carMakeJsonData.id == null : this.id.equals(carMakeJsonData.id)) &&
        (this.key == null ? carMakeJsonData.key == null : this.key.equals(carMakeJsonData.key)) &&
        (this.name == null ? carMakeJsonData.name == null : this.name.equals(carMakeJsonData.name)) &&
        (this.image == null ? carMakeJsonData.image == null : this.image.equals(carMakeJsonData.image)) &&
        (this.ribbonImage == null ? carMakeJsonData.ribbonImage == null : this.ribbonImage.equals(carMakeJsonData.ribbonImage)) &&
        (this.order == null ? carMakeJsonData.order == null : this.order.equals(carMakeJsonData.order)) &&
        (this.isfeatured == null ? carMakeJsonData.isfeatured == null : this.isfeatured.equals(carMakeJsonData.isfeatured)) &&
        (this.hasoffer == null ? carMakeJsonData.hasoffer == null : this.hasoffer.equals(carMakeJsonData.hasoffer)) &&
        (this.isEnabled == null ? carMakeJsonData.isEnabled == null : this.isEnabled.equals(carMakeJsonData.isEnabled)) &&
        (this.modelCount == null ? carMakeJsonData.modelCount == null : this.modelCount.equals(carMakeJsonData.modelCount)) &&
        (this.locale == null ? carMakeJsonData.locale == null : this.locale.equals(carMakeJsonData.locale)) &&
        (this.enLocale == null ? carMakeJsonData.enLocale == null : this.enLocale.equals(carMakeJsonData.enLocale));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.key == null ? 0 : this.key.hashCode());
    result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
    result = 31 * result + (this.image == null ? 0 : this.image.hashCode());
    result = 31 * result + (this.ribbonImage == null ? 0 : this.ribbonImage.hashCode());
    result = 31 * result + (this.order == null ? 0 : this.order.hashCode());
    result = 31 * result + (this.isfeatured == null ? 0 : this.isfeatured.hashCode());
    result = 31 * result + (this.hasoffer == null ? 0 : this.hasoffer.hashCode());
    result = 31 * result + (this.isEnabled == null ? 0 : this.isEnabled.hashCode());
    result = 31 * result + (this.modelCount == null ? 0 : this.modelCount.hashCode());
    result = 31 * result + (this.locale == null ? 0 : this.locale.hashCode());
    result = 31 * result + (this.enLocale == null ? 0 : this.enLocale.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CarMakeJsonData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  key: ").append(key).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  image: ").append(image).append("\n");
    sb.append("  ribbonImage: ").append(ribbonImage).append("\n");
    sb.append("  order: ").append(order).append("\n");
    sb.append("  isfeatured: ").append(isfeatured).append("\n");
    sb.append("  hasoffer: ").append(hasoffer).append("\n");
    sb.append("  isEnabled: ").append(isEnabled).append("\n");
    sb.append("  modelCount: ").append(modelCount).append("\n");
    sb.append("  locale: ").append(locale).append("\n");
    sb.append("  enLocale: ").append(enLocale).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
