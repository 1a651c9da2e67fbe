/*
 * Shows a list of friends and lets the user pick which ones to keep, up to a number of free slots.
 * The slot count is GlobalValue.enableFriendCount minus GlobalValue.relateFriends, floored at
 * zero. onCreate builds the list, asks the view model to prepare and load friends, and then
 * registers observers and listeners. Each list from friendsResult replaces the friends field and
 * the adapter data, and taps flip the selected flag on those same beans. Submitting sends the
 * selected userIds to bindFriends; success or the back button then finishes every activity except
 * MainActivity and posts an event.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.FriendViewModel
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.FriendsBean
import com.valrevan.gps.databinding.ActivityChooseFriendBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.ToastUtil
import com.valrevan.gps.widget.SpaceItemDecoration
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.request.RequestOptions

class ChooseFriendActivity : BaseActivity<ActivityChooseFriendBinding>(),
    OnItemClickListener {

    val viewModel by viewModels<FriendViewModel>()

    /**
     * Upper limit for selections, checked in onItemClick; set in initView and set again whenever
     * relateResult delivers a value.
     */
    private var freeFriendNum = 0
    private var adapter: FriendAdapter? = null

    /**
     * Last list delivered by friendsResult; setList gets this same list, so selection flags
     * toggled through the adapter can be read here.
     */
    private var friends: List<FriendsBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        loadData()
        initObserve()

        bindListeners()
    }

    fun bindListeners() {
        // Fires on the IME search action, or on IME_NULL when a key event is present (a hardware
        // enter); returning true consumes the action.
        viewBinding.edtInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
                // hide keyboard
                KeyboardUtils.hideSoftInput(this)
                viewModel.searchFriends(v.text.toString())
                true
            } else {
                false
            }
        }
        // Clearing the input reloads the full list rather than repeating the search.
        viewBinding.edtInput.setClearClickListener { viewModel.loadFriends() }

        viewBinding.btnFinish.setOnClickListener {
            MessageDialog(this)
                .message("提交后不可更改，是否确认提交")
                .positiveButton("确认") { d, _ ->
                    val selectIds = friends.filter { it.selected }.map { it.userId }
                    val params = hashMapOf<String, Any?>("userIdList" to selectIds)
                    // The progress indicator is hidden in the bindResult observer, whatever the
                    // outcome.
                    showProgress()
                    viewModel.bindFriends(params)
                }
                .negativeButton("取消", null)
                .show()
        }

        viewBinding.viewNavigation.setOnNaviReturnListener {
            gotoHome()
        }
    }

    private fun gotoHome() {
        // This activity is finished too, leaving MainActivity on top.
        ActivityUtils.finishOtherActivities(MainActivity::class.java)
        XEventBus.post("event_notice_bind_device")
    }

    fun initObserve() {
        viewModel.friendsResult().observe(this) {
            val data = it.getOrNull()
            if (data != null) {
                friends = data
                adapter?.setList(data)
                // The counter is rebuilt from the fetched beans, so beans that arrive already
                // selected are counted.
                viewBinding.tvFriendNum.text = "已选择好友：${data.count { bean -> bean.selected }}/$freeFriendNum"
            } else {
                val message = it.exceptionOrNull()?.message
                if (message != null) {
                    ToastUtil.showMessage(this, message, R.drawable.ic_toast_fail)
                }
            }

        }
        viewModel.bindResult().observe(this) {
            hideProgress()
            if (it.isSuccess) {
                ToastUtil.showSuccess("成功")
                gotoHome()
            } else {
                val message = it.exceptionOrNull()?.message
                if (message != null) {
                    ToastUtil.showMessage(this, message, R.drawable.ic_toast_fail)
                }
            }
        }

        // Only a non-null value recomputes the slots; for example 5 enabled and 7 related gives
        // -2, shown as 0, while 5 and 3 gives 2. The counter resets to 0 even if items are already
        // selected.
        viewModel.relateResult().observe(this) {
            if (it.getOrNull() != null) {
                freeFriendNum =
                    if (GlobalValue.enableFriendCount - GlobalValue.relateFriends < 0) 0 else GlobalValue.enableFriendCount - GlobalValue.relateFriends
                SpanUtils.with(viewBinding.tvMessage)
                    .append("失效好友数量超过空闲好友位").setForegroundColor(ColorUtils.getColor(R.color.color_E5464C))
                    .append("数量,请选择留下来的好友,未被选择的好友将会失效,当前")
                    .append("拥有空闲${freeFriendNum}个好友位。")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_E5464C)).create()
                viewBinding.tvFriendNum.text = "已选择好友：0/$freeFriendNum"
            }
        }
    }


    fun initView() {
        adapter = FriendAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding.viewRecycler.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(10f)))
        viewBinding.viewRecycler.adapter = adapter
        // Without an item animator, notifyItemChanged redraws the row without a change animation.
        viewBinding.viewRecycler.itemAnimator = null
        adapter?.setOnItemClickListener(this)

        // 空闲好友位
        freeFriendNum =
            if (GlobalValue.enableFriendCount - GlobalValue.relateFriends < 0) 0 else GlobalValue.enableFriendCount - GlobalValue.relateFriends
        SpanUtils.with(viewBinding.tvMessage)
            .append("失效好友数量超过空闲好友位").setForegroundColor(ColorUtils.getColor(R.color.color_E5464C))
            .append("数量,请选择留下来的好友,未被选择的好友将会失效,当前")
            .append("拥有空闲${freeFriendNum}个好友位。")
            .setForegroundColor(ColorUtils.getColor(R.color.color_E5464C)).create()
        viewBinding.tvFriendNum.text = "已选择好友：0/$freeFriendNum"
    }

    fun loadData() {
        viewModel.prepare()
        viewModel.loadFriends()
    }


    /**
     * Toggles first and counts afterwards, then undoes the toggle if the limit is passed. With
     * freeFriendNum 2 and two rows selected, a third tap gives 3 > 2, so the row is unselected and
     * a warning shows. Deselecting always lowers the count, so it is never rejected.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as FriendsBean
        item.selected = !item.selected
        adapter.notifyItemChanged(position)
        val select = adapter.data.count { (it as FriendsBean).selected }

        if (select > freeFriendNum) {
            ToastUtil.showMessage(this, "好友选择已达上限", R.drawable.ic_toast_warn)
            item.selected = false
            adapter.notifyItemChanged(position)
            return
        }
        viewBinding.tvFriendNum.text = "已选择好友：$select/$freeFriendNum"
    }


    /**
     * Binds nickname, phone, check state and avatar for each FriendsBean row.
     */
    class FriendAdapter :
        BaseQuickAdapter<FriendsBean, BaseViewHolder>(R.layout.adapter_choose_friend, null) {
        override fun convert(holder: BaseViewHolder, item: FriendsBean) {
            holder.setText(R.id.tvNickname, item.nickName)
            holder.setText(R.id.tvPhone, item.linkPhone)
            holder.getView<ImageView>(R.id.ivCheck).isSelected = item.selected
            // A null URL shows the default head image directly, and a failed load falls back to
            // the same image.
            if (null != item.imageURL) {
                Glide.with(context).load(item.imageURL)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .error(R.drawable.icon_head_def)
                    .into(holder.getView<ImageView>(R.id.ivAvatar))
            } else {
                holder.setImageResource(R.id.ivAvatar, R.drawable.icon_head_def)
            }
        }

    }
}
