/*
 * Shows a bottom-anchored dialog where the user picks one identity type for a circle, and
 * sometimes a child value, then submits the choice. The circle id and name come from the fragment
 * arguments. The type list is requested from AppViewModel when the view is created and fed into
 * the grid adapter through identityList. Tapping an item makes the adapter hold that type and
 * clear the child. Confirm is enabled at once only for a type without children; otherwise a header
 * view must report a child first. Confirm sends the selection through updateIdentity, and a
 * successful bindResult3 calls the listener with null and closes the dialog.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.IdentityBean
import com.valrevan.gps.constant.IconResources
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.databinding.DialogGroupTypeBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DrawableFactory
import com.valrevan.gps.widget.GridSpacingDecoration
import com.valrevan.gps.widget.IdentityChildrenView

class GroupTypeDialog : BaseDialogFragment<DialogGroupTypeBinding>() {

    private var circleId: String? = null
    private var circleName: String? = null
    /**
     * Set straight on the instance rather than stored in the arguments, so a fragment recreated by
     * the system has it null, and the safe call on success then notifies nobody.
     */
    private var listener: OnValueListener<*>? = null

    private var adapter: IdentityTypeAdapter? = null
    private val viewModel: AppViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(circleId: String?, circleName: String?, listener: OnValueListener<*>?): GroupTypeDialog {
            val fragment = GroupTypeDialog().apply {
                this.listener = listener
            }
            val args = Bundle().apply {
                putString("parameter_key0", circleId)
                putString("parameter_key1", circleName)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupRecycler() {
        adapter = IdentityTypeAdapter()
        // Six spans plus the lookup put two items in the first row and three in each row after it;
        // with five items, items 0 and 1 share row one and items 2, 3 and 4 fill row two.
        val gridLayoutManager = GridLayoutManager(mActivity, 6).apply {
            spanSizeLookup = GroupTypeSpanSizeLookup()
        }
        viewBinding.viewRecycler.addItemDecoration(
            GridSpacingDecoration(
                SizeUtils.dp2px(8f),
                0,
                SizeUtils.dp2px(12f)
            )
        )
        with(viewBinding.viewRecycler) {
            layoutManager = gridLayoutManager
            this.adapter = this@GroupTypeDialog.adapter
        }
    }

    override fun onViewReady() {
        dialog?.window?.let { window ->
            val attributes = window.attributes
            // The window height is a fixed fraction of the screen height, and the window is pinned
            // to the bottom with the AnimateBottom animation.
            attributes.height = (ScreenUtils.getScreenHeight() * 0.6268472906403941).toInt()
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
            window.setWindowAnimations(R.style.AnimateBottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            circleId = it.getString("parameter_key0")
            circleName = it.getString("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecycler must run first, because bindListeners reaches the adapter through a safe
        // call and would silently register no item click listener while it is null.
        setupRecycler()
        bindListeners()
        observeViewModel()
        loadGroupTypes()
    }

    private fun loadGroupTypes() {
        viewModel.getLabelTypes()
    }

    private fun bindListeners() {
        viewBinding.btnConfirm.setOnClickListener { onConfirmClick(it) }
        adapter?.apply {
            setOnItemClickListener { quickAdapter, view, position ->
                onItemClick(this, quickAdapter, view, position)
            }
        }
    }

    private fun onConfirmClick(view: View) {
        showProgress()
        // Null circle id, circle name and type id are sent as empty strings, while identityId
        // stays null when the chosen type has no children.
        viewModel.updateIdentity(
            circleId = circleId ?: "",
            circleName = circleName ?: "",
            identityTypeId = adapter?.selectedTypeId ?: "",
            identityId = adapter?.selectedChild,
            identityAttributeId = null,
            ageRangeId = null
        )
    }

    private fun onItemClick(adapter: IdentityTypeAdapter, quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.setSelectedItem(quickAdapter.getItem(position) as IdentityBean)
    }

    private fun observeViewModel() {
        // A failed load is dropped by getOrNull, so the grid keeps whatever list it already had.
        viewModel.identityList.observe(viewLifecycleOwner, { result ->
            result.getOrNull()?.let { adapter?.setList(it) }
        })
        viewModel.bindResult3.observe(viewLifecycleOwner, { result ->
            hideProgress2()
            if (result.isSuccess) {
                listener?.onValue(null)
                dismissAllowingStateLoss()
            } else {
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        })
    }

    // The first two items take half a row, the rest a third.
    private class GroupTypeSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (position < 2) 3 else 2
        }
    }

    private inner class IdentityTypeAdapter : BaseQuickAdapter<IdentityBean, BaseViewHolder>(
        R.layout.item_group_type
    ) {
        private var selectedItem: IdentityBean? = null
        var selectedChild: String? = null
            private set

        override fun convert(holder: BaseViewHolder, item: IdentityBean) {
            holder.setText(R.id.tvName, item.name)
            Glide.with(context).load(item.iconUrl).into(holder.getView<ImageView>(R.id.ivIcon))
            // The tag icon and the stroke color are both looked up by item position. A position
            // with no icon entry leaves ivTag as it was, and a missing color falls back to white.
            IconResources.gpsIcons[getItemPosition(item)]?.let { holder.setImageResource(R.id.ivTag, it) }

            // Selection is matched by typeId rather than by instance, so after setList reloads
            // equal data the same type stays highlighted.
            holder.itemView.background = if (selectedItem?.typeId == item.typeId) {
                DrawableFactory.createRoundedRectWithStroke(
                    ColorUtils.getColor(R.color.yellow_fff8e2),
                    SizeUtils.dp2px(12f).toFloat(),
                    SizeUtils.dp2px(2f).toFloat(),
                    ColorUtils.getColor(StatusText.statusColorIds[getItemPosition(item)] ?: R.color.white_ffffff)
                )
            } else {
                null
            }
        }

        val selectedTypeId: String?
            get() = selectedItem?.typeId

        fun setSelectedItem(item: IdentityBean?) {
            // Tapping the type that is already selected changes nothing, so a child chosen in its
            // header survives the tap.
            if (selectedItem?.typeId == item?.typeId) return

            selectedItem = item
            selectedChild = null
            // Rebinds every row so the old highlight is cleared and the new one drawn.
            notifyDataSetChanged()
            // CollectionUtils.isEmpty treats null children as empty, so such a type can be
            // confirmed straight away.
            viewBinding.btnConfirm.isEnabled = CollectionUtils.isEmpty(item?.children)

            if (CollectionUtils.isEmpty(item?.children)) {
                removeAllHeaderView()
                return
            }

            // A new header is built for each selection, and its callback stores the chosen child
            // and only then enables confirm.
            val childrenView = IdentityChildrenView(context)
            childrenView.bindChildren(item) { value ->
                selectedChild = value
                viewBinding.btnConfirm.isEnabled = true
            }
            // Removing first keeps at most one children header above the grid.
            removeAllHeaderView()
            addHeaderView(childrenView)
        }
    }
}
