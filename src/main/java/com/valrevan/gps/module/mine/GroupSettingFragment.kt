/*
 * Shows a circle's settings screen, where the name can be renamed, the type picked and members or
 * devices removed, plus a member list, and sends each action to AppViewModel. Lifecycle order
 * matters: onCreate reads the circle id from the arguments, onViewCreated builds the list, wires
 * the clicks and observers, and every onResume asks the view model for the circle detail, whose
 * first entry bindGroupInfo puts on screen. Each click handler shows progress and calls the view
 * model, and the observers hide progress and report the Result. The fragment keeps state between
 * clicks and results in selectedCircle and in two view tags: btnQuit.tag holds the viewer's role
 * and edtType.tag holds the identity type id.
 */
package com.valrevan.gps.module.mine

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.GroupManageResp
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.FragmentGroupSettingBinding
import com.valrevan.gps.module.detail.GroupTypeDialog
import com.valrevan.gps.module.device.DeviceAddActivity
import com.valrevan.gps.module.home.InviteDialog
import com.valrevan.gps.module.more.UnbindDeviceDialog
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.DrawableFactory
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.util.loadCircleImage
import com.valrevan.gps.widget.RoundCornerTextView
import com.squareup.picasso.Picasso
import java.util.HashMap

class GroupSettingFragment : BaseFragment<FragmentGroupSettingBinding>() {
    /**
     * Circle id read from the "parameter_key1" argument in onCreate; actions that need it either
     * run only when it is non-null or send "" in its place.
     */
    private var groupId: String? = null
    /**
     * Row picked for removal, kept until activityData or unbindResult reports success, which
     * removes it from the adapter and sets this back to null.
     */
    private var selectedCircle: GroupManageResp.CircleVO? = null

    /**
     * Scoped to this fragment by viewModels, so its LiveData outlives view rebuilds and is
     * observed again with viewLifecycleOwner.
     */
    private val viewModel by viewModels<AppViewModel>()
    /**
     * Created in setupRecycler, so it stays null until onViewCreated; later calls reach it with ?.
     * so they do nothing before then.
     */
    private var adapter: GroupMemberAdapter? = null
    private fun setupRecycler() {
        viewBinding.let {
            adapter = GroupMemberAdapter()
            it.viewRecycler.layoutManager = LinearLayoutManager(context)
            it.viewRecycler.adapter = adapter
            // Animations are turned off, so setList and remove change rows without item
            // transitions.
            it.viewRecycler.itemAnimator = null
            // The 200-character cap on the name is set only for non-Chinese locales; otherwise the
            // field keeps whatever filters the layout gives it.
            if (LocaleHelper.isNotChinese()) {
                it.edtName.filters = arrayOf(InputFilter.LengthFilter(200))
            }
            // Progress starts before any data arrives; each observer in observeViewModel hides it
            // on its first result, including the detail load that onResume starts.
            showProgress()
        }
    }

