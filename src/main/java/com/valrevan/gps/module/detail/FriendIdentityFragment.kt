/*
 * Lets the user pick an identity, and where that identity has age ranges also one age range, for
 * the member being added, then submits the choice with addCircleMember. onCreate reads the ids
 * from the arguments, and the preset identity and age range become the adapter's starting
 * selection. onViewCreated builds the list, asks the view model for the preset type and wires the
 * confirm button and observers. Identity details from identityList are split into rows of two for
 * IdentityAdapter. The adapter holds the live selection and tells the fragment through a callback
 * whether confirm may be enabled.
 */
package com.valrevan.gps.module.detail

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.IdentityBean
import com.valrevan.gps.databinding.FragmentFriendIdentityBinding
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.widget.GridSpaceDecoration
import com.valrevan.gps.widget.IdentityDetailView
import com.bumptech.glide.Glide

class FriendIdentityFragment : BaseFragment<FragmentFriendIdentityBinding>() {

    private var identityAdapter: IdentityAdapter? = null
    /**
     * Each of these comes from arguments keys parameter_key0 to parameter_key5 and stays null when
     * the key or the bundle is missing.
     */
    private var userId: String? = null
    private var deviceId: String? = null
    private var identityId: String? = null
    private var roleId: String? = null
    private var presetAgeId: String? = null
    private var ageRangeId: String? = null

