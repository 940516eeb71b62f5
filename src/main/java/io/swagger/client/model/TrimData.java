package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;


@ApiModel(description = "")
public class TrimData {
  @SerializedName("quickMainFacts")
  private QuickMainFactsData quickMainFacts = null;

  @SerializedName("engineDetails")
  private EngineDetailsData engineDetails = null;

  @SerializedName("fuelEfficiencyDetails")
  private FuelEfficiencyDetailsData fuelEfficiencyDetails = null;

  @SerializedName("dimensions")
  private DimensionsData dimensions = null;

  @SerializedName("exteriorDetails")
  private ExteriorDetailsData exteriorDetails = null;

  @SerializedName("interiorDetails")
  private InteriorDetailsData interiorDetails = null;

  @SerializedName("convienienceFeatures")
  private ConvienienceFeaturesData convienienceFeatures = null;

  @SerializedName("safetyFeatures")
  private SafetyFeaturesData safetyFeatures = null;

  @SerializedName("infotainmentFeatures")
  private InfotainmentFeaturesData infotainmentFeatures = null;

  @SerializedName("parkingAssistFeatures")
  private ParkingAssistFeaturesData parkingAssistFeatures = null;

  @SerializedName("tags")
  private List<RaldezaTagData> tags = null;


  @ApiModelProperty(value = "")
  public QuickMainFactsData getQuickMainFacts() {
    return quickMainFacts;
  }

  public void setQuickMainFacts(QuickMainFactsData quickMainFacts) {
    this.quickMainFacts = quickMainFacts;
  }

  @ApiModelProperty(value = "")
  public EngineDetailsData getEngineDetails() {
    return engineDetails;
  }

  public void setEngineDetails(EngineDetailsData engineDetails) {
    this.engineDetails = engineDetails;
  }

  @ApiModelProperty(value = "")
  public FuelEfficiencyDetailsData getFuelEfficiencyDetails() {
    return fuelEfficiencyDetails;
  }

  public void setFuelEfficiencyDetails(FuelEfficiencyDetailsData fuelEfficiencyDetails) {
    this.fuelEfficiencyDetails = fuelEfficiencyDetails;
  }

  @ApiModelProperty(value = "")
  public DimensionsData getDimensions() {
    return dimensions;
  }

  public void setDimensions(DimensionsData dimensions) {
    this.dimensions = dimensions;
  }

  @ApiModelProperty(value = "")
  public ExteriorDetailsData getExteriorDetails() {
    return exteriorDetails;
  }

  public void setExteriorDetails(ExteriorDetailsData exteriorDetails) {
    this.exteriorDetails = exteriorDetails;
  }

  @ApiModelProperty(value = "")
  public InteriorDetailsData getInteriorDetails() {
    return interiorDetails;
  }

  public void setInteriorDetails(InteriorDetailsData interiorDetails) {
    this.interiorDetails = interiorDetails;
  }

  @ApiModelProperty(value = "")
  public ConvienienceFeaturesData getConvienienceFeatures() {
    return convienienceFeatures;
  }

  public void setConvienienceFeatures(ConvienienceFeaturesData convienienceFeatures) {
    this.convienienceFeatures = convienienceFeatures;
  }

  @ApiModelProperty(value = "")
  public SafetyFeaturesData getSafetyFeatures() {
    return safetyFeatures;
  }

  public void setSafetyFeatures(SafetyFeaturesData safetyFeatures) {
    this.safetyFeatures = safetyFeatures;
  }

  @ApiModelProperty(value = "")
  public InfotainmentFeaturesData getInfotainmentFeatures() {
    return infotainmentFeatures;
  }

  public void setInfotainmentFeatures(InfotainmentFeaturesData infotainmentFeatures) {
    this.infotainmentFeatures = infotainmentFeatures;
  }

  @ApiModelProperty(value = "")
  public ParkingAssistFeaturesData getParkingAssistFeatures() {
    return parkingAssistFeatures;
  }

