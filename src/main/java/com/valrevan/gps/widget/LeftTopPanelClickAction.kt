/*
 * Turns a numeric action code into a no-argument callable so that a panel click can be wrapped and
 * run later, for example after a device check. Code -10 opens the work-mode screen, -11 opens a
 * dialog that sends the immediate-location command, and any other code does nothing.
 */
package com.valrevan.gps.widget

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.module.command.CommandConfig
import com.valrevan.gps.module.command.WorkModeActivity
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.ExtUtils

class LeftTopPanelClickAction(
    private val action: Int,
    private val panel: LeftTopPanelView
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // 工作模式
            -10 -> ActivityUtils.startActivity(WorkModeActivity::class.java)
            // 立即定位
            -11 -> {
                // The dialog needs a FragmentActivity. If the panel's context does not resolve to
                // one, the click is dropped without any feedback.
                val activity = ExtUtils.getFragmentActivity(panel.context)
                if (activity != null) {
                    val fm = activity.supportFragmentManager
                    if (fm != null) {
                        val title = StringUtils.getString(R.string.locate_immediately)
                        val warning = StringUtils.getString(R.string.remotely_control_desc)
                        val icon = R.mipmap.icon_command_phone_reqpos
                        val map = CommandConfig.deviceCommands(
                            GlobalValue.machineType
                        )
                        // Entry 5 of the machine type's command map is the command sent. When the
                        // map or that entry is missing, the literal "LJDW#" is used instead.
                        IconCommandDialog.newInstance(title, warning, icon, map?.get(5) ?: "LJDW#")
                            .showNow(fm, "IconCommandDialog")
                    }
                }
            }
        }
    }
}
