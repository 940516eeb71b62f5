package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class DimensionsData {
  @SerializedName("overallLength")
  private String overallLength = null;

  @SerializedName("overallWidth")
  private String overallWidth = null;

  @SerializedName("height")
  private String height = null;


  @ApiModelProperty(value = "")
  public String getOverallLength() {
    return overallLength;
  }

  public void setOverallLength(String overallLength) {
    this.overallLength = overallLength;
  }

  @ApiModelProperty(value = "")
  public String getOverallWidth() {
    return overallWidth;
  }

  public void setOverallWidth(String overallWidth) {
    this.overallWidth = overallWidth;
  }

  @ApiModelProperty(value = "")
  public String getHeight() {
    return height;
  }

  public void setHeight(String height) {
    this.height = height;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DimensionsData dimensionsData = (DimensionsData) o;
    return (this.overallLength == null ? dimensionsData.overallLength == null : this.overallLength.equals(dimensionsData.overallLength)) &&
        (this.overallWidth == null ? dimensionsData.overallWidth == null : this.overallWidth.equals(dimensionsData.overallWidth)) &&
        (this.height == null ? dimensionsData.height == null : this.height.equals(dimensionsData.height));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.overallLength == null ? 0 : this.overallLength.hashCode());
    result = 31 * result + (this.overallWidth == null ? 0 : this.overallWidth.hashCode());
    result = 31 * result + (this.height == null ? 0 : this.height.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DimensionsData {\n");
    sb.append("  overallLength: ").append(overallLength).append("\n");
    sb.append("  overallWidth: ").append(overallWidth).append("\n");
    sb.append("  height: ").append(height).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
