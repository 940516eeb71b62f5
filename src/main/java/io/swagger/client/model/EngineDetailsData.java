package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;


@ApiModel(description = "")
public class EngineDetailsData {
  @SerializedName("horsePower")
  private String horsePower = null;

  @SerializedName("numberOfCylinders")
  private String numberOfCylinders = null;

  @SerializedName("cylindreLayout")
  private String cylindreLayout = null;

  @SerializedName("maxSpeed")
  private String maxSpeed = null;

  @SerializedName("acceleration0to100")
  private String acceleration0to100 = null;

  @SerializedName("towingCapacity")
  private String towingCapacity = null;

  @SerializedName("injectionType")
  private Map<String, String> injectionType = null;

  @SerializedName("transmission")
  private TransmissionTypeData transmission = null;


  @ApiModelProperty(value = "")
  public String getHorsePower() {
    return horsePower;
  }

  public void setHorsePower(String horsePower) {
    this.horsePower = horsePower;
  }

  @ApiModelProperty(value = "")
  public String getNumberOfCylinders() {
    return numberOfCylinders;
  }

  public void setNumberOfCylinders(String numberOfCylinders) {
    this.numberOfCylinders = numberOfCylinders;
  }

  @ApiModelProperty(value = "")
  public String getCylindreLayout() {
    return cylindreLayout;
  }

  public void setCylindreLayout(String cylindreLayout) {
    this.cylindreLayout = cylindreLayout;
  }

  @ApiModelProperty(value = "")
  public String getMaxSpeed() {
    return maxSpeed;
  }

  public void setMaxSpeed(String maxSpeed) {
    this.maxSpeed = maxSpeed;
  }

  @ApiModelProperty(value = "")
  public String getAcceleration0to100() {
    return acceleration0to100;
  }

  public void setAcceleration0to100(String acceleration0to100) {
    this.acceleration0to100 = acceleration0to100;
  }

  @ApiModelProperty(value = "")
  public String getTowingCapacity() {
    return towingCapacity;
  }

  public void setTowingCapacity(String towingCapacity) {
    this.towingCapacity = towingCapacity;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getInjectionType() {
    return injectionType;
  }

  public void setInjectionType(Map<String, String> injectionType) {
    this.injectionType = injectionType;
  }

  @ApiModelProperty(value = "")
  public TransmissionTypeData getTransmission() {
    return transmission;
  }

  public void setTransmission(TransmissionTypeData transmission) {
    this.transmission = transmission;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EngineDetailsData engineDetailsData = (EngineDetailsData) o;
    return (this.horsePower == null ? engineDetailsData.horsePower == null : this.horsePower.equals(engineDetailsData.horsePower)) &&
        (this.numberOfCylinders == null ? engineDetailsData.numberOfCylinders == null : this.numberOfCylinders.equals(engineDetailsData.numberOfCylinders)) &&
        (this.cylindreLayout == null ? engineDetailsData.cylindreLayout == null : this.cylindreLayout.equals(engineDetailsData.cylindreLayout)) &&
        (this.maxSpeed == null ? engineDetailsData.maxSpeed == null : this.maxSpeed.equals(engineDetailsData.maxSpeed)) &&
        (this.acceleration0to100 == null ? engineDetailsData.acceleration0to100 == null : this.acceleration0to100.equals(engineDetailsData.acceleration0to100)) &&
        (this.towingCapacity == null ? engineDetailsData.towingCapacity == null : this.towingCapacity.equals(engineDetailsData.towingCapacity)) &&
        (this.injectionType == null ? engineDetailsData.injectionType == null : this.injectionType.equals(engineDetailsData.injectionType)) &&
        (this.transmission == null ? engineDetailsData.transmission == null : this.transmission.equals(engineDetailsData.transmission));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.horsePower == null ? 0 : this.horsePower.hashCode());
    result = 31 * result + (this.numberOfCylinders == null ? 0 : this.numberOfCylinders.hashCode());
    result = 31 * result + (this.cylindreLayout == null ? 0 : this.cylindreLayout.hashCode());
    result = 31 * result + (this.maxSpeed == null ? 0 : this.maxSpeed.hashCode());
    result = 31 * result + (this.acceleration0to100 == null ? 0 : this.acceleration0to100.hashCode());
    result = 31 * result + (this.towingCapacity == null ? 0 : this.towingCapacity.hashCode());
    result = 31 * result + (this.injectionType == null ? 0 : this.injectionType.hashCode());
    result = 31 * result + (this.transmission == null ? 0 : this.transmission.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class EngineDetailsData {\n");
    sb.append("  horsePower: ").append(horsePower).append("\n");
    sb.append("  numberOfCylinders: ").append(numberOfCylinders).append("\n");
    sb.append("  cylindreLayout: ").append(cylindreLayout).append("\n");
    sb.append("  maxSpeed: ").append(maxSpeed).append("\n");
    sb.append("  acceleration0to100: ").append(acceleration0to100).append("\n");
    sb.append("  towingCapacity: ").append(towingCapacity).append("\n");
    sb.append("  injectionType: ").append(injectionType).append("\n");
    sb.append("  transmission: ").append(transmission).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
