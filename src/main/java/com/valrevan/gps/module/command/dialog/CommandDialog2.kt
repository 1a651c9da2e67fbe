/*
 * Shows a command confirmation dialog. Its icon, title, message and order value come from the
 * arguments that newInstance writes, and onCreate reads them back. Once the view exists, the
 * message is shown as highlighted HTML, and the command view reports button presses to
 * onButtonClicked. Button 2 sends the order value through submitValue. The CommandFragment
 * callbacks then move the same view through request ticks to a success or failure state.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogCommandBinding
import com.valrevan.gps.util.TextHighlighter

/**
 * 命令弹窗
 */
open class CommandDialog2 : CommandFragment<DialogCommandBinding>() {

    private var title: String? = null
    private var message: String? = null
    private var icon: Int? = null

    private var orderValue: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("parameter_key0")
            message = it.getString("parameter_key1")
            // getInt returns 0 for a missing key, so icon is null only when there are no arguments
            // at all. Only in that case does bindViews fall back to R.drawable.weilan.
            icon = it.getInt("parameter_key2")
            orderValue = it.getString("parameter_key3")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        viewBinding.viewCommand.showPreview(false, icon ?: R.drawable.weilan, title ?: "", message ?: "")
        // Newlines become <br> because Html.fromHtml collapses raw line breaks. The highlighted
        // markup then replaces the plain text that showPreview set.
        viewBinding.viewCommand.getPreview().text = Html.fromHtml(
                TextHighlighter.highlightAll(
                    (message ?: "").replace("\n", "<br>"), StringUtils.getString(2131887664)
                )
            )
        viewBinding.viewCommand.setListener(::onButtonClicked)
    }

    private fun onButtonClicked(i: Int) {
        // Index 2 sends the order value, and every other index closes the dialog. If the order
        // value is null, nothing is sent and the dialog stays open.
        if (i == 2) {
            orderValue?.let {
                submitValue(it)
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        // Type 3 shows the failure state and type 4 the success state. Any other type gets only
        // the base class handling.
        when (commandType) {
            3 -> {
                viewBinding.viewCommand.showFail(result, tips)
            }
            4 -> {
                viewBinding.viewCommand.showSuccess(result, tips)
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.viewCommand.showRequest(millis)
    }

    open fun submitValue(value: String) {
        queryParam(value)
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(title: String, message: String, icon: Int, orderValue: String): CommandDialog2 {
            return CommandDialog2().apply {
                val bundle = Bundle()
                bundle.putString("parameter_key0", title)
                bundle.putString("parameter_key1", message)
                bundle.putInt("parameter_key2", icon)
                bundle.putString("parameter_key3", orderValue)
                arguments = bundle
            }
        }
    }


}
