/*
 * Models one daily or monthly report push about a device and turns its raw codes into display
 * values. reportType selects the title, the member-only text, the icon, whether the item opens a
 * detail view, whether it gets a background, and whether membership is needed. reportSubType picks
 * the enter or leave wording. The avatar falls back to a device-type icon, and the stay duration
 * comes from startTime and reportTime. A new reportType code needs a case in each switch, or it
 * falls to that switch's default.
 */
package com.valrevan.gps.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.constant.IconResources;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.util.AppHelper;
import com.valrevan.gps.util.DateUtils;

/**
 * 月报日报推送信息
 */
public class ReportBean {
    private Long id;
    private String content;
    private String nickName;
    private String avatar;
    private boolean vip;//true-member false-unclub
    private String deviceId;
    private String shareUserName;
    private long reportTime;
    private int reportType;
    private int reportSubType;//1：进入 2：驶出
    private int carType;//1:白车 3 红车
    private double lat;
    private double lon;
    private double latc;
    private double lonc;
    private String sourceId;//被拷贝的上一个设备id
    private Integer machineType;
    private Integer sceneType;
    private Long startTime;
    private boolean sharedDevice;

    public String getAvatar() {
        // When no avatar is set, builds a resource URI for a device-type icon instead of returning
        // empty.
        if (TextUtils.isEmpty(avatar)) {

            int deviceType;
            // The null checks run before sceneType is compared with 1 and before machineType is
            // unboxed, so a missing value takes the -11 branch instead of throwing. For example,
            // machineType 5 with sceneType 2 uses 5, while sceneType 1 or null uses -11.
            if (machineType == null || sceneType == null || sceneType == 1) {
                deviceType = -11;
            } else {
                deviceType = machineType;
            }
            return AppHelper.getResourceUri(IconResources.INSTANCE.deviceTypeIcon(deviceType));
        }
        return avatar;
    }

    public int getCarType() {
        return carType;
    }

