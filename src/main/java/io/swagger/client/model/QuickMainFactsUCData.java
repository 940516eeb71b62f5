/*
 * Holds one JSON record of vehicle facts, a shorter set than QuickMainFactsData that adds
 * mileageKM, warrantyYears and servicePackageYears. Gson fills it through the @SerializedName
 * keys. The two classes share no base type, and equals compares getClass, so an instance of one is
 * never equal to an instance of the other. Fields start null and stay null for missing keys, and
 * the accessors store and return values directly. equals, hashCode and toString each cover all
 * thirteen fields in the same order, and must be changed together.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

@ApiModel(description = "")
public class QuickMainFactsUCData  {

  
  @SerializedName("id")
  private String id = null;

  
  /**
   * A wrapper type, so a missing key leaves null rather than false. Callers must check for null
   * before unboxing.
   */
  @SerializedName("isEnabled")
  private Boolean isEnabled = null;

  
  @SerializedName("name")
  private String name = null;

  
  @SerializedName("brand")
  private CarMakeData brand = null;

  
  @SerializedName("model")
  private CarModelData model = null;

  
  @SerializedName("modelYear")
  private String modelYear = null;

  
  /**
   * Held as text, so no unit conversion or numeric check happens. "12000" and "12,000" are
   * different values to equals.
   */
  @SerializedName("mileageKM")
  private String mileageKM = null;

  
  /**
   * Like mileageKM, this and servicePackageYears keep the raw text from the JSON, so any
   * arithmetic needs parsing by the caller first.
   */
  @SerializedName("warrantyYears")
  private String warrantyYears = null;

  
  @SerializedName("servicePackageYears")
  private String servicePackageYears = null;

  
  @SerializedName("modelBody")
  private ModelBodyData modelBody = null;

  
  /**
   * A loose key/value map. The instance passed in or built by Gson is stored and returned as the
   * same object, so changes made through the getter show up in equals and hashCode.
   */
  @SerializedName("engine")
  private Map<String, String> engine = null;

  
  @SerializedName("seatingCapacity")
  private String seatingCapacity = null;

  
  @SerializedName("wheelDrive")
  private WheelDriveData wheelDrive = null;

  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Returns the wrapper, which may be null.
   */
  @ApiModelProperty(value = "")
  public Boolean getIsEnabled() {
    return isEnabled;
  }
  public void setIsEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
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

  @ApiModelProperty(value = "")
  public String getMileageKM() {
    return mileageKM;
  }
  public void setMileageKM(String mileageKM) {
    this.mileageKM = mileageKM;
  }

  @ApiModelProperty(value = "")
  public String getWarrantyYears() {
    return warrantyYears;
  }
  public void setWarrantyYears(String warrantyYears) {
    this.warrantyYears = warrantyYears;
  }

  @ApiModelProperty(value = "")
  public String getServicePackageYears() {
    return servicePackageYears;
  }
  public void setServicePackageYears(String servicePackageYears) {
    this.servicePackageYears = servicePackageYears;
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
   * Stores the given reference as is; passing null clears the engine facts.
   */
  public void setEngine(Map<String, String> engine) {
    this.engine = engine;
  }

  @ApiModelProperty(value = "")
  public String getSeatingCapacity() {
    return seatingCapacity;
  }
  public void setSeatingCapacity(String seatingCapacity) {
    this.seatingCapacity = seatingCapacity;
  }

  @ApiModelProperty(value = "")
  public WheelDriveData getWheelDrive() {
    return wheelDrive;
  }
  public void setWheelDrive(WheelDriveData wheelDrive) {
    this.wheelDrive = wheelDrive;
  }


  /**
   * Returns true only for the same class with every field matching. Nulls match only nulls, and a
   * subclass or QuickMainFactsData instance never matches.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    QuickMainFactsUCData quickMainFactsUCData = (QuickMainFactsUCData) o;
    // Evaluation stops at the first differing field. Nested types such as brand, model and
    // wheelDrive decide their own equality.
    return (this.id == null ? quickMainFactsUCData.id == null : this.id.equals(quickMainFactsUCData.id)) &&
        (this.isEnabled == null ? quickMainFactsUCData.isEnabled == null : this.isEnabled.equals(quickMainFactsUCData.isEnabled)) &&
        (this.name == null ? quickMainFactsUCData.name == null : this.name.equals(quickMainFactsUCData.name)) &&
        (this.brand == null ? quickMainFactsUCData.brand == null : this.brand.equals(quickMainFactsUCData.brand)) &&
        (this.model == null ? quickMainFactsUCData.model == null : this.model.equals(quickMainFactsUCData.model)) &&
        (this.modelYear == null ? quickMainFactsUCData.modelYear == null : this.modelYear.equals(quickMainFactsUCData.modelYear)) &&
        (this.mileageKM == null ? quickMainFactsUCData.mileageKM == null : this.mileageKM.equals(quickMainFactsUCData.mileageKM)) &&
        (this.warrantyYears == null ? quickMainFactsUCData.warrantyYears == null : this.warrantyYears.equals(quickMainFactsUCData.warrantyYears)) &&
        (this.servicePackageYears == null ? quickMainFactsUCData.servicePackageYears == null : this.servicePackageYears.equals(quickMainFactsUCData.servicePackageYears)) &&
        (this.modelBody == null ? quickMainFactsUCData.modelBody == null : this.modelBody.equals(quickMainFactsUCData.modelBody)) &&
        (this.engine == null ? quickMainFactsUCData.engine == null : this.engine.equals(quickMainFactsUCData.engine)) &&
        (this.seatingCapacity == null ? quickMainFactsUCData.seatingCapacity == null : this.seatingCapacity.equals(quickMainFactsUCData.seatingCapacity)) &&
        (this.wheelDrive == null ? quickMainFactsUCData.wheelDrive == null : this.wheelDrive.equals(quickMainFactsUCData.wheelDrive));
  }

  /**
   * Mixes the same thirteen fields that equals compares, so objects that equals accepts always
   * give the same hash.
   */
  @Override
  public int hashCode() {
    int result = 17;
    // Worked step: 31*17 plus the id's hash, or plus 0 when id is null, gives 527 for a null id;
    // later steps wrap around on int overflow.
    result = 31 * result + (this.id == null ? 0: this.id.hashCode());
    result = 31 * result + (this.isEnabled == null ? 0: this.isEnabled.hashCode());
    result = 31 * result + (this.name == null ? 0: this.name.hashCode());
    result = 31 * result + (this.brand == null ? 0: this.brand.hashCode());
    result = 31 * result + (this.model == null ? 0: this.model.hashCode());
    result = 31 * result + (this.modelYear == null ? 0: this.modelYear.hashCode());
    result = 31 * result + (this.mileageKM == null ? 0: this.mileageKM.hashCode());
    result = 31 * result + (this.warrantyYears == null ? 0: this.warrantyYears.hashCode());
    result = 31 * result + (this.servicePackageYears == null ? 0: this.servicePackageYears.hashCode());
    result = 31 * result + (this.modelBody == null ? 0: this.modelBody.hashCode());
    result = 31 * result + (this.engine == null ? 0: this.engine.hashCode());
    result = 31 * result + (this.seatingCapacity == null ? 0: this.seatingCapacity.hashCode());
    result = 31 * result + (this.wheelDrive == null ? 0: this.wheelDrive.hashCode());
    return result;
  }

  /**
   * Produces one "name: value" line per field inside a "class QuickMainFactsUCData { ... }" block.
   * Null fields print as null, so the output never throws on missing data.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class QuickMainFactsUCData {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  isEnabled: ").append(isEnabled).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  brand: ").append(brand).append("\n");
    sb.append("  model: ").append(model).append("\n");
    sb.append("  modelYear: ").append(modelYear).append("\n");
    sb.append("  mileageKM: ").append(mileageKM).append("\n");
    sb.append("  warrantyYears: ").append(warrantyYears).append("\n");
    sb.append("  servicePackageYears: ").append(servicePackageYears).append("\n");
    sb.append("  modelBody: ").append(modelBody).append("\n");
    sb.append("  engine: ").append(engine).append("\n");
    sb.append("  seatingCapacity: ").append(seatingCapacity).append("\n");
    // Prints through WheelDriveData's own toString, so how readable this line is depends on that
    // class.
    sb.append("  wheelDrive: ").append(wheelDrive).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
