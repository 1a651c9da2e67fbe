/*
 * Shows the current device's alarm settings as a grouped list and passes switch, parameter and
 * SMS-notification changes on to the view model. onViewCreated fills the adapter from
 * AlarmCommands and registers the LiveData observers, and onResume then asks for fresh data.
 * Results are written into the adapter's AlarmSetting items in place, and the adapter is notified
 * afterwards. A switch click goes through handleAlarmClick, which may first open a parameter or
 * confirmation dialog, then updates the local item and sends the command. The SMS toggle stores
 * pendingAlarmType, which later result observers read, and each popup is kept in a field so its
 * buttons dismiss the one most recently shown.
 */
package com.valrevan.gps.base

import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.valrevan.gps.R
import com.valrevan.gps.base.list.CommandSpinnerAdapter
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.SmsSwitchBean
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.constant.AlarmCommands
import com.valrevan.gps.databinding.DialogOverSpeedSettingBinding
import com.valrevan.gps.databinding.DialogPlatformSettingBinding
import com.valrevan.gps.listener.OnIndexSelectedListener
import com.valrevan.gps.module.alarm.AlarmViewModel
import com.valrevan.gps.module.alarm.CommandWaitDialog
import com.valrevan.gps.module.home.EmergencyContactFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.DrawableFactory
import com.valrevan.gps.util.PopupListHelper
import com.valrevan.gps.util.booleanToInt

/**
 * Subclasses supply the list through getRecyclerView and may override requestAlarmSettings,
 * onCommandResult, onAlarmItemClick/onAlarmItemToggle and showCommandDialog.
 */
abstract class BaseAlarmFragment<T : ViewBinding> : BaseFragment<T>() {
    /**
     * Scoped to this fragment by viewModels(), so every observer below listens to the same
     * instance that the click handlers call.
     */
    val viewModel: AppViewModel by viewModels()

    /** The per-model fragments ask their device's last replies through this; see onCommandResult. */
    val alarmViewModel: AlarmViewModel by viewModels()

    /**
     * Created in setupRecyclerView. It stays null until onViewCreated, so each use goes through ?.
     * or an early return.
     */
    private var adapter: AlarmAdapter? = null
    /**
     * Replaced on every showOverSpeedDialog call, so the cancel and submit handlers always dismiss
     * the popup shown last.
     */
    private lateinit var alarmPopup: QMUIFullScreenPopup
    private lateinit var platformPopup: QMUIFullScreenPopup
    /**
     * Remind-way labels, indexed by remindWayIndex and by the picker's selected position.
     */
    private val remindWays = arrayListOf(
        StringUtils.getString(R.string.remind_ways_gw),
        StringUtils.getString(R.string.remind_ways_wx),
    )
    /**
     * Kept for the fragment's lifetime, so the next platform dialog opens with the last choice
     * made in the picker.
     */
    private var remindWayIndex = 0
    /**
     * Set when the SMS icon is tapped. dataMsgLive and the expired-pack dialog read it later to
     * know which item the reply is for.
     */
    private var pendingAlarmType: Int = 15

    /**
     * Runs on each return to the fragment, so the settings are reloaded after returning from
     * purchase or contact screens.
     */
    override fun onResume() {
        super.onResume()
        requestAlarmSettings()
    }

