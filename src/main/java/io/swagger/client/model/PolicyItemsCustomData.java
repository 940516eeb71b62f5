/*
 * Describes one policy item with an id, a title held as a map of string pairs, and a default price
 * as a boxed Double, serialised by Gson under the @SerializedName keys. equals, hashCode and
 * toString combine the three fields in that order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;


@ApiModel(description = "")
public class PolicyItemsCustomData {
  @SerializedName("id")
  private String id = null;

  /**
   * Two titles are equal when they hold the same pairs, whatever order the entries were inserted
   * in.
   */
  @SerializedName("title")
  private Map<String, String> title = null;

  /**
   * Boxed, so a missing price stays null instead of becoming 0.0.
   */
  @SerializedName("defaultPrice")
  private Double defaultPrice = null;


  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getTitle() {
    return title;
  }

  public void setTitle(Map<String, String> title) {
    this.title = title;
  }

  @ApiModelProperty(value = "")
  public Double getDefaultPrice() {
    return defaultPrice;
  }

  public void setDefaultPrice(Double defaultPrice) {
    this.defaultPrice = defaultPrice;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PolicyItemsCustomData policyItemsCustomData = (PolicyItemsCustomData) o;
    // Double.equals compares bit patterns: NaN equals NaN, but 0.0 and -0.0 are unequal, unlike
    // with the == operator.
    return (this.id == null ? policyItemsCustomData.id == null : this.id.equals(policyItemsCustomData.id)) &&
        (this.title == null ? policyItemsCustomData.title == null : this.title.equals(policyItemsCustomData.title)) &&
        (this.defaultPrice == null ? policyItemsCustomData.defaultPrice == null : this.defaultPrice.equals(policyItemsCustomData.defaultPrice));
  }

  @Override
  public int hashCode() {
    // With all three fields null this gives 17 × 31^3 = 506447.
    int result = 17;
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
    result = 31 * result + (this.defaultPrice == null ? 0 : this.defaultPrice.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PolicyItemsCustomData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  defaultPrice: ").append(defaultPrice).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
