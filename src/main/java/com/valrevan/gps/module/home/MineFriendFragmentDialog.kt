/*
 * Shows the user's bound friends in a bottom-sheet dialog, together with a hint line about their
 * friend quota. Each time the dialog resumes, it asks ExtraServiceViewModel for the friend list
 * and the subscription, and the observers in initObserve fill the adapter and the hint text.
 * Tapping a row's unbind icon opens a confirmation dialog. Confirming shows progress and calls
 * release with that row's userId. The releaseData observer then reloads the list, shows a toast
 * and posts "event_unbound_friend".
 */
package com.valrevan.gps.module.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.FriendListRes
import com.valrevan.gps.databinding.DialogMineFriendBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.device.BindFriendActivity
import com.valrevan.gps.module.pay.ExtraServiceViewModel
import com.valrevan.gps.util.ActivityManager
import com.valrevan.gps.util.CommonUtils
import com.valrevan.gps.widget.SpaceItemDecoration

/**
 * 我的绑定好友
 * */
class MineFriendFragmentDialog : BaseDialogFragment<DialogMineFriendBinding>(DialogMineFriendBinding::inflate), View.OnClickListener, OnItemChildClickListener {
    /**
     * Stays null until initView creates it, which is why every use goes through a safe call.
     */
    private var mAdapter: MyAdapter? = null
    private val viewModel: ExtraServiceViewModel by viewModels()

    /**
     * Page number sent with every getFriendList call; nothing in this class changes it from 1.
     */
    var mPageNum = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initObserve()
    }

    private fun initObserve() {

        viewModel.apply {
            mineFriendData.observe(this@MineFriendFragmentDialog) {
                it.onSuccess {
                    // A null success is turned into an empty list, so the adapter clears its old
                    // rows and shows the layout_no_data empty view.
                    if (it != null) {
                        mAdapter?.setNewInstance(it)
                    } else {
                        mAdapter?.setNewInstance(mutableListOf())
                    }
                }.onFailure {
                    // A failure shows a short centred toast only when it carries a message;
                    // otherwise the list is left as it was.
                    it.message?.let { it1 ->
                        ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0).show(it1)
                    }
                }
            }

            mineSubscriptionData.observe(viewLifecycleOwner) {
                // Only a successful result updates the hint, and failures leave the previous text.
                // For example, used 2 and available 3 gives "主动添加2位好友，还可主动添加3位".
                it.getOrNull()?.let { res ->
                    viewBinding.tvHint.text = "主动添加${res.boundUserQuota.used}位好友，还可主动添加${res.boundUserQuota.available}位"
                }
            }

            releaseData.observe(viewLifecycleOwner) {
                // Progress is hidden before the result is checked, so both success and failure
                // clear it.
                hideProgress2()
                it.onSuccess {
                    // Refetching the list drops the unbound friend from the rows, and the posted
                    // event lets other listeners react to the unbind.
                    viewModel.getFriendList(mPageNum)
                    ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0).show("解绑成功")
                    XEventBus.post("event_unbound_friend")
                }.onFailure {
                    it.message?.let { it1 ->
                        ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0).show(it1)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so the list and quota also refresh after returning
        // from BindFriendActivity or the service page.
        viewModel.getFriendList(mPageNum)
        viewModel.getUserSubscription()
    }

    private fun initView() {

        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.tvBuy.setOnClickListener(this)
        viewBinding.btAdd.setOnClickListener(this)
        mAdapter = MyAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, 0, 12))
        mAdapter?.setEmptyView(R.layout.layout_no_data)
        mAdapter?.setOnItemChildClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                dismissAllowingStateLoss()
            }

            R.id.tv_buy -> {
                ActivityManager.startServiceActivity("9")
            }

            R.id.bt_add -> {
                // Opens the bind screen only when CommonUtils allows another friend; otherwise the
                // capacity dialog is shown.
                if (CommonUtils.isCanAddFriend())
                    startActivity(Intent(requireContext(), BindFriendActivity::class.java))
                else
                    ActivityManager.showCapacityDialog(requireActivity())
            }
        }
    }

    override fun setDialogParams() {
        val window = dialog?.window ?: return
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        window.attributes = params

        // The sheet height is the screen height minus 172dp. For example, a 2400px screen at
        // density 3 gives 2400 − 516 = 1884px.
        params.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(172f)

        window.setWindowAnimations(R.style.dialog_animation_bottom)
    }

    class MyAdapter : BaseQuickAdapter<FriendListRes, BaseViewHolder>(R.layout.item_mine_friend, null) {

        init {
            // Registering iv_unbind as a child-click view routes taps on it to onItemChildClick.
            addChildClickViewIds(R.id.iv_unbind)
        }

        override fun convert(holder: BaseViewHolder, item: FriendListRes) {

            holder.setText(R.id.tv_name, item.nickName)
            holder.setText(R.id.tv_phone, CommonUtils.maskPhoneNumber(item.linkPhone))

            LogUtils.e("imageURL==" + item.imageUrl)

            // Glide loads only a non-null URL; a failed load or a missing URL shows the default icon.
            item.imageUrl?.let {
                Glide.with(context).load(it)
                    .error(R.drawable.icon_device_myself)
                    .into(holder.getView<ImageView>(R.id.iv_header))
            } ?: run {
                // Clearing the view first cancels any pending Glide load, so a recycled row cannot
                // later receive another friend's image.
                Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_header))
                holder.setImageResource(R.id.iv_header, R.drawable.icon_device_myself)
            }

            // The status badge is hidden when status is 0 and shown for any other value.
            holder.setGone(R.id.iv_header_status, item.status == 0)
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item can be null, and so can its userId; in either case the confirm action does
        // nothing and no progress is shown.
        val res = mAdapter?.getItem(position)

        MessageDialog(requireContext())
            .setTitle("提示")
            .setMessage("是否确认解绑好友，解绑后\n无法获取好友定位")
            .addCancelAction("取消", null)
            .addConfirmAction("解绑") { _, _ ->
                res?.userId?.let {
                    showProgress()
                    viewModel.release(it)
                }
            }
            .setConfirmColor(ColorUtils.getColor(R.color.color_FD736E))
            .show()
    }
}
