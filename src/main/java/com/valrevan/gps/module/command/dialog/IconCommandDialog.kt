/*
 * Shows a preview card with a title, message, icon size and switch, and sends one fixed order
 * string when the user confirms. newInstance puts the values into arguments, onCreate reads them,
 * and initView applies them. The send button and prompt code 3 both go through sendOrder, which
 * subclasses may override. The switch callback calls onPreviewReady. onCommandTick hides the
 * preview and shows the request prompt, and onCommandFinish shows failure for code 3 or success
 * for code 4.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCommandPreviewBinding
import com.valrevan.gps.widget.CommandPreView

open class IconCommandDialog : BaseCommandDialog<DialogCommandPreviewBinding>() {

    var title: String? = null
    var message: String? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so size is non-null once arguments exist.
     */
    var size: Int? = null
    var orderValue: String? = null
    /**
     * Not read from arguments; stays null unless set on the instance before the view is created.
     */
    var checked: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            title = getString("parameter_key0")
            message = getString("parameter_key1")
            this@IconCommandDialog.size = getInt("parameter_key2")
            orderValue = getString("parameter_key3")
        }
    }

    fun initView() {
        viewBinding.apply {
            // The send button and the switch callback act only through orderValue and
            // onPreviewReady; a null orderValue means send does nothing.
            viewPreview
                .setPreviewTitle(title)
                .setPreviewMessage(message)
                .setPreviewIcon(size)
                .setSwitch(checked) { view, code ->
                    onPreviewReady(viewPreview)
                }
                .setCancelListener { view, code ->
                    dismissAllowingStateLoss()
                }
                .setSendListener { view, code ->
                    orderValue?.apply { sendOrder(this) }
                }
                .show()
            viewPrompt.setListener { code ->
                when (code) {
                    3 -> orderValue?.apply { sendOrder(this) }
                    else -> dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Default passes only the order string to setCommand; subclasses can override this to add
     * more.
     */
    open fun sendOrder(value: String) {
        setCommand(value)
    }

    open fun onPreviewReady(view: CommandPreView) {}

    override fun onCommandFinish(code: Int, result: String?, tips: String, extraValid: Boolean) {
        super.onCommandFinish(code, result, tips, extraValid)
        viewBinding.apply {
            when (code) {
                3 -> viewPrompt.showFailure(result, tips)
                4 -> viewPrompt.showSuccess(result, tips)
            }
        }
    }

    override fun onCommandTick(code: Int) {
        super.onCommandTick(code)
        viewBinding.apply {
            viewPreview.visibility = View.GONE
            viewPrompt.showRequest(code, title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object Factory {
        val factory get() = this

        @JvmStatic
        fun newInstance(title: String, message: String, size: Int, orderValue: String) =
            IconCommandDialog().apply {
                arguments = Bundle().apply {
                    putString("parameter_key0", title)
                    putString("parameter_key1", message)
                    putInt("parameter_key2", size)
                    putString("parameter_key3", orderValue)
                }
            }
    }

}
