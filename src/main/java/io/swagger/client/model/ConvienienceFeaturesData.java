/*
 * Carries a set of vehicle convenience features that Gson reads and writes as JSON, matching each
 * field to the key in its SerializedName annotation. Eight features are Boolean flags and six are
 * free-form String values, and each starts as null, so an absent key stays distinct from false or
 * from empty text. equals, hashCode and toString visit all fourteen fields in declaration order,
 * so a new field has to be added to all three, or two objects that differ only in it would compare
 * equal.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The empty description only feeds Swagger model documentation and has no effect on how Gson reads
 * or writes the class.
 */
@ApiModel(description = "")
public class ConvienienceFeaturesData {
    /**
     * Gson reads and writes the key in this annotation, not the Java name, so renaming the field
     * leaves the JSON unchanged while editing the annotation value changes which key is used.
     */
    @SerializedName("intelligentKey")
    private String intelligentKey = null;
    
    /**
     * Boolean is boxed, so the flag has three states: true, false, and null when the key was
     * absent or never set; equals treats null and false as different.
     */
    @SerializedName("remoteEngineStarter")
    private Boolean remoteEngineStarter = null;
     
    /**
     * Kept as text, not a flag; the class puts no limit on its content and stores any string as
     * given, empty included.
     */
    @SerializedName("sunroofTechnology")
    private String sunroofTechnology = null;
     
    @SerializedName("cruiseControl")
    private String cruiseControl = null;
    
    @SerializedName("wirelessCharger")
    private Boolean wirelessCharger = null;
     
    @SerializedName("climateControlSeats")
    private String climateControlSeats = null;
     
    @SerializedName("ambientLighting")
    private Boolean ambientLighting = null;
     
    @SerializedName("powerSunshade")
    private String powerSunshade = null;
    
    @SerializedName("insideMirrorAutoDimmingDayNight")
    private Boolean insideMirrorAutoDimmingDayNight = null;
     
    @SerializedName("coolBox")
    private Boolean coolBox = null;
     
    @SerializedName("rearPowerLiftGate")
    private String rearPowerLiftGate = null;
    
    @SerializedName("touchlessPowerBackDoor")
    private Boolean touchlessPowerBackDoor = null;
     
    @SerializedName("hillClimbAssist")
    private Boolean hillClimbAssist = null;
     
    @SerializedName("hillDescentAssist")
    private Boolean hillDescentAssist = null;


  /**
   * Getters return the stored reference without defaulting, so an unset feature reads back as
   * null.
   */
  @ApiModelProperty(value = "")
    public String getIntelligentKey() {
        return intelligentKey;
    }

    /**
     * Setters store the argument without checks; passing null returns a feature to its unset
     * state.
     */
    public void setIntelligentKey(String intelligentKey) {
        this.intelligentKey = intelligentKey;
    }

  /**
   * Returns the boxed value as stored; using it directly as a primitive, as in if
   * (getRemoteEngineStarter()), throws NullPointerException when the field is null, while
   * Boolean.TRUE.equals(getRemoteEngineStarter()) treats null as false.
   */
  @ApiModelProperty(value = "")
    public Boolean getRemoteEngineStarter() {
        return remoteEngineStarter;
    }

    public void setRemoteEngineStarter(Boolean remoteEngineStarter) {
        this.remoteEngineStarter = remoteEngineStarter;
    }

  @ApiModelProperty(value = "")
    public String getSunroofTechnology() {
        return sunroofTechnology;
    }

    public void setSunroofTechnology(String sunroofTechnology) {
        this.sunroofTechnology = sunroofTechnology;
    }

  @ApiModelProperty(value = "")
    public String getCruiseControl() {
        return cruiseControl;
    }

    public void setCruiseControl(String cruiseControl) {
        this.cruiseControl = cruiseControl;
    }

  @ApiModelProperty(value = "")
    public Boolean getWirelessCharger() {
        return wirelessCharger;
    }

    public void setWirelessCharger(Boolean wirelessCharger) {
        this.wirelessCharger = wirelessCharger;
    }

  @ApiModelProperty(value = "")
    public String getClimateControlSeats() {
        return climateControlSeats;
    }

    public void setClimateControlSeats(String climateControlSeats) {
        this.climateControlSeats = climateControlSeats;
    }

  @ApiModelProperty(value = "")
    public Boolean getAmbientLighting() {
        return ambientLighting;
    }

    public void setAmbientLighting(Boolean ambientLighting) {
        this.ambientLighting = ambientLighting;
    }

