/*
 * Holds one car-for-sale record as a plain mutable bean that Gson reads from and writes to JSON.
 * Each field's JSON key comes from its @SerializedName annotation, not from the Java field name.
 * Every field starts null and has a getter and setter that store and return the reference as
 * given, with no checks or copies. equals, hashCode and toString each walk the same thirty-eight
 * fields in the same order, so adding, removing or renaming a field means updating all three along
 * with its accessor pair.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@ApiModel(description = "")

public class CarForSaleData   {
  
  /**
   * The class has only the implicit no-argument constructor, so every field starts null. A key
   * missing from the JSON therefore stays null, and callers must null-check before dereferencing
   * or unboxing any field.
   */
  @SerializedName("id")
  private String id = null;

  /**
   * The three map fields hold string-to-string entries, so the JSON object under each of these
   * keys must have string values for Gson to read it into this type.
   */
  @SerializedName("title")
  private Map<String, String> title = null;

  @SerializedName("description")
  private Map<String, String> description = null;

  @SerializedName("offerDetails")
  private Map<String, String> offerDetails = null;

  /**
   * This is a boxed Integer, so an absent order is null, and auto-unboxing it into an int throws
   * NullPointerException; the same holds for every Integer, Double and Boolean field below.
   */
  @SerializedName("order")
  private Integer order = null;

  @SerializedName("reviewsValue")
  private Double reviewsValue = null;

  @SerializedName("reviewersCount")
  private Double reviewersCount = null;

  /**
   * Date fields are parsed and written in whatever date format the Gson instance is configured
   * with; this class sets no format of its own.
   */
  @SerializedName("creationDate")
  private Date creationDate = null;

  @SerializedName("updateDate")
  private Date updateDate = null;

  @SerializedName("model")
  private CarModelData model = null;

  @SerializedName("make")
  private CarMakeData make = null;

  @SerializedName("trim")
  private String trim = null;

  /**
   * The JSON key holds an accented é, written as a Unicode escape, while the Java field and its
   * accessors drop that letter. Only this annotation ties the two together, so changing either
   * spelling breaks the mapping.
   */
  @SerializedName("technicalSp\u00e9cifications")
  private TechnicalSpcificationsData technicalSpcifications = null;

  @SerializedName("modelYear")
  private Integer modelYear = null;

  @SerializedName("dealer")
  private DealerData dealer = null;

  /**
   * Lists are kept as the exact instance that was assigned or parsed, so edits made through
   * getShowroom or getMedia change this object directly.
   */
  @SerializedName("showroom")
  private List<String> showroom = null;

  @SerializedName("color")
  private String color = null;

  @SerializedName("nbrLikes")
  private Integer nbrLikes = null;

  @SerializedName("nbrViews")
  private Integer nbrViews = null;

  @SerializedName("isNew")
  private Boolean isNew = null;

  @SerializedName("isInInsure")
  private Boolean isInInsure = null;

  @SerializedName("price")
  private Double price = null;

  @SerializedName("sellingPrice")
  private Double sellingPrice = null;

  @SerializedName("previousUsers")
  private Integer previousUsers = null;

  @SerializedName("availableForTest")
  private Boolean availableForTest = null;

  @SerializedName("isForDemand")
  private Boolean isForDemand = null;

  @SerializedName("usedKM")
  private Double usedKM = null;

  @SerializedName("startPublish")
  private Date startPublish = null;

  @SerializedName("endPublish")
  private Date endPublish = null;

  /**
   * No code here checks that sickOnTopStart comes before sickOnTopEnd, or that either is set only
   * when sickOnTop is true; the same goes for startPublish and endPublish.
   */
  @SerializedName("sickOnTop")
  private Boolean sickOnTop = null;

  @SerializedName("sickOnTopStart")
  private Date sickOnTopStart = null;

  @SerializedName("sickOnTopEnd")
  private Date sickOnTopEnd = null;

  @SerializedName("mainImage")
  private String mainImage = null;

  @SerializedName("media")
  private List<MediaData> media = null;

  @SerializedName("user")
  private LightUserData user = null;

  /**
   * Contact strings are stored exactly as given, with no format check.
   */
  @SerializedName("ownerPhone")
  private String ownerPhone = null;

  @SerializedName("ownerMail")
  private String ownerMail = null;

  @SerializedName("carForSaleCategory")
  private CarForSaleCategoryData carForSaleCategory = null;

  
  /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(value = "")
  public String getId() {
    // Returns the stored reference, which is null until it is set or parsed.
    return id;
  }

  /**
   * Accepts null, which clears the field; no other validation is applied.
   */
  public void setId(String id) {
    this.id = id;
  }

  
  /**
   * Get title
   * @return title
  **/
  @ApiModelProperty(value = "")
  public Map<String, String> getTitle() {
    // Returns the live map, not a copy. Mutating it changes this object's equals and hashCode
    // results, so don't mutate an instance while it sits in a hash-based collection.
    return title;
  }

  /**
   * Keeps the caller's map instance, so any later change the caller makes to that map shows
   * through this object.
   */
  public void setTitle(Map<String, String> title) {
    this.title = title;
  }

  
  /**
   * Get description
   * @return description
  **/
  @ApiModelProperty(value = "")
  public Map<String, String> getDescription() {
    return description;
  }

  public void setDescription(Map<String, String> description) {
    this.description = description;
  }

  
  /**
   * Get offerDetails
   * @return offerDetails
  **/
  @ApiModelProperty(value = "")
  public Map<String, String> getOfferDetails() {
    return offerDetails;
  }

  public void setOfferDetails(Map<String, String> offerDetails) {
    this.offerDetails = offerDetails;
  }

  
  /**
   * Get order
   * @return order
  **/
  @ApiModelProperty(value = "")
  public Integer getOrder() {
    return order;
  }

  public void setOrder(Integer order) {
    this.order = order;
  }

  
  /**
   * Get reviewsValue
   * @return reviewsValue
  **/
  @ApiModelProperty(value = "")
  public Double getReviewsValue() {
    return reviewsValue;
  }

  public void setReviewsValue(Double reviewsValue) {
    this.reviewsValue = reviewsValue;
  }

  
  /**
   * Get reviewersCount
   * @return reviewersCount
  **/
  @ApiModelProperty(value = "")
  public Double getReviewersCount() {
    return reviewersCount;
  }

  public void setReviewersCount(Double reviewersCount) {
    this.reviewersCount = reviewersCount;
  }

  
  /**
   * Get creationDate
   * @return creationDate
  **/
  @ApiModelProperty(value = "")
  public Date getCreationDate() {
    // Date is mutable and is returned as is, so calling setTime on the result changes the stored
    // creation date.
    return creationDate;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  
  /**
   * Get updateDate
   * @return updateDate
  **/
  @ApiModelProperty(value = "")
  public Date getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(Date updateDate) {
    this.updateDate = updateDate;
  }

  
  /**
   * Get model
   * @return model
  **/
  @ApiModelProperty(value = "")
  public CarModelData getModel() {
    // The nested object is returned directly; comparing two records compares this field through
    // CarModelData's own equals.
    return model;
  }

  public void setModel(CarModelData model) {
    this.model = model;
  }

  
  /**
   * Get make
   * @return make
  **/
  @ApiModelProperty(value = "")
  public CarMakeData getMake() {
    return make;
  }

  public void setMake(CarMakeData make) {
    this.make = make;
  }

  
  /**
   * Get trim
   * @return trim
  **/
  @ApiModelProperty(value = "")
  public String getTrim() {
    return trim;
  }

  public void setTrim(String trim) {
    this.trim = trim;
  }

  
  /**
   * Get technicalSpcifications
   * @return technicalSpcifications
  **/
  @ApiModelProperty(value = "")
  public TechnicalSpcificationsData getTechnicalSpcifications() {
    return technicalSpcifications;
  }

  public void setTechnicalSpcifications(TechnicalSpcificationsData technicalSpcifications) {
    this.technicalSpcifications = technicalSpcifications;
  }

  
  /**
   * Get modelYear
   * @return modelYear
  **/
  @ApiModelProperty(value = "")
  public Integer getModelYear() {
    return modelYear;
  }

  public void setModelYear(Integer modelYear) {
    this.modelYear = modelYear;
  }

  
  /**
   * Get dealer
   * @return dealer
  **/
  @ApiModelProperty(value = "")
  public DealerData getDealer() {
    return dealer;
  }

  public void setDealer(DealerData dealer) {
    this.dealer = dealer;
  }

  
  /**
   * Get showroom
   * @return showroom
  **/
  @ApiModelProperty(value = "")
  public List<String> getShowroom() {
    // Returns null rather than an empty list when the key was absent, so check for null before
    // iterating.
    return showroom;
  }

  public void setShowroom(List<String> showroom) {
    this.showroom = showroom;
  }

  
  /**
   * Get color
   * @return color
  **/
  @ApiModelProperty(value = "")
  public String getColor() {
    return color;
  }

  public void setColor(String color) {
    this.color = color;
  }

  
  /**
   * Get nbrLikes
   * @return nbrLikes
  **/
  @ApiModelProperty(value = "")
  public Integer getNbrLikes() {
    return nbrLikes;
  }

  public void setNbrLikes(Integer nbrLikes) {
    this.nbrLikes = nbrLikes;
  }

  
  /**
   * Get nbrViews
   * @return nbrViews
  **/
  @ApiModelProperty(value = "")
  public Integer getNbrViews() {
    return nbrViews;
  }

  public void setNbrViews(Integer nbrViews) {
    this.nbrViews = nbrViews;
  }

  
  /**
   * Get isNew
   * @return isNew
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsNew() {
    return isNew;
  }

  public void setIsNew(Boolean isNew) {
    this.isNew = isNew;
  }

  
  /**
   * Get isInInsure
   * @return isInInsure
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsInInsure() {
    return isInInsure;
  }

  public void setIsInInsure(Boolean isInInsure) {
    this.isInInsure = isInInsure;
  }

  
  /**
   * Get price
   * @return price
  **/
  @ApiModelProperty(value = "")
  public Double getPrice() {
    return price;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  
  /**
   * Get sellingPrice
   * @return sellingPrice
  **/
  @ApiModelProperty(value = "")
  public Double getSellingPrice() {
    return sellingPrice;
  }

  public void setSellingPrice(Double sellingPrice) {
    this.sellingPrice = sellingPrice;
  }

  
  /**
   * Get previousUsers
   * @return previousUsers
  **/
  @ApiModelProperty(value = "")
  public Integer getPreviousUsers() {
    return previousUsers;
  }

  public void setPreviousUsers(Integer previousUsers) {
    this.previousUsers = previousUsers;
  }

  
  /**
   * Get availableForTest
   * @return availableForTest
  **/
  @ApiModelProperty(value = "")
  public Boolean getAvailableForTest() {
    return availableForTest;
  }

  public void setAvailableForTest(Boolean availableForTest) {
    this.availableForTest = availableForTest;
  }

  
  /**
   * Get isForDemand
   * @return isForDemand
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsForDemand() {
    return isForDemand;
  }

  public void setIsForDemand(Boolean isForDemand) {
    this.isForDemand = isForDemand;
  }

  
  /**
   * Get usedKM
   * @return usedKM
  **/
  @ApiModelProperty(value = "")
  public Double getUsedKM() {
    return usedKM;
  }

  public void setUsedKM(Double usedKM) {
    this.usedKM = usedKM;
  }

  
  /**
   * Get startPublish
   * @return startPublish
  **/
  @ApiModelProperty(value = "")
  public Date getStartPublish() {
    return startPublish;
  }

  public void setStartPublish(Date startPublish) {
    this.startPublish = startPublish;
  }

  
  /**
   * Get endPublish
   * @return endPublish
  **/
  @ApiModelProperty(value = "")
  public Date getEndPublish() {
    return endPublish;
  }

  public void setEndPublish(Date endPublish) {
    this.endPublish = endPublish;
  }

  
  /**
   * Get sickOnTop
   * @return sickOnTop
  **/
  @ApiModelProperty(value = "")
  public Boolean getSickOnTop() {
    return sickOnTop;
  }

  public void setSickOnTop(Boolean sickOnTop) {
    this.sickOnTop = sickOnTop;
  }

  
  /**
   * Get sickOnTopStart
   * @return sickOnTopStart
  **/
  @ApiModelProperty(value = "")
  public Date getSickOnTopStart() {
    return sickOnTopStart;
  }

  public void setSickOnTopStart(Date sickOnTopStart) {
    this.sickOnTopStart = sickOnTopStart;
  }

  
  /**
   * Get sickOnTopEnd
   * @return sickOnTopEnd
  **/
  @ApiModelProperty(value = "")
  public Date getSickOnTopEnd() {
    return sickOnTopEnd;
  }

  public void setSickOnTopEnd(Date sickOnTopEnd) {
    this.sickOnTopEnd = sickOnTopEnd;
  }

  
  /**
   * Get mainImage
   * @return mainImage
  **/
  @ApiModelProperty(value = "")
  public String getMainImage() {
    return mainImage;
  }

  public void setMainImage(String mainImage) {
    this.mainImage = mainImage;
  }

  
  /**
   * Get media
   * @return media
  **/
  @ApiModelProperty(value = "")
  public List<MediaData> getMedia() {
    // Like showroom, this is null when no media was supplied; an empty JSON array instead yields
    // an empty list.
    return media;
  }

  public void setMedia(List<MediaData> media) {
    this.media = media;
  }

  
  /**
   * Get user
   * @return user
  **/
  @ApiModelProperty(value = "")
  public LightUserData getUser() {
    return user;
  }

  public void setUser(LightUserData user) {
    this.user = user;
  }

  
  /**
   * Get ownerPhone
   * @return ownerPhone
  **/
  @ApiModelProperty(value = "")
  public String getOwnerPhone() {
    return ownerPhone;
  }

  public void setOwnerPhone(String ownerPhone) {
    this.ownerPhone = ownerPhone;
  }

  
  /**
   * Get ownerMail
   * @return ownerMail
  **/
  @ApiModelProperty(value = "")
  public String getOwnerMail() {
    return ownerMail;
  }

  public void setOwnerMail(String ownerMail) {
    this.ownerMail = ownerMail;
  }

  
  /**
   * Get carForSaleCategory
   * @return carForSaleCategory
  **/
  @ApiModelProperty(value = "")
  public CarForSaleCategoryData getCarForSaleCategory() {
    return carForSaleCategory;
  }

  /**
   * The last field in the class. A field added after it must also be added to the equals chain,
   * the hashCode array and toString.
   */
  public void setCarForSaleCategory(CarForSaleCategoryData carForSaleCategory) {
    this.carForSaleCategory = carForSaleCategory;
  }

  /**
   * Value equality across all thirty-eight fields, kept in step with hashCode so that equal
   * records hash alike.
   */
  @Override
  public boolean equals(Object o) {
    // The identity shortcut skips the field-by-field comparison when both references are the same
    // object.
    if (this == o) {
      return true;
    }
    // Using getClass instead of instanceof means a subclass instance never equals a plain
    // CarForSaleData. This keeps equals symmetric, and a null argument returns false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail here, because the class check above has already passed.
    CarForSaleData carForSaleData = (CarForSaleData) o;
    // Objects.equals treats two nulls as equal and null versus non-null as unequal. The && chain
    // stops at the first field that differs. Maps and lists compare by content, Date by
    // millisecond value, and Double through Double.equals, where NaN matches NaN but 0.0 and -0.0
    // differ.
    return Objects.equals(this.id, carForSaleData.id) &&
        Objects.equals(this.title, carForSaleData.title) &&
        Objects.equals(this.description, carForSaleData.description) &&
        Objects.equals(this.offerDetails, carForSaleData.offerDetails) &&
        Objects.equals(this.order, carForSaleData.order) &&
        Objects.equals(this.reviewsValue, carForSaleData.reviewsValue) &&
        Objects.equals(this.reviewersCount, carForSaleData.reviewersCount) &&
        Objects.equals(this.creationDate, carForSaleData.creationDate) &&
        Objects.equals(this.updateDate, carForSaleData.updateDate) &&
        Objects.equals(this.model, carForSaleData.model) &&
        Objects.equals(this.make, carForSaleData.make) &&
        Objects.equals(this.trim, carForSaleData.trim) &&
        Objects.equals(this.technicalSpcifications, carForSaleData.technicalSpcifications) &&
        Objects.equals(this.modelYear, carForSaleData.modelYear) &&
        Objects.equals(this.dealer, carForSaleData.dealer) &&
        Objects.equals(this.showroom, carForSaleData.showroom) &&
        Objects.equals(this.color, carForSaleData.color) &&
        Objects.equals(this.nbrLikes, carForSaleData.nbrLikes) &&
        Objects.equals(this.nbrViews, carForSaleData.nbrViews) &&
        Objects.equals(this.isNew, carForSaleData.isNew) &&
        Objects.equals(this.isInInsure, carForSaleData.isInInsure) &&
        Objects.equals(this.price, carForSaleData.price) &&
        Objects.equals(this.sellingPrice, carForSaleData.sellingPrice) &&
        Objects.equals(this.previousUsers, carForSaleData.previousUsers) &&
        Objects.equals(this.availableForTest, carForSaleData.availableForTest) &&
        Objects.equals(this.isForDemand, carForSaleData.isForDemand) &&
        Objects.equals(this.usedKM, carForSaleData.usedKM) &&
        Objects.equals(this.startPublish, carForSaleData.startPublish) &&
        Objects.equals(this.endPublish, carForSaleData.endPublish) &&
        Objects.equals(this.sickOnTop, carForSaleData.sickOnTop) &&
        Objects.equals(this.sickOnTopStart, carForSaleData.sickOnTopStart) &&
        Objects.equals(this.sickOnTopEnd, carForSaleData.sickOnTopEnd) &&
        Objects.equals(this.mainImage, carForSaleData.mainImage) &&
        Objects.equals(this.media, carForSaleData.media) &&
        Objects.equals(this.user, carForSaleData.user) &&
        Objects.equals(this.ownerPhone, carForSaleData.ownerPhone) &&
        Objects.equals(this.ownerMail, carForSaleData.ownerMail) &&
        Objects.equals(this.carForSaleCategory, carForSaleData.carForSaleCategory);
  }

  /**
   * Any two records that equals accepts produce the same value here, because both methods cover
   * the same fields and each field's hashCode agrees with its equals.
   */
  @Override
  public int hashCode() {
    // Seed 17, multiplier 31, null fields count as 0
    int result = 17;
    // A fresh array is built on each call, listing the fields in the same order as equals.
    // Reordering them changes every hash value, though equality stays correct.
    for (Object field : new Object[] {id, title, description, offerDetails, order, reviewsValue, reviewersCount, creationDate, updateDate, model, make, trim, technicalSpcifications, modelYear, dealer, showroom, color, nbrLikes, nbrViews, isNew, isInInsure, price, sellingPrice, previousUsers, availableForTest, isForDemand, usedKM, startPublish, endPublish, sickOnTop, sickOnTopStart, sickOnTopEnd, mainImage, media, user, ownerPhone, ownerMail, carForSaleCategory}) {
      // For example, if id is "a" (hash 97), the first step gives 31 * 17 + 97 = 624; if id is
      // null, it gives 527, and a following null title gives 16337. After enough fields the int
      // multiplication overflows and wraps silently.
      result = 31 * result + (field == null ? 0 : field.hashCode());
    }
    // Because of that wraparound, the result can be negative or zero; hash-based collections
    // accept any int.
    return result;
  }


  /**
   * Builds a multi-line dump with one "name: value" line per field, in declaration order, for
   * logging and debugging.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The header line names the class literally, so a subclass still prints "CarForSaleData" here.
    sb.append("class CarForSaleData {\n");
    
    // StringBuilder.append(Object) goes through String.valueOf, so a null field prints as the text
    // null instead of throwing.
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  description: ").append(description).append("\n");
    sb.append("  offerDetails: ").append(offerDetails).append("\n");
    sb.append("  order: ").append(order).append("\n");
    sb.append("  reviewsValue: ").append(reviewsValue).append("\n");
    sb.append("  reviewersCount: ").append(reviewersCount).append("\n");
    sb.append("  creationDate: ").append(creationDate).append("\n");
    sb.append("  updateDate: ").append(updateDate).append("\n");
    // Nested model objects print through their own toString, which may itself span several lines
    // inside this output.
    sb.append("  model: ").append(model).append("\n");
    sb.append("  make: ").append(make).append("\n");
    sb.append("  trim: ").append(trim).append("\n");
    sb.append("  technicalSpcifications: ").append(technicalSpcifications).append("\n");
    sb.append("  modelYear: ").append(modelYear).append("\n");
    sb.append("  dealer: ").append(dealer).append("\n");
    // Lists and maps print through their own toString, usually in the form [a, b] or {k=v} for the
    // standard collection types.
    sb.append("  showroom: ").append(showroom).append("\n");
    sb.append("  color: ").append(color).append("\n");
    sb.append("  nbrLikes: ").append(nbrLikes).append("\n");
    sb.append("  nbrViews: ").append(nbrViews).append("\n");
    sb.append("  isNew: ").append(isNew).append("\n");
    sb.append("  isInInsure: ").append(isInInsure).append("\n");
    sb.append("  price: ").append(price).append("\n");
    sb.append("  sellingPrice: ").append(sellingPrice).append("\n");
    sb.append("  previousUsers: ").append(previousUsers).append("\n");
    sb.append("  availableForTest: ").append(availableForTest).append("\n");
    sb.append("  isForDemand: ").append(isForDemand).append("\n");
    sb.append("  usedKM: ").append(usedKM).append("\n");
    sb.append("  startPublish: ").append(startPublish).append("\n");
    sb.append("  endPublish: ").append(endPublish).append("\n");
    sb.append("  sickOnTop: ").append(sickOnTop).append("\n");
    sb.append("  sickOnTopStart: ").append(sickOnTopStart).append("\n");
    sb.append("  sickOnTopEnd: ").append(sickOnTopEnd).append("\n");
    sb.append("  mainImage: ").append(mainImage).append("\n");
    sb.append("  media: ").append(media).append("\n");
    sb.append("  user: ").append(user).append("\n");
    sb.append("  ownerPhone: ").append(ownerPhone).append("\n");
    // The contact fields are written out verbatim, so anything that logs this string includes
    // them.
    sb.append("  ownerMail: ").append(ownerMail).append("\n");
    sb.append("  carForSaleCategory: ").append(carForSaleCategory).append("\n");
    // The closing brace is followed by a newline, so the whole string ends with a line break.
    sb.append("}\n");
    return sb.toString();
  }
}
