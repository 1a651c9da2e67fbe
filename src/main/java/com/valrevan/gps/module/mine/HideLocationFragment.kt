/*
 * Lets the user hide their location from chosen friends for a chosen time, or stop hiding it
 * early. On view creation it asks the view model for the current state, and renderHideState then
 * shows either the selection panel (durations plus a checkable friend list) or the hidden panel
 * (countdown plus hidden friends). Hiding calls createHide and, on success, renders the hidden
 * panel from local data; closing, from the dialog or when the countdown ends, calls fetchHideClose
 * and then fetches the state again. Fields such as selectedTime, hideStatus and checkedStates are
 * shared between the click listeners, the observers and both adapters.
 */
package com.valrevan.gps.module.mine

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.createHide
import com.valrevan.gps.bean.HideObjectsBean
import com.valrevan.gps.databinding.FragmentHideLocationBinding
import com.valrevan.gps.databinding.FragmentHideTimeFootBinding
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DialogUtils
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.GridSpacingDecoration
import com.squareup.picasso.Picasso
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * 位置隐藏
 */
class HideLocationFragment : BaseFragment<FragmentHideLocationBinding>() {
    /**
     * Scoped to this fragment through viewModels(), so its LiveData lives as long as the fragment.
     */
    private val viewModel: AppViewModel by viewModels()

    /**
     * Each option is a one-entry map from a label to a duration in seconds, e.g. 3 hours maps to
     * 10800 = 3 × 3600. The labels are resolved when the fragment is constructed.
     */
    private var timeOptions = mutableListOf<Map<String, Long>>(
        mutableMapOf(StringUtils.getString(R.string.minute_day, 30) to 1800L),
        mutableMapOf(StringUtils.getString(R.string.hour_day, 1) to 3600L),
        mutableMapOf(StringUtils.getString(R.string.hour_day, 3) to 10800L),
        mutableMapOf(StringUtils.getString(R.string.hour_day, 6) to 21600L),
        mutableMapOf(StringUtils.getString(R.string.hour_day, 12) to 43200L),
        mutableMapOf(StringUtils.getString(R.string.day_day, 1) to 86400L)
    )

    private var timeAdapter: TimeOptionAdapter? = null
    /**
     * Selection is matched by map equality in TimeOptionAdapter.convert, so a new map with the
     * same entry also counts as selected; it starts as the 30-minute option (1800 s).
     */
    private var selectedTime = timeOptions[0]

    /**
     * Both lists use the same adapter class; its checkbox hides itself when hideStatus is "1".
     */
    private var unhideAdapter: HideFriendAdapter? = null
    private var hideAdapter: HideFriendAdapter? = null

    /**
     * Tracks the select-all toggle for the currently shown list; unchecking any single item resets
     * it.
     */
    private var allSelected = false

    /**
     * Read by HideFriendAdapter.convert, so it must be set before a list is handed to an adapter.
     */
    private var hideStatus = "0"    // 隐藏状态刷新后记录
    /**
     * Seconds left, or zero or below for a permanent hide, as passed to renderHideState.
     */
    private var hideEndTime = 0L
    private var countDownTimer: CountDownTimer? = null

    // 未隐藏状态记录对象选中情况
    private var checkedStates: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * The timer is stopped both here and in onDestroyView, because onTick writes to viewBinding
     * views and onFinish would still call fetchHideClose after the view is gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /**
     * initViews must run before setupListeners, since the listeners are set on adapters that
     * initViews creates and would be skipped while those adapters are null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        observeViewModel()

        refreshHideState()
    }

    /**
     * The progress shown here is hidden again by the observers set up in observeViewModel.
     */
    private fun refreshHideState() {
        showProgress()
        viewModel.hideMsg(type = 1)
    }

    private fun initViews() {
        timeAdapter = TimeOptionAdapter()
        timeAdapter?.apply {
            // The fragment's context: the adapter's own has no list until it is attached below.
            viewBinding.includeUnHide.viewTimes.layoutManager = GridLayoutManager(this@HideLocationFragment.context, 3)
            viewBinding.includeUnHide.viewTimes.addItemDecoration(
                GridSpacingDecoration(
                    SizeUtils.dp2px(
                        12f
                    ), 0, SizeUtils.dp2px(16f)
                )
            )
            viewBinding.includeUnHide.viewTimes.adapter = this

            // The grid's data is the timeOptions list itself.
            setList(timeOptions)

            // The permanent option is a footer outside the grid data, so selecting it uses a
            // separate map with -1.
            val footBinding = FragmentHideTimeFootBinding.inflate(LayoutInflater.from(context))
            footBinding.btnPermanent.setOnClickListener { v ->
                v.setSelected(true)
                // This map equals none of the grid items, so the refresh below clears every
                // highlighted grid cell.
                selectedTime = mutableMapOf(StringUtils.getString(R.string.forever) to -1L)
                this.notifyDataSetChanged()
            }
            addFooterView(footBinding.getRoot())
        }

        unhideAdapter = HideFriendAdapter()
        viewBinding.includeUnHide.viewFriends.layoutManager = LinearLayoutManager(context)
        viewBinding.includeUnHide.viewFriends.adapter = unhideAdapter

        hideAdapter = HideFriendAdapter()
        viewBinding.includeHide.viewFriends.layoutManager = LinearLayoutManager(context)
        viewBinding.includeHide.viewFriends.adapter = hideAdapter
    }