    private fun bindListeners() {
        viewBinding.let {
            // Child clicks come only from the two view ids registered in the adapter's init, and
            // only rows of view type 2 react to them.
            adapter?.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as GroupManageResp.CircleVO
                when (adapter.getItemViewType(position)) {
                    2 -> {
                        when (view.id) {
                            R.id.btnTracking -> {
                                DeviceActionUtils.showSimpleConfirm(mActivity) {
                                    // The confirm action does nothing if no circle id was passed
                                    // in the arguments.
                                    groupId?.also { id ->
                                        showProgress()
                                        // Removes the entity from the circle (circleId, entityId, type); the answer comes
                                        // through activityData.
                                        viewModel.addEntityToCircle(id, item.deviceId.orEmpty(), item.deviceType)
                                        selectedCircle = item
                                    }
                                }
                            }

                            R.id.btnUnbind -> {
                                // Supported scene types go through a confirm and
                                // queryDeviceStatus, and the row is removed later by an observer;
                                // other types open UnbindDeviceDialog, whose callback removes the
                                // row at the clicked position.
                                if (SceneTypes.isSupported(item.sceneType)) {
                                    DeviceActionUtils.showUnbindConfirm(mActivity) {
                                        showProgress()
                                        viewModel.queryDeviceStatus(item.deviceId.orEmpty())
                                        selectedCircle = item
                                    }
                                } else {
                                    // The machine type comes from AppStore's current group by
                                    // matching deviceId, and is null when no device there matches.
                                    val machineType = AppStore.currentGroup?.deviceAndStatusVOS?.firstOrNull { device ->
                                        device.deviceId == item.deviceId
                                    }?.machineType
                                    UnbindDeviceDialog.newInstance(item.toClientUserName, item.imei, machineType) {
                                        adapter.removeAt(position)
                                        AppHelper.showToast(StringUtils.getString(R.string.unbind_success))
                                    }.also {
                                        it.showNow(childFragmentManager, "UnBindDeviceDialog")
                                    }
                                }
                            }
                            else -> {}
                        }
                        return@setOnItemChildClickListener
                    }
                }
            }
            // Row taps act on view type 1 (member) and view type 4 (add row); types 2 and 3 do
            // nothing here.
            adapter?.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as GroupManageResp.CircleVO
                when (adapter.getItemViewType(position)) {
                    1 -> {
                        // Only a viewer whose stored role is 0 may remove a member, and never a
                        // member whose role is 0. Before bindGroupInfo runs, the tag is null, so
                        // the check fails.
                        if (it.btnQuit.tag as? Int == 0 && item.role != 0) {
                            DeviceActionUtils.showTipsDialog(mActivity, StringUtils.getString(R.string.remove_member_prompt, item.name)) {
                                groupId?.also { id ->
                                    showProgress()
                                    // Removes the entity from the circle (circleId, entityId, type); the answer comes
                                    // through activityData.
                                    viewModel.addEntityToCircle(id, item.toClientUserId.orEmpty(), item.deviceType)
                                    selectedCircle = item
                                }
                            }

                        }
                    }

                    4 -> {
                        // listType -4 opens device adding after a verify step, and -2 opens the
                        // invite dialog; any other listType on a type 4 row is ignored.
                        if (item.listType == -4) {
                            DeviceActionUtils.runAfterVerify(mActivity) {
                                DeviceAddActivity.launch(groupId, 3)
                            }
                        } else if (item.listType == -2) {
                            // The invite dialog gets the name as it is now typed in the edit
                            // field, which may be unsaved, and the role and type id from the view
                            // tags.
                            groupId?.also { groupId ->
                                InviteDialog.newInstance(
                                    circleId = groupId,
                                    circleName = it.edtName.text.toString(),
                                    identityTypeId = it.edtType.tag as? String,
                                    currentRole = it.btnQuit.tag as? Int
                                ).also { dialog ->
                                    dialog.showNow(childFragmentManager, "DialogFriendInvite")
                                }
                            }
                        }
                    }
                }
            }

