/*
 * Carries a set of vehicle safety-feature values as a mutable bean that Gson maps to and from JSON
 * through the key in each @SerializedName annotation. Thirteen of the fourteen fields are boxed
 * Booleans and airbag is a String, so each flag has three states: true, false, or null when the
 * key was missing. The accessors read and write the fields directly. equals, hashCode and toString
 * walk the fourteen fields in declaration order, so a new field must be added to all three to keep
 * equal objects hashing alike.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * SafetyFeaturesUCData
 */
@ApiModel(description = "")
public class SafetyFeaturesUCData {
  /**
   * A String rather than a flag, so it holds whatever text the JSON carries; equals compares it
   * case-sensitively with String.equals.
   */
  @SerializedName("airbag")
  private String airbag = null;

  /**
   * Null here means the value was not set, not that the feature is missing; unboxing it while null
   * throws NullPointerException.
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

  /**
   * Like the other flags, it stays null after Gson reads input that lacks this key.
   */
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

  /**
   * This is the last field, and it is also the last term in equals, hashCode and toString.
   */
  @SerializedName("vehicleStabilityControl")
  private Boolean vehicleStabilityControl = null;

  
  /**
   * Returns the stored text unchanged: no trimming or case folding is done, so callers compare raw
   * values.
   */
  @ApiModelProperty(value = "")
  public String getAirbag() {
    return airbag;
  }
  /**
   * Accepts null, which clears the value so that toString prints "null" for it.
   */
  public void setAirbag(String airbag) {
    this.airbag = airbag;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getAntilockBrakingSystem() {
    return antilockBrakingSystem;
  }
  /**
   * Any Boolean is accepted, including null, so a later call can reset an earlier true or false to
   * the unset state.
   */
  public void setAntilockBrakingSystem(Boolean antilockBrakingSystem) {
    this.antilockBrakingSystem = antilockBrakingSystem;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getTractionControlSystem() {
    return tractionControlSystem;
  }
  public void setTractionControlSystem(Boolean tractionControlSystem) {
    this.tractionControlSystem = tractionControlSystem;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getBrakeAssistSystem() {
    return brakeAssistSystem;
  }
  public void setBrakeAssistSystem(Boolean brakeAssistSystem) {
    this.brakeAssistSystem = brakeAssistSystem;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getForwardEmergencyBrake() {
    return forwardEmergencyBrake;
  }
  public void setForwardEmergencyBrake(Boolean forwardEmergencyBrake) {
    this.forwardEmergencyBrake = forwardEmergencyBrake;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getElectronicBrakeForceDistribution() {
    return electronicBrakeForceDistribution;
  }
  public void setElectronicBrakeForceDistribution(Boolean electronicBrakeForceDistribution) {
    this.electronicBrakeForceDistribution = electronicBrakeForceDistribution;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getTirePressureMonitoringSystem() {
    return tirePressureMonitoringSystem;
  }
  public void setTirePressureMonitoringSystem(Boolean tirePressureMonitoringSystem) {
    this.tirePressureMonitoringSystem = tirePressureMonitoringSystem;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getLaneDepartureWarning() {
    return laneDepartureWarning;
  }
  /**
   * Replaces the stored reference with no check, like every setter in this class.
   */
  public void setLaneDepartureWarning(Boolean laneDepartureWarning) {
    this.laneDepartureWarning = laneDepartureWarning;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getBlindSpotWarning() {
    return blindSpotWarning;
  }
  public void setBlindSpotWarning(Boolean blindSpotWarning) {
    this.blindSpotWarning = blindSpotWarning;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getBackwardCollisionIntervention() {
    return backwardCollisionIntervention;
  }
  public void setBackwardCollisionIntervention(Boolean backwardCollisionIntervention) {
    this.backwardCollisionIntervention = backwardCollisionIntervention;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getReverseCrossTrafficAlert() {
    return reverseCrossTrafficAlert;
  }
  /**
   * A null argument makes this flag match only another null in equals, never false.
   */
  public void setReverseCrossTrafficAlert(Boolean reverseCrossTrafficAlert) {
    this.reverseCrossTrafficAlert = reverseCrossTrafficAlert;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getHeadUpDisplay() {
    return headUpDisplay;
  }
  public void setHeadUpDisplay(Boolean headUpDisplay) {
    this.headUpDisplay = headUpDisplay;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getVehicleDynamicControlSystem() {
    return vehicleDynamicControlSystem;
  }
  public void setVehicleDynamicControlSystem(Boolean vehicleDynamicControlSystem) {
    this.vehicleDynamicControlSystem = vehicleDynamicControlSystem;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getVehicleStabilityControl() {
    return vehicleStabilityControl;
  }
  /**
   * Setting this flag changes hashCode, so an instance used as a HashMap key or HashSet element
   * should not be changed while it is stored there.
   */
  public void setVehicleStabilityControl(Boolean vehicleStabilityControl) {
    this.vehicleStabilityControl = vehicleStabilityControl;
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    // The identity check returns early before any of the fourteen comparisons run.
    if (this == o) {
      return true;
    }
    // The exact class match means a subclass instance is never equal to a SafetyFeaturesUCData,
    // even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SafetyFeaturesUCData safetyFeaturesUCData = (SafetyFeaturesUCData) o;
    // Each term is null-safe: two nulls match, a null against a value fails, and otherwise
    // Boolean.equals or String.equals decides. Evaluation stops at the first field that differs.
    return (this.airbag == null ? safetyFeaturesUCData.airbag == null : this.airbag.equals(safetyFeaturesUCData.airbag)) &&
        (this.antilockBrakingSystem == null ? safetyFeaturesUCData.antilockBrakingSystem == null : this.antilockBrakingSystem.equals(safetyFeaturesUCData.antilockBrakingSystem)) &&
        (this.tractionControlSystem == null ? safetyFeaturesUCData.tractionControlSystem == null : this.tractionControlSystem.equals(safetyFeaturesUCData.tractionControlSystem)) &&
        (this.brakeAssistSystem == null ? safetyFeaturesUCData.brakeAssistSystem == null : this.brakeAssistSystem.equals(safetyFeaturesUCData.brakeAssistSystem)) &&
        (this.forwardEmergencyBrake == null ? safetyFeaturesUCData.forwardEmergencyBrake == null : this.forwardEmergencyBrake.equals(safetyFeaturesUCData.forwardEmergencyBrake)) &&
        (this.electronicBrakeForceDistribution == null ? safetyFeaturesUCData.electronicBrakeForceDistribution == null : this.electronicBrakeForceDistribution.equals(safetyFeaturesUCData.electronicBrakeForceDistribution)) &&
        (this.tirePressureMonitoringSystem == null ? safetyFeaturesUCData.tirePressureMonitoringSystem == null : this.tirePressureMonitoringSystem.equals(safetyFeaturesUCData.tirePressureMonitoringSystem)) &&
        (this.laneDepartureWarning == null ? safetyFeaturesUCData.laneDepartureWarning == null : this.laneDepartureWarning.equals(safetyFeaturesUCData.laneDepartureWarning)) &&
        (this.blindSpotWarning == null ? safetyFeaturesUCData.blindSpotWarning == null : this.blindSpotWarning.equals(safetyFeaturesUCData.blindSpotWarning)) &&
        (this.backwardCollisionIntervention == null ? safetyFeaturesUCData.backwardCollisionIntervention == null : this.backwardCollisionIntervention.equals(safetyFeaturesUCData.backwardCollisionIntervention)) &&
        (this.reverseCrossTrafficAlert == null ? safetyFeaturesUCData.reverseCrossTrafficAlert == null : this.reverseCrossTrafficAlert.equals(safetyFeaturesUCData.reverseCrossTrafficAlert)) &&
        (this.headUpDisplay == null ? safetyFeaturesUCData.headUpDisplay == null : this.headUpDisplay.equals(safetyFeaturesUCData.headUpDisplay)) &&
        (this.vehicleDynamicControlSystem == null ? safetyFeaturesUCData.vehicleDynamicControlSystem == null : this.vehicleDynamicControlSystem.equals(safetyFeaturesUCData.vehicleDynamicControlSystem)) &&
        (this.vehicleStabilityControl == null ? safetyFeaturesUCData.vehicleStabilityControl == null : this.vehicleStabilityControl.equals(safetyFeaturesUCData.vehicleStabilityControl));
  }

  @Override
  public int hashCode() {
    // Folds each field as result = 31 * result + hash, with null adding 0. Boolean.TRUE hashes to
    // 1231 and FALSE to 1237. Example with only antilockBrakingSystem set to true: the null airbag
    // gives 17·31 = 527, then 527·31 + 1231 = 17568, and the twelve remaining nulls each multiply
    // by 31, wrapping on int overflow.
    int result = 17;
    result = 31 * result + (this.airbag == null ? 0 : this.airbag.hashCode());
    result = 31 * result + (this.antilockBrakingSystem == null ? 0 : this.antilockBrakingSystem.hashCode());
    result = 31 * result + (this.tractionControlSystem == null ? 0 : this.tractionControlSystem.hashCode());
    result = 31 * result + (this.brakeAssistSystem == null ? 0 : this.brakeAssistSystem.hashCode());
    result = 31 * result + (this.forwardEmergencyBrake == null ? 0 : this.forwardEmergencyBrake.hashCode());
    result = 31 * result + (this.electronicBrakeForceDistribution == null ? 0 : this.electronicBrakeForceDistribution.hashCode());
    result = 31 * result + (this.tirePressureMonitoringSystem == null ? 0 : this.tirePressureMonitoringSystem.hashCode());
    result = 31 * result + (this.laneDepartureWarning == null ? 0 : this.laneDepartureWarning.hashCode());
    result = 31 * result + (this.blindSpotWarning == null ? 0 : this.blindSpotWarning.hashCode());
    result = 31 * result + (this.backwardCollisionIntervention == null ? 0 : this.backwardCollisionIntervention.hashCode());
    result = 31 * result + (this.reverseCrossTrafficAlert == null ? 0 : this.reverseCrossTrafficAlert.hashCode());
    result = 31 * result + (this.headUpDisplay == null ? 0 : this.headUpDisplay.hashCode());
    result = 31 * result + (this.vehicleDynamicControlSystem == null ? 0 : this.vehicleDynamicControlSystem.hashCode());
    result = 31 * result + (this.vehicleStabilityControl == null ? 0 : this.vehicleStabilityControl.hashCode());
    // Overflow is expected and harmless here, because the result only needs to be the same for
    // objects that equals treats as equal.
    return result;
  }

  @Override
  public String toString()  {
    // Builds a multi-line dump in which each field gets its own indented "name: value" line.
    StringBuilder sb = new StringBuilder();
    sb.append("class SafetyFeaturesUCData {\n");
    
    // A null String or Boolean prints as the text "null", so an unset value cannot be told apart
    // from an airbag string that reads "null".
    sb.append("  airbag: ").append(airbag).append("\n");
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
    // The closing brace is followed by a newline, so consecutive dumps concatenate cleanly.
    sb.append("}\n");
    return sb.toString();
  }

  
}
