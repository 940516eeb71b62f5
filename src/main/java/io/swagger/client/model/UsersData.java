package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;


@ApiModel(description = "")
public class UsersData {
  @SerializedName("id")
  private String id = null;

  @SerializedName("fireBaseID")
  private String fireBaseID = null;

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("email")
  private String email = null;

  @SerializedName("phone")
  private String phone = null;

  @SerializedName("gender")
  private String gender = null;

  @SerializedName("birthDay")
  private String birthDay = null;

  @SerializedName("image")
  private String image = null;

  @SerializedName("provider")
  private String provider = null;

  @SerializedName("commitments")
  private Double commitments = null;

  @SerializedName("interests")
  private List<String> interests = null;

  @SerializedName("userDevice")
  private UserDevice userDevice = null;


  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public String getFireBaseID() {
    return fireBaseID;
  }

  public void setFireBaseID(String fireBaseID) {
    this.fireBaseID = fireBaseID;
  }

  @ApiModelProperty(value = "")
  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  @ApiModelProperty(value = "")
  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  @ApiModelProperty(value = "")
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  @ApiModelProperty(value = "")
  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  @ApiModelProperty(value = "")
  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  @ApiModelProperty(value = "")
  public String getBirthDay() {
    return birthDay;
  }

  public void setBirthDay(String birthDay) {
    this.birthDay = birthDay;
  }

  @ApiModelProperty(value = "")
  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  @ApiModelProperty(value = "")
  public String getProvider() {
    return provider;
  }

  public void setProvider(String provider) {
    this.provider = provider;
  }

  @ApiModelProperty(value = "")
  public Double getCommitments() {
    return commitments;
  }

  public void setCommitments(Double commitments) {
    this.commitments = commitments;
  }

  @ApiModelProperty(value = "")
  public List<String> getInterests() {
    return interests;
  }

  public void setInterests(List<String> interests) {
    this.interests = interests;
  }

  @ApiModelProperty(value = "")
  public UserDevice getUserDevice() {
    return userDevice;
  }

  public void setUserDevice(UserDevice userDevice) {
    this.userDevice = userDevice;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UsersData usersData = (UsersData) o;
    return (this.id == null ? usersData.id == null : this.id.equals(usersData.id)) &&
        (this.fireBaseID == null ? usersData.fireBaseID == null : this.fireBaseID.equals(usersData.fireBaseID)) &&
        (this.firstName == null ? usersData.firstName == null : this.firstName.equals(usersData.firstName)) &&
        (this.lastName == null ? usersData.lastName == null : this.lastName.equals(usersData.lastName)) &&
        (this.email == null ? usersData.email == null : this.email.equals(usersData.email)) &&
        (this.phone == null ? usersData.phone == null : this.phone.equals(usersData.phone)) &&
        (this.gender == null ? usersData.gender == null : this.gender.equals(usersData.gender)) &&
        (this.birthDay == null ? usersData.birthDay == null : this.birthDay.equals(usersData.birthDay)) &&
        (this.image == null ? usersData.image == null : this.image.equals(usersData.image)) &&
        (this.provider == null ? usersData.provider == null : this.provider.equals(usersData.provider)) &&
        (this.commitments == null ? usersData.commitments == null : this.commitments.equals(usersData.commitments)) &&
        (this.interests == null ? usersData.interests == null : this.interests.equals(usersData.interests)) &&
        (this.userDevice == null ? usersData.userDevice == null : this.userDevice.equals(usersData.userDevice));
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
    result = 31 * result + (this.fireBaseID == null ? 0 : this.fireBaseID.hashCode());
    result = 31 * result + (this.firstName == null ? 0 : this.firstName.hashCode());
    result = 31 * result + (this.lastName == null ? 0 : this.lastName.hashCode());
    result = 31 * result + (this.email == null ? 0 : this.email.hashCode());
    result = 31 * result + (this.phone == null ? 0 : this.phone.hashCode());
    result = 31 * result + (this.gender == null ? 0 : this.gender.hashCode());
    result = 31 * result + (this.birthDay == null ? 0 : this.birthDay.hashCode());
    result = 31 * result + (this.image == null ? 0 : this.image.hashCode());
    result = 31 * result + (this.provider == null ? 0 : this.provider.hashCode());
    result = 31 * result + (this.commitments == null ? 0 : this.commitments.hashCode());
    result = 31 * result + (this.interests == null ? 0 : this.interests.hashCode());
    result = 31 * result + (this.userDevice == null ? 0 : this.userDevice.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UsersData {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  fireBaseID: ").append(fireBaseID).append("\n");
    sb.append("  firstName: ").append(firstName).append("\n");
    sb.append("  lastName: ").append(lastName).append("\n");
    sb.append("  email: ").append(email).append("\n");
    sb.append("  phone: ").append(phone).append("\n");
    sb.append("  gender: ").append(gender).append("\n");
    sb.append("  birthDay: ").append(birthDay).append("\n");
    sb.append("  image: ").append(image).append("\n");
    sb.append("  provider: ").append(provider).append("\n");
    sb.append("  commitments: ").append(commitments).append("\n");
    sb.append("  interests: ").append(interests).append("\n");
    sb.append("  userDevice: ").append(userDevice).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