  public void setParkingAssistFeatures(ParkingAssistFeaturesData parkingAssistFeatures) {
    this.parkingAssistFeatures = parkingAssistFeatures;
  }

  @ApiModelProperty(value = "")
  public List<RaldezaTagData> getTags() {
    return tags;
  }

  public void setTags(List<RaldezaTagData> tags) {
    this.tags = tags;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrimData trimData = (TrimData) o;
    return (this.quickMainFacts == null ? trimData.quickMainFacts == null : this.quickMainFacts.equals(trimData.quickMainFacts)) &&
        (this.engineDetails == null ? trimData.engineDetails == null : this.engineDetails.equals(trimData.engineDetails)) &&
        (this.fuelEfficiencyDetails == null ? trimData.fuelEfficiencyDetails == null : this.fuelEfficiencyDetails.equals(trimData.fuelEfficiencyDetails)) &&
        (this.dimensions == null ? trimData.dimensions == null : this.dimensions.equals(trimData.dimensions)) &&
        (this.exteriorDetails == null ? trimData.exteriorDetails == null : this.exteriorDetails.equals(trimData.exteriorDetails)) &&
        (this.interiorDetails == null ? trimData.interiorDetails == null : this.interiorDetails.equals(trimData.interiorDetails)) &&
        (this.convienienceFeatures == null ? trimData.convienienceFeatures == null : this.convienienceFeatures.equals(trimData.convienienceFeatures)) &&
        (this.safetyFeatures == null ? trimData.safetyFeatures == null : this.safetyFeatures.equals(trimData.safetyFeatures)) &&
        (this.infotainmentFeatures == null ? trimData.infotainmentFeatures == null : this.infotainmentFeatures.equals(trimData.infotainmentFeatures)) &&
        (this.parkingAssistFeatures == null ? trimData.parkingAssistFeatures == null : this.parkingAssistFeatures.equals(trimData.parkingAssistFeatures)) &&
        (this.tags == null ? trimData.tags == null : this.tags.equals(trimData.tags));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.quickMainFacts == null ? 0 : this.quickMainFacts.hashCode());
    result = 31 * result + (this.engineDetails == null ? 0 : this.engineDetails.hashCode());
    result = 31 * result + (this.fuelEfficiencyDetails == null ? 0 : this.fuelEfficiencyDetails.hashCode());
    result = 31 * result + (this.dimensions == null ? 0 : this.dimensions.hashCode());
    result = 31 * result + (this.exteriorDetails == null ? 0 : this.exteriorDetails.hashCode());
    result = 31 * result + (this.interiorDetails == null ? 0 : this.interiorDetails.hashCode());
    result = 31 * result + (this.convienienceFeatures == null ? 0 : this.convienienceFeatures.hashCode());
    result = 31 * result + (this.safetyFeatures == null ? 0 : this.safetyFeatures.hashCode());
    result = 31 * result + (this.infotainmentFeatures == null ? 0 : this.infotainmentFeatures.hashCode());
    result = 31 * result + (this.parkingAssistFeatures == null ? 0 : this.parkingAssistFeatures.hashCode());
    result = 31 * result + (this.tags == null ? 0 : this.tags.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrimData {\n");
    sb.append("  quickMainFacts: ").append(quickMainFacts).append("\n");
    sb.append("  engineDetails: ").append(engineDetails).append("\n");
    sb.append("  fuelEfficiencyDetails: ").append(fuelEfficiencyDetails).append("\n");
    sb.append("  dimensions: ").append(dimensions).append("\n");
    sb.append("  exteriorDetails: ").append(exteriorDetails).append("\n");
    sb.append("  interiorDetails: ").append(interiorDetails).append("\n");
    sb.append("  convienienceFeatures: ").append(convienienceFeatures).append("\n");
    sb.append("  safetyFeatures: ").append(safetyFeatures).append("\n");
    sb.append("  infotainmentFeatures: ").append(infotainmentFeatures).append("\n");
    sb.append("  parkingAssistFeatures: ").append(parkingAssistFeatures).append("\n");
    sb.append("  tags: ").append(tags).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