    /**
     * setupRecyclerView must run before the observers are registered, because they write into
     * adapter.data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setAdapterListeners()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        viewBinding
        adapter = AlarmAdapter()
        getRecyclerView()?.layoutManager = LinearLayoutManager(context)
        getRecyclerView()?.adapter = adapter
        (getRecyclerView()?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The full sorted list goes to the adapter. The view's tag records whether that list is
        // non-empty, and refreshData reads the tag to decide whether to fetch device details.
        val settings = AlarmCommands.getSortedAlarmSettings(AppStore.currentDevice)
        val data = ArrayList<AlarmSetting>()
        for (item in settings) {
            if (item.type in listOf(15, 9, 21)) {
                data.add(item)
            }
        }
        getRecyclerView()?.tag = CollectionUtils.isNotEmpty(settings)
        adapter?.setList(settings)
        // The progress indicator is hidden again by the task-state or operation-result observers,
        // or by refreshData's early return when there is no car id.
        showProgress()
    }

    private fun setAdapterListeners() {
        adapter?.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            onAdapterChildClick(baseQuickAdapter, view, position)
        }
    }

    private fun onAdapterChildClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Child clicks are registered only for the ids listed in AlarmAdapter's init, so every
        // branch below receives an AlarmSetting from this adapter.
        val alarmData = baseQuickAdapter.getItem(position) as AlarmSetting
        when (view.id) {
            R.id.btnAlarm -> {
                onAlarmItemClick(alarmData)
            }

            R.id.ivTips -> {
                // The tips icon is shown only when des is non-null (see convert), so a null des
                // does nothing here.
                alarmData.des?.let { tips ->
                    showTipsPopup(view, tips)
                }
            }

            R.id.btnRemindWayTips -> {
                val tips = StringUtils.getString(R.string.remind_ways_tips)
                showTipsPopup(view, tips)
            }

            // Sends the inverse of the item's current smsSwitch. The local flag is not changed
            // here; toggleSmsSwitch flips it once dataMsgLive reports success for
            // pendingAlarmType.
            R.id.ivSmsToggle -> {
                showProgress()
                pendingAlarmType = alarmData.type
                viewModel.updateSmsSwitches(
                    AppStore.accountCarId,
                    mutableListOf(SmsSwitchBean(alarmData.type, (!alarmData.smsSwitch).booleanToInt())),
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.taskStateLiveData.observe(viewLifecycleOwner) {
            hideProgress()
            // On failure the message is shown as a toast and the list keeps its current values.
            it.result.apply {
                if (isFailure) {
                    exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
                    return@observe
                }
                val list = getOrNull() ?: return@observe
                // Copies isOpen and value from each queried item onto every adapter item with the
                // same type, except command items, which keep their own state. If the query holds
                // the same type twice, the later entry wins. The whole list is then redrawn once.
                adapter?.data?.let { originalList ->
                    for (parentAlarm in originalList) {
                        for (queryAlarm in list) {
                            if (parentAlarm.type == queryAlarm.type && !parentAlarm.isCommand) {
                                parentAlarm.isOpen = queryAlarm.isOpen
                                parentAlarm.value = queryAlarm.value
                            }
                        }
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        // Command replies from both view models go to the same onCommandResult hook, which
        // subclasses override.
        viewModel.commandResult.observe(viewLifecycleOwner) {
            it.getOrNull()?.let { commandResult ->
                onCommandResult(commandResult)
            }
        }
        alarmViewModel.lastCommandData.observe(viewLifecycleOwner) {
            it.getOrNull()?.let { commandResult -> onCommandResult(commandResult) }
        }

        // The car location is requested again for the reported carId whether the operation
        // succeeded or failed; only a failure also shows a toast.
        viewModel.opResultLiveData.observe(viewLifecycleOwner) {
            hideProgress() // 隐藏进度条
            it.result.apply {
                if (isFailure) {
                    this.exceptionOrNull()?.message?.let { message ->
                        ToastUtils.showShort(
                            message,
                        )
                    }
                }
            }
            viewModel.requestCarLocation(it.carId)
        }

        // Only entries whose notification equals 2 count as matches. For each adapter item, the
        // first matching entry of the same type sets smsSwitch to true exactly when isEnabled is
        // 1; items without a match keep their flag.
        viewModel.smsSwitchLive.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let { list ->
                adapter?.let {
                    val adapterData = it.data
                    adapterData?.forEach { alarmData ->
                        val matched = list.find {
                            it.type == alarmData.type && it.notification == 2
                        }
                        if (matched != null) {
                            alarmData.smsSwitch = matched.isEnabled == 1
                            // For a type 15 item that is open and has SMS on, the device function
                            // "79" is queried with the device's sceneType, or 0 if there is no
                            // device.
                            if (alarmData.type == 15 && alarmData.smsSwitch && alarmData.isOpen) {
                                viewModel.queryDeviceFunc(
                                    AppStore.accountCarId,
                                    "79",
                                    AppStore.currentDevice?.sceneType ?: 0,
                                )
                            }
                        }
                    }
                }

                adapter?.notifyDataSetChanged()
            }
        }
        viewModel.dataMsgLive.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // On success the local SMS flag of the stored pending type is flipped.
            result.onSuccess {
                toggleSmsSwitch(pendingAlarmType)
            }.onFailure { e ->
                e?.let {
                    // A NetworkException with code 50366 opens a dialog that leads to
                    // ExtraServiceActivity. Any other failure only shows its message.
                    if (it is NetworkException && it.code == 50366) {
                        val message = StringUtils.getString(R.string.not_add_emission_service_yet)
                        val confirmText = StringUtils.getString(R.string.buy_now)
                        DeviceActionUtils.showMessageDialog(
                            mActivity,
                            message,
                            confirmText,
                        ) {
                            ExtraServiceActivity.startActivity(
                                AppStore.accountCarId,
                            )
                        }
                    } else {
                        ToastUtils.showShort(it.message)
                    }
                }
            }
        }
        viewModel.benefitLive.observe(viewLifecycleOwner) { result ->
            var benefit = result.getOrNull()
            if (benefit != null) {
                // If the pack has expired, the SMS switch of the pending type is sent as off
                // whichever button is pressed; confirm also opens the purchase screen. Otherwise,
                // when isBuy is 1 and the account is not a plain customer, the emergency contacts
                // are loaded.
                if (benefit.isPackExpired) {
                    val message = StringUtils.getString(R.string.pack_expired_tips)
                    val confirmText = StringUtils.getString(R.string.buy_now)
                    DeviceActionUtils.showMessageDialog(
                        mActivity,
                        message,
                        confirmText,
                        canceled = false,
                        cancelListener = {
                            viewModel.updateSmsSwitches(
                                AppStore.accountCarId,
                                mutableListOf(
                                    SmsSwitchBean(
                                        pendingAlarmType,
                                        false.booleanToInt(),
                                    ),
                                ),
                            )
                        },
                        confirmListener = {
                            ExtraServiceActivity.startActivity(
                                AppStore.accountCarId,
                            )
                            viewModel.updateSmsSwitches(
                                AppStore.accountCarId,
                                mutableListOf(
                                    SmsSwitchBean(
                                        pendingAlarmType,
                                        false.booleanToInt(),
                                    ),
                                ),
                            )
                        },
                    )
                } else if (benefit.isBuy == 1 && !AccountManager.isPlainCustomer) {
                    viewModel.loadSosContacts()
                }
            }
        }

        viewModel.sosContacts.observe(viewLifecycleOwner) { result ->
            val contacts = result.getOrNull()
            // The prompt to add emergency contacts appears only when the loaded list is empty; a
            // null result or a non-empty list shows nothing.
            if (contacts != null) {
                if (CollectionUtils.isEmpty(contacts)) {
                    val message = StringUtils.getString(R.string.emergency_contact_not_add)
                    val confirmText = StringUtils.getString(R.string.add_now)
                    DeviceActionUtils.showMessageDialog(
                        mActivity,
                        message,
                        confirmText,
                    ) {
                        ContainerActivity.start(
                            mActivity,
                            EmergencyContactFragment::class.java.name,
                        )
                    }
                }
            }
        }
    }

    /** Loads the switches; the per-model fragments add their devices' queries. */
    open fun requestAlarmSettings() = refreshData()

