/*
 * Holds one review record as a plain bean that Gson fills from JSON and writes back to JSON, with
 * each field bound to the key named in its @SerializedName annotation. Every field starts as null,
 * so a key missing from the JSON reads back as null rather than as false or 0. Getters and setters
 * store and return references directly, with no checks. equals, hashCode and toString each walk
 * all twenty-two fields in the same declared order, so a new field must be added to all three to
 * keep equality and hashing consistent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The Swagger annotations on the class and on each getter only describe the model for API
 * documentation; their empty descriptions add no text, and they do not change how Gson reads or
 * writes the data.
 */
@ApiModel(description = "")
public class LightCarReviewsData {

    /**
     * The annotation's key string, not the Java field name, decides the JSON format: renaming a
     * field is harmless, but editing an annotation value changes which key is read and written.
     */
    @SerializedName("id")
    private String id = null;
    @SerializedName("title")
    private Map<String, String> title = null;
    @SerializedName("body")
    private Map<String, String> body = null;
    @SerializedName("tags")
    private String tags = null;
    /**
     * Date.equals compares millisecond instants, so two Date objects for the same instant count as
     * equal in equals below.
     */
    @SerializedName("publishDate")
    private Date publishDate = null;
    @SerializedName("unpublishDate")
    private Date unpublishDate = null;
    /**
     * Each Boolean wrapper has three states: null (absent), true and false. equals treats null and
     * false as different values.
     */
    @SerializedName("isFeatured")
    private Boolean isFeatured = null;
    @SerializedName("isAdvertisment")
    private Boolean isAdvertisment = null;
    @SerializedName("isPublished")
    private Boolean isPublished = null;
    /**
     * The counters are Integer wrappers that stay null when absent, so code that unboxes them to
     * int must check for null first or it gets a NullPointerException.
     */
    @SerializedName("nbrLikes")
    private Integer nbrLikes = null;
    @SerializedName("nbrUnLikes")
    private Integer nbrUnLikes = null;
    @SerializedName("nbrViews")
    private Integer nbrViews = null;
    @SerializedName("nbrShares")
    private Integer nbrShares = null;
    @SerializedName("nbrComment")
    private Integer nbrComment = null;
    @SerializedName("mainImage")
    private String mainImage = null;
    @SerializedName("brand")
    private CarMakeData brand = null;
    /**
     * The three list fields are compared with List.equals, which checks elements pairwise in
     * order, so the same items in a different order make two objects unequal.
     */
    @SerializedName("models")
    private List<CarModelData> models = null;
    @SerializedName("comments")
    private List<CommentData> comments = null;
    @SerializedName("user")
    private LightUserData user = null;
    @SerializedName("media")
    private List<MediaData> media = null;
    @SerializedName("ownerPhone")
    private String ownerPhone = null;
    @SerializedName("ownerMail")
    private String ownerMail = null;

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

    /**
     * The setter keeps the caller's map reference itself, so later changes the caller makes to
     * that map show through getTitle and alter equals and hashCode results.
     */
    public void setTitle(Map<String, String> title) {
        this.title = title;
    }

    @ApiModelProperty(value = "")
    public Map<String, String> getBody() {
        return body;
    }

    public void setBody(Map<String, String> body) {
        this.body = body;
    }

    @ApiModelProperty(value = "")
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @ApiModelProperty(value = "")
    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    @ApiModelProperty(value = "")
    public Date getUnpublishDate() {
        return unpublishDate;
    }

    public void setUnpublishDate(Date unpublishDate) {
        this.unpublishDate = unpublishDate;
    }

    @ApiModelProperty(value = "")
    public Boolean getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    @ApiModelProperty(value = "")
    public Boolean getIsAdvertisment() {
        return isAdvertisment;
    }

    public void setIsAdvertisment(Boolean isAdvertisment) {
        this.isAdvertisment = isAdvertisment;
    }

    @ApiModelProperty(value = "")
    public Boolean getIsPublished() {
        return isPublished;
    }

    public void setIsPublished(Boolean isPublished) {
        this.isPublished = isPublished;
    }

    @ApiModelProperty(value = "")
    public Integer getNbrLikes() {
        return nbrLikes;
    }

    public void setNbrLikes(Integer nbrLikes) {
        this.nbrLikes = nbrLikes;
    }

    @ApiModelProperty(value = "")
    public Integer getNbrUnLikes() {
        return nbrUnLikes;
    }

    public void setNbrUnLikes(Integer nbrUnLikes) {
        this.nbrUnLikes = nbrUnLikes;
    }

    @ApiModelProperty(value = "")
    public Integer getNbrViews() {
        return nbrViews;
    }

    public void setNbrViews(Integer nbrViews) {
        this.nbrViews = nbrViews;
    }

