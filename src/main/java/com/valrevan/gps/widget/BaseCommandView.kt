/*
 * Shows a confirmation panel for a device command. initCommand fills a table of display parameters
 * keyed by an integer command type, and showView looks a type up and writes its icon, title,
 * descriptions and switch visibility into the bound layout. Clicks on cancel, switch and action go
 * to the OnCommandCallBack set with setOnCallBack. While a command runs, showLoading swaps the
 * action button for an animated loading view and hideLoading restores it.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewBaseCommandBinding
import com.valrevan.gps.module.command.OnCommandCallBack

class BaseCommandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), View.OnClickListener {

    /**
     * Stays null until setOnCallBack, so earlier clicks do nothing.
     */
    private var listener: OnCommandCallBack? = null

    /**
     * The binding is inflated with attachToParent true, so the layout's views become children of
     * this ConstraintLayout itself.
     */
    val viewBinding =
        ViewBaseCommandBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    // Display parameters keyed by command type
    private val commandInfo = HashMap<Int, Parameter>()

    /**
     * The table is filled during construction, so any showView call made from outside already
     * finds it complete.
     */
    init {
        initCommand()

        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnSwitch.setOnClickListener(this)
        viewBinding.btnAction.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when(v?.id) {
            viewBinding.btnCancel.id -> {
                checkListenerThen {
                    listener?.onCancelClick(this)
                }
            }
            viewBinding.btnSwitch.id -> {
                checkListenerThen {
                    listener?.onSwitchClick(this)
                }
            }
            viewBinding.btnAction.id -> {
                checkListenerThen {
                    listener?.onBtnActionClick(this)
                }
            }
        }
    }

    /**
     * Looks the type up in commandInfo. For example, showView(16) shows the entry stored under 16
     * with its switch button visible, while a type with no entry, such as 1, gives null and leaves
     * the panel unchanged.
     */
    fun showView(commandType: Int, status: Int? = 0) {
        showView(commandInfo.get(commandType))
    }

    /**
     * Hides the loading view and shows the action button again, so showing a new type also resets
     * a panel left in the loading state.
     */
    private fun showView(parameter: Parameter? = null) {
        parameter?.run {
            viewBinding.run {
                ivIcon.setImageResource(imageRes)
                tvTitle.text = title
                btnSwitch.visibility = if (showSwitch) View.VISIBLE else View.GONE
                tvDescribeOne.text = describe1
                tvDescribeTwo.text = describe2
                viewLoading.visibility = View.GONE
                btnAction.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Checks only this view's own visibility, not whether any parent is shown.
     */
    fun isShowing(): Boolean {
        return this.visibility == View.VISIBLE
    }

    /**
     * GONE removes the panel from layout, and no method in this class sets it back to VISIBLE.
     */
    fun hide() {
        visibility = View.GONE
    }

    fun setOnCallBack(listener: OnCommandCallBack) {
        this.listener = listener
    }

    private fun checkListenerThen(stuffToDo: () -> Unit) {
        if (listener != null) {
            stuffToDo()
        }
    }

    /**
     * A put with a key that already exists replaces the earlier entry. Only 16 and 15 set
     * showSwitch to true, with status 1 and 0. The other entries keep the defaults of false and 0.
     */
    private fun initCommand() {
        commandInfo.apply {
            put(
                3,
                Parameter(
                    imageRes = R.drawable.icon_reboot_on,
                    title = "重启此设备",
                    describe1 = "1：远程控制设备关机并重新启动。",
                    describe2 = ""
                )
            )

            put(
                4,
                Parameter(
                    imageRes = R.drawable.icon_recovery_on,
                    title = "恢复出厂",
                    describe1 = "1：恢复除域名/APN/锁定域名之外所有指令参数",
                    describe2 = ""
                )
            )

            put(
                5,
                Parameter(
                    imageRes = R.drawable.icon_location_on,
                    title = "立即定位",
                    describe1 = "1：远程控制设备并立即上传最新定位数据。",
                    describe2 = ""
                )
            )

            put(
                6,
                Parameter(
                    imageRes = R.drawable.icon_latitude_on,
                    title = "查询经纬度",
                    describe1 = "1：查询当前设备位置的具体经度以及纬度数据。",
                    describe2 = ""
                )
            )

            put(
                7,
                Parameter(
                    imageRes = R.drawable.icon_params_on,
                    title = "查询参数配置",
                    describe1 = "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。",
                    describe2 = ""
                )
            )
            put(
                8,
                Parameter(
                    imageRes = R.drawable.icon_status_on,
                    title = "查询状态",
                    describe1 = "1：查询当前设备状态，包括GPRS接通情况、外电源是否接通以及电压值、GSM信号强度、GPS状态等。",
                    describe2 = ""
                )
            )

            put(
                9,
                Parameter(
                    imageRes = R.drawable.icon_gprs_on,
                    title = "查询GPRS参数",
                    describe1 = "1：查询当前设备GPRS状态、使用卫星颗数、卫星信号级别等",
                    describe2 = ""
                )
            )

            put(
                10,
                Parameter(
                    imageRes = R.drawable.icon_version_on,
                    title = "查询版本号",
                    describe1 = "1：查询当前设备的程序版本。",
                    describe2 = ""
                )
            )

            put(
                16,
                Parameter(
                    imageRes = R.drawable.icon_gasoline_off,
                    title = "断开油电",
                    describe1 = "1.断开油电后，车辆将无法启动。",
                    describe2 = "",
                    status = 1,
                    showSwitch = true
                )
            )

            put(
                15,
                Parameter(
                    imageRes = R.drawable.icon_gasoline_on,
                    title = "恢复油电",
                    describe1 = "1.恢复油电后，车辆可正常启动。",
                    describe2 = "",
                    status = 0,
                    showSwitch = true
                )
            )

            put(
                21,
                Parameter(
                    imageRes = R.drawable.icon_iccid,
                    title = "查询ICCID",
                    describe1 = "1：查询当前设备中物联网卡的ICCID信息",
                    describe2 = ""
                )
            )

        }
    }

    /**
     * The action button becomes INVISIBLE rather than GONE, so the layout keeps its space. Glide
     * loads the loading drawable into ivLoading on each call.
     */
    fun showLoading() {
        viewBinding.viewLoading.visibility = View.VISIBLE
        viewBinding.btnAction.visibility = View.INVISIBLE
        Glide.with(context)
            .load(R.drawable.icon_command_loading)
            .into(viewBinding.ivLoading)
    }

    fun hideLoading() {
        viewBinding.viewLoading.visibility = View.GONE
        viewBinding.btnAction.visibility = View.VISIBLE
    }

    /**
     * Display data for one command type. status is stored with each entry, but showView reads only
     * the image, the two texts, the title and showSwitch.
     */
    data class Parameter constructor(
        var imageRes: Int,
        var title: String,
        var describe1: String,
        var describe2: String,
        var showSwitch: Boolean = false,
        var status: Int? = 0
    )
}
