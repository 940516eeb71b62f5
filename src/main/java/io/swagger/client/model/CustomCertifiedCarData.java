/*
 * Holds one car listing as a plain data object for Gson: each field's @SerializedName key is the
 * JSON property Gson reads into or writes from that field. The getters and setters only return or
 * store references, with no checks and no copying. Nested parts such as model, make, dealer,
 * addresses, phones and media are other model types held by reference. equals, hashCode and
 * toString walk the same 36 fields in the same order, and all three leave out
 * newtechnicalSpecificationsData and ribbonImage. No call order is needed: every field starts null
 * and stays null until a setter or Gson fills it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * CustomCertifiedCarData
 */
@ApiModel(description = "")
public class CustomCertifiedCarData {
  /**
   * First field compared in equals and the first folded into hashCode, so it starts the hash
   * chain.
   */
  @SerializedName("id")
  private String id = null;

  /**
   * Held by reference and compared with Map.equals, so two maps with the same entries match
   * whatever order they were filled in.
   */
  @SerializedName("title")
  private Map<String, String> title = null;

  @SerializedName("description")
  private Map<String, String> description = null;

  /**
   * List.equals compares element by element, so the same offers in a different order make two
   * records unequal.
   */
  @SerializedName("offerDetails")
  private List<CustomOfferDetailsData> offerDetails = null;

  /**
   * Boxed Integer, so a value absent from the JSON stays null instead of becoming 0. equals and
   * hashCode treat null as its own value.
   */
  @SerializedName("order")
  private Integer order = null;

  /**
   * Doubles compare through Double.equals, so two NaN values are equal here while 0.0 and -0.0 are
   * not.
   */
  @SerializedName("reviewsValue")
  private Double reviewsValue = null;

  @SerializedName("reviewersCount")
  private Double reviewersCount = null;

  /**
   * Dates compare through Date.equals, which checks the millisecond value. The Date object is
   * mutable and shared with whoever set it.
   */
  @SerializedName("creationDate")
  private Date creationDate = null;

  @SerializedName("updateDate")
  private Date updateDate = null;

  @SerializedName("model")
  private CarModelData model = null;

  @SerializedName("make")
  private CarMakeData make = null;

  /**
   * The JSON key contains an accented é, unlike the Java field name. Gson fills this field only
   * when the incoming property uses that exact spelling.
   */
  @SerializedName("technicalSpécifications")
  private TechnicalSpcificationsData technicalSpcifications = null;

    /**
     * This accessor pair sits above its field. Gson reads and writes the field itself, so where
     * the accessors are placed has no effect on serialization.
     */
    public NewTechnicalSpcificationsData getNewtechnicalSpecificationsData() {
        return newtechnicalSpecificationsData;
    }

    public void setNewtechnicalSpecificationsData(NewTechnicalSpcificationsData newtechnicalSpecificationsData) {
        this.newtechnicalSpecificationsData = newtechnicalSpecificationsData;
    }

    /**
     * Gson serializes this field like the others, but it is not part of equals, hashCode or
     * toString. Two records that differ only here compare equal, hash the same and print the same.
     */
    @SerializedName("newtechnicalSpecificationsData")
    private NewTechnicalSpcificationsData newtechnicalSpecificationsData = null;

  @SerializedName("modelYear")
  private Integer modelYear = null;

  /**
   * Compared with DealerData's own equals and printed with its own toString, so this record's
   * equality depends on that class.
   */
  @SerializedName("dealer")
  private DealerData dealer = null;

  /**
   * Order matters in equality, as with the other lists.
   */
  @SerializedName("showroom")
  private List<String> showroom = null;

  @SerializedName("category")
  private CarForSaleCategoryData category = null;

  @SerializedName("color")
  private String color = null;

  @SerializedName("nbrLikes")
  private Integer nbrLikes = null;

  @SerializedName("nbrViews")
  private Integer nbrViews = null;

  /**
   * A Boolean rather than a boolean, so it has three states: true, false and null. The getter is
   * named getIsNew because the field name already begins with "is".
   */
  @SerializedName("isNew")
  private Boolean isNew = null;

  @SerializedName("isApproved")
  private Boolean isApproved = null;

  @SerializedName("isInInsure")
  private Boolean isInInsure = null;

  /**
   * price and sellingPrice are independent Doubles, and this class enforces no relation between
   * them.
   */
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

