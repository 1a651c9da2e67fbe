/*
 * Shows two alarm switches for one car and keeps them in step with the shared AppViewModel.
 * onCreate runs initView first: it settles carId from the intent, requests the car location and
 * wires each switch to send its state through updateAlarmSetting. initObserve then handles
 * mapResult, which hides the progress shown by a click and either toasts a failure or re-requests
 * the location for carId. alarmSettingList entries of type 21 set the first switch and type 9 the
 * second.
 */
package com.valrevan.gps.module.pet

import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.databinding.ActivityPetAlarmSettingBinding
import com.valrevan.gps.persistence.AppStore

class PetAlarmSettingActivity : BaseActivity<ActivityPetAlarmSettingBinding>() {

    companion object {
        /**
         * Kept in the companion, so every instance of this activity shares it: it is read from
         * AppStore once, and any carId extra overwrites it for later screens opened without one.
         */
        var carId: String = AppStore.getAccountCarId()
    }

    private val viewModel by viewModels<AppViewModel>()

    private fun initObserve() {
        viewModel.mapResult.observe(this) {
            hideProgress()
            if (it.isFailure) {
                // The progress is hidden either way, but a failure with no message shows no toast.
                it.exceptionOrNull()?.message?.let { err ->
                    ToastUtils.showShort(err)
                }
            } else {
                viewModel.requestCarLocation(carId)
            }
        }

        viewModel.alarmSettingList.observe(this) {
            it.getOrNull()?.let { list ->
                var lowBatteryAlarm: AlarmSetting? = null
                var offlineAlarm: AlarmSetting? = null
                // A later entry of the same type replaces an earlier one until both are found,
                // e.g. types [21, 21, 9] leave the second 21 in lowBatteryAlarm.
                for (alarmSetting in list) {
                    when (alarmSetting.type) {
                        21 -> lowBatteryAlarm = alarmSetting
                        9 -> offlineAlarm = alarmSetting
                    }

                    if (lowBatteryAlarm != null && offlineAlarm != null) {
                        break
                    }
                }

                // A type missing from the list leaves its switch as it was.
                if (lowBatteryAlarm != null) {
                    viewBinding.scItem1.isOpened = lowBatteryAlarm.isOpen
                }

                if (offlineAlarm != null) {
                    viewBinding.scItem2.isOpened = offlineAlarm.isOpen
                }
            }
        }
    }

    private var pendingType = -1

    private fun initView() {
        intent?.let {
            val id = it.getStringExtra("carId")
            if (id != null) {
                carId = id
            }
        }
        viewModel.requestCarLocation(carId)

        viewBinding.scItem1.setOnClickListener {
            showProgress()
            pendingType = 21
            viewModel.updateAlarmSetting(pendingType, viewBinding.scItem1.isOpened, carId = carId)
        }

        viewBinding.scItem2.setOnClickListener {
            showProgress()
            pendingType = 9
            viewModel.updateAlarmSetting(pendingType, viewBinding.scItem2.isOpened, carId = carId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()

    }
}
