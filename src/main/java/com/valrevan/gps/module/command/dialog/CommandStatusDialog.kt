/*
 * Shows the progress of a single device command in a dialog. create packs the title, message, icon
 * and command into the arguments bundle, onCreate reads them back, and initViews shows the
 * translated title and tips and sends the command straight away. The base class's tick and finish
 * callbacks then feed setStatusView, which switches the layout between the waiting, failure and
 * done states and stores that state in the main button's tag. The companion's click handlers read
 * the tag to decide whether to close the dialog or resend, and subclasses can override sendCommand
 * to change how the command goes out.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogCommandBaseBinding

open class CommandStatusDialog : CommandFragment<DialogCommandBaseBinding>() {

    /**
     * These four fields are set only from the arguments bundle in onCreate, so they stay null when
     * the dialog is built without create.
     */
    private var title: String? = null
    private var message: String? = null
    private var icon: Int? = null
    private var orderValue: String? = null

    /**
     * The companion is named Factory, and its factory property returns the companion itself.
     */
    companion object Factory {
        val factory get() = this


        /**
         * 发送指令对话框
         *
         * @param title    标题
         * @param message  需要发送的消息
         * @param icon     图标
         * @param orderValue  指令
         */
        @JvmStatic
        fun create(title: String, message: String, icon: Int, orderValue: String) =
            CommandStatusDialog().apply {
                // These keys must match the ones read in onCreate; arguments in a bundle survive
                // fragment recreation, unlike constructor parameters.
                arguments = Bundle().apply {
                    putString("parameter_key0", title)
                    putString("parameter_key1", message)
                    putInt("parameter_key2", icon)
                    putString("parameter_key3", orderValue)
                }
            }

        @JvmStatic
        private fun onWaitClick(dialog: CommandStatusDialog, view: View) {
            // The tag holds the last status passed to setStatusView; a missing or non-Int tag
            // counts as 2 and closes the dialog. Any other status, such as 3 after a failure,
            // resends orderValue, and if orderValue is null the click does nothing.
            when (view.tag as? Int ?: 2) {
                // 等待或完成状态时，点击按钮关闭窗口
                2,
                4 -> dialog.dismissAllowingStateLoss()

                else -> dialog.orderValue?.let {
                    dialog.sendCommand(it)
                }
            }
        }

        @JvmStatic
        private fun onCancelClick(dialog: CommandStatusDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }

        /**
         * Copies whatever reply text setStatusView last put in the success area, which is the
         * empty string in every state except 4.
         */
        @JvmStatic
        private fun onCopyClick(binding: DialogCommandBaseBinding, view: View) {
            val text = binding.tvSuccessTips.text
            ToastUtils.showShort(StringUtils.getString(R.string.copied))
            ClipboardUtils.copyText(text)
        }
    }

    /**
     * 发送指令
     *
     * @param value
     */
    open fun sendCommand(value: String) {
        // Delegates to the base class's queryParam; both initViews and a resend from the wait
        // button come through here.
        queryParam(value)
    }

    /**
     * status 3 shows the failure layout with a cancel button, 4 shows the reply with a copy
     * button, and any other value shows the waiting layout. time is used only in the waiting
     * layout; for example, time 5 puts second_tips formatted with 5 into second_to_resend, while 0
     * puts in an empty string.
     */
    fun setStatusView(status: Int, text: String, reply: String? = null, time: Int = 0) {
        viewBinding.apply {
            // The tag is written before the layout changes so that onWaitClick always sees the
            // state currently on screen.
            btnRequestWait.tag = status
            when (status) {
                3 -> {
                    tvDescribeContent.text = text
                    Glide.with(mActivity)
                        .load(R.drawable.icon_command_cancel)
                        .into(ivRequestIcon)

                    btnRequestCancel.isVisible = true
                    btnRequestWait.text = StringUtils.getString(R.string.wait_finish)

                    tvDescribeTips.text = ""
                    btnSuccessCopy.isVisible = false
                    tvSuccessTips.text = ""
                }

                4 -> {
                    tvDescribeContent.text = ""
                    // The success icon is loaded only when there is no reply text; when a reply
                    // exists the icon is cleared and the reply goes into tvSuccessTips.
                    if (TextUtils.isEmpty(reply)) {
                        Glide.with(mActivity)
                            .load(R.drawable.icon_command_request_success)
                            .into(ivRequestIcon)
                    } else {
                        ivRequestIcon.setImageDrawable(null)
                    }
                    btnRequestCancel.isVisible = false
                    btnRequestWait.text = StringUtils.getString(com.stripe.android.payments.R.string.done)

                    tvDescribeTips.text = ""
                    btnSuccessCopy.isVisible = true
                    tvSuccessTips.text = reply.orEmpty()
                }

                else -> {
                    tvDescribeContent.text = text
                    Glide.with(mActivity)
                        .load(R.drawable.icon_command_request_wait)
                        .into(ivRequestIcon)

                    btnRequestCancel.isVisible = false
                    btnRequestWait.text = StringUtils.getString(
                        R.string.second_to_resend,
                        if (time > 0) StringUtils.getString(R.string.second_tips, time) else ""
                    )

                    // Only the waiting layout shows the tips text again; the failure and done
                    // layouts clear it.
                    tvDescribeTips.text = translateTips(message)
                    btnSuccessCopy.isVisible = false
                    tvSuccessTips.text = ""
                }
            }
        }
    }

    /**
     * 翻译 title
     *
     */
    fun translateTitle(text : String?) : String?{
        // Matches whole titles exactly, and some resources accept two spellings; a null or
        // unmatched title comes back unchanged, so untranslated text is shown as given.
        return when(text){
            "恢复出厂设置" -> StringUtils.getString(R.string.command_factory)
            "查询SOS号码" -> StringUtils.getString(R.string.command_sos)
            "查询GPRS","查询GPRS状态" -> StringUtils.getString(R.string.command_gprs)
            "寻车/寻设备" ,"寻找设备"-> StringUtils.getString(R.string.command_search)
            "查询版本号" -> StringUtils.getString(R.string.command_version)
            "查询经纬度" -> StringUtils.getString(R.string.command_location)
            "查询参数配置","查询参数" -> StringUtils.getString(R.string.command_profile)
            "查询定位模式" -> StringUtils.getString(R.string.command_pattern)
            "远程查找" -> StringUtils.getString(R.string.command_explore)
            "重启此设备","重启设备" -> StringUtils.getString(R.string.command_reboot)
            "查询状态" -> StringUtils.getString(R.string.command_state)
            "立即定位" -> StringUtils.getString(R.string.location)
            else -> text
        }
    }

    /**
     * 翻译提示
     *
     */
    fun translateTips(text : String?) : String?{
        // Matching is on the exact full string, punctuation included, so any variation falls
        // through to else and the original message is shown. Two spellings map to text_factory and
        // two to text_params.
        return when(text){
            "1：恢复IP/APN/域名等出厂设置指令。" -> StringUtils.getString(R.string.text_factory)
            "1：远程控制设备关机并重新启动。" -> StringUtils.getString(R.string.text_reboot)
            "1：恢复/APN/域名之类恢复指令" -> StringUtils.getString(R.string.text_factory)
            "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。" -> StringUtils.getString(R.string.text_params)
            "1：远程控制设备响铃并伴随灯光闪烁，持续20秒。" -> StringUtils.getString(R.string.text_seek)
            "1：查询当前设置的SOS号码。" -> StringUtils.getString(R.string.text_sos)
            "1：查询当前设备GPRS状态与信号强度。" -> StringUtils.getString(R.string.text_gprs)
            "1：查询当前设备的程序版本。" ->  StringUtils.getString(R.string.text_version)
            "1：查询当前设备位置的经度以及纬度。" ->  StringUtils.getString(R.string.text_location)
            "1：查询当前设备定位方式。" ->  StringUtils.getString(R.string.text_pattern)
            "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端口号等。" ->  StringUtils.getString(R.string.text_params)
            "1：远程控制设备并立即上传最新定位数据。" ->  StringUtils.getString(R.string.text_request)
            "1：查询当前设备状态，包括GPRS接通情况、外电源是否接通以及电压值、GSM信号强度、GPS状态等。" ->  StringUtils.getString(R.string.text_state)
            else -> text
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("parameter_key0")
            message = it.getString("parameter_key1")
            // getInt returns 0 when the key is absent.
            icon = it.getInt("parameter_key2")
            orderValue = it.getString("parameter_key3")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val binding = viewBinding
        val dialog = this
        binding.apply {
            // Title and tips are filled in before the command is sent, so they show even before
            // the first tick arrives.
            tvRequestTitle.text = translateTitle(title)

            tvDescribeTips.text = translateTips(message)

            btnRequestWait.setOnClickListener { onWaitClick(dialog, it) }

            btnRequestCancel.setOnClickListener { onCancelClick(dialog, it) }

            btnSuccessCopy.setOnClickListener { onCopyClick(binding, it) }

            // Sending starts as soon as the view exists; without an orderValue the dialog shows
            // only the title and tips and never sends.
            if (orderValue != null) {
                sendCommand(orderValue!!)
            }
        }
    }

    override fun onCommandFinish(type: Int, reply: String?, tips: String, success: Boolean) {
        super.onCommandFinish(type, reply, tips, success)
        // The finish type is passed on directly as the layout status, so types other than 3 and 4
        // fall into the waiting layout, with tips as its description.
        setStatusView(type, tips, reply)
    }

    override fun onCommandTick(second: Int) {
        super.onCommandTick(second)
        val message = StringUtils.getString(R.string.command_issued)
        // Each tick shows the waiting layout with the remaining seconds and sets the tag back to
        // 2, so pressing the wait button during the countdown closes the dialog.
        setStatusView(2, message, time = second)
    }
}
