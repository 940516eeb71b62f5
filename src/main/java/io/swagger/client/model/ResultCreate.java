/*
 * Wraps the single id string that Gson reads from the JSON key id, and bases equality, hashing and
 * text output on that one field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@ApiModel(description = "")
public class ResultCreate {
  
  @SerializedName("id")
  private String id = null;

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResultCreate resultCreate = (ResultCreate) o;
    return Objects.equals(this.id, resultCreate.id);
  }

  @Override
  public int hashCode() {
    // With id null the hash is 31 * 17 + 0 = 527; with id "a" it is 527 + 97 = 624.
    int result = 17;
    result = 31 * result + Objects.hashCode(id);
    return result;
  }

  @Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResultCreate {\n");
    
    // A null id prints as the text null.
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
