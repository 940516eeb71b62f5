package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;


@ApiModel(description = "")
public class DealerMakesDataWithShowroom {
  @SerializedName("make")
  private CarMakeData make = null;

  @SerializedName("phones")
  private List<PhoneData> phones = null;

  @SerializedName("showroom")
  private List<UserAddressData> showroom = null;


  @ApiModelProperty(value = "")
  public CarMakeData getMake() {
    return make;
  }

  public void setMake(CarMakeData make) {
    this.make = make;
  }

  @ApiModelProperty(value = "")
  public List<PhoneData> getPhones() {
    return phones;
  }

  public void setPhones(List<PhoneData> phones) {
    this.phones = phones;
  }

  @ApiModelProperty(value = "")
  public List<UserAddressData> getShowroom() {
    return showroom;
  }

  public void setShowroom(List<UserAddressData> showroom) {
    this.showroom = showroom;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DealerMakesDataWithShowroom dealerMakesDataWithShowroom = (DealerMakesDataWithShowroom) o;
    return (this.make == null ? dealerMakesDataWithShowroom.make == null : this.make.equals(dealerMakesDataWithShowroom.make)) &&
        (this.phones == null ? dealerMakesDataWithShowroom.phones == null : this.phones.equals(dealerMakesDataWithShowroom.phones)) &&
        (this.showroom == null ? dealerMakesDataWithShowroom.showroom == null : this.showroom.equals(dealerMakesDataWithShowroom.showroom));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.make == null ? 0 : this.make.hashCode());
    result = 31 * result + (this.phones == null ? 0 : this.phones.hashCode());
    result = 31 * result + (this.showroom == null ? 0 : this.showroom.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DealerMakesDataWithShowroom {\n");
    sb.append("  make: ").append(make).append("\n");
    sb.append("  phones: ").append(phones).append("\n");
    sb.append("  showroom: ").append(showroom).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
