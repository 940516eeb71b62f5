/*
 * Holds one deal record as a plain mutable bean that Gson reads from and writes to JSON, binding
 * each field to the key in its @SerializedName annotation. Every field starts as null, so a key
 * missing from the payload leaves that field null, and callers must check before unboxing price,
 * doanPaymentValue or isPublished. The getters and setters read and replace references directly
 * with no checks. equals, hashCode and toString all work from the stored values and treat null as
 * a value of its own.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * RaldezaDealData
 */
@ApiModel(description = "")
public class RaldezaDealData {
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * A null list and an empty list are different states here: equals matches null only against
   * null, so [] never equals a missing list.
   */
  @SerializedName("offers")
  private List<DealOfferDetailData> offers = null;

  @SerializedName("dealVins")
  private List<DealItemData> dealVins = null;

  /**
   * Date values are stored and compared as given; equals uses Date.equals, so two dates match only
   * when their millisecond values are the same.
   */
  @SerializedName("creationDate")
  private Date creationDate = null;

  @SerializedName("updateDate")
  private Date updateDate = null;

  /**
   * Boxed so that an absent value (null) stays distinct from false; using it in a boolean context
   * while null throws NullPointerException.
   */
  @SerializedName("isPublished")
  private Boolean isPublished = null;

  @SerializedName("startPublishDate")
  private Date startPublishDate = null;

  @SerializedName("endPublishDate")
  private Date endPublishDate = null;

  @SerializedName("car")
  private LightCarData car = null;

  /**
   * Boxed Double, so equals treats NaN as equal to NaN and 0.0 as different from -0.0, unlike a
   * primitive == comparison.
   */
  @SerializedName("price")
  private Double price = null;

