/*
 * Shows a device's commands as a grouped, card-style list and passes taps and server results on to
 * subclasses. Subclasses supply the raw commands and the RecyclerView. onViewCreated builds the
 * adapter, attaches the click handler and starts observing the view model, in that order.
 * buildCommandList reorders the raw list so the restart, power and find entries come first. The
 * adapter's convert then works out each row's group, corners, header and footer from its
 * neighbours in that ordered list. updateHistory and updateSwitchState patch rows in place, and
 * parseCommandParams splits comma-separated responses into key/value pairs.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.iielse.switchbutton.SwitchView
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.listener.OnIndexSelectedListener
import com.valrevan.gps.module.alarm.CommandWaitDialog
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DrawableFactory

/**
 * T is the view binding type passed to BaseFragment. Subclasses must provide getCommands and
 * getRecyclerView.
 */
abstract class CommandListFragment2<T : ViewBinding> : BaseFragment<T>() {

    /**
     * Stays null when getRecyclerView returns null. In that case bindItemClick, updateHistory and
     * updateSwitchState do nothing.
     */
    private var commandAdapter: CommandAdapter? = null
    /**
     * Holds the last remoteOfflineState from a device detail. It is 0 until a detail arrives, and
     * also when the detail has no car status.
     */
    var offlineState: Int = 0
    /**
     * viewModels() scopes the AppViewModel to this fragment instance.
     */
    val viewModel: AppViewModel by viewModels()

