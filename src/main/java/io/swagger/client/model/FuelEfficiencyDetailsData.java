package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class FuelEfficiencyDetailsData {
  @SerializedName("fuelType")
  private FuelTypeData fuelType = null;

  @SerializedName("fuelTankCapacity")
  private String fuelTankCapacity = null;

  @SerializedName("fuelRange")
  private String fuelRange = null;

  @SerializedName("co2Emissions")
  private String co2Emissions = null;


  @ApiModelProperty(value = "")
  public FuelTypeData getFuelType() {
    return fuelType;
  }

  public void setFuelType(FuelTypeData fuelType) {
    this.fuelType = fuelType;
  }

  @ApiModelProperty(value = "")
  public String getFuelTankCapacity() {
    return fuelTankCapacity;
  }

  public void setFuelTankCapacity(String fuelTankCapacity) {
    this.fuelTankCapacity = fuelTankCapacity;
  }

  @ApiModelProperty(value = "")
  public String getFuelRange() {
    return fuelRange;
  }

  public void setFuelRange(String fuelRange) {
    this.fuelRange = fuelRange;
  }

  @ApiModelProperty(value = "")
  public String getCO2Emissions() {
    return co2Emissions;
  }

  public void setCO2Emissions(String co2Emissions) {
    this.co2Emissions = co2Emissions;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FuelEfficiencyDetailsData fuelEfficiencyDetailsData = (FuelEfficiencyDetailsData) o;
    return (this.fuelType == null ? fuelEfficiencyDetailsData.fuelType == null : this.fuelType.equals(fuelEfficiencyDetailsData.fuelType)) &&
        (this.fuelTankCapacity == null ? fuelEfficiencyDetailsData.fuelTankCapacity == null : this.fuelTankCapacity.equals(fuelEfficiencyDetailsData.fuelTankCapacity)) &&
        (this.fuelRange == null ? fuelEfficiencyDetailsData.fuelRange == null : this.fuelRange.equals(fuelEfficiencyDetailsData.fuelRange)) &&
        (this.co2Emissions == null ? fuelEfficiencyDetailsData.co2Emissions == null : this.co2Emissions.equals(fuelEfficiencyDetailsData.co2Emissions));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.fuelType == null ? 0 : this.fuelType.hashCode());
    result = 31 * result + (this.fuelTankCapacity == null ? 0 : this.fuelTankCapacity.hashCode());
    result = 31 * result + (this.fuelRange == null ? 0 : this.fuelRange.hashCode());
    result = 31 * result + (this.co2Emissions == null ? 0 : this.co2Emissions.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FuelEfficiencyDetailsData {\n");
    sb.append("  fuelType: ").append(fuelType).append("\n");
    sb.append("  fuelTankCapacity: ").append(fuelTankCapacity).append("\n");
    sb.append("  fuelRange: ").append(fuelRange).append("\n");
    sb.append("  co2Emissions: ").append(co2Emissions).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
