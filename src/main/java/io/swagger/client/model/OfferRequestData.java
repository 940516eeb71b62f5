/*
 * Holds one offer request as a plain mutable record that Gson reads from and writes to JSON, using
 * each @SerializedName key as the property name. Every field starts null and stays null when its
 * key is missing, so callers must null-check before use. The user, car and trade-in car are held
 * as references to other model objects. equals, hashCode and toString all walk the same eight
 * fields in the same order and hand the nested objects to their own methods.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.Map;


@ApiModel(description = "")
public class OfferRequestData {
  @SerializedName("requestcode")
  private String requestcode = null;

  /**
   * Date.equals compares millisecond values, so two requests match only if their creation times
   * agree to the millisecond.
   */
  @SerializedName("creationDate")
  private Date creationDate = null;

  @SerializedName("user")
  private LightUserData user = null;

  @SerializedName("dealerID")
  private String dealerID = null;

  @SerializedName("car")
  private LightCarData car = null;

  @SerializedName("tradeInCar")
  private TradeInCarData tradeInCar = null;

  /**
   * Free-form string pairs; Map equality ignores insertion order, so two requests with the same
   * pairs entered in a different order still compare equal.
   */
  @SerializedName("offerDetails")
  private Map<String, String> offerDetails = null;

  /**
   * Order matters: List equality compares position by position, so the same names in a different
   * order make two requests unequal.
   */
  @SerializedName("financeCompanies")
  private List<String> financeCompanies = null;


  @ApiModelProperty(value = "")
  public String getRequestcode() {
    return requestcode;
  }

  public void setRequestcode(String requestcode) {
    this.requestcode = requestcode;
  }

  @ApiModelProperty(value = "")
  public Date getCreationDate() {
    return creationDate;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  @ApiModelProperty(value = "")
  public LightUserData getUser() {
    return user;
  }

  public void setUser(LightUserData user) {
    this.user = user;
  }

  @ApiModelProperty(value = "")
  public String getDealerID() {
    return dealerID;
  }

  public void setDealerID(String dealerID) {
    this.dealerID = dealerID;
  }

  @ApiModelProperty(value = "")
  public LightCarData getCar() {
    return car;
  }

  public void setCar(LightCarData car) {
    this.car = car;
  }

  @ApiModelProperty(value = "")
  public TradeInCarData getTradeInCar() {
    return tradeInCar;
  }

  public void setTradeInCar(TradeInCarData tradeInCar) {
    this.tradeInCar = tradeInCar;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getOfferDetails() {
    return offerDetails;
  }

  public void setOfferDetails(Map<String, String> offerDetails) {
    this.offerDetails = offerDetails;
  }

  @ApiModelProperty(value = "")
  public List<String> getFinanceCompanies() {
    return financeCompanies;
  }

  public void setFinanceCompanies(List<String> financeCompanies) {
    this.financeCompanies = financeCompanies;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass rather than instanceof means an instance of a subclass never equals
    // an OfferRequestData, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OfferRequestData offerRequestData = (OfferRequestData) o;
    // A field counts as equal when both sides are null or when the left value's equals accepts the
    // right; null is checked on the left first, so equals is never invoked on a null field.
    return (this.requestcode == null ? offerRequestData.requestcode == null : this.requestcode.equals(offerRequestData.requestcode)) &&
        (this.creationDate == null ? offerRequestData.creationDate == null : this.creationDate.equals(offerRequestData.creationDate)) &&
        (this.user == null ? offerRequestData.user == null : this.user.equals(offerRequestData.user)) &&
        (this.dealerID == null ? offerRequestData.dealerID == null : this.dealerID.equals(offerRequestData.dealerID)) &&
        (this.car == null ? offerRequestData.car == null : this.car.equals(offerRequestData.car)) &&
        (this.tradeInCar == null ? offerRequestData.tradeInCar == null : this.tradeInCar.equals(offerRequestData.tradeInCar)) &&
        (this.offerDetails == null ? offerRequestData.offerDetails == null : this.offerDetails.equals(offerRequestData.offerDetails)) &&
        (this.financeCompanies == null ? offerRequestData.financeCompanies == null : this.financeCompanies.equals(offerRequestData.financeCompanies));
  }

  @Override
  public int hashCode() {
    // Starts at 17 and, for each field, multiplies by 31 and adds that field's hash, with null
    // adding 0. With eight fields the products exceed int range and wrap silently. The fields must
    // stay exactly those compared in equals so that equal requests hash alike.
    int result = 17;
    result = 31 * result + (this.requestcode == null ? 0 : this.requestcode.hashCode());
    result = 31 * result + (this.creationDate == null ? 0 : this.creationDate.hashCode());
    result = 31 * result + (this.user == null ? 0 : this.user.hashCode());
    result = 31 * result + (this.dealerID == null ? 0 : this.dealerID.hashCode());
    result = 31 * result + (this.car == null ? 0 : this.car.hashCode());
    result = 31 * result + (this.tradeInCar == null ? 0 : this.tradeInCar.hashCode());
    result = 31 * result + (this.offerDetails == null ? 0 : this.offerDetails.hashCode());
    result = 31 * result + (this.financeCompanies == null ? 0 : this.financeCompanies.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // StringBuilder.append writes a null field as the text null, and nested records are inserted
    // as their own toString output.
    StringBuilder sb = new StringBuilder();
    sb.append("class OfferRequestData {\n");
    sb.append("  requestcode: ").append(requestcode).append("\n");
    sb.append("  creationDate: ").append(creationDate).append("\n");
    sb.append("  user: ").append(user).append("\n");
    sb.append("  dealerID: ").append(dealerID).append("\n");
    sb.append("  car: ").append(car).append("\n");
    sb.append("  tradeInCar: ").append(tradeInCar).append("\n");
    sb.append("  offerDetails: ").append(offerDetails).append("\n");
    sb.append("  financeCompanies: ").append(financeCompanies).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
