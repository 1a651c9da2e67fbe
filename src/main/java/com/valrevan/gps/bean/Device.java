/*
 * Models one entry in the app's lists (the user's own entry, a friend, a device, or a virtual
 * tracking object), and `listType` records which list it belongs to. Many getters derive display
 * values on each call instead of returning the stored field. They read `listType`, `sceneType`,
 * `machineType` and runtime state such as location permissions and the account's map type.
 * `getSelfServiceStatus` feeds `isMarker` and `isInExperience`. `getTips`, `getTipBtn` and
 * `showTips` branch on the same conditions as `getPositionFloating`. The object is `Parcelable`,
 * and the `Parcel` constructor must read every field in exactly the order `writeToParcel` writes
 * it.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.constant.IconResources;
import com.valrevan.gps.util.AccountManager;
import com.valrevan.gps.util.LocationUtils;

import java.util.List;

public class Device implements Parcelable {
    /**
     * Holds the nested status object. Its getter copies `mac`, `sceneType` and `listType` into it
     * on every call.
     */
    private DeviceStatus carStatusVo;
    /**
     * `getEntityId` picks `deviceId` for DEVICE entries and `toClientUserId` for all others.
     */
    private String deviceId, nickName, toClientUserId, activeTime;
    /**
     * `imei` is returned by `getImei` except for the `machineType` values that switch it to
     * `tagImei`.
     */
    private String imei, machineName;
    private String userId, toClientUserName;
    private String carNO, iccid, simNO, realName;
    /**
     * `getSelfServiceStatus` only distinguishes `serviceStatus` 1 and 2; any other value falls
     * through to its default.
     */
    private int serviceStatus, tryOut/*0 无体验卡；1 有体验卡*/;
    private int tryOutDay;
    /**
     * Both are stored raw. `getMachineType` remaps `machineType` through `listType`, and
     * `getIconType` computes its value from `sceneType` and `carType` instead of returning
     * `iconType`.
     */
    private int machineType, iconType;
    private int expired/*0 未过期1过期*/;
    /**
     * `listType` holds one of the `ListType` constants and selects the branch in most derived
     * getters below.
     */
    private int sceneType, listType;
    private boolean isExpand;
    private int initiator;
    private boolean selected;
    private String imageURL;
    private int carType, expireInDays;
    private String expTime, linkPhone, stealthCopy;
    private String identityUrl;
    private boolean closeDisconnect;
    private String mac;
    private int role;//角色 0 创建人、1 被分享人
    private int isInvalidity;
    private String phone;
    /**
     * `isMarker` computes its answer from `sceneType` and service status. This field is only set
     * and carried through the `Parcel`.
     */
    private boolean marker;
    /**
     * Only used for non-MYSELF entries; for MYSELF, `getPositionFloating` derives the value from
     * live location permissions.
     */
    private int positionFloating;
    private String tagImei;//tag的imei号
    private String identityName;//角色名称

    private int isShareDevice;//是否被分享设备0：否、1：是
    private List<String> boundCircleIds;
    private int shareDeviceSwitchStatus;
    private String shareUserName;
    private int identity; //身份标识 0=长辈、1=合伙人、2=同辈、3=晚辈

    private int isNewDevice;
    private int stealthStatus;
    private int editStealthSwitchStatus;
    private int shareDeviceStatus;
    private int topStatus;
    private int showPurchasePackage;
    private long sortIndex;
    private List<DevicePackAgeBean> packageDeviceDetailVos;
    private boolean wireless;//a wireless device has no track service


    public Device() {
    }

    /**
     * Returns true for `sceneType` 1 without checking service. Otherwise it is true only when
     * `getSelfServiceStatus` yields 1. Example: a DEVICE entry with `serviceStatus` 1 and
     * `expired` 0 gets 1, so true; the same entry with `expired` 1 gets 3, so false.
     */
    public boolean isMarker() {
        int status;
        if (sceneType == 1)
            return true;
        status = getSelfServiceStatus();
        return status == 1;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public int getIsNewDevice() {
        return isNewDevice;
    }

    public void setIsNewDevice(int isNewDevice) {
        this.isNewDevice = isNewDevice;
    }

    public long getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(long sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public int getShowPurchasePackage() {
        return showPurchasePackage;
    }

    public void setShowPurchasePackage(int showPurchasePackage) {
        this.showPurchasePackage = showPurchasePackage;
    }

    public int getIsShareDevice() {
        return isShareDevice;
    }

    public String getShareUserName() {
        return shareUserName;
    }

    public int getShareDeviceSwitchStatus() {
        return shareDeviceSwitchStatus;
    }

    public void setShareDeviceSwitchStatus(int shareDeviceSwitchStatus) {
        this.shareDeviceSwitchStatus = shareDeviceSwitchStatus;
    }

    public List<String> getBoundCircleIds() {
        return boundCircleIds;
    }

    public void setBoundCircleIds(List<String> boundCircleIds) {
        this.boundCircleIds = boundCircleIds;
    }

    /**
     * Compares only the stored `isShareDevice` flag against 1. Any other value, including 0,
     * counts as not shared.
     */
    public boolean isOtherShareDevice() {
        return 1 == getIsShareDevice();
    }

    /**
     * The first clause needs `sceneType` 1, a map type other than 1 and a non-creator `role`. The
     * second needs a DEVICE entry where either the map type is not 1 or `isShareDevice` is 0.
     * Example: a DEVICE entry with `isShareDevice` 1 and `sceneType` 2, checked with `mapType` 1,
     * fails both clauses and returns false.
     */
    public boolean hasRemove(int mapType) {
        return (getSceneType() == 1 && mapType != 1 && getRole() != 0)
                || (getListType() == ListType.DEVICE && (mapType != 1 || isShareDevice == 0) );
    }

    /**
     * True only for map type 0 combined with `Identity.JUNIOR` (3); every other identity or map
     * type gives false.
     */
    public boolean hasStealth(int mapType) {
        return mapType == 0 && getIdentity() == 3;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    /**
     * MYSELF and the default branch fall back to the friends string when `identityName` is null or
     * empty. VIRTUAL ignores `identityName` entirely. In the default branch the "%s" format passes
     * the text through unchanged.
     */
    public String getRoleIdentityName() {
        switch (getListType()) {
            case ListType.MYSELF:
                if (TextUtils.isEmpty(getIdentityName()))
                    return StringUtils.getString(R.string.friends);
                return getIdentityName();
            case ListType.VIRTUAL:
                return StringUtils.getString(R.string.tracking_objects);
            default:
                if (TextUtils.isEmpty(getIdentityName()))
                    return StringUtils.format("%s", StringUtils.getString(R.string.friends));
                return StringUtils.format("%s", getIdentityName());
        }
    }

    public int getEditStealthSwitchStatus() {
        return editStealthSwitchStatus;
    }

    public void setEditStealthSwitchStatus(int editStealthSwitchStatus) {
        this.editStealthSwitchStatus = editStealthSwitchStatus;
    }

    public int getStealthStatus() {
        return stealthStatus;
    }

    public void setStealthStatus(int stealthStatus) {
        this.stealthStatus = stealthStatus;
    }

    /**
     * Yields 1, 2 or 3, and 2 is the fall-through for every unmatched case. DEVICE entries are
     * decided from `sceneType`, `serviceStatus` and `expired`. All other list types are decided
     * from the account-wide map type, not from this entry's fields.
     */
    public int getSelfServiceStatus() {//自己要考虑的状态
        if (getListType() == ListType.DEVICE) {
            // These three scene types count as serviced (1) whatever `serviceStatus` and `expired`
            // hold.
            if (getSceneType() == 16 || getSceneType() == 17 || getSceneType() == 14) {
                return 1;
            }
            switch (getServiceStatus()) {
                // Unexpired gives 1; any nonzero `expired` gives 3.
                case 1:
                    if (getExpired() == 0) {
                        //购买服务
                        return 1;
                    } else {
                        //服务到期
                        return 3;
                    }
                // Here `expired` 0 yields 1 and any other `expired` yields 2. Example:
                // `serviceStatus` 2 with `expired` 1 returns 2.
                case 2:
                    if (getExpired() == 0) {
                        //体验期
                        if (getListType() == ListType.DEVICE) {
                            return 1;
                        } else {
                            return 2;
                        }
                    } else {
                        return 2;
                    }
            }
        } else {
            // Every non-DEVICE entry gets the same answer at a given moment: map type 2 gives 1, 3
            // gives 3, and anything else drops to the final return of 2.
            int mapType = AccountManager.INSTANCE.resolveMapType();
            switch (mapType) {
                case 2:
                    return 1;
                case 3:
                    return 3;
            }

        }

        // Reached by a DEVICE entry whose `serviceStatus` is neither 1 nor 2, and by a non-DEVICE
        // entry whose map type is neither 2 nor 3.
        return 2;
    }

    /**
     * For a DEVICE entry with `expired` 0, the status comes out as 2 only through the
     * fall-through. Example: `serviceStatus` 0 with `sceneType` not 14, 16 or 17 returns true;
     * `serviceStatus` 1 or 2 returns false.
     */
    public boolean isInExperience() {
        if (getSelfServiceStatus() == 2 && getExpired() == 0 && getListType() == ListType.DEVICE) {
            return true;
        }
        return false;
    }

    /**
     * Needs both the trial flag at 1 and a positive day count. A flag of 1 with 0 days returns
     * false.
     */
    public boolean isHasExperience() {
        return 1 == getTryOut() && getTryOutDay() > 0;
    }

    public String getStealthCopy() {
        return stealthCopy;
    }

    public void setStealthCopy(String stealthCopy) {
        this.stealthCopy = stealthCopy;
    }

    public String getIdentityUrl() {
        // A null or empty stored URL is replaced by the URI of the bundled default identity icon,
        // so callers never receive an empty value here.
        if (TextUtils.isEmpty(identityUrl))
            return LocationUtils.getResourceUri(R.mipmap.ic_identity_default);
        return identityUrl;
    }

    public void setIdentityUrl(String identityUrl) {
        this.identityUrl = identityUrl;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public int getInitiator() {
        return initiator;
    }

    /**
     * Values stored in `listType`. Most derived getters switch on them, and unlisted values fall
     * into their default branches.
     */
    public interface ListType {
        int MYSELF = 0;//个人
        int FRIEND = 1;//好友
        int DEVICE = 2; //设备
        int VIRTUAL = 3;//虚拟
    }

    ;

    /**
     * Values stored in `role`. `getRoleLabel` returns an empty string for MEMBER, while
     * `getRoleName` returns the default role text.
     */
    public interface Role {
        int CREATE = 0;     //创建人
        int MEMBER = 1;     //被分享人
        int ADMIN = 2;      //管理员
    }

    ;

    public interface Switch {     //分享设备开关
        int OFF = 0;     //关闭
        int ON = 1;     //打开
    }

    /**
     * Values stored in `identity`. Only `JUNIOR` is tested here, by `hasStealth`.
     */
    public interface Identity {
        int ELDER = 0;
        int PARTNER = 1;//合伙人
        int PEER = 2;//同辈
        int JUNIOR = 3;//晚辈
        int OTHER = 4;
    }


    /**
     * DEVICE and VIRTUAL entries get an empty string.
     */
    public String getPushBtnText() {
        if (getListType() == ListType.MYSELF) {
            return StringUtils.getString(R.string.location_pop_tips);
        }
        if (getListType() == ListType.FRIEND) {
            return StringUtils.getString(R.string.device_tag_config_go);
        }
        return "";
    }

    /**
     * MYSELF checks basic location permission first, then full permission. No permission gives
     * `help_loading_tips_2`, and basic-only gives `help_loading_tips_1`. FRIEND maps its stored
     * `positionFloating` the same way: 1 gives tips_1 and 2 gives tips_2. This matches what
     * `getPositionFloating` computes for MYSELF. VIRTUAL and unknown list types return an empty
     * string.
     */
    public String getTips() {
        switch (getListType()) {
            case ListType.MYSELF:
                if (!LocationUtils.hasLocationPermission()) {
                    return StringUtils.getString(R.string.help_loading_tips_2);
                }
                if (!LocationUtils.hasFullLocationPermission()) {
                    return StringUtils.getString(R.string.help_loading_tips_1);
                }
                return "";
            case ListType.DEVICE:
                // Because `getActiveTime` substitutes today's date for some scene types, those
                // devices never reach the not-activated message.
                if (TextUtils.isEmpty(getActiveTime())) {
                    return StringUtils.getString(R.string.device_no_active_tips);
                }
                return "";
            case ListType.FRIEND:
                switch (getPositionFloating()) {
                    case 1:
                        return StringUtils.getString(R.string.help_loading_tips_1);
                    case 2:
                        return StringUtils.getString(R.string.help_loading_tips_2);
                }
                return "";
        }
        return "";
    }

    /**
     * Pairs with `getTips`: a button label is returned in the same cases that produce a tip, and
     * an empty string otherwise.
     */
    public String getTipBtn() {
        switch (getListType()) {
            case ListType.MYSELF:
                // Either missing permission gives the same button text, even though `getTips`
                // shows different messages for the two cases.
                return !LocationUtils.hasLocationPermission() || !LocationUtils.hasFullLocationPermission() ? StringUtils.getString(R.string.get_location) : "";
            case ListType.DEVICE:
                if (TextUtils.isEmpty(getActiveTime())) {
                    return StringUtils.getString(R.string.tip_btn_active_device_without_push);
                }
                return "";
            case ListType.FRIEND:
                switch (getPositionFloating()) {
                    case 1:
                    case 2:
                        return StringUtils.getString(R.string.device_tag_config_go);
                }
                return "";
        }
        return "";
    }

    /**
     * Returns true in the same cases where `getTips` picks a message and `getTipBtn` picks a
     * label, so visibility, text and button stay consistent.
     */
    public boolean showTips() {
        switch (getListType()) {
            case ListType.MYSELF:
                if (!LocationUtils.hasLocationPermission() || !LocationUtils.hasFullLocationPermission()) {
                    return true;
                }
                return false;
            case ListType.FRIEND:
                switch (getPositionFloating()) {
                    case 1:
                    case 2:
                        return true;
                }
                return false;
            case ListType.DEVICE:
                if (TextUtils.isEmpty(getActiveTime())) {
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * For MYSELF the value comes from live permissions: 0 with full permission, 1 with basic
     * permission only, and 2 with none. The stored field, and therefore `setPositionFloating`,
     * only affects other list types.
     */
    public int getPositionFloating() {
        if (getListType() == ListType.MYSELF) {
            if (LocationUtils.hasFullLocationPermission()) {
                return 0;
            } else if (LocationUtils.hasLocationPermission()) {
                return 1;
            } else {
                return 2;
            }
        }
        return positionFloating;
    }

    public int getIsInvalidity() {
        return isInvalidity;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getExpTime() {
        return expTime;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public int getExpireInDays() {
        return expireInDays;
    }

    public void setExpireInDays(int expireInDays) {
        this.expireInDays = expireInDays;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getImageURL() {
        // When no image URL is stored, the fallback icon is chosen from the remapped
        // `getMachineType()` value, not the raw field.
        if (TextUtils.isEmpty(imageURL)) {
            return LocationUtils.getResourceUri(IconResources.INSTANCE.deviceTypeIcon(getMachineType()));
        }
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getCarNO() {
        return carNO;
    }

    public void setCarNO(String carNO) {
        this.carNO = carNO;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getSimNO() {
        return simNO;
    }

    public void setSimNO(String simNO) {
        this.simNO = simNO;
    }

    public String getActiveTime() {
        // Returns today's date in yyyy-MM-dd for these scene types. The stored `activeTime` is
        // still written to the `Parcel` unchanged.
        if (getSceneType() == 17 || getSceneType() == 1 || getSceneType() == 16) {
            //这些场景类型的设备无论传什么值都显示为已激活
            return TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        }
        return activeTime;
    }


    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getImei() {
        // Compares the raw `machineType` field, not the remapped `getMachineType()` value. For
        // these three types `setImei` does not change what this getter returns; `setTagImei` does.
        if (machineType == 369 || machineType == 370 || machineType == 400)
            return tagImei;
        else
            return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getTryOut() {
        return tryOut;
    }

    public void setTryOut(int tryOut) {
        this.tryOut = tryOut;
    }

    public int getTryOutDay() {
        return tryOutDay;
    }

    public void setTryOutDay(int tryOutDay) {
        this.tryOutDay = tryOutDay;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getMachineType() {
        // The stored value is raw, and the list-dependent mapping happens on each read.
        // `setMachineType` and the `Parcel` both handle the raw value.
        return LocationUtils.mapCode(listType, machineType);
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    /**
     * Mutates the shared nested object on each read so it mirrors this entry's `mac`, `sceneType`
     * and `listType`. A null status is returned as null without changes.
     */
    public DeviceStatus getCarStatusVo() {
        if (carStatusVo != null) {
            carStatusVo.setMac(mac);
            carStatusVo.setSceneType(sceneType);
            carStatusVo.setListType(listType);
        }
        return carStatusVo;
    }

    public void setCarStatusVo(DeviceStatus carStatusVo) {
        this.carStatusVo = carStatusVo;
    }

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getIconType() {
        // Computed on every call from `sceneType` and `carType`. A value passed to `setIconType`
        // is only stored and carried through the `Parcel`.
        return LocationUtils.getErrorCode(sceneType, carType);
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getPhone() {
        // Builds a display label rather than returning the stored `phone`. `sceneType` 1 appends
        // `toClientUserName` to the SOS text, and other scene types append the raw `imei` to the
        // serial-number text. A null name or IMEI appears as the text "null" through string
        // concatenation.
        if (sceneType == 1) {
            return StringUtils.getString(R.string.sos_number_msg) + toClientUserName;
        }
        return StringUtils.getString(R.string.serial_number) + imei;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isCloseDisconnect() {
        return closeDisconnect;
    }

    public void setCloseDisconnect(boolean closeDisconnect) {
        this.closeDisconnect = closeDisconnect;
    }

    public boolean getWireless() {
        return wireless;
    }

    public void setWireless(boolean wireless) {
        this.wireless = wireless;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setIsShareDevice(int isShareDevice) {
        this.isShareDevice = isShareDevice;
    }

    public void setShareUserName(String shareUserName) {
        this.shareUserName = shareUserName;
    }

    public List<DevicePackAgeBean> getPackageDeviceDetailVos() {
        return packageDeviceDetailVos;
    }

    public int getShareDeviceStatus() {
        return shareDeviceStatus;
    }

    public void setShareDeviceStatus(int shareDeviceStatus) {
        this.shareDeviceStatus = shareDeviceStatus;
    }

    public void setPackageDeviceDetailVos(List<DevicePackAgeBean> packageDeviceDetailVos) {
        this.packageDeviceDetailVos = packageDeviceDetailVos;
    }

    /**
     * VIRTUAL entries always get the tracking-objects text. Otherwise CREATE and ADMIN get labels,
     * and MEMBER or any other role gets an empty string.
     */
    public String getRoleLabel() {
        if (listType == ListType.VIRTUAL) {
            return StringUtils.getString(R.string.tracking_objects);
        }
        if (getRole() == Role.CREATE) {
            return StringUtils.getString(R.string.create_person);
        } else if (getRole() == Role.ADMIN) {
            return StringUtils.getString(R.string.admin_person);
        }
        return "";
    }

    /**
     * Unlike `getRoleLabel`, this has no VIRTUAL case, and unmatched roles get the default role
     * text instead of an empty string.
     */
    public String getRoleName() {
        if (getRole() == Role.CREATE) {
            return StringUtils.getString(R.string.create_person);
        } else if (getRole() == Role.ADMIN) {
            return StringUtils.getString(R.string.admin_person);
        } else {
            return StringUtils.getString(R.string.role_default);
        }
    }

    /**
     * Only DEVICE entries get a label. With `shareDeviceStatus` 1, a shared device shows the
     * sharer's name (an empty string when null) and an owned one shows the my-device text. Any
     * other `shareDeviceStatus` shows the bind text.
     */
    public String getDeviceLabel() {
        if (getListType() == ListType.DEVICE) {
            if (shareDeviceStatus == 1) {
                if (isShareDevice == 1) {
                    String share_device_label = shareUserName != null ? shareUserName : "";
                    return StringUtils.getString(R.string.share_device_label, share_device_label);
                } else {
                    return StringUtils.getString(R.string.my_device_label);
                }
            } else {
                return StringUtils.getString(R.string.bind_device_label);
            }
        }
        return "";
    }

    public String getEntityId() {
        return getListType() == ListType.DEVICE ? deviceId : toClientUserId;
    }

    /**
     * 设备类型（0：普通设备、1：燃油设备、2：tag设备 3.软GPS）
     */
    public int getDeviceType() {
        // `listType` matters only for `sceneType` 1, where VIRTUAL gives 3 and every other list
        // gives 0. Scene types 16 and 17 give 2, and everything else gives 1.
        int sceneType = getSceneType();
        if (sceneType == 16 || sceneType == 17) {
            return 2;
        } else if (sceneType == 1) {
            if (getListType() == ListType.VIRTUAL) {
                return 3;
            } else {
                return 0;
            }
        }
        return 1;
    }

    public String getToClientUserId() {
        return toClientUserId;
    }

    public void setToClientUserId(String toClientUserId) {
        this.toClientUserId = toClientUserId;
    }

    public String getToClientUserName() {
        return toClientUserName;
    }

    public void setToClientUserName(String toClientUserName) {
        this.toClientUserName = toClientUserName;
    }

    /**
     * DEVICE entries show `machineName`. Others show `nickName`, falling back to `realName` when
     * the nickname is null or empty.
     */
    public String getNickName() {
        if (listType == Device.ListType.DEVICE) {
            return machineName;
        }
        if (TextUtils.isEmpty(nickName)) {
            return realName;
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setInitiator(int initiator) {
        this.initiator = initiator;
    }

    public void setIsInvalidity(int isInvalidity) {
        this.isInvalidity = isInvalidity;
    }

    public void setPositionFloating(int positionFloating) {
        this.positionFloating = positionFloating;
    }

    public boolean isMySelf() {
        return (listType == Device.ListType.MYSELF);
    }

    public String getTagImei() {
        return tagImei;
    }

    public void setTagImei(String tagImei) {
        this.tagImei = tagImei;
    }

    /**
     * Reads fields in exactly the order `writeToParcel` writes them. Inserting, removing or
     * reordering one on either side shifts every later read. Booleans are bytes, and any nonzero
     * byte means true.
     */
    public Device(Parcel in) {
        activeTime = in.readString();
        imei = in.readString();
        machineName = in.readString();
        serviceStatus = in.readInt();
        tryOut = in.readInt();
        tryOutDay = in.readInt();
        deviceId = in.readString();
        machineType = in.readInt();
        // Uses `DeviceStatus`'s class loader so the nested `Parcelable` can be rebuilt.
        carStatusVo = in.readParcelable(DeviceStatus.class.getClassLoader());
        expired = in.readInt();
        isExpand = in.readByte() != 0;
        sceneType = in.readInt();
        listType = in.readInt();
        iconType = in.readInt();
        imageURL = in.readString();
        toClientUserName = in.readString();
        nickName = in.readString();
        userId = in.readString();
        carNO = in.readString();
        iccid = in.readString();
        simNO = in.readString();
        toClientUserId = in.readString();
        realName = in.readString();
        initiator = in.readInt();
        isInvalidity = in.readInt();
        selected = in.readByte() != 0;
        carType = in.readInt();
        expTime = in.readString();
        expireInDays = in.readInt();
        linkPhone = in.readString();
        mac = in.readString();
        closeDisconnect = in.readByte() != 0;
        isNewDevice = in.readInt();
        boundCircleIds = in.createStringArrayList();
        role = in.readInt();
        phone = in.readString();
        marker = in.readByte() != 0;
        positionFloating = in.readInt();
        tagImei = in.readString();
        identity = in.readInt();
        identityName = in.readString();
        isShareDevice = in.readInt();
        shareDeviceSwitchStatus = in.readInt();
        shareUserName = in.readString();
        stealthStatus = in.readInt();
        editStealthSwitchStatus = in.readInt();
        shareDeviceStatus = in.readInt();
        showPurchasePackage = in.readInt();
        sortIndex = in.readLong();
        stealthCopy = in.readString();
        identityUrl = in.readString();
        topStatus = in.readInt();
        // Rebuilds the list written by `writeList`, using `DevicePackAgeBean`'s class loader to
        // restore its serialized elements.
        packageDeviceDetailVos = in.readArrayList(DevicePackAgeBean.class.getClassLoader());
        wireless = in.readByte() != 0;

    }

    /**
     * Required by the `Parcelable` contract; each `Parcel` is handed to the reading constructor
     * above.
     */
    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the `Parcel` carries no file descriptors.
        return 0;
    }

    /**
     * Fields not set here keep Java defaults: 0, false or null.
     */
    public Device(String deviceId, int sceneType, int listType) {
        this.deviceId = deviceId;
        this.sceneType = sceneType;
        this.listType = listType;
    }

    /**
     * The name argument is stored in `nickName`, not `machineName`. `getNickName` returns it only
     * for non-DEVICE list types.
     */
    public Device(String deviceId, int sceneType, int listType, String machineName, int role) {
        this.deviceId = deviceId;
        this.sceneType = sceneType;
        this.listType = listType;
        this.nickName = machineName;
        this.role = role;
    }

    /**
     * `machineType` is stored raw here, which is the form `getImei` compares.
     */
    public Device(String deviceId, String imei, int machineType) {
        this.deviceId = deviceId;
        this.imei = imei;
        this.machineType = machineType;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(activeTime);
        dest.writeString(imei);
        dest.writeString(machineName);
        dest.writeInt(serviceStatus);
        dest.writeInt(tryOut);
        dest.writeInt(tryOutDay);
        dest.writeString(deviceId);
        dest.writeInt(machineType);
        dest.writeParcelable(carStatusVo, flags);
        dest.writeInt(expired);
        dest.writeByte((byte) (isExpand ? 1 : 0));
        dest.writeInt(sceneType);
        dest.writeInt(listType);
        dest.writeInt(iconType);
        dest.writeString(imageURL);
        dest.writeString(toClientUserName);
        dest.writeString(nickName);
        dest.writeString(userId);
        dest.writeString(carNO);
        dest.writeString(iccid);
        dest.writeString(simNO);
        dest.writeString(toClientUserId);
        dest.writeString(realName);
        dest.writeInt(initiator);
        dest.writeInt(isInvalidity);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(carType);
        dest.writeString(expTime);
        dest.writeInt(expireInDays);
        dest.writeString(linkPhone);
        dest.writeString(mac);
        dest.writeByte((byte) (closeDisconnect ? 1 : 0));
        dest.writeInt(isNewDevice);
        dest.writeStringList(boundCircleIds);
        dest.writeInt(role);
        dest.writeString(phone);
        dest.writeByte((byte) (marker ? 1 : 0));
        dest.writeInt(positionFloating);
        dest.writeString(tagImei);
        dest.writeInt(identity);
        dest.writeString(identityName);
        dest.writeInt(isShareDevice);
        dest.writeInt(shareDeviceSwitchStatus);
        dest.writeString(shareUserName);
        dest.writeInt(stealthStatus);
        dest.writeInt(editStealthSwitchStatus);
        dest.writeInt(shareDeviceStatus);
        dest.writeInt(showPurchasePackage);
        dest.writeLong(sortIndex);
        dest.writeString(stealthCopy);
        dest.writeString(identityUrl);
        dest.writeInt(topStatus);
        // The package entries are `Serializable`, so `writeList` writes each one as a serialized
        // value.
        dest.writeList(packageDeviceDetailVos);
        dest.writeByte((byte) (wireless ? 1 : 0));
    }
}
