/*
 * Lists emergency helpers and gives each row a call button when it has a phone number, then keeps
 * the order current as friend statuses arrive. The list travels as JSON in the arguments under one
 * key: create and updateHelpList write it, and loadHelpList reads it in onViewCreated before
 * setupRecycler wraps helpList in the adapter. observeData then listens for status maps on the
 * event bus, which syncFriendStatus merges into rows and re-sorts. It also listens for WeChat
 * share data, which the empty view's invite button requests through the view model.
 */
package com.valrevan.gps.module.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.FriendsStatusResp
import com.valrevan.gps.bean.HelpListResp
import com.valrevan.gps.databinding.FragmentHelpEmergencyBinding
import com.valrevan.gps.databinding.LayoutEmergencyNoDataBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.WeChatHelper
import com.valrevan.gps.widget.GridSpaceDecoration

class HelpEmergencyFragment : BaseFragment<FragmentHelpEmergencyBinding>() {

    /**
     * The same list object backs the adapter until updateHelpList or loadHelpList replaces it.
     */
    var helpList: MutableList<HelpListResp> = ArrayList()

    var adapter: HelpListAdapter? = null

    private val viewModel by viewModels<AppViewModel>()

    private fun loadHelpList() {
        arguments?.let {
            val json = it.getString("parameter_key0")
            // The list arrives as JSON written by create() or updateHelpList(). Without arguments, helpList keeps its
            // empty list.
            helpList = GsonUtils.fromJson(json, object : TypeToken<List<HelpListResp>>() {}.type)
        }
    }

    private fun setupRecycler() {
        viewBinding.apply {
            // Built after loadHelpList, so it wraps the parsed list rather than the initial empty
            // one.
            adapter = HelpListAdapter(helpList)

            viewRecycler.layoutManager = LinearLayoutManager(mActivity)
            viewRecycler.addItemDecoration(GridSpaceDecoration(10))
            viewRecycler.adapter = adapter
            // apply returns its receiver, so animAdapter is the same adapter object and not a
            // wrapper.
            val animAdapter = adapter?.apply {
                setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            }

            // The adapter shows this view whenever its data is empty; for non-Chinese locales the
            // invite button is hidden and the text is replaced.
            val dataBinding: LayoutEmergencyNoDataBinding =
                LayoutEmergencyNoDataBinding.inflate(layoutInflater)
            if (LocaleHelper.isNotChinese()) {
                dataBinding.btnSetting.visibility = View.GONE
                dataBinding.tvEmpty.setText(StringUtils.getString(R.string.discover_nearby_1))
            }
            // The listener is attached even when the button is hidden.
            dataBinding.btnSetting.setOnClickListener { onInviteClick(it) }
            animAdapter?.setEmptyView(dataBinding.root)
            // Only llCallPhone is registered as a child click view in the adapter's init, so only
            // that view reaches onChildClick.
            adapter?.setOnItemChildClickListener { adapter, view, position ->
                onChildClick(adapter, view, position)
            }
        }
    }

    private fun onInviteClick(view: View) {
        showProgress()
        viewModel.inviteByWechat()
        AnalyticsEvents.instance.trackClick("SOS_HasEmergencyContact_NoRelatives_InviteButton_Click")
    }

    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val resp = adapter.getItem(position) as HelpListResp
        if (view.id == R.id.llCallPhone) {
            // The call is placed only in onGranted, and a denial does nothing; the same string
            // fills both text arguments.
            requestPermissionsWithRationale(arrayOf(Manifest.permission.CALL_PHONE),
                6,
                StringUtils.getString(R.string.open_system_setting),
                StringUtils.getString(R.string.open_system_setting),
                object : PermissionCallback {
                    override fun onGranted(requestCode: Int, perms: List<String>?) {
                        // ACTION_CALL dials at once instead of opening the dialer, which is why
                        // CALL_PHONE must be granted first.
                        val intent = Intent(Intent.ACTION_CALL, Uri.parse(String.format("tel://%s", resp.linkPhone)))
                        startActivity(intent)
                    }

                    override fun onDenied(requestCode: Int, perms: List<String>?) {

                    }
                })
            // Tracked on every tap, whether or not permission is later granted.
            AnalyticsEvents.instance.trackClick("SOS_InAppList_CallButton_Click")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadHelpList()
        setupRecycler()
        // Order matters because setupRecycler needs the loaded list, and the observers act on the
        // adapter it creates.
        observeData()
    }

