/*
 * Records a vehicle's safety features for Gson: one string, airbag, and fourteen Boolean flags,
 * each mapped to the JSON key of the same name. Every field starts null and changes only when Gson
 * or its setter sets it, so each flag has three states: true, false, or null for not given. equals
 * compares all fifteen fields, hashCode folds them in declaration order, and toString prints one
 * line per field. All three must be extended together when a field is added, or equal objects may
 * get different hash codes.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * The details of safety feature information
 */
@ApiModel(description = "")
public class SafetyFeaturesData {
  
  /**
   * Unlike the other fields this is free text, not a flag, and no value is checked, so any string
   * or null can be stored.
   */
  @SerializedName("airbag")
  private String airbag = null;

  /**
   * A boxed Boolean rather than boolean, so a missing JSON key stays null instead of turning into
   * false. Callers must check for null before unboxing, or they get a NullPointerException.
   */
  @SerializedName("antiTheftDeviceImmobilizer")
  private Boolean antiTheftDeviceImmobilizer = null;

  /**
   * Like the flag above, this and each Boolean after it keeps null, true and false apart, and
   * equals treats null and false as different values.
   */
  @SerializedName("antilockBrakingSystem")
  private Boolean antilockBrakingSystem = null;

  @SerializedName("tractionControlSystem")
  private Boolean tractionControlSystem = null;

  @SerializedName("brakeAssistSystem")
  private Boolean brakeAssistSystem = null;

  @SerializedName("forwardEmergencyBrake")
  private Boolean forwardEmergencyBrake = null;

  @SerializedName("electronicBrakeForceDistribution")
  private Boolean electronicBrakeForceDistribution = null;

  @SerializedName("tirePressureMonitoringSystem")
  private Boolean tirePressureMonitoringSystem = null;

  @SerializedName("laneDepartureWarning")
  private Boolean laneDepartureWarning = null;

  @SerializedName("blindSpotWarning")
  private Boolean blindSpotWarning = null;

  @SerializedName("backwardCollisionIntervention")
  private Boolean backwardCollisionIntervention = null;

  @SerializedName("reverseCrossTrafficAlert")
  private Boolean reverseCrossTrafficAlert = null;

  @SerializedName("headUpDisplay")
  private Boolean headUpDisplay = null;

  @SerializedName("vehicleDynamicControlSystem")
  private Boolean vehicleDynamicControlSystem = null;

  @SerializedName("vehicleStabilityControl")
  private Boolean vehicleStabilityControl = null;

   /**
   * Get airbag
   * @return airbag
  **/
  @ApiModelProperty(value = "")
  public String getAirbag() {
    return airbag;
  }

  /**
   * Accepts null and empty strings alike and does not trim or normalise the value, so a difference
   * in case or spacing makes two objects unequal.
   */
  public void setAirbag(String airbag) {
    this.airbag = airbag;
  }

   /**
   * Get antiTheftDeviceImmobilizer
   * @return antiTheftDeviceImmobilizer
  **/
  @ApiModelProperty(value = "")
  public Boolean getAntiTheftDeviceImmobilizer() {
    // Returns the boxed value as stored, so writing if (getAntiTheftDeviceImmobilizer()) throws
    // when the flag is null.
    return antiTheftDeviceImmobilizer;
  }

  /**
   * Passing null returns the flag to the not-given state; it does not set it to false.
   */
  public void setAntiTheftDeviceImmobilizer(Boolean antiTheftDeviceImmobilizer) {
    this.antiTheftDeviceImmobilizer = antiTheftDeviceImmobilizer;
  }

   /**
   * Get antilockBrakingSystem
   * @return antilockBrakingSystem
  **/
  @ApiModelProperty(value = "")
  public Boolean getAntilockBrakingSystem() {
    return antilockBrakingSystem;
  }

  public void setAntilockBrakingSystem(Boolean antilockBrakingSystem) {
    this.antilockBrakingSystem = antilockBrakingSystem;
  }

   /**
   * Get tractionControlSystem
   * @return tractionControlSystem
  **/
  @ApiModelProperty(value = "")
  public Boolean getTractionControlSystem() {
    return tractionControlSystem;
  }

  public void setTractionControlSystem(Boolean tractionControlSystem) {
    this.tractionControlSystem = tractionControlSystem;
  }

   /**
   * Get brakeAssistSystem
   * @return brakeAssistSystem
  **/
  @ApiModelProperty(value = "")
  public Boolean getBrakeAssistSystem() {
    return brakeAssistSystem;
  }

  public void setBrakeAssistSystem(Boolean brakeAssistSystem) {
    this.brakeAssistSystem = brakeAssistSystem;
  }

   /**
   * Get forwardEmergencyBrake
   * @return forwardEmergencyBrake
  **/
  @ApiModelProperty(value = "")
  public Boolean getForwardEmergencyBrake() {
    return forwardEmergencyBrake;
  }