    @ApiModelProperty(value = "")
    public Integer getNbrShares() {
        return nbrShares;
    }

    public void setNbrShares(Integer nbrShares) {
        this.nbrShares = nbrShares;
    }

    @ApiModelProperty(value = "")
    public Integer getNbrComment() {
        return nbrComment;
    }

    public void setNbrComment(Integer nbrComment) {
        this.nbrComment = nbrComment;
    }

    @ApiModelProperty(value = "")
    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    @ApiModelProperty(value = "")
    public CarMakeData getBrand() {
        return brand;
    }

    public void setBrand(CarMakeData brand) {
        this.brand = brand;
    }

    @ApiModelProperty(value = "")
    public List<CarModelData> getModels() {
        return models;
    }

    /**
     * Passing null clears the list, and equals and hashCode then treat it like any other null
     * field: equal only to another null, and contributing 0 to the hash.
     */
    public void setModels(List<CarModelData> models) {
        this.models = models;
    }

    @ApiModelProperty(value = "")
    public List<CommentData> getComments() {
        return comments;
    }

    public void setComments(List<CommentData> comments) {
        this.comments = comments;
    }

    @ApiModelProperty(value = "")
    public LightUserData getUser() {
        return user;
    }

    public void setUser(LightUserData user) {
        this.user = user;
    }

    @ApiModelProperty(value = "")
    public List<MediaData> getMedia() {
        return media;
    }

    public void setMedia(List<MediaData> media) {
        this.media = media;
    }

    @ApiModelProperty(value = "")
    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    @ApiModelProperty(value = "")
    public String getOwnerMail() {
        return ownerMail;
    }

    public void setOwnerMail(String ownerMail) {
        this.ownerMail = ownerMail;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        // An identity check returns true at once, which avoids comparing twenty-two fields when an
        // object is compared with itself.
        if (this == o) {
            return true;
        }
        // getClass is used instead of instanceof, so an instance of any subclass never equals a
        // plain LightCarReviewsData; this keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LightCarReviewsData lightCarReviewsData = (LightCarReviewsData) o;
        // Each clause counts two fields as equal when both are null, or when this side's equals
        // accepts the other. The && chain stops at the first mismatch. For brand, user and the
        // list elements, the result depends on those types' own equals.
        return (this.id == null ? lightCarReviewsData.id == null : this.id.equals(lightCarReviewsData.id)) &&
                (this.title == null ? lightCarReviewsData.title == null : this.title.equals(lightCarReviewsData.title)) &&
                (this.body == null ? lightCarReviewsData.body == null : this.body.equals(lightCarReviewsData.body)) &&
                (this.tags == null ? lightCarReviewsData.tags == null : this.tags.equals(lightCarReviewsData.tags)) &&
                (this.publishDate == null ? lightCarReviewsData.publishDate == null : this.publishDate.equals(lightCarReviewsData.publishDate)) &&
                (this.unpublishDate == null ? lightCarReviewsData.unpublishDate == null : this.unpublishDate.equals(lightCarReviewsData.unpublishDate)) &&
                (this.isFeatured == null ? lightCarReviewsData.isFeatured == null : this.isFeatured.equals(lightCarReviewsData.isFeatured)) &&
                (this.isAdvertisment == null ? lightCarReviewsData.isAdvertisment == null : this.isAdvertisment.equals(lightCarReviewsData.isAdvertisment)) &&
                (this.isPublished == null ? lightCarReviewsData.isPublished == null : this.isPublished.equals(lightCarReviewsData.isPublished)) &&
                (this.nbrLikes == null ? lightCarReviewsData.nbrLikes == null : this.nbrLikes.equals(lightCarReviewsData.nbrLikes)) &&
                (this.nbrUnLikes == null ? lightCarReviewsData.nbrUnLikes == null : this.nbrUnLikes.equals(lightCarReviewsData.nbrUnLikes)) &&
                (this.nbrViews == null ? lightCarReviewsData.nbrViews == null : this.nbrViews.equals(lightCarReviewsData.nbrViews)) &&
                (this.nbrShares == null ? lightCarReviewsData.nbrShares == null : this.nbrShares.equals(lightCarReviewsData.nbrShares)) &&
                (this.nbrComment == null ? lightCarReviewsData.nbrComment == null : this.nbrComment.equals(lightCarReviewsData.nbrComment)) &&
                (this.mainImage == null ? lightCarReviewsData.mainImage == null : this.mainImage.equals(lightCarReviewsData.mainImage)) &&
                (this.brand == null ? lightCarReviewsData.brand == null : this.brand.equals(lightCarReviewsData.brand)) &&
                (this.models == null ? lightCarReviewsData.models == null : this.models.equals(lightCarReviewsData.models)) &&
                (this.comments == null ? lightCarReviewsData.comments == null : this.comments.equals(lightCarReviewsData.comments)) &&
                (this.user == null ? lightCarReviewsData.user == null : this.user.equals(lightCarReviewsData.user)) &&
                (this.media == null ? lightCarReviewsData.media == null : this.media.equals(lightCarReviewsData.media)) &&
                (this.ownerPhone == null ? lightCarReviewsData.ownerPhone == null : this.ownerPhone.equals(lightCarReviewsData.ownerPhone)) &&
                (this.ownerMail == null ? lightCarReviewsData.ownerMail == null : this.ownerMail.equals(lightCarReviewsData.ownerMail));
    }