    fun observeData() {
        // Bound to the view's lifecycle, so status maps stop arriving once the view is destroyed.
        XEventBus.observe<Map<String, FriendsStatusResp>>(viewLifecycleOwner, "event_emergency_status") {
            onEmergencyStatusChanged(it)
        }
        viewModel.shareData.observe(viewLifecycleOwner) {
            // Hides the progress shown by onInviteClick on both success and failure; a success
            // with no payload shares nothing.
            hideProgress()
            if (it.isSuccess) {
                it.getOrNull()?.let { shareData ->
                    WeChatHelper.shareWebpage(
                        mActivity,
                        shareData.url,
                        shareData.title,
                        shareData.msg
                    )
                }
            } else {
                it.exceptionOrNull()?.message?.let { it1 -> AppHelper.showToast(it1) }
            }
        }
    }


    private fun onEmergencyStatusChanged(data: Map<String, FriendsStatusResp>?) {
        if (data == null) return
        syncFriendStatus(data)
    }

    fun updateHelpList(helpList: MutableList<HelpListResp>) {
        this.helpList = helpList
        // Writing the list back means a recreated view's loadHelpList restores this newer list
        // instead of the one from create; without arguments nothing is stored.
        arguments?.putString("parameter_key0", GsonUtils.toJson(helpList))
        adapter?.setList(helpList)
    }


    /**
     * The first pass updates a row only when its user is in the map and its view or navigation
     * status differs, and navigationTime is copied only then; users absent from the map stay as
     * they are.
     */
    fun syncFriendStatus(data: Map<String, FriendsStatusResp>) {
        adapter?.apply {
            var index = 0
            this.data.forEach {
                val temp = data[it.userId]
                if (temp != null && (it.viewStatus != temp.viewStatus || it.navigationStatus != temp.navigationStatus)) {
                    it.viewStatus = temp.viewStatus
                    it.navigationStatus = temp.navigationStatus
                    it.navigationTime = temp.navigationTime
                    notifyItemChanged(index)
                }
                index++
            }
            // Navigating friends first, then by navigation time, then viewing friends first
            val sortedList = this.data.sortedWith(
                compareBy({
                    -it.navigationStatus
                }, {
                    // Among equal navigation statuses, the earlier navigationTime comes first;
                    // negating the statuses puts 1 ahead of 0.
                    it.navigationTime
                }, {
                    -it.viewStatus
                })
            )
            // The second pass walks a separate sorted copy, so setData can overwrite slots in the
            // adapter's list while it is read; for example, an item with fromPosition 2 that sorts
            // first is written to slot 0 and gets fromPosition 0.
            var i = 0
            sortedList.forEach {
                if (it.fromPosition != i) {
                    LogUtils.d("resp:${it.nickName} fromPosition:${it.fromPosition} position:$i")
                    setData(i, it)
                    it.fromPosition = i
                }
                i++
            }
        }
    }

    class HelpListAdapter(data: MutableList<HelpListResp>) :
        BaseQuickAdapter<HelpListResp, BaseViewHolder>(R.layout.layout_all_friends_status, data) {

        init {
            // Registers the call button as the only view whose clicks reach the fragment's child
            // click listener.
            addChildClickViewIds(R.id.llCallPhone)
        }

        override fun convert(helper: BaseViewHolder, item: HelpListResp) {
            helper.setText(R.id.tvUserName, item.nickName)
            // The navigation label shows only while navigationStatus is 1.
            helper.setGone(R.id.tvNavigation, item.navigationStatus != 1)
            // Rows with an empty phone number get no call button.
            helper.setGone(R.id.llCallPhone, TextUtils.isEmpty(item.linkPhone))
            // viewStatus 1 gives blue text and the walking label, and any other value gives green
            // text and the home title.
            helper.setTextColorRes(R.id.tvLocation, if (item.viewStatus == 1) R.color.color_blue else R.color.color_green)
            helper.setText(
                R.id.tvLocation,
                StringUtils.getString(if (item.viewStatus == 1) R.string.ble_friend_walking else R.string.my_location_home_title)
            )
            val drawable = ResourceUtils.getDrawable(if (item.viewStatus == 1) R.mipmap.ic_blue_point else R.mipmap.ic_green_point)
            // setCompoundDrawables draws nothing until bounds are set, so the drawable's own
            // minimum size is used.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            helper.getView<TextView>(R.id.tvLocation).setCompoundDrawables(drawable, null, null, null)
        }
    }

    companion object {
        /**
         * Serializes the list to JSON under the key that loadHelpList reads.
         */
        @JvmStatic
        fun create(helpList: List<HelpListResp>) = HelpEmergencyFragment().apply {
            arguments = Bundle().apply {
                putString("parameter_key0", GsonUtils.toJson(helpList))
            }
        }
    }

}