  @ApiModelProperty(value = "")
    public String getPowerSunshade() {
        return powerSunshade;
    }

    public void setPowerSunshade(String powerSunshade) {
        this.powerSunshade = powerSunshade;
    }

  @ApiModelProperty(value = "")
    public Boolean getInsideMirrorAutoDimmingDayNight() {
        return insideMirrorAutoDimmingDayNight;
    }

    public void setInsideMirrorAutoDimmingDayNight(Boolean insideMirrorAutoDimmingDayNight) {
        this.insideMirrorAutoDimmingDayNight = insideMirrorAutoDimmingDayNight;
    }

  @ApiModelProperty(value = "")
    public Boolean getCoolBox() {
        return coolBox;
    }

    public void setCoolBox(Boolean coolBox) {
        this.coolBox = coolBox;
    }

  @ApiModelProperty(value = "")
    public String getRearPowerLiftGate() {
        return rearPowerLiftGate;
    }

    public void setRearPowerLiftGate(String rearPowerLiftGate) {
        this.rearPowerLiftGate = rearPowerLiftGate;
    }

  @ApiModelProperty(value = "")
    public Boolean getTouchlessPowerBackDoor() {
        return touchlessPowerBackDoor;
    }

    public void setTouchlessPowerBackDoor(Boolean touchlessPowerBackDoor) {
        this.touchlessPowerBackDoor = touchlessPowerBackDoor;
    }

  @ApiModelProperty(value = "")
    public Boolean getHillClimbAssist() {
        return hillClimbAssist;
    }

    public void setHillClimbAssist(Boolean hillClimbAssist) {
        this.hillClimbAssist = hillClimbAssist;
    }

  @ApiModelProperty(value = "")
    public Boolean getHillDescentAssist() {
        return hillDescentAssist;
    }

    public void setHillDescentAssist(Boolean hillDescentAssist) {
        this.hillDescentAssist = hillDescentAssist;
    }


