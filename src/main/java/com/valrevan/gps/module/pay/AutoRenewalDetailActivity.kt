/*
 * Shows one auto-renewal subscription's details and offers confirmation dialogs that start
 * subscription requests. onCreate reads the subscription id from the launch extras, wires the
 * buttons, registers observers on the AppViewModel result streams and then requests the detail.
 * Each observer first hides the progress indicator shown before its request. The loaded bean is
 * kept in `detail` so the cancel dialog can reuse its payType and subscribeId. bindDetail fills
 * the views from that bean.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.AutoSubscribeDetailBean
import com.valrevan.gps.databinding.ActivityAutoRenewalDetailBinding
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.booleanToVisibility

class AutoRenewalDetailActivity : BaseActivity<ActivityAutoRenewalDetailBinding>() {

    companion object {
        /**
         * Stores the id under "parameter_key0", the key initIntent reads back. A null id is stored
         * as is, and it later makes loadDetail and the retry button do nothing.
         */
        fun start(subscriptionId: String?) {
            val bundle = Bundle()
            bundle.putString("parameter_key0", subscriptionId)
            ActivityUtils.startActivity(bundle, AutoRenewalDetailActivity::class.java)
        }
    }

    private val viewModel by viewModels<AppViewModel>()
    private var subscriptionId: String? = null
    /**
     * Null until the first successful load. The cancel dialog relies on fallbacks while it is
     * null.
     */
    private var detail: AutoSubscribeDetailBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initView()
        initObserve()
        loadDetail()
    }

    private fun initIntent() {
        subscriptionId = intent.getStringExtra("parameter_key0")
    }

    private fun initObserve() {
        viewModel.autoSubscribeDetailResult.observe(this) { result ->
            hideProgress()
            // On success the bean is stored and bound. On failure a toast is shown only if the
            // exception has a non-null message.
            result.getOrNull()?.let { data ->
                detail = data
                bindDetail(data)
            } ?: result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        }
        viewModel.cancelResult.observe(this) { result ->
            hideProgress()
            if (result.isSuccess) {
                AppHelper.showToast(StringUtils.getString(R.string.auto_renew_pay_has_been_cancelled))
                loadDetail()
                this.finish()
            } else {
                AppHelper.showToast(result.exceptionOrNull()?.message)
            }
        }
        // Only a successful result reacts. A failure just hides the progress indicator without any
        // message.
        viewModel.activityData.observe(this) { result ->
            hideProgress()
            if (result.isSuccess) {
                loadDetail()
                AppHelper.showToast(StringUtils.getString(R.string.auto_renewal_subscribe_success))
            }
        }
    }

    private fun initView() {
        // initView runs before any load, so `detail` is still null and category 0 selects the
        // dog-tracker image. bindDetail later applies the same mapping to the real category.
        val machineCategory = detail?.machineCategory ?: 0
        viewBinding.ivDevice.setImageResource(
            when (machineCategory) {
                2 -> R.drawable.ic_tag
                3 -> R.drawable.ic_obd
                4 -> R.drawable.ic_pet
                else -> R.drawable.ic_dog_tracker
            }
        )

        viewBinding.btnRetry.setOnClickListener {
            // Without a subscription id the click is ignored and no dialog opens.
            val id = subscriptionId ?: return@setOnClickListener
            DeviceActionUtils.showMessageDialog(
                this,
                StringUtils.getString(R.string.renew_machine_failed),
                StringUtils.getString(R.string.localized_ui_315),
                null,
                StringUtils.getString(R.string.cancel),
                false,
                null
            ) {
                showProgress()
                viewModel.cancelSubscription(id)
            }
        }

        viewBinding.btnCancel.setOnClickListener {
            AnalyticsEvents.track("renewal_detail_cancel_auto_subscription_click")
            DeviceActionUtils.showMessageDialog(
                this,
                StringUtils.getString(R.string.AutoDeviceCancel_title),
                StringUtils.getString(R.string.keep),
                StringUtils.getString(R.string.AutoDeviceCancel_saveNow),
                StringUtils.getString(R.string.confirm),
                false,
                {
                    showProgress()
                    // If the detail has not loaded, payType falls back to 3 and subscribeId to an
                    // empty string.
                    val payType = detail?.payType ?: 3
                    val subscribeId = detail?.subscribeId ?: ""
                    viewModel.paySubscription(payType, subscribeId)
                },
                null
            )
        }
    }

    private fun loadDetail() {
        // Returns before showing progress when no id was passed, so no request or observer runs.
        val id = subscriptionId ?: return
        showProgress()
        viewModel.loadSubscribeDetail(id)
    }

    private fun bindDetail(data: AutoSubscribeDetailBean) {
        val machineCategory = data.machineCategory ?: 0
        viewBinding.ivDevice.setImageResource(
            when (machineCategory) {
                2 -> R.drawable.ic_tag
                3 -> R.drawable.ic_obd
                4 -> R.drawable.ic_pet
                else -> R.drawable.ic_dog_tracker
            }
        )
        val baseName = when (machineCategory) {
            2 -> StringUtils.getString(R.string.auto_subscribe_device_tag)
            3 -> StringUtils.getString(R.string.auto_subscribe_device_obd)
            4 -> StringUtils.getString(R.string.auto_subscribe_device_pet)
            else -> StringUtils.getString(R.string.auto_subscribe_device_gps)
        }
        val deviceName = data.deviceName
        // For a blank name, category 1 shows the base name plus " (" + the no-name text + ")", and
        // other categories show only the base name. A non-blank name gives "base (name)".
        viewBinding.tvDeviceName.text = if (deviceName.isNullOrBlank()) {
            let {
                if (data.machineCategory == 1) baseName + " (" + StringUtils.getString(R.string.no_name) + ")"
                else baseName
            }
        } else {
            "$baseName (${data.deviceName})"
        }
        viewBinding.tvPeriod.text = data.packName ?: ""

        // bizStatus 1 shows the cancelled label even when deductionFailed is 1. Otherwise
        // deductionFailed 1 shows the failure label, and an empty status hides the view.
        val status = when (data.bizStatus) {
            1 -> StringUtils.getString(R.string.Canceled)
            else -> {
                if (data.deductionFailed == 1) StringUtils.getString(R.string.AutoSubscribe_failed)
                else ""
            }
        }
        viewBinding.tvStatus.text = if (status.isNotEmpty()) "($status)" else ""
        viewBinding.tvStatus.visibility = booleanToVisibility(status.isNotEmpty())

        // The symbol is prefixed to renewPrice and passed into the format string chosen by
        // renewType. For example, renewType 2 with price 9.99 outside Chinese locales fills the
        // three-month text with "$9.99".
        val currency = if (LocaleHelper.isNotChinese()) "\$" else "¥"
        val typeTitle = when (data.renewType) {
            2 -> R.string.renew_status_three_month
            3 -> R.string.renew_status_half_year
            4 -> R.string.renew_status_one_year
            else -> R.string.renew_status_one_month
        }
        viewBinding.tvPrice.text = StringUtils.getString(
            typeTitle,
            currency + data.renewPrice
        )

        viewBinding.tvTime.text =
            StringUtils.getString(R.string.auto_subscribe_next_pay_time, data.nextSubscriptionTime ?: "-")

        // The retry button is visible only while the deduction-failed flag equals 1.
        viewBinding.btnRetry.visibility = booleanToVisibility(data.deductionFailed == 1)
        // Each service description item goes on its own line. A null list leaves the text null.
        val content = data.serviceDescription?.joinToString("\n")
        viewBinding.tvServiceContent.text = content
    }
}
