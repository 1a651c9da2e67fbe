/*
 * Holds the home box payload: one TopLayerVO carrying a list of box messages, two int status
 * values and a list of RoutineSta entries, each reached through plain accessors. The nested types
 * only store what is set on them. The one computed value is a message's avatar, which falls back
 * to a bundled drawable when no URL is present.
 */
package com.valrevan.gps.bean;

import android.text.TextUtils;

import com.valrevan.gps.R;
import com.valrevan.gps.util.AppHelper;

import java.util.List;

public class HomeBoxBean {

    /**
     * Stays null until setTopLayerVO runs, so getTopLayerVO can return null and callers need to
     * check it before reaching the nested lists.
     */
    private TopLayerVO topLayerVO;

    public TopLayerVO getTopLayerVO() {
        return topLayerVO;
    }

    public void setTopLayerVO(TopLayerVO topLayerVO) {
        this.topLayerVO = topLayerVO;
    }

    public static class TopLayerVO {

        /**
         * Read and written through getBoxMessage and setBoxMessage rather than accessors named
         * after the field; it is null when never set.
         */
        private List<BoxMessageDTO> boxUnreadMessage;
        private int msgStatus;
        private int routeStatus;
        /**
         * Each entry pairs a string data value with an int type, and both are stored unchanged.
         */
        private List<RoutineSta> routineSta;

        public List<BoxMessageDTO> getBoxMessage() {
            return boxUnreadMessage;
        }

        public int getMsgStatus() {
            return msgStatus;
        }

        public int getRouteStatus() {
            return routeStatus;
        }

        public List<RoutineSta> getRoutineSta() {
            return routineSta;
        }

        public void setBoxMessage(List<BoxMessageDTO> boxUnreadMessage) {
            this.boxUnreadMessage = boxUnreadMessage;
        }

        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
        }

        public void setRouteStatus(int routeStatus) {
            this.routeStatus = routeStatus;
        }

        public void setRoutineSta(List<RoutineSta> routineSta) {
            this.routineSta = routineSta;
        }

        public static class BoxMessageDTO {
            private String id;
            private String title;
            private String content;
            private String nickName;
            //头像信息
            private String headUrl;

            public String getContent() {
                return content;
            }

            /**
             * When headUrl is null or empty (TextUtils.isEmpty covers both), returns the URI that
             * AppHelper.getResourceUri builds for R.drawable.jz_box_avatar. That way the caller
             * gets a fallback image source instead of a blank one. A non-empty headUrl is returned
             * as is.
             */
            public String getHeadUrl() {
                if (TextUtils.isEmpty(headUrl)){
                    return AppHelper.getResourceUri(R.drawable.jz_box_avatar);
                }
                return headUrl;
            }

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Holds an untyped string payload tagged with an int type; nothing here interprets either
         * value.
         */
        public static class RoutineSta{
            private String data;
            private int type;

            public String getData() {
                return data;
            }

            public int getType() {
                return type;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
