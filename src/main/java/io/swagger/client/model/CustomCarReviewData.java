/*
 * Holds one car-review record as four nullable fields that Gson fills from, and writes to, JSON
 * under the keys named in each @SerializedName. Callers read and change it only through the
 * getters and setters. equals, hashCode and toString all walk the same four fields in the same
 * order, so a field added later must go into all three.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class CustomCarReviewData {
  @SerializedName("newCarID")
  private String newCarID = null;

  @SerializedName("userID")
  private String userID = null;

  @SerializedName("userName")
  private String userName = null;

  /**
   * Boxed Integer rather than int, so a JSON payload without "write" leaves it null instead of 0,
   * and equals and hashCode treat null as a value distinct from any number.
   */
  @SerializedName("write")
  private Integer write = null;


  @ApiModelProperty(value = "")
  public String getNewCarID() {
    return newCarID;
  }

  public void setNewCarID(String newCarID) {
    this.newCarID = newCarID;
  }

  @ApiModelProperty(value = "")
  public String getUserID() {
    return userID;
  }

  public void setUserID(String userID) {
    this.userID = userID;
  }

  @ApiModelProperty(value = "")
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  @ApiModelProperty(value = "")
  public Integer getWrite() {
    return write;
  }

  public void setWrite(Integer write) {
    this.write = write;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomCarReviewData customCarReviewData = (CustomCarReviewData) o;
    // Fields are compared pairwise in declaration order; two nulls count as equal, a null against
    // a non-null as different, and evaluation stops at the first mismatch.
    return (this.newCarID == null ? customCarReviewData.newCarID == null : this.newCarID.equals(customCarReviewData.newCarID)) &&
        (this.userID == null ? customCarReviewData.userID == null : this.userID.equals(customCarReviewData.userID)) &&
        (this.userName == null ? customCarReviewData.userName == null : this.userName.equals(customCarReviewData.userName)) &&
        (this.write == null ? customCarReviewData.write == null : this.write.equals(customCarReviewData.write));
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds each field in with 31 * result + h, a null field counting as 0; with
    // all four fields null the result is 17*31^4 = 15699857.
    int result = 17;
    result = 31 * result + (this.newCarID == null ? 0 : this.newCarID.hashCode());
    result = 31 * result + (this.userID == null ? 0 : this.userID.hashCode());
    result = 31 * result + (this.userName == null ? 0 : this.userName.hashCode());
    result = 31 * result + (this.write == null ? 0 : this.write.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomCarReviewData {\n");
    sb.append("  newCarID: ").append(newCarID).append("\n");
    sb.append("  userID: ").append(userID).append("\n");
    sb.append("  userName: ").append(userName).append("\n");
    sb.append("  write: ").append(write).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
