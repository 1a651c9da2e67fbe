/*
 * Represents one alarm message in a multi-type list. getItemType groups the numeric alarmType
 * codes into the six view types declared at the top. The text helpers build the description, fence
 * wording and time label from the same codes, the fence and sceneType. A sceneType of 1 switches
 * the name to the user name and forces the machine type used for the avatar icon. The code sets
 * used by each helper differ, so changing one helper does not change the others.
 */
package com.valrevan.gps.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valrevan.gps.R;
import com.valrevan.gps.constant.IconResources;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.util.AppHelper;
import com.valrevan.gps.util.DateUtils;

/**
 * 警报消息
 */
public class AlarmMsgData implements MultiItemEntity {

    /**
     * View types returned by getItemType; the list uses them to choose a row layout.
     */
    public static final int TYPE_DEVICE_NORMAL = 0;
    public static final int TYPE_DEVICE_FENCE = 1;
    public static final int TYPE_USER_FENCE = 2;
    public static final int TYPE_USER_HELP = 3;
    public static final int TYPE_BLE_OFFLINE = 4;
    public static final int TYPE_USER_BATTERY = 5;

    public String id;
    private String userId;
    public int readStatus;
    public int alarmType;
    public String alarmTime;
    public String remark;
    private String pointTime;
    public double lon;
    public double lat;
    public double lonc;
    public double latc;
    private String address;
    private String speed;
    private String deviceId;
    public String machineName;
    private String icon;
    //业务类型
    private int sceneType;
    public String userName;
    public String avatar;
    public FenceManager fence;
    public String helpStatus;
    public int carType;
    //用于区分图片的
    public int machineType;

    /**
     * This flag is separate from isChoose; each has its own accessors or direct field use.
     */
    private boolean checked;
    /** Local pick state of the alarm list's select mode. */
    public boolean isChoose;

    /**
     * Delegates to AppHelper.mapDisplayType with the scene type and car type.
     */
    public int getIconType() {
        return AppHelper.mapDisplayType(sceneType, carType);
    }

    public String getAddress() {
        return address;
    }

