/*
 * Holds one trim record as a plain data object that Gson fills from JSON, and writes back to JSON,
 * using the key named by the @SerializedName on each field. Every field starts as null and changes
 * only through its setter or through deserialization, so a JSON key that is absent leaves the
 * matching property null. Getters and setters read and write the fields directly, with no checks
 * and no copies. equals, hashCode and toString each walk the same thirty-one fields in the same
 * order. Because of that, equal objects hash alike and the printed form lists every property, null
 * or not.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

/**
 * The empty description gives this type no text in the Swagger model documentation; the annotation
 * affects documentation only, not how Gson reads or writes the fields.
 */
@ApiModel(description = "")
public class CustomTrimData {
  
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * Boolean rather than boolean, so the property has three states: true, false, and null when the
   * key was absent or never set.
   */
  @SerializedName("isEnabled")
  private Boolean isEnabled = null;

  @SerializedName("isCertifiedCars")
  private Boolean isCertifiedCars = null;

  /**
   * Nested objects such as this one map to JSON sub-objects, and their equality, hash and printed
   * form come from their own classes.
   */
  @SerializedName("brand")
  private CarMakeData brand = null;

  @SerializedName("model")
  private CarModelData model = null;

  @SerializedName("modelYear")
  private String modelYear = null;

  @SerializedName("mediaReferenceID")
  private String mediaReferenceID = null;

  @SerializedName("engineType")
  private EngineTypeData engineType = null;

  @SerializedName("modelBody")
  private ModelBodyData modelBody = null;

  @SerializedName("injectionType")
  private InjectionTypeData injectionType = null;

  @SerializedName("wheelDrive")
  private WheelDriveData wheelDrive = null;

  /**
   * Front and rear brakes share one type but are kept as two fields, each compared, hashed and
   * printed on its own.
   */
  @SerializedName("frontWheelBrake")
  private WheelBrakeData frontWheelBrake = null;

  @SerializedName("rearWheelBrake")
  private WheelBrakeData rearWheelBrake = null;

  @SerializedName("transmission")
  private TransmissionTypeData transmission = null;

  @SerializedName("countryOfOrigin")
  private CountryOfOriginData countryOfOrigin = null;

  @SerializedName("countryOfAssembly")
  private CountryOfAssemblyData countryOfAssembly = null;

  @SerializedName("fuelType")
  private FuelTypeData fuelType = null;

  /**
   * Free-form string pairs, read by Gson from a JSON object; equality is by entries, so two maps
   * with the same pairs inserted in a different order still count as equal.
   */
  @SerializedName("engine")
  private Map<String, String> engine = null;

  /**
   * From here on, quantities are held as text, not numbers, so this class does no arithmetic or
   * unit handling, and equals compares them character by character: "150" and "150.0" are
   * different values.
   */
  @SerializedName("horsePower")
  private String horsePower = null;

  @SerializedName("numberOfCylinders")
  private String numberOfCylinders = null;

  /**
   * The JSON key is spelled cylindreLayout, and it must stay exactly as written so data that uses
   * this key still round-trips.
   */
  @SerializedName("cylindreLayout")
  private String cylindreLayout = null;

  @SerializedName("numberOfGears")
  private String numberOfGears = null;

  @SerializedName("maxSpeed")
  private String maxSpeed = null;

  @SerializedName("acceleration0to100")
  private String acceleration0to100 = null;

  @SerializedName("seatingCapacity")
  private String seatingCapacity = null;

  @SerializedName("fuelTankCapacity")
  private String fuelTankCapacity = null;

  @SerializedName("maxTrunkCapacity")
  private String maxTrunkCapacity = null;

  @SerializedName("payload")
  private String payload = null;

  @SerializedName("doors")
  private String doors = null;

  @SerializedName("fuelRange")
  private String fuelRange = null;

  /**
   * Get id
   * @return id
   **/
  @ApiModelProperty("")
  public String getId() {
    // Returns the stored reference with no default, so an id that was never set comes back null.
    return id;
  }

