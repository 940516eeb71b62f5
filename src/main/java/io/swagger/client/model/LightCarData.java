/*
 * Holds one car's summary record: string identifiers for brand, model and trim, a model year, a
 * title map of string entries and a price, which Gson fills from JSON. The price and brandImage
 * fields can be carried and set but take no part in equals, hashCode or toString. Two objects that
 * differ only in those fields therefore compare equal and print alike.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;
import java.util.Objects;

@ApiModel(description = "")
public class LightCarData {

  @SerializedName("id")
  private String id = null;

  @SerializedName("title")
  private Map<String, String> title = null;

  @SerializedName("brandID")
  private String brandID = null;

  @SerializedName("modelID")
  private String modelID = null;

  @SerializedName("modelYear")
  private Integer modelYear = null;

  @SerializedName("trimID")
  private String trimID = null;

  /**
   * Boxed Double, so a missing price reads as null, and callers unboxing it must check first.
   */
  @SerializedName("price")
  private Double price = null;

  private String brandImage = null;

  public String getBrandImage() {
    return brandImage;
  }

  public void setBrandImage(String brandImage) {
    this.brandImage = brandImage;
  }

  public Double getPrice() {
    return price;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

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
  public String getBrandID() {
    return brandID;
  }

  public void setBrandID(String brandID) {
    this.brandID = brandID;
  }

  @ApiModelProperty(value = "")
  public String getModelID() {
    return modelID;
  }

  public void setModelID(String modelID) {
    this.modelID = modelID;
  }

  @ApiModelProperty(value = "")
  public Integer getModelYear() {
    return modelYear;
  }

  public void setModelYear(Integer modelYear) {
    this.modelYear = modelYear;
  }

  @ApiModelProperty(value = "")
  public String getTrimID() {
    return trimID;
  }

  public void setTrimID(String trimID) {
    this.trimID = trimID;
  }


  /**
   * Requires the exact same runtime class, then compares only id, title, brandID, modelID,
   * modelYear and trimID, each null-safe through Objects.equals; price and brandImage are ignored.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LightCarData lightCarData = (LightCarData) o;
    return Objects.equals(this.id, lightCarData.id) &&
        Objects.equals(this.title, lightCarData.title) &&
        Objects.equals(this.brandID, lightCarData.brandID) &&
        Objects.equals(this.modelID, lightCarData.modelID) &&
        Objects.equals(this.modelYear, lightCarData.modelYear) &&
        Objects.equals(this.trimID, lightCarData.trimID);
  }

  @Override
  public int hashCode() {
    // Covers the same six fields as equals, so equal objects hash alike. With id "a", the first
    // step gives 31*17+97 = 624; each later field then multiplies by 31 and adds its own hash,
    // with null adding 0.
    int result = 17;
    result = 31 * result + Objects.hashCode(id);
    result = 31 * result + Objects.hashCode(title);
    result = 31 * result + Objects.hashCode(brandID);
    result = 31 * result + Objects.hashCode(modelID);
    result = 31 * result + Objects.hashCode(modelYear);
    result = 31 * result + Objects.hashCode(trimID);
    return result;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LightCarData {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  brandID: ").append(brandID).append("\n");
    sb.append("  modelID: ").append(modelID).append("\n");
    sb.append("  modelYear: ").append(modelYear).append("\n");
    sb.append("  trimID: ").append(trimID).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
