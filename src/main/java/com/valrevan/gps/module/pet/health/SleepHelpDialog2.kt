/*
 * Shows a bottom-anchored help sheet whose text depends on an integer passed through arguments.
 * newInstance stores the integer under parameter_key0, onCreate reads it back into carType, and
 * onViewCreated picks sleep_help5 for 32 and sleep_help4 for any other value.
 */
package com.valrevan.gps.module.pet.health

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogSleepHelp2Binding

class SleepHelpDialog2 : BaseDialogFragment<DialogSleepHelp2Binding>() {

    /**
     * This starts at 0 and is replaced only when arguments exist. onCreate runs before
     * onViewCreated, so the text choice sees the stored value.
     */
    private var carType :Int?= 0
    override fun onViewReady() {
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.setWindowAnimations(R.style.DialogBottomAnim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传递的参数
        arguments?.let { bundle ->
            val parameterKey = bundle.getInt("parameter_key0")
            // 在这里使用获取到的参数进行相应的操作
            carType = parameterKey
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            dismissAllowingStateLoss()

        }
        if(carType == null || carType !=32){
            viewBinding.tvText1.text = getString(R.string.sleep_help4)
        }else{
            viewBinding.tvText1.text = getString(R.string.sleep_help5)
        }
    }

    companion object {
        /**
         * A null carType is stored as 0, which is treated like any value other than 32, so the
         * dialog shows sleep_help4.
         */
        @JvmStatic
        fun newInstance(
            carType:Int?
        ): SleepHelpDialog2 =
            SleepHelpDialog2().apply {
                // 创建一个Bundle对象
                val bundle = Bundle()
                // 向Bundle对象中添加要传递的参数
                bundle.putInt("parameter_key0", carType ?:0)
                // 调用fragment.setArguments(bundle)将参数设置到fragment中
                this.arguments = bundle
            }
    }
}
