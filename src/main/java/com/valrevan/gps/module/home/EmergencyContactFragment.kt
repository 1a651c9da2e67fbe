/*
 * Shows up to three emergency (SOS) contacts and lets the user add, edit, delete and save them.
 * onViewCreated builds the list, wires listeners and observers, then asks the view model for
 * contacts. Each loaded result replaces the local contacts list, which refreshContactList
 * renumbers and pushes into ContactAdapter. Dialog callbacks change that same list and set
 * contactsChanged. Leaving goes through showCancelConfirm and guardLeave, which may show a
 * retention popup and then a discard-changes popup first.
 */
package com.valrevan.gps.module.home

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.GroupCreateResp
import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.databinding.FragmentContactEmergencyBinding
import com.valrevan.gps.databinding.LayoutEmptyContactBinding
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.GridSpaceDecoration
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 紧急联系人
 */
class EmergencyContactFragment :
    BaseFragment<FragmentContactEmergencyBinding>(),
    View.OnClickListener,
    OnItemChildClickListener {

    /**
     * Scoped to this fragment, so its LiveData and requests end with it.
     */
    private val viewModel: AppViewModel by viewModels()
    var contactAdapter: ContactAdapter? = null
    /**
     * Replaced wholesale when contacts load; dialogs and deletions change it in place, and the
     * adapter is refreshed from it through refreshContactList.
     */
    var contacts: MutableList<SosContactBean> = mutableListOf()
    /**
     * Set once the retention popup has been shown, so guardLeave shows it at most once per
     * fragment instance.
     */
    var retentionShown: Boolean = false
    /**
     * Set by the add, edit and delete callbacks; showCancelConfirm only asks about unsaved changes
     * when this is true.
     */
    var contactsChanged: Boolean = false
    /**
     * Read once when the fragment is constructed. When true, the setup guidance is skipped,
     * leaving finishes at once, and a newly added contact triggers a reload.
     */
    var isCompleted: Boolean = AccountManager.isContractSigned
    var argument: String? = null

    private fun readArguments() {
        arguments?.let {
            argument = it.getString(ARG_PARAM0)
        }
    }

    private fun bindListeners() {
        viewBinding.ivCreate.setOnClickListener(this)
        viewBinding.ivCancel.setOnClickListener(this)
        viewBinding.btnDone.setOnClickListener(this)
        contactAdapter?.setOnItemChildClickListener(this)
        // Tapping a row opens the create dialog in edit mode for that contact.
        contactAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as SosContactBean
            openContactDialog(item)
        }
    }

    private fun observeViewModel() {
        // Progress is hidden even on failure; only a successful result replaces the list.
        viewModel.sosContacts.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.getOrNull()?.let {
                contacts = it.toMutableList()
                refreshContactList()
            }
        }

        viewModel.groupCreate.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.getOrNull()?.let { data: GroupCreateResp ->
                mActivity.setResult(Activity.RESULT_OK)
                // 弹出奖励弹窗
                val popup = data.rewardPopup
                // When the response carries a reward popup, finishing waits until that dialog's
                // callback runs; otherwise the activity finishes right away.
                if (popup != null) {
                    val dialog = ContactRewardDialog.newInstance(popup) {
                        mActivity.finish()
                    }
                    dialog.showNow(childFragmentManager, "DialogContactReward")
                } else {
                    mActivity.finish()
                }
            }
        }

        viewModel.activityData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // On success the contacts are fetched again, with no progress indicator shown.
            result.onSuccess {
                viewModel.loadSosContacts()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as SosContactBean
        // Only iv_del child clicks reach here, because it is the only id ContactAdapter registers.
        if (view.id == R.id.iv_del) {
            val dialog = ContactDeleteDialog.newInstance(item) {
                contactsChanged = true
                // An entry without an id exists only locally and is just removed from the list.
                // Entries with an id are deleted through the view model, behind a progress
                // indicator.
                if (item.id == null) {
                    contacts.remove(item)
                    refreshContactList()
                } else {
                    showProgress()
                    viewModel.deleteSosContacts(listOf(item.id!!))
                }
            }
            dialog.showNow(childFragmentManager, "DialogContactDel")
        }
    }

    private fun setupViews() {
        contactAdapter = ContactAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(context)
        viewBinding.viewRecycler.adapter = contactAdapter
        viewBinding.viewRecycler.addItemDecoration(GridSpaceDecoration(10))
        contactAdapter?.setEmptyView(
            LayoutEmptyContactBinding
                .inflate(layoutInflater)
                .root
                .apply {
                    // With an empty list the add icon is hidden, so tapping the empty view is the
                    // way to add the first contact.
                    rootView.setOnClickListener {
                        openContactDialog()
                    }
                }
        )
        SpanUtils
            .with(viewBinding.tvNote)
            .append(StringUtils.getString(R.string.text_sos_always))
            .append(StringUtils.getString(R.string.text_sos_always_open))
            .setForegroundColor(
                ColorUtils.getColor(R.color.theme)
            )
            .setClickSpan(ColorUtils.getColor(R.color.theme), true) {
                // The link span opens the permission dialog; its callback does nothing.
                AlwaysPermissionDialog.newInstance {
                    // do nothing
                }.showNow(childFragmentManager, "DialogAlwaysPermission")
            }
            .append(StringUtils.getString(R.string.text_sos_always_2))
            .create()

        // 查看输入紧急联系人的引导文案
        if (isCompleted) return
        // Only while setup is incomplete: show the done button and settings group, and hide the
        // navigation bar with INVISIBLE so its layout space is kept. Then log the show event.
        viewBinding.btnDone.isVisible = true
        viewBinding.groupSetting.isVisible = true
        viewBinding.viewNavigation.isInvisible = true
        SpanUtils
            .with(viewBinding.tvContactTitle)
            .append(StringUtils.getString(R.string.text_sos_add_contact))
            .append(StringUtils.getString(R.string.text_sos_add_contact_max))
            .setForegroundColor(
                ColorUtils.getColor(R.color.theme)
            )
            .create()
        AnalyticsEvents.sendSensorsEvent("SOS_Settings_Show", "Show")
    }

    private fun refreshContactList() {
        // Numbers are 1-based display positions recomputed on every refresh, so after deleting the
        // first of three contacts the remaining two become 1 and 2.
        contacts.forEachIndexed { index, bean -> bean.index = index + 1 }
        contactAdapter?.setList(contacts)
        viewBinding.tvContactCount.text =
            StringUtils.format(
                StringUtils.getString(R.string.text_sos_contact_num),
                contacts.size
            )
        // The add icon is hidden when the list is empty and disabled at three or more contacts:
        // sizes 0 to 2 leave it enabled, 3 disables it.
        viewBinding.ivCreate.visibility = booleanToVisibility(contacts.isNotEmpty())
        viewBinding.ivCreate.isEnabled = contacts.size < 3
        // Saving needs at least one contact.
        viewBinding.btnDone.isEnabled = contacts.isNotEmpty()
    }

    private fun loadContacts() {
        showProgress()
        viewModel.loadSosContacts()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ivCreate.id -> {
                openContactDialog()
            }
            viewBinding.ivCancel.id -> {
                showCancelConfirm()
                AnalyticsEvents.trackAction("SOS_Settings_Closebutton_Click")
            }
            viewBinding.btnDone.id -> {
                showProgress()
                // Sends the whole current list, including entries that have no id yet.
                viewModel.saveSosContacts(contacts)
                AnalyticsEvents.trackAction("SOS_Settings_Finishbutton_Click")
            }
        }
    }

    private fun showCancelConfirm() {
        // If nothing changed, the activity finishes without asking. Otherwise a second dialog asks
        // whether to leave without saving.
        guardLeave {
            if (!contactsChanged) {
                mActivity.finish()
                return@guardLeave
            }
            DeviceActionUtils.showMessageDialog(
                mActivity,
                "",
                StringUtils.getString(R.string.localized_ui_224),
                StringUtils.getString(R.string.text_sos_cancel_title),
                StringUtils.getString(R.string.text_sos_config),
                true,
                { _ ->
                    mActivity.finish()
                    AnalyticsEvents.trackAction("SOS_ConfirmLeavePopup_LeaveWithoutSaving_Click")
                },
                { _ ->
                    AnalyticsEvents.trackAction("SOS_ConfirmLeavePopup_Continue_Click")
                }
            )
            AnalyticsEvents.sendSensorsEvent("SOS_ConfirmLeavePopup_Impression", "Show")
        }
    }

    /**
     * If isCompleted is true, the activity finishes and stuffToDo never runs. After the retention
     * popup has been shown once, stuffToDo runs directly. Otherwise the popup's leave button runs
     * it. retentionShown is set as soon as the popup is shown, whichever button is chosen, so the
     * next leave attempt skips it.
     */
    fun guardLeave(stuffToDo: () -> Unit) {
        when {
            isCompleted -> {
                mActivity.finish()
            }
            retentionShown -> {
                stuffToDo()
            }
            else -> {
                DeviceActionUtils.showMessageDialog(
                    mActivity,
                    "",
                    StringUtils.getString(R.string.localized_ui_224),
                    StringUtils.getString(R.string.text_exit),
                    StringUtils.getString(R.string.text_sos_confirm_exit_keep),
                    true,
                    { _ ->
                        stuffToDo()
                        AnalyticsEvents.trackAction("SOS_RetentionPopup_Leave_Click")
                    },
                    { _ ->
                        AnalyticsEvents.trackAction("SOS_RetentionPopup_Continue_Click")
                    }
                )
                retentionShown = true
                AnalyticsEvents.sendSensorsEvent("SOS_RetentionPopup_Impression", "Show")
            }
        }
    }

    private fun registerBackHandler() {
        // Tied to the view lifecycle and added on every onResume, so several callbacks can stack;
        // the dispatcher calls only the most recently added enabled one.
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showCancelConfirm()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        registerBackHandler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        // setupViews must run before bindListeners because it creates contactAdapter;
        // bindListeners uses safe calls and would silently attach nothing to a null adapter.
        setupViews()
        bindListeners()
        // Observers are attached before the first load so its result is not missed.
        observeViewModel()
        loadContacts()
    }

    /**
     * A null item means add; a non-null item is edited in place, keeping its id and index and
     * changing only name and contact information.
     */
    fun openContactDialog(item: SosContactBean? = null) {
        val dialog = ContactCreateDialog.newInstance(isCompleted, item) { it ->
            contactsChanged = true
            if (item == null) {
                contacts.add(it)
                // When setup is already complete, the new contact is followed by a reload, which
                // replaces the local list with the loaded one.
                if (isCompleted) viewModel.loadSosContacts()
            } else {
                item.name = it.name
                item.contactInformation = it.contactInformation
            }
            refreshContactList()
        }
        dialog.showNow(childFragmentManager, "DialogContactCreate")
    }

    /**
     * An inner class, so it is built with the fragment's contacts list as it stands when
     * setupViews runs.
     */
    inner class ContactAdapter :
        BaseQuickAdapter<SosContactBean, BaseViewHolder>(
            R.layout.item_contact_emergency,
            contacts
        ) {

        init {
            // Registers the delete icon so its taps go to the fragment's onItemChildClick.
            addChildClickViewIds(R.id.iv_del)
        }

        /**
         * Each row shows a numbered label from item.index, then name and phone. Each value follows
         * a fixed prefix string and is coloured and sized at 14 sp.
         */
        override fun convert(holder: BaseViewHolder, item: SosContactBean) {
            holder.setText(
                R.id.tv_contact_count,
                StringUtils.format(
                    StringUtils.getString(R.string.text_sos_contact_index),
                    item.index
                )
            )
            SpanUtils.with(holder.getView<TextView>(R.id.tv_name))
                .append(StringUtils.getString(R.string.text_name_colon))
                .append(item.name)
                .setForegroundColor(
                    ColorUtils.getColor(R.color.text_color_2)
                )
                .setFontSize(14, true)
                .create()

            SpanUtils.with(holder.getView<TextView>(R.id.tv_phone))
                .append(StringUtils.getString(R.string.text_phone_colon))
                .append(item.contactInformation)
                .setForegroundColor(
                    ColorUtils.getColor(R.color.text_color_2)
                )
                .setFontSize(14, true)
                .create()
        }
    }

    companion object {
        /**
         * Key of the single string read by readArguments.
         */
        private const val ARG_PARAM0 = "parameter_key0"
    }
}
