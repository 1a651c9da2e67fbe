/*
 * Lets the user name a Wi-Fi entry, place it on a map and save or delete it, then checks the
 * result by polling a device command. Saving a new entry calls sendWifiInfo, and saving an
 * existing one calls uploadWifiData. Once commandSerNoLiveData delivers a serial number,
 * startCommandCountdown polls controlDevice for ten seconds. Replies on instructionResult, or the
 * timer's end, reach finishCommand, which either adds or deletes the entry or offers to unbind. A
 * successful petUpdateResult closes the activity with RESULT_OK.
 */
package com.valrevan.gps.module.pet.wifi

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.WifiBean
import com.valrevan.gps.databinding.FragmentWifiSettingBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.home.MapSettingDialog
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DrawableFactory

class WifiSettingFragment : MapBaseFragment<FragmentWifiSettingBinding>() {

    /**
     * Read once in onCreate from the arguments and then changed in place by saveWifi; an id of 0
     * means the entry is new.
     */
    private var wifiBean: WifiBean? = null
    /**
     * Latest camera target; when set, saveWifi copies it over the bean's latc/lonc.
     */
    private var latLng: LatLng? = null
    private var commandTimer: CountDownTimer? = null
    /**
     * Counts onTick calls for the current countdown and is reset to 0 whenever a command ends.
     */
    private var tickCount: Int = 0
    private val viewModel by viewModels<AppViewModel>()
    private var canSend = true
    /**
     * Last resCode from instructionResult, or -1 if no reply has come since the countdown started;
     * onFinish uses it to tell a timeout from a success.
     */
    private var lastResCode = -1

    //倒计时10秒
    private var millisInFuture: Long = 10 * 1000
    /**
     * With the 10 000 ms total this gives about 20 ticks per countdown.
     */
    private var countDownInterval: Long = 500

    /**
     * Any earlier timer is cancelled first, so only one poll loop runs at a time.
     */
    private fun startCommandCountdown(controlType: Int, serNo: String) {
        //倒计时
        canSend = false
        lastResCode = -1
        commandTimer?.cancel()
        commandTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                tickCount = 0
                canSend = true
                // No reply at all in ten seconds is reported as a failure (3) with the timeout
                // text.
                if (lastResCode == -1) {
                    finishCommand(
                        3,
                        tips = StringUtils.getString(R.string.toast_send_command_timeout)
                    )
                } else if (lastResCode == 1) {
                    finishCommand(
                        4,
                        tips = StringUtils.getString(R.string.command_send_success_hint)
                    )
                }
            }

