/*
 * Describes one preference item that can point to a parent item of the same type, forming a chain
 * that Gson builds from nested "parentLevel" JSON objects. Besides id, title map, image, level and
 * order, each item carries its whole ancestor chain. equals, hashCode and toString all recurse
 * through that chain, so their cost grows with its depth.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;


@ApiModel(description = "")
public class CustomUserPreferencesItemsData {
  @SerializedName("id")
  private String id = null;

  /**
   * Compared and hashed by its entries, independent of insertion order.
   */
  @SerializedName("title")
  private Map<String, String> title = null;

  @SerializedName("image")
  private String image = null;

  @SerializedName("level")
  private String level = null;

  /**
   * Nested instance of this same class; null marks the top of the chain. The chain must end in
   * null, because a loop back to an earlier item would make equals, hashCode and toString recurse
   * without end.
   */
  @SerializedName("parentLevel")
  private CustomUserPreferencesItemsData parentLevel = null;

  /**
   * Boxed Integer, so an absent "order" key stays null rather than becoming 0.
   */
  @SerializedName("order")
  private Integer order = null;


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
  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  @ApiModelProperty(value = "")
  public String getLevel() {
    return level;
  }

  public void setLevel(String level) {
    this.level = level;
  }

  @ApiModelProperty(value = "")
  public CustomUserPreferencesItemsData getParentLevel() {
    return parentLevel;
  }

  public void setParentLevel(CustomUserPreferencesItemsData parentLevel) {
    this.parentLevel = parentLevel;
  }

  @ApiModelProperty(value = "")
  public Integer getOrder() {
    return order;
  }

  public void setOrder(Integer order) {
    this.order = order;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomUserPreferencesItemsData customUserPreferencesItemsData = (CustomUserPreferencesItemsData) o;
    // Two items are equal only if their entire parent chains are equal too, because the
    // parentLevel comparison below calls this same method on each parent in turn.
    return (this.id == null ? customUserPreferencesItemsData.id == null : this.id.equals(customUserPreferencesItemsData.id)) &&
        (this.title == null ? customUserPreferencesItemsData.title == null : this.title.equals(customUserPreferencesItemsData.title)) &&
        (this.image == null ? customUserPreferencesItemsData.image == null : this.image.equals(customUserPreferencesItemsData.image)) &&
        (this.level == null ? customUserPreferencesItemsData.level == null : this.level.equals(customUserPreferencesItemsData.level)) &&
        (this.parentLevel == null ? customUserPreferencesItemsData.parentLevel == null : this.parentLevel.equals(customUserPreferencesItemsData.parentLevel)) &&
        (this.order == null ? customUserPreferencesItemsData.order == null : this.order.equals(customUserPreferencesItemsData.order));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
    result = 31 * result + (this.image == null ? 0 : this.image.hashCode());
    result = 31 * result + (this.level == null ? 0 : this.level.hashCode());
    // Recurses into the parent's hashCode, walking the whole chain; a null parent contributes 0.
    result = 31 * result + (this.parentLevel == null ? 0 : this.parentLevel.hashCode());
    result = 31 * result + (this.order == null ? 0 : this.order.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomUserPreferencesItemsData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  image: ").append(image).append("\n");
    sb.append("  level: ").append(level).append("\n");
    // Appends the parent's full toString, so each ancestor appears as a nested block inside this
    // one.
    sb.append("  parentLevel: ").append(parentLevel).append("\n");
    sb.append("  order: ").append(order).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
