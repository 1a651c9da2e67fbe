/*
 * Holds a typed list of configuration entries, each with an icon, page, switch value, extra text
 * and URL. It is a plain getter/setter bean except for the URL, which is passed through
 * AppHelper.appendTokenParams every time it is read.
 */
package com.valrevan.gps.bean;

import com.valrevan.gps.util.AppHelper;

import java.util.List;

public class ActivityConfigBean {

    private int type;
    private List<ConfigDTO> config;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ConfigDTO> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigDTO> config) {
        this.config = config;
    }

    public static class ConfigDTO {

        private String extra;
        private String icon;
        private int page;
        private int switches;
        private String url;

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSwitches() {
            return switches;
        }

        public void setSwitches(int switches) {
            this.switches = switches;
        }

        /**
         * The stored URL is never returned as is; each call passes it through
         * AppHelper.appendTokenParams, while setUrl stores the raw value.
         */
        public String getUrl() {
            return AppHelper.appendTokenParams(url);
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
