/*
 * Has no fields, so its value methods are constant: any two instances of exactly this class are
 * equal, hashCode always returns 17, and toString always prints an empty block.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class CustomTrimsCarData {


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 17;
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomTrimsCarData {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