  /**
   * Accepts any value including null, which clears the property; nothing is validated or trimmed.
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Get name
   * @return name
   **/
  @ApiModelProperty("")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Get isEnabled
   * @return isEnabled
   **/
  @ApiModelProperty("")
  public Boolean getIsEnabled() {
    // May return null, so a test such as if (trim.getIsEnabled()) throws NullPointerException on
    // unboxing when the key was missing; check for null first.
    return isEnabled;
  }

  public void setIsEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  /**
   * Get isCertifiedCars
   * @return isCertifiedCars
   **/
  @ApiModelProperty("")
  public Boolean getIsCertifiedCars() {
    return isCertifiedCars;
  }

  public void setIsCertifiedCars(Boolean isCertifiedCars) {
    this.isCertifiedCars = isCertifiedCars;
  }

  /**
   * Get brand
   * @return brand
   **/
  @ApiModelProperty("")
  public CarMakeData getBrand() {
    // Returns the stored nested object itself, so changing it through this reference also changes
    // this record.
    return brand;
  }

  public void setBrand(CarMakeData brand) {
    this.brand = brand;
  }

  /**
   * Get model
   * @return model
   **/
  @ApiModelProperty("")
  public CarModelData getModel() {
    return model;
  }

  public void setModel(CarModelData model) {
    this.model = model;
  }

  /**
   * Get modelYear
   * @return modelYear
   **/
  @ApiModelProperty("")
  public String getModelYear() {
    return modelYear;
  }

  public void setModelYear(String modelYear) {
    // Model year is text, so no range or format is enforced; "2020" and "20" are both stored as
    // given.
    this.modelYear = modelYear;
  }

  /**
   * Get mediaReferenceID
   * @return mediaReferenceID
   **/
  @ApiModelProperty("")
  public String getMediaReferenceID() {
    return mediaReferenceID;
  }

  public void setMediaReferenceID(String mediaReferenceID) {
    this.mediaReferenceID = mediaReferenceID;
  }

  /**
   * Get engineType
   * @return engineType
   **/
  @ApiModelProperty("")
  public EngineTypeData getEngineType() {
    return engineType;
  }

  public void setEngineType(EngineTypeData engineType) {
    this.engineType = engineType;
  }

  /**
   * Get modelBody
   * @return modelBody
   **/
  @ApiModelProperty("")
  public ModelBodyData getModelBody() {
    return modelBody;
  }

  public void setModelBody(ModelBodyData modelBody) {
    this.modelBody = modelBody;
  }

  /**
   * Get injectionType
   * @return injectionType
   **/
  @ApiModelProperty("")
  public InjectionTypeData getInjectionType() {
    return injectionType;
  }

  public void setInjectionType(InjectionTypeData injectionType) {
    this.injectionType = injectionType;
  }

  /**
   * Get wheelDrive
   * @return wheelDrive
   **/
  @ApiModelProperty("")
  public WheelDriveData getWheelDrive() {
    return wheelDrive;
  }

  public void setWheelDrive(WheelDriveData wheelDrive) {
    this.wheelDrive = wheelDrive;
  }

  /**
   * Get frontWheelBrake
   * @return frontWheelBrake
   **/
  @ApiModelProperty("")
  public WheelBrakeData getFrontWheelBrake() {
    return frontWheelBrake;
  }

  public void setFrontWheelBrake(WheelBrakeData frontWheelBrake) {
    this.frontWheelBrake = frontWheelBrake;
  }

  /**
   * Get rearWheelBrake
   * @return rearWheelBrake
   **/
  @ApiModelProperty("")
  public WheelBrakeData getRearWheelBrake() {
    return rearWheelBrake;
  }

  public void setRearWheelBrake(WheelBrakeData rearWheelBrake) {
    // The same object may be passed to both brake setters, and both fields then point to one
    // instance.
    this.rearWheelBrake = rearWheelBrake;
  }

  /**
   * Get transmission
   * @return transmission
   **/
  @ApiModelProperty("")
  public TransmissionTypeData getTransmission() {
    return transmission;
  }

  public void setTransmission(TransmissionTypeData transmission) {
    this.transmission = transmission;
  }

