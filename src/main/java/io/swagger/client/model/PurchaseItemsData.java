/*
 * Describes one line of a purchase: a deal id, a type and a color as Strings, plus a boxed Integer
 * quantity, mapped to JSON by Gson through the @SerializedName keys. Instances sit inside
 * PerformPurshaseData's item list, so that class's equality and hash depend on the methods here.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class PurchaseItemsData {
  @SerializedName("dealID")
  private String dealID = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("color")
  private String color = null;

  /**
   * Boxed, so an absent quantity stays null rather than 0, and unboxing a null value throws. Any
   * int, including zero or a negative number, is stored as given.
   */
  @SerializedName("quantity")
  private Integer quantity = null;


  @ApiModelProperty(value = "")
  public String getDealID() {
    return dealID;
  }

  public void setDealID(String dealID) {
    this.dealID = dealID;
  }

  @ApiModelProperty(value = "")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  @ApiModelProperty(value = "")
  public String getColor() {
    return color;
  }

  public void setColor(String color) {
    this.color = color;
  }

  @ApiModelProperty(value = "")
  public Integer getQuantity() {
    return quantity;
  }

  public void setQuantity(Integer quantity) {
    this.quantity = quantity;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PurchaseItemsData purchaseItemsData = (PurchaseItemsData) o;
    // Integer.equals compares values, not identity, so two quantities of 1000 match even when they
    // are separate Integer objects.
    return (this.dealID == null ? purchaseItemsData.dealID == null : this.dealID.equals(purchaseItemsData.dealID)) &&
        (this.type == null ? purchaseItemsData.type == null : this.type.equals(purchaseItemsData.type)) &&
        (this.color == null ? purchaseItemsData.color == null : this.color.equals(purchaseItemsData.color)) &&
        (this.quantity == null ? purchaseItemsData.quantity == null : this.quantity.equals(purchaseItemsData.quantity));
  }

  @Override
  public int hashCode() {
    // With all four fields null this gives 17 × 31^4 = 15699857.
    int result = 17;
    result = 31 * result + (this.dealID == null ? 0 : this.dealID.hashCode());
    result = 31 * result + (this.type == null ? 0 : this.type.hashCode());
    result = 31 * result + (this.color == null ? 0 : this.color.hashCode());
    result = 31 * result + (this.quantity == null ? 0 : this.quantity.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PurchaseItemsData {\n");
    sb.append("  dealID: ").append(dealID).append("\n");
    sb.append("  type: ").append(type).append("\n");
    sb.append("  color: ").append(color).append("\n");
    sb.append("  quantity: ").append(quantity).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
