/*
 * Holds three optional lists that Gson fills from, and writes to, the JSON keys insuranceRequest,
 * offerRequest and userRequest, with one getter and one setter per list. The lists are stored and
 * returned by reference, so callers share them with this object. equals, hashCode and toString all
 * read the same three fields, so a new field must be added to all three or equal objects may hash
 * differently.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

@ApiModel(description = "")
public class RequestData {
  
  /**
   * Null until it is set or a parsed JSON object carries the key; for equals, null and an empty
   * list are different values.
   */
  @SerializedName("insuranceRequest")
  private List<InsuranceRequestData> insuranceRequest = null;

  @SerializedName("offerRequest")
  private List<OfferRequestData> offerRequest = null;

  @SerializedName("userRequest")
  private List<UserRequestData> userRequest = null;

   /**
   * Get insuranceRequest
   * @return insuranceRequest
  **/
  @ApiModelProperty(value = "")
  public List<InsuranceRequestData> getInsuranceRequest() {
    return insuranceRequest;
  }

  public void setInsuranceRequest(List<InsuranceRequestData> insuranceRequest) {
    this.insuranceRequest = insuranceRequest;
  }

   /**
   * Get offerRequest
   * @return offerRequest
  **/
  @ApiModelProperty(value = "")
  public List<OfferRequestData> getOfferRequest() {
    return offerRequest;
  }

  public void setOfferRequest(List<OfferRequestData> offerRequest) {
    this.offerRequest = offerRequest;
  }

   /**
   * Get userRequest
   * @return userRequest
  **/
  @ApiModelProperty(value = "")
  public List<UserRequestData> getUserRequest() {
    return userRequest;
  }

  public void setUserRequest(List<UserRequestData> userRequest) {
    this.userRequest = userRequest;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes instead of using instanceof means a subclass instance is never equal to a
    // RequestData.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RequestData requestData = (RequestData) o;
    return Objects.equals(this.insuranceRequest, requestData.insuranceRequest) &&
        Objects.equals(this.offerRequest, requestData.offerRequest) &&
        Objects.equals(this.userRequest, requestData.userRequest);
  }

  @Override
  public int hashCode() {
    // Seeds with 17 and folds in each list as 31 * result + hash, where a null list counts as 0;
    // with all three lists null the steps give 17, 527, 16337, then 506447.
    int result = 17;
    result = 31 * result + Objects.hashCode(insuranceRequest);
    result = 31 * result + Objects.hashCode(offerRequest);
    result = 31 * result + Objects.hashCode(userRequest);
    return result;
  }

  @Override
  public java.lang.String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RequestData {\n");
    
    // A null list prints as the text null, and a list's elements print through their own toString.
    sb.append("  insuranceRequest: ").append(insuranceRequest).append("\n");
    sb.append("  offerRequest: ").append(offerRequest).append("\n");
    sb.append("  userRequest: ").append(userRequest).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
