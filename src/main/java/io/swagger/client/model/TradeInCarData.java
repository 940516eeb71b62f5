/*
 * Describes a car offered in trade: brand, model and condition as nested records, plus a boxed
 * Integer model year and a boxed Double mileage, mapped to JSON by Gson through the
 * @SerializedName keys. OfferRequestData embeds it, so its equals and hashCode feed into the
 * request's. All five values may be null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class TradeInCarData {
  @SerializedName("brand")
  private CarMakeData brand = null;

  @SerializedName("model")
  private CarModelData model = null;

  /**
   * Stored as given; no range is enforced on the year.
   */
  @SerializedName("modelYear")
  private Integer modelYear = null;

  /**
   * Double equality is exact, so 12000.0 and 12000.000001 are different mileages, and 0.0 differs
   * from -0.0.
   */
  @SerializedName("mileage")
  private Double mileage = null;

  @SerializedName("carCondition")
  private CarConditionData carCondition = null;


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
  public Integer getModelYear() {
    return modelYear;
  }

  public void setModelYear(Integer modelYear) {
    this.modelYear = modelYear;
  }

  @ApiModelProperty(value = "")
  public Double getMileage() {
    return mileage;
  }

  public void setMileage(Double mileage) {
    this.mileage = mileage;
  }

  @ApiModelProperty(value = "")
  public CarConditionData getCarCondition() {
    return carCondition;
  }

  public void setCarCondition(CarConditionData carCondition) {
    this.carCondition = carCondition;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TradeInCarData tradeInCarData = (TradeInCarData) o;
    return (this.brand == null ? tradeInCarData.brand == null : this.brand.equals(tradeInCarData.brand)) &&
        (this.model == null ? tradeInCarData.model == null : this.model.equals(tradeInCarData.model)) &&
        (this.modelYear == null ? tradeInCarData.modelYear == null : this.modelYear.equals(tradeInCarData.modelYear)) &&
        (this.mileage == null ? tradeInCarData.mileage == null : this.mileage.equals(tradeInCarData.mileage)) &&
        (this.carCondition == null ? tradeInCarData.carCondition == null : this.carCondition.equals(tradeInCarData.carCondition));
  }

  @Override
  public int hashCode() {
    // With all five fields null this gives 17 × 31^5 = 486695567, which still fits in an int.
    // Non-null fields add their hashes, and the sum may then wrap.
    int result = 17;
    result = 31 * result + (this.brand == null ? 0 : this.brand.hashCode());
    result = 31 * result + (this.model == null ? 0 : this.model.hashCode());
    result = 31 * result + (this.modelYear == null ? 0 : this.modelYear.hashCode());
    result = 31 * result + (this.mileage == null ? 0 : this.mileage.hashCode());
    result = 31 * result + (this.carCondition == null ? 0 : this.carCondition.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // The nested brand, model and condition print through their own toString.
    StringBuilder sb = new StringBuilder();
    sb.append("class TradeInCarData {\n");
    sb.append("  brand: ").append(brand).append("\n");
    sb.append("  model: ").append(model).append("\n");
    sb.append("  modelYear: ").append(modelYear).append("\n");
    sb.append("  mileage: ").append(mileage).append("\n");
    sb.append("  carCondition: ").append(carCondition).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