  @SerializedName("mainImage")
  private String mainImage = null;

  /**
   * Like newtechnicalSpecificationsData, this field is serialized but excluded from equals,
   * hashCode and toString.
   */
  @SerializedName("ribbonImage")
  private String ribbonImage = null;

  /**
   * This accessor pair sits next to its field instead of with the others. Its behavior is the
   * same: it returns or stores the reference only.
   */
  public String getRibbonImage() {
    return ribbonImage;
  }

  public void setRibbonImage(String ribbonImage) {
    this.ribbonImage = ribbonImage;
  }

  @SerializedName("addresses")
  private List<AddressData> addresses = null;

  @SerializedName("phones")
  private List<PhoneData> phones = null;

  @SerializedName("media")
  private List<MediaData> media = null;

  @SerializedName("user")
  private LightUserData user = null;

  /**
   * Stored as a plain string with no format check; ownerMail is handled the same way.
   */
  @SerializedName("ownerPhone")
  private String ownerPhone = null;

  @SerializedName("ownerMail")
  private String ownerMail = null;

  /**
   * Last field in the equals chain, the hash chain and the printed output. A new field added after
   * it must be added to all three to stay consistent.
   */
  @SerializedName("mediaReferenceID")
  private String mediaReferenceID = null;


  /**
   * Get id
   * @return id
  **/
  @ApiModelProperty("")
  public String getId() {
    // Returns the stored reference as it is, with no default put in its place, so callers must
    // handle null.
    return id;
  }

  /**
   * Accepts any value, including null, and does no validation. Each setter in this class works
   * this way.
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Get title
   * @return title
  **/
  @ApiModelProperty("")
  public Map<String, String> getTitle() {
    // Returns the map instance itself, so a caller who adds entries to it changes this record and
    // its hashCode.
    return title;
  }

  public void setTitle(Map<String, String> title) {
    // Keeps the caller's map, not a copy. Later changes made through the caller's reference show
    // up here.
    this.title = title;
  }

  /**
   * Get description
   * @return description
  **/
  @ApiModelProperty("")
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
  @ApiModelProperty("")
  public List<CustomOfferDetailsData> getOfferDetails() {
    // The list is returned directly, so adding or removing offers through it changes this object
    // in place.
    return offerDetails;
  }

  public void setOfferDetails(List<CustomOfferDetailsData> offerDetails) {
    this.offerDetails = offerDetails;
  }

  /**
   * Get order
   * @return order
  **/
  @ApiModelProperty("")
  public Integer getOrder() {
    return order;
  }

  public void setOrder(Integer order) {
    // Any Integer is accepted, including negatives and null, since nothing here checks the range.
    this.order = order;
  }

