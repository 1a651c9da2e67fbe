package com.valrevan.gps.module.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.ActionType
import com.valrevan.gps.adapter.CommunityItem
import com.valrevan.gps.adapter.CommunityItemAdapter
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentOfficialCommunityBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.RepeatClickGuard
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.LocaleHelper
import java.util.ArrayList
import com.chad.library.adapter.base.BaseQuickAdapter

class OfficialCommunityFragment : BaseFragment<FragmentOfficialCommunityBinding>() {

    /**
     * Holds the list adapter. It stays null until loadChannels builds it, so every use goes
     * through a safe call.
     */
    private var adapter: CommunityItemAdapter? = null

    /**
     * The listener is attached to whatever adapter the field holds at call time, so it must be
     * called after loadChannels has set the field.
     */
    private fun bindItemClickListener() {
        // The lambda's adapter parameter shadows the field. onChannelItemClick receives it but
        // reads the item through this.adapter instead.
        adapter?.setOnItemClickListener { adapter, view, position -> this@OfficialCommunityFragment.onChannelItemClick(adapter, view, position) }
    }

    /**
     * 处理社区 item 点击
     */
    private fun onChannelItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A rapid repeat tap returns here, before any navigation, copy or analytics event happens.
        if (com.valrevan.gps.util.RepeatClickGuard.isRapidClick()) return
        // If the field is still null, the safe call yields null and the whole handler does
        // nothing. No event is sent in that case.
        val item = this.adapter?.getItem(position)
        if (item != null) {
            // 事件埋点
            var actionString = "open_url"
            // actionValue means something different for each action type: a fragment class name
            // for JUMP_FRAGMENT, a web address for OPEN_URL and OPEN_APP_OR_URL, and plain text
            // for COPY_TEXT.
            when (item.actionType) {
                ActionType.JUMP_FRAGMENT -> {
                    // Passes the fragment's fully qualified class name, as built from
                    // JoinCommunityFragment::class.java.name in the Chinese list, together with
                    // the host activity.
                    ContainerActivity.start(this.mActivity, item.actionValue)
                    actionString = "open_landing_page"
                }
                ActionType.OPEN_URL -> {
                    WebActivity.startActivity(item.actionValue, false)
                    actionString = "open_url"
                }
                ActionType.COPY_TEXT -> {
                    // Copies the same string the row shows as its description. In the COPY_TEXT
                    // items, channelDesc and actionValue hold equal text.
                    ClipboardUtils.copyText(item.actionValue)
                    ToastUtils.showShort(R.string.official_community_copied)
                    actionString = "copy"
                }
                // Only the URL is used. item.packageName is not read, so Android's ACTION_VIEW
                // resolution picks whichever installed app or browser handles the link.
                ActionType.OPEN_APP_OR_URL -> {
                    // 直接打开 URI 链接
                    openUri(item.actionValue)
                    actionString = "open_url"
                }
            }
            // channel_name is the channel's channelKey, the same under every language.
            AnalyticsEvents.trackClick(
                "community_channel_click",
                "channel_name" to item.channel,
                "action_type" to actionString,
                "result" to "success"
            )
        }
    }

    /**
     * 加载社区频道列表，根据语言显示不同项
     */
    private fun loadChannels() {
        // Reads viewBinding once into a local and uses that local for the recycler setup below.
        val mViewBinding = viewBinding
        val items = ArrayList<CommunityItem>()
        // Picks one of two fixed lists of seven items. Rows appear in insertion order, not id
        // order, so the website (id 2 here, id 12 below) always comes last.
        if (LocaleHelper.isChinese()) {
            // 中文用户：微信、微信公众号、微信视频号、小红书、抖音、快手、官网
            items.add(CommunityItem(
                id = 1,
                icon = R.drawable.ic_wechat_moments,
                channel = StringUtils.getString(R.string.official_wechat),
                channelDesc = StringUtils.getString(R.string.join_exclusive_group),
                isDisplayText = false,
                actionType = ActionType.JUMP_FRAGMENT,
                actionValue = com.valrevan.gps.module.mine.JoinCommunityFragment::class.java.name,
                packageName = null,
                channelKey = "wechat"
            ))
            // The two COPY_TEXT rows are the only items with isDisplayText set to true in this
            // list.
            items.add(CommunityItem(
                id = 3,
                icon = R.drawable.ic_wechat_public,
                channel = StringUtils.getString(R.string.wechat_public_account),
                channelDesc = "ExampleApp",
                isDisplayText = true,
                actionType = ActionType.COPY_TEXT,
                actionValue = "ExampleApp",
                packageName = null,
                channelKey = "wechat_official_account"
            ))
            items.add(CommunityItem(
                id = 4,
                icon = R.drawable.ic_wechat_channels,
                channel = StringUtils.getString(R.string.wechat_video_account),
                channelDesc = "ExampleApp",
                isDisplayText = true,
                actionType = ActionType.COPY_TEXT,
                actionValue = "ExampleApp",
                packageName = null,
                channelKey = "wechat_channels"
            ))
            // The OPEN_APP_OR_URL items carry a package name, but the click handler does not pass
            // it on. Only actionValue reaches openUri.
            items.add(CommunityItem(
                id = 5,
                icon = R.drawable.ic_xiaohongshu,
                channel = StringUtils.getString(R.string.xiaohongshu),
                channelDesc = "ExampleApp",
                isDisplayText = false,
                actionType = ActionType.OPEN_APP_OR_URL,
                actionValue = "https://xhslink.com/m/example",
                packageName = "com.xingin.xhs",
                channelKey = "xiaohongshu"
            ))
            items.add(CommunityItem(
                id = 6,
                icon = R.drawable.ic_douyin,
                channel = StringUtils.getString(R.string.douyin),
                channelDesc = "ExampleApp-家庭安全守护",
                isDisplayText = false,
                actionType = ActionType.OPEN_APP_OR_URL,
                actionValue = "https://v.douyin.com/example/",
                packageName = "com.ss.android.ugc.aweme",
                channelKey = "douyin"
            ))
            items.add(CommunityItem(
                id = 7,
                icon = R.drawable.ic_kuaishou,
                channel = StringUtils.getString(R.string.kuaishou),
                channelDesc = "ExampleApp",
                isDisplayText = false,
                actionType = ActionType.OPEN_APP_OR_URL,
                actionValue = "https://v.kuaishou.com/example",
                packageName = "com.kuaishou.nebula",
                channelKey = "kuaishou"
            ))
            // Uses OPEN_URL, so the link goes to WebActivity instead of an external app.
            items.add(CommunityItem(
                id = 2,
                icon = R.drawable.ic_website,
                channel = StringUtils.getString(R.string.official_website),
                channelDesc = "vendor.example",
                isDisplayText = false,
                actionType = ActionType.OPEN_URL,
                actionValue = "https://www.vendor.example/",
                packageName = null,
                channelKey = "website"
            ))
        } else {
            // 其他语言：Discord、X、Instagram、TikTok、Facebook、Reddit、Website
            items.add(CommunityItem(
                id = 11,
                icon = R.drawable.ic_discord,
                channel = "Discord",
                channelDesc = "ExampleApp Group",
                isDisplayText = false,
                actionType = ActionType.OPEN_APP_OR_URL,
                actionValue = "https://discord.gg/example",
                packageName = null,
                channelKey = "discord"
            ))
            items.add(CommunityItem(
                id = 13,
                icon = R.drawable.ic_x_twitter,
                channel = "X",
                channelDesc = "ExampleApp",
                isDisplayText = false,
                actionType = ActionType.OPEN_APP_OR_URL,
                actionValue = "https://x.com/example_account",
                packageName = "com.twitter.android",
                channelKey = "x"
            ))
            items.add(CommunityItem(
                id = 14,
                icon = R.drawable.ic_instagram,
                channel = "Instagram",
                channelDesc = "example_account",
                isDisplayText = false,
                actionType = ActionType.OPEN_APP_OR_URL,
                actionValue = "https://www.instagram.com/example_account",
                packageName = "com.instagram.android",
                channelKey = "instagram"
            ))
            // TikTok reuses the ic_douyin drawable as its icon.
            items.add(CommunityItem(
                id = 15,
                icon = R.drawable.ic_douyin,
                channel = "TikTok",
                channelDesc = "ExampleApp",
                isDisplayText = false,
                actionType = ActionType.OPEN_APP_OR_URL,
                actionValue = "https://www.tiktok.com/@example_account",
                packageName = "com.zhiliaoapp.musically",
                channelKey = "tiktok"
            ))
            items.add(CommunityItem(
                id = 16,
                icon = R.drawable.ic_facebook,
                channel = "Facebook",
                channelDesc = "ExampleApp",
                isDisplayText = false,
                actionType = ActionType.OPEN_APP_OR_URL,
                actionValue = "https://www.facebook.com/example_account",
                packageName = "com.facebook.katana",
                channelKey = "facebook"
            ))
            // Passes an empty string instead of null. The private CommunityItem wrapper maps a
            // null packageName to an empty string as well, so both forms reach the constructor the
            // same way.
            items.add(CommunityItem(
                id = 17,
                icon = R.drawable.ic_reddit,
                channel = "Reddit",
                channelDesc = "ExampleApp",
                isDisplayText = false,
                actionType = ActionType.OPEN_APP_OR_URL,
                actionValue = "https://www.reddit.com/user/example_account/",
                packageName = "",
                channelKey = "reddit"
            ))
            items.add(CommunityItem(
                id = 12,
                icon = R.drawable.ic_website,
                channel = "Website",
                channelDesc = "vendor.example",
                isDisplayText = false,
                actionType = ActionType.OPEN_URL,
                actionValue = "https://www.vendor.example/en",
                packageName = null,
                channelKey = "website"
            ))
        }
        // A new adapter is built on every call and replaces the field. The new one has no click
        // listener until bindItemClickListener runs again.
        this.adapter = CommunityItemAdapter(items)
        // Uses the default vertical LinearLayoutManager, tied to the host activity's context.
        mViewBinding.viewRecycler.layoutManager = LinearLayoutManager(this.mActivity)
        mViewBinding.viewRecycler.adapter = this.adapter
        // Sends the page-view event through trackClick. Its label is chosen with
        // LocaleHelper.isNotChinese, a separate check from the isChinese call that chose the list.
        AnalyticsEvents.trackClick(
            "community_page_view",
            "channel_list" to (if (LocaleHelper.isNotChinese()) "Community" else "官方社区")
        )
    }

    /**
     * Both a failed start and a failure to parse the URI are caught here. Examples are no app
     * handling the URI, or the fragment not being attached. Such failures are logged at debug
     * level only: the user sees no message.
     */
    fun openUri(url: String) {
        try {
            val uri = Uri.parse(url)
            val jumpIntent = Intent(Intent.ACTION_VIEW, uri)
            // The view intent is launched as a new task.
            jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(jumpIntent)
        } catch (e: Exception) {
            // LogUtils.d receives e.message, which may be null for some exceptions.
            LogUtils.d(e.message)
        }
    }

    /**
     * The binding is used by loadChannels, which is why the list is built here, after
     * super.onViewCreated, and not earlier in the lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadChannels must run first. It creates the adapter, and bindItemClickListener calls
        // adapter?.setOnItemClickListener, which does nothing while the adapter is still null.
        loadChannels()
        bindItemClickListener()
    }
}

/**
 * A channel as this page lists it: its shown name (channel) and text (channelDesc), whether the text
 * is copied (isDisplayText) and the app that opens it. Analytics reports its channelKey.
 */
private fun CommunityItem(
    id: Int,
    icon: Int,
    channel: String,
    channelDesc: String,
    isDisplayText: Boolean,
    actionType: ActionType,
    actionValue: String,
    packageName: String?,
    channelKey: String,
) = CommunityItem(id, icon, channel, channelDesc, isDisplayText, actionType, actionValue, packageName.orEmpty(), channelKey)
