/*
 * Holds one notice of the notice lists and gives its row layout to the multi-item adapter through
 * getItemType. Most fields have only getters and no method here sets them, so their values come
 * from outside the class. readed, inviteStatus, prohibitMsgStatus and the two selection flags also
 * have setters, so a list can change them in place after loading. The nested TravelActivity has
 * only getters as well.
 */
package com.valrevan.gps.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One message of the notice lists. itemType picks the row layout; readed is 0 while unread;
 * checked and choose are the local selection states of the two lists.
 */
public class FriendNotice implements MultiItemEntity {
    private String id;
    private String msgType;
    private String subType;
    private int itemType;
    private String title;
    private String content;
    private String imageURL;
    private String clickUrl;
    private String btnText;
    private String customContent;
    private String createTime;
    private String updateTime;
    /**
     * Defaults to 0, so a notice that arrives without a readed value shows as unread until
     * setReaded marks it.
     */
    private int readed;
    private String initiatorId;
    private String initiatorPhone;
    private String inviterName;
    private String inviter;
    /**
     * Both have setters, so a screen can record a changed invitation or message-blocking state on
     * the shown item without reloading the list.
     */
    private int inviteStatus;
    private int prohibitMsgStatus;
    private int count;
    private String nickName;
    private String linkPhone;
    /**
     * Raw position in lat and lon, converted position in latc and lonc, the same pairing that
     * DeviceStatus and History pass to LatLng; each is 0.0 when absent.
     */
    private double lat;
    private double lon;
    private double latc;
    private double lonc;
    private String carId;
    private int sceneType;
    private String bizId;
    private String subscriptionId;
    /**
     * These stay null when the notice has no linked native page or travel event, so callers must
     * check them before use.
     */
    private NativePageVO nativePageVO;
    private TravelActivity travelActivity;
    /**
     * Both start false, so every notice is unselected when created; each list keeps its own flag,
     * so a selection in one list does not change the other.
     */
    private boolean checked;
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getSubType() {
        return subType;
    }

    /**
     * Returns itemType as it is; the adapter uses it as the view type, so its value must match a
     * layout the list has registered.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getReaded() {
        return readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }

    public String getInitiatorId() {
        return initiatorId;
    }

    public String getInitiatorPhone() {
        return initiatorPhone;
    }

    public String getInviterName() {
        return inviterName;
    }

    public String getInviter() {
        return inviter;
    }

    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public int getProhibitMsgStatus() {
        return prohibitMsgStatus;
    }

    public void setProhibitMsgStatus(int prohibitMsgStatus) {
        this.prohibitMsgStatus = prohibitMsgStatus;
    }

    public int getCount() {
        return count;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getLatc() {
        return latc;
    }

    public double getLonc() {
        return lonc;
    }

    public String getCarId() {
        return carId;
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getBizId() {
        return bizId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public NativePageVO getNativePageVO() {
        return nativePageVO;
    }

    public TravelActivity getTravelActivity() {
        return travelActivity;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /** The travel event a notice of msgType "20" points at. */
    public static class TravelActivity {
        private String activityId;
        private int eventType;

        /**
         * Like the outer fields, activityId and eventType have no setter; eventType is 0 when
         * absent.
         */
        public String getActivityId() {
            return activityId;
        }

        public int getEventType() {
            return eventType;
        }
    }
}
