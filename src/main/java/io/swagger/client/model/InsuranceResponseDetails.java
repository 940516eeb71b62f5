package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;


@ApiModel(description = "")
public class InsuranceResponseDetails {
  @SerializedName("carDetails")
  private CarDetails carDetails = null;

  @SerializedName("requesterDetails")
  private RequesterDetailsData requesterDetails = null;

  @SerializedName("insuranceResponseData")
  private List<InsuranceResponseModelData> insuranceResponseData = null;


  @ApiModelProperty(value = "")
  public CarDetails getCarDetails() {
    return carDetails;
  }

  public void setCarDetails(CarDetails carDetails) {
    this.carDetails = carDetails;
  }

  @ApiModelProperty(value = "")
  public RequesterDetailsData getRequesterDetails() {
    return requesterDetails;
  }

  public void setRequesterDetails(RequesterDetailsData requesterDetails) {
    this.requesterDetails = requesterDetails;
  }

  @ApiModelProperty(value = "")
  public List<InsuranceResponseModelData> getInsuranceResponseData() {
    return insuranceResponseData;
  }

  public void setInsuranceResponseData(List<InsuranceResponseModelData> insuranceResponseData) {
    this.insuranceResponseData = insuranceResponseData;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InsuranceResponseDetails insuranceResponseDetails = (InsuranceResponseDetails) o;
    return (this.carDetails == null ? insuranceResponseDetails.carDetails == null : this.carDetails.equals(insuranceResponseDetails.carDetails)) &&
        (this.requesterDetails == null ? insuranceResponseDetails.requesterDetails == null : this.requesterDetails.equals(insuranceResponseDetails.requesterDetails)) &&
        (this.insuranceResponseData == null ? insuranceResponseDetails.insuranceResponseData == null : this.insuranceResponseData.equals(insuranceResponseDetails.insuranceResponseData));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.carDetails == null ? 0 : this.carDetails.hashCode());
    result = 31 * result + (this.requesterDetails == null ? 0 : this.requesterDetails.hashCode());
    result = 31 * result + (this.insuranceResponseData == null ? 0 : this.insuranceResponseData.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class InsuranceResponseDetails {\n");
    sb.append("  carDetails: ").append(carDetails).append("\n");
    sb.append("  requesterDetails: ").append(requesterDetails).append("\n");
    sb.append("  insuranceResponseData: ").append(insuranceResponseData).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
