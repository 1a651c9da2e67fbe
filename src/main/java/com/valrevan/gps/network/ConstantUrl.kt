/*
 * Builds the app's server endpoint and web-page addresses from a base client URL that is read
 * afresh on each access. serviceUrl picks that base: a client URL stored under the "key_client"
 * preference wins, and otherwise the device locale chooses the global or union host. API endpoints
 * append a path to the base, while web pages first strip "client/" and "api/" to reach the host
 * root. wsUrl and robotUrl do not use the base. Nothing is cached, so a changed preference or
 * locale takes effect on the next read.
 */
package com.valrevan.gps.network

import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.LocaleHelper

class ConstantUrl {
    companion object {
        /**
         * IHERE_URL equals the default base for a non-Chinese locale and REASE_URL the default for
         * a Chinese locale. The getter spells both out as literals, so changing a constant here
         * does not change serviceUrl.
         */
        const val REASE_URL = "https://union.tracker.example/api/client/"
        const val IHERE_URL = "https://global.tracker.example/api/client/"

        const val DEBUG_URL = "http://test-internal.tracker.example/api/client/"

        val serviceUrl: String
            get() {
                // A getter, not a stored value, so every URL built from it follows the current
                // locale, or the client URL that NetworkApi.setBaseUrl stored, on each access.
                PreferenceStore.getString("key_client").let { if (it.isNotEmpty()) return it }
                // An empty stored value falls through to here, so clearing the preference restores
                // the locale default. When isNotChinese is true, the global host is used.
                return if (LocaleHelper.isNotChinese()) {
                    "https://global.tracker.example/api/client/"
                } else {
                    "https://union.tracker.example/api/client/"
                }
            }

        val privacyUrl: String
            get() {
                val baseUrl = serviceUrl.replace("client/", "").replace("api/", "")
                // The page is chosen by locale alone, apart from the host. A stored global base
                // with a Chinese locale therefore yields the Chinese policy page on the global
                // host.
                val path = if (LocaleHelper.isNotChinese()) {
                    "static/docs/gdpr-privacy-policy.html"
                } else {
                    "static/docs/jiaan_capp_privacy.html"
                }
                return baseUrl + path
            }

        /**
         * Uses the same root and locale rule as privacyUrl, but for the service agreement. It is
         * exposed as a function rather than a property, and each call re-reads the base.
         */
        fun geAgreementUrl(): String {
            val baseUrl = serviceUrl.replace("client/", "").replace("api/", "")
            val path = if (LocaleHelper.isNotChinese()) {
                "static/docs/gdpr-service.html"
            } else {
                "static/docs/jiaan_capp_service.html"
            }
            return baseUrl + path
        }

        val robotUrl: String
            get() {
                // Ignores serviceUrl and any stored client URL; only the locale chooses between
                // the two support chat pages. The ID parameters are sent exactly as written.
                return if (LocaleHelper.isNotChinese()) {
                    "https://example-support.s4.udesk.cn/im_client/?web_plugin_id=PLUGIN_ID&agent_id=AGENT_ID&group_id=GROUP_ID&language=en-us"
                } else {
                    "https://ai.gpsvendor.example?bot_id=BOT_ID&platform=app"
                }
            }

        val informationUrl: String // 个人信息保护政策
            get() {
                // Unlike privacyUrl there is no locale branch: both locales get the same
                // information page on whichever host root the base gives.
                return serviceUrl.replace("client/", "").replace("api/", "") + "static/docs/swd_capp_information_version1.html"
            }

        val thirdPartyUrl: String // 第三方信息保护政策
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "static/docs/swd_capp_thirdparty_version1.html"
            }



        // 智慧足迹
        val distanceStaUrl: String //获取里程分布
            get() {
                return serviceUrl + "toClient/position/getDistanceSta.do"
            }

        val distanceDetailUrl: String //获取里程详情
            get() {
                return serviceUrl + "toClient/position/getDistanceDetail.do"
            }

        val mileageStaUrl: String //获取行驶里程分布
            get() {
                return serviceUrl + "toClient/position/getMileageSta.do"
            }