    @Override
    public int hashCode() {
        // The hash starts at 17 and, for each field in declared order, multiplies by 31 and adds
        // that field's hash, with 0 for null. For example, with id and title both null, the value
        // goes 17 → 527 → 16337. The int arithmetic wraps silently on overflow, which is harmless
        // for hashing. Because the hash depends on mutable fields, changing any field while the
        // object sits in a HashSet or is used as a HashMap key leaves it filed under a stale hash.
        int code = 17;
        code = 31 * code + (this.id == null ? 0 : this.id.hashCode());
        code = 31 * code + (this.title == null ? 0 : this.title.hashCode());
        code = 31 * code + (this.body == null ? 0 : this.body.hashCode());
        code = 31 * code + (this.tags == null ? 0 : this.tags.hashCode());
        code = 31 * code + (this.publishDate == null ? 0 : this.publishDate.hashCode());
        code = 31 * code + (this.unpublishDate == null ? 0 : this.unpublishDate.hashCode());
        code = 31 * code + (this.isFeatured == null ? 0 : this.isFeatured.hashCode());
        code = 31 * code + (this.isAdvertisment == null ? 0 : this.isAdvertisment.hashCode());
        code = 31 * code + (this.isPublished == null ? 0 : this.isPublished.hashCode());
        code = 31 * code + (this.nbrLikes == null ? 0 : this.nbrLikes.hashCode());
        code = 31 * code + (this.nbrUnLikes == null ? 0 : this.nbrUnLikes.hashCode());
        code = 31 * code + (this.nbrViews == null ? 0 : this.nbrViews.hashCode());
        code = 31 * code + (this.nbrShares == null ? 0 : this.nbrShares.hashCode());
        code = 31 * code + (this.nbrComment == null ? 0 : this.nbrComment.hashCode());
        code = 31 * code + (this.mainImage == null ? 0 : this.mainImage.hashCode());
        code = 31 * code + (this.brand == null ? 0 : this.brand.hashCode());
        code = 31 * code + (this.models == null ? 0 : this.models.hashCode());
        code = 31 * code + (this.comments == null ? 0 : this.comments.hashCode());
        code = 31 * code + (this.user == null ? 0 : this.user.hashCode());
        code = 31 * code + (this.media == null ? 0 : this.media.hashCode());
        code = 31 * code + (this.ownerPhone == null ? 0 : this.ownerPhone.hashCode());
        code = 31 * code + (this.ownerMail == null ? 0 : this.ownerMail.hashCode());
        return code;
    }


    @Override
    public String toString() {
        // Builds a multi-line dump with one "name: value" line per field. String concatenation
        // prints null fields as "null", and nested objects and lists use their own toString. The
        // result includes ownerPhone and ownerMail exactly as stored and ends with a newline after
        // the closing brace.
        return "class LightCarReviewsData {\n" +

                "  id: " + id + "\n" +
                "  title: " + title + "\n" +
                "  body: " + body + "\n" +
                "  tags: " + tags + "\n" +
                "  publishDate: " + publishDate + "\n" +
                "  unpublishDate: " + unpublishDate + "\n" +
                "  isFeatured: " + isFeatured + "\n" +
                "  isAdvertisment: " + isAdvertisment + "\n" +
                "  isPublished: " + isPublished + "\n" +
                "  nbrLikes: " + nbrLikes + "\n" +
                "  nbrUnLikes: " + nbrUnLikes + "\n" +
                "  nbrViews: " + nbrViews + "\n" +
                "  nbrShares: " + nbrShares + "\n" +
                "  nbrComment: " + nbrComment + "\n" +
                "  mainImage: " + mainImage + "\n" +
                "  brand: " + brand + "\n" +
                "  models: " + models + "\n" +
                "  comments: " + comments + "\n" +
                "  user: " + user + "\n" +
                "  media: " + media + "\n" +
                "  ownerPhone: " + ownerPhone + "\n" +
                "  ownerMail: " + ownerMail + "\n" +
                "}\n";
    }
}
