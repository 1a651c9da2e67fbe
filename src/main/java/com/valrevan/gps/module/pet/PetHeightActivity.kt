/*
 * Lets the user pick one pet measurement on a two-part number wheel with a unit, and returns it to
 * the caller. The pageType extra (1, 2 or 3) chooses the title, hint texts, image and analytics
 * event. init hands the starting value and units to the wheel before setupWheels builds it. On
 * save the wheel value is checked for zero and passed to okAndFinish.
 */
package com.valrevan.gps.module.pet

import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPetHeightBinding
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper

class PetHeightActivity : BaseActivity<ActivityPetHeightBinding>() {

    var pageType = 1 // 1.身高   2.四肢  3.胸围

    private fun init() {
        // 获取上一页类型
        pageType = intent.getIntExtra("pageType", 1)
        val value = intent.getStringExtra("value")
        val unitType = intent.getIntExtra("unitType", 0)

        // This only stores the text; setupWheels(116) parses it, so this call and setUnits must
        // come before it.
        viewBinding.wheelView.setCurrentItem(value)
        // inch is at index 0 and cm at index 1; a unitType of 1 preselects inch, and any other
        // value preselects cm.
        viewBinding.wheelView.setUnits(
            arrayOf(
                getString(R.string.inch),
                getString(R.string.cm)
            ),
            when (unitType) {
                1 -> R.string.inch
                else -> R.string.cm
            }
        )
        // The whole-number wheel runs from 0 to 116 and the decimal wheel from 0 to 9.
        viewBinding.wheelView.setupWheels(116)

    }

    private fun initView() {
        viewBinding.apply {
            // 标题栏
            when (pageType) {
                1 -> {
                    viewNavigation.setTitle(getString(R.string.pet_altitude))
                    tvInfo.text = getString(R.string.height_info)
                    ivInfo.setImageResource(R.drawable.ic_height_info)
                    tvText1.text = getString(R.string.enter_height)
                    tvInfo1.text = getString(R.string.cm_decimal_altitude)
                }
                2 -> {
                    viewNavigation.setTitle(getString(R.string.pet_limbs))
                    tvInfo.text = getString(R.string.limbs_info)
                    ivInfo.setImageResource(R.drawable.ic_limbs_info)
                    tvText1.text = getString(R.string.enter_limbs)
                    tvInfo1.text = getString(R.string.cm_decimal_limbs)
                }
                3 -> {
                    viewNavigation.setTitle(getString(R.string.pet_thorax))
                    tvInfo.text = getString(R.string.chest_info)
                    ivInfo.setImageResource(R.drawable.ic_chest_info)
                    tvText1.text = getString(R.string.enter_chest)
                    tvInfo1.text = getString(R.string.cm_decimal_thorax)
                }
            }

            viewBinding.btnSave.setOnClickListener {
                val doubleArray = wheelView.getCurrentItem()
                // Joins the two wheels into one number, e.g. 12 and 5 give 12.5. 0 and 0 give 0.0,
                // which is rejected below.
                val value = "${doubleArray.first}.${doubleArray.second}".toDouble()
                if (value == 0.0) {
                    AppHelper.showToast(StringUtils.getString(R.string.length_cant_be_zero))
                    return@setOnClickListener
                }
                val unit = wheelView.getCurrentUnitType()

                // Result text is GsonUtils.toJson of the wheel value, a '|', then the unit type (1 for inch, 0
                // for cm).
                okAndFinish("${GsonUtils.toJson(doubleArray)}|$unit")
                // Runs after okAndFinish returns, and only for a non-zero value.
                when (pageType) {
                    1 -> {
                        AnalyticsEvents.instance.trackEvent("PetDevice_Height_Save_Click")
                    }

                    2 -> {
                        AnalyticsEvents.instance.trackEvent("PetDevice_Limbs_Save_Click")
                    }

                    3 -> {
                        AnalyticsEvents.instance.trackEvent("PetDevice_Chest_Save_Click")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initView()
    }
}
