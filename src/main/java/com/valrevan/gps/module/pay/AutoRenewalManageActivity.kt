/*
 * Lists the user's auto-renewal subscriptions and sends taps to the renewal detail screen.
 * onCreate builds the ManageAdapter and subscribes to the view model's list. Each onResume shows
 * progress and asks the view model to reload, and the observer then hides progress and either
 * replaces the list or shows the error as a toast. ManageAdapter renders each
 * AutoSubscribeManageBean and treats subscriptionStatus 1 as invalid, which changes its labels,
 * colours, shown time and whether taps do anything.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.AutoSubscribeManageBean
import com.valrevan.gps.databinding.ActivityAutoRenewalManageBinding
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.booleanToVisibility

class AutoRenewalManageActivity : BaseActivity<ActivityAutoRenewalManageBinding>(),
    OnItemChildClickListener, OnItemClickListener {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and survives configuration
     * changes.
     */
    private val viewModel: AppViewModel by viewModels()

    private var adapter: ManageAdapter? = null

    inner class ManageAdapter :
        BaseQuickAdapter<AutoSubscribeManageBean, BaseViewHolder>(R.layout.item_auto_renewal_manage, null) {

        init {
            // Registers the two child views whose clicks reach onItemChildClick; taps elsewhere on
            // a row go to onItemClick.
            addChildClickViewIds(R.id.ivDelete, R.id.tvActionRenew)
        }

        override fun convert(holder: BaseViewHolder, item: AutoSubscribeManageBean) {
            val isInvalid = item.subscriptionStatus == 1

            // A null category is mapped to 0 and, like 1 or any unlisted value, falls through to
            // the category 1 text.
            val categoryText = when (item.machineCategory ?: 0) {
                2 -> StringUtils.getString(R.string.auto_renewal_category_2)
                3 -> StringUtils.getString(R.string.auto_renewal_category_3)
                4 -> StringUtils.getString(R.string.auto_renewal_category_4)
                else -> StringUtils.getString(R.string.auto_renewal_category_1)
            }
            // A non-blank deviceName wins, and otherwise only category 1 gets the default GPS
            // device name. For example, category 3 with deviceName "Car" shows the category 3 text
            // plus " (Car)", while category 2 with no name shows only its category text.
            val deviceSuffix = when {
                !item.deviceName.isNullOrBlank() -> " (${item.deviceName})"
                item.machineCategory == 1 -> " (${StringUtils.getString(R.string.default_gps_device)})"
                else -> ""
            }
            holder.setText(R.id.tvDeviceCategory, "$categoryText$deviceSuffix")
            holder.setText(R.id.tvServiceProvider, item.packName ?: "")

            val availabilityTextView = holder.getView<TextView>(R.id.tvAvailability)
            availabilityTextView.setText(
                if (isInvalid) R.string.auto_renewal_is_invalid else R.string.auto_renewal_is_valid
            )
            availabilityTextView.setTextColor(
                ContextCompat.getColor(context, if (isInvalid) R.color.white else R.color.colorAccent)
            )

            holder.setVisible(R.id.ivDelete, !isInvalid)
            availabilityTextView.setBackgroundResource(
                if (isInvalid) R.drawable.corner8_999_388e3c
                else R.drawable.corner8_999_c8e6c9
            )

            // Invalid rows show expireTime under the expire label, and valid rows show
            // nextSubscriptionTime under the subscription label. A null or empty time blanks the
            // whole line instead of printing the label alone.
            val timeLabelRes = if (isInvalid) R.string.auto_renewal_expire_time
            else R.string.auto_renewal_subscription_time
            val timeValue = if (isInvalid) item.expireTime else item.nextSubscriptionTime
            holder.setText(
                R.id.tvTime,
                if (TextUtils.isEmpty(timeValue)) "" else StringUtils.getString(timeLabelRes, timeValue)
            )

            val statusTextView = holder.getView<TextView>(R.id.tvActionRenew)
            // The status view appears only on valid rows that are renewing (bizStatus 1) or whose
            // deduction failed, and getStatusText picks the matching text.
            val shouldShowStatus = !isInvalid &&
                (item.deductionFailed == 1 || item.bizStatus == 1)
            statusTextView.visibility = booleanToVisibility(shouldShowStatus)
            statusTextView.text = getStatusText(item)

            val iconRes = when (item.machineCategory ?: 0) {
                2 -> R.drawable.ic_mine_meta_seat
                3 -> R.drawable.ic_mine_meta_intelligence
                4 -> R.drawable.ic_mine_boda_seat
                else -> R.drawable.ic_mine_meta_tracker
            }
            holder.setImageResource(R.id.ivIcon, iconRes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first so the adapter exists before the observer can deliver a list;
        // otherwise the safe call in setList would drop it.
        initView()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is refreshed after returning from the detail
        // screen.
        refreshData()
    }

    private fun getStatusText(item: AutoSubscribeManageBean): String {
        // bizStatus 1 takes precedence, so a row that is both renewing and failed shows the
        // renewing text.
        if (item.bizStatus == 1) {
            return StringUtils.getString(R.string.renewing)
        }
        val statusText = item.deductionFailedText
        // The supplied failure text is used only when deductionFailed is 1; otherwise the result
        // is empty.
        if (item.deductionFailed == 1 && statusText != null) {
            return statusText
        }
        return ""
    }

    private fun initObserve() {
        viewModel.getAutoSubscribeManages().observe(this) { result ->
            hideProgress()
            // A successful result replaces the whole list and returns, so the toast below runs
            // only for a failure that carries a message. Progress is hidden in both cases.
            result.getOrNull()?.let { list ->
                adapter?.setList(list)
                return@observe
            }
            result.exceptionOrNull()?.message?.let { msg ->
                AppHelper.showToast(msg)
            }
        }
    }

    private fun initView() {
        viewBinding.apply {
            adapter = ManageAdapter()

            viewRecycler.layoutManager = LinearLayoutManager(this@AutoRenewalManageActivity)
            viewRecycler.adapter = adapter

            // Inflated with the recycler as parent but not attached, so its layout params fit the
            // recycler; the adapter shows it when the list is empty.
            val emptyView =
                layoutInflater.inflate(R.layout.view_empty, viewRecycler, false)
            emptyView.findViewById<ImageView>(R.id.iv_empty)?.setImageResource(R.drawable.ic_empty_image)
            adapter?.setEmptyView(emptyView)
            adapter?.setOnItemChildClickListener(this@AutoRenewalManageActivity)
            adapter?.setOnItemClickListener(this@AutoRenewalManageActivity)
        }
    }

    /**
     * 子项按钮的点击事件
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A missing adapter or a failed cast ends the click without any action.
        val item = this.adapter?.getItem(position) as? AutoSubscribeManageBean ?: return
        when (view.id) {
            R.id.ivDelete -> {
                AutoRenewalDetailActivity.start(item.subscriptionId)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter?.getItem(position) as? AutoSubscribeManageBean ?: return
        // Rows for invalid subscriptions ignore taps; only valid ones open the detail screen with
        // their subscriptionId.
        if (item.subscriptionStatus == 1) {
            return
        }
        AutoRenewalDetailActivity.start(item.subscriptionId)
    }

    private fun refreshData() {
        showProgress()
        // Results arrive later through the observer set in initObserve, which hides the progress
        // shown here.
        viewModel.loadAutoSubscribeList()
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(AutoRenewalManageActivity::class.java)
        }
    }

}
