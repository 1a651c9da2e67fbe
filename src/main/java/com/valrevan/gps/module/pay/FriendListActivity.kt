/*
 * Shows a filtered list of linked friends, a line with the remaining linking capacity, and per-row
 * expand, edit and unbind actions. onCreate builds the adapter, registers observers on
 * ExtraServiceViewModel's LiveData, then requests the full list. The list observer keeps only rows
 * with listType 1 and initiator 0 before handing them to MyAdapter. A successful unbind requests
 * the list again, so the screen refreshes through that same observer. The capacity request runs on
 * every resume and on the "friend_cap_refresh" event, and the navigation button opens either the
 * binding screen or a capacity dialog.
 */
package com.valrevan.gps.module.pay

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ActivityFriendListBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.OnNaviRight1Listener
import com.valrevan.gps.module.detail.DetailEditActivity
import com.valrevan.gps.module.device.BindFriendActivity
import com.valrevan.gps.module.device.FriendEditActivity
import com.valrevan.gps.module.home.AddFriendCapacityDialog
import com.valrevan.gps.module.more.UnbindDeviceDialog
import com.valrevan.gps.util.ActivityManager
import com.valrevan.gps.util.CommonUtils

/**
 * 关联好友列表
 */
class FriendListActivity :
    BaseActivity<ActivityFriendListBinding>(ActivityFriendListBinding::inflate),
    OnItemClickListener, OnItemChildClickListener,
    OnNaviRight1Listener {
    /**
     * Created in initView; calls through it use ?. so nothing runs before it exists.
     */
    private var adapter: MyAdapter? = null
    private val viewModel by viewModels<ExtraServiceViewModel>()

    /**
     * Views and observers are set up before initData issues the first list request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        initData()
    }

    private fun initData() {
        viewModel.getAll()
    }

    private fun initView() {
        adapter = MyAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding.viewRecycler.adapter = adapter
        // Without the default animator, the notifyItemChanged from the arrow toggle redraws the
        // row without a change animation.
        viewBinding.viewRecycler.itemAnimator = null
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        // Only these three views reach onItemChildClick; plain row taps go to the empty
        // onItemClick.
        adapter?.addChildClickViewIds(R.id.iv_arrow, R.id.tv_edit, R.id.tv_unbind)
        viewBinding.viewNavigation.setOnNaviRight1Listener(this)
    }

    override fun onResume() {
        super.onResume()
        // Capacity is requested again on each resume, such as on returning from
        // BindFriendActivity.
        viewModel.getPhoneAvailableFunc()
    }

    private fun initObserve() {
        viewModel.deviceListData.observe(this) {
            // The prompt is hidden for both success and failure results.
            viewBinding.promptView.visibility = View.GONE
            if (it.isSuccess) {
                // A success with a null payload changes nothing, so the recycler and no-data views
                // keep their previous state.
                it.getOrNull()?.let { list ->
                    val newList: MutableList<Device> = mutableListOf()
                    for (device in list) {
                        // Example: three devices with (listType, initiator) of (1,0), (1,1) and
                        // (0,0) leave only the first row.
                        if (1 == device.listType && device.initiator == 0) {
                            newList.add(device)
                        }
                    }
                    // An empty filtered list swaps in the no-data view but does not replace the
                    // adapter's items.
                    if (CollectionUtils.isNotEmpty(newList)) {
                        adapter?.setNewInstance(newList)
                        viewBinding.viewRecycler.visibility = View.VISIBLE
                        viewBinding.noData.rlNoData.visibility = View.GONE
                    } else {
                        viewBinding.viewRecycler.visibility = View.GONE
                        viewBinding.noData.rlNoData.visibility = View.VISIBLE
                    }
                }
            } else {
                // A failure with no exception message shows nothing.
                it.exceptionOrNull()?.message?.let { message ->
                    ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0)
                        .show(message)
                }
            }
        }

        viewModel.releaseData.observe(this) {
            // Closes the progress opened before viewModel.release in the unbind confirmation.
            hideProgress()
            if (it.isSuccess) {
                // Requesting the list again lets the deviceListData observer drop the unbound row.
                viewModel.getAll()
                ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0)
                    .show("解绑成功")
            } else {
                it.exceptionOrNull()?.message?.let { message ->
                    ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0)
                        .show(message)
                }
            }
        }

        viewModel.relateFriendsData.observe(this) {
            if (it.isSuccess) {
                // SpanUtils styles apply to the latest append, so only the surplusNumber is
                // coloured and bold.
                it.getOrNull()?.let { relateFriend ->
                    SpanUtils.with(viewBinding.tvInfo)
                        .append("还可关联")
                        .append(relateFriend.surplusNumber.toString())
                        .setForegroundColor(
                            ColorUtils.getColor(R.color.color_0C0C0C)
                        ).setBold()
                        .append("人；仅显示主动关联好友").create()
                }
            } else {
                // Unlike the other failures here, this one uses a long toast with the default
                // position.
                it.exceptionOrNull()?.message?.let { message ->
                    ToastUtils.showLong(message)
                }
            }
        }

        // The subscription is tied to this activity as lifecycle owner.
        XEventBus.observe(this, "friend_cap_refresh") {
            viewModel.getPhoneAvailableFunc()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every adapter item is a Device, because MyAdapter is typed on Device.
        val device = adapter.getItem(position) as Device
        when (view.id) {
            R.id.iv_arrow -> {
                // The flag lives on the Device object, so it survives rebinding until the list is
                // replaced.
                device.isExpand = !device.isExpand
                // The header count is added because notifyItemChanged expects an adapter position
                // that includes headers.
                adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            }
            R.id.tv_edit -> {
                // listType 1 opens the friend editor with nickname and userId; any other value
                // opens the device detail editor.
                if (1 == device.listType) {
                    startActivity(
                        FriendEditActivity.newInstance(
                            this,
                            device.nickName,
                            device.userId
                        )
                    )
                } else {
                    DetailEditActivity.startActivity(this, device)
                }
            }

            R.id.tv_unbind -> {
                // For sceneType 1, the unbind is confirmed in a message dialog and then sent
                // through viewModel.release.
                if (device.sceneType == 1) {
                    ActivityManager.showMessageDialog(
                        this,
                        "是否确认解绑好友，解绑后\n无法获取好友定位",
                        "解绑",
                        "取消",
                        "提示"
                    ) { _, _ ->
                        var userId = device.toClientUserId
                        // A null toClientUserId skips both the progress and the request.
                        userId?.let {
                            showProgress()
                            viewModel.release(it)
                        }
                    }
                    // Returning here keeps the device unbind dialog from also opening.
                    return
                }
                // Other scene types unbind by imei through UnbindDeviceDialog, whose callback
                // requests the list again.
                val dialog = UnbindDeviceDialog.newInstanceNoType(device.toClientUserName, device.imei) {
                    viewModel.getAll()
                }
                dialog.showNow(supportFragmentManager, "UnBindDeviceDialog")
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}

    override fun onRight1CallBack() {
        // CommonUtils.isCanAddFriend decides whether to open the binding screen or the capacity
        // dialog.
        if (CommonUtils.isCanAddFriend()) {
            startActivity(
                Intent(
                    this,
                    BindFriendActivity::class.java
                )
            )
        } else {
            showCapacityDialog()
        }
    }

    /**
     * One dialog instance is created lazily and reused on later taps.
     */
    var mCapacityDialog: AddFriendCapacityDialog? = null
    private fun showCapacityDialog() {
        if (mCapacityDialog == null) {
            mCapacityDialog = AddFriendCapacityDialog()
        }
        // dialog stays null until the first show; once it exists and is showing, showNow is
        // skipped so a second copy isn't added.
        mCapacityDialog?.dialog?.let {
            if (mCapacityDialog != null && it.isShowing) return
        }
        mCapacityDialog?.showNow(supportFragmentManager, "AddFriendCapacityDialog")
    }


    class MyAdapter : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_device_list) {
        /**
         * The shared layout is used, so each row is drawn for a friend entry.
         */
        override fun convert(helper: BaseViewHolder, item: Device) {
            // A friend row fills none of a device row's views (DeviceListActivity shares the layout).
            listOf(R.id.tv_add, R.id.tv_machineName, R.id.tv_imei, R.id.tv_function, R.id.tv_purchase).forEach { helper.setGone(it, true) }
            // The trailing state text is 12sp and uses the colour returned for this item's state.
            SpanUtils.with(helper.getView(R.id.tv_name))
                .append("${item.nickName}  ")
                .append(TextManger.getDeviceStateName(item, true))
                .setFontSize(12, true)
                .setForegroundColor(TextManger.getDeviceStateColor(item))
                .create()
            // setVisible(false) makes the arrow invisible, not gone, so its space is kept for
            // listType 0.
            helper.setVisible(R.id.iv_arrow, item.listType != 0)
            // The badge shows only when friendExpirationStatus is 1; a null carStatusVo hides it.
            helper.setGone(R.id.iv_header_status, item.carStatusVo?.friendExpirationStatus != 1)
            item.carStatusVo?.let { sta ->
                if (CommonUtils.isFriendExpire(item)) {
                    val iconRes = IconManger.circleIcon[6]
                    iconRes?.let {
                        helper.setBackgroundResource(
                            R.id.iv_header,
                            R.drawable.shape_circle_dot_5ccbae
                        )
                    }
                } else {
                    // A carMotionStatus with no circleIcon entry leaves the recycled view's
                    // earlier background in place.
                    val iconRes = IconManger.circleIcon[sta.carMotionStatus]
                    iconRes?.let { helper.setBackgroundResource(R.id.iv_header, iconRes) }
                }
            }
            helper.setText(R.id.tv_message, item.phone)
            helper.setImageResource(
                R.id.iv_arrow,
                if (item.isExpand) R.drawable.arrow_item_device_up else R.drawable.arrow_item_device
            )

            // Clearing any pending load stops a recycled view from receiving an earlier row's
            // image.
            Glide.with(context).clear(helper.getView<ImageView>(R.id.iv_header))
            if (item.sceneType == 1) {
                var placeholderResId: Int = R.drawable.icon_device_myself
                // Non-null URLs load circle-cropped, showing the myself icon on error; null URLs
                // use the friend icon for listType 1.
                item.imageURL?.let {
                    Glide.with(context).load(it)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .error(R.drawable.icon_device_myself)
                        .into(helper.getView<ImageView>(R.id.iv_header))
                }?: apply { //空数据
                    helper.setImageResource(R.id.iv_header, if (item.listType == 1) R.drawable.icon_device_friend else placeholderResId)
                }
            } else {
                helper.setImageResource(
                    R.id.iv_header, item.iconType.let {
                        // An iconType missing from deviceIcon falls back to the car icon.
                        IconManger.deviceIcon[it] ?: R.drawable.icon_device_car
                    }
                )
            }

            // The bottom section is shown only while expanded, matching the arrow drawable chosen
            // above.
            helper.setGone(R.id.view_bottom, !item.isExpand)
        }
    }
}