  /**
   * Get countryOfOrigin
   * @return countryOfOrigin
   **/
  @ApiModelProperty("")
  public CountryOfOriginData getCountryOfOrigin() {
    return countryOfOrigin;
  }

  public void setCountryOfOrigin(CountryOfOriginData countryOfOrigin) {
    this.countryOfOrigin = countryOfOrigin;
  }

  /**
   * Get countryOfAssembly
   * @return countryOfAssembly
   **/
  @ApiModelProperty("")
  public CountryOfAssemblyData getCountryOfAssembly() {
    return countryOfAssembly;
  }

  public void setCountryOfAssembly(CountryOfAssemblyData countryOfAssembly) {
    this.countryOfAssembly = countryOfAssembly;
  }

  /**
   * Get fuelType
   * @return fuelType
   **/
  @ApiModelProperty("")
  public FuelTypeData getFuelType() {
    return fuelType;
  }

  public void setFuelType(FuelTypeData fuelType) {
    this.fuelType = fuelType;
  }

  /**
   * Get engine
   * @return engine
   **/
  @ApiModelProperty("")
  public Map<String, String> getEngine() {
    // Returns the stored map itself, so entries added or removed through it change this record.
    return engine;
  }

  /**
   * The caller's map is stored as is, not copied. If this record is a HashSet element or HashMap
   * key, changing the map afterwards changes its hash, and the entry can no longer be found.
   */
  public void setEngine(Map<String, String> engine) {
    this.engine = engine;
  }

  /**
   * Get horsePower
   * @return horsePower
   **/
  @ApiModelProperty("")
  public String getHorsePower() {
    return horsePower;
  }

  public void setHorsePower(String horsePower) {
    // Stores the text exactly, so a value with units or spaces is kept and compared exactly as
    // given.
    this.horsePower = horsePower;
  }

  /**
   * Get numberOfCylinders
   * @return numberOfCylinders
   **/
  @ApiModelProperty("")
  public String getNumberOfCylinders() {
    return numberOfCylinders;
  }

  public void setNumberOfCylinders(String numberOfCylinders) {
    this.numberOfCylinders = numberOfCylinders;
  }

  /**
   * Get cylindreLayout
   * @return cylindreLayout
   **/
  @ApiModelProperty("")
  public String getCylindreLayout() {
    return cylindreLayout;
  }

  public void setCylindreLayout(String cylindreLayout) {
    this.cylindreLayout = cylindreLayout;
  }

  /**
   * Get numberOfGears
   * @return numberOfGears
   **/
  @ApiModelProperty("")
  public String getNumberOfGears() {
    return numberOfGears;
  }

  public void setNumberOfGears(String numberOfGears) {
    this.numberOfGears = numberOfGears;
  }

  /**
   * Get maxSpeed
   * @return maxSpeed
   **/
  @ApiModelProperty("")
  public String getMaxSpeed() {
    return maxSpeed;
  }

  public void setMaxSpeed(String maxSpeed) {
    this.maxSpeed = maxSpeed;
  }

  /**
   * Get acceleration0to100
   * @return acceleration0to100
   **/
  @ApiModelProperty("")
  public String getAcceleration0to100() {
    return acceleration0to100;
  }

  public void setAcceleration0to100(String acceleration0to100) {
    this.acceleration0to100 = acceleration0to100;
  }

  /**
   * Get seatingCapacity
   * @return seatingCapacity
   **/
  @ApiModelProperty("")
  public String getSeatingCapacity() {
    return seatingCapacity;
  }

  public void setSeatingCapacity(String seatingCapacity) {
    this.seatingCapacity = seatingCapacity;
  }

  /**
   * Get fuelTankCapacity
   * @return fuelTankCapacity
   **/
  @ApiModelProperty("")
  public String getFuelTankCapacity() {
    return fuelTankCapacity;
  }

  public void setFuelTankCapacity(String fuelTankCapacity) {
    this.fuelTankCapacity = fuelTankCapacity;
  }