    /**
     * Same as updateAlarmSwitch. Lets callers set an item's state without sending a command.
     */
    fun setAlarmOpen(alarmType: Int, isOpen: Boolean) = updateAlarmSwitch(alarmType, isOpen)

    open fun onCommandResult(commandResult: CommandResult) {
        // 子类可以重写此方法处理命令结果
    }

    /**
     * 刷新
     */
    open fun refreshData() {
        // With no car id, nothing is requested and the progress indicator shown by
        // setupRecyclerView is hidden here.
        val carId = AppStore.accountCarId
        if (carId.isEmpty()) {
            hideProgress()
            return
        }
        viewModel.requestCarLocation(carId)
        // The tag is true only when setupRecyclerView found settings for the device, so the device
        // detail is fetched only when there is a list to fill.
        if (getRecyclerView()?.tag == true) {
            viewModel.fetchDeviceDetail(carId)
        }
    }

    fun toggleSmsSwitch(funcType: Int) {
        val originalList = adapter?.data

        // Only the first item of the given type is flipped, and only that row is redrawn. If no
        // item matches, nothing happens.
        val targetIndex = originalList?.indexOfFirst {
            it.type == funcType
        } ?: -1

        if (targetIndex != -1) {
            // The !! holds because targetIndex can only differ from -1 when originalList was
            // non-null.
            val currentItem = originalList!![targetIndex]
            currentItem.smsSwitch = !currentItem.smsSwitch
            adapter?.notifyItemChanged(targetIndex)
        }
    }

