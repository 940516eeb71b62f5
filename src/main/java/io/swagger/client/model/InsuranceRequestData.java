package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;


@ApiModel(description = "")
public class InsuranceRequestData {
  @SerializedName("requestcode")
  private String requestcode = null;

  @SerializedName("dateRequest")
  private Date dateRequest = null;

  @SerializedName("brand")
  private String brand = null;

  @SerializedName("model")
  private String model = null;

  @SerializedName("trim")
  private String trim = null;

  @SerializedName("regYear")
  private Integer regYear = null;

  @SerializedName("regNumber")
  private String regNumber = null;

  @SerializedName("mileage")
  private Double mileage = null;

  @SerializedName("carModification")
  private List<CarModificationData> carModification = null;

  @SerializedName("requesterDetails")
  private RequesterDetailsData requesterDetails = null;

  @SerializedName("customer")
  private LightUserData customer = null;


  @ApiModelProperty(value = "")
  public String getRequestcode() {
    return requestcode;
  }

  public void setRequestcode(String requestcode) {
    this.requestcode = requestcode;
  }

  @ApiModelProperty(value = "")
  public Date getDateRequest() {
    return dateRequest;
  }

  public void setDateRequest(Date dateRequest) {
    this.dateRequest = dateRequest;
  }

  @ApiModelProperty(value = "")
  public String getBrand() {
    return brand;
  }

  public void setBrand(String brand) {
    this.brand = brand;
  }

  @ApiModelProperty(value = "")
  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  @ApiModelProperty(value = "")
  public String getTrim() {
    return trim;
  }

  public void setTrim(String trim) {
    this.trim = trim;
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

  @ApiModelProperty(value = "")
  public Double getMileage() {
    return mileage;
  }

  public void setMileage(Double mileage) {
    this.mileage = mileage;
  }

  @ApiModelProperty(value = "")
  public List<CarModificationData> getCarModification() {
    return carModification;
  }

  public void setCarModification(List<CarModificationData> carModification) {
    this.carModification = carModification;
  }

  @ApiModelProperty(value = "")
  public RequesterDetailsData getRequesterDetails() {
    return requesterDetails;
  }

  public void setRequesterDetails(RequesterDetailsData requesterDetails) {
    this.requesterDetails = requesterDetails;
  }

  @ApiModelProperty(value = "")
  public LightUserData getCustomer() {
    return customer;
  }

  public void setCustomer(LightUserData customer) {
    this.customer = customer;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InsuranceRequestData insuranceRequestData = (InsuranceRequestData) o;
    return (this.requestcode == null ? insuranceRequestData.requestcode == null : this.requestcode.equals(insuranceRequestData.requestcode)) &&
        (this.dateRequest == null ? insuranceRequestData.dateRequest == null : this.dateRequest.equals(insuranceRequestData.dateRequest)) &&
        (this.brand == null ? insuranceRequestData.brand == null : this.brand.equals(insuranceRequestData.brand)) &&
        (this.model == null ? insuranceRequestData.model == null : this.model.equals(insuranceRequestData.model)) &&
        (this.trim == null ? insuranceRequestData.trim == null : this.trim.equals(insuranceRequestData.trim)) &&
        (this.regYear == null ? insuranceRequestData.regYear == null : this.regYear.equals(insuranceRequestData.regYear)) &&
        (this.regNumber == null ? insuranceRequestData.regNumber == null : this.regNumber.equals(insuranceRequestData.regNumber)) &&
        (this.mileage == null ? insuranceRequestData.mileage == null : this.mileage.equals(insuranceRequestData.mileage)) &&
        (this.carModification == null ? insuranceRequestData.carModification == null : this.carModification.equals(insuranceRequestData.carModification)) &&
        (this.requesterDetails == null ? insuranceRequestData.requesterDetails == null : this.requesterDetails.equals(insuranceRequestData.requesterDetails)) &&
        (this.customer == null ? insuranceRequestData.customer == null : this.customer.equals(insuranceRequestData.customer));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.requestcode == null ? 0 : this.requestcode.hashCode());
    result = 31 * result + (this.dateRequest == null ? 0 : this.dateRequest.hashCode());
    result = 31 * result + (this.brand == null ? 0 : this.brand.hashCode());
    result = 31 * result + (this.model == null ? 0 : this.model.hashCode());
    result = 31 * result + (this.trim == null ? 0 : this.trim.hashCode());
    result = 31 * result + (this.regYear == null ? 0 : this.regYear.hashCode());
    result = 31 * result + (this.regNumber == null ? 0 : this.regNumber.hashCode());
    result = 31 * result + (this.mileage == null ? 0 : this.mileage.hashCode());
    result = 31 * result + (this.carModification == null ? 0 : this.carModification.hashCode());
    result = 31 * result + (this.requesterDetails == null ? 0 : this.requesterDetails.hashCode());
    result = 31 * result + (this.customer == null ? 0 : this.customer.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class InsuranceRequestData {\n");
    sb.append("  requestcode: ").append(requestcode).append("\n");
    sb.append("  dateRequest: ").append(dateRequest).append("\n");
    sb.append("  brand: ").append(brand).append("\n");
    sb.append("  model: ").append(model).append("\n");
    sb.append("  trim: ").append(trim).append("\n");
    sb.append("  regYear: ").append(regYear).append("\n");
    sb.append("  regNumber: ").append(regNumber).append("\n");
    sb.append("  mileage: ").append(mileage).append("\n");
    sb.append("  carModification: ").append(carModification).append("\n");
    sb.append("  requesterDetails: ").append(requesterDetails).append("\n");
    sb.append("  customer: ").append(customer).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