    private fun setupListeners() {
        // Picking a grid cell replaces selectedTime and clears the footer button, so only one
        // choice looks selected.
        timeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MutableMap<String, Long>
            this.selectedTime = item;
            adapter.notifyDataSetChanged()
            adapter.footerLayout?.apply {
                val permanent: TextView? = findViewById(R.id.btn_permanent)
                permanent?.setSelected(false)
            }
        }
        // Checks are also written to checkedStates by userId, so they survive a list reload from a
        // search; items without a userId are not remembered.
        unhideAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as HideObjectsBean
            item.isChecked = !item.isChecked
            adapter.notifyDataSetChanged()
            if (!item.isChecked) {
                allSelected = false
                viewBinding.includeUnHide.tvSelect.text = StringUtils.getString(R.string.select_all)
            }
            item.userId?.let { checkedStates[it] = item.isChecked }
        }

        // 全选
        viewBinding.includeUnHide.tvSelect.setOnClickListener {
            // Only the adapter's current list is toggled, which is the search result when a filter
            // is active.
            val adapter = unhideAdapter ?: return@setOnClickListener
            val list = adapter.data ?: return@setOnClickListener
            allSelected = !allSelected
            viewBinding.includeUnHide.tvSelect.text = StringUtils.getString(
                if (allSelected)
                    R.string.unselect_all
                else
                    R.string.select_all
            )
            list.forEach { item ->
                item.isChecked = allSelected
                item.userId?.let { checkedStates[it] = allSelected }
            }
            unhideAdapter?.notifyDataSetChanged()
        }
        // Only checked items in the adapter's current list that have a userId are sent; checks
        // kept in checkedStates for items filtered out by the search are not added.
        viewBinding.includeUnHide.btnHide.setOnClickListener {
            val selected = ArrayList<String>()
            val list = unhideAdapter?.data
            list?.forEach { item ->
                if (item.isChecked) {
                    item.userId?.let { selected.add(it) }
                }
            }
            if (CollectionUtils.isEmpty(selected)) {
                AppHelper.showToast(StringUtils.getString(R.string.select_share_user))
                return@setOnClickListener
            }
            showProgress()
            // This sends the selected value in seconds, or -1 for permanent, to hide/start; its answer
            // comes back through positionShareLiveData, observed below.
            viewModel.viewModelScope.launch { viewModel.createHide(selectedTime.values.first(), selected) }
        }
        // Closing only happens after the user confirms in the tip dialog.
        viewBinding.includeHide.btnClose.setOnClickListener {
            DialogUtils.showTipDialog(
                mActivity,
                msg = StringUtils.getString(R.string.hide_close),
                listener = {
                    showProgress()
                    viewModel.fetchHideClose()
                }
            )
        }
        // Every edit reruns the name query with type 1, and the search icon's visibility follows
        // whether the field is empty.
        viewBinding.includeUnHide.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.queryObjectsByName(s?.toString(), 1)
                viewBinding.includeUnHide.ivSearch.visibility = booleanToVisibility(TextUtils.isEmpty(s))
            }
        })
    }

    private fun observeViewModel() {
        // A failed result only clears the progress; the panels are left as they were.
        viewModel.positionShareResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.getOrNull()?.apply {
                // 记录隐藏状态
                renderHideState(hideStatus, hideEndTime, hideObjects)
            }
        }
        // Selection UI is reset whether or not closing succeeded, but checkedStates is not
        // cleared, so earlier per-user checks are restored on the next render. Clearing the search
        // text also fires the TextWatcher, which queries again.
        viewModel.hideCloseLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            countDownTimer?.cancel()
            countDownTimer = null
            allSelected = false
            viewBinding.includeUnHide.tvSelect.text = StringUtils.getString(R.string.select_all)
            viewBinding.includeUnHide.edtSearch.setText("")
            if (result.isSuccess) {
                // After a successful close the state is fetched again rather than switched
                // locally.
                viewModel.hideMsg(type = 1)
            } else {
                result.exceptionOrNull()?.message?.let { msg -> AppHelper.showToast(msg) }
            }
            mActivity.setResult(Activity.RESULT_OK)
        }
        // On success the hidden panel is drawn from local data: the end time is the chosen
        // duration, for example 1800 for 30 minutes or -1 for permanent, and the friends are the
        // checked items.
        viewModel.positionShareLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result.isSuccess) {
                // 直接修改视图状态，更新结束时间
                val time = selectedTime.values.first()
                // If the filtered list cannot be cast to MutableList, an empty list is shown
                // instead.
                val list = unhideAdapter?.data?.filter { item ->
                    item.isChecked
                } as? MutableList<HideObjectsBean>
                renderHideState("1", time, list ?: arrayListOf())
                mActivity.setResult(Activity.RESULT_OK)
            }
        }
    }

    // 渲染隐藏状态
    private fun renderHideState(
        state: String,
        endTime: Long,
        objects: MutableList<HideObjectsBean>?
    ) {
        // 记录隐藏状态
        hideStatus = state
        // Any state other than "1" shows the selection panel.
        hideEndTime = endTime
        if (state == "1") {
            // 展示关闭隐藏样式，倒计时结束后自动关闭
            viewBinding.includeHide.root.isVisible = true
            viewBinding.includeUnHide.root.isVisible = false
            // Any value of zero or below, including the -1 permanent option, shows the permanent
            // label instead of a countdown.
            if (endTime <= 0) {
                // 永久隐藏
                viewBinding.includeHide.tvCountDown.text =
                    StringUtils.getString(R.string.forever)
            } else {
                // 根据时间倒计时
                startCountDown(endTime)
            }
            hideAdapter?.setList(objects)
        } else {
            // 展示隐藏位置样式
            viewBinding.includeHide.root.isVisible = false
            viewBinding.includeUnHide.root.isVisible = true
            // The empty text depends on whether a search is active: no data without a query, no
            // search result with one.
            viewBinding.includeUnHide.tvEmpty.visibility = booleanToVisibility(CollectionUtils.isEmpty(objects))
            viewBinding.includeUnHide.tvEmpty.text = StringUtils.getString(
                if (TextUtils.isEmpty(viewBinding.includeUnHide.edtSearch.text))
                    R.string.no_data
                else
                    R.string.search_empty
            )
            // 恢复之前记录的选中状态
            objects?.forEach { item -> checkedStates[item.userId]?.let { item.isChecked = it } }
            unhideAdapter?.setList(objects)

        }
    }

    /**
     * deadTime is read as seconds left: 1800 gives a timer of 1,800,000 + 500 = 1,800,500 ms that
     * ticks every 1000 ms. Any running timer is cancelled first, so only one countdown updates the
     * view.
     */
    private fun startCountDown(deadTime: Long) {
        countDownTimer?.cancel()
        countDownTimer = null
        try {
            countDownTimer = object : CountDownTimer(
                TimeUnit.SECONDS.toMillis(deadTime) + 500,
                TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS)
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // The text is rebuilt on each tick as the remaining time, a line break and a
                    // green 14 dp note.
                    val showTime = formatCountTime(millisUntilFinished)
                    LogUtils.e("onTick:" + millisUntilFinished + " showTime:" + showTime)
                    SpanUtils.with(viewBinding.includeHide.tvCountDown)
                        .append(showTime)
                        .append("\n")
                        .append(StringUtils.getString(R.string.end_disable))
                        .setForegroundColor(ColorUtils.getColor(R.color.color_03C557))
                        .setFontSize(14, true)
                        .create()

                }

                // When time runs out, the hide is closed through the same path as the close
                // button, whose observer then fetches the state again.
                override fun onFinish() {
                    countDownTimer = null
                    viewModel.fetchHideClose()
                }
            }
            // The timer has just been assigned in this block, so the non-null assertion holds
            // here.
            countDownTimer!!.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins elements 1 to 3 of splitDuration's result, each padded to two digits, with colons;
     * element 0 is not shown.
     */
    fun formatCountTime(countTime: Long): String {
        return StringUtils.format("%02d:%02d:%02d", *AppHelper.splitDuration(countTime).let {
            arrayOf(it[1], it[2], it[3])
        })
    }

    /**
     * An inner class so that convert can compare each item with the fragment's selectedTime.
     */
    inner class TimeOptionAdapter :
        BaseQuickAdapter<Map<String, Long>, BaseViewHolder>(
            R.layout.item_hide_time,
            null
        ) {
        override fun convert(helper: BaseViewHolder, item: Map<String, Long>) {
            // The label is the map's only key, and the cell is highlighted when the item equals
            // selectedTime.
            helper.setText(R.id.tv_name, item.keys.first())
                .getView<TextView>(R.id.tv_name).isSelected = selectedTime == item
        }
    }

    inner class HideFriendAdapter :
        BaseQuickAdapter<HideObjectsBean, BaseViewHolder>(
            R.layout.item_hide_friend,
            null
        ) {
        /**
         * Used for both lists: an empty avatar URL shows the default head image, and a failed load
         * falls back to the same image.
         */
        override fun convert(helper: BaseViewHolder, item: HideObjectsBean) {
            helper.setText(R.id.tv_name, item.userName)
            if (TextUtils.isEmpty(item.userAvatar)) {
                helper.setImageResource(R.id.iv_avatar, R.drawable.ic_head)
            } else {
                Picasso.with(context)
                    .load(item.userAvatar)
                    .placeholder(R.drawable.ic_head)
                    .error(R.drawable.ic_head)
                    .noFade()
                    .into(helper.getView<ImageView>(R.id.iv_avatar))
            }
            helper.getView<CheckBox>(R.id.state).isChecked = item.isChecked
            // In the hidden state the checkbox is gone, so that list only shows names and avatars.
            helper.setGone(R.id.state, hideStatus == "1")
        }
    }
}
