/*
 * Holds one JSON record of vehicle facts. Gson fills it by matching each JSON key to the field
 * that carries the same @SerializedName, and the Swagger annotations describe it for API
 * documentation. Every field starts as null and stays null when its key is missing, so callers
 * must treat each getter's result as optional. The getters and setters read and write the fields
 * directly, with no checks or copying. equals, hashCode and toString each walk the same twenty
 * fields in the same order, so a new field has to be added to all three to keep equal objects
 * hashing alike and showing up in logs.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

@ApiModel(description = "")
public class QuickMainFactsData  {

  
  /**
   * The identifier is kept as plain text; nothing here checks its format or that it is non-empty.
   */
  @SerializedName("id")
  private String id = null;

  
  @SerializedName("name")
  private String name = null;

  
  @SerializedName("brand")
  private CarMakeData brand = null;

  
  @SerializedName("model")
  private CarModelData model = null;

  
  /**
   * Number-like facts are held as strings, including this one, seatingCapacity, maxTrunkCapacity,
   * payload, doors and numberOfGears. equals therefore compares them as text, so "2020" and
   * "2020.0" count as different values.
   */
  @SerializedName("modelYear")
  private String modelYear = null;

  
  /**
   * A Boolean rather than a boolean, so a missing key stays null. That gives three states: true,
   * false and not given.
   */
  @SerializedName("isEnabled")
  private Boolean isEnabled = null;

  
  @SerializedName("mediaReferenceID")
  private String mediaReferenceID = null;

  
  @SerializedName("modelBody")
  private ModelBodyData modelBody = null;

  
  /**
   * Free-form key/value pairs rather than a typed object. The map from setEngine or from Gson is
   * stored and returned as the same instance, so changes made through getEngine change this object
   * and its equals and hashCode results.
   */
  @SerializedName("engine")
  private Map<String, String> engine = null;

  
  @SerializedName("engineType")
  private EngineTypeData engineType = null;

  
  @SerializedName("seatingCapacity")
  private String seatingCapacity = null;

  
  @SerializedName("maxTrunkCapacity")
  private String maxTrunkCapacity = null;

  
  @SerializedName("payload")
  private String payload = null;

  
  @SerializedName("doors")
  private String doors = null;

  
  @SerializedName("countryOfOrigin")
  private CountryOfOriginData countryOfOrigin = null;

  
  @SerializedName("countryOfAssembly")
  private CountryOfAssemblyData countryOfAssembly = null;

  
  @SerializedName("wheelDrive")
  private WheelDriveData wheelDrive = null;

  
  /**
   * The front and rear brakes share the WheelBrakeData type and are told apart only by their JSON
   * keys.
   */
  @SerializedName("frontWheelBrake")
  private WheelBrakeData frontWheelBrake = null;

  
  @SerializedName("rearWheelBrake")
  private WheelBrakeData rearWheelBrake = null;

  
  @SerializedName("numberOfGears")
  private String numberOfGears = null;

  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }
  public void setId(String id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  @ApiModelProperty(value = "")
  public CarMakeData getBrand() {
    return brand;
  }
  public void setBrand(CarMakeData brand) {
    this.brand = brand;
  }

  @ApiModelProperty(value = "")
  public CarModelData getModel() {
    return model;
  }
  public void setModel(CarModelData model) {
    this.model = model;
  }

  @ApiModelProperty(value = "")
  public String getModelYear() {
    return modelYear;
  }
  public void setModelYear(String modelYear) {
    this.modelYear = modelYear;
  }

  /**
   * Returns the wrapper itself, so unboxing it into a boolean throws NullPointerException when the
   * key was missing.
   */
  @ApiModelProperty(value = "")
  public Boolean getIsEnabled() {
    return isEnabled;
  }
  public void setIsEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  @ApiModelProperty(value = "")
  public String getMediaReferenceID() {
    return mediaReferenceID;
  }
  public void setMediaReferenceID(String mediaReferenceID) {
    this.mediaReferenceID = mediaReferenceID;
  }

  @ApiModelProperty(value = "")
  public ModelBodyData getModelBody() {
    return modelBody;
  }
  public void setModelBody(ModelBodyData modelBody) {
    this.modelBody = modelBody;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getEngine() {
    return engine;
  }
  /**
   * Stores the caller's map reference without copying it, and null is accepted.
   */
  public void setEngine(Map<String, String> engine) {
    this.engine = engine;
  }

  @ApiModelProperty(value = "")
  public EngineTypeData getEngineType() {
    return engineType;
  }
  public void setEngineType(EngineTypeData engineType) {
    this.engineType = engineType;
  }

  @ApiModelProperty(value = "")
  public String getSeatingCapacity() {
    return seatingCapacity;
  }
  public void setSeatingCapacity(String seatingCapacity) {
    this.seatingCapacity = seatingCapacity;
  }

  @ApiModelProperty(value = "")
  public String getMaxTrunkCapacity() {
    return maxTrunkCapacity;
  }
  public void setMaxTrunkCapacity(String maxTrunkCapacity) {
    this.maxTrunkCapacity = maxTrunkCapacity;
  }

  @ApiModelProperty(value = "")
  public String getPayload() {
    return payload;
  }
  public void setPayload(String payload) {
    this.payload = payload;
  }

  @ApiModelProperty(value = "")
  public String getDoors() {
    return doors;
  }
  public void setDoors(String doors) {
    this.doors = doors;
  }

  @ApiModelProperty(value = "")
  public CountryOfOriginData getCountryOfOrigin() {
    return countryOfOrigin;
  }
  public void setCountryOfOrigin(CountryOfOriginData countryOfOrigin) {
    this.countryOfOrigin = countryOfOrigin;
  }

  @ApiModelProperty(value = "")
  public CountryOfAssemblyData getCountryOfAssembly() {
    return countryOfAssembly;
  }
  public void setCountryOfAssembly(CountryOfAssemblyData countryOfAssembly) {
    this.countryOfAssembly = countryOfAssembly;
  }

  @ApiModelProperty(value = "")
  public WheelDriveData getWheelDrive() {
    return wheelDrive;
  }
  public void setWheelDrive(WheelDriveData wheelDrive) {
    this.wheelDrive = wheelDrive;
  }

  @ApiModelProperty(value = "")
  public WheelBrakeData getFrontWheelBrake() {
    return frontWheelBrake;
  }
  public void setFrontWheelBrake(WheelBrakeData frontWheelBrake) {
    this.frontWheelBrake = frontWheelBrake;
  }

  @ApiModelProperty(value = "")
  public WheelBrakeData getRearWheelBrake() {
    return rearWheelBrake;
  }
  public void setRearWheelBrake(WheelBrakeData rearWheelBrake) {
    this.rearWheelBrake = rearWheelBrake;
  }

  @ApiModelProperty(value = "")
  public String getNumberOfGears() {
    return numberOfGears;
  }
  public void setNumberOfGears(String numberOfGears) {
    this.numberOfGears = numberOfGears;
  }


  /**
   * Two objects are equal only when both are exactly this class and every field matches. getClass
   * is compared rather than instanceof, so a subclass instance never matches. Two nulls count as
   * equal, and null against non-null counts as different.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    QuickMainFactsData quickMainFactsData = (QuickMainFactsData) o;
    // The && chain stops at the first field that differs. Nested values such as brand, modelBody
    // or countryOfOrigin are compared with their own equals, so their rules carry into this one.
    return (this.id == null ? quickMainFactsData.id == null : this.id.equals(quickMainFactsData.id)) &&
        (this.name == null ? quickMainFactsData.name == null : this.name.equals(quickMainFactsData.name)) &&
        (this.brand == null ? quickMainFactsData.brand == null : this.brand.equals(quickMainFactsData.brand)) &&
        (this.model == null ? quickMainFactsData.model == null : this.model.equals(quickMainFactsData.model)) &&
        (this.modelYear == null ? quickMainFactsData.modelYear == null : this.modelYear.equals(quickMainFactsData.modelYear)) &&
        (this.isEnabled == null ? quickMainFactsData.isEnabled == null : this.isEnabled.equals(quickMainFactsData.isEnabled)) &&
        (this.mediaReferenceID == null ? quickMainFactsData.mediaReferenceID == null : this.mediaReferenceID.equals(quickMainFactsData.mediaReferenceID)) &&
        (this.modelBody == null ? quickMainFactsData.modelBody == null : this.modelBody.equals(quickMainFactsData.modelBody)) &&
        (this.engine == null ? quickMainFactsData.engine == null : this.engine.equals(quickMainFactsData.engine)) &&
        (this.engineType == null ? quickMainFactsData.engineType == null : this.engineType.equals(quickMainFactsData.engineType)) &&
        (this.seatingCapacity == null ? quickMainFactsData.seatingCapacity == null : this.seatingCapacity.equals(quickMainFactsData.seatingCapacity)) &&
        (this.maxTrunkCapacity == null ? quickMainFactsData.maxTrunkCapacity == null : this.maxTrunkCapacity.equals(quickMainFactsData.maxTrunkCapacity)) &&
        (this.payload == null ? quickMainFactsData.payload == null : this.payload.equals(quickMainFactsData.payload)) &&
        (this.doors == null ? quickMainFactsData.doors == null : this.doors.equals(quickMainFactsData.doors)) &&
        (this.countryOfOrigin == null ? quickMainFactsData.countryOfOrigin == null : this.countryOfOrigin.equals(quickMainFactsData.countryOfOrigin)) &&
        (this.countryOfAssembly == null ? quickMainFactsData.countryOfAssembly == null : this.countryOfAssembly.equals(quickMainFactsData.countryOfAssembly)) &&
        (this.wheelDrive == null ? quickMainFactsData.wheelDrive == null : this.wheelDrive.equals(quickMainFactsData.wheelDrive)) &&
        (this.frontWheelBrake == null ? quickMainFactsData.frontWheelBrake == null : this.frontWheelBrake.equals(quickMainFactsData.frontWheelBrake)) &&
        (this.rearWheelBrake == null ? quickMainFactsData.rearWheelBrake == null : this.rearWheelBrake.equals(quickMainFactsData.rearWheelBrake)) &&
        (this.numberOfGears == null ? quickMainFactsData.numberOfGears == null : this.numberOfGears.equals(quickMainFactsData.numberOfGears));
  }

  /**
   * Folds the fields in declaration order: each step multiplies the running value by 31 and adds
   * the field's hash, using 0 for null. This makes objects that equals accepts hash alike.
   */
  @Override
  public int hashCode() {
    int result = 17;
    // Worked step: starting from 17 with id null gives 31*17+0 = 527; with id "a" (String hash 97)
    // it gives 624. The int arithmetic wraps silently on overflow.
    result = 31 * result + (this.id == null ? 0: this.id.hashCode());
    result = 31 * result + (this.name == null ? 0: this.name.hashCode());
    result = 31 * result + (this.brand == null ? 0: this.brand.hashCode());
    result = 31 * result + (this.model == null ? 0: this.model.hashCode());
    result = 31 * result + (this.modelYear == null ? 0: this.modelYear.hashCode());
    result = 31 * result + (this.isEnabled == null ? 0: this.isEnabled.hashCode());
    result = 31 * result + (this.mediaReferenceID == null ? 0: this.mediaReferenceID.hashCode());
    result = 31 * result + (this.modelBody == null ? 0: this.modelBody.hashCode());
    // A map's hash is the sum of its entries' hashes, so the order of the engine entries does not
    // change the result.
    result = 31 * result + (this.engine == null ? 0: this.engine.hashCode());
    result = 31 * result + (this.engineType == null ? 0: this.engineType.hashCode());
    result = 31 * result + (this.seatingCapacity == null ? 0: this.seatingCapacity.hashCode());
    result = 31 * result + (this.maxTrunkCapacity == null ? 0: this.maxTrunkCapacity.hashCode());
    result = 31 * result + (this.payload == null ? 0: this.payload.hashCode());
    result = 31 * result + (this.doors == null ? 0: this.doors.hashCode());
    result = 31 * result + (this.countryOfOrigin == null ? 0: this.countryOfOrigin.hashCode());
    result = 31 * result + (this.countryOfAssembly == null ? 0: this.countryOfAssembly.hashCode());
    result = 31 * result + (this.wheelDrive == null ? 0: this.wheelDrive.hashCode());
    result = 31 * result + (this.frontWheelBrake == null ? 0: this.frontWheelBrake.hashCode());
    result = 31 * result + (this.rearWheelBrake == null ? 0: this.rearWheelBrake.hashCode());
    // Because every step multiplies by 31, moving a line changes the result for most objects,
    // though equal objects still hash alike.
    result = 31 * result + (this.numberOfGears == null ? 0: this.numberOfGears.hashCode());
    return result;
  }

  /**
   * Builds a multi-line dump with one indented "name: value" line per field. A null field prints
   * as the word null, and nested objects print through their own toString.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class QuickMainFactsData {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  brand: ").append(brand).append("\n");
    sb.append("  model: ").append(model).append("\n");
    sb.append("  modelYear: ").append(modelYear).append("\n");
    sb.append("  isEnabled: ").append(isEnabled).append("\n");
    sb.append("  mediaReferenceID: ").append(mediaReferenceID).append("\n");
    sb.append("  modelBody: ").append(modelBody).append("\n");
    sb.append("  engine: ").append(engine).append("\n");
    sb.append("  engineType: ").append(engineType).append("\n");
    sb.append("  seatingCapacity: ").append(seatingCapacity).append("\n");
    sb.append("  maxTrunkCapacity: ").append(maxTrunkCapacity).append("\n");
    sb.append("  payload: ").append(payload).append("\n");
    sb.append("  doors: ").append(doors).append("\n");
    sb.append("  countryOfOrigin: ").append(countryOfOrigin).append("\n");
    sb.append("  countryOfAssembly: ").append(countryOfAssembly).append("\n");
    sb.append("  wheelDrive: ").append(wheelDrive).append("\n");
    sb.append("  frontWheelBrake: ").append(frontWheelBrake).append("\n");
    sb.append("  rearWheelBrake: ").append(rearWheelBrake).append("\n");
    // The closing brace line ends with a newline, so dumps joined together each start on a fresh
    // line.
    sb.append("  numberOfGears: ").append(numberOfGears).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