    //告警时间
    public String getAlarmTime() {
        return alarmTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    /**
     * A null or empty avatar falls back to the URI of the device-type icon for getMachineType. A
     * sceneType of 1 therefore always asks for the icon of type -11.
     */
    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            return AppHelper.getResourceUri(IconResources.INSTANCE.deviceTypeIcon(getMachineType()));
        }
        return avatar;
    }

    public int getCarType() {
        return carType;
    }

    public String getDesc() {
        // Codes not listed return an empty string.
        switch (alarmType) {
            case 1:
                return StringUtils.getString(R.string.alarm_enter);
            case 3:
                return StringUtils.getString(R.string.alarm_sos);
            case 4:
                return StringUtils.getString(R.string.alarm_overspeed);
            case 5:
                return StringUtils.getString(2131886403);
            case 8:
                return StringUtils.getString(R.string.alarm_speed_start);
            case 25:
                return StringUtils.getString(R.string.alarm_fall);
            case 31:
                return StringUtils.getString(R.string.alarm_arrive_start);
            case 32:
                return StringUtils.getString(R.string.alarm_arrive_end);
            case 98:
                return StringUtils.getString(R.string.alarm_ble_offline);
            case 26:
            case 27:
            case 28:
            case 29:
            case 103:
            case 104:
                // Fence codes need a fence. The text combines getSubName, which is subject for 26
                // and 28 and device otherwise, with the fence name; without a fence the result is
                // empty.
                return this.getFence() != null ? StringUtils.getString(R.string.alarm_fence_relive, getSubName(), getFence().name) : "";
            default:
                return "";
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public FenceManager getFence() {
        return fence;
    }

    public String getFenceContent() {
        String blankName = getFence() != null ? getFence().name : "";
        // Codes 26, 28 and 104 use the inner wording and every other code uses the outer one. A
        // missing fence leaves the name empty rather than failing.
        return (28 != getAlarmType() && 26 != getAlarmType() && 104 != getAlarmType()) ? StringUtils.getString(R.string.alarm_is_outer, blankName) : StringUtils.getString(R.string.alarm_is_inner, blankName);
    }

    public String getHelpStatus() {
        return helpStatus;
    }

    public String getHelpStr() {
        // Only the exact string "1" counts as helped; null or any other value reads as waiting.
        return TextUtils.equals(helpStatus, "1") ? StringUtils.getString(R.string.already_help) : StringUtils.getString(R.string.wait_to_help);
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // Checks run in this order, and any code not matched, such as 3 or 4, falls back to
        // TYPE_DEVICE_NORMAL. Code 104 is a user fence here, while getDesc groups it with the
        // device fence codes.
        if (99 == alarmType) {
            return TYPE_USER_HELP;
        }
        if (100 == alarmType || 101 == alarmType || 103 == alarmType || 104 == alarmType) {
            return TYPE_USER_FENCE;
        }
        if (28 == alarmType || 29 == alarmType || 105 == alarmType || 106 == alarmType || 26 == alarmType || 27 == alarmType) {
            return TYPE_DEVICE_FENCE;
        }
        if (98 == alarmType) {
            return TYPE_BLE_OFFLINE;
        }
        if (110 == alarmType) {
            return TYPE_USER_BATTERY;
        }
        return TYPE_DEVICE_NORMAL;
    }

    public double getLat() {
        return lat;
    }

    public LatLng getLatLng() {
        // The converted pair latc, lonc is passed first and the raw lat, lon second.
        return new LatLng(latc, lonc, lat, lon);
    }

    public double getLatc() {
        return latc;
    }

    public double getLon() {
        return lon;
    }

    public double getLonc() {
        return lonc;
    }

    public String getMachineName() {
        return machineName;
    }

    public int getMachineType() {
        // A sceneType of 1 overrides the stored machineType with -11; getAvatar relies on this for
        // its fallback icon.
        if (sceneType == 1) return -11;
        return machineType;
    }

    public String getName() {
        return sceneType == 1 ? userName : machineName;
    }

    public String getPointTime() {
        return pointTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getRemark() {
        return remark;
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getSpeed() {
        return speed;
    }

    public String getSubName() {
        // Only 26 and 28 read as subject. Code 104 reads as device here, even though
        // getFenceContent treats it as inner.
        return (28 != alarmType && 26 != alarmType) ? StringUtils.getString(R.string.device) : StringUtils.getString(R.string.subject);
    }

    private String getTimeName() {
        // For either fence item type, codes 26, 28 and 104 give the triggering label and other
        // codes give departure; code 27, for example, gives departure. Non-fence types use the
        // occurrence format with its "%s" placeholder removed, so it can serve as a plain prefix.
        return (TYPE_USER_FENCE == getItemType() || TYPE_DEVICE_FENCE == getItemType()) ? ((28 == getAlarmType() || 26 == getAlarmType() || 104 == getAlarmType()) ? StringUtils.getString(R.string.triggering_time) : StringUtils.getString(R.string.departure_time)) : StringUtils.getString(R.string.occurrence_time_format).replace("%s", "");
    }

    public String getTimeStr() {
        // Joins the label with alarmTime reformatted through
        // DateUtils.formatUtcDateTimeWithPattern into the slash-separated pattern.
        return StringUtils.format("%s%s", getTimeName(), DateUtils.formatUtcDateTimeWithPattern(getAlarmTime(), "yyyy/MM/dd HH:mm:ss"));
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFence(FenceManager fence) {
        this.fence = fence;
    }

    public void setHelpStatus(String helpStatus) {
        this.helpStatus = helpStatus;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLatc(double latc) {
        this.latc = latc;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setLonc(double lonc) {
        this.lonc = lonc;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public void setPointTime(String pointTime) {
        this.pointTime = pointTime;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
