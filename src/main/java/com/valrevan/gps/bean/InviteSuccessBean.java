/*
 * Holds the display data of an accepted invitation: invitee name, avatar URL, circle name, and
 * both the identity type name and the detailed identity name.
 */
package com.valrevan.gps.bean;

public class InviteSuccessBean {
    /**
     * The only field without a description; like the others, it is a plain string that stays null
     * until its setter runs.
     */
    private String avatarUrl;
    /**
     * 圈子名称
     */
    private String circleName;
    /**
     * 身份详情名称
     */
    private String identityName;
    /**
     * 身份名称
     */
    private String identityTypeName;
    /**
     * 被邀请人
     */
    private String inviteeName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getIdentityName() {
        return identityName;
    }

    public String getIdentityTypeName() {
        return identityTypeName;
    }

    public String getInviteeName() {
        return inviteeName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public void setIdentityTypeName(String identityTypeName) {
        this.identityTypeName = identityTypeName;
    }

    public void setInviteeName(String inviteeName) {
        this.inviteeName = inviteeName;
    }
}