    /**
     * 根据告警类型更新列表中对应告警项的开关状态。
     *
     * 指令类告警会先缓存当前设备的设置；开关状态变化时通知适配器刷新该项。
     *
     * @param alarmType 告警类型
     * @param isOpen 告警开关状态，`true` 表示打开，`false` 表示关闭
     */
    fun updateAlarmSwitch(alarmType: Int, isOpen: Boolean) {
        // Returns without effect if there is no adapter, no data, or no item of this type. When
        // types repeat, only the first match is used.
        val currentAdapter = adapter ?: return
        val adapterData = currentAdapter.data ?: return

        val indexedItem = adapterData.withIndex().firstOrNull { (_, item) ->
            item.type == alarmType
        } ?: return

        val (originalIndex, matchedItem) = indexedItem

        // A command item's state is stored in settingCache under the current car id, together with
        // its value, even when isOpen does not change. Nothing is stored without a car id.
        if (matchedItem.isCommand) {
            if (AppStore.accountCarId.isNotEmpty()) {
                AppStore.settingCache.putSetting(
                    AppStore.accountCarId,
                    alarmType,
                    isOpen,
                    matchedItem.value,
                )
            }
        }
        // The row is redrawn only when the state really changes, so a repeated call with the same
        // value costs nothing.
        if (isOpen != matchedItem.isOpen) {
            matchedItem.isOpen = isOpen
            currentAdapter.notifyItemChanged(originalIndex)
        }
    }

    /**
     * 处理告警项开关的点击，切换该项的开启状态。
     */
    open fun onAlarmItemClick(item: AlarmSetting) = onAlarmItemToggle(item)

    /**
     * The target state is always the inverse of the item's current isOpen, and the item's stored
     * value is passed as the parameter.
     */
    open fun onAlarmItemToggle(item: AlarmSetting){
        handleAlarmClick(
            type = item.type,
            isOpen = item.isOpen.not(),
            info = item.value, title = item.name, isCommand = item.isCommand
        )
    }

    /**
     * 处理告警项的开关及参数设置逻辑。
     *
     * 指令类告警不在此处理；类型 1、8、10 开启时先弹出参数输入框；
     * 类型 125 关闭前需要用户确认；其他类型直接更新开关并下发。
     *
     * @param type 告警类型
     * @param isOpen 目标开关状态：`true` 表示开启，`false` 表示关闭
     * @param info 已有的告警参数
     * @param title 告警项名称，用于生成输入框标题
     * @param isCommand 是否为指令类告警
     */
    fun handleAlarmClick(
        type: Int,
        isOpen: Boolean,
        info: String?,
        title: String?,
        isCommand: Boolean,
    ) {
        // Command items are ignored here. Subclasses handle them by overriding onAlarmItemClick.
        if (isCommand) return
        when (type) {
            // When opening, the dialog's unit comes from the type: 1 uses the speed unit, 10 the
            // hour unit, and 8 minutes. When closing, showInputDialog calls back at once with "0",
            // so the switch is updated and the command is sent with "0" without any dialog.
            1, 8, 10 -> {
                val unitRes = when (type) {
                    1 -> StringUtils.getString(R.string.speed_unit)
                    10 -> StringUtils.getString(R.string.unit_hour, "(h)")
                    else -> StringUtils.getString(R.string.minute)
                }
                showInputDialog(
                    isOpen = isOpen,
                    title = title,
                    unit = unitRes,
                    stuffToDo = { inputResult ->
                        updateAlarmSwitch(type, isOpen)
                        sendAlarmCommand(type, isOpen, inputResult)
                    },
                )
            }

            125 -> {
                // Opening takes effect at once with the existing value. Closing waits for the user
                // to confirm the open_tips dialog, and applyAlarmSetting then sets the item off
                // and sends the command.
                if (isOpen) {
                    updateAlarmSwitch(type, true)
                    sendAlarmCommand(type, true, info)
                } else {
                    val message = StringUtils.getString(R.string.open_tips)
                    DeviceActionUtils.showMessageDialog(requireContext(), message) { _ ->
                        applyAlarmSetting(type, info, null)
                    }
                }
            }

            else -> {
                // The local switch is changed before the command is sent, so the row shows the new
                // state right away, whatever the reply.
                updateAlarmSwitch(type, isOpen)
                sendAlarmCommand(type, isOpen, info)
            }
        }
    }

