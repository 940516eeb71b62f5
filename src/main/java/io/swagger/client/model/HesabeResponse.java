package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class HesabeResponse {
  @SerializedName("paymenturl")
  private String paymenturl = null;

  @SerializedName("message")
  private String message = null;


  @ApiModelProperty(value = "")
  public String getPaymenturl() {
    return paymenturl;
  }

  public void setPaymenturl(String paymenturl) {
    this.paymenturl = paymenturl;
  }

  @ApiModelProperty(value = "")
  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HesabeResponse hesabeResponse = (HesabeResponse) o;
    return (this.paymenturl == null ? hesabeResponse.paymenturl == null : this.paymenturl.equals(hesabeResponse.paymenturl)) &&
        (this.message == null ? hesabeResponse.message == null : this.message.equals(hesabeResponse.message));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.paymenturl == null ? 0 : this.paymenturl.hashCode());
    result = 31 * result + (this.message == null ? 0 : this.message.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class HesabeResponse {\n");
    sb.append("  paymenturl: ").append(paymenturl).append("\n");
    sb.append("  message: ").append(message).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
