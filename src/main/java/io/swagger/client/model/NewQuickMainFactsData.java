package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;


@ApiModel(description = "")
public class NewQuickMainFactsData {
  @SerializedName("name")
  private String name = null;

  @SerializedName("brand")
  private CarMakeData brand = null;

  @SerializedName("model")
  private CarModelData model = null;

  @SerializedName("modelYear")
  private String modelYear = null;

  @SerializedName("modelBody")
  private ModelBodyData modelBody = null;

  @SerializedName("bodyColor")
  private String bodyColor = null;

  @SerializedName("engine")
  private Map<String, String> engine = null;

  @SerializedName("horsePower")
  private String horsePower = null;

  @SerializedName("numberOfCylinders")
  private String numberOfCylinders = null;

  @SerializedName("transmission")
  private TransmissionTypeData transmission = null;

  @SerializedName("wheelDrive")
  private WheelDriveData wheelDrive = null;

  @SerializedName("wheelTypeEtSize")
  private Map<String, String> wheelTypeEtSize = null;

  @SerializedName("seatingCapacity")
  private String seatingCapacity = null;

  @SerializedName("mileageKM")
  private String mileageKM = null;

  @SerializedName("warrantyYearsLeft")
  private String warrantyYearsLeft = null;

  @SerializedName("servicePackage")
  private String servicePackage = null;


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
  public ModelBodyData getModelBody() {
    return modelBody;
  }

  public void setModelBody(ModelBodyData modelBody) {
    this.modelBody = modelBody;
  }

  @ApiModelProperty(value = "")
  public String getBodyColor() {
    return bodyColor;
  }