    public String getClkValue() {
        String value = "out";
        // Only subtype 1 gives "in"; any other value, including 0 and 2, gives "out".
        if (reportSubType == 1) {
            value = "in";
        }
        return value;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getIconType() {
        // A null sceneType is treated as 1 before being combined with carType.
        return AppHelper.mapDisplayType(sceneType == null ? 1 : sceneType, carType);
    }

    public String getId() {
        // Checks for null explicitly because String.valueOf on a null Long would return the text
        // "null" instead of null.
        return id == null ? null : String.valueOf(id);
    }

    public double getLat() {
        return lat;
    }

    public LatLng getLatLng() {

        // Exactly 0,0 means no position and returns null, so callers must handle null. A fix with
        // only one coordinate at zero still builds a LatLng, with the corrected pair passed before
        // the raw pair.
        if (lat == 0 && lon == 0) {
            return null;
        }
        return new LatLng(getLatc(), getLonc(), getLat(), getLon());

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

    public Integer getMachineType() {
        return machineType;
    }

    public String getMemberContent() {
        // Types 4 to 7 insert the enter or leave word from getSubName into a format string. Types
        // 3, 8 and 9 use fixed strings, and every other type returns an empty string.
        String subName = getSubName();
        switch (getReportType()) {
            case 3:
                return StringUtils.getString(R.string.start_at_area);
            case 4:
                return StringUtils.format(StringUtils.getString(R.string.going_out_area), subName);
            case 5:
            case 6:
            case 7:
                return StringUtils.format(StringUtils.getString(R.string.entering_area), subName);
            case 8:
                return StringUtils.getString(R.string.enter_the_area_and_leave_the_area);
            case 9:
                return StringUtils.getString(R.string.mileage_starts);
        }
        return "";
    }

    public String getNickName() {
        return nickName;
    }

    public int getReportSubType() {
        return reportSubType;
    }

    public long getReportTime() {
        return reportTime;
    }

    public int getReportType() {
        return reportType;
    }

    public Integer getSceneType() {
        return sceneType;
    }

    public String getShareUserName() {
        return shareUserName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public long getStayDurationMillis() {
        // Depends on hasStayDuration to confirm startTime is non-null before it is unboxed. For
        // example, reportTime 1,000,000 with startTime 880,000 gives 120,000 ms.
        return hasStayDuration() ? reportTime - startTime : 0;
    }

    public int getStayDurationMinutes() {
        // Rounds up to whole minutes: 1 ms gives 1, 60,000 ms gives 1, and 60,001 ms gives 2. Zero
        // or negative durations return 0.
        long millis = getStayDurationMillis();
        if (millis <= 0) {
            return 0;
        }

        // round up to whole minutes
        return (int) ((millis + 59999) / 60000);
    }

    public String getSubName() {
        if (reportSubType == 1) {
            return StringUtils.getString(R.string.enter);
        }
        return StringUtils.getString(R.string.out);
    }

    private String getTimeName() {
        // Type 8 is checked first, so it gets its own label whatever its subtype is.
        if (reportType == 8) {
            return StringUtils.getString(R.string.times_);
        }
        if (reportSubType == 1) {
            return StringUtils.getString(R.string.start_);
        }
        return StringUtils.getString(R.string.out_);
    }

    public String getTimeStr() {
        // Prefixes the label from getTimeName to reportTime formatted as month/day hour:minute.
        return StringUtils.format("%s%s", getTimeName(), DateUtils.formatMillisWithPattern(reportTime, "MM/dd HH:mm"));
    }

    public String getTitle() {
        // Types 4 and 5 to 7 get their own titles; every other type, including 8, uses the
        // enter-and-leave title.
        switch (getReportType()) {
            case 4:
                return StringUtils.getString(R.string.leave_from);
            case 5:
            case 6:
            case 7:
                return StringUtils.getString(R.string.arrive_at);
            default:
                return StringUtils.getString(R.string.enter_and_leave);
        }
    }

    public int getTypeIcon() {
        // Types 12 to 14 are listed but fall through to the same scrap icon as the default, which
        // any unknown type also gets.
        switch (getReportType()) {
            case 8:
                return R.drawable.ic_stop;
            case 4:
            case 5:
            case 6:
            case 7:
            case 1:
            case 2:
            case 3:
                return R.drawable.ic_start;
            case 9:
            case 10:
            case 11:
                return R.drawable.ic_baojing;
            case 15:
            case 17:
                return R.drawable.ic_notice;
            case 16:
                return R.drawable.ic_idle;
            case 12:
            case 13:
            case 14:
            default:
                return R.drawable.ic_scrap;
        }
    }

    public boolean hasStayDuration() {
        // All three conditions must hold. If startTime equals reportTime the result is false, so
        // the duration reads 0.
        return startTime != null && startTime > 0 && reportTime > startTime;
    }

    public boolean hasVip(boolean vip) {
        // Membership-free types always pass. Otherwise, a report with no machineType uses the
        // caller's vip argument, and one with a machineType uses this report's own vip field. For
        // example, with needMember true, machineType 3, this.vip false and an argument of true,
        // the result is false.
        return !needMember() || (vip && machineType == null) || machineType != null && this.vip;
    }

    public boolean isJumpType() {
        // Lists the types that open a detail view; any other type returns false.
        switch (getReportType()) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 1:
            case 2:
            case 8:
            case 15:
            case 17:
                return true;
        }
        return false;
    }

    public boolean isSharedDevice() {
        return sharedDevice;
    }

    public boolean isTypeBg() {
        // Lists the types that are drawn with a background; any other type returns false.
        switch (getReportType()) {
            case 3:
            case 8:
            case 15:
            case 17:
            case 16:
            case 12:
            case 13:
            case 14:
                return true;
        }
        return false;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean needMember() {
        // Types 3 to 9 need membership, and hasVip relies on this list to decide access.
        switch (getReportType()) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
        }
        return false;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(Long id) {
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

    public void setMachineType(Integer machineType) {
        this.machineType = machineType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReportSubType(int reportSubType) {
        this.reportSubType = reportSubType;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setSceneType(Integer sceneType) {
        this.sceneType = sceneType;
    }

    public void setShareUserName(String shareUserName) {
        this.shareUserName = shareUserName;
    }

    public void setSharedDevice(boolean sharedDevice) {
        this.sharedDevice = sharedDevice;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
