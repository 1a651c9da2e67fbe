/*
 * Shows a pet device's model name and IMEI, and copies the IMEI to the clipboard when it is
 * tapped. start puts the model type and the IMEI into a bundle under parameter_key0 and
 * parameter_key1, and initView reads them back from the intent, so the keys in both places must
 * match.
 */
package com.valrevan.gps.module.pet

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPetDeviceBaseInfoBinding
import com.valrevan.gps.util.CommonUtils

class PetDeviceBaseInfoActivity : BaseActivity<ActivityPetDeviceBaseInfoBinding>() {

    companion object Launcher {
        fun start(imei: String, modelType: Int) {
            val bundle = Bundle().apply {
                putInt("parameter_key0", modelType)
                putString("parameter_key1", imei)
            }
            ActivityUtils.startActivity(bundle, PetDeviceBaseInfoActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindListeners()
    }

    fun initView() {
        viewBinding.apply {
            // A missing extra gives 0, which getModelName turns into P1.
            val modelType = intent.getIntExtra("parameter_key0", 0)
            tvModelName.text = getModelName(modelType)
            tvImei.text = intent.getStringExtra("parameter_key1")
        }
    }

    fun bindListeners() {
        viewBinding.tvImei.setOnClickListener {
            // 复制 IMEI
            viewBinding.apply {
                // When the IMEI text is empty, for example because the extra was absent, nothing
                // is copied and no toast is shown.
                if (!TextUtils.isEmpty(tvImei.text)) {
                    ClipboardUtils.copyText(tvImei.text)
                    CommonUtils.showToast(StringUtils.getString(R.string.all_copied))
                }
            }
        }
    }

    fun getModelName(modelType: Int): String {
        // Only model type 340 gives P3; any other value, including the default 0, gives P1.
        return if (modelType == 340) {
            "P3"
        } else {
            "P1"
        }
    }

}