  /**
   * Get maxTrunkCapacity
   * @return maxTrunkCapacity
   **/
  @ApiModelProperty("")
  public String getMaxTrunkCapacity() {
    return maxTrunkCapacity;
  }

  public void setMaxTrunkCapacity(String maxTrunkCapacity) {
    this.maxTrunkCapacity = maxTrunkCapacity;
  }

  /**
   * Get payload
   * @return payload
   **/
  @ApiModelProperty("")
  public String getPayload() {
    return payload;
  }

  public void setPayload(String payload) {
    this.payload = payload;
  }

  /**
   * Get doors
   * @return doors
   **/
  @ApiModelProperty("")
  public String getDoors() {
    return doors;
  }

  public void setDoors(String doors) {
    this.doors = doors;
  }

  /**
   * Get fuelRange
   * @return fuelRange
   **/
  @ApiModelProperty("")
  public String getFuelRange() {
    return fuelRange;
  }

  public void setFuelRange(String fuelRange) {
    // fuelRange is the last field in equals, hashCode and toString; a new field must be added to
    // all three, or records that differ in it would compare equal, and toString would leave it
    // out.
    this.fuelRange = fuelRange;
  }


  @Override
  public boolean equals(Object o) {
    // Same-reference shortcut: x.equals(x) is true without comparing any fields.
    if (this == o) {
      return true;
    }
    // Null is checked first, so equals(null) returns false rather than throwing. getClass is used
    // rather than instanceof, so a subclass instance never equals a CustomTrimData, which keeps
    // equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomTrimData customTrimData = (CustomTrimData) o;
    // Each term is true when both sides are null, or when this side's equals accepts the other. &&
    // stops at the first differing field, so field order changes speed, not the result.
    return (this.id == null ? customTrimData.id == null : this.id.equals(customTrimData.id)) &&
        (this.name == null ? customTrimData.name == null : this.name.equals(customTrimData.name)) &&
        (this.isEnabled == null ? customTrimData.isEnabled == null : this.isEnabled.equals(customTrimData.isEnabled)) &&
        (this.isCertifiedCars == null ? customTrimData.isCertifiedCars == null : this.isCertifiedCars.equals(customTrimData.isCertifiedCars)) &&
        (this.brand == null ? customTrimData.brand == null : this.brand.equals(customTrimData.brand)) &&
        (this.model == null ? customTrimData.model == null : this.model.equals(customTrimData.model)) &&
        (this.modelYear == null ? customTrimData.modelYear == null : this.modelYear.equals(customTrimData.modelYear)) &&
        (this.mediaReferenceID == null ? customTrimData.mediaReferenceID == null : this.mediaReferenceID.equals(customTrimData.mediaReferenceID)) &&
        (this.engineType == null ? customTrimData.engineType == null : this.engineType.equals(customTrimData.engineType)) &&
        (this.modelBody == null ? customTrimData.modelBody == null : this.modelBody.equals(customTrimData.modelBody)) &&
        (this.injectionType == null ? customTrimData.injectionType == null : this.injectionType.equals(customTrimData.injectionType)) &&
        (this.wheelDrive == null ? customTrimData.wheelDrive == null : this.wheelDrive.equals(customTrimData.wheelDrive)) &&
        (this.frontWheelBrake == null ? customTrimData.frontWheelBrake == null : this.frontWheelBrake.equals(customTrimData.frontWheelBrake)) &&
        (this.rearWheelBrake == null ? customTrimData.rearWheelBrake == null : this.rearWheelBrake.equals(customTrimData.rearWheelBrake)) &&
        (this.transmission == null ? customTrimData.transmission == null : this.transmission.equals(customTrimData.transmission)) &&
        (this.countryOfOrigin == null ? customTrimData.countryOfOrigin == null : this.countryOfOrigin.equals(customTrimData.countryOfOrigin)) &&
        (this.countryOfAssembly == null ? customTrimData.countryOfAssembly == null : this.countryOfAssembly.equals(customTrimData.countryOfAssembly)) &&
        (this.fuelType == null ? customTrimData.fuelType == null : this.fuelType.equals(customTrimData.fuelType)) &&
        (this.engine == null ? customTrimData.engine == null : this.engine.equals(customTrimData.engine)) &&
        (this.horsePower == null ? customTrimData.horsePower == null : this.horsePower.equals(customTrimData.horsePower)) &&
        (this.numberOfCylinders == null ? customTrimData.numberOfCylinders == null : this.numberOfCylinders.equals(customTrimData.numberOfCylinders)) &&
        (this.cylindreLayout == null ? customTrimData.cylindreLayout == null : this.cylindreLayout.equals(customTrimData.cylindreLayout)) &&
        (this.numberOfGears == null ? customTrimData.numberOfGears == null : this.numberOfGears.equals(customTrimData.numberOfGears)) &&
        (this.maxSpeed == null ? customTrimData.maxSpeed == null : this.maxSpeed.equals(customTrimData.maxSpeed)) &&
        (this.acceleration0to100 == null ? customTrimData.acceleration0to100 == null : this.acceleration0to100.equals(customTrimData.acceleration0to100)) &&
        (this.seatingCapacity == null ? customTrimData.seatingCapacity == null : this.seatingCapacity.equals(customTrimData.seatingCapacity)) &&
        (this.fuelTankCapacity == null ? customTrimData.fuelTankCapacity == null : this.fuelTankCapacity.equals(customTrimData.fuelTankCapacity)) &&
        (this.maxTrunkCapacity == null ? customTrimData.maxTrunkCapacity == null : this.maxTrunkCapacity.equals(customTrimData.maxTrunkCapacity)) &&
        (this.payload == null ? customTrimData.payload == null : this.payload.equals(customTrimData.payload)) &&
        (this.doors == null ? customTrimData.doors == null : this.doors.equals(customTrimData.doors)) &&
        (this.fuelRange == null ? customTrimData.fuelRange == null : this.fuelRange.equals(customTrimData.fuelRange));
  }

