package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;


@ApiModel(description = "")
public class CarModelData {
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private Map<String, String> name = null;

  @SerializedName("order")
  private Integer order = null;

  @SerializedName("ribbonImage")
  private String ribbonImage = null;


  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getName() {
    return name;
  }

  public void setName(Map<String, String> name) {
    this.name = name;
  }

  @ApiModelProperty(value = "")
  public Integer getOrder() {
    return order;
  }

  public void setOrder(Integer order) {
    this.order = order;
  }

  @ApiModelProperty(value = "")
  public String getRibbonImage() {
    return ribbonImage;
  }

  public void setRibbonImage(String ribbonImage) {
    this.ribbonImage = ribbonImage;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CarModelData carModelData = (CarModelData) o;
    return (this.id == null ? carModelData.id == null : this.id.equals(carModelData.id)) &&
        (this.name == null ? carModelData.name == null : this.name.equals(carModelData.name)) &&
        (this.order == null ? carModelData.order == null : this.order.equals(carModelData.order)) &&
        (this.ribbonImage == null ? carModelData.ribbonImage == null : this.ribbonImage.equals(carModelData.ribbonImage));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
    result = 31 * result + (this.order == null ? 0 : this.order.hashCode());
    result = 31 * result + (this.ribbonImage == null ? 0 : this.ribbonImage.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CarModelData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  order: ").append(order).append("\n");
    sb.append("  ribbonImage: ").append(ribbonImage).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
