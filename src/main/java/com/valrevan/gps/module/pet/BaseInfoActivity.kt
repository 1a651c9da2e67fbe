/*
 * Shows a pet device's model, IMEI and subscription plan, and lets the user copy the IMEI or act
 * on the plan. In onCreate, initIntent reads the extras before initView uses them, and initObserve
 * then connects the view-model results. For non-Chinese locales outside the AD scene, the plan
 * section appears under a progress indicator and is filled from subscribePlanResult. Otherwise the
 * model and IMEI come straight from the extras. The loaded SubscribePlanData is kept as the
 * subscribe button's tag, so button clicks only work after that observer has run.
 */
package com.valrevan.gps.module.pet

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.SubscribePlanData
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.databinding.ActivityPetDeviceBaseInfoBinding
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.orDash

class BaseInfoActivity : BaseActivity<ActivityPetDeviceBaseInfoBinding>() {

    private var machineType = 0
    private var imei = ""
    private var card = ""
    private var otherShareDevice = false

    private val viewModel: AppViewModel by viewModels()

    companion object {
        // Packs the arguments under positional keys that initIntent reads back. A null machineType
        // or otherShareDevice becomes 0 or false, while a null imei or card is stored as null and
        // becomes an empty string when read.
        fun start(imei: String?, machineType: Int?, card: String?, otherShareDevice: Boolean?) {
            val bundle = Bundle().apply {
                putInt("parameter_key0", machineType ?: 0)
                putString("parameter_key1", imei)
                putString("parameter_key2", card)
                putBoolean("parameter_key3", otherShareDevice ?: false)
            }
            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, BaseInfoActivity::class.java)
        }
    }

    /**
     * Must run before initView, which branches on machineType and shows imei.
     */
    private fun initIntent() {
        machineType = intent.getIntExtra("parameter_key0", 0)
        imei = intent.getStringExtra("parameter_key1") ?: ""
        card = intent.getStringExtra("parameter_key2") ?: ""
        otherShareDevice = intent.getBooleanExtra("parameter_key3", false)
    }

    private fun initView() {
        val binding = viewBinding

        if (LocaleHelper.isNotChinese() && !SceneTypes.isADScene(machineType)) {
            // Model name and IMEI are filled in once the plan data has been loaded
            showProgress()
            binding.llPlan.visibility = View.VISIBLE
        } else {
            // Indexes the model-name list directly by machineType and applies orDash to the entry.
            binding.tvModelName.text = SceneTypes.getModelNames()[machineType].orDash
            binding.tvImei.text = imei
        }

        // Copies only when the IMEI view has text, so tapping an empty field shows no toast.
        binding.tvImei.setOnClickListener {
            if (!TextUtils.isEmpty(binding.tvImei.text)) {
                ClipboardUtils.copyText(binding.tvImei.text)
                AppHelper.showToast(StringUtils.getString(R.string.adm_device_copy_success))
            }
        }
        binding.btnSubscribe.setOnClickListener {
            // The tag is set only by the subscribePlanResult observer, so a tap before plan data
            // arrives is ignored.
            val data = it.tag as? SubscribePlanData ?: return@setOnClickListener
            // With auto-subscription on (status 1), the tap leads through a confirm dialog to
            // paySubscription. Any other status opens ExtraServiceActivity for the card number.
            if (data.autoSubscriptionStatus == 1) {
                subscribe(data)
            } else {
                ExtraServiceActivity.startActivity(deviceId = card)
            }
        }
    }

    /**
     * The progress indicator starts only after the user confirms. A null payType or subscribeId is
     * sent as 0 or an empty string.
     */
    private fun subscribe(data: SubscribePlanData) {
        DeviceActionUtils.showMessageDialogWithExtra(
            this@BaseInfoActivity,
            StringUtils.getString(R.string.adm_hint_notice),
            confirm = StringUtils.getString(R.string.adm_my_pay_subscribe)
        ) {
            showProgress()
            viewModel.paySubscription(data.payType ?: 0, data.subscribeId ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initIntent()
        initView()
        initObserve()
    }

    private fun initObserve() {
        // Every result hides the progress indicator. On success it shows a toast and calls
        // onResume, so the refresh request there runs again.
        viewModel.cancelResult.observe(this) {
            hideProgress()
            if (it.isSuccess) {
                AppHelper.showToast(StringUtils.getString(R.string.adm_subscribe_fail))
                onResume()
            }
        }

        viewModel.subscribePlanResult.observe(this) { result ->
            hideProgress()
            // A failed result only hides the progress indicator and leaves the views unchanged.
            result.getOrNull()?.let { data ->
                viewBinding.apply {
                    tvModelName.text = SceneTypes.getModelNames()[data.machineType ?: 0].orDash
                    tvImei.text = data.imei ?: ""
                    btnSubscribe.tag = data
                    // Hidden for devices shared by another user and for AD-scene machine types.
                    btnSubscribe.visibility =
                        if (otherShareDevice || SceneTypes.isADScene(data.machineType ?: 0)) View.GONE else View.VISIBLE
                    // Special packs fill the four plan fields with dashes and return before the
                    // renewal label, time hint and button text are set.
                    if (data.specialPack == true) {
                        tvPlan.text = "-"
                        tvStatus.text = "-"
                        tvIsRenewal.text = "-"
                        tvTime.text = "-"
                        return@observe
                    }
                    tvPlan.text = data.packageName ?: "-"
                    tvStatus.text = StatusText.getSubscriptionText(data.subscriptionStatus)
                    tvIsRenewal.setText(
                        if (data.autoSubscriptionStatus == 1) R.string.adm_device_yes
                        else R.string.adm_device_no
                    )

                    // For example, autoSubscriptionStatus 1 shows the next subscription date with
                    // the subscribe label. Any other value shows the expiry date, and
                    // subscriptionStatus 3 picks adm_my_pay_renew over adm_renew.
                    if (data.autoSubscriptionStatus == 1) {
                        tvHintTime.setText(R.string.adm_my_pay_subscribe_auto)
                        tvTime.text = DateUtils.toDateOnly(data.nextSubscriptionTime ?: "")
                        btnSubscribe.text = StringUtils.getString(R.string.adm_my_pay_subscribe)
                    } else {
                        tvHintTime.setText(R.string.adm_dialog_expire_time)
                        tvTime.text = DateUtils.toDateOnly(data.expireTime ?: "")
                        btnSubscribe.text =
                            if (data.subscriptionStatus == 3) StringUtils.getString(R.string.adm_my_pay_renew)
                            else StringUtils.getString(R.string.adm_renew)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Chinese locales skip the refresh. This matches initView, which fills the model and IMEI
        // from the extras for them.
        if (LocaleHelper.isNotChinese()) {
            viewModel.refreshCarState(card)
        }
    }
}
