/*
 * Builds the list of device commands for a machine type, sends commands and checks their results
 * through NetworkApi, and publishes each reply through one of three LiveData fields. The entry
 * point is queryLastCommand(Int), which stores the machine type. For types 96, 97 and 98 it first
 * asks for the latest command reply, reads the working mode from it, then reloads the list. Other
 * types reload the list directly. The fields machineType and defaultModeName are shared state read
 * by getCommand, so they must be set before loadData runs.
 */
package com.valrevan.gps.module.command

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.list.base.BaseRecyclerViewModel
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.InstructionResult
import com.valrevan.gps.bean.request.CommandRequest
import com.valrevan.gps.item.BaseCommandViewData
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.CommandJsonUtil
import com.valrevan.gps.util.StringUtil
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class BaseCommandViewModel : BaseRecyclerViewModel() {
    /**
     * Holds the reply to a sent command, with its controlType filled in, so an observer can pass
     * both controlType and serNO on to queryCommandResult.
     */
    val serNOLiveData: MutableLiveData<CommandSerNO> = MutableLiveData()
    val resultLiveData: MutableLiveData<InstructionResult> = MutableLiveData()
    val lastLiveData: MutableLiveData<CommandResult> = MutableLiveData()


    override fun getPageName(): String {
        return "home"
    }

    /**
     * The page and isReLoad arguments are not used. The list comes from getCommand(machineType),
     * so an unknown machine type posts an empty list.
     */
    override fun loadData(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        viewModelScope.launch {
            val items = mutableListOf<BaseCommandViewData>()
            getCommand(machineType).forEach {
                items.add(BaseCommandViewData(it))
            }
            postData(isLoadMore, items)
        }
    }

    /**
     * The car id is read from the stored "account_user_id" preference. A failed or null response
     * posts nothing and shows no toast.
     */
    private fun sendCommand(controlType: Int, paramName: String, paramValue: String?, paramKv: String?) {
        viewModelScope.launch {
            val request = CommandRequest(
                carId = PreferenceStore.getString("account_user_id"),
                voiceType = null,
                controlType = controlType,
                paramName = paramName,
                paramValue = paramValue,
                paramKv = paramKv
            )
            NetworkApi.sendCommand(request).getOrNull()?.let {
                // The controlType is copied onto the reply so that later result queries can be
                // made with the same value.
                it.controlType = controlType
                ToastUtils.showLong("下发指令回复：${it.serNO}")
                serNOLiveData.value = it
            }
        }
    }
    /**
     * This is the subtitle of the work-mode entry in the list. queryLastCommand replaces it when
     * it finds a Sel_type value.
     */
    var defaultModeName = "实时追踪模式"
    var machineType = 0
    /**
     * queryCommand and sosCommand send control type 0, and workCommand sends 1. All three leave
     * paramValue null.
     */
    fun queryCommand(paramName: String) {
        sendCommand(0, paramName, null, null)
    }

    fun sosCommand(paramName: String, paramKv: String) {
        sendCommand(0, paramName, null, paramKv)
    }

    fun workCommand(paramName: String, paramKv: String) {
        sendCommand(1, paramName, null, paramKv)
    }

    /**
     * 查询最新指令
     */
    fun queryLastCommand(orderValue: String) {
        viewModelScope.launch {
            NetworkApi.queryLastCommand(
                PreferenceStore.getString("account_user_id"),
                orderValue
            ).getOrNull()?.let {
                ToastUtils.showLong("指令回复：${it.paramKv}")
                lastLiveData.value = it
                //根据 Sel_type 更新工作模式名称
                it.paramKv?.let {

                    // If paramKv is not valid JSON, the let block returns early, and both the mode
                    // name and the list stay as they were.
                    val json = try {
                        JSONObject(it.toString())
                    } catch (e: JSONException) {
                        null
                    } ?: return@let

                    // Both spellings of the key are accepted, and the capitalised one wins if both
                    // are present. For example, {"sel_type":"3"} sets the third mode name.
                    if (json.has("Sel_type") || json.has("sel_type")) {
                        val type: String = if (json.has("Sel_type")) {
                            json.getString("Sel_type")
                        } else {
                            json.getString("sel_type")
                        }
                        if (!TextUtils.isEmpty(type)) {
                            // A non-empty value other than "1", "2" or "3" keeps the previous name
                            // but still triggers the reload below.
                            when (type) {
                                "1" -> defaultModeName = "实时追踪模式"
                                "2" -> defaultModeName = "正常追踪模式"
                                "3" -> defaultModeName = "间隔追踪模式"
                            }

                            // Reloading rebuilds the work-mode entry so it shows the updated
                            // defaultModeName. The reload only happens on this path, when a
                            // non-empty type was found.
                            queryCommandList(machineType)
                        }
                    }

                }
            }
        }
    }
    fun queryCommandResult(controlType: Int, serNO: String) {
        viewModelScope.launch {
            NetworkApi.queryCommandResult(controlType, serNO).getOrNull()?.let {
                ToastUtils.showLong("指令回复：${it.resCode}")
                resultLiveData.value = it
            }
        }
    }

    /**
     * Types 96, 97 and 98 get the same ten entries. Type 101 gets three entries and type 133 gets
     * eight. The third Command argument is the same number for the same label across all machine
     * types.
     */
    private fun getCommand(machineType: Int): List<Command> {
        val list = mutableListOf<Command>()
        // 按机型返回可用的指令列表，其他机型为空
        when (machineType) {
            96 -> {
                list.add(Command("工作模式", defaultModeName, 1))
                list.add(Command("SOS号码管理", "", 2))
                list.add(Command("重启", "", 3))
                list.add(Command("恢复出厂", "", 4))
                list.add(Command("立即定位", "", 5))
                list.add(Command("查询经纬度", "", 6))
                list.add(Command("查询参数配置", "", 7))
                list.add(Command("查询状态", "", 8))
                list.add(Command("查询GPRS参数", "", 9))
                list.add(Command("查询版本号", "", 10))
            }
            97, 98 -> {
                list.add(Command("工作模式", defaultModeName, 1))
                list.add(Command("SOS号码管理", "", 2))
                list.add(Command("重启", "", 3))
                list.add(Command("恢复出厂", "", 4))
                list.add(Command("立即定位", "", 5))
                list.add(Command("查询经纬度", "", 6))
                list.add(Command("查询参数配置", "", 7))
                list.add(Command("查询状态", "", 8))
                list.add(Command("查询GPRS参数", "", 9))
                list.add(Command("查询版本号", "", 10))
            }
            101 -> {
                list.add(Command("重启", "", 3))
                list.add(Command("油电控制", "", 12))
                list.add(Command("查询状态", "", 8))
            }
            133 -> {
                list.add(Command("中心号码", "", 11))
                list.add(Command("SOS号码管理", "", 2))
                list.add(Command("油电控制", "", 12))
                list.add(Command("重启", "", 3))
                list.add(Command("立即定位", "", 5))
                list.add(Command("查询参数配置", "", 7))
                list.add(Command("查询状态", "", 8))
                list.add(Command("查询版本号", "", 10))
            }
            else -> {
            }
        }
        return list
    }


    /**
     * 96/97/98 机型先查询当前工作模式，其他机型直接加载指令列表
     */
    fun queryLastCommand(machineType: Int) {
        // The type is stored before branching, so any later reload, including the one inside the
        // network callback, uses this type.
        this.machineType = machineType
        when (machineType) {
            96, 97, 98 -> {
                // The three mode templates go through StringUtil and CommandJsonUtil. The JSON
                // array string that results is then sent as the orderValue.
                CommandJsonUtil.addArray(StringUtil.cutStringWithPercent(REAL_TIME_TRACKING))
                CommandJsonUtil.addArray(StringUtil.cutStringWithPercent(NORMAL_TRACKING))
                CommandJsonUtil.addArray(StringUtil.cutStringWithPercent(INTERVAL_TRACKING))
                queryLastCommand(CommandJsonUtil.getJSONArryString())
            }
            // Types 101 and 133 take the same path as unknown types.
            101, 133 -> {
                queryCommandList(machineType)
            }
            else -> {
                queryCommandList(machineType)
            }
        }
    }
    private fun queryCommandList(machineType: Int) {
        this.machineType = machineType
        // Reloads from page 1 as a fresh load, not an append.
        loadData(false, true, 1)
    }

    /**
     * These are mode command templates, each with one %s placeholder. NORMAL_TRACKING has one more
     * trailing field than the other two.
     */
    private val INTERVAL_TRACKING = "MODE,3,%s,1,1,1#"
    private val REAL_TIME_TRACKING = "MODE,1,%s,1,1,1#"
    private val NORMAL_TRACKING = "MODE,2,%s,1,1,1,1#"


}
