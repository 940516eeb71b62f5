/*
 * Wraps a single QuickMainFactsUCData value under the JSON key quickMainFacts, so Gson reads and
 * writes it as a nested object. Equality, hashing and printing all pass through to that nested
 * value, with null handled separately.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class TechnicalSpcificationsData {
  @SerializedName("quickMainFacts")
  private QuickMainFactsUCData quickMainFacts = null;


  @ApiModelProperty(value = "")
  public QuickMainFactsUCData getQuickMainFacts() {
    return quickMainFacts;
  }

  public void setQuickMainFacts(QuickMainFactsUCData quickMainFacts) {
    this.quickMainFacts = quickMainFacts;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TechnicalSpcificationsData technicalSpcificationsData = (TechnicalSpcificationsData) o;
    // Two instances are equal only when both hold null or when the nested value's own equals
    // accepts the other's.
    return (this.quickMainFacts == null ? technicalSpcificationsData.quickMainFacts == null : this.quickMainFacts.equals(technicalSpcificationsData.quickMainFacts));
  }

  @Override
  public int hashCode() {
    int result = 17;
    // A null nested value gives 31 × 17 = 527; otherwise the result is 527 plus the nested hash,
    // wrapping if the sum overflows.
    result = 31 * result + (this.quickMainFacts == null ? 0 : this.quickMainFacts.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TechnicalSpcificationsData {\n");
    sb.append("  quickMainFacts: ").append(quickMainFacts).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
