/*
 * Lists the user's groups, opens a settings screen for a tapped group, and offers a footer button
 * that creates a new group. onViewCreated builds the adapter and footer, then subscribes to the
 * view model's groups, and onResume asks for a fresh load each time the fragment resumes. Any
 * result hides the progress indicator. Only a successful result replaces the list.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.GroupManageResp
import com.valrevan.gps.databinding.FragmentGroupCreateBinding
import com.valrevan.gps.databinding.FragmentGroupFootBinding
import com.valrevan.gps.module.home.DialogGroupCreate
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AppUtils

/**
 * 创建分组
 */
class GroupCreateFragment : BaseFragment<FragmentGroupCreateBinding>() {
    private lateinit var adapter: MyAdapter
    private var firstLoad = true

    fun observeGroups() {
        viewModel.groups.observe(viewLifecycleOwner, this::onGroupsLoaded)
    }

    private fun onGroupsLoaded(result: Result<List<GroupManageResp>>) {
        hideProgress()
        // A failed result gives null here, so the current list stays as it is.
        result.getOrNull()?.let { adapter.setList(it) }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as GroupManageResp
        Bundle().let { bundle ->
            bundle.putString("parameter_key0", Gson().toJson(item))
            ContainerActivity.start(
                requireContext(),
                GroupSettingFragment::class.java.name,
                bundle
            )
        }
    }

    private fun onCreateClick(view: View) {
        AppUtils.trackEvent(84)
        val create = DialogGroupCreate.create(false, ::onGroupCreated)
        create.showNow(childFragmentManager, "DialogGroupCreate")
    }

    private fun onGroupCreated(s: String) {
        // Calling onResume directly reloads the list; because firstLoad is already false, no
        // progress indicator appears.
        onResume()
        AppUtils.showToast(s)
    }

    fun initView() {
        viewBinding.run {
            adapter = MyAdapter()
            viewRecycler.layoutManager = LinearLayoutManager(context)
            viewRecycler.adapter = adapter
            viewRecycler.itemAnimator = null
            adapter.setOnItemClickListener(this@GroupCreateFragment::onItemClick)

            FragmentGroupFootBinding.inflate(LayoutInflater.from(context)).let { foot ->
                foot.btnCreate.setOnClickListener(this@GroupCreateFragment::onCreateClick)
                // The footer view holding the create button is added to the adapter, so it scrolls
                // along below the group rows.
                adapter.addFooterView(foot.root)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The progress indicator is shown only on the first resume, so later reloads refresh the
        // list quietly.
        if (firstLoad) {
            showProgress()
            firstLoad = false
        }
        viewModel.loadGroups()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before observeGroups, because onGroupsLoaded uses the lateinit adapter
        // and would throw if it were not yet set.
        initView()
        initBinding()
        observeGroups()
    }

    fun initBinding() = viewBinding.run {
    }

    inner class MyAdapter :
        BaseQuickAdapter<GroupManageResp, BaseViewHolder>(R.layout.item_frag_group) {
        override fun convert(holder: BaseViewHolder, item: GroupManageResp) {
            holder.setText(R.id.tvName, item.circleName)
        }
    }

    /**
     * The view model is scoped to this fragment and created lazily on first access.
     */
    val viewModel by viewModels<BaseApiViewModel>()
}
