package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;


@ApiModel(description = "")
public class InsuranceResponseModelData {
  @SerializedName("id")
  private String id = null;

  @SerializedName("nameCompany")
  private String nameCompany = null;

  @SerializedName("logoCompany")
  private String logoCompany = null;

  @SerializedName("quotationValue")
  private Double quotationValue = null;

  @SerializedName("freeItems")
  private List<PolicyItemsCustomData> freeItems = null;

  @SerializedName("paidItems")
  private List<PolicyItemsCustomData> paidItems = null;


  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public String getNameCompany() {
    return nameCompany;
  }

  public void setNameCompany(String nameCompany) {
    this.nameCompany = nameCompany;
  }

  @ApiModelProperty(value = "")
  public String getLogoCompany() {
    return logoCompany;
  }

  public void setLogoCompany(String logoCompany) {
    this.logoCompany = logoCompany;
  }

  @ApiModelProperty(value = "")
  public Double getQuotationValue() {
    return quotationValue;
  }

  public void setQuotationValue(Double quotationValue) {
    this.quotationValue = quotationValue;
  }

  @ApiModelProperty(value = "")
  public List<PolicyItemsCustomData> getFreeItems() {
    return freeItems;
  }

  public void setFreeItems(List<PolicyItemsCustomData> freeItems) {
    this.freeItems = freeItems;
  }

  @ApiModelProperty(value = "")
  public List<PolicyItemsCustomData> getPaidItems() {
    return paidItems;
  }

  public void setPaidItems(List<PolicyItemsCustomData> paidItems) {
    this.paidItems = paidItems;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InsuranceResponseModelData insuranceResponseModelData = (InsuranceResponseModelData) o;
    return (this.id == null ? insuranceResponseModelData.id == null : this.id.equals(insuranceResponseModelData.id)) &&
        (this.nameCompany == null ? insuranceResponseModelData.nameCompany == null : this.nameCompany.equals(insuranceResponseModelData.nameCompany)) &&
        (this.logoCompany == null ? insuranceResponseModelData.logoCompany == null : this.logoCompany.equals(insuranceResponseModelData.logoCompany)) &&
        (this.quotationValue == null ? insuranceResponseModelData.quotationValue == null : this.quotationValue.equals(insuranceResponseModelData.quotationValue)) &&
        (this.freeItems == null ? insuranceResponseModelData.freeItems == null : this.freeItems.equals(insuranceResponseModelData.freeItems)) &&
        (this.paidItems == null ? insuranceResponseModelData.paidItems == null : this.paidItems.equals(insuranceResponseModelData.paidItems));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.nameCompany == null ? 0 : this.nameCompany.hashCode());
    result = 31 * result + (this.logoCompany == null ? 0 : this.logoCompany.hashCode());
    result = 31 * result + (this.quotationValue == null ? 0 : this.quotationValue.hashCode());
    result = 31 * result + (this.freeItems == null ? 0 : this.freeItems.hashCode());
    result = 31 * result + (this.paidItems == null ? 0 : this.paidItems.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class InsuranceResponseModelData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  nameCompany: ").append(nameCompany).append("\n");
    sb.append("  logoCompany: ").append(logoCompany).append("\n");
    sb.append("  quotationValue: ").append(quotationValue).append("\n");
    sb.append("  freeItems: ").append(freeItems).append("\n");
    sb.append("  paidItems: ").append(paidItems).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
