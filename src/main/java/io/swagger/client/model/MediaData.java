package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;


@ApiModel(description = "")
public class MediaData {
  @SerializedName("url")
  private String url = null;

  @SerializedName("isImage")
  private Boolean isImage = null;

  @SerializedName("provider")
  private String provider = null;


  @ApiModelProperty(value = "")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @ApiModelProperty(value = "")
  public Boolean getIsImage() {
    return isImage;
  }

  public void setIsImage(Boolean isImage) {
    this.isImage = isImage;
  }

  @ApiModelProperty(value = "")
  public String getProvider() {
    return provider;
  }

  public void setProvider(String provider) {
    this.provider = provider;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MediaData mediaData = (MediaData) o;
    return (this.url == null ? mediaData.url == null : this.url.equals(mediaData.url)) &&
        (this.isImage == null ? mediaData.isImage == null : this.isImage.equals(mediaData.isImage)) &&
        (this.provider == null ? mediaData.provider == null : this.provider.equals(mediaData.provider));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.url == null ? 0 : this.url.hashCode());
    result = 31 * result + (this.isImage == null ? 0 : this.isImage.hashCode());
    result = 31 * result + (this.provider == null ? 0 : this.provider.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MediaData {\n");
    sb.append("  url: ").append(url).append("\n");
    sb.append("  isImage: ").append(isImage).append("\n");
    sb.append("  provider: ").append(provider).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