  public void setForwardEmergencyBrake(Boolean forwardEmergencyBrake) {
    this.forwardEmergencyBrake = forwardEmergencyBrake;
  }

   /**
   * Get electronicBrakeForceDistribution
   * @return electronicBrakeForceDistribution
  **/
  @ApiModelProperty(value = "")
  public Boolean getElectronicBrakeForceDistribution() {
    return electronicBrakeForceDistribution;
  }

  public void setElectronicBrakeForceDistribution(Boolean electronicBrakeForceDistribution) {
    this.electronicBrakeForceDistribution = electronicBrakeForceDistribution;
  }

   /**
   * Get tirePressureMonitoringSystem
   * @return tirePressureMonitoringSystem
  **/
  @ApiModelProperty(value = "")
  public Boolean getTirePressureMonitoringSystem() {
    return tirePressureMonitoringSystem;
  }

  public void setTirePressureMonitoringSystem(Boolean tirePressureMonitoringSystem) {
    this.tirePressureMonitoringSystem = tirePressureMonitoringSystem;
  }

   /**
   * Get laneDepartureWarning
   * @return laneDepartureWarning
  **/
  @ApiModelProperty(value = "")
  public Boolean getLaneDepartureWarning() {
    return laneDepartureWarning;
  }

  public void setLaneDepartureWarning(Boolean laneDepartureWarning) {
    this.laneDepartureWarning = laneDepartureWarning;
  }

   /**
   * Get blindSpotWarning
   * @return blindSpotWarning
  **/
  @ApiModelProperty(value = "")
  public Boolean getBlindSpotWarning() {
    return blindSpotWarning;
  }

  public void setBlindSpotWarning(Boolean blindSpotWarning) {
    this.blindSpotWarning = blindSpotWarning;
  }

   /**
   * Get backwardCollisionIntervention
   * @return backwardCollisionIntervention
  **/
  @ApiModelProperty(value = "")
  public Boolean getBackwardCollisionIntervention() {
    return backwardCollisionIntervention;
  }

  public void setBackwardCollisionIntervention(Boolean backwardCollisionIntervention) {
    this.backwardCollisionIntervention = backwardCollisionIntervention;
  }

   /**
   * Get reverseCrossTrafficAlert
   * @return reverseCrossTrafficAlert
  **/
  @ApiModelProperty(value = "")
  public Boolean getReverseCrossTrafficAlert() {
    return reverseCrossTrafficAlert;
  }

  public void setReverseCrossTrafficAlert(Boolean reverseCrossTrafficAlert) {
    this.reverseCrossTrafficAlert = reverseCrossTrafficAlert;
  }

   /**
   * Get headUpDisplay
   * @return headUpDisplay
  **/
  @ApiModelProperty(value = "")
  public Boolean getHeadUpDisplay() {
    return headUpDisplay;
  }

  public void setHeadUpDisplay(Boolean headUpDisplay) {
    this.headUpDisplay = headUpDisplay;
  }

   /**
   * Get vehicleDynamicControlSystem
   * @return vehicleDynamicControlSystem
  **/
  @ApiModelProperty(value = "")
  public Boolean getVehicleDynamicControlSystem() {
    return vehicleDynamicControlSystem;
  }

  public void setVehicleDynamicControlSystem(Boolean vehicleDynamicControlSystem) {
    this.vehicleDynamicControlSystem = vehicleDynamicControlSystem;
  }

   /**
   * Get vehicleStabilityControl
   * @return vehicleStabilityControl
  **/
  @ApiModelProperty(value = "")
  public Boolean getVehicleStabilityControl() {
    return vehicleStabilityControl;
  }

  /**
   * Each setter touches only its own field, so setters can be called in any order.
   */
  public void setVehicleStabilityControl(Boolean vehicleStabilityControl) {
    this.vehicleStabilityControl = vehicleStabilityControl;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // The identity check comes first, so comparing an object with itself skips all fifteen field
    // comparisons.
    if (this == o) {
      return true;
    }
    // Using getClass instead of instanceof means a subclass instance is never equal to a
    // SafetyFeaturesData, and the reverse holds too.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // This cast cannot fail, because the class check above has already shown that o has exactly
    // this class.
    SafetyFeaturesData safetyFeaturesData = (SafetyFeaturesData) o;
    // Objects.equals treats two nulls as equal and null as unequal to any value, so a flag left
    // null differs from one set to false. The && chain returns false at the first mismatch.
    return Objects.equals(this.airbag, safetyFeaturesData.airbag) &&
        Objects.equals(this.antiTheftDeviceImmobilizer, safetyFeaturesData.antiTheftDeviceImmobilizer) &&
        Objects.equals(this.antilockBrakingSystem, safetyFeaturesData.antilockBrakingSystem) &&
        Objects.equals(this.tractionControlSystem, safetyFeaturesData.tractionControlSystem) &&
        Objects.equals(this.brakeAssistSystem, safetyFeaturesData.brakeAssistSystem) &&
        Objects.equals(this.forwardEmergencyBrake, safetyFeaturesData.forwardEmergencyBrake) &&
        Objects.equals(this.electronicBrakeForceDistribution, safetyFeaturesData.electronicBrakeForceDistribution) &&
        Objects.equals(this.tirePressureMonitoringSystem, safetyFeaturesData.tirePressureMonitoringSystem) &&
        Objects.equals(this.laneDepartureWarning, safetyFeaturesData.laneDepartureWarning) &&
        Objects.equals(this.blindSpotWarning, safetyFeaturesData.blindSpotWarning) &&
        Objects.equals(this.backwardCollisionIntervention, safetyFeaturesData.backwardCollisionIntervention) &&
        Objects.equals(this.reverseCrossTrafficAlert, safetyFeaturesData.reverseCrossTrafficAlert) &&
        Objects.equals(this.headUpDisplay, safetyFeaturesData.headUpDisplay) &&
        Objects.equals(this.vehicleDynamicControlSystem, safetyFeaturesData.vehicleDynamicControlSystem) &&
        Objects.equals(this.vehicleStabilityControl, safetyFeaturesData.vehicleStabilityControl);
  }

