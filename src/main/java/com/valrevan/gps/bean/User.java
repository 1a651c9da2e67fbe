/*
 * User record built by Gson and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep exactly the same field order and types. registerTime is
 * written last and is read only when bytes remain. Two getters consult
 * AccountManager.INSTANCE.isPlainCustomer() and change their result for plain customers; every
 * other accessor just returns or assigns its field.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.valrevan.gps.R;
import com.valrevan.gps.util.AccountManager;

public class User implements Parcelable {
    private String userId;
    private String carId;
    private String email;
    private String linkPhone;
    private String name;
    private String token;
    private String userName;
    private String password;
    private int userType;
    private String imageURL;
    private String circleId;
    private String weChatNickname;
    private String setPasswordFlag;
    private String birthday;//生日
    private String gender;//性别

    private int isAlwaysSelectSelf; // 1总是定位自己 0 跟默认机制一样
    private boolean isThirdLogin; // 是否是第三方登陆
    private int exampleFriend; // 1 体验了 0 未体验
    private int isFirstAddFriend; // 1 不是第一次添加 0 是第一次添加
    private int isBoundPhone;//0-未绑定手机  1-已绑定手机
    private int isVerified;//0-未审核实名  1-已审核实名
    private int isNewUser;//1 新用户 0 老用户
    private int isShowMemberCenter;
    private int isSetContract;
    private int isWechatAuthorize;
    private int isNeedVirtualNewGuide;
    private int isRealName;
    private int contractNoticeCount;
    private String deviceId;
    private String imei;

    /**
     * Gson fills this field from whichever of registerTime, registrationTime or createTime appears
     * in the JSON. The alternate names only apply when reading, so serializing always writes
     * registerTime.
     */
    @SerializedName(value = "registerTime", alternate = {"registrationTime", "createTime",})
    private String registerTime;//注册时间

    /**
     * Reads values in exactly the order writeToParcel writes them, which is not declaration order:
     * imei follows imageURL, and circleId comes after isNewUser. A new field must go in the same
     * position in both methods, or every later value is read into the wrong field.
     */
    public User(Parcel in) {
        userId = in.readString();
        carId = in.readString();
        email = in.readString();
        linkPhone = in.readString();
        name = in.readString();
        token = in.readString();
        userName = in.readString();
        password = in.readString();
        userType = in.readInt();
        imageURL = in.readString();
        imei = in.readString();
        weChatNickname = in.readString();
        setPasswordFlag = in.readString();
        isAlwaysSelectSelf = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, matching the writeByte call
        // in writeToParcel.
        isThirdLogin = in.readByte() != 0;
        exampleFriend = in.readInt();
        isFirstAddFriend = in.readInt();
        isBoundPhone = in.readInt();
        isVerified = in.readInt();
        isNewUser = in.readInt();
        circleId = in.readString();
        isShowMemberCenter = in.readInt();
        isNeedVirtualNewGuide = in.readInt();
        birthday = in.readString();
        gender = in.readString();
        isSetContract = in.readInt();
        contractNoticeCount = in.readInt();
        deviceId = in.readString();
        isWechatAuthorize = in.readInt();
        isRealName = in.readInt();
        // parcels written without registerTime end here
        if (in.dataAvail() > 0) {
            registerTime = in.readString();
        }
    }

    /**
     * Required by Parcelable; Android calls it to rebuild a User, or an array of them, from a
     * parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array whose slots are all null; the caller fills them.
            return new User[size];
        }
    };

    public String getBirthday() {
        return birthday;
    }

    public String getCarId() {
        return carId;
    }

    public String getCircleId() {
        return circleId;
    }

    public int getContractNoticeCount() {
        return contractNoticeCount;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public int getExampleFriend() {
        return exampleFriend;
    }

    public String getGender() {
        return gender;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getImei() {
        return imei;
    }

    public int getIsAlwaysSelectSelf() {
        return isAlwaysSelectSelf;
    }

    public int getIsBoundPhone() {
        return isBoundPhone;
    }

    public int getIsFirstAddFriend() {
        return isFirstAddFriend;
    }

    public int getIsNeedVirtualNewGuide() {
        return isNeedVirtualNewGuide;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public int getIsRealName() {
        return isRealName;
    }

    public int getIsSetContract() {
        return isSetContract;
    }

    public int getIsShowMemberCenter() {
        // For plain customers this always reports 0, whatever value was stored.
        // setIsShowMemberCenter still stores any value, and other account kinds see that stored
        // value.
        return AccountManager.INSTANCE.isPlainCustomer() ? 0 : isShowMemberCenter;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public int getIsWechatAuthorize() {
        return isWechatAuthorize;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    //如果是共享用户  显示用户是否绑定了邮箱，如果没有绑定邮箱，显示"未设置"
    public String getSelfUserName() {
        // TextUtils.isEmpty treats null and "" alike. For a plain customer, either case yields the
        // localized text_not_setup string; otherwise the email is returned. For every other
        // account, userName is returned as stored, which may be null.
        return AccountManager.INSTANCE.isPlainCustomer()
                ? TextUtils.isEmpty(getEmail()) ? StringUtils.getString(R.string.text_not_setup) : getEmail()
                : getUserName();
    }

    public String getSetPasswordFlag() {
        return setPasswordFlag;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public String getWeChatNickname() {
        return weChatNickname;
    }

    public boolean isThirdLogin() {
        return isThirdLogin;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setContractNoticeCount(int contractNoticeCount) {
        this.contractNoticeCount = contractNoticeCount;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExampleFriend(int exampleFriend) {
        this.exampleFriend = exampleFriend;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsAlwaysSelectSelf(int isAlwaysSelectSelf) {
        this.isAlwaysSelectSelf = isAlwaysSelectSelf;
    }

    public void setIsBoundPhone(int isBoundPhone) {
        this.isBoundPhone = isBoundPhone;
    }

    public void setIsFirstAddFriend(int isFirstAddFriend) {
        this.isFirstAddFriend = isFirstAddFriend;
    }

    public void setIsNeedVirtualNewGuide(int isNeedVirtualNewGuide) {
        this.isNeedVirtualNewGuide = isNeedVirtualNewGuide;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setIsRealName(int isRealName) {
        this.isRealName = isRealName;
    }

    public void setIsSetContract(int isSetContract) {
        this.isSetContract = isSetContract;
    }

    public void setIsShowMemberCenter(int isShowMemberCenter) {
        this.isShowMemberCenter = isShowMemberCenter;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setIsWechatAuthorize(int isWechatAuthorize) {
        this.isWechatAuthorize = isWechatAuthorize;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setSetPasswordFlag(String setPasswordFlag) {
        this.setPasswordFlag = setPasswordFlag;
    }

    public void setThirdLogin(boolean thirdLogin) {
        isThirdLogin = thirdLogin;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setWeChatNickname(String weChatNickname) {
        this.weChatNickname = weChatNickname;
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order mirrors the Parcel constructor field by field. Reordering or inserting here
        // without the same change there corrupts every later value.
        dest.writeString(userId);
        dest.writeString(carId);
        dest.writeString(email);
        dest.writeString(linkPhone);
        dest.writeString(name);
        dest.writeString(token);
        dest.writeString(userName);
        dest.writeString(password);
        dest.writeInt(userType);
        dest.writeString(imageURL);
        dest.writeString(imei);
        dest.writeString(weChatNickname);
        dest.writeString(setPasswordFlag);
        dest.writeInt(isAlwaysSelectSelf);
        dest.writeByte((byte) (isThirdLogin ? 1 : 0));
        dest.writeInt(exampleFriend);
        dest.writeInt(isFirstAddFriend);
        dest.writeInt(isBoundPhone);
        dest.writeInt(isVerified);
        dest.writeInt(isNewUser);
        dest.writeString(circleId);
        dest.writeInt(isShowMemberCenter);
        dest.writeInt(isNeedVirtualNewGuide);
        dest.writeString(birthday);
        dest.writeString(gender);
        dest.writeInt(isSetContract);
        dest.writeInt(contractNoticeCount);
        dest.writeString(deviceId);
        dest.writeInt(isWechatAuthorize);
        dest.writeInt(isRealName);
        // Kept last so the constructor can detect its absence with dataAvail() and skip it.
        dest.writeString(registerTime);
    }
}
