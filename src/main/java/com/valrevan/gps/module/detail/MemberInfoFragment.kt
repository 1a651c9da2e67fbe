/*
 * Shows one member's details within a group and lets the user change the role, group type and
 * identity, depending on the launch mode. onCreate reads userId, memberId, groupId, mode and
 * identityType from the arguments. onViewCreated then draws the empty state, wires the clicks,
 * subscribes to the view model's memberInfo and requests the member. Each result hides the
 * progress indicator and either applies the bean or toasts the error. Role changes are applied
 * locally, while group-type changes and an OK result from the identity screen refetch the member;
 * view tags carry the current ids between bindMemberInfo and the click handlers.
 */
package com.valrevan.gps.module.detail

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.MemberInfoBean
import com.valrevan.gps.databinding.FragmentMemberInfoBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.util.AppHelper.showToast
import com.squareup.picasso.Picasso

/**
 * 用户详情页
 */
class MemberInfoFragment : BaseFragment<FragmentMemberInfoBinding>() {

    /**
     * These ids are passed unchanged to the fetch, the dialogs and the identity screen, and stay
     * null when their argument is absent.
     */
    private var userId: String? = null
    private var memberId: String? = null
    private var groupId: String? = null

    private val viewModel: AppViewModel by viewModels()
    /**
     * Stays -1 only when there are no arguments at all.
     */
    private var mode = -1
    private var identityType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getString("parameter_key0")
            memberId = it.getString("parameter_key1")
            groupId = it.getString("parameter_key2")
            // getInt returns 0 for a key missing from a present Bundle, so a missing mode falls
            // into the editable branch of bindMemberInfo.
            mode = it.getInt("parameter_key3")
            identityType = it.getInt("parameter_key4")
        }
    }

    /**
     * setupViews shows the progress indicator, which the memberInfo observer hides once a result
     * arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindClickListeners()
        observeMember()
        reloadMember()
    }

    /**
     * bindMemberInfo is called with no bean here, so placeholder texts and enabled states are
     * drawn before any data arrives.
     */
    private fun setupViews() = with(viewBinding) {
        tvInviteTitle.text = StringUtils.getString(R.string.group_nick_name_title, groupId)
        bindMemberInfo()
        showProgress()
    }

    private fun observeMember() {
        viewModel.memberInfo.observe(viewLifecycleOwner) { res ->
            hideProgress()
            // Progress is hidden on every result; a failure with a null message toasts nothing.
            res.getOrNull()?.let {
                applyMemberInfo(it)
            }
            res.exceptionOrNull()?.message?.let {
                showToast(it)
            }
        }
    }

    private fun applyMemberInfo(bean: MemberInfoBean) = with(viewBinding) {
        tvContent.text = bean.content
        includeMember.tvUserName.text = bean.name
        tvRoleValue.text = bean.roleName
        // The role id stored in the tag is read back by the role dialog click handler.
        tvRoleValue.isSelected = !TextUtils.isEmpty(bean.roleName)
        tvRoleValue.tag = bean.role
        // With an empty URL, the icon keeps whatever the layout already shows.
        if (!TextUtils.isEmpty(bean.imageUrl)) {
            Picasso.with(context).load(bean.imageUrl).placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head).into(includeMember.ivIcon)
        }
        // Re-evaluates the enabled states and tags against the loaded bean.
        bindMemberInfo(bean)
    }

    private fun bindClickListeners() = with(viewBinding) {
        ivBack.setOnClickListener { activity?.finish() }
        // The identity screen gets identityId, identityTypeId and ageRangeId from tags set in
        // bindMemberInfo; it is started through resultLauncher so that an OK result reloads the
        // member.
        tvIdentityValue.setOnClickListener {
            ContainerActivity.start(
                mActivity,
                FriendIdentityFragment::class.java.name,
                Bundle().apply {
                    putString("parameter_key0", userId)
                    putString("parameter_key1", memberId)
                    // The safe cast yields null when the tag is unset, for example before the
                    // first load.
                    putString("parameter_key2", it.tag as? String?)
                    putString("parameter_key3", groupId)
                    putString("parameter_key4", tvGroupValue.tag as? String?)
                    putString("parameter_key5", tvIdentity.tag as? String?)
                },
                launcher = resultLauncher
            )
        }
        // If the role tag is not an Int, as before loading, the dialog opens with role 1. Its
        // callback updates the tag and text from MemberInfoBean.getRoleName without refetching.
        tvRoleValue.setOnClickListener {
            FriendRoleDialog.newInstance(
                userId, memberId, it.tag as? Int? ?: 1
            ) { res ->
                tvRoleValue.tag = res
                (it as? TextView)?.text = MemberInfoBean.getRoleName(res)
            }.show(childFragmentManager, "DialogFriendRole")
        }
        tvGroupValue.setOnClickListener {
            // A group-type change can alter every derived field, so the whole member is fetched
            // again.
            GroupTypeDialog.newInstance(userId, groupId) {
                reloadMember()
            }.show(childFragmentManager, "DialogGroupType")
        }
    }

    /**
     * With no memberId nothing is requested, and the progress indicator shown in setupViews stays
     * visible.
     */
    private fun reloadMember() {
        memberId?.let {
            // A circle member is a phone, scene type 1.
            viewModel.fetchMemberInfo(userId, it, 1)
        }
    }

    /**
     * Example: with mode 2, identityType 1, and a bean with role 3 and an empty identityTypeId,
     * the role and group are enabled with arrows, while the identity shows identity_no_fix and is
     * disabled.
     */
    fun bindMemberInfo(result: MemberInfoBean? = null) = with(viewBinding) {
        val enableDrawable = ResourceUtils.getDrawable(R.drawable.ic_more_next_gray)
        val disableDrawable = ResourceUtils.getDrawable(R.drawable.ic_more_next_gray_disable)
        // Role and group can only be edited in modes 0 and 2
        if (mode == 0 || mode == 2) {
            // A null bean passes the role check, so before loading, only identityType decides.
            tvRoleValue.isEnabled = identityType != 0 && (result == null || result.role != 0)
            tvRoleValue.setCompoundDrawablesWithIntrinsicBounds(
                null, null, if (tvRoleValue.isEnabled) enableDrawable else null, null
            )
            // The group stays editable only while no identity type id is assigned.
            tvGroupValue.isEnabled = TextUtils.isEmpty(result?.identityTypeId)
            tvGroupValue.setCompoundDrawablesWithIntrinsicBounds(
                null, null, if (tvGroupValue.isEnabled) enableDrawable else null, null
            )
            tvGroupValue.text = if (TextUtils.isEmpty(result?.identityTypeName)) StringUtils.getString(R.string.no_fix) else result?.identityTypeName
            tvIdentityValue.text = if (TextUtils.isEmpty(result?.identityTypeId)) {
                StringUtils.getString(R.string.identity_no_fix)
            } else {
                result?.identityDetail?.identityName ?: StringUtils.getString(R.string.no_fix)
            }
            // Identity is the inverse of group: it becomes editable only once a type id exists.
            tvIdentityValue.isEnabled = !TextUtils.isEmpty(result?.identityTypeId)
            tvGroup.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                if (tvGroupValue.isEnabled) disableDrawable else null,
                null
            )
            tvIdentity.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                if (tvIdentityValue.isEnabled && TextUtils.isEmpty(result?.identityDetail?.identityId)) disableDrawable else null,
                null
            )
        } else {
            // Outside modes 0 and 2, role and group are read-only and show no arrow.
            tvRoleValue.isEnabled = false
            tvRoleValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvGroupValue.isEnabled = false
            tvGroupValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvGroupValue.text = if (TextUtils.isEmpty(result?.identityTypeName)) StringUtils.getString(R.string.identity_no) else result?.identityTypeName
            tvIdentityValue.text = if (identityType == 0) {
                if (TextUtils.isEmpty(result?.identityTypeId)) {
                    StringUtils.getString(2131889086)
                } else {
                    result?.identityDetail?.identityName ?: StringUtils.getString(R.string.no_fix)
                }
            } else {
                result?.identityDetail?.identityName ?: StringUtils.getString(R.string.identity_no)
            }
            // In this branch, only identityType 0 with an assigned type id makes the identity
            // clickable.
            tvIdentityValue.isEnabled = identityType == 0 && !TextUtils.isEmpty(result?.identityTypeId)
            tvGroup.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvIdentity.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                if (tvIdentityValue.isEnabled && TextUtils.isEmpty(result?.identityDetail?.identityId)) disableDrawable else null,
                null
            )
        }
        // Both branches end here, so the identity arrow follows the final enabled state.
        tvIdentityValue.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (tvIdentityValue.isEnabled) enableDrawable else null,
            null
        )
        // The identity click handler reads these tags; they become null when no bean is given.
        tvIdentityValue.tag = result?.identityDetail?.identityId
        tvIdentity.tag = result?.identityDetail?.ageRangeId
        tvGroupValue.tag = result?.identityTypeId
        // The group is hidden only when identityType equals "17"; a null bean compares unequal, so
        // the group stays visible.
        groupIdentity.visibility = (result?.identityType != "17").booleanToVisibility()
    }

    /**
     * Registered during construction, since registerForActivityResult must be called before the
     * fragment reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onActivityResult(it) }

    /**
     * A canceled or any other result code leaves the screen unchanged.
     */
    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            reloadMember()
        }
    }

}
