/*
 * Plain data holder for identity options: a list of groups, each with a name, an int type and its
 * own list of entries carrying an avatar URL, a display name and an id. Every setter stores the
 * given reference as is, and every getter returns that same instance, so changes made to a
 * returned list show in the bean. Fields stay null until set.
 */
package com.valrevan.gps.bean;

import java.util.List;

public class IdentityOptionsBean {
    private List<Identitys> identitys;

    public List<Identitys> getIdentitys() {
        return identitys;
    }

    public void setIdentitys(List<Identitys> identitys) {
        this.identitys = identitys;
    }

    /**
     * One group of identity entries; its type is kept as the raw int it was given.
     */
    public static class Identitys {
        private String name;
        private int type;
        private List<IdentityDetail> identityDetailList;

        public List<IdentityDetail> getIdentityDetailList() {
            return identityDetailList;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setIdentityDetailList(List<IdentityDetail> identityDetailList) {
            this.identityDetailList = identityDetailList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * A single identity within a group, holding only string fields.
         */
        public static class IdentityDetail {
            private String avatarUrl;
            private String identityName;
            private String identityId;

            public String getAvatarUrl() {
                return avatarUrl;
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

            public void setIdentityId(String identityId) {
                this.identityId = identityId;
            }

            public void setIdentityName(String identityName) {
                this.identityName = identityName;
            }
        }
    }
}