  public void setBodyColor(String bodyColor) {
    this.bodyColor = bodyColor;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getEngine() {
    return engine;
  }

  public void setEngine(Map<String, String> engine) {
    this.engine = engine;
  }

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
  public TransmissionTypeData getTransmission() {
    return transmission;
  }

  public void setTransmission(TransmissionTypeData transmission) {
    this.transmission = transmission;
  }

  @ApiModelProperty(value = "")
  public WheelDriveData getWheelDrive() {
    return wheelDrive;
  }

  public void setWheelDrive(WheelDriveData wheelDrive) {
    this.wheelDrive = wheelDrive;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getWheelTypeEtSize() {
    return wheelTypeEtSize;
  }

  public void setWheelTypeEtSize(Map<String, String> wheelTypeEtSize) {
    this.wheelTypeEtSize = wheelTypeEtSize;
  }

  @ApiModelProperty(value = "")
  public String getSeatingCapacity() {
    return seatingCapacity;
  }

  public void setSeatingCapacity(String seatingCapacity) {
    this.seatingCapacity = seatingCapacity;
  }

  @ApiModelProperty(value = "")
  public String getMileageKM() {
    return mileageKM;
  }

  public void setMileageKM(String mileageKM) {
    this.mileageKM = mileageKM;
  }

  @ApiModelProperty(value = "")
  public String getWarrantyYearsLeft() {
    return warrantyYearsLeft;
  }

  public void setWarrantyYearsLeft(String warrantyYearsLeft) {
    this.warrantyYearsLeft = warrantyYearsLeft;
  }

  @ApiModelProperty(value = "")
  public String getServicePackage() {
    return servicePackage;
  }

  public void setServicePackage(String servicePackage) {
    this.servicePackage = servicePackage;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewQuickMainFactsData newQuickMainFactsData = (NewQuickMainFactsData) o;
    return (this.name == null ? newQuickMainFactsData.name == null : this.name.equals(newQuickMainFactsData.name)) &&
        (this.brand == null ? newQuickMainFactsData.brand == null : this.brand.equals(newQuickMainFactsData.brand)) &&
        (this.model == null ? newQuickMainFactsData.model == null : this.model.equals(newQuickMainFactsData.model)) &&
        (this.modelYear == null ? newQuickMainFactsData.modelYear == null : this.modelYear.equals(newQuickMainFactsData.modelYear)) &&
        (this.modelBody == null ? newQuickMainFactsData.modelBody == null : this.modelBody.equals(newQuickMainFactsData.modelBody)) &&
        (this.bodyColor == null ? newQuickMainFactsData.bodyColor == null : this.bodyColor.equals(newQuickMainFactsData.bodyColor)) &&
        (this.engine == null ? newQuickMainFactsData.engine == null : this.engine.equals(newQuickMainFactsData.engine)) &&
        (this.horsePower == null ? newQuickMainFactsData.horsePower == null : this.horsePower.equals(newQuickMainFactsData.horsePower)) &&
        (this.numberOfCylinders == null ? newQuickMainFactsData.numberOfCylinders == null : this.numberOfCylinders.equals(newQuickMainFactsData.numberOfCylinders)) &&
        (this.transmission == null ? newQuickMainFactsData.transmission == null : this.transmission.equals(newQuickMainFactsData.transmission)) &&
        (this.wheelDrive == null ? newQuickMainFactsData.wheelDrive == null : this.wheelDrive.equals(newQuickMainFactsData.wheelDrive)) &&
        (this.wheelTypeEtSize == null ? newQuickMainFactsData.wheelTypeEtSize == null : this.wheelTypeEtSize.equals(newQuickMainFactsData.wheelTypeEtSize)) &&
        (this.seatingCapacity == null ? newQuickMainFactsData.seatingCapacity == null : this.seatingCapacity.equals(newQuickMainFactsData.seatingCapacity)) &&
        (this.mileageKM == null ? newQuickMainFactsData.mileageKM == null : this.mileageKM.equals(newQuickMainFactsData.mileageKM)) &&
        (this.warrantyYearsLeft == null ? newQuickMainFactsData.warrantyYearsLeft == null : this.warrantyYearsLeft.equals(newQuickMainFactsData.warrantyYearsLeft)) &&
        (this.servicePackage == null ? newQuickMainFactsData.servicePackage == null : this.servicePackage.equals(newQuickMainFactsData.servicePackage));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
    result = 31 * result + (this.brand == null ? 0 : this.brand.hashCode());
    result = 31 * result + (this.model == null ? 0 : this.model.hashCode());
    result = 31 * result + (this.modelYear == null ? 0 : this.modelYear.hashCode());
    result = 31 * result + (this.modelBody == null ? 0 : this.modelBody.hashCode());
    result = 31 * result + (this.bodyColor == null ? 0 : this.bodyColor.hashCode());
    result = 31 * result + (this.engine == null ? 0 : this.engine.hashCode());
    result = 31 * result + (this.horsePower == null ? 0 : this.horsePower.hashCode());
    result = 31 * result + (this.numberOfCylinders == null ? 0 : this.numberOfCylinders.hashCode());
    result = 31 * result + (this.transmission == null ? 0 : this.transmission.hashCode());
    result = 31 * result + (this.wheelDrive == null ? 0 : this.wheelDrive.hashCode());
    result = 31 * result + (this.wheelTypeEtSize == null ? 0 : this.wheelTypeEtSize.hashCode());
    result = 31 * result + (this.seatingCapacity == null ? 0 : this.seatingCapacity.hashCode());
    result = 31 * result + (this.mileageKM == null ? 0 : this.mileageKM.hashCode());
    result = 31 * result + (this.warrantyYearsLeft == null ? 0 : this.warrantyYearsLeft.hashCode());
    result = 31 * result + (this.servicePackage == null ? 0 : this.servicePackage.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NewQuickMainFactsData {\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  brand: ").append(brand).append("\n");
    sb.append("  model: ").append(model).append("\n");
    sb.append("  modelYear: ").append(modelYear).append("\n");
    sb.append("  modelBody: ").append(modelBody).append("\n");
    sb.append("  bodyColor: ").append(bodyColor).append("\n");
    sb.append("  engine: ").append(engine).append("\n");
    sb.append("  horsePower: ").append(horsePower).append("\n");
    sb.append("  numberOfCylinders: ").append(numberOfCylinders).append("\n");
    sb.append("  transmission: ").append(transmission).append("\n");
    sb.append("  wheelDrive: ").append(wheelDrive).append("\n");
    sb.append("  wheelTypeEtSize: ").append(wheelTypeEtSize).append("\n");
    sb.append("  seatingCapacity: ").append(seatingCapacity).append("\n");
    sb.append("  mileageKM: ").append(mileageKM).append("\n");
    sb.append("  warrantyYearsLeft: ").append(warrantyYearsLeft).append("\n");
    sb.append("  servicePackage: ").append(servicePackage).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
