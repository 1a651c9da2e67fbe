/*
 * Shows a group invitation. It asks the view model for the group's identities, fills in a header
 * and a two-column identity list, and lets the user either join with a chosen identity and age
 * range or decline. The group id and a create flag come from the fragment arguments in onCreate.
 * The IdentityAdapter owns the current selection and reports back through a callback that toggles
 * the join button; the join click then reads selectedIdentityId and ageRangeId from the adapter.
 * Two LiveData observers handle the identity result and the join result, and a successful join
 * opens the home screen.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentInviteGroupBinding
import com.valrevan.gps.databinding.LayoutInviteTitleBinding
import com.valrevan.gps.module.login.CreateGroupFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.bean.IdentityBean
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.widget.GridSpaceDecoration
import com.valrevan.gps.widget.IdentityDetailView
import com.squareup.picasso.Picasso

/**
 * 描述：邀请进组
 */
class InviteGroupFragment : BaseFragment<FragmentInviteGroupBinding>() {

    private val viewModel by viewModels<AppViewModel>()
    private var groupId: String? = null
    /**
     * Decides where the "not join" button leads.
     */
    private var needCreate: Boolean = false
    private var identityId: String? = null
    private var ageRangeId: String? = null
    private var identityAdapter: IdentityAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            groupId = it.getString("parameter_key0")
            needCreate = it.getBoolean("parameter_key1")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecycler runs before observeData so the adapter exists when the identity observer
        // calls setList; with a null adapter those safe calls would do nothing.
        setupRecycler()
        requestIdentity()
        bindClicks()
        observeData()
    }


    private fun requestIdentity() {
        showProgress()
        // A null group id is sent as an empty string, here and in the join call.
        viewModel.getGroupIdentity(groupId ?: "")
    }

    private fun bindClicks() {
        viewBinding.btnJoin.setOnClickListener {
            showProgress()
            // Both values come from the adapter's state, so either may be null when nothing has
            // been chosen.
            viewModel.joinGroup(groupId ?: "", identityAdapter?.selectedIdentityId, identityAdapter?.ageRangeId)
        }
        viewBinding.btnNotJoin.setOnClickListener {
            // With needCreate set, declining opens CreateGroupFragment in ContainerActivity and
            // passes the group id under the same "parameter_key0" key this fragment reads;
            // otherwise the host activity is closed.
            if (needCreate) {
                val fragment = CreateGroupFragment::class.java.name
                val bundle = Bundle()
                bundle.putString("parameter_key0", groupId)
                ContainerActivity.start(mActivity, fragment, bundle)
            } else {
                mActivity.finish()
            }
        }
    }

    /**
     * 数据监听
     */
    private fun observeData() {
        viewModel.getIdentityResult().observe(viewLifecycleOwner) {
            // Every result, success or failure, ends the progress started by requestIdentity. A
            // failure leaves the screen as it is, because getOrNull returns null.
            hideProgress()
            it.getOrNull()?.apply {
                val detailList = (identityDetailList ?: emptyList())
                // The title is the circle name in the accent colour, followed by the formatted
                // group label with the type's code label, but only when the locale is Chinese.
                SpanUtils.with(viewBinding.tvName)
                    .append(circleName ?: "").setForegroundColor(ColorUtils.getColor(R.color.color_2D63F1))
                    .append(if (LocaleHelper.isNotChinese()) "" else StringUtils.format(StringUtils.getString(R.string.common_group), StatusText.getCodeLabel(type)))
                    .create()
                if (!TextUtils.isEmpty(iconUrl)) Picasso.with(context).load(iconUrl).into(viewBinding.ivAvatar)
                // Type "17" always enables joining. Otherwise, joining needs an identity matching
                // the preset id whose attributes pass CollectionUtils.isEmpty, or whose attributes contain the preset
                // age range. With no matching identity, the button stays disabled.
                viewBinding.btnJoin.isEnabled =
                    if (type == "17" || detailList.any { item -> item.identityId == this@InviteGroupFragment.identityId && CollectionUtils.isEmpty(item.identityDetailAttributeDto) }) true else detailList.firstOrNull { it.identityId == this@InviteGroupFragment.identityId }?.identityDetailAttributeDto?.any { it.ageRangeId == this@InviteGroupFragment.ageRangeId } ?: false
                // The circle id is kept on the button's tag so the join observer can fall back to
                // it.
                viewBinding.btnJoin.tag = circleId
                // Returns early, leaving the list and header unchanged, when CollectionUtils.isEmpty holds for the
                // detail list.
                if (CollectionUtils.isEmpty(detailList)) return@observe
                // Identities are paired into rows of two; for example, five identities give rows
                // of sizes 2, 2 and 1, and each row is one adapter item.
                val groupList = detailList.chunked(2).map { group -> group.toMutableList() }
                identityAdapter?.setList(groupList)
                // The title header, built from the type's code label, is added after the rows are
                // set.
                identityAdapter?.addHeaderView(LayoutInviteTitleBinding.inflate(layoutInflater).let {
                    it.tvTitle.text = StringUtils.getString(R.string.tip_share_detail_identity_hint, StatusText.getCodeLabel(type))
                    it.root
                })
            }
        }

        viewModel.groupCreate.observe(viewLifecycleOwner) {
            // This ends the progress started by the join click. Only a success navigates, and a
            // response circle id that is null or blank falls back to the tag set from the identity
            // result.
            hideProgress()
            if (it.isSuccess) {
                val resp = it.getOrNull()
                MainActivity.start("home", circleId = resp?.circleId.takeIf { !it.isNullOrBlank() } ?: viewBinding.btnJoin.tag as? String)
            }
        }
    }

    private fun setupRecycler() {
        // The adapter starts with this fragment's identityId as its selection, and its callback
        // decides whether joining is allowed.
        identityAdapter = IdentityAdapter(identityId) {
            viewBinding.btnJoin.isEnabled = it
        }

        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(context)
        viewBinding.viewRecycler.addItemDecoration(GridSpaceDecoration(12))
        viewBinding.viewRecycler.adapter = identityAdapter
        viewBinding.viewRecycler.itemAnimator = null
        // This layout is shown while the adapter has no rows.
        identityAdapter?.setEmptyView(R.layout.layout_empty_view)
    }

    /**
     * Renders one row of up to two identities, left and right, plus an IdentityDetailView for the
     * selected identity's attributes. selectedIdentityId and ageRangeId are shared by all rows, so
     * each selection change calls notifyDataSetChanged to redraw every row's highlight and detail
     * view.
     */
    class IdentityAdapter(var selectedIdentityId: String? = null, var ageRangeId: String? = null, private val onItemClick: (enable: Boolean) -> Unit) :
        BaseQuickAdapter<List<IdentityBean.IdentityDetail>, BaseViewHolder>(R.layout.item_identity) {

        override fun convert(holder: BaseViewHolder, item: List<IdentityBean.IdentityDetail>) {
            if (item.isEmpty()) {//空数据处理隐藏控件
                holder.setGone(R.id.layoutLeft, true)
                holder.setGone(R.id.layoutRight, true)
                holder.setGone(R.id.viewDetail, true)
                return
            }
            holder.setGone(R.id.layoutLeft, false)
            // setVisible rather than setGone keeps the right cell's place in the layout when the
            // row holds a single identity.
            holder.setVisible(R.id.layoutRight, item.size > 1)

            //角色属性处理
            holder.setGone(R.id.viewDetail, item.none { it.identityId == selectedIdentityId && CollectionUtils.isNotEmpty(it.identityDetailAttributeDto) })

            val identityDetailView = holder.getView<IdentityDetailView>(R.id.viewDetail)
            // Rows that do not contain the selection pass null. Picking an age range enables
            // joining and stores the returned id, which the join click sends.
            identityDetailView.bindChildren(item.firstOrNull { it.identityId == selectedIdentityId }) {
                notifyDataSetChanged()
                onItemClick(true)
                ageRangeId = it
            }

            val layoutLeft = holder.getView<ViewGroup>(R.id.layoutLeft)
            layoutLeft.findViewById<TextView>(R.id.tvName).text = item[0].identityName
            Glide.with(layoutLeft.context)
                .load(item[0].avatarUrl).placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head).into(layoutLeft.findViewById(R.id.ivIcon))
            // The highlight follows the shared selection, so after notifyDataSetChanged only one
            // cell in the list stays selected.
            layoutLeft.isSelected = item[0].identityId == selectedIdentityId
            layoutLeft.setOnClickListener {
                // Clicking the already selected cell does nothing, so an age range already chosen
                // is kept.
                if (selectedIdentityId == item[0].identityId) return@setOnClickListener
                (holder.getView<IdentityDetailView>(R.id.viewDetail)).clearSelection()
                ageRangeId = null
                selectedIdentityId = item[0].identityId
                onItemClick(CollectionUtils.isEmpty(item[0].identityDetailAttributeDto))
                notifyDataSetChanged()
            }
            val layoutRight = holder.getView<ViewGroup>(R.id.layoutRight)

            if (item.size > 1) {
                layoutRight.findViewById<TextView>(R.id.tvName).text = item[1].identityName
                Glide.with(layoutRight.context)
                    .load(item[1].avatarUrl).placeholder(R.drawable.img_default_head)
                    .error(R.drawable.img_default_head).into(layoutRight.findViewById(R.id.ivIcon))
                layoutRight.isSelected = item[1].identityId == selectedIdentityId
            }
            layoutRight.setOnClickListener {
                // The listener is also attached on single-identity rows, where the right cell is
                // hidden, so this guard stops item[1] from being read.
                if (item.size <= 1) return@setOnClickListener
                if (selectedIdentityId == item[1].identityId) return@setOnClickListener
                (holder.getView<IdentityDetailView>(R.id.viewDetail)).clearSelection()
                ageRangeId = null
                selectedIdentityId = item[1].identityId
                // Same rule as the left cell: joining is enabled only if this identity has no
                // attributes to choose from.
                onItemClick(CollectionUtils.isEmpty(item[1].identityDetailAttributeDto))
                notifyDataSetChanged()
            }
        }
    }
}
