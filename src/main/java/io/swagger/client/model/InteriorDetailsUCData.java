/*
 * Holds a reduced interior record, only a seat map and a push-start flag, as a Gson-filled mutable
 * bean whose equals, hashCode and toString all cover both fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;
import java.util.Objects;

@ApiModel(description = "")
public class InteriorDetailsUCData {

  @SerializedName("seats")
  private Map<String, String> seats = null;

  /**
   * Boxed, so null marks an absent key as distinct from false.
   */
  @SerializedName("pushEngineStart")
  private Boolean pushEngineStart = null;

  @ApiModelProperty(value = "")
  public Map<String, String> getSeats() {
    return seats;
  }

  public void setSeats(Map<String, String> seats) {
    this.seats = seats;
  }

  @ApiModelProperty(value = "")
  public Boolean getPushEngineStart() {
    return pushEngineStart;
  }

  public void setPushEngineStart(Boolean pushEngineStart) {
    this.pushEngineStart = pushEngineStart;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A subclass instance never equals this one because getClass must match exactly; fields that
    // are null on both sides compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InteriorDetailsUCData interiorDetailsUCData = (InteriorDetailsUCData) o;
    return Objects.equals(this.seats, interiorDetailsUCData.seats) &&
        Objects.equals(this.pushEngineStart, interiorDetailsUCData.pushEngineStart);
  }

  @Override
  public int hashCode() {
    // With both fields null the result is 31*(31*17+0)+0 = 16337. With seats null and the flag
    // true, Boolean's hash 1231 gives 31*527+1231 = 17568.
    int result = 17;
    result = 31 * result + Objects.hashCode(seats);
    result = 31 * result + Objects.hashCode(pushEngineStart);
    return result;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class InteriorDetailsUCData {\n");
    
    sb.append("  seats: ").append(seats).append("\n");
    sb.append("  pushEngineStart: ").append(pushEngineStart).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
