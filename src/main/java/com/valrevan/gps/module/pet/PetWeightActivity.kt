/*
 * Works like the height picker, but for weight, with pounds and jin as units and a whole-number
 * wheel of 0 to 499. init must run before initView, because setupWheels reads the units and
 * starting value that init stores.
 */
package com.valrevan.gps.module.pet

import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPetWeightBinding
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper

class PetWeightActivity : BaseActivity<ActivityPetWeightBinding>() {

    var value: String? = null
    var unitType: Int? = null

    private fun init() {
        value = intent.getStringExtra("value")
        unitType = intent.getIntExtra("unitType", 0)

        // Without a value extra, no starting position is given to the wheel.
        value?.let { viewBinding.wheelView.setCurrentItem(it) }
        viewBinding.wheelView.setUnits(
            arrayOf(
                getString(R.string.pounds),
                getString(R.string.jin)
            ),
            when (unitType) {
                1 -> R.string.pounds
                else -> R.string.jin
            }
        )

    }

    private fun initView() {
        viewBinding.btnSave.setOnClickListener {
            try {
                val doubleArray = viewBinding.wheelView.getCurrentItem()
                // e.g. 8 and 3 give 8.3. Both wheels at 0 are refused with a toast.
                val value = "${doubleArray.first}.${doubleArray.second}".toDouble()
                if (value == 0.0) {
                    AppHelper.showToastRes(R.string.length_cant_be_zero)
                    return@setOnClickListener
                }
                val unit = viewBinding.wheelView.getCurrentUnitType()

                okAndFinish("${GsonUtils.toJson(doubleArray)}|$unit")
            } catch (e: Exception) {
                LogUtils.d(e.message)
            }
            // Also reached after a logged exception. The zero-value return above skips it.
            AnalyticsEvents.instance.trackEvent("PetDevice_Weight_Save_Click")
        }

        viewBinding.wheelView.setupWheels(499)
    }

    private fun afterInit() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initView()
        afterInit()
    }
}
