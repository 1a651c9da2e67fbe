/*
 * Describes one identity option and the child identities under it, shaped for a multi-item list
 * adapter. Each instance reports its view type from the showChildren flag, so the same class can
 * render as either a parent row or a children row. The nested IdentityDetail type, with its
 * age-range entries, holds the finer identity data. The nested IdentityChildren type holds the
 * child identities. Every class here only stores and returns what is set on it.
 */
package com.valrevan.gps.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 单个身份信息
 */
public class IdentityBean implements MultiItemEntity {
    /**
     * View-type codes returned by getItemType; the adapter uses them to pick a row layout, so the
     * two values must stay distinct.
     */
    public static final int TYPE_PARENT = 0;//父
    public static final int TYPE_CHILDREN = 1;//子
    /**
     * 身份类型
     */
    private String type;
    /**
     * 名称(老人或儿童)
     */
    private String name;
    /**
     * 身份类型ID
     */
    private String typeId;
    /**
     * 图像连接
     */
    private String iconUrl;
    /**
     * 儿童身份
     */
    private List<IdentityDetail> identityDetailList;
    /**
     * 角色身份
     */
    private String identityTypeName;
    /**
     * Sole input to getItemType; it defaults to false, so an instance reports TYPE_PARENT until
     * setShowChildren(true) is called.
     */
    private boolean showChildren;
    /**
     * 孩子身份集合
     */
    private List<IdentityChildren> children;

    /**
     * 儿童所属圈子名称
     */
    private String circleName;
    /**
     * Paired with circleName; both are plain strings with no validation, and either may be null.
     */
    private String circleId;

    public List<IdentityChildren> getChildren() {
        return children;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<IdentityDetail> getIdentityDetailList() {
        return identityDetailList;
    }

    public String getIdentityTypeName() {
        return identityTypeName;
    }

    /**
     * Returns TYPE_CHILDREN when showChildren is true and TYPE_PARENT otherwise. Toggling the flag
     * while the item is already shown changes its type, but the adapter only applies the new
     * layout once that row is refreshed.
     */
    @Override
    public int getItemType() {
        if (showChildren) return TYPE_CHILDREN;
        return TYPE_PARENT;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public boolean isShowChildren() {
        return showChildren;
    }

    public void setChildren(List<IdentityChildren> children) {
        this.children = children;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIdentityDetailList(List<IdentityDetail> identityDetailList) {
        this.identityDetailList = identityDetailList;
    }

    public void setIdentityTypeName(String identityTypeName) {
        this.identityTypeName = identityTypeName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowChildren(boolean showChildren) {
        this.showChildren = showChildren;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Detailed identity entry: an avatar URL, an id and a name, plus a list of age-range
     * attributes in identityDetailAttributeDto.
     */
    public static class IdentityDetail {

        private String avatarUrl;//儿童头像
        /**
         * Each element is an IdentityDetailChildren holding an age-range id and its description;
         * the list is null if never set.
         */
        private List<IdentityDetailChildren> identityDetailAttributeDto;//身份
        private String identityId;
        private String identityName;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public List<IdentityDetailChildren> getIdentityDetailAttributeDto() {
            return identityDetailAttributeDto;
        }

        public String getIdentityId() {
            return identityId;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setIdentityDetailAttributeDto(List<IdentityDetailChildren> identityDetailAttributeDto) {
            this.identityDetailAttributeDto = identityDetailAttributeDto;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        /**
         * Pairs an age-range id with its display description; both are stored exactly as given.
         */
        public static class IdentityDetailChildren {

            private String ageRangeDesc;
            private String ageRangeId;

            public String getAgeRangeDesc() {
                return ageRangeDesc;
            }

            public String getAgeRangeId() {
                return ageRangeId;
            }

            public void setAgeRangeDesc(String ageRangeDesc) {
                this.ageRangeDesc = ageRangeDesc;
            }

            public void setAgeRangeId(String ageRangeId) {
                this.ageRangeId = ageRangeId;
            }
        }
    }

    /**
     * Child identity shown under a parent. It mirrors the parent's name, type, typeId and iconUrl
     * fields but has no nested list and no view type of its own.
     */
    public static class IdentityChildren {
        /**
         * 儿童身份
         */

        private String name;
        /**
         * 身份类型
         */
        private String type;
        /**
         * 儿童身份ID
         */
        private String typeId;
        /**
         * 图像连接
         */
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