    /**
     * Read only in setupRecyclerView, when the adapter is filled.
     */
    abstract fun getCommands(): List<Command>
    abstract fun getRecyclerView(): RecyclerView?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before bindItemClick runs. The listener is attached through the
        // nullable adapter and would otherwise be skipped without any error.
        setupRecyclerView()
        bindItemClick()
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        onPageResumed()
    }

    open fun setupRecyclerView() {
        // Without a RecyclerView no adapter is created, and the whole list machinery stays
        // inactive.
        val recycler = getRecyclerView() ?: return
        commandAdapter = CommandAdapter()
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = commandAdapter
        // Raw commands go through buildCommandList so that each group's entries sit next to each
        // other. convert relies on this for its first/last checks.
        commandAdapter?.setList(buildCommandList(getCommands()))
    }

    open fun bindItemClick() {
        commandAdapter?.setOnItemClickListener { adapter, _, position ->
            val command = adapter.getItem(position) as Command
            when (command.funcType) {
                // Types 13 and 14 exist only as the power on/off rows that buildCommandList splits
                // out of type 40. That is why they are handled here and never reach
                // onCommandClick.
                13,
                14 -> {
                    // The second argument is 1 for power on (13) and 0 for power off (14).
                    val map = DeviceCommandBuilder.getSwitchCommands(
                        AppStore.pageSize,
                        if (command.funcType == 13) 1 else 0
                    )
                    // If no map comes back, or the map has no entry under key 40, the tap does
                    // nothing.
                    if (map != null) {
                        val switchCommand = map[40]
                        if (switchCommand != null) {
                            // The dialog title is the row's localized power on/off label, set in
                            // buildCommandList.
                            val dialog = CommandStatusDialog.create(
                                command.title,
                                "",
                                R.drawable.icon_loading,
                                switchCommand
                            )
                            // showNow commits the dialog transaction at once instead of scheduling
                            // it.
                            dialog.showNow(childFragmentManager, "IconCommandDialog")
                        }
                    }
                }

                else -> onCommandClick(command)
            }
        }
    }

    open fun observeViewModel() {
        viewModel.commandResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.getOrNull()?.let { onCommandResult(it) }
        }
        // A failed detail result leaves offlineState unchanged.
        viewModel.deviceDetailResult.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let { device ->
                offlineState = device.carStatusVo?.remoteOfflineState ?: 0
            }
        }
    }

    /**
     * Shows a wait dialog for one command. paramKv and listener are passed through as given and
     * default to null.
     */
    fun sendCommand(paramName: String, paramKv: String? = null, listener: OnIndexSelectedListener? = null) {
        val dialog = CommandWaitDialog(paramName, paramKv, listener).setIsShowSuccess()
        dialog.showNow(childFragmentManager, "AlarmCommandDialog")
    }

    open fun onCommandResult(commandResult: CommandResult) {
        // Subclasses override this to handle command results
    }

    open fun onCommandClick(item: Command) {
        // Subclasses override this for custom click handling
    }

    /**
     * Updates only the first row whose funcType matches, then refreshes that single position.
     * Nothing happens when no row matches or there is no adapter. Matching uses the built list,
     * where type 40 appears only as rows of type 13 and 14.
     */
    open fun updateHistory(value: String?, history: String, funcType: Int) {
        val list = commandAdapter?.data ?: return
        // The index is counted by hand because notifyItemChanged needs the adapter position of the
        // matched row.
        var index = 0
        for (command in list) {
            if (command.funcType == funcType) {
                command.history = history
                command.value = value
                commandAdapter?.notifyItemChanged(index)
                return
            }
            index++
        }
    }

    /**
     * Uses the same first-match lookup as updateHistory but only sets isOpen, which convert feeds
     * to the switch.
     */
    fun updateSwitchState(alarmType: Int, isOpen: Boolean) {
        val list = commandAdapter?.data ?: return
        var index = 0
        for (command in list) {
            if (command.funcType == alarmType) {
                command.isOpen = isOpen
                commandAdapter?.notifyItemChanged(index)
                return
            }
            index++
        }
    }

    open fun onPageResumed() {}

    /**
     * Parse command response params.
     * Format: head,count,key1,...,keyN,value1,...,valueN
     */
    fun parseCommandParams(input: String?): List<Pair<String, String>> {
        if (input.isNullOrBlank()) return emptyList()
        val parts = input.split(",")
        // Fewer than four parts cannot hold a head, a count and at least one key/value pair.
        if (parts.size < 4) return emptyList()
        val num = parts[1].toIntOrNull() ?: 0
        // A count that is missing, non-numeric, zero or negative yields an empty list.
        if (num <= 0) return emptyList()
        // Keys sit at indices 2..num+1 and values at num+2..2*num+1, so at least 2 + 2*num parts
        // are needed. Extra trailing parts are ignored.
        if (parts.size < 2 + num * 2) return emptyList()
        val result = ArrayList<Pair<String, String>>(num)
        for (i in 0 until num) {
            // For "H,2,a,b,1#,2", num is 2, giving (a, 1) and (b, 2). Every '#' is stripped from
            // the values, while keys keep theirs.
            result.add(Pair(parts[i + 2], parts[num + 2 + i].replace("#", "")))
        }
        return result
    }

    // ── Command list building ──

    fun buildCommandList(rawList: List<Command>): List<Command> {
        // An empty input returns the same list instance rather than a new one.
        if (rawList.isEmpty()) return rawList
        val result = ArrayList<Command>()
        // Only the first command of each special type is used. Later duplicates are dropped
        // because the filter below excludes their types.
        val restartCommand = rawList.firstOrNull { it.funcType == 3 }
        restartCommand?.let {
            // Makes a copy titled with the localized restart string. Value, type, history and
            // isOpen carry over.
            result.add(Command(StringUtils.getString(R.string.restart), it.value, it.funcType, it.history, it.isOpen))
        }
        // The remote switch command is shown as separate power on / power off entries
        val powerCommand = rawList.firstOrNull { it.funcType == 40 }
        powerCommand?.let {
            // Both rows share the type-40 command's value, history and isOpen.
            result.add(Command(StringUtils.getString(R.string.power_on), it.value, 13, it.history, it.isOpen))
            result.add(Command(StringUtils.getString(R.string.power_off), it.value, 14, it.history, it.isOpen))
        }
        val findCommand = rawList.firstOrNull { it.funcType == 53 }
        findCommand?.let { result.add(it) }
        // Raw commands of type 13 and 14 are removed too, so the only power rows are the two built
        // above. The remaining commands keep their original order after the special entries.
        val excludedTypes = setOf(3, 40, 13, 14, 53)
        val otherCommands = rawList.filter { !excludedTypes.contains(it.funcType) }
        result.addAll(otherCommands)
        return result
    }

    private fun getCommandName(item: Command): String {
        // Known types map to fixed string resources, and 45, 46 and 53 share one label. Any other
        // type falls back to matching its title, and an unmatched title is returned unchanged.
        return when (item.funcType) {
            1 -> StringUtils.getString(R.string.work_mode)
            2 -> StringUtils.getString(R.string.sos_number_management)
            3 -> StringUtils.getString(R.string.restart)
            4 -> StringUtils.getString(R.string.recovery_factory_settings)
            5 -> StringUtils.getString(R.string.locate_immediately)
            6 -> StringUtils.getString(R.string.query_latitude)
            7 -> StringUtils.getString(R.string.query_parameter)
            8 -> StringUtils.getString(R.string.query_status)
            9 -> StringUtils.getString(R.string.query_gprs)
            10 -> StringUtils.getString(R.string.query_version)
            11 -> StringUtils.getString(R.string.center_number)
            12 -> StringUtils.getString(R.string.gasoline_control)
            13 -> StringUtils.getString(R.string.power_on)
            14 -> StringUtils.getString(R.string.power_off)
            17 -> StringUtils.getString(R.string.lbs_positioning)
            18 -> StringUtils.getString(R.string.led_setting)
            19 -> StringUtils.getString(R.string.shock_sensitivity)
            20 -> StringUtils.getString(R.string.voice_control_alarm)
            24 -> StringUtils.getString(R.string.wifi_positioning)
            25 -> StringUtils.getString(R.string.location_mode)
            27 -> StringUtils.getString(R.string.query_sos_number)
            28 -> StringUtils.getString(R.string.query_location_mode)
            29 -> StringUtils.getString(R.string.remote_find)
            30 -> StringUtils.getString(R.string.timing_switch)
            31 -> StringUtils.getString(R.string.sos_alarm)
            34 -> StringUtils.getString(R.string.tts_voice)
            35 -> StringUtils.getString(R.string.call_setting)
            39 -> StringUtils.getString(R.string.recording_command)
            40 -> StringUtils.getString(R.string.remote_switch)
            41 -> StringUtils.getString(R.string.anti_theft)
            43 -> StringUtils.getString(R.string.remote_capture)
            45, 46, 53 -> StringUtils.getString(R.string.find_device)
            48 -> StringUtils.getString(R.string.burglarproof)
            49 -> StringUtils.getString(R.string.sleep_setting)
            // Unknown types fall back to translating the server-provided name
            else -> when (item.title) {
                "\u6062\u590d\u51fa\u5382\u8bbe\u7f6e" -> StringUtils.getString(R.string.recovery_factory_settings)
                "\u4f11\u7720\u65f6\u95f4\u6bb5" -> StringUtils.getString(2131888861)
                "WIFI\u5b9a\u4f4d" -> StringUtils.getString(R.string.wifi_positioning)
                "\u67e5\u8be2GPRS\u72b6\u6001" -> StringUtils.getString(R.string.query_gprs)
                "SOS\u53f7\u7801\u7ba1\u7406" -> StringUtils.getString(R.string.sos_number_management)
                "\u5bfb\u8f66/\u5bfb\u8bbe\u5907" -> StringUtils.getString(R.string.find_device)
                "\u8bbe\u9632/\u64a4\u9632" -> StringUtils.getString(R.string.anti_theft)
                "\u67e5\u8be2\u7248\u672c\u53f7" -> StringUtils.getString(R.string.query_version)
                "\u67e5\u8be2\u7ecf\u7eac\u5ea6" -> StringUtils.getString(R.string.query_latitude)
                "\u67e5\u8be2GPRS" -> StringUtils.getString(R.string.query_gprs)
                "\u5173\u673a" -> StringUtils.getString(R.string.power_off)
                "\u5f00\u673a" -> StringUtils.getString(R.string.power_on)
                "\u91cd\u542f" -> StringUtils.getString(R.string.restart)
                "\u7535\u8bdd\u672c" -> StringUtils.getString(2131888378)
                "LBS\u5b9a\u4f4d" -> StringUtils.getString(R.string.lbs_positioning)
                "LED\u8bbe\u7f6e" -> StringUtils.getString(R.string.led_setting)
                "SOS\u53f7\u7801" -> StringUtils.getString(R.string.sos_number_management)
                "\u67e5\u8be2\u53c2\u6570\u914d\u7f6e" -> StringUtils.getString(R.string.query_parameter)
                "\u4e2d\u5fc3\u53f7\u7801" -> StringUtils.getString(R.string.center_number)
                "\u58f0\u63a7\u62a5\u8b66" -> StringUtils.getString(R.string.voice_control_alarm)
                "\u5b9a\u65f6\u6253\u5361" -> StringUtils.getString(2131889062)
                "\u5bfb\u627e\u8bbe\u5907" -> StringUtils.getString(R.string.find_device)
                "\u5de5\u4f5c\u6a21\u5f0f" -> StringUtils.getString(R.string.work_mode)
                "\u67e5\u8be2\u53c2\u6570" -> StringUtils.getString(R.string.query_parameter)
                "\u67e5\u8be2\u72b6\u6001" -> StringUtils.getString(R.string.query_status)
                "\u6cb9\u7535\u63a7\u5236" -> StringUtils.getString(R.string.gasoline_control)
                "\u7acb\u5373\u5b9a\u4f4d" -> StringUtils.getString(R.string.locate_immediately)
                "\u8bbe\u5907\u9632\u76d7" -> StringUtils.getString(R.string.burglarproof)
                "\u901a\u8bdd\u8bbe\u7f6e" -> StringUtils.getString(R.string.call_setting)
                "\u97f3\u91cf\u8bbe\u7f6e" -> StringUtils.getString(2131889322)
                "\u9707\u52a8\u7075\u654f\u5ea6" -> StringUtils.getString(R.string.shock_sensitivity)
                else -> item.title
            }
        }
    }

    // ── Grouping ──
    private fun getGroupType(funcType: Int): Int {
        // Group numbers follow the order buildCommandList uses: restart is 1, power rows 2, find
        // 3, and everything else 4.
        return when (funcType) {
            3 -> 1
            40,
            13,
            14 -> 2
            53 -> 3
            else -> 4
        }
    }

    /**
     * An inner class, so convert can reach getGroupType and getCommandName of the enclosing
     * fragment.
     */
    inner class CommandAdapter : BaseQuickAdapter<Command, BaseViewHolder>(R.layout.list_item_command) {

        override fun convert(holder: BaseViewHolder, item: Command) {
            val position = holder.bindingAdapterPosition
            val list = this.data

            val groupType = getGroupType(item.funcType)
            // A row opens a group when it is at index 0 or the row before it belongs to another
            // group. For example, in types [3, 13, 14, 53, 7] the row of type 13 is the first of
            // group 2 and the row of type 14 is the last.
            val isFirst = position == 0 || getGroupType(list[position - 1].funcType) != groupType
            val isLast = position == list.size - 1 || getGroupType(list[position + 1].funcType) != groupType

            // Computed over the whole list on every bind. When no special group is present, the
            // group-4 header stays empty.
            val hasOnPage = list.any { getGroupType(it.funcType) < 4 }

            val bgColor = ContextCompat.getColor(context, com.just.agentweb.R.color.white)
            val radius = SizeUtils.dp2px(16f).toFloat()

            // A lone row gets every corner rounded. A group's first row gets the radius in the
            // first four corner values, its last row in the last four, and middle rows get none,
            // so each group reads as one card.
            val bgDrawable = when {
                isFirst && isLast -> DrawableFactory.createRoundedRect(bgColor, radius)
                isFirst -> DrawableFactory.createCornerRadiiRect(bgColor, floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
                isLast -> DrawableFactory.createCornerRadiiRect(bgColor, floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius))
                else -> DrawableFactory.createRoundedRect(bgColor, 0f)
            }
            holder.getView<View>(R.id.command_container).background = bgDrawable

            if (isFirst) {
                val groupTitle = when (groupType) {
                    1 -> StringUtils.getString(2131886822)
                    2 -> StringUtils.getString(R.string.remote_switch)
                    3 -> StringUtils.getString(R.string.find_device)
                    4 -> if (hasOnPage) StringUtils.getString(2131888266) else ""
                    else -> ""
                }
                holder.setText(R.id.command_group_name, groupTitle)
                // An empty header is hidden with setVisible, while rows that do not open a group
                // drop the header with setGone.
                holder.setVisible(R.id.command_group_name, groupTitle.isNotEmpty())
            } else {
                holder.setGone(R.id.command_group_name, true)
            }

            // That view is removed on each group's last row and shown on every other row.
            holder.setGone(2131364652, isLast)
            if (isLast) {
                // Group 4 has no footer text, so its last row gets an empty description that is
                // not shown.
                val desc = when (groupType) {
                    1 -> StringUtils.getString(2131886820)
                    2 -> StringUtils.getString(2131888589)
                    3 -> StringUtils.getString(2131887021)
                    else -> ""
                }
                holder.setText(R.id.command_desc, desc)
                holder.setVisible(R.id.command_desc, desc.isNotEmpty())
            } else {
                holder.setGone(R.id.command_desc, true)
            }

            // Titles come from getCommandName rather than item.title, so known types and the split
            // power rows show localized labels.
            holder.setText(R.id.command_title, getCommandName(item))
            holder.setText(R.id.tv_msg, item.history)

            val switchView = holder.getView<SwitchView>(R.id.toggleWakeup)
            // The switch state is set for every row, though the switch is shown only for type 48.
            switchView.setOpened(item.isOpen)
            val isBurglarproof = item.funcType == 48
            // Only type 48 rows show the switch, the add icon and the value text. All other rows
            // show the history text instead.
            holder.setGone(R.id.toggleWakeup, !isBurglarproof)
            holder.setGone(R.id.iv_add_item, !isBurglarproof)
            holder.setGone(R.id.tv_punch_value, !isBurglarproof)
            holder.setGone(R.id.tv_msg, isBurglarproof)
        }
    }

}