            // Each tick calls controlDevice again with the same control type and serial number, so
            // the device is asked about every 500 ms until a reply ends the command or the timer
            // finishes.
            override fun onTick(millisUntilFinished: Long) {
                tickCount++
                if (tickCount % 2 == 0) {
                    // Logs on even ticks only, as a seconds countdown: tickCount 2 logs 10,
                    // tickCount 20 logs 1.
                    logCommandTick(11 - tickCount / 2)
                }
                viewModel.controlDevice(controlType, serNo)
            }
        }
        commandTimer?.start()
    }

    /**
     * Without arguments wifiBean stays null, and saveWifi and deleteWifi then do nothing.
     */
    private fun loadArguments() {
        arguments?.let {
            wifiBean = GsonUtils.fromJson(it.getString("parameter_key0"), WifiBean::class.java)
        }
    }

    override fun onCameraTargetChanged(latLng: LatLng?) {
        super.onCameraTargetChanged(latLng)
        this.latLng = latLng
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    /**
     * Stops polling once the view is gone, since the observers are tied to viewLifecycleOwner and
     * would no longer get replies.
     */
    override fun onDestroyView() {
        commandTimer?.cancel()
        super.onDestroyView()
    }

    private fun setupViews() {
        SpanUtils.with(viewBinding.tvWifiInfo).append(StringUtils.getString(R.string.wifi_info)).appendLine().append("\n")
            .append(StringUtils.getString(R.string.value, wifiBean?.wifiName)).setFontSize(11, true).create()
        // A null bean also passes this check, because null != 0L, so the screen shows edit mode
        // with the delete icon.
        if (wifiBean?.id != 0L) {
            viewBinding.apply {
                viewNavigation.setSubIcon(ResourceUtils.getDrawable(R.drawable.icon_delete))
                if (!StringUtils.isEmpty(wifiBean?.name)) {
                    etName.setText(wifiBean?.name)
                    btnSave.isEnabled = true
                }
                viewNavigation.setTitle(getString(R.string.edit_area))
            }
        }
        viewBinding.ivMap.setOnClickListener { showMapSettingDialog(it) }
    }


    private fun showMapSettingDialog(anchor: View) {
        MapSettingDialog.newInstance(true, WifiMapSettingCallback(this@WifiSettingFragment))
            .showNow(childFragmentManager, "MapSettingDialog")
    }

    /**
     * Centres the map on the stored Wi-Fi position at zoom 16 after the base preferences are
     * applied.
     */
    override fun applyMapPreferences() {
        super.applyMapPreferences()
        wifiBean?.let {
            LogUtils.e(GsonUtils.toJson(it))
            animateTo(LatLng(it.latc, it.lonc, it.lat, it.lon), 16f)
        }
    }

    override val mapContainer: ViewGroup get() = viewBinding.viewMap

    /**
     * The name watcher and the save and delete handlers are attached here, when the map listeners
     * are registered, not in setupViews.
     */
    override fun registerMapListeners() {
        super.registerMapListeners()
        viewBinding.apply {
            etName.addTextChangedListener(WifiNameTextWatcher(viewBinding))
            btnSave.setOnClickListener { saveWifi(it) }
            // Any navigation callback, whatever its action, opens the delete confirmation.
            viewNavigation.setonViewCallBack { action, _ ->
                showDeleteDialog(action, viewBinding.viewNavigation)
            }
        }
    }

    private fun showDeleteDialog(action: Any?, anchor: View) {
        MessageDialog(mActivity).setMessageText(getString(R.string.wifi_delete_tip))
            .setTitleText(getString(R.string.wifi_delete_title))
            .setCancelButton(getString(R.string.always_not_delete), null)
            .setConfirmButton(getString(R.string.delete_rail)) { action ->
                deleteWifi(action)
            }.show()
    }

    /**
     * Shows progress and asks removeWifi to drop this entry for the current car id; nothing here
     * hides the progress again.
     */
    private fun deleteWifi(action: Any?) {
        wifiBean?.let { bean ->
            showProgress()
            viewModel.removeWifi(AppStore.accountCarId, bean.id.toString())
        }
    }

    /**
     * The name is trimmed and the map type is refreshed before either save path runs.
     */
    private fun saveWifi(view: View) {
        wifiBean?.let { wifi ->
            latLng?.let {
                wifi.latc = it.lat
                wifi.lonc = it.lon
            }
            wifi.name = viewBinding.etName.text.toString().trim()
            wifi.mapType = AccountManager.resolveMapType()
            // A new entry is not stored directly: only the MAC is sent to the device, and the
            // entry is added later in finishCommand once the command succeeds.
            if (wifiBean?.id == 0L) {
                wifi.carId = AppStore.accountCarId
                wifi.wifiName = wifi.wifiName
                wifi.mac = wifi.mac
                showProgress()
                viewModel.sendWifiInfo(AppStore.accountCarId, wifi.mac)
                // Disabled so the command cannot be sent twice while it is pending.
                viewBinding.btnSave.isEnabled = false
            } else {
                showProgress()
                viewModel.uploadWifiData(wifi)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Only success is handled; on failure only the progress indicator is hidden.
            petUpdateResult.observe(viewLifecycleOwner) {
                hideProgress()
                if (it.isSuccess) {
                    AnalyticsEvents.instance.sendSensorsEvent(
                        "PetDeviceTwo_DevicePage_AddWifi_Save_Success",
                        "Success"
                    )
                    // id 0 means an add, anything else an edit, which picks the toast text.
                    AppHelper.showToast(StringUtils.getString(if (wifiBean?.id == 0L) R.string.add_success else R.string.device_modify_success))
                    mActivity.setResult(Activity.RESULT_OK)
                    mActivity.finish()
                }
            }

            // A failure with no message is ignored, so the countdown keeps running until its own
            // end.
            instructionResult.observe(viewLifecycleOwner) { result1 ->
                result1.onFailure { throwable ->
                    throwable.message?.let { finishCommand(3, tips = it) }
                }
                result1.onSuccess {
                    // Stored before the when, so codes not listed below (such as 1) still let
                    // onFinish choose the outcome.
                    lastResCode = it.resCode

                    when (it.resCode) {
                        2 -> {
                            finishCommand(
                                3,
                                tips = getString(R.string.toast_send_command_timeout)
                            )
                        }

                        3 -> {
                            finishCommand(
                                3,
                                tips = getString(R.string.command_not_support)
                            )
                        }

                        4 -> {
                            finishCommand(
                                3,
                                tips = getString(R.string.offline_hint)
                            )
                        }

                        // 10 is the only reply that ends the command as a success before the timer
                        // runs out.
                        10 -> {
                            finishCommand(
                                4,
                                result = it.paramValue,
                                tips = getString(R.string.device_reply_success)
                            )
                        }

                        11 -> {
                            finishCommand(
                                3,
                                tips = getString(R.string.command_failed_by_reply)
                            )
                        }
                    }
                }
            }
            commandSerNoLiveData.observe(viewLifecycleOwner) {
                it.onFailure {
                    hideProgress()
                    it.message?.let {
                        finishCommand(
                            3, tips = it
                        )
                    }
                }
                // An empty serial number counts as a failure, because there would be nothing to
                // poll.
                it.onSuccess { serNoBean ->
                    if (TextUtils.isEmpty(serNoBean.serNO))
                        finishCommand(
                            3,
                            tips = StringUtils.getString(R.string.fail)
                        )
                    else startCommandCountdown(serNoBean.controlType, serNoBean.serNO)
                }
            }
        }
    }

    /**
     * Ends the current command: it cancels the timer and resets the tick count, so onFinish will
     * not run again. Type 4 means success; any other value shows the unbind dialog.
     */
    fun finishCommand(
        commandType: Int,
        result: String? = null,
        tips: String,
        reply: Boolean = false
    ) {
        canSend = true
        commandTimer?.cancel()
        tickCount = 0
        // 4 表示指令执行成功，其余为失败
        if (commandType == 4) {
            // On success a new entry (id 0) is added through addWifi, while an existing one goes
            // to deleteWifiById.
            wifiBean?.let { wifi ->
                if (wifi.id == 0L) {
                    viewModel.addWifi(wifi)
                } else viewModel.deleteWifiById(wifi.id.toString())
            }
        } else {
            // On failure the user can confirm an unbind, which leads to unbindWifi.
            MessageDialog(requireActivity()).setMessageText(StringUtils.getString(R.string.pet_wifi_unbind_tip))
                .setTitleText(StringUtils.getString(R.string.pet_distributing_network))
                .setCancelButton(getString(com.stripe.android.payments.R.string.cancel), null)
                .setConfirmButton(getString(R.string.pet_wifi_unbind)) {
                    unbindWifi(it)
                }.show()
        }
    }

    /**
     * Only reloads the car's Wi-Fi data for the current car id.
     */
    private fun unbindWifi(action: Any?) {
        viewModel.fetchCarWifi(AppStore.accountCarId)
    }

    fun logCommandTick(millis: Int) {
        Log.d("onTick", "onCommandTick==$millis")
    }

    class WifiNameTextWatcher(private val binding: FragmentWifiSettingBinding) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * The save button follows the text: empty input disables it and picks the grey fill, and
         * any input enables it with the other fill, both with a 16 dp corner radius.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.btnSave.isEnabled = !TextUtils.isEmpty(s)
            binding.btnSave.background = DrawableFactory.createRoundedRect(
                ColorUtils.getColor(if (TextUtils.isEmpty(s)) R.color.color_66E7E7E7 else R.color.color_66D1E6E9),
                SizeUtils.dp2px(16f).toFloat()
            )
        }
    }

    /**
     * Passes traffic and map-type choices from MapSettingDialog to the fragment; street-view
     * toggles do nothing.
     */
    class WifiMapSettingCallback(private val fragment: WifiSettingFragment) :
        MapSettingDialog.MapSettingCallback {
        override fun onTrafficToggled(isOpen: Boolean) {
            fragment.setTrafficEnabled(isOpen)
        }

        override fun onStreetViewToggled(isOpen: Boolean) {
        }

        override fun onMapTypeSelected(type: Int) {
            fragment.setMapLayer(type)
        }
    }

}
