/*
 * Shows the user's groups as a list, each row with its name, member and device counts, identity
 * type and icon, plus a footer button that creates a group. The rows come from the view model's
 * group list live data. That data is fetched again on every resume and whenever an opened screen
 * returns RESULT_OK. Tapping a row or the footer opens a container activity through one shared
 * result launcher.
 */
package com.valrevan.gps.module.mine

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.GroupManageResp
import com.valrevan.gps.databinding.FragmentGroupCreateBinding
import com.valrevan.gps.databinding.FragmentGroupFootBinding
import com.valrevan.gps.module.login.CreateGroupFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.widget.GridSpaceDecoration
import android.text.TextUtils
import com.squareup.picasso.Picasso

class GroupListFragment : BaseFragment<FragmentGroupCreateBinding>() {
    private val viewModel: AppViewModel by viewModels()
    private var adapter: GroupAdapter? = null
    /**
     * Registered as a property so that it exists before the fragment starts, as the Activity
     * Result API requires. Both the settings screen and the create screen report back through it
     * to onCreateResult.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onCreateResult(it) }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so the list also changes after returning from any screen, not
        // only through the result callback.
        refreshGroups()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecycler must run first. bindListeners reaches the adapter through a safe call, so
        // with a null adapter the row click listener would be skipped without any error.
        setupRecycler()
        bindListeners()
        observeGroups()
    }

    private fun setupRecycler() {
        adapter = GroupAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(context)
        viewBinding.viewRecycler.adapter = adapter
        viewBinding.viewRecycler.itemAnimator = null
        viewBinding.viewRecycler.addItemDecoration(GridSpaceDecoration(12, 16))

        val footBinding = FragmentGroupFootBinding.inflate(LayoutInflater.from(context))
        footBinding.btnCreate.setOnClickListener { onCreateClicked(it) }
        adapter?.addFooterView(footBinding.root)

        // Progress is shown once here and is hidden by the first group list emission in
        // observeGroups.
        showProgress()
    }

    private fun observeGroups() {
        viewModel.groupManageLive.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // A failed result only hides the progress, and the list keeps its previous rows.
            result.getOrNull()?.let { adapter?.setList(it) }
        }
    }

    private fun bindListeners() {
        adapter?.setOnItemClickListener { adapter, _, pos ->
            onGroupItemClicked(adapter, adapter.getItem(pos))
        }
    }

    private fun onGroupItemClicked(adapter: BaseQuickAdapter<*, *>, item: Any?) {
        // The cast to a non-null type throws if the item is null or of another type.
        val resp = item as GroupManageResp
        ContainerActivity.start(
            requireContext(),
            GroupSettingFragment::class.java.name,
            Bundle().apply { putString("parameter_key1", resp.circleId) },
            launcher = resultLauncher
        )
    }

    private fun onCreateClicked(view: View) {
        // Counts only the data rows, since the footer added in setupRecycler is not part of the
        // adapter data. A null adapter counts as 0, so the create screen opens.
        val nowSize = adapter?.data?.size ?: 0
        // At most 40 groups may be created
        if (nowSize > 39) {
            // Any count of 40 or more, for example 40 rows, shows a notice dialog instead of
            // opening the create screen.
            DeviceActionUtils.showMessageDialog(
                mActivity,
                StringUtils.getString(R.string.notification),
                StringUtils.getString(R.string.knew),
                "",
                ""
            )
            return
        }
        ContainerActivity.start(mActivity, CreateGroupFragment::class.java.name, launcher = resultLauncher)
    }

    private fun onCreateResult(result: ActivityResult) {
        // Any other result code, such as a cancelled screen, leaves the list as it is until the
        // next resume.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data
            refreshGroups()
        }
    }

    private fun refreshGroups() {
        viewModel.fetchGroupManageList()
    }

    private inner class GroupAdapter : BaseQuickAdapter<GroupManageResp, BaseViewHolder>(R.layout.item_group) {
        override fun convert(holder: BaseViewHolder, item: GroupManageResp) {
            holder.setText(R.id.tvGroupName, item.circleName)
            val userCount = item.userCount
            // The unit suffix is appended only in a Chinese locale. For example, a userCount of 5
            // shows 5 followed by the ren string there, and just 5 elsewhere.
            holder.setText(R.id.tv_ren, StringUtils.format("%s%s", userCount, if (LocaleHelper.isNotChinese()) "" else StringUtils.getString(R.string.ren)))
            // The device count follows the same locale rule with the tai suffix.
            holder.setText(R.id.tv_machine, StringUtils.format("%s%s", item.deviceCount, if (!LocaleHelper.isNotChinese()) StringUtils.getString(R.string.tai) else ""))
            val typeName = item.identityTypeName
            // An empty or null identity type name falls back to the unconfig text.
            holder.setText(R.id.tv_identity, if (TextUtils.isEmpty(typeName)) StringUtils.getString(R.string.unconfig) else typeName)
            // If the icon fails to load, the icon_group_header drawable is shown instead.
            Picasso.with(context).load(item.defaultIconUrl).error(R.drawable.icon_group_header).into(holder.getView<ImageView>(R.id.ivAvatar))
        }
    }
}
