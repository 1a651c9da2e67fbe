/*
 * The Application class runs all of its startup work only in the main process, which it finds by
 * matching this pid to a process named after the package. Within onCreate, the order is fixed.
 * First it sets the shared instance. Then initThirdPartySdks runs preference, language, Bluetooth
 * and pre-consent setup. Last, initIfAgreed runs the SDKs that need user consent: map, push,
 * Umeng, OAID, Stripe and Sensors Data. Consent comes from the "user_agree" preference. When that
 * preference is false, the consent SDKs are skipped and only the optional callback runs.
 */
package com.valrevan.gps

import android.app.ActivityManager
import android.content.Context
import android.content.ServiceConnection
import android.content.res.Configuration
import android.os.Process
import android.webkit.WebView
import cn.jiguang.api.utils.JCollectionAuth
import com.baidu.lbsapi.BMapManager
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.common.BaiduMapSDKException
import com.cyriro.base.BaseApplication
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.valrevan.gps.constant.PaymentConfig
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.push.PushManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.MetaDataUtil
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.stripe.android.PaymentConfiguration
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.umeng.commonsdk.UMConfigure

class MyApplication : BaseApplication(), androidx.work.Configuration.Provider {

    companion object {
        /**
         * Only onCreate's main-process branch assigns this, so in any other process, or before
         * onCreate, reading it, and so getContext or appContext, throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication

        /** The application context, under the names the network and map layers use. */
        fun getContext(): Context = instance.applicationContext

        fun appContext(): Context = instance.applicationContext
    }

    /**
     * WorkManager reads this through Configuration.Provider; only the minimum logging level is
     * changed from the defaults.
     */
    override fun getWorkManagerConfiguration(): androidx.work.Configuration {
        return androidx.work.Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .build()

    }


    /**
     * Needs the SDK already started by startWithConfigOptions, which is why initSensorsData calls
     * it last.
     */
    private fun enableAutoTrack2() {
        //设置全埋点，可以设置全埋点需要开启的事件
        val eventTypeList: MutableList<SensorsDataAPI.AutoTrackEventType> =
            java.util.ArrayList<SensorsDataAPI.AutoTrackEventType>()
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START) // $AppStart
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END) // $AppEnd
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN) // $AppViewScreen
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK) // $AppClick
        SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList)
    }

    /**
     * onInitialized runs on both paths: from the auth check callback whatever code it reports, or
     * at once when initialize throws BaiduMapSDKException; any other exception propagates and the
     * callback is not run.
     */
    fun initBaiduMap(onInitialized: (() -> Unit)?) {
        //在使用SDK各组间之前初始化context信息
        try {
            SDKInitializer.initialize(this)
            //设置使用的坐标类型
            SDKInitializer.setCoordType(CoordType.BD09LL)
            //检测授权初始化
            BMapManager(applicationContext).init { code ->
                if (code != 0) {
                    com.apkfuns.logutils.LogUtils.i("请在AndoridManifest.xml中输入正确的授权Key,并检查您的网络连接是否正常！")
                }
                // A nonzero code only logs a hint, so callers waiting on this callback still go on
                // after a failed auth check.
                onInitialized?.invoke()
            }
        } catch (e: BaiduMapSDKException) {
            e.printStackTrace()
            onInitialized?.invoke()
        }
    }

    /**
     * Reports go to PosClient.CLKLOG_URL with session and page-leave tracking on; the SDK must be
     * started before sharedInstance is fetched and auto-track is set.
     */
    private fun initSensorsData() {
        //开启配置
        val sensorsDataAPI = SAConfigOptions(PosClient.CLKLOG_URL).apply {
            enableTrackPageLeave(true, true)
            enableSession(true)
        }


        SensorsDataAPI.startWithConfigOptions(this, sensorsDataAPI)
        val sensorsdata: SensorsDataAPI = SensorsDataAPI.sharedInstance(this)
        sensorsdata.enableLog(true)

        enableAutoTrack2()
    }

    /**
     * Runs before the consent check. PreferenceStore.init must come first because initIfAgreed
     * reads PreferenceStore right after. UMConfigure.preInit here needs no consent; the full
     * UMConfigure.init waits for initUmeng.
     */
    private fun initThirdPartySdks() {
        PreferenceStore.init(this)
        UMConfigure.preInit(
            this,
            MetaDataUtil.getMetaData("UMENG_APPKEY"),
            ChannelReaderUtil.getChannel(applicationContext)
        )

        JCollectionAuth.setAuth(applicationContext, false)
        com.blankj.utilcode.util.LanguageUtils.applyLanguage(LocaleHelper.getAppLocale2())
        WebView(this).destroy()
        BleDeviceManager.getInstance().initBle(this)
    }

    /**
     * Reapplies the app's chosen locale to the app context after each configuration change, such
     * as a system language switch, so the app keeps its own language.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        com.blankj.utilcode.util.LanguageUtils.updateAppContextLanguage(LocaleHelper.getAppLocale2(), null)
    }

    // 仅在主进程中执行 closureFactory
    fun runInMainProcess(closureFactory: () -> Unit) {
        // If runningAppProcesses is null, nothing runs. Pids are unique, so the closure runs at
        // most once, and only when this process's name equals the package name, Android's default
        // main process name.
        val am = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        val mainProcessName = packageName
        val curPid = Process.myPid()
        am.runningAppProcesses?.forEach {
            if (it.pid != curPid) return@forEach
            if (it.processName == mainProcessName) {
                closureFactory.invoke()
            }
        }
    }

    private fun initOaid() {
        DeviceIdentifier.register(this)
    }

    private fun initPush() {
        //推送
        PushManager.getInstance().init()
    }

    /**
     * 用户同意协议后才初始化以下 SDK，否则直接回调
     */
    fun initIfAgreed(
        onInitialized: (() -> Unit)? = null
    ) {
        // With no stored answer, consent defaults to LocaleHelper.isNotChinese(), so a user for
        // whom it returns true is treated as having agreed.
        val hasAgreed = PreferenceStore["user_agree", LocaleHelper.isNotChinese()]
        if (hasAgreed) {
            // Only the map step gets onInitialized, so the callback signals map setup, not the end
            // of the SDK calls that follow.
            initBaiduMap(onInitialized)
            initPush()
            initUmeng()
            initOaid()
            initStripe()
            initSensorsData()
            AnalyticsEvents.trackAppLaunched(this)
        } else {
            onInitialized?.invoke()
        }
    }

    private fun initStripe() {

        com.apkfuns.logutils.LogUtils.i("stripeKey:"+ PaymentConfig.stripeKey)

        // Stores the publishable key that later Stripe calls read.
        PaymentConfiguration.init(this, PaymentConfig.stripeKey);
    }


    /**
     * The full Umeng init after consent uses the same channel and app key that preInit used in
     * initThirdPartySdks.
     */
    private fun initUmeng() {
        val channelName = ChannelReaderUtil.getChannel(applicationContext);
        val appKey = MetaDataUtil.getMetaData("UMENG_APPKEY");
        UMConfigure.init(applicationContext, appKey, channelName, UMConfigure.DEVICE_TYPE_PHONE, null);
    }



    /**
     * instance is set before the init calls so any code they run that calls getContext() finds it
     * assigned.
     */
    override fun onCreate() {
        super.onCreate()
        runInMainProcess {
            instance = this
            initThirdPartySdks()
            initIfAgreed()
        }
    }
    /**
     * An exception from unbinding, for example an IllegalArgumentException for a connection that
     * is not bound, is printed and swallowed instead of crashing the caller.
     */
    override fun unbindService(conn: ServiceConnection) {
        try {
            super.unbindService(conn)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
