package com.valrevan.gps.module.command

import android.view.View

/**
 * 点击指令
 */
interface OnCommandCallBack {
    /**
     * @param view 内嵌指令布局
     *
     *  @param mode 指令类型
     */
    fun onSwitchClick(view: View, mode: Int? = 0)

    fun onBtnActionClick(view: View)

    fun onBtnActionClick(view: View, smart: Boolean)

    fun onCopyClick(view: View, command: String)

    /**
     * Overrides inherit these defaults, so omitted hour and min arrive as 0, not null, and auto as
     * false (the manual views pass only the seconds).
     */
    fun onBtnActionClick(view: View, second: Int, hour: Int? = 0, min: Int? = 0, auto: Boolean = false)

    fun onRetryClick(view: View)

    /**
     * 返回
     */
    fun onCancelClick(view: View)
}