    private val viewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getString("parameter_key0")
            deviceId = it.getString("parameter_key1")
            identityId = it.getString("parameter_key2")
            roleId = it.getString("parameter_key3")
            presetAgeId = it.getString("parameter_key4")
            ageRangeId = it.getString("parameter_key5")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        applyPresetAge()
        bindConfirmButton()
        observeResults()
    }

    private fun setupRecycler() {
        // The callback carries the adapter's verdict on whether the current selection is complete
        // enough to confirm.
        identityAdapter = IdentityAdapter(identityId, ageRangeId) {
            viewBinding.btnConfirm.isEnabled = it
        }
        viewBinding.viewRecycler.apply {
            layoutManager = LinearLayoutManager(this@FriendIdentityFragment.context)
            addItemDecoration(GridSpaceDecoration(12))
            adapter = identityAdapter
            // Every selection change calls notifyDataSetChanged, so with no animator all rows
            // update at once without change animations.
            itemAnimator = null
        }
    }

    private fun applyPresetAge() {
        // Only the two observers in observeResults call hideProgress, so this progress stays up
        // until identityList or operationResult emits.
        showProgress()
        viewModel.loadTypeById(presetAgeId.orEmpty())
    }

    private fun bindConfirmButton() {
        viewBinding.btnConfirm.setOnClickListener {
            showProgress()
            // A missing identity is sent as an empty string, but the age id goes through as it is
            // and may be null when the chosen identity has no age ranges.
            viewModel.addCircleMember(
                userId.orEmpty(),
                deviceId.orEmpty(),
                identityAdapter?.getSelectedIdentityId().orEmpty(),
                identityAdapter?.getSelectedAgeId()
            )
        }
    }

    private fun observeResults() {
        viewModel.identityList.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // A failed result or an empty list only hides the progress, so the list and the button
            // state stay unchanged.
            result.getOrNull()?.let { bean ->
                if (CollectionUtils.isEmpty(bean)) return@let
                val data = bean[0].identityDetailList
                // chunked(2) pairs the details into rows: five details give rows of 2, 2 and 1,
                // and the last row shows only its first slot.
                val data2 = data.chunked(2).map { it.toList() }
                // 所选身份无年龄段，或已选年龄段属于所选身份时才可确认
                viewBinding.btnConfirm.isEnabled = data.any {
                    it.identityId == identityId && CollectionUtils.isEmpty(it.identityDetailAttributeDto)
                } || data.find { it.identityId == identityId }?.identityDetailAttributeDto?.any { it.ageRangeId == ageRangeId } == true
                identityAdapter?.setList(data2)
            }
        }
        viewModel.operationResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result.isSuccess) {
                AppHelper.showToast(StringUtils.getString(R.string.circle_rule_add_successfully))
                mActivity.setResult(Activity.RESULT_OK)
                mActivity.finish()
            } else {
                // A failure with no message shows no toast and leaves the screen open.
                result.exceptionOrNull()?.message?.let {
                    AppHelper.showToast(it)
                }
            }
        }
    }

    /**
     * Each row shows up to two identities plus one age-range view. The selection fields are shared
     * by all rows, and any change triggers a full rebind so every row recomputes highlight and
     * detail visibility.
     */
    class IdentityAdapter(identityId: String?, ageRangeId: String?, private val onItemClick: (Boolean) -> Unit) :
        BaseQuickAdapter<List<IdentityBean.IdentityDetail>, BaseViewHolder>(R.layout.item_friend_identity, null) {

        /**
         * Seeded from the fragment's arguments, so the preset choice is highlighted before any
         * click.
         */
        private var selectedAgeId = ageRangeId
        private var selectedIdentityId = identityId

        fun getSelectedAgeId() = selectedAgeId

        fun setSelectedAgeId(ageRangeId: String?) {
            selectedAgeId = ageRangeId
        }

        fun getSelectedIdentityId() = selectedIdentityId

        override fun convert(holder: BaseViewHolder, item: List<IdentityBean.IdentityDetail>) {
            if (item.isEmpty()) {
                holder.setGone(R.id.layout_identity_1, true)
                holder.setGone(R.id.layout_identity_2, true)
                holder.setGone(R.id.view_identity_detail, true)
                return
            } else {
                holder.setGone(R.id.layout_identity_1, false)
                // The second slot is hidden for a one-item row. Its click listener below also
                // ignores taps in that case.
                holder.setVisible(R.id.layout_identity_2, item.size > 1)
            }
            // The age-range view shows only under the row that holds the selected identity, and
            // only if that identity has at least one age range.
            val hasDetail = item.any {
                it.identityId == selectedIdentityId && it.identityDetailAttributeDto?.isNotEmpty() == true
            }
            holder.setGone(R.id.view_identity_detail, !hasDetail)
            val detail = holder.getView<IdentityDetailView>(R.id.view_identity_detail)
            // Picking an age range records it, enables confirm and rebinds all rows.
            detail.bindChildren(item.find { it.identityId == selectedIdentityId }, selectedAgeId) {
                notifyDataSetChanged()
                onItemClick(true)
                selectedAgeId = it
            }
            holder.getView<ViewGroup>(R.id.layout_identity_1).run {
                findViewById<TextView>(R.id.tv_name).text = item[0].identityName
                Glide.with(context)
                    .load(item[0].avatarUrl)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .into(findViewById(R.id.iv_avatar))
                isSelected = item[0].identityId == selectedIdentityId
                setOnClickListener {
                    // Tapping the already selected identity is ignored, so a chosen age range is
                    // not cleared.
                    if (selectedIdentityId == item[0].identityId) {
                        return@setOnClickListener
                    }
                    // Switching identity drops the age choice. Confirm is enabled right away only
                    // when the new identity has no age ranges; otherwise it waits for an age pick
                    // through the detail callback.
                    detail.clearSelection()
                    selectedAgeId = null
                    selectedIdentityId = item[0].identityId
                    onItemClick(item[0].identityDetailAttributeDto.isNullOrEmpty())
                    notifyDataSetChanged()
                }
            }
            holder.getView<ViewGroup>(R.id.layout_identity_2).run {
                if (item.size > 1) {
                    findViewById<TextView>(R.id.tv_name).text = item[1].identityName
                    Glide.with(context)
                        .load(item[1].avatarUrl)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .error(R.mipmap.ic_default_avatar)
                        .into(findViewById(R.id.iv_avatar))
                    isSelected = item[1].identityId == selectedIdentityId
                }
                setOnClickListener {
                    if (item.size <= 1) {
                        return@setOnClickListener
                    }
                    if (selectedIdentityId == item[1].identityId) {
                        return@setOnClickListener
                    }
                    detail.clearSelection()
                    selectedAgeId = null
                    selectedIdentityId = item[1].identityId
                    onItemClick(item[1].identityDetailAttributeDto.isNullOrEmpty())
                    notifyDataSetChanged()
                }
            }
        }
    }

}
