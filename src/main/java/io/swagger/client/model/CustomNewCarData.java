/*
 * Holds one car listing as a mutable record that Gson fills from JSON and writes back to JSON,
 * with each annotated field bound to the key named in its SerializedName. Callers read and change
 * it only through paired getters and setters, which store and hand back the very references passed
 * in, so lists, maps and nested objects are shared with whoever supplied them. Every field starts
 * at null, so a key missing from the input leaves its getter returning null rather than a default.
 * equals, hashCode and toString walk the same thirty-nine fields in the same order, leaving out
 * priceprefix, both 360 flags and ribbonImage.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Nothing in the class is synchronized, so sharing one instance between threads while setters run
 * needs outside coordination. The ApiModel and ApiModelProperty annotations only describe the
 * model for Swagger tooling and do not change how Gson reads or writes the fields.
 */
@io.swagger.annotations.ApiModel(description = "")public class CustomNewCarData {

  /**
   * Takes no arguments and sets nothing, so a new instance has every field null; Gson can create
   * instances through this constructor, which keeps the null initializers in effect for keys
   * absent from the input.
   */
  public CustomNewCarData(){
  }

  /**
   * Returns the stored map itself, not a copy, so entries added or removed through it change this
   * object; its content never affects equals, hashCode or toString.
   */
  public Map<String, String> getPriceprefix() {
    return priceprefix;
  }

  /**
   * Stores the reference as given, null included; later changes the caller makes to that map show
   * through getPriceprefix.
   */
  public void setPriceprefix(Map<String, String> priceprefix) {
    this.priceprefix = priceprefix;
  }

  /**
   * First field folded into hashCode, so with id null the running hash after that step is 31 * 17
   * + 0 = 527.
   */
  @SerializedName("id")
  private String id = null;

  /**
   * Map fields such as this one compare by their entries in equals, so the order of keys inside
   * the map never affects equality.
   */
  @SerializedName("title")
  private  Map<String, String> title = null;

  @SerializedName("description")
  private Map<String, String> description = null;

  /**
   * A list compares element by element in order, so two listings holding the same offers in a
   * different order are not equal; each CustomOfferDetailsData element is compared through its own
   * equals.
   */
  @SerializedName("offerDetails")
  private List<CustomOfferDetailsData> offerDetails = null;

  /**
   * Boxed numeric and Boolean fields keep null apart from zero or false; unboxing one of them into
   * a primitive while it is null throws NullPointerException.
   */
  @SerializedName("order")
  private Integer order = null;

  /**
   * reviewsValue is a Double, separate from the Float reviewValue and the Integer reviewCount
   * further down; all three are distinct JSON keys and distinct terms in equals.
   */
  @SerializedName("reviewsValue")
  private Double reviewsValue = null;

  /**
   * Stored as a Double, so a count arrives, compares and prints as a floating value such as 12.0
   * rather than 12.
   */
  @SerializedName("reviewersCount")
  private Double reviewersCount = null;

  /**
   * Date values compare in equals by their millisecond instant; how Gson turns the JSON text into
   * a Date is set by the Gson instance that reads it, not by this class.
   */
  @SerializedName("creationDate")
  private Date creationDate = null;

  @SerializedName("updateDate")
  private Date updateDate = null;

  /**
   * Nested objects are held by reference, and equals and hashCode here delegate to their own
   * equals and hashCode.
   */
  @SerializedName("model")
  private CarModelData model = null;

  @SerializedName("make")
  private CarMakeData make = null;

  @SerializedName("trim")
  private TrimData trim = null;

  @SerializedName("modelYear")
  private Integer modelYear = null;

  @SerializedName("dealer")
  private DealerData dealer = null;

  /**
   * Plain string list; equality depends on both its contents and their order.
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

  @SerializedName("isApproved")
  private Boolean isApproved = null;

  @SerializedName("isInOffer")
  private Boolean isInOffer = null;

  /**
   * No SerializedName here, so Gson takes the JSON key from the field name under the naming policy
   * of the Gson instance in use; this flag and the next are also absent from equals, hashCode and
   * toString.
   */
  private Boolean is360InteriorAvailable = null;

  private Boolean is360ExteriorAvailable = null;


  @SerializedName("isNew")
  private Boolean isNew = null;

  @SerializedName("isInInsure")
  private Boolean isInInsure = null;

  /**
   * price and sellingPrice are separate Doubles with no rule tying one to the other here; Double
   * equality through Objects.equals treats NaN as equal to NaN and 0.0 as different from -0.0.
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
   * A null list and an empty list are not equal under Objects.equals, so a listing read with
   * addresses: [] differs from one where the key was missing.
   */
  @SerializedName("addresses")
  private List<AddressData> addresses = null;

  @SerializedName("phones")
  private List<PhoneData> phones = null;

  @SerializedName("media")
  private List<MediaData> media = null;

  @SerializedName("user")
  private LightUserData user = null;

  @SerializedName("ownerPhone")
  private String ownerPhone = null;

  @SerializedName("ownerMail")
  private String ownerMail = null;

  @SerializedName("mediaReferenceID")
  private String mediaReferenceID = null;

  @SerializedName("reviewCount")
  private Integer reviewCount = null;

  @SerializedName("reviewValue")
  private Float reviewValue = null;

  /**
   * Declared after the other annotated fields but read and written by the accessor pair near the
   * top of the class.
   */
  @SerializedName("priceprefix")
  private  Map<String, String> priceprefix = null;

  /**
   * This flag is not read by equals or hashCode, so changing it on an instance stored in a HashSet
   * or used as a HashMap key leaves that entry reachable.
   */
  public Boolean getIs360InteriorAvailable() {
    return is360InteriorAvailable;
  }

  public void setIs360InteriorAvailable(Boolean is360InteriorAvailable) {
    this.is360InteriorAvailable = is360InteriorAvailable;
  }

  /**
   * Like the interior flag, excluded from equals, hashCode and toString, so two instances
   * differing only here compare equal and print the same.
   */
  public Boolean getIs360ExteriorAvailable() {
    return is360ExteriorAvailable;
  }

  public void setIs360ExteriorAvailable(Boolean is360ExteriorAvailable) {
    this.is360ExteriorAvailable = is360ExteriorAvailable;
  }

  /**
   * ribbonImage has no SerializedName either, so its JSON key follows the field name; the field
   * itself is declared just below these accessors.
   */
  public String getRibbonImage() {
    return ribbonImage;
  }

  public void setRibbonImage(String ribbonImage) {
    this.ribbonImage = ribbonImage;
  }

  /**
   * Left without an explicit initializer, but Java's field default makes it null just like the
   * others.
   */
  private String ribbonImage;



  /**
   * Get id
   * @return id
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

  public String getId() {
    // Returns the stored reference; null when the JSON carried no id or none was set.
    return id;
  }

  /**
   * id is read by equals and hashCode, so an instance already held in a hash-based set or as a map
   * key must be taken out before this call and put back after, or lookups will miss it; the same
   * holds for each setter of the thirty-nine compared fields.
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Get title
   * @return title
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

  public   Map<String, String> getTitle() {
    // Returns the live map, so edits through it alter this object's equality and hash code.
    return title;
  }

  public void setTitle(   Map<String, String> title) {
    this.title = title;
  }

  /**
   * Get description
   * @return description
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

  public  Map<String, String> getDescription() {
    return description;
  }

  public void setDescription( Map<String, String> description) {
    this.description = description;
  }

  /**
   * Get offerDetails
   * @return offerDetails
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

  public List<CustomOfferDetailsData> getOfferDetails() {
    // Returns the live list; an element added through it changes the equals and hashCode results
    // of this object.
    return offerDetails;
  }

  public void setOfferDetails(List<CustomOfferDetailsData> offerDetails) {
    this.offerDetails = offerDetails;
  }

  /**
   * Get order
   * @return order
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

  public Integer getOrder() {
    return order;
  }

  /**
   * Stored as given; nothing in this class sorts listings by order or checks its range.
   */
  public void setOrder(Integer order) {
    this.order = order;
  }

  /**
   * Get reviewsValue
   * @return reviewsValue
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

  public Date getCreationDate() {
    return creationDate;
  }

  /**
   * Stores the Date reference itself, and Date is mutable, so a later setTime on that object
   * changes this listing's creation date and hash code.
   */
  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  /**
   * Get updateDate
   * @return updateDate
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

  public TrimData getTrim() {
    return trim;
  }

  public void setTrim(TrimData trim) {
    this.trim = trim;
  }

  /**
   * Get modelYear
   * @return modelYear
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

  public Integer getModelYear() {
    return modelYear;
  }

  /**
   * Accepts any Integer, null or negative included; no range is checked here.
   */
  public void setModelYear(Integer modelYear) {
    this.modelYear = modelYear;
  }

  /**
   * Get dealer
   * @return dealer
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

  public List<String> getShowroom() {
    return showroom;
  }

  public void setShowroom(List<String> showroom) {
    this.showroom = showroom;
  }

  /**
   * Get category
   * @return category
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

  public Integer getNbrViews() {
    return nbrViews;
  }

  public void setNbrViews(Integer nbrViews) {
    this.nbrViews = nbrViews;
  }

  /**
   * Get isApproved
   * @return isApproved
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

  public Boolean getIsApproved() {
    return isApproved;
  }

  /**
   * Three-state flag: true, false, or null when the key was absent or nothing was set.
   */
  public void setIsApproved(Boolean isApproved) {
    this.isApproved = isApproved;
  }

  /**
   * Get isInOffer
   * @return isInOffer
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

  public Boolean getIsInOffer() {
    return isInOffer;
  }

  public void setIsInOffer(Boolean isInOffer) {
    this.isInOffer = isInOffer;
  }

  /**
   * Get isNew
   * @return isNew
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

  public Double getPrice() {
    return price;
  }

  /**
   * Any Double is accepted, including negatives, NaN or infinities, and no check relates it to
   * sellingPrice.
   */
  public void setPrice(Double price) {
    this.price = price;
  }

  /**
   * Get sellingPrice
   * @return sellingPrice
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

  public Double getUsedKM() {
    return usedKM;
  }

  /**
   * Kept as given, with no unit conversion or range check in this class.
   */
  public void setUsedKM(Double usedKM) {
    this.usedKM = usedKM;
  }

  /**
   * Get mainImage
   * @return mainImage
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

  public List<AddressData> getAddresses() {
    return addresses;
  }

  public void setAddresses(List<AddressData> addresses) {
    this.addresses = addresses;
  }

  /**
   * Get phones
   * @return phones
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

  public List<MediaData> getMedia() {
    return media;
  }

  public void setMedia(List<MediaData> media) {
    this.media = media;
  }

  /**
   * Get user
   * @return user
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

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
  @io.swagger.annotations.ApiModelProperty(value = "")

  public String getOwnerMail() {
    return ownerMail;
  }

  public void setOwnerMail(String ownerMail) {
    this.ownerMail = ownerMail;
  }

  /**
   * Get mediaReferenceID
   * @return mediaReferenceID
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

  public String getMediaReferenceID() {
    return mediaReferenceID;
  }

  public void setMediaReferenceID(String mediaReferenceID) {
    this.mediaReferenceID = mediaReferenceID;
  }

  /**
   * Get reviewCount
   * @return reviewCount
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

  public Integer getReviewCount() {
    return reviewCount;
  }

  public void setReviewCount(Integer reviewCount) {
    this.reviewCount = reviewCount;
  }

  /**
   * Get reviewValue
   * @return reviewValue
   **/
  @io.swagger.annotations.ApiModelProperty(value = "")

  public Float getReviewValue() {
    return reviewValue;
  }

  /**
   * Float rather than Double; Objects.equals calls Float.equals, so 4.5f equals 4.5f and a NaN
   * value equals another NaN.
   */
  public void setReviewValue(Float reviewValue) {
    this.reviewValue = reviewValue;
  }


  /**
   * Returns true at once for the same reference and false for null or any other runtime class, a
   * subclass included, which keeps the relation symmetric; otherwise it compares the thirty-nine
   * listed fields with Objects.equals, which treats two nulls as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The && chain stops at the first differing field, so later fields are only read when every
    // earlier one matches.
    CustomNewCarData customNewCarData = (CustomNewCarData) o;
    return Objects.equals(this.id, customNewCarData.id) &&
            Objects.equals(this.title, customNewCarData.title) &&
            Objects.equals(this.description, customNewCarData.description) &&
            Objects.equals(this.offerDetails, customNewCarData.offerDetails) &&
            Objects.equals(this.order, customNewCarData.order) &&
            Objects.equals(this.reviewsValue, customNewCarData.reviewsValue) &&
            Objects.equals(this.reviewersCount, customNewCarData.reviewersCount) &&
            Objects.equals(this.creationDate, customNewCarData.creationDate) &&
            Objects.equals(this.updateDate, customNewCarData.updateDate) &&
            Objects.equals(this.model, customNewCarData.model) &&
            Objects.equals(this.make, customNewCarData.make) &&
            Objects.equals(this.trim, customNewCarData.trim) &&
            Objects.equals(this.modelYear, customNewCarData.modelYear) &&
            Objects.equals(this.dealer, customNewCarData.dealer) &&
            Objects.equals(this.showroom, customNewCarData.showroom) &&
            Objects.equals(this.category, customNewCarData.category) &&
            Objects.equals(this.color, customNewCarData.color) &&
            Objects.equals(this.nbrLikes, customNewCarData.nbrLikes) &&
            Objects.equals(this.nbrViews, customNewCarData.nbrViews) &&
            Objects.equals(this.isApproved, customNewCarData.isApproved) &&
            Objects.equals(this.isInOffer, customNewCarData.isInOffer) &&
            Objects.equals(this.isNew, customNewCarData.isNew) &&
            Objects.equals(this.isInInsure, customNewCarData.isInInsure) &&
            Objects.equals(this.price, customNewCarData.price) &&
            Objects.equals(this.sellingPrice, customNewCarData.sellingPrice) &&
            Objects.equals(this.previousUsers, customNewCarData.previousUsers) &&
            Objects.equals(this.availableForTest, customNewCarData.availableForTest) &&
            Objects.equals(this.isForDemand, customNewCarData.isForDemand) &&
            Objects.equals(this.usedKM, customNewCarData.usedKM) &&
            Objects.equals(this.mainImage, customNewCarData.mainImage) &&
            Objects.equals(this.addresses, customNewCarData.addresses) &&
            Objects.equals(this.phones, customNewCarData.phones) &&
            Objects.equals(this.media, customNewCarData.media) &&
            Objects.equals(this.user, customNewCarData.user) &&
            Objects.equals(this.ownerPhone, customNewCarData.ownerPhone) &&
            Objects.equals(this.ownerMail, customNewCarData.ownerMail) &&
            Objects.equals(this.mediaReferenceID, customNewCarData.mediaReferenceID) &&
            Objects.equals(this.reviewCount, customNewCarData.reviewCount) &&
            Objects.equals(this.reviewValue, customNewCarData.reviewValue);
  }

  /**
   * Must stay in step with equals: each field compared there is folded in here, and a field left
   * out of equals must also stay out of here, or equal objects could hash differently.
   * Objects.hashCode gives 0 for null, so with every field null the steps run 17, 527, 16337 and
   * on, multiplying by 31 each time; int overflow wraps silently and only mixes bits.
   */
  @Override
  public int hashCode() {
    // 31-based hash seeded with 17
    int result = 17;
    // Multiplying the running value by 31 before adding the next hash makes position matter: id
    // hash 5 with title hash 0 gives (17*31+5)*31 = 16492, while id hash 0 with title hash 5 gives
    // 17*31*31+5 = 16342.
    result = 31 * result + Objects.hashCode(id);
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
    result = 31 * result + Objects.hashCode(trim);
    result = 31 * result + Objects.hashCode(modelYear);
    result = 31 * result + Objects.hashCode(dealer);
    result = 31 * result + Objects.hashCode(showroom);
    result = 31 * result + Objects.hashCode(category);
    result = 31 * result + Objects.hashCode(color);
    result = 31 * result + Objects.hashCode(nbrLikes);
    result = 31 * result + Objects.hashCode(nbrViews);
    result = 31 * result + Objects.hashCode(isApproved);
    result = 31 * result + Objects.hashCode(isInOffer);
    result = 31 * result + Objects.hashCode(isNew);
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
    result = 31 * result + Objects.hashCode(mediaReferenceID);
    result = 31 * result + Objects.hashCode(reviewCount);
    // Last field folded in; a field added to equals gets its own step before the return.
    result = 31 * result + Objects.hashCode(reviewValue);
    return result;
  }

  /**
   * Builds a multi-line text with one indented name: value line per compared field; nulls print as
   * null, nested objects through their own toString, and lists as bracketed, comma-separated
   * elements.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The header and the closing brace line both end in a newline, so the result always ends with
    // a line break.
    sb.append("class CustomNewCarData {\n");

    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  description: ").append(description).append("\n");
    sb.append("  offerDetails: ").append(offerDetails).append("\n");
    sb.append("  order: ").append(order).append("\n");
    sb.append("  reviewsValue: ").append(reviewsValue).append("\n");
    sb.append("  reviewersCount: ").append(reviewersCount).append("\n");
    // Date prints through Date.toString, which uses the JVM's default time zone, so the same
    // instance can print differently on machines set to different zones.
    sb.append("  creationDate: ").append(creationDate).append("\n");
    sb.append("  updateDate: ").append(updateDate).append("\n");
    sb.append("  model: ").append(model).append("\n");
    sb.append("  make: ").append(make).append("\n");
    sb.append("  trim: ").append(trim).append("\n");
    sb.append("  modelYear: ").append(modelYear).append("\n");
    sb.append("  dealer: ").append(dealer).append("\n");
    sb.append("  showroom: ").append(showroom).append("\n");
    sb.append("  category: ").append(category).append("\n");
    sb.append("  color: ").append(color).append("\n");
    sb.append("  nbrLikes: ").append(nbrLikes).append("\n");
    sb.append("  nbrViews: ").append(nbrViews).append("\n");
    sb.append("  isApproved: ").append(isApproved).append("\n");
    sb.append("  isInOffer: ").append(isInOffer).append("\n");
    sb.append("  isNew: ").append(isNew).append("\n");
    sb.append("  isInInsure: ").append(isInInsure).append("\n");
    // Double values print in Java's default form, for example 25000.0, switching to exponent form
    // such as 2.5E7 from ten million up.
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
    sb.append("  user: ").append(user).append("\n");
    sb.append("  ownerPhone: ").append(ownerPhone).append("\n");
    sb.append("  ownerMail: ").append(ownerMail).append("\n");
    sb.append("  mediaReferenceID: ").append(mediaReferenceID).append("\n");
    sb.append("  reviewCount: ").append(reviewCount).append("\n");
    sb.append("  reviewValue: ").append(reviewValue).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
