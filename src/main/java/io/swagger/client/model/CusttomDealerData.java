/*
 * Describes a dealer by id, a String-to-String map under the "comapyName" key, an image string and
 * a list of DealerMakesDataWithShowroom entries, all bound to JSON by Gson through
 * @SerializedName. The JSON key comes from the annotation value, so renaming the Java field while
 * keeping that value leaves the wire format unchanged. equals and hashCode cover all four fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;


@ApiModel(description = "")
public class CusttomDealerData {
  @SerializedName("id")
  private String id = null;

  @SerializedName("comapyName")
  private Map<String, String> comapyName = null;

  @SerializedName("image")
  private String image = null;

  /**
   * Ordered list; equals compares its elements pairwise by position through their own equals, so
   * reordering the makes changes equality.
   */
  @SerializedName("dealerMakes")
  private List<DealerMakesDataWithShowroom> dealerMakes = null;


  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public Map<String, String> getComapyName() {
    return comapyName;
  }

  public void setComapyName(Map<String, String> comapyName) {
    this.comapyName = comapyName;
  }

  @ApiModelProperty(value = "")
  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  @ApiModelProperty(value = "")
  public List<DealerMakesDataWithShowroom> getDealerMakes() {
    // Returns the stored list itself, so adding to it through this getter changes this dealer's
    // equals and hashCode.
    return dealerMakes;
  }

  public void setDealerMakes(List<DealerMakesDataWithShowroom> dealerMakes) {
    this.dealerMakes = dealerMakes;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CusttomDealerData custtomDealerData = (CusttomDealerData) o;
    return (this.id == null ? custtomDealerData.id == null : this.id.equals(custtomDealerData.id)) &&
        (this.comapyName == null ? custtomDealerData.comapyName == null : this.comapyName.equals(custtomDealerData.comapyName)) &&
        (this.image == null ? custtomDealerData.image == null : this.image.equals(custtomDealerData.image)) &&
        (this.dealerMakes == null ? custtomDealerData.dealerMakes == null : this.dealerMakes.equals(custtomDealerData.dealerMakes));
  }

  @Override
  public int hashCode() {
    int result = 17;
    // A null list contributes 0 while an empty list contributes 1, so null and empty hash
    // differently as well as comparing unequal; a null or empty map both contribute 0.
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.comapyName == null ? 0 : this.comapyName.hashCode());
    result = 31 * result + (this.image == null ? 0 : this.image.hashCode());
    result = 31 * result + (this.dealerMakes == null ? 0 : this.dealerMakes.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The map and list are printed through their own toString, so each make's text is nested
    // inside this block.
    sb.append("class CusttomDealerData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  comapyName: ").append(comapyName).append("\n");
    sb.append("  image: ").append(image).append("\n");
    sb.append("  dealerMakes: ").append(dealerMakes).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