  @Override
  public int hashCode() {
    // Seeds with 17, then folds in each field as 31 * result + Objects.hashCode(field), where null
    // gives 0 and a Boolean gives 1231 for true and 1237 for false. For example, with airbag null
    // and antiTheftDeviceImmobilizer true, two steps give 31 * 17 = 527, then 31 * 527 + 1231 =
    // 17568.
    int result = 17;
    result = 31 * result + Objects.hashCode(airbag);
    result = 31 * result + Objects.hashCode(antiTheftDeviceImmobilizer);
    result = 31 * result + Objects.hashCode(antilockBrakingSystem);
    result = 31 * result + Objects.hashCode(tractionControlSystem);
    result = 31 * result + Objects.hashCode(brakeAssistSystem);
    result = 31 * result + Objects.hashCode(forwardEmergencyBrake);
    result = 31 * result + Objects.hashCode(electronicBrakeForceDistribution);
    result = 31 * result + Objects.hashCode(tirePressureMonitoringSystem);
    result = 31 * result + Objects.hashCode(laneDepartureWarning);
    result = 31 * result + Objects.hashCode(blindSpotWarning);
    result = 31 * result + Objects.hashCode(backwardCollisionIntervention);
    result = 31 * result + Objects.hashCode(reverseCrossTrafficAlert);
    result = 31 * result + Objects.hashCode(headUpDisplay);
    result = 31 * result + Objects.hashCode(vehicleDynamicControlSystem);
    // Swapping two of these lines changes the hash values, but equal objects still hash alike as
    // long as every field that equals compares is folded in here.
    result = 31 * result + Objects.hashCode(vehicleStabilityControl);
    // The intermediate products overflow int long before the fifteenth fold, and Java wraps them
    // without error.
    return result;
  }

  @Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    // The header is a fixed class name, so a subclass's toString still prints SafetyFeaturesData
    // unless the subclass overrides this method.
    sb.append("class SafetyFeaturesData {\n");
    
    // StringBuilder prints a null field as the text null, so an unset flag shows as null, not
    // false.
    sb.append("  airbag: ").append(airbag).append("\n");
    sb.append("  antiTheftDeviceImmobilizer: ").append(antiTheftDeviceImmobilizer).append("\n");
    sb.append("  antilockBrakingSystem: ").append(antilockBrakingSystem).append("\n");
    sb.append("  tractionControlSystem: ").append(tractionControlSystem).append("\n");
    sb.append("  brakeAssistSystem: ").append(brakeAssistSystem).append("\n");
    sb.append("  forwardEmergencyBrake: ").append(forwardEmergencyBrake).append("\n");
    sb.append("  electronicBrakeForceDistribution: ").append(electronicBrakeForceDistribution).append("\n");
    sb.append("  tirePressureMonitoringSystem: ").append(tirePressureMonitoringSystem).append("\n");
    sb.append("  laneDepartureWarning: ").append(laneDepartureWarning).append("\n");
    sb.append("  blindSpotWarning: ").append(blindSpotWarning).append("\n");
    sb.append("  backwardCollisionIntervention: ").append(backwardCollisionIntervention).append("\n");
    sb.append("  reverseCrossTrafficAlert: ").append(reverseCrossTrafficAlert).append("\n");
    sb.append("  headUpDisplay: ").append(headUpDisplay).append("\n");
    sb.append("  vehicleDynamicControlSystem: ").append(vehicleDynamicControlSystem).append("\n");
    sb.append("  vehicleStabilityControl: ").append(vehicleStabilityControl).append("\n");
    // Every line, including the closing brace, ends with a newline, so the text always ends in
    // one.
    sb.append("}\n");
    return sb.toString();
  }
}
