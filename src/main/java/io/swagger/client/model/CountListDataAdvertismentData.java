package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;


@ApiModel(description = "")
public class CountListDataAdvertismentData {
  @SerializedName("count")
  private Integer count = null;

  @SerializedName("listData")
  private List<AdvertismentData> listData = null;


  @ApiModelProperty(value = "")
  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  @ApiModelProperty(value = "")
  public List<AdvertismentData> getListData() {
    return listData;
  }

  public void setListData(List<AdvertismentData> listData) {
    this.listData = listData;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CountListDataAdvertismentData countListDataAdvertismentData = (CountListDataAdvertismentData) o;
    return (this.count == null ? countListDataAdvertismentData.count == null : this.count.equals(countListDataAdvertismentData.count)) &&
        (this.listData == null ? countListDataAdvertismentData.listData == null : this.listData.equals(countListDataAdvertismentData.listData));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.count == null ? 0 : this.count.hashCode());
    result = 31 * result + (this.listData == null ? 0 : this.listData.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CountListDataAdvertismentData {\n");
    sb.append("  count: ").append(count).append("\n");
    sb.append("  listData: ").append(listData).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
