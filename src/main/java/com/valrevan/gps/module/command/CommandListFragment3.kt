/*
 * Supplies the device commands shown in the recycler and turns a tap on one into a dialog chosen
 * by its funcType. getCommands builds the entries, and onCommandClick matches each funcType to a
 * dialog carrying a fixed order string. The location-type setting is kept in step with the device.
 * onPageResumed asks the view model for the last command stored under kvLocType. onCommandResult
 * accepts only results whose searchValue equals that key and writes the type back under funcType
 * 25. Picking a type in its dialog runs that query again.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.LedCommandDialog3

/**
 * 命令选择
 */
class CommandListFragment3 : CommandListFragment2<FragmentAlarmListBinding>() {

    /**
     * Query key for the location-type command. fastjson serialises the one-element list to the
     * text ["nmdw"], and onCommandResult compares searchValue against exactly this string, so both
     * sides must build it the same way.
     */
    private val kvLocType = JSON.toJSONString(listOf("nmdw"))

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    /**
     * Builds a new list on each call, and the order here is the order shown. A tap opens a dialog
     * only if the entry's funcType has a branch in onCommandClick.
     */
    override fun getCommands(): MutableList<Command> {
        return mutableListOf<Command>().apply {
            this += Command(
                title = StringUtils.getString(R.string.locate_immediately),
                value = "",
                funcType = 5,
            )

            // Its value is the same label that localizeLocType returns for any type other than
            // "0".
            this += Command(
                title = StringUtils.getString(R.string.locate_type),
                value = StringUtils.getString(R.string.localized_ui_098),
                funcType = 25,
            )

            this += Command(
                title = StringUtils.getString(R.string.restart),
                value = "",
                funcType = 3,
            )

            this += Command(
                title = StringUtils.getString(R.string.localized_ui_096),
                value = "",
                funcType = 26,
            )
            this += Command(
                title = StringUtils.getString(R.string.localized_ui_095),
                value = "",
                funcType = 7,
            )
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            // Results for other keys are ignored, and a null paramKv skips the update. The raw
            // type and its label are passed to updateHistory with funcType 25, so they belong to
            // the location-type entry.
            if (commandResult.searchValue == kvLocType) {
                updateHistory(it["type"], localizeLocType(it["type"]), 25)
            }
        }
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {

            3 -> {
                // showNow commits the dialog transaction at once, and every CommandStatusDialog
                // branch uses the same tag.
                requireActivity().supportFragmentManager.let {
                    CommandStatusDialog.factory.create(
                        title = StringUtils.getString(R.string.restart_this_device),
                        message = StringUtils.getString(R.string.localized_ui_073),
                        icon = R.drawable.icon_off,
                        orderValue = "RESET"
                    ).showNow(it, "IconCommandDialog")
                }
            }

            4 -> {
                requireActivity().supportFragmentManager.let {
                    CommandStatusDialog.factory.create(
                        title = StringUtils.getString(R.string.localized_ui_082),
                        message = StringUtils.getString(R.string.localized_ui_083),
                        icon = R.drawable.icon_factory,
                        orderValue = "FACTORY"
                    ).showNow(it, "IconCommandDialog")
                }
            }

            5 -> {
                requireActivity().supportFragmentManager.let {
                    CommandStatusDialog.factory.create(
                        title = StringUtils.getString(R.string.locate_immediately),
                        message = StringUtils.getString(R.string.remotely_control_desc),
                        icon = R.drawable.icon_delete,
                        orderValue = "C"
                    ).showNow(it, "IconCommandDialog")
                }
            }

            7 -> {
                requireActivity().supportFragmentManager.let {
                    CommandStatusDialog.factory.create(
                        title = StringUtils.getString(R.string.query_parameter),
                        message = StringUtils.getString(R.string.query_parameter_desc),
                        icon = R.drawable.icon_sr,
                        orderValue = "SR"
                    ).showNow(it, "IconCommandDialog")
                }
            }

            25 -> {
                requireActivity().supportFragmentManager.let {
                    // The entry's value is passed as type, or "1" when it is null. The on and off
                    // orders differ only in the trailing 1 or 0. The listener ignores the chosen
                    // value and queries the device state again.
                    LedCommandDialog3.FACTORY.newInstance(
                        type = item.value ?: "1",
                        orderOn = String.format("nmdw,%s", "1"),
                        orderOff = String.format("nmdw,%s", "0"),
                        listener = {
                            onLocTypeSelected(it)
                        }
                    ).showNow(it, "LocTypeCommandDialog")
                }
            }

            26 -> {
                requireActivity().supportFragmentManager.let {
                    CommandStatusDialog.factory.create(
                        title = StringUtils.getString(R.string.localized_ui_096),
                        message = StringUtils.getString(R.string.localized_ui_097),
                        icon = R.drawable.icon_qq,
                        orderValue = "SENALM?"
                    ).showNow(it, "IconCommandDialog")
                }
            }
        }
    }

    /**
     * Maps "0" to one label and every other input to the default label. For example, "1", "" and
     * null all give localized_ui_098.
     */
    private fun localizeLocType(locType: String?): String {
        return if (locType?.isNotEmpty() == true) {
            if (locType == "0") {
                StringUtils.getString(R.string.localized_ui_099)
            } else {
                StringUtils.getString(R.string.localized_ui_098)
            }
        } else {
            StringUtils.getString(R.string.localized_ui_098)
        }
    }

    private fun onLocTypeSelected(locType: Int) {
        onPageResumed()
    }

    override fun onPageResumed() {
        viewModel.queryLastCommand(kvLocType)
    }
}
