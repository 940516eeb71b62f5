/*
 * Holds one vehicle's interior equipment data as a mutable bean that Gson fills from JSON, with
 * each @SerializedName giving the JSON key for its field. Four feature groups are string-to-string
 * maps, five features are single strings and one is a Boolean. Any field whose key is absent from
 * the JSON stays null. Accessors read and replace fields with no checks, and equals, hashCode and
 * toString each cover all ten fields, so they stay consistent with one another.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;
import java.util.Objects;

@ApiModel(description = "")
public class InteriorDetailsData {

  /**
   * The map fields keep whatever keys and values the JSON object carried, and nothing here
   * restricts which keys appear. An empty JSON object gives an empty map rather than null.
   */
  @SerializedName("steeringWheelSwitches")
  private Map<String, String> steeringWheelSwitches = null;

  @SerializedName("seats")
  private Map<String, String> seats = null;

  @SerializedName("airConditioningSystem")
  private Map<String, String> airConditioningSystem = null;

  @SerializedName("powerWindows")
  private Map<String, String> powerWindows = null;

  /**
   * These five features arrive as free text rather than flags, so callers must compare the string
   * values themselves. Null means the key was missing or explicitly null.
   */
  @SerializedName("vehicleInformationSystem")
  private String vehicleInformationSystem = null;

  @SerializedName("leatherSteering")
  private String leatherSteering = null;

  @SerializedName("powerDriverSeat")
  private String powerDriverSeat = null;

  @SerializedName("memoryFunctionSeat")
  private String memoryFunctionSeat = null;

  @SerializedName("electronicParkingBrake")
  private String electronicParkingBrake = null;

  /**
   * Boxed so it has three states: true, false, and null when the JSON omits it. Unboxing a null
   * into a boolean throws NullPointerException.
   */
  @SerializedName("pushEngineStart")
  private Boolean pushEngineStart = null;

  @ApiModelProperty(value = "")
  public Map<String, String> getSteeringWheelSwitches() {
    return steeringWheelSwitches;
  }

  /**
   * Stores the caller's map reference itself, so later changes to that map show through the getter
   * and alter equals and hashCode results. The same holds for the other map setters.
   */
  public void setSteeringWheelSwitches(Map<String, String> steeringWheelSwitches) {
    this.steeringWheelSwitches = steeringWheelSwitches;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getSeats() {
    return seats;
  }

  public void setSeats(Map<String, String> seats) {
    this.seats = seats;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getAirConditioningSystem() {
    return airConditioningSystem;
  }

  public void setAirConditioningSystem(Map<String, String> airConditioningSystem) {
    this.airConditioningSystem = airConditioningSystem;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getPowerWindows() {
    return powerWindows;
  }

  public void setPowerWindows(Map<String, String> powerWindows) {
    this.powerWindows = powerWindows;
  }

  @ApiModelProperty(value = "")
  public String getVehicleInformationSystem() {
    return vehicleInformationSystem;
  }

  public void setVehicleInformationSystem(String vehicleInformationSystem) {
    this.vehicleInformationSystem = vehicleInformationSystem;
  }

  @ApiModelProperty(value = "")
  public String getLeatherSteering() {
    return leatherSteering;
  }

  public void setLeatherSteering(String leatherSteering) {
    this.leatherSteering = leatherSteering;
  }

  @ApiModelProperty(value = "")
  public String getPowerDriverSeat() {
    return powerDriverSeat;
  }

  public void setPowerDriverSeat(String powerDriverSeat) {
    this.powerDriverSeat = powerDriverSeat;
  }

  @ApiModelProperty(value = "")
  public String getMemoryFunctionSeat() {
    return memoryFunctionSeat;
  }

  public void setMemoryFunctionSeat(String memoryFunctionSeat) {
    this.memoryFunctionSeat = memoryFunctionSeat;
  }

  @ApiModelProperty(value = "")
  public String getElectronicParkingBrake() {
    return electronicParkingBrake;
  }

  public void setElectronicParkingBrake(String electronicParkingBrake) {
    this.electronicParkingBrake = electronicParkingBrake;
  }

  @ApiModelProperty(value = "")
  public Boolean getPushEngineStart() {
    return pushEngineStart;
  }

  public void setPushEngineStart(Boolean pushEngineStart) {
    this.pushEngineStart = pushEngineStart;
  }


  /**
   * Two objects are equal only when their runtime classes match exactly, so a subclass instance
   * never equals this class, and every field pair must match through Objects.equals, which treats
   * two nulls as equal. Maps compare by their entries, not by implementation type.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InteriorDetailsData interiorDetailsData = (InteriorDetailsData) o;
    return Objects.equals(this.steeringWheelSwitches, interiorDetailsData.steeringWheelSwitches) &&
        Objects.equals(this.seats, interiorDetailsData.seats) &&
        Objects.equals(this.airConditioningSystem, interiorDetailsData.airConditioningSystem) &&
        Objects.equals(this.powerWindows, interiorDetailsData.powerWindows) &&
        Objects.equals(this.vehicleInformationSystem, interiorDetailsData.vehicleInformationSystem) &&
        Objects.equals(this.leatherSteering, interiorDetailsData.leatherSteering) &&
        Objects.equals(this.powerDriverSeat, interiorDetailsData.powerDriverSeat) &&
        Objects.equals(this.memoryFunctionSeat, interiorDetailsData.memoryFunctionSeat) &&
        Objects.equals(this.electronicParkingBrake, interiorDetailsData.electronicParkingBrake) &&
        Objects.equals(this.pushEngineStart, interiorDetailsData.pushEngineStart);
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order, starting at 17 and multiplying by 31 at each step
    // with silent int overflow. A null field contributes 0, so reordering these lines changes
    // every hash even though equality is unchanged.
    int result = 17;
    result = 31 * result + Objects.hashCode(steeringWheelSwitches);
    result = 31 * result + Objects.hashCode(seats);
    result = 31 * result + Objects.hashCode(airConditioningSystem);
    result = 31 * result + Objects.hashCode(powerWindows);
    result = 31 * result + Objects.hashCode(vehicleInformationSystem);
    result = 31 * result + Objects.hashCode(leatherSteering);
    result = 31 * result + Objects.hashCode(powerDriverSeat);
    result = 31 * result + Objects.hashCode(memoryFunctionSeat);
    result = 31 * result + Objects.hashCode(electronicParkingBrake);
    result = 31 * result + Objects.hashCode(pushEngineStart);
    return result;
  }


  @Override
  public String toString()  {
    // Builds a multi-line dump with one indented name: value line per field. Null fields print as
    // the text null, and maps print through their own toString.
    StringBuilder sb = new StringBuilder();
    sb.append("class InteriorDetailsData {\n");
    
    sb.append("  steeringWheelSwitches: ").append(steeringWheelSwitches).append("\n");
    sb.append("  seats: ").append(seats).append("\n");
    sb.append("  airConditioningSystem: ").append(airConditioningSystem).append("\n");
    sb.append("  powerWindows: ").append(powerWindows).append("\n");
    sb.append("  vehicleInformationSystem: ").append(vehicleInformationSystem).append("\n");
    sb.append("  leatherSteering: ").append(leatherSteering).append("\n");
    sb.append("  powerDriverSeat: ").append(powerDriverSeat).append("\n");
    sb.append("  memoryFunctionSeat: ").append(memoryFunctionSeat).append("\n");
    sb.append("  electronicParkingBrake: ").append(electronicParkingBrake).append("\n");
    sb.append("  pushEngineStart: ").append(pushEngineStart).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
