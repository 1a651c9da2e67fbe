/*
 * Supplies three device commands (restart, remote switch, parameters) to the CommandListFragment2
 * base and answers taps by opening the matching dialog. getCommands tags each entry with a
 * funcType constant from the companion, and onCommandClick switches on that tag. The remote switch
 * dialog reports a status back through onRemoteSwitchResult, which on status 4 reruns
 * onPageResumed so the scene report is requested again.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.PowerCommandDialog
import com.valrevan.gps.module.command.dialog.SosMultiCommandDialog
import com.valrevan.gps.persistence.AppStore

class DeviceCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * Builds a new list on each call; rows appear in insertion order, and only funcType is used
     * later to dispatch clicks.
     */
    override fun getCommands(): List<Command> {
        val answer: MutableList<Command> = ArrayList()
        val restore = StringUtils.getString(R.string.restart)
        answer.add(Command(restore, "", FUNC_TYPE_RESTORE))

        val remote_switch = StringUtils.getString(R.string.remote_switch)
        answer.add(Command(remote_switch, "", FUNC_TYPE_TCSS))

        val parameter = StringUtils.getString(R.string.localized_ui_074)
        answer.add(Command(parameter, "", FUNC_TYPE_PARAMETER))

        return answer
    }



    /**
     * A funcType with no branch does nothing. Restart and parameters open CommandStatusDialog on
     * the activity's fragment manager with a fixed command text, while the remote switch dialog is
     * hosted on this fragment's childFragmentManager and gets offlineState from the base.
     */
    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            FUNC_TYPE_RESTORE -> {
                val title = StringUtils.getString(R.string.restart_this_device)
                val content = StringUtils.getString(R.string.localized_ui_073)
                CommandStatusDialog.Factory.create(title, content, R.mipmap.profile_picture, "RESET")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            FUNC_TYPE_TCSS -> {
                // The companion function has no receiver, so this fragment is passed to it
                // explicitly.
                val fragment = PowerCommandDialog.newInstance(offlineState) {
                    onRemoteSwitchResult(this@DeviceCommandFragment, it)
                }

                fragment.showNow(childFragmentManager, "RemoteCommandDialog")
            }

            FUNC_TYPE_PARAMETER ->{
                val title = StringUtils.getString(R.string.localized_ui_074)
                val content = StringUtils.getString(R.string.localized_ui_075)
                CommandStatusDialog.Factory.create(title, content, R.mipmap.profile_picture, "TC,update123456")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            FUNC_TYPE_SOS -> {
                SosMultiCommandDialog.create(
                    "SOS,%s",
                    "SOS,%s",
                    "SOS,",
                )
                    .showNow(requireActivity().supportFragmentManager, "SosNumCommandDialog")
            }
        }
    }




    /**
     * Does nothing while no current device is stored; otherwise requests the report for that
     * device's scene type and the stored car id.
     */
    override fun onPageResumed() {
        AppStore.currentDevice?.let {
            viewModel.loadSceneReport(it.sceneType, AppStore.accountCarId)
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {

    }

    private companion object {
        // State 4 reported by the remote switch dialog triggers a refresh
        fun onRemoteSwitchResult(fragment: DeviceCommandFragment, integer: Int?) {
            when (integer) {
                4 -> {
                    fragment.onPageResumed()
                }
            }
        }

        /**
         * Values matched in onCommandClick; they must stay distinct, or a later branch with the
         * same value would never run.
         */
        const val FUNC_TYPE_TCSS = 40
        const val FUNC_TYPE_RESTORE = 3
        const val FUNC_TYPE_SOS = 2
        const val FUNC_TYPE_PARAMETER = 42
    }
}
