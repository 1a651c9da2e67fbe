/*
 * Holds one member's profile: name, role code, image URL, identity type fields, an optional nested
 * IdentityDetail and a content string. Two values are derived for display. getRoleName maps the
 * role code to a localized label. IdentityDetail.getIdentityName substitutes a localized label
 * when no name is set. Both read string resources through StringUtils.getString, so the app's
 * resources must be available when they are called.
 */
package com.valrevan.gps.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;

public class MemberInfoBean {
    private String name;

    /**
     * 0 管理员 1 普通成员 2 监护人
     */
    private int role;
    private String imageUrl;
    private String identityType;
    /**
     * 身份名称
     */
    private String identityTypeName;
    /**
     * 身份id
     */
    private String identityTypeId;

    /**
     * May be null when the member has no detailed identity, so its fields cannot be read without a
     * check.
     */
    private IdentityDetail identityDetail;

    private String content;

    public String getContent() {
        return content;
    }

    public IdentityDetail getIdentityDetail() {
        return identityDetail;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getIdentityTypeId() {
        return identityTypeId;
    }

    public String getIdentityTypeName() {
        return identityTypeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    /**
     * Delegates to the static getRoleName with this member's role, so both paths share one
     * mapping.
     */
    public String getRoleName() {
        return getRoleName(this.getRole());
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIdentityDetail(IdentityDetail identityDetail) {
        this.identityDetail = identityDetail;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setIdentityTypeId(String identityTypeId) {
        this.identityTypeId = identityTypeId;
    }

    public void setIdentityTypeName(String identityTypeName) {
        this.identityTypeName = identityTypeName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Maps 0 to the administrator string and 2 to the guardian string. Every other code, including
     * 1 and unknown values such as 5 or -1, falls to the ordinary_member string, so an
     * unrecognized role still yields a label.
     */
    public static String getRoleName(int role) {
        String name;
        switch (role) {
            case 0:
                name = StringUtils.getString(R.string.administrator);
                break;
            case 2:
                name = StringUtils.getString(R.string.guardian);
                break;
            default:
                name = StringUtils.getString(R.string.ordinary_member);
        }
        return name;
    }

    public static class IdentityDetail {
        /**
         * 年龄段id
         */
        private String ageRangeId;
        /**
         * 身份详情id
         */
        private String identityId;
        /**
         * 身份详情名称
         */
        private String identityName;

        public String getAgeRangeId() {
            return ageRangeId;
        }

        public String getIdentityId() {
            return identityId;
        }

        /**
         * Returns the R.string.other text when identityName is null or empty, so a member without
         * a detail name shows that label instead of a blank.
         */
        public String getIdentityName() {
            return TextUtils.isEmpty(identityName) ? StringUtils.getString(R.string.other) : identityName;
        }

        public void setAgeRangeId(String ageRangeId) {
            this.ageRangeId = ageRangeId;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }
    }
}
