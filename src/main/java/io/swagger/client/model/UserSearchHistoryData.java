package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.HashMap;


@ApiModel(description = "")
public class UserSearchHistoryData {
  @SerializedName("id")
  private String id = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("parameters")
  private HashMap<String, String> parameters = null;

  @SerializedName("searchTime")
  private Date searchTime = null;


  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  @ApiModelProperty(value = "")
  public HashMap<String, String> getParameters() {
    return parameters;
  }

  public void setParameters(HashMap<String, String> parameters) {
    this.parameters = parameters;
  }

  @ApiModelProperty(value = "")
  public Date getSearchTime() {
    return searchTime;
  }

  public void setSearchTime(Date searchTime) {
    this.searchTime = searchTime;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserSearchHistoryData userSearchHistoryData = (UserSearchHistoryData) o;
    return (this.id == null ? userSearchHistoryData.id == null : this.id.equals(userSearchHistoryData.id)) &&
        (this.type == null ? userSearchHistoryData.type == null : this.type.equals(userSearchHistoryData.type)) &&
        (this.parameters == null ? userSearchHistoryData.parameters == null : this.parameters.equals(userSearchHistoryData.parameters)) &&
        (this.searchTime == null ? userSearchHistoryData.searchTime == null : this.searchTime.equals(userSearchHistoryData.searchTime));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.type == null ? 0 : this.type.hashCode());
    result = 31 * result + (this.parameters == null ? 0 : this.parameters.hashCode());
    result = 31 * result + (this.searchTime == null ? 0 : this.searchTime.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserSearchHistoryData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  type: ").append(type).append("\n");
    sb.append("  parameters: ").append(parameters).append("\n");
    sb.append("  searchTime: ").append(searchTime).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
