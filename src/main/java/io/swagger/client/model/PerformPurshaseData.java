/*
 * Carries the payload for a purchase: user, device and transaction identifiers, a language string,
 * one CustomerDetailsData and a list of PurchaseItemsData lines. Gson serialises and deserialises
 * it by the @SerializedName keys and leaves the field of any missing key null. The class only
 * stores values and never checks that identifiers are present or that the item list has entries.
 * equals and hashCode cover all six fields, including the nested customer details and every item,
 * so two purchases differ if any single line item differs.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;


@ApiModel(description = "")
public class PerformPurshaseData {
  @SerializedName("userID")
  private String userID = null;

  @SerializedName("deviceID")
  private String deviceID = null;

  @SerializedName("transId")
  private String transId = null;

  @SerializedName("language")
  private String language = null;

  @SerializedName("customerDetailsData")
  private CustomerDetailsData customerDetailsData = null;

  /**
   * A null list and an empty list are different states: equals treats them as unequal, and by
   * default Gson omits a null field but writes [] for an empty list.
   */
  @SerializedName("purchaseItems")
  private List<PurchaseItemsData> purchaseItems = null;


  @ApiModelProperty(value = "")
  public String getUserID() {
    return userID;
  }

  public void setUserID(String userID) {
    this.userID = userID;
  }

  @ApiModelProperty(value = "")
  public String getDeviceID() {
    return deviceID;
  }

  public void setDeviceID(String deviceID) {
    this.deviceID = deviceID;
  }

  @ApiModelProperty(value = "")
  public String getTransId() {
    return transId;
  }

  public void setTransId(String transId) {
    this.transId = transId;
  }

  @ApiModelProperty(value = "")
  public String getLanguage() {
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  @ApiModelProperty(value = "")
  public CustomerDetailsData getCustomerDetailsData() {
    return customerDetailsData;
  }

  public void setCustomerDetailsData(CustomerDetailsData customerDetailsData) {
    this.customerDetailsData = customerDetailsData;
  }

  @ApiModelProperty(value = "")
  public List<PurchaseItemsData> getPurchaseItems() {
    return purchaseItems;
  }

  public void setPurchaseItems(List<PurchaseItemsData> purchaseItems) {
    this.purchaseItems = purchaseItems;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PerformPurshaseData performPurshaseData = (PerformPurshaseData) o;
    // List.equals compares items pairwise in order using PurchaseItemsData.equals, so the same
    // items in a different order make two purchases unequal.
    return (this.userID == null ? performPurshaseData.userID == null : this.userID.equals(performPurshaseData.userID)) &&
        (this.deviceID == null ? performPurshaseData.deviceID == null : this.deviceID.equals(performPurshaseData.deviceID)) &&
        (this.transId == null ? performPurshaseData.transId == null : this.transId.equals(performPurshaseData.transId)) &&
        (this.language == null ? performPurshaseData.language == null : this.language.equals(performPurshaseData.language)) &&
        (this.customerDetailsData == null ? performPurshaseData.customerDetailsData == null : this.customerDetailsData.equals(performPurshaseData.customerDetailsData)) &&
        (this.purchaseItems == null ? performPurshaseData.purchaseItems == null : this.purchaseItems.equals(performPurshaseData.purchaseItems));
  }

  @Override
  public int hashCode() {
    // Six factors of 31 push the value past int range, so the arithmetic wraps. It still agrees
    // with equals because it folds in exactly the same fields.
    int result = 17;
    result = 31 * result + (this.userID == null ? 0 : this.userID.hashCode());
    result = 31 * result + (this.deviceID == null ? 0 : this.deviceID.hashCode());
    result = 31 * result + (this.transId == null ? 0 : this.transId.hashCode());
    result = 31 * result + (this.language == null ? 0 : this.language.hashCode());
    result = 31 * result + (this.customerDetailsData == null ? 0 : this.customerDetailsData.hashCode());
    result = 31 * result + (this.purchaseItems == null ? 0 : this.purchaseItems.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // The nested customer details and each purchase item print through their own toString, so
    // multi-line blocks appear inside the list's brackets.
    StringBuilder sb = new StringBuilder();
    sb.append("class PerformPurshaseData {\n");
    sb.append("  userID: ").append(userID).append("\n");
    sb.append("  deviceID: ").append(deviceID).append("\n");
    sb.append("  transId: ").append(transId).append("\n");
    sb.append("  language: ").append(language).append("\n");
    sb.append("  customerDetailsData: ").append(customerDetailsData).append("\n");
    sb.append("  purchaseItems: ").append(purchaseItems).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
