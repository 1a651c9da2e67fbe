/*
 * Shows a bottom-anchored list of the user's groups, hands the tapped group to the caller's
 * SelectListener and then closes. The list is first filled from the AppStore.groups cache. Each
 * time onResume asks BaseApiViewModel for a fresh list, a successful result reaching observeGroups
 * replaces both the cache and the adapter contents. The header buttons open a create-group dialog,
 * whose success triggers another refresh, or a separate group settings screen. An anchor panel is
 * shown only when the creator passed showAnchor.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.databinding.DialogGroupManageBinding
import com.valrevan.gps.listener.SelectListener
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.mine.GroupCreateFragment
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.toVisibility

/**
 * 群组管理
 */
class DialogGroupManage : BaseDialogFragment<DialogGroupManageBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(showAnchor: Boolean = false, listener: SelectListener? = null): DialogGroupManage {
            val fragment = DialogGroupManage()
            // The listener is held only in a field, not in the arguments Bundle, so a copy rebuilt
            // by the system from its arguments keeps showAnchor but has no listener.
            fragment.selectListener = listener
            val args = Bundle()
            args.putBoolean("parameter_key0", showAnchor)
            fragment.arguments = args
            return fragment
        }
    }

    private var selectListener: SelectListener? = null
    private var showAnchor = false

    override fun onViewReady() {
        dialog?.window?.let {
            val p = it.attributes
            p.gravity = Gravity.BOTTOM
            it.attributes = p
            it.setWindowAnimations(R.style.DialogAnimFromBottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the no-frame full-screen style is already in place when the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NoFrameFullScreenDialog)
        arguments?.let {
            showAnchor = it.getBoolean("parameter_key0", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before observeGroups because it assigns the lateinit adapter that the
        // observer writes into.
        initView()
        bindClickListeners()
        observeGroups()
    }

    override fun onResume() {
        super.onResume()
        // 一打开就直接进行群组刷新
        viewModel.getGroupList(null)
    }

    private fun initView() {
        viewBinding.apply {
            adapter = MyAdapter()

            viewRecycler.layoutManager = LinearLayoutManager(context)
            viewRecycler.adapter = adapter
            viewRecycler.itemAnimator = null
            adapter.setOnItemClickListener { itemAdapter, view, position ->
                val groupResp: GroupResp = itemAdapter.getItem(position) as GroupResp
                selectListener?.onSelected(groupResp)
                // Picking a group ends the dialog right after the listener call; a null listener
                // means the tap only closes it.
                dismissAllowingStateLoss()
            }

            // Cached groups appear at once, so the list is not blank while the refresh started in
            // onResume is still pending.
            adapter.setList(AppStore.groups)

            viewAnchor.root.visibility = toVisibility(showAnchor)

            AppUtils.trackEvent(33)
        }
    }

    private fun bindClickListeners() {
        viewBinding.let {
            // 关闭
            it.ivCancel.setOnClickListener { dismissAllowingStateLoss() }
            // 创建群组
            it.btnCreate.setOnClickListener {
                AppUtils.trackEvent(35)
                DialogGroupCreate.create { message ->
                    viewModel.getGroupList(null)
                    AppUtils.showToast(message)
                }.showNow(childFragmentManager, "DialogGroupCreate")
            }

            // 设置群组
            it.ivSetting.setOnClickListener {
                AppUtils.trackEvent(34)
                // Because onResume fetches the list again, changes made on that screen show up
                // when the user returns to this dialog.
                ContainerActivity.start(
                    requireContext(),
                    GroupCreateFragment::class.java.name
                )
            }

            it.viewAnchor.btnNext.setOnClickListener { _ ->
                it.viewAnchor.root.visibility = View.GONE
            }
        }
    }

    private lateinit var adapter: MyAdapter
    private val viewModel: BaseApiViewModel by viewModels()

    private fun observeGroups() {
        viewModel.groupListResult().observe(viewLifecycleOwner) {
            hideProgress2()
            val groups = it.getOrNull()
            // A failed result yields null here, so both the cache and the shown list keep their
            // previous contents.
            groups?.let { list ->
                AppStore.groups = list
                adapter.setList(list)
            }
        }
    }

    inner class MyAdapter : BaseQuickAdapter<GroupResp, BaseViewHolder>(R.layout.item_group_manage, null) {

        override fun convert(holder: BaseViewHolder, item: GroupResp) {
            // For example, userCount 3 and deviceCount 2 give "3个成员，2个设备", userCount 3 with no
            // devices gives "3个成员", and both zero give an empty line.
            holder.setText(R.id.tvTitle, item.circleName)
            holder.setText(
                R.id.tvMessage,
                (if (item.userCount > 0) "${item.userCount}个成员" else "") +
                        (if (item.deviceCount > 0) "，${item.deviceCount}个设备" else "")
            )
        }
    }
}
