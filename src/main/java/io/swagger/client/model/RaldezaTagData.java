/*
 * Models a tag tree in which each node has a String id and a list of child nodes of the same type,
 * which Gson fills recursively from nested JSON arrays. equals, hashCode and toString each descend
 * through the whole subtree, so their cost grows with the number of nodes below.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;


@ApiModel(description = "")
public class RaldezaTagData {
  @SerializedName("id")
  private String id = null;

  /**
   * A leaf may hold a null list or an empty one. The two are unequal, so trees that differ only in
   * this way do not compare equal.
   */
  @SerializedName("childTags")
  private List<RaldezaTagData> childTags = null;


  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public List<RaldezaTagData> getChildTags() {
    return childTags;
  }

  public void setChildTags(List<RaldezaTagData> childTags) {
    this.childTags = childTags;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RaldezaTagData raldezaTagData = (RaldezaTagData) o;
    return (this.id == null ? raldezaTagData.id == null : this.id.equals(raldezaTagData.id)) &&
        (this.childTags == null ? raldezaTagData.childTags == null : this.childTags.equals(raldezaTagData.childTags));
  }

  @Override
  public int hashCode() {
    int result = 17;
    // With both fields null the result is 17 × 31 × 31 = 16337. A non-null child list adds
    // List.hashCode, which combines every descendant's hash.
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.childTags == null ? 0 : this.childTags.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RaldezaTagData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  childTags: ").append(childTags).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
