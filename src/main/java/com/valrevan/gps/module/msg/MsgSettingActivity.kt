package com.valrevan.gps.module.msg

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.databinding.ActivityMsgSettingBinding

/**
 * Message settings: which kinds of alarm this account receives as notifications, one switch a
 * kind, and whether it receives the alarms of devices shared with it. A switch is saved on the
 * server at once and shows the new state only once the server has taken it.
 */
class MsgSettingActivity : BaseActivity<ActivityMsgSettingBinding>(ActivityMsgSettingBinding::inflate) {

    private val viewModel by viewModels<AppViewModel>()
    private val adapter = AlarmSettingAdapter()

    // The rows whose switch requests are on their way, in the order sent, with the states asked for.
    private val pending = ArrayDeque<Pair<PushInfo, Boolean>>()

    override fun getPageName(): String = "msg_setting"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.viewNavigation.setTitle(StringUtils.getString(R.string.msg_setting_title))
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        adapter.switchListener = { item, isOpen ->
            pending.addLast(item to isOpen)
            viewModel.switchAlarm(item.type, isOpen)
        }
        viewBinding.switchShared.setOnClickListener { viewModel.updatePhoneSwitch(viewBinding.switchShared.isChecked) }
        observe()
        viewModel.queryAlarmSwitch()
        viewModel.querySharedDeviceAlarmSwitch()
    }

    private fun observe() {
        viewModel.pushInfoListLiveData.observe(this) { result ->
            result.getOrNull()?.let { adapter.setItems(it) }
        }
        // The sent settings on success, null on failure (the failure's message is shown already).
        viewModel.mapLiveData.observe(this) { sent ->
            val (item, open) = pending.removeFirstOrNull() ?: return@observe
            if (sent != null) item.isOpen = open
            adapter.refreshItem(item.type)
        }
        viewModel.pushInfoResult.observe(this) { result ->
            result.getOrNull()?.let { viewBinding.switchShared.isChecked = it.isOpen }
        }
        // A refused change puts the shared switch back.
        viewModel.saveResult3.observe(this) { result ->
            if (result.isFailure) viewBinding.switchShared.isChecked = !viewBinding.switchShared.isChecked
        }
    }
}
