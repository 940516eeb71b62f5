/*
 * Wraps a single String-to-String map, bound by Gson to the "specificDetails" JSON key, with
 * equality, hashing and printing delegated to that map.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;


@ApiModel(description = "")
public class CustomCarSpecificDetailsData {
  @SerializedName("specificDetails")
  private Map<String, String> specificDetails = null;


  @ApiModelProperty(value = "")
  public Map<String, String> getSpecificDetails() {
    return specificDetails;
  }

  public void setSpecificDetails(Map<String, String> specificDetails) {
    this.specificDetails = specificDetails;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomCarSpecificDetailsData customCarSpecificDetailsData = (CustomCarSpecificDetailsData) o;
    // A null map equals only another null map; an empty map is a distinct value, so null and {} do
    // not compare equal.
    return (this.specificDetails == null ? customCarSpecificDetailsData.specificDetails == null : this.specificDetails.equals(customCarSpecificDetailsData.specificDetails));
  }

  @Override
  public int hashCode() {
    int result = 17;
    // With a null map the result is 31*17 + 0 = 527; an empty map also hashes to 0, so null and
    // empty give the same hash while still being unequal.
    result = 31 * result + (this.specificDetails == null ? 0 : this.specificDetails.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomCarSpecificDetailsData {\n");
    sb.append("  specificDetails: ").append(specificDetails).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
