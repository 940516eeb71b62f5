/*
 * Holds one review entry as seven nullable fields that Gson maps to and from JSON by the
 * @SerializedName keys, including a nested CarMakeData, a list of MediaData and String-to-String
 * maps for title and body. The object is plain mutable state: setters store references as given
 * and getters hand them back. equals, hashCode and toString each cover all seven fields in one
 * fixed order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.Map;


@ApiModel(description = "")
public class CustomCarReviewsData {
  @SerializedName("id")
  private String id = null;

  /**
   * Map equality ignores entry order, so two reviews holding the same key/value pairs inserted in
   * a different order still compare equal.
   */
  @SerializedName("title")
  private Map<String, String> title = null;

  @SerializedName("body")
  private Map<String, String> body = null;

  @SerializedName("brand")
  private CarMakeData brand = null;

  /**
   * Compared through Date.equals, which matches on the millisecond instant, so two dates equal
   * only when they denote exactly the same moment.
   */
  @SerializedName("creationDate")
  private Date creationDate = null;

  @SerializedName("mainImage")
  private String mainImage = null;

  /**
   * List equality depends on order, so the same MediaData items in another order make two
   * otherwise identical reviews unequal.
   */
  @SerializedName("media")
  private List<MediaData> media = null;


  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getTitle() {
    // Returns the stored map itself, not a copy; changing it changes this object's equals and
    // hashCode results, which matters if the object is already held in a HashSet or used as a
    // HashMap key.
    return title;
  }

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
  public CarMakeData getBrand() {
    return brand;
  }

  public void setBrand(CarMakeData brand) {
    this.brand = brand;
  }

  @ApiModelProperty(value = "")
  public Date getCreationDate() {
    return creationDate;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  @ApiModelProperty(value = "")
  public String getMainImage() {
    return mainImage;
  }

  public void setMainImage(String mainImage) {
    this.mainImage = mainImage;
  }

  @ApiModelProperty(value = "")
  public List<MediaData> getMedia() {
    return media;
  }

  public void setMedia(List<MediaData> media) {
    this.media = media;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomCarReviewsData customCarReviewsData = (CustomCarReviewsData) o;
    // The getClass comparison above, rather than instanceof, means a subclass instance never
    // equals a plain one, keeping the relation symmetric; brand and media entries are compared
    // with their own equals.
    return (this.id == null ? customCarReviewsData.id == null : this.id.equals(customCarReviewsData.id)) &&
        (this.title == null ? customCarReviewsData.title == null : this.title.equals(customCarReviewsData.title)) &&
        (this.body == null ? customCarReviewsData.body == null : this.body.equals(customCarReviewsData.body)) &&
        (this.brand == null ? customCarReviewsData.brand == null : this.brand.equals(customCarReviewsData.brand)) &&
        (this.creationDate == null ? customCarReviewsData.creationDate == null : this.creationDate.equals(customCarReviewsData.creationDate)) &&
        (this.mainImage == null ? customCarReviewsData.mainImage == null : this.mainImage.equals(customCarReviewsData.mainImage)) &&
        (this.media == null ? customCarReviewsData.media == null : this.media.equals(customCarReviewsData.media));
  }

  @Override
  public int hashCode() {
    // Same 17/31 folding as the other models; title, body and media contribute their collection
    // hashes, so mutating one of them after the object is put in a hash-based collection changes
    // its bucket.
    int result = 17;
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
    result = 31 * result + (this.body == null ? 0 : this.body.hashCode());
    result = 31 * result + (this.brand == null ? 0 : this.brand.hashCode());
    result = 31 * result + (this.creationDate == null ? 0 : this.creationDate.hashCode());
    result = 31 * result + (this.mainImage == null ? 0 : this.mainImage.hashCode());
    result = 31 * result + (this.media == null ? 0 : this.media.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Nested objects and collections are appended through their own toString, so their text is
    // embedded as-is inside this block.
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomCarReviewsData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  body: ").append(body).append("\n");
    sb.append("  brand: ").append(brand).append("\n");
    sb.append("  creationDate: ").append(creationDate).append("\n");
    sb.append("  mainImage: ").append(mainImage).append("\n");
    sb.append("  media: ").append(media).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
