package com.valrevan.gps.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityMainBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.home.HomeFragment
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.mine.MineFragment
import com.valrevan.gps.module.msg.MessageHomeFragment
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.service.MyService
import com.valrevan.gps.service.MyWorker
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.DialogUtils
import com.valrevan.gps.widget.TabIndicatorView
import java.util.concurrent.TimeUnit

/**
 * 主页：首页地图、消息、我的三个标签，底部导航切换
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Callers name a tab by its id: "home", "msg" or "mine" (the intent's parameter_key0, as
     * AppHelper's push intents set it). isNewUser and circleId go to the home tab; mode, on the
     * home tab, is an invite code the home map searches circles by. fromLogin, isSkip, account,
     * fromSettings and parameter1 are what some callers hand over; the main screen reads none of
     * them.
     */
    companion object MainNavigator {
        private const val KEY_NAVIGATOR = "parameter_key0"
        private const val KEY_MODE = "parameter_key1"
        private const val KEY_NEW_USER = "parameter_key2"
        private const val KEY_CIRCLE_ID = "parameter_key3"

        @JvmStatic
        @JvmOverloads
        fun start(
            navigator: String? = "home",
            mode: String? = null,
            isNewUser: Boolean = false,
            circleId: String? = null,
            fromLogin: Boolean = false,
            isSkip: Boolean = false,
            account: String? = null,
            fromSettings: Boolean = false,
            parameter1: String? = null,
        ) {
            val context: Context = ActivityUtils.getTopActivity() ?: Utils.getApp()
            context.startActivity(newIntent(context, navigator, mode, isNewUser, circleId))
        }

        @JvmStatic
        fun start(context: Context, mode: String? = null, navigator: String? = null) {
            context.startActivity(newIntent(context, navigator, mode, false, null))
        }

        fun launch() = start()

        fun navigateHome() = start("home")

        /**
         * CLEAR_TOP brings back a running main screen (singleTask) through onNewIntent instead of
         * stacking another.
         */
        private fun newIntent(
            context: Context,
            navigator: String?,
            mode: String?,
            isNewUser: Boolean,
            circleId: String?,
        ) = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(KEY_NAVIGATOR, navigator)
            putExtra(KEY_MODE, mode)
            putExtra(KEY_NEW_USER, isNewUser)
            putExtra(KEY_CIRCLE_ID, circleId)
        }
    }

    private var currentTab: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTabs()
        selectTab(savedInstanceState?.getString(KEY_NAVIGATOR) ?: intent.getStringExtra(KEY_NAVIGATOR))
        postJoinCode(intent)
        // The "to login" prompts of the home panels set the flag to false.
        LoginActivity.loginFlag.observe(this) { flag ->
            if (flag == false) {
                LoginActivity.loginFlag.value = null
                LoginActivity.start(false)
            }
        }
        startLocationService()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The running home tab was made with the old arguments: the circle to show is handed over
        // as the home map's selection, which it reloads when its tab is selected.
        intent?.getStringExtra(KEY_CIRCLE_ID)?.let { PreferenceStore.putString("account_group_id", it) }
        currentTab = null
        selectTab(intent?.getStringExtra(KEY_NAVIGATOR))
        postJoinCode(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_NAVIGATOR, currentTab)
    }

    private fun tabViews(): Map<String, TabIndicatorView> = linkedMapOf(
        "home" to viewBinding.tabHome,
        "msg" to viewBinding.tabMsg,
        "mine" to viewBinding.tabMine,
    )

    private fun initTabs() {
        val titles = mapOf("home" to R.string.home, "msg" to R.string.message, "mine" to R.string.mine)
        tabViews().forEach { (tab, view) ->
            view.getViewBinding().tabTitle.text = StringUtils.getString(titles.getValue(tab))
            view.getViewBinding().tabDot.visibility = View.GONE
            view.setOnClickListener { selectTab(tab) }
        }
    }

    private fun createFragment(tab: String): Fragment = when (tab) {
        "msg" -> MessageHomeFragment()
        "mine" -> MineFragment()
        else -> HomeFragment().apply {
            arguments = bundleOf(
                "parameter_key1" to intent.getStringExtra(KEY_CIRCLE_ID),
                "parameter_key2" to intent.getBooleanExtra(KEY_NEW_USER, false),
            )
        }
    }

    /**
     * Shows the tab (an unknown or empty id shows home) and tells its page through
     * "event_notify_tab", which the home and message pages refresh on.
     */
    fun selectTab(tab: String?) {
        val target = tab?.takeIf { tabViews().containsKey(it) } ?: "home"
        if (target == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        tabViews().keys.forEach { key ->
            val fragment = supportFragmentManager.findFragmentByTag(key)
            if (key == target) {
                if (fragment == null) {
                    transaction.add(viewBinding.fragmentContainer.id, createFragment(key), key)
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNow()
        tabViews().forEach { (key, view) ->
            view.isSelected = key == target
            view.getViewBinding().tabTitle.setTextColor(
                ColorUtils.getColor(if (key == target) R.color.colorMain else R.color.gray)
            )
        }
        currentTab = target
        XEventBus.post("event_notify_tab", target)
    }

    /** An invite code handed to the home tab: the home map searches the circles by it. */
    private fun postJoinCode(intent: Intent?) {
        val code = intent?.getStringExtra(KEY_MODE) ?: return
        if ((intent.getStringExtra(KEY_NAVIGATOR) ?: "home") != "home") return
        viewBinding.root.post { XEventBus.post("event_join_circle", code) }
    }

    /** The home guide hides the bottom navigation while it shows. */
    fun showNavigation(show: Boolean) {
        viewBinding.bottomNavi.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The message tab's dot shows while there are unread messages. */
    fun updateMsgReadStatus(unread: Boolean) {
        viewBinding.tabMsg.getViewBinding().tabDot.visibility = if (unread) View.VISIBLE else View.GONE
    }

    fun showExpiredDialog() {
        DialogUtils.showServiceExpiredDialog(this)
    }

    fun showNotActivationDialog() {
        DeviceActionUtils.showMessageDialog(this, StringUtils.getString(R.string.not_active))
    }

    /**
     * The location service, and MyWorker that restarts it, run for a logged-in account, under the
     * same rule as its watchdog: not for customer users or in here mode.
     */
    private fun startLocationService() {
        if (AccountManager.isPlainCustomer || AccountManager.isHereMode || AccountManager.accountToken.isEmpty()) {
            return
        }
        try {
            ContextCompat.startForegroundService(this, Intent(this, MyService::class.java))
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        // MyWorker starts the service again whenever it finds it stopped, at WorkManager's shortest period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("MyWorker", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(MyWorker::class.java, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).build())
    }

    override fun swipeBackEnable(): Boolean {
        return false
    }
}
