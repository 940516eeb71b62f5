package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class CarDetails {
  @SerializedName("makeName")
  private String makeName = null;

  @SerializedName("modelName")
  private String modelName = null;

  @SerializedName("trimName")
  private String trimName = null;

  @SerializedName("regYear")
  private Integer regYear = null;

  @SerializedName("regNumber")
  private String regNumber = null;


  @ApiModelProperty(value = "")
  public String getMakeName() {
    return makeName;
  }

  public void setMakeName(String makeName) {
    this.makeName = makeName;
  }

  @ApiModelProperty(value = "")
  public String getModelName() {
    return modelName;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName;
  }

  @ApiModelProperty(value = "")
  public String getTrimName() {
    return trimName;
  }

  public void setTrimName(String trimName) {
    this.trimName = trimName;
  }

  @ApiModelProperty(value = "")
  public Integer getRegYear() {
    return regYear;
  }

  public void setRegYear(Integer regYear) {
    this.regYear = regYear;
  }

  @ApiModelProperty(value = "")
  public String getRegNumber() {
    return regNumber;
  }

  public void setRegNumber(String regNumber) {
    this.regNumber = regNumber;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CarDetails carDetails = (CarDetails) o;
    return (this.makeName == null ? carDetails.makeName == null : this.makeName.equals(carDetails.makeName)) &&
        (this.modelName == null ? carDetails.modelName == null : this.modelName.equals(carDetails.modelName)) &&
        (this.trimName == null ? carDetails.trimName == null : this.trimName.equals(carDetails.trimName)) &&
        (this.regYear == null ? carDetails.regYear == null : this.regYear.equals(carDetails.regYear)) &&
        (this.regNumber == null ? carDetails.regNumber == null : this.regNumber.equals(carDetails.regNumber));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.makeName == null ? 0 : this.makeName.hashCode());
    result = 31 * result + (this.modelName == null ? 0 : this.modelName.hashCode());
    result = 31 * result + (this.trimName == null ? 0 : this.trimName.hashCode());
    result = 31 * result + (this.regYear == null ? 0 : this.regYear.hashCode());
    result = 31 * result + (this.regNumber == null ? 0 : this.regNumber.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CarDetails {\n");
    sb.append("  makeName: ").append(makeName).append("\n");
    sb.append("  modelName: ").append(modelName).append("\n");
    sb.append("  trimName: ").append(trimName).append("\n");
    sb.append("  regYear: ").append(regYear).append("\n");
    sb.append("  regNumber: ").append(regNumber).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