  /**
   * Follows the same null and Double.equals rules as price.
   */
  @SerializedName("doanPaymentValue")
  private Double doanPaymentValue = null;

  
  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }
  /**
   * Stores the argument without any check, so null is accepted and later read back as null.
   */
  public void setId(String id) {
    this.id = id;
  }

  public List<DealItemData> getDealVins() {
    return dealVins;
  }

  /**
   * Keeps the caller's list reference, so changes the caller later makes to that list show through
   * getDealVins.
   */
  public void setDealVins(List<DealItemData> dealVins) {
    this.dealVins = dealVins;
  }
  
  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  
  @ApiModelProperty(value = "")
  public List<DealOfferDetailData> getOffers() {
    return offers;
  }
  /**
   * Keeps the given list reference in the same way; a null argument resets the field to its
   * initial state.
   */
  public void setOffers(List<DealOfferDetailData> offers) {
    this.offers = offers;
  }

  
  @ApiModelProperty(value = "")
  public Date getCreationDate() {
    return creationDate;
  }
  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  
  @ApiModelProperty(value = "")
  public Date getUpdateDate() {
    return updateDate;
  }
  public void setUpdateDate(Date updateDate) {
    this.updateDate = updateDate;
  }

  
  @ApiModelProperty(value = "")
  public Boolean getIsPublished() {
    return isPublished;
  }
  public void setIsPublished(Boolean isPublished) {
    this.isPublished = isPublished;
  }

  
  @ApiModelProperty(value = "")
  public Date getStartPublishDate() {
    return startPublishDate;
  }
  public void setStartPublishDate(Date startPublishDate) {
    this.startPublishDate = startPublishDate;
  }

  
  @ApiModelProperty(value = "")
  public Date getEndPublishDate() {
    return endPublishDate;
  }
  public void setEndPublishDate(Date endPublishDate) {
    this.endPublishDate = endPublishDate;
  }

  
  @ApiModelProperty(value = "")
  public LightCarData getCar() {
    return car;
  }
  /**
   * Stores the nested object as given, so equals and hashCode for this deal depend on
   * LightCarData's own equals and hashCode.
   */
  public void setCar(LightCarData car) {
    this.car = car;
  }

  
  @ApiModelProperty(value = "")
  public Double getPrice() {
    return price;
  }
  public void setPrice(Double price) {
    this.price = price;
  }

  
  @ApiModelProperty(value = "")
  public Double getDoanPaymentValue() {
    return doanPaymentValue;
  }
  public void setDoanPaymentValue(Double doanPaymentValue) {
    this.doanPaymentValue = doanPaymentValue;
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    // The identity check returns early before any field is compared.
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
    // RaldezaDealData, and the reverse holds too.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RaldezaDealData raldezaDealData = (RaldezaDealData) o;
    // Each term matches when both sides are null or when equals on the non-null side returns true.
    // If one side is null and the other is not, the term fails, and && stops at the first failing
    // field.
    return (this.id == null ? raldezaDealData.id == null : this.id.equals(raldezaDealData.id)) &&
        (this.name == null ? raldezaDealData.name == null : this.name.equals(raldezaDealData.name)) &&
        (this.offers == null ? raldezaDealData.offers == null : this.offers.equals(raldezaDealData.offers)) &&
        (this.creationDate == null ? raldezaDealData.creationDate == null : this.creationDate.equals(raldezaDealData.creationDate)) &&
        (this.updateDate == null ? raldezaDealData.updateDate == null : this.updateDate.equals(raldezaDealData.updateDate)) &&
        (this.isPublished == null ? raldezaDealData.isPublished == null : this.isPublished.equals(raldezaDealData.isPublished)) &&
        (this.startPublishDate == null ? raldezaDealData.startPublishDate == null : this.startPublishDate.equals(raldezaDealData.startPublishDate)) &&
        (this.endPublishDate == null ? raldezaDealData.endPublishDate == null : this.endPublishDate.equals(raldezaDealData.endPublishDate)) &&
        (this.car == null ? raldezaDealData.car == null : this.car.equals(raldezaDealData.car)) &&
        (this.price == null ? raldezaDealData.price == null : this.price.equals(raldezaDealData.price)) &&
        (this.doanPaymentValue == null ? raldezaDealData.doanPaymentValue == null : this.doanPaymentValue.equals(raldezaDealData.doanPaymentValue));
  }

  @Override
  public int hashCode() {
    // Starts at 17, then for each field computes result = 31 * result + field hash, with null
    // adding 0. With every field null, the result is 17·31^11 wrapped to int. Objects that equals
    // treats as equal get the same hash only if this method and equals read the same fields.
    int result = 17;
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
    result = 31 * result + (this.offers == null ? 0 : this.offers.hashCode());
    result = 31 * result + (this.creationDate == null ? 0 : this.creationDate.hashCode());
    result = 31 * result + (this.updateDate == null ? 0 : this.updateDate.hashCode());
    result = 31 * result + (this.isPublished == null ? 0 : this.isPublished.hashCode());
    result = 31 * result + (this.startPublishDate == null ? 0 : this.startPublishDate.hashCode());
    result = 31 * result + (this.endPublishDate == null ? 0 : this.endPublishDate.hashCode());
    result = 31 * result + (this.car == null ? 0 : this.car.hashCode());
    result = 31 * result + (this.price == null ? 0 : this.price.hashCode());
    result = 31 * result + (this.doanPaymentValue == null ? 0 : this.doanPaymentValue.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Null fields print as the text "null", nested objects use their own toString, and each line
    // ends with a newline, including the closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class RaldezaDealData {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  offers: ").append(offers).append("\n");
    sb.append("  creationDate: ").append(creationDate).append("\n");
    sb.append("  updateDate: ").append(updateDate).append("\n");
    sb.append("  isPublished: ").append(isPublished).append("\n");
    sb.append("  startPublishDate: ").append(startPublishDate).append("\n");
    sb.append("  endPublishDate: ").append(endPublishDate).append("\n");
    sb.append("  car: ").append(car).append("\n");
    sb.append("  price: ").append(price).append("\n");
    sb.append("  doanPaymentValue: ").append(doanPaymentValue).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  
}
