/*
 * Holds a single nullable color String that Gson reads from and writes to the "color" JSON key;
 * equality, hashing and printing all depend on that one value.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class DealItemData {
  @SerializedName("color")
  private String color = null;


  @ApiModelProperty(value = "")
  public String getColor() {
    return color;
  }

  public void setColor(String color) {
    this.color = color;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DealItemData dealItemData = (DealItemData) o;
    // Two items with null color are equal; "Red" and "red" are not, since String comparison is
    // case-sensitive.
    return (this.color == null ? dealItemData.color == null : this.color.equals(dealItemData.color));
  }

  @Override
  public int hashCode() {
    int result = 17;
    // A null color gives 31*17 + 0 = 527.
    result = 31 * result + (this.color == null ? 0 : this.color.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DealItemData {\n");
    sb.append("  color: ").append(color).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
