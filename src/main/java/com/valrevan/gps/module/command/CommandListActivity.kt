/*
 * Opens the command screen by adding exactly one fragment to fragment_container, chosen from the
 * type number stored in AppStore.pageSize. It then shows a toast each time an "event_send_success"
 * event arrives on XEventBus. The selection runs once, from onCreate, and any type that no branch
 * matches gets EmptyCommandFragment.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.ActivityCommandListBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppHelper.showToast
import com.stripe.android.R

/**
 * 指令列表
 */
class CommandListActivity : BaseActivity<ActivityCommandListBinding>() {

    /**
     * 根据指令版本
     */
    private fun showCommandFragment() {
        // pageSize is used as the command type and is read once per call, so a later change to the
        // stored value does not replace the fragment already shown.
        val type = AppStore.pageSize
        // Branches are tested top to bottom and the first match wins. The SceneTypes predicates
        // therefore take priority over the literal numbers below, and a number accepted by one of
        // them never reaches its literal branch. Where two predicates overlap, the earlier one
        // decides.
        when {
            SceneTypes.isAllCommandsType(type) -> {
                FragmentUtils.add(supportFragmentManager, AllCommandsFragment(), R.id.fragment_container)
            }
            SceneTypes.isRemoteCommand2Type(type) -> {
                FragmentUtils.add(supportFragmentManager, RemoteCommandFragment2(), R.id.fragment_container)
            }
            SceneTypes.isDeviceSettingsType(type) -> {
                FragmentUtils.add(supportFragmentManager, DeviceSettingsCommandFragment(), R.id.fragment_container)
            }
            SceneTypes.isDeviceCommand2Type(type) -> {
                FragmentUtils.add(supportFragmentManager, DeviceCommandFragment2(), R.id.fragment_container)
            }
            SceneTypes.isFullCommandType(type) -> {
                FragmentUtils.add(supportFragmentManager, FullCommandFragment(), R.id.fragment_container)
            }
            SceneTypes.isBasicCommand2Type(type) -> {
                FragmentUtils.add(supportFragmentManager, BasicCommandFragment2(), R.id.fragment_container)
            }
            SceneTypes.isBasicCommandType(type) -> {
                FragmentUtils.add(supportFragmentManager, BasicCommandFragment(), R.id.fragment_container)
            }
            SceneTypes.isRemoteCommand3Type(type) -> {
                FragmentUtils.add(supportFragmentManager, RemoteCommandFragment3(), R.id.fragment_container)
            }
            SceneTypes.isAlarmListType(type) -> {
                FragmentUtils.add(supportFragmentManager, AlarmListFragment(), R.id.fragment_container)
            }
            SceneTypes.isRestartCommand3Type(type) -> {
                FragmentUtils.add(supportFragmentManager, RestartCommandFragment3(), R.id.fragment_container)
            }
            SceneTypes.isBasicCommand3Type(type) -> {
                FragmentUtils.add(supportFragmentManager, BasicCommandFragment3(), R.id.fragment_container)
            }
            SceneTypes.isRemoteCommandType(type) -> {
                FragmentUtils.add(supportFragmentManager, RemoteCommandFragment(), R.id.fragment_container)
            }
            // From here on, types are matched by exact value. For example, 101 gives
            // OilCommandFragment and 182 gives CommandListFragment.
            type == 101 -> {
                FragmentUtils.add(supportFragmentManager, OilCommandFragment(), R.id.fragment_container)
            }
            type == 133 -> {
                FragmentUtils.add(supportFragmentManager, RestartStatusCommandFragment(), R.id.fragment_container)
            }
            type == 182 -> {
                FragmentUtils.add(supportFragmentManager, CommandListFragment(), R.id.fragment_container)
            }
            type == 247 -> {
                FragmentUtils.add(supportFragmentManager, CommandListFragment3(), R.id.fragment_container)
            }
            // Two type values share one fragment here, as they also do in the 422/428, 262/204 and
            // 263/190 branches below.
            type == 355 || type == 385 -> {
                FragmentUtils.add(supportFragmentManager, DeviceCommandFragment3(), R.id.fragment_container)
            }
            type == 410 -> {
                FragmentUtils.add(supportFragmentManager, DeviceCommandFragment4(), R.id.fragment_container)
            }
            type == 422 || type == 428 -> {
                FragmentUtils.add(supportFragmentManager, DeviceCommandFragment5(), R.id.fragment_container)
            }
            type == 254 -> {
                FragmentUtils.add(supportFragmentManager, DeviceAlarmCommandFragment(), R.id.fragment_container)
            }
            type == 255 -> {
                FragmentUtils.add(supportFragmentManager, IH11CommandFragment(), R.id.fragment_container)
            }
            type == 262 || type == 204 -> {
                FragmentUtils.add(supportFragmentManager, AlarmCommandFragment2(), R.id.fragment_container)
            }
            type == 263 || type == 190 -> {
                FragmentUtils.add(supportFragmentManager, RestartCommandFragment2(), R.id.fragment_container)
            }
            type == 188 -> {
                FragmentUtils.add(supportFragmentManager, AlarmCommandFragment3(), R.id.fragment_container)
            }
            type == 189 -> {
                FragmentUtils.add(supportFragmentManager, SimpleCommandFragment(), R.id.fragment_container)
            }
            type == 205 -> {
                FragmentUtils.add(supportFragmentManager, RestartCommandFragment(), R.id.fragment_container)
            }
            type == 206 -> {
                FragmentUtils.add(supportFragmentManager, LocateRestartCommandFragment(), R.id.fragment_container)
            }
            type == 371 -> {
                FragmentUtils.add(supportFragmentManager, DeviceCommandFragment7(), R.id.fragment_container)
            }
            // The range is inclusive, so 372, 373, 374 and 375 all open RestartAntiTheftFragment,
            // while 371 is caught by the branch above.
            type in 372..375 -> {
                FragmentUtils.add(supportFragmentManager, RestartAntiTheftFragment(), R.id.fragment_container)
            }
            else -> FragmentUtils.add(supportFragmentManager, EmptyCommandFragment(), R.id.fragment_container)
        }
    }

    /**
     * The event payload is not read, so every event posted under this key shows the same toast.
     * The activity is passed as the first argument when registering.
     */
    private fun observeSendSuccess() {
        // 发送指令成功
        XEventBus.observe(this, "event_send_success") {
            showToast(StringUtils.getString(R.string.command_sent))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs first, then the fragment is added, and only after that is the
        // send-success observer registered.
        showCommandFragment()
        observeSendSuccess()
    }

}