    /**
     * 下发单个告警项的开关设置。
     *
     * @param type 告警类型
     * @param isOpen 是否开启该功能
     * @param info 附加参数，比如超速阈值
     */
    private fun sendAlarmCommand(type: Int, isOpen: Boolean, info: String?) {
        // All switch changes from this fragment go through this single call.
        viewModel.sendCommand(type, isOpen, info)
    }

    /**
     * 显示一个输入对话框，用于获取数值型参数（如超速阈值）
     *
     * 若 `isOpen` 为 `false`，则直接以 `"0"` 调用回调；否则弹出输入框，用户确认后调用回调。
     *
     * @param isOpen 是否需要弹出输入对话框
     * @param title 对话框标题前缀，最终标题为标题加上“设置”字样
     * @param unit 输入框旁边显示的数据单位
     * @param maxLength 输入框允许的最大字符长度
     * @param tips 输入为空或为 0 时显示的提示
     * @param stuffToDo 回调函数，接收用户输入的内容
     */
    fun showInputDialog(
        isOpen: Boolean,
        title: String?,
        unit: String?,
        maxLength: Int = 3,
        tips: String = StringUtils.getString(R.string.input_cannot_be_empty),
        stuffToDo: (String) -> Unit,
    ) {
        if (isOpen) {
            // The title is the item name followed by the "setting" string. A null title would be
            // formatted by StringUtils.format, not skipped.
            val dialogTitle = StringUtils.format("%s%s", title, StringUtils.getString(R.string.setting))
            showOverSpeedDialog(
                title = dialogTitle,
                content = unit,
                maxLen = maxLength,
                errorMessage = tips,
                stuffToDo = stuffToDo,
            )
        } else {
            stuffToDo.invoke("0")
        }
    }