        val mileageDetailUrl: String //获取行驶详情
            get() {
                return serviceUrl + "toClient/position/getMileageDetail.do"
            }

        val stopStaUrl: String //停留次数统计
            get() {
                // Sits under "phone/statistics/" rather than "toClient/position/" like its detail
                // counterpart, as do moveStaUrl and dataOverviewUrl.
                return serviceUrl + "phone/statistics/stopSta.do"
            }

        val stopDetailUrl: String //停留详情
            get() {
                return serviceUrl + "toClient/position/getStopDetail.do"
            }

        val moveStaUrl: String //移动次数统计
            get() {
                return serviceUrl + "phone/statistics/moveSta.do"
            }

        val overSpeedUrl: String //超速详情
            get() {
                return serviceUrl + "toClient/position/getOverSpeedDetail.do"
            }

        val alarmTypeCountUrl: String //报警类型及数目查询
            get() {
                return serviceUrl + "toClient/message/getAlarmAndTypeCount.do"
            }

        val dataOverviewUrl: String //数据概览
            get() {
                return serviceUrl + "phone/statistics/dataOverview.do"
            }

        /**
         * Declared as a function with an upper-case name rather than as a property, but it builds
         * the URL the same way on each call.
         */
        fun URL_BAR_CODE_STATISTICS() = serviceUrl + "toClient/position/getBarCodeStatistics.do" //条码统计

        val wsUrl: String
            get() {
                // The socket path sits under "client/ws" with no "api/" segment, so it is not
                // derived from serviceUrl; a socket URL stored under "key_ws" points it elsewhere.
                PreferenceStore.getString("key_ws").let { if (it.isNotEmpty()) return it }
                // Uses the same locale test as serviceUrl, with the secure socket scheme and the
                // host root rather than the API base.
                return if (LocaleHelper.isNotChinese()) {
                    "wss://global.tracker.example/client/ws"
                } else {
                    "wss://union.tracker.example/client/ws"
                }

            }

        val uploadPetUrl: String
            get() {
                return serviceUrl + "common/upload.do"
            }

        val userInfoUrl: String // 更新用户信息
            get() {
                return serviceUrl + "toClient/user/updateUserInfo.do"
            }

        val vipUrl: String //会员服务
            get() {
                // The part after "#" is a URL fragment, so the server receives only
                // ".../here/index.html" and the rest of the path is left to the page itself.
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/index.html#/privacy/memeber-service"
            }

        val autoRenewalUrl: String //自动续费服务
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/index.html#/privacy/auto-renewal-service"
            }
        val valueUrl: String //网络信息价值倡导书
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/value-advocacy"
            }

        val questionUrl: String //常见问题
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/question/FAQ"
            }
        val helpCenterUrl: String //帮助中心
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/help-center"
            }

        val sceneUrl: String //电子围栏
            get() {
                // Holds a %s placeholder for the circleId value, so callers fill it, for example
                // with String.format, before loading. Used raw, the literal "%s" goes into the
                // query.
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/scene/list?circleId=%s"
            }

        val petSafetyUrl: String //宠物安全
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/safety/petsafety"
            }

        val safetyUrl: String //守护关怀
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/safety/gps"
            }

        val principleUrl: String //介绍原理
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/principle/index"
            }

        val reportUrl: String //上报轨迹
            get() {
                // Sits under "rating/track/" on the API base, so unlike the web pages around it,
                // it keeps "api/client/".
                return serviceUrl + "rating/track/report.do"
            }

        val privacySecurityUrl: String
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/privacy-data"
            }

        val activitiesUrl: String //相关活动
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/activities/activities-list"
            }

        val smsTemplateUrl: String //短信模板
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/sms-template"
            }

        val smsEmailTemplateUrl: String //邮件模板
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/sos-email-template"
            }

        val emailTemplateUrl: String //邮件模板
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/email-template"
            }

        val refundUrl: String //退款申请
            get() {
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/vip/order/refund"
            }


        val realNameUrl: String //实名认证
            get() {
                // Like the other "here/" pages it has no locale branch; only the host follows the
                // base.
                return serviceUrl.replace("client/", "").replace("api/", "") + "here/#/user/real-name-cert"
            }
    }
}
