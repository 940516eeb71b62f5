package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class NewTechnicalSpcificationsData {
  @SerializedName("quickMainFacts")
  private NewQuickMainFactsData quickMainFacts = null;

  @SerializedName("additionalFeatures")
  private NewAdditionalFeaturesData additionalFeatures = null;


  @ApiModelProperty(value = "")
  public NewQuickMainFactsData getQuickMainFacts() {
    return quickMainFacts;
  }

  public void setQuickMainFacts(NewQuickMainFactsData quickMainFacts) {
    this.quickMainFacts = quickMainFacts;
  }

  @ApiModelProperty(value = "")
  public NewAdditionalFeaturesData getAdditionalFeatures() {
    return additionalFeatures;
  }

  public void setAdditionalFeatures(NewAdditionalFeaturesData additionalFeatures) {
    this.additionalFeatures = additionalFeatures;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewTechnicalSpcificationsData newTechnicalSpcificationsData = (NewTechnicalSpcificationsData) o;
    return (this.quickMainFacts == null ? newTechnicalSpcificationsData.quickMainFacts == null : this.quickMainFacts.equals(newTechnicalSpcificationsData.quickMainFacts)) &&
        (this.additionalFeatures == null ? newTechnicalSpcificationsData.additionalFeatures == null : this.additionalFeatures.equals(newTechnicalSpcificationsData.additionalFeatures));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.quickMainFacts == null ? 0 : this.quickMainFacts.hashCode());
    result = 31 * result + (this.additionalFeatures == null ? 0 : this.additionalFeatures.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NewTechnicalSpcificationsData {\n");
    sb.append("  quickMainFacts: ").append(quickMainFacts).append("\n");
    sb.append("  additionalFeatures: ").append(additionalFeatures).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