  /**
   * Get reviewsValue
   * @return reviewsValue
  **/
  @ApiModelProperty("")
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
  @ApiModelProperty("")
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
  @ApiModelProperty("")
  public Date getCreationDate() {
    // Returns the mutable Date instance. Calling setTime on it changes this record's creation date
    // without going through the setter.
    return creationDate;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  /**
   * Get updateDate
   * @return updateDate
  **/
  @ApiModelProperty("")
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
  @ApiModelProperty("")
  public CarModelData getModel() {
    return model;
  }

  public void setModel(CarModelData model) {
    this.model = model;
  }

  /**
   * Get make
   * @return make
  **/
  @ApiModelProperty("")
  public CarMakeData getMake() {
    return make;
  }

  public void setMake(CarMakeData make) {
    this.make = make;
  }

  /**
   * Get technicalSpcifications
   * @return technicalSpcifications
  **/
  @ApiModelProperty("")
  public TechnicalSpcificationsData getTechnicalSpcifications() {
    return technicalSpcifications;
  }

  public void setTechnicalSpcifications(TechnicalSpcificationsData technicalSpcifications) {
    // Setting this field through Java works as usual. Only JSON input depends on the accented key
    // spelling.
    this.technicalSpcifications = technicalSpcifications;
  }

  /**
   * Get modelYear
   * @return modelYear
  **/
  @ApiModelProperty("")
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
  @ApiModelProperty("")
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
  @ApiModelProperty("")
  public List<String> getShowroom() {
    // Returns the live list. Sorting it in place changes the result of equals, because list order
    // matters.
    return showroom;
  }

  public void setShowroom(List<String> showroom) {
    this.showroom = showroom;
  }

  /**
   * Get category
   * @return category
  **/
  @ApiModelProperty("")
  public CarForSaleCategoryData getCategory() {
    return category;
  }

  public void setCategory(CarForSaleCategoryData category) {
    this.category = category;
  }

  /**
   * Get color
   * @return color
  **/
  @ApiModelProperty("")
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
  @ApiModelProperty("")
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
  @ApiModelProperty("")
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
  @ApiModelProperty("")
  public Boolean getIsNew() {
    return isNew;
  }

  public void setIsNew(Boolean isNew) {
    // Passing null clears the flag to its unknown state, which differs from false in equals.
    this.isNew = isNew;
  }

  /**
   * Get isApproved
   * @return isApproved
  **/
  @ApiModelProperty("")
  public Boolean getIsApproved() {
    return isApproved;
  }

  public void setIsApproved(Boolean isApproved) {
    this.isApproved = isApproved;
  }

  /**
   * Get isInInsure
   * @return isInInsure
  **/
  @ApiModelProperty("")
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
  @ApiModelProperty("")
  public Double getPrice() {
    return price;
  }

  public void setPrice(Double price) {
    // Stores the boxed value. NaN is accepted and will compare equal to another NaN price.
    this.price = price;
  }

  /**
   * Get sellingPrice
   * @return sellingPrice
  **/
  @ApiModelProperty("")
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
  @ApiModelProperty("")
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
  @ApiModelProperty("")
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
  @ApiModelProperty("")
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
  @ApiModelProperty("")
  public Double getUsedKM() {
    return usedKM;
  }

  public void setUsedKM(Double usedKM) {
    // No unit conversion or range check happens. The value is kept exactly as given.
    this.usedKM = usedKM;
  }

  /**
   * Get mainImage
   * @return mainImage
  **/
  @ApiModelProperty("")
  public String getMainImage() {
    return mainImage;
  }

  public void setMainImage(String mainImage) {
    this.mainImage = mainImage;
  }

  /**
   * Get addresses
   * @return addresses
  **/
  @ApiModelProperty("")
  public List<AddressData> getAddresses() {
    return addresses;
  }

  public void setAddresses(List<AddressData> addresses) {
    // Keeps the caller's list. Sharing one list between two records makes a change through one
    // visible in both.
    this.addresses = addresses;
  }

  /**
   * Get phones
   * @return phones
  **/
  @ApiModelProperty("")
  public List<PhoneData> getPhones() {
    return phones;
  }

  public void setPhones(List<PhoneData> phones) {
    this.phones = phones;
  }

  /**
   * Get media
   * @return media
  **/
  @ApiModelProperty("")
  public List<MediaData> getMedia() {
    return media;
  }

  public void setMedia(List<MediaData> media) {
    // Stores the reference. Setting null, as opposed to an empty list, makes equals treat the
    // record as different from one holding an empty list.
    this.media = media;
  }

  /**
   * Get user
   * @return user
  **/
  @ApiModelProperty("")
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
  @ApiModelProperty("")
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
  @ApiModelProperty("")
  public String getOwnerMail() {
    return ownerMail;
  }

  public void setOwnerMail(String ownerMail) {
    // Stored without any format check, like ownerPhone.
    this.ownerMail = ownerMail;
  }

  /**
   * Get mediaReferenceID
   * @return mediaReferenceID
  **/
  @ApiModelProperty("")
  public String getMediaReferenceID() {
    return mediaReferenceID;
  }

  public void setMediaReferenceID(String mediaReferenceID) {
    // Setting this changes equals, hashCode and the printed form, because it belongs to all three.
    this.mediaReferenceID = mediaReferenceID;
  }


  /**
   * Value equality over the 36 listed fields, which pairs with hashCode so instances work as keys
   * in hash-based collections.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object is always equal to itself, so no fields are compared.
    if (this == o) {
      return true;
    }
    // Using getClass instead of instanceof means an instance of a subclass never equals an
    // instance of this class, in either direction, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomCertifiedCarData customCertifiedCarData = (CustomCertifiedCarData) o;
    // Each Objects.equals is null-safe: two nulls match, and null never matches a non-null value.
    // The && chain stops at the first field that differs, so two records with different ids return
    // false without checking the rest.
    return Objects.equals(this.id, customCertifiedCarData.id) &&
        Objects.equals(this.title, customCertifiedCarData.title) &&
        Objects.equals(this.description, customCertifiedCarData.description) &&
        Objects.equals(this.offerDetails, customCertifiedCarData.offerDetails) &&
        Objects.equals(this.order, customCertifiedCarData.order) &&
        Objects.equals(this.reviewsValue, customCertifiedCarData.reviewsValue) &&
        Objects.equals(this.reviewersCount, customCertifiedCarData.reviewersCount) &&
        Objects.equals(this.creationDate, customCertifiedCarData.creationDate) &&
        Objects.equals(this.updateDate, customCertifiedCarData.updateDate) &&
        Objects.equals(this.model, customCertifiedCarData.model) &&
        Objects.equals(this.make, customCertifiedCarData.make) &&
        Objects.equals(this.technicalSpcifications, customCertifiedCarData.technicalSpcifications) &&
        Objects.equals(this.modelYear, customCertifiedCarData.modelYear) &&
        Objects.equals(this.dealer, customCertifiedCarData.dealer) &&
        Objects.equals(this.showroom, customCertifiedCarData.showroom) &&
        Objects.equals(this.category, customCertifiedCarData.category) &&
        Objects.equals(this.color, customCertifiedCarData.color) &&
        Objects.equals(this.nbrLikes, customCertifiedCarData.nbrLikes) &&
        Objects.equals(this.nbrViews, customCertifiedCarData.nbrViews) &&
        Objects.equals(this.isNew, customCertifiedCarData.isNew) &&
        Objects.equals(this.isApproved, customCertifiedCarData.isApproved) &&
        Objects.equals(this.isInInsure, customCertifiedCarData.isInInsure) &&
        Objects.equals(this.price, customCertifiedCarData.price) &&
        Objects.equals(this.sellingPrice, customCertifiedCarData.sellingPrice) &&
        Objects.equals(this.previousUsers, customCertifiedCarData.previousUsers) &&
        Objects.equals(this.availableForTest, customCertifiedCarData.availableForTest) &&
        Objects.equals(this.isForDemand, customCertifiedCarData.isForDemand) &&
        Objects.equals(this.usedKM, customCertifiedCarData.usedKM) &&
        Objects.equals(this.mainImage, customCertifiedCarData.mainImage) &&
        Objects.equals(this.addresses, customCertifiedCarData.addresses) &&
        Objects.equals(this.phones, customCertifiedCarData.phones) &&
        Objects.equals(this.media, customCertifiedCarData.media) &&
        Objects.equals(this.user, customCertifiedCarData.user) &&
        Objects.equals(this.ownerPhone, customCertifiedCarData.ownerPhone) &&
        Objects.equals(this.ownerMail, customCertifiedCarData.ownerMail) &&
        Objects.equals(this.mediaReferenceID, customCertifiedCarData.mediaReferenceID);
  }

  /**
   * Hashes exactly the fields equals compares, so equal objects get equal hashes. Adding a field
   * to one method without the other breaks that rule.
   */
  @Override
  public int hashCode() {
    // seeded with 17, then 31 * result + field hash (0 for null)
    int result = 17;
    // Worked step: with id null this gives 31 * 17 + 0 = 527. With an id whose hash is 5 it gives
    // 532, and each later field multiplies the running value by 31 again before adding its own
    // hash.
    result = 31 * result + Objects.hashCode(id);
    // int arithmetic wraps silently on overflow after a few fields. Only agreement with equals
    // matters, not the size of the number.
    result = 31 * result + Objects.hashCode(title);
    result = 31 * result + Objects.hashCode(description);
    result = 31 * result + Objects.hashCode(offerDetails);
    result = 31 * result + Objects.hashCode(order);
    result = 31 * result + Objects.hashCode(reviewsValue);
    result = 31 * result + Objects.hashCode(reviewersCount);
    result = 31 * result + Objects.hashCode(creationDate);
    result = 31 * result + Objects.hashCode(updateDate);
    result = 31 * result + Objects.hashCode(model);
    result = 31 * result + Objects.hashCode(make);
    result = 31 * result + Objects.hashCode(technicalSpcifications);
    result = 31 * result + Objects.hashCode(modelYear);
    result = 31 * result + Objects.hashCode(dealer);
    result = 31 * result + Objects.hashCode(showroom);
    result = 31 * result + Objects.hashCode(category);
    result = 31 * result + Objects.hashCode(color);
    result = 31 * result + Objects.hashCode(nbrLikes);
    result = 31 * result + Objects.hashCode(nbrViews);
    // Boolean.hashCode gives fixed distinct values for true and false, and Objects.hashCode gives
    // 0 for null, so all three states hash differently.
    result = 31 * result + Objects.hashCode(isNew);
    result = 31 * result + Objects.hashCode(isApproved);
    result = 31 * result + Objects.hashCode(isInInsure);
    result = 31 * result + Objects.hashCode(price);
    result = 31 * result + Objects.hashCode(sellingPrice);
    result = 31 * result + Objects.hashCode(previousUsers);
    result = 31 * result + Objects.hashCode(availableForTest);
    result = 31 * result + Objects.hashCode(isForDemand);
    result = 31 * result + Objects.hashCode(usedKM);
    result = 31 * result + Objects.hashCode(mainImage);
    result = 31 * result + Objects.hashCode(addresses);
    result = 31 * result + Objects.hashCode(phones);
    result = 31 * result + Objects.hashCode(media);
    result = 31 * result + Objects.hashCode(user);
    result = 31 * result + Objects.hashCode(ownerPhone);
    result = 31 * result + Objects.hashCode(ownerMail);
    // Last field folded in. The result is recomputed on every call and not cached.
    result = 31 * result + Objects.hashCode(mediaReferenceID);
    // Because the hash follows mutable fields, changing a field while the object sits in a HashSet
    // or HashMap key makes it unreachable there.
    return result;
  }

  /**
   * Builds a multi-line dump with one indented "name: value" line per compared field, wrapped in a
   * class header and a closing brace.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomCertifiedCarData {\n");
    
    // StringBuilder.append(Object) writes null as the text "null", so an unset field prints as
    // "id: null" instead of failing.
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  description: ").append(description).append("\n");
    // Lists and nested model objects print through their own toString methods, so the output
    // depends on those classes.
    sb.append("  offerDetails: ").append(offerDetails).append("\n");
    sb.append("  order: ").append(order).append("\n");
    sb.append("  reviewsValue: ").append(reviewsValue).append("\n");
    sb.append("  reviewersCount: ").append(reviewersCount).append("\n");
    sb.append("  creationDate: ").append(creationDate).append("\n");
    sb.append("  updateDate: ").append(updateDate).append("\n");
    sb.append("  model: ").append(model).append("\n");
    sb.append("  make: ").append(make).append("\n");
    // The label is the Java field name, not the accented JSON key.
    sb.append("  technicalSpcifications: ").append(technicalSpcifications).append("\n");
    sb.append("  modelYear: ").append(modelYear).append("\n");
    sb.append("  dealer: ").append(dealer).append("\n");
    sb.append("  showroom: ").append(showroom).append("\n");
    sb.append("  category: ").append(category).append("\n");
    sb.append("  color: ").append(color).append("\n");
    sb.append("  nbrLikes: ").append(nbrLikes).append("\n");
    sb.append("  nbrViews: ").append(nbrViews).append("\n");
    sb.append("  isNew: ").append(isNew).append("\n");
    sb.append("  isApproved: ").append(isApproved).append("\n");
    sb.append("  isInInsure: ").append(isInInsure).append("\n");
    sb.append("  price: ").append(price).append("\n");
    sb.append("  sellingPrice: ").append(sellingPrice).append("\n");
    sb.append("  previousUsers: ").append(previousUsers).append("\n");
    sb.append("  availableForTest: ").append(availableForTest).append("\n");
    sb.append("  isForDemand: ").append(isForDemand).append("\n");
    sb.append("  usedKM: ").append(usedKM).append("\n");
    sb.append("  mainImage: ").append(mainImage).append("\n");
    sb.append("  addresses: ").append(addresses).append("\n");
    sb.append("  phones: ").append(phones).append("\n");
    sb.append("  media: ").append(media).append("\n");
    // The nested user prints through LightUserData's own toString.
    sb.append("  user: ").append(user).append("\n");
    sb.append("  ownerPhone: ").append(ownerPhone).append("\n");
    sb.append("  ownerMail: ").append(ownerMail).append("\n");
    sb.append("  mediaReferenceID: ").append(mediaReferenceID).append("\n");
    // The closing brace is followed by a newline, so the returned text ends with a line break.
    sb.append("}\n");
    return sb.toString();
  }
}
