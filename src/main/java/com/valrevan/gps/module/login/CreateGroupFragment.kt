/*
 * Lets the user create a group, or edit their identity in an existing group when a group id is
 * passed in the arguments. onCreate reads the id and name. onViewCreated then sets up the views,
 * wires the done button, registers observers and only then requests identity types. The type
 * result fills the adapter with a name field and a header of types, and picking a type rebuilds
 * the list with that type's options. Done sends either a create or an update call, and each
 * observed result either closes the activity or shows an error toast.
 */
package com.valrevan.gps.module.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.IdentityAdapter
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.IdentityBean
import com.valrevan.gps.bean.IdentityMultiItem
import com.valrevan.gps.databinding.FragmentCreateGroupBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.clickWithTrigger
import com.valrevan.gps.widget.GridSpaceDecoration
import com.valrevan.gps.widget.IdentityTypeView

class CreateGroupFragment : BaseFragment<FragmentCreateGroupBinding>() {
    private val viewModel: AppViewModel by viewModels()
    /**
     * An empty or null id selects create mode, and any text selects edit mode. This choice drives
     * both the title text and which call the done button makes.
     */
    private var groupId: String? = null
    private var groupName: String? = null
    /**
     * Set only in buildIdentityItems once a type is picked. Until then create and update send an
     * empty string, and analytics fall back to "family".
     */
    private var typeId: String? = null
    private var adapter: IdentityAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            groupId = it.getString("parameter_key0")
            groupName = it.getString("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindDoneButton()
        observeViewModel()
        loadIdentityTypes()
    }

    private fun loadIdentityTypes() {
        showProgress()
        // The reply comes through identityTypeResult, whose observer hides the progress shown
        // here.
        viewModel.loadTypeData(4)
    }

    private fun bindDoneButton() {
        viewBinding.btnDone.clickWithTrigger {
            showProgress()
            if (TextUtils.isEmpty(groupId)) {
                //创建
                viewModel.createCircle(
                    adapter?.inputText ?: "", typeId ?: "",
                    adapter?.selectedIdentityId,
                    adapter?.selectedTypeId,
                    adapter?.selectedValue
                )
            } else {
                viewModel.updateIdentity(
                    groupId ?: "", adapter?.inputText ?: "", typeId ?: "",
                    adapter?.selectedIdentityId,
                    adapter?.selectedTypeId,
                    adapter?.selectedValue
                )
                // Only the update path logs this click event.
                AnalyticsEvents.trackClick("CreateGroupPage_Done_Click")
            }
        }
    }

    /**
     * Called from the adapter's callback, so the adapter alone decides when the input is complete
     * enough to submit.
     */
    private fun updateDoneButton(binding: FragmentCreateGroupBinding, enabled: Boolean) {
        LogUtils.d(enabled)
        binding.btnDone.isEnabled = enabled
    }

    private fun observeViewModel() {
        viewModel.identityTypeResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.getOrNull()?.let {
                // An empty type list returns early with the progress hidden, so no name field or
                // type header is ever shown.
                if (CollectionUtils.isEmpty(it.identitys)) return@observe
                // The first list holds only the name title and edit field, because no type has
                // been picked yet.
                adapter?.setList(buildIdentityItems(null))
                adapter?.addHeaderView(
                    IdentityTypeView(mActivity).apply {
                        setData(it.identitys) { item ->
                            adapter?.reset()
                            adapter?.setList(buildIdentityItems(item))
                        }
                    })
            }
        }

        viewModel.activityData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result.isSuccess) {
                // Success closes the activity without setting a result, unlike the create path
                // below.
                mActivity.finish()
            } else {
                result.exceptionOrNull()?.message?.let {
                    AppHelper.showToast(it)
                }
            }
        }

        viewModel.groupCreate.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result.isFailure) {
                AnalyticsEvents.trackGroupCreateResult(typeId ?: "family", adapter?.selectedIdentityId, "fail")
                result.exceptionOrNull()?.message?.let {
                    AppHelper.showToast(it)
                }
            } else {
                // A success with null data does nothing beyond hiding the progress: no event,
                // toast or close.
                result.getOrNull()?.let { data ->
                    AnalyticsEvents.trackGroupCreateResult(typeId ?: "family", adapter?.selectedIdentityId, "success")
                    // Posts the new circle id before this screen finishes, so listeners can react
                    // to the join.
                    XEventBus.post("event_join_circle", data.circleId)
                    AppHelper.showToast(StringUtils.getString(R.string.group_created_finish))
                    mActivity.setResult(Activity.RESULT_OK)
                    mActivity.finish()
                }
            }
        }
    }

    private fun setupViews() {
        if (!TextUtils.isEmpty(groupId)) {
            viewBinding.viewNavigation.setTitle(StringUtils.getString(R.string.edit_group))
            viewBinding.btnDone.text = StringUtils.getString(R.string.update_identity)
        } else {
            viewBinding.viewNavigation.setTitle(StringUtils.getString(R.string.create_group))
            viewBinding.btnDone.text = StringUtils.getString(R.string.done)
        }
        // Starts with no data. The lambda passes the adapter's enabled flag on to the done button.
        adapter = IdentityAdapter(null) {
            updateDoneButton(viewBinding, it)
        }
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.viewRecycler.addItemDecoration(GridSpaceDecoration(12))
        viewBinding.viewRecycler.adapter = adapter
    }

    /**
     * Always starts with the name title and edit field, prefilled with groupName. A null item
     * returns just those two items. Otherwise it records the type id, sets the adapter's clicked
     * flag, and adds a titled section for children and one for details, each section only when its
     * list is non-empty.
     */
    fun buildIdentityItems(item: IdentityBean?): List<IdentityMultiItem> {
        val result = ArrayList<IdentityMultiItem>()
        result.add(IdentityMultiItem.TitleItem(StringUtils.getString(R.string.group_name)))
        result.add(IdentityMultiItem.EditItem(StringUtils.getString(R.string.please_enter_a_name), groupName))
        if (item == null) {
            return result
        }
        typeId = item.typeId
        val children = item.children
        val detail = item.identityDetailList
        // True only when the type has neither children nor details, so there is nothing further to
        // choose.
        adapter?.setClicked(CollectionUtils.isEmpty(children) && CollectionUtils.isEmpty(detail))
        if (CollectionUtils.isNotEmpty(children)) {
            result.add(IdentityMultiItem.TitleItem(StringUtils.getString(R.string.hobbies_type)))
            // Pairs the entries, one row per pair. For example, five children give rows of 2, 2
            // and 1 under one title.
            for (child in children.chunked(2).map { it.toMutableList() }) {
                result.add(IdentityMultiItem.ChildrenItem(child))
            }
        }
        if (CollectionUtils.isNotEmpty(detail)) {
            result.add(IdentityMultiItem.TitleItem(StringUtils.getString(R.string.choose_role_in_group)))
            for (child in detail.chunked(2).map { it.toMutableList() }) {
                result.add(IdentityMultiItem.DetailItem(child))
            }
        }
        return result
    }
}