            it.btnQuit.setOnClickListener { _ ->
                val role = it.btnQuit.tag as? Int
                DeviceActionUtils.showTipsDialog(mActivity, StringUtils.getString(if (role == 0) R.string.delete_group_prompt else R.string.quit_group_prompt)) {
                    showProgress()
                    if (role == 0) {
                        viewModel.queryCircleDetail(groupId ?: "")
                    } else {
                        viewModel.quitCircle(groupId ?: "")
                    }
                }
            }
            it.btnSave.setOnClickListener { _ ->
                saveGroupName()
            }
            // Returning true for the Done key consumes the event; other editor actions return
            // false, so default handling goes on.
            it.edtName.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveGroupName()
                    true
                } else {
                    false
                }
            }
            it.edtType.setOnClickListener { view ->
                GroupTypeDialog.newInstance(groupId, viewBinding.edtName.text.toString()) {
                    // Calling onResume directly here reloads the circle detail through
                    // loadCircleDetail once the type dialog reports a change.
                    onResume()
                }.also { dialog ->
                    dialog.show(childFragmentManager, "DialogGroupType")
                }
            }
        }
    }

    /**
     * Sends the edit field's text as it is; an empty name or a missing circle id ("") is passed on
     * unchecked, and saveResult2 reports the outcome.
     */
    fun saveGroupName() {
        showProgress()
        viewModel.renameCircle(groupId ?: "", viewBinding.edtName.text.toString())
    }

    private fun observeViewModel() {
        viewModel.let {
            it.groupManageLive.observe(viewLifecycleOwner) { result ->
                hideProgress()
                // A failed or empty detail only hides progress; otherwise only the first element
                // is shown and any others are ignored.
                result.getOrNull()?.takeIf { list -> list.isNotEmpty() }?.also { list ->
                    bindGroupInfo(list[0])
                }
            }
            it.subscribeResult2.observe(viewLifecycleOwner) { result ->
                hideProgress()
                // On success the screen closes with RESULT_OK, so the caller can reload; on
                // failure it only shows a toast when the error has a message.
                if (result.isSuccess) {
                    AppHelper.showToast(StringUtils.getString(R.string.delete_group_success))
                    mActivity.setResult(Activity.RESULT_OK)
                    mActivity.finish()
                } else {
                    result.exceptionOrNull()?.message?.also { message -> AppHelper.showToast(message) }
                }
            }
            it.activityData.observe(viewLifecycleOwner) { result ->
                hideProgress()
                if (result.isSuccess) {
                    val circle = selectedCircle
                    // With no selected row, a success shows no toast and changes nothing, so a
                    // result that arrives after the row is gone is ignored.
                    if (circle != null) {
                        AppHelper.showToast(StringUtils.getString(com.stripe.android.ui.core.R.string.removed))
                        adapter?.remove(circle)
                        selectedCircle = null
                    }
                } else {
                    result.exceptionOrNull()?.message?.also { message -> AppHelper.showToast(message) }
                }
            }
            it.unbindResult.observe(viewLifecycleOwner) { result ->
                hideProgress()
                // Unlike activityData, the unbind toast shows on any success, even when no row was
                // selected.
                if (result.isSuccess) {
                    val circle = selectedCircle
                    if (circle != null) {
                        adapter?.remove(circle)
                        selectedCircle = null
                    }
                    AppHelper.showToast(StringUtils.getString(R.string.unbind_success))
                } else {
                    result.exceptionOrNull()?.message?.also { message -> AppHelper.showToast(message) }
                }
            }
            it.saveResult2.observe(viewLifecycleOwner) { result ->
                hideProgress()
                if (result.isSuccess) {
                    AppHelper.showToast(StringUtils.getString(R.string.update_success))
                    mActivity.setResult(Activity.RESULT_OK)
                    mActivity.finish()
                } else {
                    result.exceptionOrNull()?.message?.also { message -> AppHelper.showToast(message) }
                }
            }
            // Sets RESULT_OK but leaves the screen open, so the caller still sees a change when
            // the user leaves later.
            it.settingResult.observe(viewLifecycleOwner) { result ->
                hideProgress()
                if (result.isSuccess) {
                    AppHelper.showToast(StringUtils.getString(R.string.success_set))
                    mActivity.setResult(Activity.RESULT_OK)
                } else {
                    result.exceptionOrNull()?.message?.also { message -> AppHelper.showToast(message) }
                }
            }
        }
    }

    /**
     * Role decides what can be edited: when the role is 0 the name field, edit icon and save
     * button are enabled and shown, and the button reads delete group instead of quit.
     */
    fun bindGroupInfo(groupResp: GroupManageResp) {
        viewBinding.let {
            it.edtName.setText(groupResp.circleName)
            it.edtName.isEnabled = groupResp.role == 0
            it.ivEdit.visibility = it.edtName.isEnabled.booleanToVisibility()
            it.btnSave.visibility = it.edtName.isEnabled.booleanToVisibility()
            it.btnQuit.text = StringUtils.getString(if (groupResp.role == 0) R.string.delete_group else R.string.quit)

            adapter?.setList(groupResp.circleVOS)
            // A missing type name falls back to group_type_4 for role 1 and group_type_1
            // otherwise. For example, role 2 with an empty name shows group_type_1 and leaves the
            // picker enabled.
            it.edtType.text = when {
                groupResp.identityTypeName.isNullOrEmpty() -> StringUtils.getString(if (groupResp.role == 1) R.string.group_type_4 else R.string.group_type_1)
                else -> groupResp.identityTypeName
            }
            // The type can be picked only while none is set and the role is not 1; the arrow shows
            // exactly when picking is allowed.
            it.edtType.isEnabled = groupResp.identityTypeName.isNullOrEmpty() && groupResp.role != 1
            it.ivArrow.visibility = it.edtType.isEnabled.booleanToVisibility()
            it.ivAvatar.visibility = groupResp.iconUrl.isNullOrEmpty().not().booleanToVisibility()
            if (!groupResp.iconUrl.isNullOrEmpty()) Picasso.with(context).load(groupResp.iconUrl).into(it.ivAvatar)

            // These tags are how the click handlers and the adapter's member rows learn the type
            // id and the viewer's role, so they must be set on every bind.
            it.edtType.tag = groupResp.identityTypeId
            it.btnQuit.tag = groupResp.role
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments groupId stays null, so loading gets null and the confirm actions do
        // nothing.
        arguments?.let {
            groupId = it.getString("parameter_key1")
        }
    }

    override fun onResume() {
        super.onResume()
        // The detail is fetched on every resume, so coming back from a dialog or another screen
        // refreshes the list and header.
        viewModel.loadCircleDetail(groupId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecycler must run before bindListeners, because the listeners are attached to the
        // adapter it creates.
        setupRecycler()
        bindListeners()
        observeViewModel()
    }

    /**
     * Inner class, so member rows can read viewBinding.btnQuit.tag for the viewer's role. The view
     * type of each row comes from the item's own type value, which selects one of the four layouts
     * registered below.
     */
    inner class GroupMemberAdapter : com.chad.library.adapter.base.BaseMultiItemQuickAdapter<GroupManageResp.CircleVO, BaseViewHolder>() {
        init {
            addItemType(1, R.layout.item_group_member1)
            addItemType(2, R.layout.item_group_member2)
            addItemType(3, R.layout.item_group_member3)
            addItemType(4, R.layout.item_add_member1)
            // Only views registered here fire the fragment's item-child click listener.
            addChildClickViewIds(
                R.id.btnTracking,
                R.id.btnUnbind
            )
        }

        /**
         * Types 3 and 4 show only the title; types 1 and 2 also set a background from
         * item.background, where case 1 gives the radius to the first four entries of the radii
         * array, case 3 to the last four, case 2 gives no rounding, and any other value rounds the
         * whole rect.
         */
        override fun convert(holder: BaseViewHolder, item: GroupManageResp.CircleVO) {
            when (holder.itemViewType) {
                4 -> {
                    holder.setText(R.id.tvTitle, item.name)
                }

                3 -> {
                    holder.setText(R.id.tvTitle, item.name)
                }

                2 -> {
                    holder.setText(R.id.tvTitle, item.name)
                    holder.setText(R.id.tvContent, item.imei)
                    // Device rows use a 16dp radius and member rows use 12dp, each converted to
                    // pixels for the current density.
                    val radius = SizeUtils.dp2px(16f).toFloat()
                    holder.itemView.background = when (item.background) {
                        1 -> DrawableFactory.createCornerRadiiRect(
                            ColorUtils.getColor(com.just.agentweb.R.color.white),
                            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                        )

                        2 -> DrawableFactory.createRoundedRect(ColorUtils.getColor(com.just.agentweb.R.color.white), 0f)
                        3 -> DrawableFactory.createCornerRadiiRect(
                            ColorUtils.getColor(com.just.agentweb.R.color.white),
                            floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                        )

                        else -> DrawableFactory.createRoundedRect(ColorUtils.getColor(com.just.agentweb.R.color.white), radius)
                    }
                    holder.getView<ImageView>(R.id.ivDevice).loadCircleImage(item)
                }

                1 -> {
                    holder.setText(R.id.tvTitle, item.name)
                    holder.setText(R.id.tvRole, item.roleLabel)
                    (holder.getView<View>(R.id.tvRole) as RoundCornerTextView).also {
                        it.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            if (viewBinding.btnQuit.tag as? Int == 0 && item.role != 0) ResourceUtils.getDrawable(R.drawable.icon_menu_add) else null,
                            null
                        )
                        // Rows with an empty role label use the f5f8ff color, others use
                        // brandBlue; blueLight is passed as the second color in both cases.
                        it.applyColors(
                            if (item.roleLabel.isNullOrEmpty()) ColorUtils.getColor(R.color.f5f8ff) else ColorUtils.getColor(R.color.brandBlue),
                            ColorUtils.getColor(R.color.blueLight)
                        )
                    }

                    val radius = SizeUtils.dp2px(12f).toFloat()
                    holder.itemView.background = when (item.background) {
                        1 -> DrawableFactory.createCornerRadiiRect(
                            ColorUtils.getColor(com.just.agentweb.R.color.white),
                            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                        )

                        2 -> DrawableFactory.createRoundedRect(ColorUtils.getColor(com.just.agentweb.R.color.white), 0f)
                        3 -> DrawableFactory.createCornerRadiiRect(
                            ColorUtils.getColor(com.just.agentweb.R.color.white),
                            floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                        )

                        else -> DrawableFactory.createRoundedRect(ColorUtils.getColor(com.just.agentweb.R.color.white), radius)
                    }
                    holder.getView<ImageView>(R.id.ivAvatar).loadCircleImage(item)
                }
            }
        }
    }
}
