package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.bean.Device
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.home.FuncViewModel
import com.valrevan.gps.util.CommonUtils
import com.valrevan.gps.util.findActivity

/**
 * The sheet of the vehicle home: the menu row, then the device's name, work mode, today's
 * mileage and address, then the home functions (FunctionView, whose edit opens the function editor: the functions
 * of the device this home selected). After each layout it reports the heights the sheet behaviour stops at:
 * the menu row (peek), the whole sheet (middle) and the parent.
 */
class BottomSheetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnFinishInflateListener {
        fun onMeasure(parentHeight: Int, peekHeight: Int, middleHeight: Int)
    }

    private val bottomView = BottomView(context)
    private val infoView = TextView(context)
    private val addressView = TextView(context)
    private val functions = FunctionView(context)
    private val functionModel = context.findActivity()?.let { ViewModelProvider(it)[FuncViewModel::class.java] }
    private var listener: OnFinishInflateListener? = null
    private var name: String? = null
    private var workMode: Int? = null
    private var mileage: Double? = null

    init {
        orientation = VERTICAL
        addView(bottomView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(infoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(addressView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(functions, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The functions as the screen's FuncViewModel holds them, shown again when the function editor saves an order.
        functionModel?.let { model ->
            functions.initView(model)
            XEventBus.observe(context.findActivity()!!, "function_event") { model.loadData(false, false) }
        }
    }

    fun setListener(listener: OnFinishInflateListener) {
        this.listener = listener
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val parentHeight = (parent as? View)?.height ?: return
        if (changed) listener?.onMeasure(parentHeight, bottomView.height, height)
    }

    /**
     * The record button of the menu row reports to listener with its view.
     */
    fun setBottomSheet(device: Device, listener: (View?, Int) -> Unit) {
        name = device.nickName ?: device.machineName
        bottomView.mClickListener = OnClickListener { v -> listener(v, v.id) }
        functionModel?.loadData(false, false) // the functions of the device the home now shows
        showInfo()
    }

    fun setAddress(device: Device) {
        val status = device.carStatusVo ?: run { addressView.text = ""; return }
        CommonUtils.setAddress(addressView, status, null)
    }

    fun setBottomWorkMode(mode: Int?) {
        workMode = mode
        showInfo()
    }

    fun setBottomMileages(todayMileages: Double) {
        mileage = todayMileages / 1000 // the platform gives metres
        showInfo()
    }

    fun setBottomMenu(menu: Int?) {
        menu?.let { bottomView.setBottomMenu(it) }
    }

    private fun showInfo() {
        infoView.text = listOfNotNull(
            name,
            workMode?.let { "工作模式：$it" },
            mileage?.let { "今日里程：${it}km" }
        ).joinToString("\n")
    }
}