    /**
     * 全屏布局效果，基本上充满整个屏幕
     */
    fun showOverSpeedDialog(
        title: String?,
        content: String?,
        maxLen: Int,
        errorMessage: String,
        stuffToDo: (String) -> Unit,
    ) {
        // A new binding is inflated on each call, so the field is always empty when the dialog
        // opens.
        val viewBinding = DialogOverSpeedSettingBinding.inflate(layoutInflater)
        // Limits the field's length, by default 3 characters from showInputDialog, so the longest
        // entry is "999".
        viewBinding.etOverSpeed.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLen))
        viewBinding.tvTitle.text = title
        viewBinding.tvContentTitle.text = content
        viewBinding.tvCancel.setOnClickListener { v -> dismissAlarmPopup(v) }
        viewBinding.tvSubmit.setOnClickListener { v -> onOverSpeedSubmit(viewBinding, errorMessage, stuffToDo, v) }
        // LayoutParams(-1, -1) make the dialog view fill the full-screen popup in both directions.
        alarmPopup = QMUIPopups.fullScreenPopup(getContext())
            .addView(viewBinding.getRoot(), ConstraintLayout.LayoutParams(-1, -1))
        alarmPopup.show(binding.getRoot())
    }

    private fun dismissAlarmPopup(view: View) {
        alarmPopup.dismiss()
    }

    private fun onOverSpeedSubmit(
        viewBinding2: DialogOverSpeedSettingBinding,
        errorMessage: String,
        stuffToDo: (String) -> Unit,
        view: View,
    ) {
        // An empty entry or one that parses to 0 (for example "00") shows the error toast and
        // leaves the popup open. Any other entry closes it and is passed on as typed, so "045" is
        // passed as "045".
        val speed = viewBinding2.etOverSpeed.text.toString()
        if (TextUtils.isEmpty(speed) || speed.toInt() == 0) {
            ToastUtils.showShort(errorMessage)
        } else {
            alarmPopup.dismiss()
            stuffToDo.invoke(speed)
        }
    }

    private fun dismissPlatformPopup(view: View) {
        platformPopup.dismiss()
    }

    private fun onPlatformSubmit(
        paramName: String,
        paramKv: String?,
        listener: OnIndexSelectedListener?,
        view: View,
    ) {
        // The platform popup is closed before the command dialog opens, so the two are never shown
        // together.
        platformPopup.dismiss()
        showCommandDialog(paramName, paramKv, listener)
    }

    open fun showCommandDialog(
        paramName: String,
        paramKv: String?,
        listener: OnIndexSelectedListener?,
    ) {
        // showNow adds the dialog to the child fragment manager at once under the tag
        // "AlarmCommandDialog".
        CommandWaitDialog(paramName, paramKv, listener).setIsShowSuccess()
            .showNow(childFragmentManager, "AlarmCommandDialog")
    }

    /**
     * The platform popup shows the remembered remind way. Submit passes only the parameter name,
     * key-value string and listener on to showCommandDialog.
     */
    fun showPlatformDialog(
        title: String,
        paramName: String,
        paramKv: String?,
        listener: OnIndexSelectedListener?,
    ) {
        val viewBinding = DialogPlatformSettingBinding.inflate(layoutInflater)
        viewBinding.tvTitle.text = title
        viewBinding.tvCancel.setOnClickListener { v -> dismissPlatformPopup(v) }
        viewBinding.tvSubmit.setOnClickListener { v ->
            onPlatformSubmit(
                paramName,
                paramKv,
                listener,
                v,
            )
        }
        viewBinding.tvRemindWay.text = remindWays[remindWayIndex]
        viewBinding.tvRemindWay.setOnClickListener { v -> showRemindWayPicker(viewBinding, v) }
        // Replaces the previous platform popup; the cancel and submit handlers dismiss whichever
        // one was assigned last.
        platformPopup = QMUIPopups.fullScreenPopup(getContext())
            .addView(viewBinding.getRoot(), ConstraintLayout.LayoutParams(-1, -1))
        platformPopup.show(binding.getRoot())
    }

    private fun showRemindWayPicker(binding: DialogPlatformSettingBinding, view: View) {
        // The adapter is created fresh for each picker and pre-selects remindWayIndex, so the list
        // highlights the current choice.
        val itemData = CommandSpinnerAdapter(
            requireContext(),
            remindWays,
        )
        itemData.selectedPosition = remindWayIndex
        PopupListHelper.showListPopup(
            getContext(),
            binding.tvRemindWay,
            88,
            itemData,
        ) { index -> onRemindWaySelected(binding, itemData, index) }
    }

    private fun onRemindWaySelected(
        binding: DialogPlatformSettingBinding,
        itemData: CommandSpinnerAdapter,
        index: Int,
    ) {
        // Updates the label, the picker's selection and the stored index together, so a later
        // picker or dialog opens with the same choice.
        binding.tvRemindWay.text = remindWays[index]
        itemData.selectedPosition = index
        remindWayIndex = index
    }

    fun showTipsPopup(v: View, tips: String) {
        val textView = TextView(context)
        val padding = QMUIDisplayHelper.dp2px(context, 10)
        textView.setPadding(padding, padding, padding, padding)
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black85))
        // The tips are parsed as HTML, and every URLSpan is then replaced by a ClickableSpan at
        // the same range. A tap on any link opens EmergencyContactFragment, whatever its URL, and
        // closes this popup.
        val text: Spanned = Html.fromHtml(tips, Html.FROM_HTML_MODE_COMPACT)
        val spannable = SpannableStringBuilder(text)
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        // The popup is built before the loop so that the link handlers can capture it and dismiss
        // it. It is 250dp wide.
        val b0 = QMUIPopups.popup(context, QMUIDisplayHelper.dp2px(context, 250))
        for (span in spans) {
            val ss = spannable.getSpanStart(span)
            val es = spannable.getSpanEnd(span)
            val url: String = span.getURL()
            spannable.removeSpan(span)
            span.apply {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ContainerActivity.start(
                            mActivity,
                            EmergencyContactFragment::class.java.name,
                        )
                        b0.dismiss()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Links keep the paint's link colour and stay underlined, unlike
                        // TipsLinkSpan in the list rows.
                        ds.color = ds.linkColor
                        ds.isUnderlineText = true
                    }
                }, ss, es, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = spannable
        // LinkMovementMethod is needed so that taps on the spans reach their onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        b0.preferredDirection(1).view(textView)
            .edgeProtection(QMUIDisplayHelper.dp2px(context, 20)).dimAmount(0.6f)
            .animStyle(3).show(v)
    }

    abstract fun getRecyclerView(): RecyclerView?

    inner class AlarmAdapter :
        BaseQuickAdapter<AlarmSetting, BaseViewHolder>(
            R.layout.item_alarm_setting,
            null,
        ) {
        // Only these child views send clicks to onAdapterChildClick.
        init {
            addChildClickViewIds(R.id.ivTips, R.id.btnAlarm, R.id.ivSmsToggle, R.id.btnRemindWayTips)
        }

        override fun convert(holder: BaseViewHolder, item: AlarmSetting) {
            // Each row hides the card view and shows llContainer, which is styled below.
            holder.setGone(R.id.card_item_alarm, true).setGone(R.id.llContainer, false)
            holder.setText(R.id.tvSwichTitle, item.name)
            (holder.getView<SwitchCompat>(R.id.switchAlarm)).setChecked(item.isOpen)
            if (item.des == null) {
                holder.setGone(R.id.ivTips, true)
            } else {
                holder.setGone(R.id.ivTips, false)
            }
            // The SMS controls appear only when the item supports SMS and is open.
            holder.setGone(R.id.groupSms, !item.smsEnable || !item.isOpen)


            // The options text is built only for open items. Type 1 with an empty value shows
            // "120km/h"; a value of "80" would show "80km/h". Types 8 and 10 add "km/h" and "h" to
            // the value, and every other type shows nothing.
            val options = if (item.isOpen) {
                when (item.type) {
                    1 -> {
                        val overspeed =
                            if (TextUtils.isEmpty(item.value)) "120" else item.value
                        StringUtils.format("%s%s", overspeed, "km/h")
                    }

                    8 -> {
                        StringUtils.format("%s%s", item.value, "km/h")
                    }

                    10 -> {
                        StringUtils.format("%s%s", item.value, "h")
                    }

                    else -> ""
                }
            } else {
                ""
            }

            holder.setText(R.id.tvOptions, options)

            holder.getView<View>(R.id.ivSmsToggle).isSelected = item.smsSwitch
            holder.getView<View>(R.id.ivSmsSwitch).isSelected = item.smsSwitch

            // A row starts or ends a group when its neighbour falls into another group or it is
            // the first or last row. With types [0, 9, 15, 3, 4], type 9 starts group 1, type 15
            // ends it, type 3 starts group 2 and type 4 ends it.
            val position = getItemPosition(item)
            val currentGroup = getSettingGroup(item)
            val isGroupStart =
                position == 0 || getSettingGroup(data[position - 1]) != currentGroup
            val isGroupEnd = position == data.size - 1 ||
                getSettingGroup(data[position + 1]) != currentGroup

            // 设置分组标题
            if (isGroupStart) {
                holder.setVisible(R.id.tvGroupHeader, true)
                // A header is shown only above the first row of a group, with a title chosen by
                // the group number.
                val headerRes = when (currentGroup) {
                    0 -> R.string.group_premium_features
                    1 -> R.string.group_basic_features
                    else -> R.string.group_alarm_settings
                }
                holder.setText(R.id.tvGroupHeader, StringUtils.getString(headerRes))
            } else {
                holder.setGone(R.id.tvGroupHeader, true)
            }

            // 设置背景
            val radius = SizeUtils.dp2px(16.0f).toFloat()
            val itemColor = ContextCompat.getColor(requireContext(), com.just.agentweb.R.color.white)

            // Rows in groups 0 and 1 each get all four corners rounded. Group 2 rows join into one
            // block: a row that both starts and ends the group is fully rounded, a start row has
            // the radius in the first four entries of the radii array, an end row in the last
            // four, and middle rows have no radius.
            val background = when (currentGroup) {
                0 -> DrawableFactory.createRoundedRect(itemColor, radius)
                1 -> DrawableFactory.createRoundedRect(itemColor, radius)
                else -> {
                    if (isGroupStart && isGroupEnd) {
                        DrawableFactory.createRoundedRect(itemColor, radius)
                    } else if (isGroupStart) {
                        DrawableFactory.createCornerRadiiRect(
                            itemColor,
                            floatArrayOf(
                                radius,
                                radius,
                                radius,
                                radius,
                                0f,
                                0f,
                                0f,
                                0f,
                            ),
                        )
                    } else if (isGroupEnd) {
                        DrawableFactory.createCornerRadiiRect(
                            itemColor,
                            floatArrayOf(
                                0f,
                                0f,
                                0f,
                                0f,
                                radius,
                                radius,
                                radius,
                                radius,
                            ),
                        )
                    } else {
                        DrawableFactory.createRoundedRect(itemColor, 0f)
                    }
                }
            }

            holder.getView<View>(R.id.llContainer).apply {
                this.background = background
                val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    // Groups 0 and 1 get a 10dp bottom margin on every row; group 2 only on its
                    // last row, so its rows touch.
                    val newMargin = when (currentGroup) {
                        0 -> SizeUtils.dp2px(10.0f)
                        1 -> SizeUtils.dp2px(10.0f)
                        else -> if (isGroupEnd) SizeUtils.dp2px(10.0f) else 0
                    }
                    // layoutParams is assigned again only when the margin differs, which avoids a
                    // layout request on every bind of a recycled row.
                    if (layoutParams.bottomMargin != newMargin) {
                        layoutParams.bottomMargin = newMargin
                        this.layoutParams = layoutParams
                    }
                }
            }

            // Dividers appear only between rows inside group 2. The last row of the group and all
            // rows of other groups hide them.
            if (currentGroup == 2) {
                holder.setGone(R.id.viewDivider, isGroupEnd)
            } else {
                holder.setGone(R.id.viewDivider, true)
            }

            // 类型 0 显示操作说明
            if (item.type == 0) {
                holder.setVisible(R.id.tvDesc, true)
                holder.setText(R.id.tvDesc, StringUtils.getString(R.string.operation_instructions))
            } else {
                // 隐藏描述
                holder.setGone(R.id.tvDesc, true)
            }

            // Only types 9, 15 and 21 have remind-way tips, and these are shown only when the item
            // supports SMS and is open.
            val remindWayTips = when (item.type) {
                9 -> {
                    StringUtils.getString(R.string.alarm_overspeed_remind_way_tips)
                }

                15 -> {
                    StringUtils.getString(R.string.alarm_sos_remind_way_tips)
                }

                21 -> {
                    StringUtils.getString(R.string.alarm_drive_remind_way_tips)
                }

                else -> ""
            }
            if (remindWayTips.isNotEmpty() && item.smsEnable && item.isOpen) {
                holder.setVisible(R.id.tvRemindWayTips, true)
                val tvRemindWayTips = holder.getView<TextView>(R.id.tvRemindWayTips)
                // As in showTipsPopup, each URLSpan in the HTML is replaced by a span that opens
                // EmergencyContactFragment, whatever its URL.
                val text: Spanned = Html.fromHtml(remindWayTips, Html.FROM_HTML_MODE_COMPACT)
                val spannable = SpannableStringBuilder(text)
                val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                for (arg in spans) {
                    val ss = spannable.getSpanStart(arg)
                    val es = spannable.getSpanEnd(arg)
                    spannable.removeSpan(arg)
                    val span = TipsLinkSpan()
                    spannable.setSpan(span, ss, es, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                tvRemindWayTips.text = spannable
                tvRemindWayTips.movementMethod = LinkMovementMethod.getInstance()
            } else {
                holder.setGone(R.id.tvRemindWayTips, true)
            }
        }

        // Link style for the row tips: colour from R.color.fa_sx and no underline.
        inner class TipsLinkSpan : ClickableSpan() {
            override fun onClick(widget: View) {
                ContainerActivity.start(mActivity, EmergencyContactFragment::class.java.name)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.fa_sx)
                ds.isUnderlineText = false
            }
        }
    }

    // 分组：类型 0 为第 0 组，类型 9、15、21 为第 1 组，其余为第 2 组
    private fun getSettingGroup(item: AlarmSetting): Int {
        // Group numbers set the header title, the background shape, the margin and the divider in
        // convert. Example: type 15 falls into group 1, and type 3 into group 2.
        return when (item.type) {
            0 -> 0
            9, 15, 21 -> 1
            else -> 2
        }
    }

    /**
     * 确认后关闭指定类型的告警：先更新开关状态，再下发告警命令。
     *
     * @param type 告警项类型
     * @param info 告警参数
     * @param item 对话框回调传入的参数，未使用
     */
    private fun applyAlarmSetting(
        type: Int,
        info: String?,
        @Suppress("UNUSED_PARAMETER") item: Any?,
    ) {
        // 关闭告警开关
        updateAlarmSwitch(
            alarmType = type,
            isOpen = false,
        )

        // 发送告警命令
        sendAlarmCommand(
            type = type,
            isOpen = false,
            info = info,
        )
    }
}