  @Override
  public int hashCode() {
    // Seed 17 and multiplier 31 fold the fields in order, and a null field adds 0. With id and
    // name both null the trace is 17, then 31*17+0 = 527, then 31*527+0 = 16337.
    int result = 17;
    // int arithmetic wraps on overflow, which is harmless here, since only agreement with equals
    // matters, and both methods use the same fields.
    result = 31 * result + (this.id == null ? 0: this.id.hashCode());
    result = 31 * result + (this.name == null ? 0: this.name.hashCode());
    result = 31 * result + (this.isEnabled == null ? 0: this.isEnabled.hashCode());
    result = 31 * result + (this.isCertifiedCars == null ? 0: this.isCertifiedCars.hashCode());
    result = 31 * result + (this.brand == null ? 0: this.brand.hashCode());
    result = 31 * result + (this.model == null ? 0: this.model.hashCode());
    result = 31 * result + (this.modelYear == null ? 0: this.modelYear.hashCode());
    result = 31 * result + (this.mediaReferenceID == null ? 0: this.mediaReferenceID.hashCode());
    result = 31 * result + (this.engineType == null ? 0: this.engineType.hashCode());
    result = 31 * result + (this.modelBody == null ? 0: this.modelBody.hashCode());
    result = 31 * result + (this.injectionType == null ? 0: this.injectionType.hashCode());
    result = 31 * result + (this.wheelDrive == null ? 0: this.wheelDrive.hashCode());
    result = 31 * result + (this.frontWheelBrake == null ? 0: this.frontWheelBrake.hashCode());
    result = 31 * result + (this.rearWheelBrake == null ? 0: this.rearWheelBrake.hashCode());
    result = 31 * result + (this.transmission == null ? 0: this.transmission.hashCode());
    result = 31 * result + (this.countryOfOrigin == null ? 0: this.countryOfOrigin.hashCode());
    result = 31 * result + (this.countryOfAssembly == null ? 0: this.countryOfAssembly.hashCode());
    result = 31 * result + (this.fuelType == null ? 0: this.fuelType.hashCode());
    // A map's hash is the sum of its entry hashes, so it depends on content, not on insertion
    // order, matching how equals treats the map.
    result = 31 * result + (this.engine == null ? 0: this.engine.hashCode());
    result = 31 * result + (this.horsePower == null ? 0: this.horsePower.hashCode());
    result = 31 * result + (this.numberOfCylinders == null ? 0: this.numberOfCylinders.hashCode());
    result = 31 * result + (this.cylindreLayout == null ? 0: this.cylindreLayout.hashCode());
    result = 31 * result + (this.numberOfGears == null ? 0: this.numberOfGears.hashCode());
    result = 31 * result + (this.maxSpeed == null ? 0: this.maxSpeed.hashCode());
    result = 31 * result + (this.acceleration0to100 == null ? 0: this.acceleration0to100.hashCode());
    result = 31 * result + (this.seatingCapacity == null ? 0: this.seatingCapacity.hashCode());
    result = 31 * result + (this.fuelTankCapacity == null ? 0: this.fuelTankCapacity.hashCode());
    result = 31 * result + (this.maxTrunkCapacity == null ? 0: this.maxTrunkCapacity.hashCode());
    result = 31 * result + (this.payload == null ? 0: this.payload.hashCode());
    result = 31 * result + (this.doors == null ? 0: this.doors.hashCode());
    result = 31 * result + (this.fuelRange == null ? 0: this.fuelRange.hashCode());
    // Equal records give equal results as long as each nested type's hashCode agrees with its own
    // equals.
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The output starts with a header line, then has one two-space-indented "name: value" line per
    // field.
    sb.append("class CustomTrimData {\n");
    
    // append(Object) writes "null" for a null field, so every field always appears, for example "
    // id: null".
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  isEnabled: ").append(isEnabled).append("\n");
    sb.append("  isCertifiedCars: ").append(isCertifiedCars).append("\n");
    // Nested objects print through their own toString, and if that text spans several lines it is
    // not re-indented.
    sb.append("  brand: ").append(brand).append("\n");
    sb.append("  model: ").append(model).append("\n");
    sb.append("  modelYear: ").append(modelYear).append("\n");
    sb.append("  mediaReferenceID: ").append(mediaReferenceID).append("\n");
    sb.append("  engineType: ").append(engineType).append("\n");
    sb.append("  modelBody: ").append(modelBody).append("\n");
    sb.append("  injectionType: ").append(injectionType).append("\n");
    sb.append("  wheelDrive: ").append(wheelDrive).append("\n");
    sb.append("  frontWheelBrake: ").append(frontWheelBrake).append("\n");
    sb.append("  rearWheelBrake: ").append(rearWheelBrake).append("\n");
    sb.append("  transmission: ").append(transmission).append("\n");
    sb.append("  countryOfOrigin: ").append(countryOfOrigin).append("\n");
    sb.append("  countryOfAssembly: ").append(countryOfAssembly).append("\n");
    sb.append("  fuelType: ").append(fuelType).append("\n");
    // The map prints in its own format, such as {a=b}, in the map's iteration order.
    sb.append("  engine: ").append(engine).append("\n");
    sb.append("  horsePower: ").append(horsePower).append("\n");
    sb.append("  numberOfCylinders: ").append(numberOfCylinders).append("\n");
    sb.append("  cylindreLayout: ").append(cylindreLayout).append("\n");
    sb.append("  numberOfGears: ").append(numberOfGears).append("\n");
    sb.append("  maxSpeed: ").append(maxSpeed).append("\n");
    sb.append("  acceleration0to100: ").append(acceleration0to100).append("\n");
    sb.append("  seatingCapacity: ").append(seatingCapacity).append("\n");
    sb.append("  fuelTankCapacity: ").append(fuelTankCapacity).append("\n");
    sb.append("  maxTrunkCapacity: ").append(maxTrunkCapacity).append("\n");
    sb.append("  payload: ").append(payload).append("\n");
    sb.append("  doors: ").append(doors).append("\n");
    sb.append("  fuelRange: ").append(fuelRange).append("\n");
    // A closing brace and newline, so the result always ends with a line break.
    sb.append("}\n");
    return sb.toString();
  }
}
