package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class FinanceProviderData {
  @SerializedName("id")
  private String id = null;

  @SerializedName("key")
  private String key = null;

  @SerializedName("image")
  private String image = null;

  @SerializedName("order")
  private Integer order = null;

  @SerializedName("profitValue")
  private Double profitValue = null;

  @SerializedName("installmentValue")
  private Double installmentValue = null;

  @SerializedName("totalValue")
  private Double totalValue = null;

  @SerializedName("oneYear")
  private Double oneYear = null;

  @SerializedName("twoYears")
  private Double twoYears = null;

  @SerializedName("threeYears")
  private Double threeYears = null;

  @SerializedName("fourYears")
  private Double fourYears = null;

  @SerializedName("fiveYears")
  private Double fiveYears = null;


  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  @ApiModelProperty(value = "")
  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  @ApiModelProperty(value = "")
  public Integer getOrder() {
    return order;
  }

  public void setOrder(Integer order) {
    this.order = order;
  }

  @ApiModelProperty(value = "")
  public Double getProfitValue() {
    return profitValue;
  }

  public void setProfitValue(Double profitValue) {
    this.profitValue = profitValue;
  }

  @ApiModelProperty(value = "")
  public Double getInstallmentValue() {
    return installmentValue;
  }

  public void setInstallmentValue(Double installmentValue) {
    this.installmentValue = installmentValue;
  }

  @ApiModelProperty(value = "")
  public Double getTotalValue() {
    return totalValue;
  }

  public void setTotalValue(Double totalValue) {
    this.totalValue = totalValue;
  }

  @ApiModelProperty(value = "")
  public Double getOneYear() {
    return oneYear;
  }

  public void setOneYear(Double oneYear) {
    this.oneYear = oneYear;
  }

  @ApiModelProperty(value = "")
  public Double getTwoYears() {
    return twoYears;
  }

  public void setTwoYears(Double twoYears) {
    this.twoYears = twoYears;
  }

  @ApiModelProperty(value = "")
  public Double getThreeYears() {
    return threeYears;
  }

  public void setThreeYears(Double threeYears) {
    this.threeYears = threeYears;
  }

  @ApiModelProperty(value = "")
  public Double getFourYears() {
    return fourYears;
  }

  public void setFourYears(Double fourYears) {
    this.fourYears = fourYears;
  }

  @ApiModelProperty(value = "")
  public Double getFiveYears() {
    return fiveYears;
  }

  public void setFiveYears(Double fiveYears) {
    this.fiveYears = fiveYears;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FinanceProviderData financeProviderData = (FinanceProviderData) o;
    return (this.id == null ? financeProviderData.id == null : this.id.equals(financeProviderData.id)) &&
        (this.key == null ? financeProviderData.key == null : this.key.equals(financeProviderData.key)) &&
        (this.image == null ? financeProviderData.image == null : this.image.equals(financeProviderData.image)) &&
        (this.order == null ? financeProviderData.order == null : this.order.equals(financeProviderData.order)) &&
        (this.profitValue == null ? financeProviderData.profitValue == null : this.profitValue.equals(financeProviderData.profitValue)) &&
        (this.installmentValue == null ? financeProviderData.installmentValue == null : this.installmentValue.equals(financeProviderData.installmentValue)) &&
        (this.totalValue == null ? financeProviderData.totalValue == null : this.totalValue.equals(financeProviderData.totalValue)) &&
        (this.oneYear == null ? financeProviderData.oneYear == null : this.oneYear.equals(financeProviderData.oneYear)) &&
        (this.twoYears == null ? financeProviderData.twoYears == null : this.twoYears.equals(financeProviderData.twoYears)) &&
        (this.threeYears == null ? financeProviderData.threeYears == null : this.threeYears.equals(financeProviderData.threeYears)) &&
        (this.fourYears == null ? financeProviderData.fourYears == null : this.fourYears.equals(financeProviderData.fourYears)) &&
        (this.fiveYears == null ? financeProviderData.fiveYears == null : this.fiveYears.equals(financeProviderData.fiveYears));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.key == null ? 0 : this.key.hashCode());
    result = 31 * result + (this.image == null ? 0 : this.image.hashCode());
    result = 31 * result + (this.order == null ? 0 : this.order.hashCode());
    result = 31 * result + (this.profitValue == null ? 0 : this.profitValue.hashCode());
    result = 31 * result + (this.installmentValue == null ? 0 : this.installmentValue.hashCode());
    result = 31 * result + (this.totalValue == null ? 0 : this.totalValue.hashCode());
    result = 31 * result + (this.oneYear == null ? 0 : this.oneYear.hashCode());
    result = 31 * result + (this.twoYears == null ? 0 : this.twoYears.hashCode());
    result = 31 * result + (this.threeYears == null ? 0 : this.threeYears.hashCode());
    result = 31 * result + (this.fourYears == null ? 0 : this.fourYears.hashCode());
    result = 31 * result + (this.fiveYears == null ? 0 : this.fiveYears.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FinanceProviderData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  key: ").append(key).append("\n");
    sb.append("  image: ").append(image).append("\n");
    sb.append("  order: ").append(order).append("\n");
    sb.append("  profitValue: ").append(profitValue).append("\n");
    sb.append("  installmentValue: ").append(installmentValue).append("\n");
    sb.append("  totalValue: ").append(totalValue).append("\n");
    sb.append("  oneYear: ").append(oneYear).append("\n");
    sb.append("  twoYears: ").append(twoYears).append("\n");
    sb.append("  threeYears: ").append(threeYears).append("\n");
    sb.append("  fourYears: ").append(fourYears).append("\n");
    sb.append("  fiveYears: ").append(fiveYears).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
