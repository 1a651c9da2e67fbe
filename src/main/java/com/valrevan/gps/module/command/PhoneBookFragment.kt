/*
 * Edits the device's SOS phone book as a list of phone/name pairs and sends it back to the device
 * as one "sosNum" command. On resume it queries the last device command and fills the list from
 * its parameters. If that yields nothing, or the query fails, it falls back once to
 * loadSosContacts and offers to copy the returned contacts into the empty list. Adding, editing,
 * deleting and dragging all set the shared dirty flag. Both the system back button and the toolbar
 * back icon read that flag and offer to save before finishing the activity. Saving requires the
 * current device to report online == 1.
 */
package com.valrevan.gps.module.command

import android.text.TextUtils
import android.util.Pair
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.valrevan.gps.R
import com.valrevan.gps.adapter.PairListAdapter
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.databinding.FooterPhoneBookBinding
import com.valrevan.gps.databinding.FragmentPhoneBookBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.widget.SpaceItemDecoration

/**
 * 电话本 (SOS 联系人)
 */
class PhoneBookFragment : CommandListFragment2<FragmentPhoneBookBinding>() {

    // 是否有数据更新(删除/修改/添加/拖动)
    private var dirty = false

    // 是否已发起联系人查询
    private var requested = false

    // 标记无联系人提示弹窗是否已处理
    private var promptShown = false

    // 标记此页面启动是否自动显示了引导弹窗
    private var guideShown = false

    /**
     * Created in setupRecyclerView. Each Pair holds the phone number in first and the name in
     * second, which is the order the save handler writes them in.
     */
    private var adapter: PairListAdapter? = null

    // 已注册返回回调的视图生命周期
    private var backPressedOwner: LifecycleOwner? = null

    /**
     * Produces a one-element JSON array string. onCommandResult compares the returned searchValue
     * against this same string, so both must stay in sync.
     */
    fun buildSearchParam(): String {
        return JSON.toJSONString(mutableListOf("sosNum,"))
    }

    /**
     * Returns null and an empty command list because this page builds and manages its own adapter
     * in setupRecyclerView.
     */
    override fun getRecyclerView(): RecyclerView? = null

    override fun getCommands(): List<Command> = mutableListOf<Command>()

    /**
     * showProgress is paired with the progress being cleared by the base class or by
     * observeContacts once a result arrives.
     */
    override fun onPageResumed() {
        super.onPageResumed()
        showProgress()
        viewModel.queryLastCommand(buildSearchParam())
    }

    override fun onResume() {
        super.onResume()
        registerBackPressed()
    }

