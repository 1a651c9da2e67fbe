/*
 * Shows a loading dialog with an optional message and, when dimBackground is false, keeps outside
 * taps from cancelling it and removes the dark backdrop. setMessage may be called before or after
 * the dialog is created: it always stores the text, and onCreate copies the stored text into the
 * view once the binding exists.
 */
package com.valrevan.gps.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.Window
import com.valrevan.gps.databinding.DialogLoadingBinding

/**
 * 自定义加载样式
 */
class LoadingDialog(context: Context, private val dimBackground: Boolean) : Dialog(context) {

    private var viewBinding: DialogLoadingBinding? = null
    private var message: String? = ""

    /**
     * Before onCreate the binding is null, so the text is only stored here and applied later by
     * onCreate; returning this allows chaining after the constructor.
     */
    fun setMessage(message: String?): LoadingDialog {
        this.message = message
        viewBinding?.tvContent?.text = message
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (!dimBackground) {
            //点击其他区域不能取消
            setCanceledOnTouchOutside(false)
        }
        viewBinding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(viewBinding!!.root)

        // A null or empty message leaves whatever text the layout itself defines.
        if (!TextUtils.isEmpty(message)) {
            viewBinding?.tvContent?.text = message
        }

    }

    override fun onStart() {
        super.onStart()

        //大小
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(0))
            val lp = window.attributes
            // The window spans the full width and is as tall as its content, over a transparent
            // background.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            if (!dimBackground) {
                //设置透明度为0，黑色背景消失
                window.setDimAmount(0f)
            }
        }
    }
}