    @Override
  public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
  }
     // Requiring the exact same class rather than instanceof means a subclass instance is never
     // equal to a ConvienienceFeaturesData, which keeps equals symmetric.
     if (o == null || getClass() != o.getClass()) {
     return false;
    }
    // The cast cannot throw here because the class check above has already passed.
    ConvienienceFeaturesData convienienceFeaturesData = (ConvienienceFeaturesData) o;
    // Fields are compared in declaration order and the && chain stops at the first mismatch; each
    // pair matches when both are null or when equals on this side holds, so a String compares by
    // content and a Boolean by value, and null against Boolean.FALSE gives false.
    return (this.intelligentKey == null ? convienienceFeaturesData.intelligentKey == null : this.intelligentKey.equals(convienienceFeaturesData.intelligentKey)) &&
        (this.remoteEngineStarter == null ? convienienceFeaturesData.remoteEngineStarter == null : this.remoteEngineStarter.equals(convienienceFeaturesData.remoteEngineStarter)) &&
        (this.sunroofTechnology == null ? convienienceFeaturesData.sunroofTechnology == null : this.sunroofTechnology.equals(convienienceFeaturesData.sunroofTechnology)) &&
        (this.cruiseControl == null ? convienienceFeaturesData.cruiseControl == null : this.cruiseControl.equals(convienienceFeaturesData.cruiseControl)) &&
        (this.wirelessCharger == null ? convienienceFeaturesData.wirelessCharger == null : this.wirelessCharger.equals(convienienceFeaturesData.wirelessCharger)) &&
        (this.climateControlSeats == null ? convienienceFeaturesData.climateControlSeats == null : this.climateControlSeats.equals(convienienceFeaturesData.climateControlSeats)) &&
        (this.ambientLighting == null ? convienienceFeaturesData.ambientLighting == null : this.ambientLighting.equals(convienienceFeaturesData.ambientLighting)) &&
        (this.powerSunshade == null ? convienienceFeaturesData.powerSunshade == null : this.powerSunshade.equals(convienienceFeaturesData.powerSunshade)) &&
        (this.insideMirrorAutoDimmingDayNight == null ? convienienceFeaturesData.insideMirrorAutoDimmingDayNight == null : this.insideMirrorAutoDimmingDayNight.equals(convienienceFeaturesData.insideMirrorAutoDimmingDayNight)) &&
        (this.coolBox == null ? convienienceFeaturesData.coolBox == null : this.coolBox.equals(convienienceFeaturesData.coolBox)) &&
        (this.rearPowerLiftGate == null ? convienienceFeaturesData.rearPowerLiftGate == null : this.rearPowerLiftGate.equals(convienienceFeaturesData.rearPowerLiftGate)) &&
        (this.touchlessPowerBackDoor == null ? convienienceFeaturesData.touchlessPowerBackDoor == null : this.touchlessPowerBackDoor.equals(convienienceFeaturesData.touchlessPowerBackDoor)) &&
        (this.hillClimbAssist == null ? convienienceFeaturesData.hillClimbAssist == null : this.hillClimbAssist.equals(convienienceFeaturesData.hillClimbAssist)) &&
        (this.hillDescentAssist == null ? convienienceFeaturesData.hillDescentAssist == null : this.hillDescentAssist.equals(convienienceFeaturesData.hillDescentAssist));
  }

  @Override
  public int hashCode() {
    // Seeded with 17 and folded by 31 per field, with null adding 0. With intelligentKey null and
    // remoteEngineStarter true, the first two steps give 31 * 17 + 0 = 527, then 31 * 527 + 1231 =
    // 17568, because Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so the three flag
    // states each add something different.
    int result = 17;
    result = 31 * result + (this.intelligentKey == null ? 0 : this.intelligentKey.hashCode());
    result = 31 * result + (this.remoteEngineStarter == null ? 0 : this.remoteEngineStarter.hashCode());
    result = 31 * result + (this.sunroofTechnology == null ? 0 : this.sunroofTechnology.hashCode());
    result = 31 * result + (this.cruiseControl == null ? 0 : this.cruiseControl.hashCode());
    result = 31 * result + (this.wirelessCharger == null ? 0 : this.wirelessCharger.hashCode());
    result = 31 * result + (this.climateControlSeats == null ? 0 : this.climateControlSeats.hashCode());
    result = 31 * result + (this.ambientLighting == null ? 0 : this.ambientLighting.hashCode());
    result = 31 * result + (this.powerSunshade == null ? 0 : this.powerSunshade.hashCode());
    result = 31 * result + (this.insideMirrorAutoDimmingDayNight == null ? 0 : this.insideMirrorAutoDimmingDayNight.hashCode());
    result = 31 * result + (this.coolBox == null ? 0 : this.coolBox.hashCode());
    result = 31 * result + (this.rearPowerLiftGate == null ? 0 : this.rearPowerLiftGate.hashCode());
    result = 31 * result + (this.touchlessPowerBackDoor == null ? 0 : this.touchlessPowerBackDoor.hashCode());
    result = 31 * result + (this.hillClimbAssist == null ? 0 : this.hillClimbAssist.hashCode());
    // Int arithmetic over fourteen steps overflows and wraps silently, and the result may be
    // negative, which does no harm because only equal objects must share a hash.
    result = 31 * result + (this.hillDescentAssist == null ? 0 : this.hillDescentAssist.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Builds a multi-line dump with one indented name: value line per field, in declaration order.
    StringBuilder sb = new StringBuilder();
    sb.append("class ConvienienceFeaturesData {\n");
    // StringBuilder.append writes a null field as the text null, so unset Strings and unset flags
    // look alike in the output.
    sb.append("  intelligentKey: ").append(intelligentKey).append("\n");
    sb.append("  remoteEngineStarter: ").append(remoteEngineStarter).append("\n");
    sb.append("  sunroofTechnology: ").append(sunroofTechnology).append("\n");
    sb.append("  cruiseControl: ").append(cruiseControl).append("\n");
    sb.append("  wirelessCharger: ").append(wirelessCharger).append("\n");
    sb.append("  climateControlSeats: ").append(climateControlSeats).append("\n");
    sb.append("  ambientLighting: ").append(ambientLighting).append("\n");
    sb.append("  powerSunshade: ").append(powerSunshade).append("\n");
    sb.append("  insideMirrorAutoDimmingDayNight: ").append(insideMirrorAutoDimmingDayNight).append("\n");
    sb.append("  coolBox: ").append(coolBox).append("\n");
    sb.append("  rearPowerLiftGate: ").append(rearPowerLiftGate).append("\n");
    sb.append("  touchlessPowerBackDoor: ").append(touchlessPowerBackDoor).append("\n");
    sb.append("  hillClimbAssist: ").append(hillClimbAssist).append("\n");
    sb.append("  hillDescentAssist: ").append(hillDescentAssist).append("\n");
    // The output ends with a newline after the closing brace, so consecutive dumps stay on
    // separate lines.
    sb.append("}\n");
    return sb.toString();
  }
}
