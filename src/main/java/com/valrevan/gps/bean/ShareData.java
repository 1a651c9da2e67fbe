/*
 * Plain holder for the content of a share action: a device name, a name, a message, share text, a
 * share URL, an icon URL, a URL and a title. Every field is a string that is stored and returned
 * unchanged. Nothing is derived or validated, so any field reads null until it is set.
 */
package com.valrevan.gps.bean;

public class ShareData {

    private String machineName;
    private String name;
    private String msg;
    private String shareCopy;
    private String shareUrl;
    private String iconUrl;
    private String url;
    private String title;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getShareCopy() {
        return shareCopy;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShareCopy(String shareCopy) {
        this.shareCopy = shareCopy;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