    // 有未保存的修改时, 返回前提示保存
    private fun registerBackPressed() {
        // The identity check stops a second callback being added for the same view on every
        // resume. Passing viewLifecycleOwner makes the dispatcher drop the callback when the view
        // is destroyed, so a recreated view registers again.
        if (backPressedOwner === viewLifecycleOwner) return
        backPressedOwner = viewLifecycleOwner
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With unsaved changes, confirming triggers the Save button and cancelling
                    // finishes the activity without saving. This mirrors the toolbar ivBack
                    // handling.
                    if (dirty) {
                        DeviceActionUtils.showMessageDialog(
                            mActivity,
                            confirm = StringUtils.getString(R.string.save),
                            content = StringUtils.getString(R.string.dialogContentTriggerSaveSetting),
                            cancelListener = OnValueListener<Any> { mActivity.finish() }
                        ) { viewBinding.btnSave.performClick() }
                        return
                    }
                    mActivity.finish()
                }
            })
    }

    override fun onCommandResult(commandResult: CommandResult) {
        super.onCommandResult(commandResult)
        // Only the reply to this page's own query is used. An empty parse result, meaning no
        // contacts were found in the device command, triggers the API fallback.
        if (commandResult.searchValue == buildSearchParam()) {
            val contacts = parseCommandParams(commandResult.orderValue)
            adapter?.setList(contacts)
            sendContactCount(contacts.size)
            // 设备命令中无联系人信息, 改为通过业务 API 查询
            if (contacts.isEmpty()) requestContacts()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.commandResult.observe(viewLifecycleOwner) { result ->
            if (result.isFailure || result.getOrNull() == null) {
                if (adapter?.data.isNullOrEmpty()) {
                    sendContactCount(0)
                    requestContacts()
                }
            }
        }
        viewModel.sosContacts.observe(viewLifecycleOwner) { result ->
            observeContacts(result)
        }
    }

    // 通过业务 API 查询 SOS 联系人 (仅一次)
    private fun requestContacts() {
        // requested is never reset, so across this fragment instance at most one API load happens,
        // even if both onCommandResult and the failure path call this.
        if (requested) return
        requested = true
        showProgress()
        viewModel.loadSosContacts(3)
    }

    private fun observeContacts(result: Result<List<SosContactBean>>) {
        hideProgress()
        // Entries with a blank contactInformation are dropped. A failure, a null value or an
        // all-blank list returns with no prompt shown.
        val contacts = result.getOrNull()
            ?.filter { !it.contactInformation.isNullOrBlank() }
            ?.takeIf { it.isNotEmpty() } ?: return
        addContactsToAdapter(contacts)
    }

    // 上报联系人数量与引导弹窗是否已显示
    private fun sendContactCount(count: Int) {
        // coerceAtLeast(0) keeps the count from going negative. guideShown tells whether
        // setupRecyclerView opened the guide automatically.
        AnalyticsEvents.instance.trackDevicePhonebookPageView(
            this, AppStore.currentDevice, count.coerceAtLeast(0), guideShown
        )
    }

    // 列表为空时提示用户同步查询到的联系人
    private fun addContactsToAdapter(contacts: List<SosContactBean>) {
        // The prompt appears at most once and only while the list is empty. For example, if the
        // device command already filled two contacts, the API result is ignored.
        if (promptShown) return
        val current = adapter?.data
        if (!current.isNullOrEmpty()) return
        promptShown = true
        DeviceActionUtils.showMessageDialog(
            mActivity, title = StringUtils.getString(R.string.app_tip),
            content = StringUtils.getString(R.string.sync),
            confirm = StringUtils.getString(R.string.confirm), cancel = ""
        ) {
            // 确定: 将查询回来的联系人加入列表等待保存
            adapter?.setList(contacts.map { Pair<String, String>(it.contactInformation, it.name ?: "") })
            // Copied contacts are not sent until Save is pressed; marking dirty makes leaving the
            // page ask to save them.
            dirty = true
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        adapter = PairListAdapter(null).apply {
            viewBinding.viewRecycler.layoutManager = LinearLayoutManager(mActivity)
            viewBinding.viewRecycler.addItemDecoration(SpaceItemDecoration(0, 0, 0, 10))
            viewBinding.viewRecycler.adapter = this
            // The whole footer view acts as the add button.
            addFooterView(FooterPhoneBookBinding.inflate(layoutInflater).root.apply {
                rootView.setOnClickListener {
                    //add
                    // 可添加号码的上限
                    var limitNumber = when {
                        // The limit is chosen from AppStore.pageSize: 417 gives 5, 419 or 420
                        // gives 3, and any other value gives 6.
                        AppStore.pageSize == 417 -> 5
                        AppStore.pageSize == 420 || AppStore.pageSize == 419 -> 3
                        else -> 6
                    }
                    // Adding is refused once the list size reaches the limit, and the toast shows
                    // that limit.
                    if ((adapter?.data?.size ?: 0) >= limitNumber) {
                        AppHelper.showToast(
                            StringUtils.getString(
                                R.string.phonebook_limit_number,
                                limitNumber
                            )
                        )
                        return@setOnClickListener
                    }
                    // A null result from the dialog means nothing was entered, so the list and the
                    // dirty flag stay unchanged.
                    ContactEditDialog.newInstance {
                        if (it != null) {
                            adapter?.addData(it)
                            dirty = true
                        }
                    }.show(childFragmentManager, "DialogBook")
                }
            })
        }
        // The guide opens automatically whenever this preference reads true, and it defaults to
        // true when unset.
        if (PreferenceStore.AppPreferences.getBoolean("preference_show_book_guide", true)) {
            guideShown = true
            PhonebookGuideDialog.newInstance()
                .show(childFragmentManager, "DialogPhoneBookGuide")
            AnalyticsEvents.instance.trackContactGuideDialogView(this, "auto_enter_detail")
        }
    }

    override fun bindItemClick() {
        super.bindItemClick()
        adapter?.draggableModule?.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // The flag is set when a drag starts, even if the item ends up back in its
                // original place.
                dirty = true
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {}

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder, from: Int,
                target: RecyclerView.ViewHolder, to: Int
            ) {
            }
        })
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val contact = adapter.getItem(position) as Pair<String, String>
            when (view.id) {
                R.id.editView -> {
                    //edit
                    ContactEditDialog.newInstance(
                        contact.second, contact.first, StringUtils.getString(R.string.edit_contact)
                    ) { newContact ->
                        if (newContact != null) {
                            // position is captured when the item is clicked, and the edited pair
                            // replaces the entry at that index.
                            this@PhoneBookFragment.adapter?.setData(position, newContact)
                            dirty = true
                        }
                    }.show(childFragmentManager, "DialogBook")
                }
                R.id.deleteView -> {
                    //delete
                    DeviceActionUtils.showMessageDialog(
                        mActivity,
                        title = "",
                        content = StringUtils.getString(R.string.command_gps_delete)
                    ) {
                        // 删除
                        this@PhoneBookFragment.adapter?.removeAt(position)
                        dirty = true
                    }
                }
            }
        }
        viewBinding.viewNavigation.setonViewCallBack { _, view ->
            when (view.id) {
                // 返回
                R.id.ivBack -> {
                    if (dirty) {
                        DeviceActionUtils.showMessageDialog(
                            mActivity,
                            confirm = StringUtils.getString(R.string.save),
                            content = StringUtils.getString(R.string.dialogContentTriggerSaveSetting),
                            cancelListener = OnValueListener<Any> { mActivity.finish() }
                        ) { viewBinding.btnSave.performClick() }
                    } else {
                        mActivity.finish()
                    }
                }
                R.id.ivGuide -> PhonebookGuideDialog.newInstance()
                    .show(childFragmentManager, "DialogPhoneBookGuide")
            }
        }
        // The command lists all phones, then all names, each comma-joined in list order. For
        // example, two entries ("111","Ann") and ("222","Bob") give "sosNum,2,111,222,Ann,Bob#".
        // An empty list sends "sosNum,0#".
        viewBinding.btnSave.setOnClickListener {
            val device = AppStore.currentDevice
            if (device != null) {
                val carStatusVo = device.carStatusVo
                // A missing device, a missing carStatusVo or any online value other than 1 skips
                // sending and falls through to the offline toast below.
                if (carStatusVo != null && carStatusVo.online == 1) {
                    var serial = StringUtils.format("sosNum,%s#", 0)
                    val phone = StringBuilder()
                    val name = StringBuilder()
                    val data = adapter?.data
                    val maxIndex = data?.lastIndex ?: -1
                    data?.forEachIndexed { index, pair ->
                        phone.append(pair.first)
                        name.append(pair.second)
                        if (index < maxIndex) {
                            phone.append(',')
                            name.append(',')
                        }
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        serial = StringUtils.format(
                            "sosNum,%d,%s,%s#",
                            adapter?.data?.size,
                            phone,
                            name
                        )
                    }
                    LogUtils.d(serial)
                    // dirty is cleared only when the listener reports 4. Any other value leaves it
                    // set, so leaving the page still prompts to save.
                    sendCommand(serial, listener = {
                        if (it == 4)
                            dirty = false
                    })
                    return@setOnClickListener
                }
            }
            // 设备离线
            AppHelper.showToast(StringUtils.getString(2131886817))
        }
    }

}
