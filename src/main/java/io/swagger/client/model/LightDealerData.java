/*
 * Holds a small three-field String record that Gson maps to and from JSON using the keys in its
 * @SerializedName annotations. Getters and setters pass values straight through, and equals,
 * hashCode and toString each cover all three fields in declared order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class LightDealerData {

    @SerializedName("id")
    private String id = null;
    /**
     * The JSON key is exactly "comapyName", matching the field; editing this annotation changes
     * which key is read and written.
     */
    @SerializedName("comapyName")
    private String comapyName = null;
    @SerializedName("image")
    private String image = null;

    @ApiModelProperty(value = "")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @ApiModelProperty(value = "")
    public String getComapyName() {
        return comapyName;
    }

    public void setComapyName(String comapyName) {
        this.comapyName = comapyName;
    }

    @ApiModelProperty(value = "")
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass means a subclass instance is never equal to a LightDealerData.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LightDealerData lightDealerData = (LightDealerData) o;
        return (this.id == null ? lightDealerData.id == null : this.id.equals(lightDealerData.id)) &&
                (this.comapyName == null ? lightDealerData.comapyName == null : this.comapyName.equals(lightDealerData.comapyName)) &&
                (this.image == null ? lightDealerData.image == null : this.image.equals(lightDealerData.image));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds each field with a factor of 31, with 0 for null. With all three
        // fields null the steps run 17 → 527 → 16337 → 506447, and any equal object yields the
        // same value.
        int code = 17;
        code = 31 * code + (this.id == null ? 0 : this.id.hashCode());
        code = 31 * code + (this.comapyName == null ? 0 : this.comapyName.hashCode());
        code = 31 * code + (this.image == null ? 0 : this.image.hashCode());
        return code;
    }


    @Override
    public String toString() {
        // Null fields print as the text "null", one field per line.
        return "class LightDealerData {\n" +

                "  id: " + id + "\n" +
                "  comapyName: " + comapyName + "\n" +
                "  image: " + image + "\n" +
                "}\n";
    }
}
