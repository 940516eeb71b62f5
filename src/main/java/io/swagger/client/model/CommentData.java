/*
 * Holds one comment record that Gson maps to and from JSON by the key on each field, with plain
 * getters and setters and value equality over all seven fields. equals, hashCode and toString walk
 * the fields in the same order, so a new field has to go into all three for equal objects to keep
 * hashing alike.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(description = "")
public class CommentData {
    /**
     * Every field starts as null, so a key missing from the JSON leaves its field null rather than
     * zero or empty text.
     */
    @SerializedName("id")
    private String id = null;
    
    @SerializedName("description")
    private String description = null;
    /**
     * Date is mutable and getDate returns this same instance, so changing it through the returned
     * reference changes this object's equality and hash.
     */
    @SerializedName("date")
    private Date date = null;
    
    /**
     * Boxed so an absent count stays null; unboxing a null getNbrLikes result into an int throws
     * NullPointerException.
     */
    @SerializedName("nbrLikes")
    private Integer nbrLikes = null;
    
    @SerializedName("commentID")
    private String commentID = null;
    
    @SerializedName("user")
    private LightUserData user = null;
    
    @SerializedName("ipAddress")
    private String ipAddress = null;


  @ApiModelProperty(value = "")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

  @ApiModelProperty(value = "")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

  @ApiModelProperty(value = "")
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

  @ApiModelProperty(value = "")
    public Integer getNbrLikes() {
        return nbrLikes;
    }

    public void setNbrLikes(Integer nbrLikes) {
        this.nbrLikes = nbrLikes;
    }

  @ApiModelProperty(value = "")
    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

  @ApiModelProperty(value = "")
    public LightUserData getUser() {
        return user;
    }

    public void setUser(LightUserData user) {
        this.user = user;
    }

  @ApiModelProperty(value = "")
    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }


    @Override
  public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
  }
     // Matching the exact class means a subclass instance never equals a CommentData.
     if (o == null || getClass() != o.getClass()) {
     return false;
    }
    CommentData commentData = (CommentData) o;
    // A field matches when both sides are null or when equals on this side's value holds; Date
    // values match on their millisecond time.
    return (this.id == null ? commentData.id == null : this.id.equals(commentData.id)) &&
        (this.description == null ? commentData.description == null : this.description.equals(commentData.description)) &&
        (this.date == null ? commentData.date == null : this.date.equals(commentData.date)) &&
        (this.nbrLikes == null ? commentData.nbrLikes == null : this.nbrLikes.equals(commentData.nbrLikes)) &&
        (this.commentID == null ? commentData.commentID == null : this.commentID.equals(commentData.commentID)) &&
        (this.user == null ? commentData.user == null : this.user.equals(commentData.user)) &&
        (this.ipAddress == null ? commentData.ipAddress == null : this.ipAddress.equals(commentData.ipAddress));
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Seeded with 17 and folded by 31 per field, with null adding 0; with id "a" (hash 97) this
    // step gives 31 * 17 + 97 = 624. Int overflow wraps silently.
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.description == null ? 0 : this.description.hashCode());
    result = 31 * result + (this.date == null ? 0 : this.date.hashCode());
    result = 31 * result + (this.nbrLikes == null ? 0 : this.nbrLikes.hashCode());
    result = 31 * result + (this.commentID == null ? 0 : this.commentID.hashCode());
    result = 31 * result + (this.user == null ? 0 : this.user.hashCode());
    result = 31 * result + (this.ipAddress == null ? 0 : this.ipAddress.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CommentData {\n");
    // A null field appears as the text null.
    sb.append("  id: ").append(id).append("\n");
    sb.append("  description: ").append(description).append("\n");
    sb.append("  date: ").append(date).append("\n");
    sb.append("  nbrLikes: ").append(nbrLikes).append("\n");
    sb.append("  commentID: ").append(commentID).append("\n");
    sb.append("  user: ").append(user).append("\n");
    sb.append("  ipAddress: ").append(ipAddress).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
