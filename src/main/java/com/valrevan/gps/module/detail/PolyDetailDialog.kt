/*
 * Bottom-anchored dialog that lists the devices of one POI entry in a two-column grid and reports
 * a tapped device back to the caller. newInstance serializes the entry to JSON in the arguments
 * and keeps the callback in a field. onViewCreated parses the entry, fills the title and the
 * address once it is resolved, and builds the adapter. Only after that does it attach the click
 * handlers. onViewReady sizes the list from the adapter's item count.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp.PoiToDeviceAndStatusVOListDTO
import com.valrevan.gps.databinding.DialogPolyDetailBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.loadDeviceImage

class PolyDetailDialog : BaseDialogFragment<DialogPolyDetailBinding>() {
    private var poly: PoiToDeviceAndStatusVOListDTO? = null
    private var memberAdapter: PolyMemberAdapter? = null
    private var onDeviceSelected: ((Device) -> Unit)? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPolyData()
        bindListeners()
    }

    override fun onViewReady() {
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            attributes = params
            setWindowAnimations(R.style.Animate_Window_Bottom)
        }

        // Two members per row; the list takes at most half of the screen height
        val count = (memberAdapter?.itemCount ?: 0) + 1
        // Adding one before halving rounds odd counts up. For example, 5 devices give count 6 and
        // rows 3, so the height is 3 × dp_52. With no adapter or no devices, rows is 0 and the
        // list gets zero height.
        val rows = count / 2
        val itemHeight = resources.getDimensionPixelSize(R.dimen.dp_52)
        val desiredHeight = rows * itemHeight
        val maxHeight = resources.displayMetrics.heightPixels / 2
        viewBinding.rvPolyMember.apply {
            updateLayoutParams<ViewGroup.LayoutParams> { height = desiredHeight.coerceAtMost(maxHeight) }
        }
    }

    private fun loadPolyData() {
        arguments?.let {
            // The key must match the one written in newInstance.
            poly = GsonUtils.fromJson(it.getString("parameter_key2"), PoiToDeviceAndStatusVOListDTO::class.java)
            // When the entry is missing, all four coordinates fall back to 0.0.
            AppHelper.fetchCurrentAddress(LatLng(poly?.lat ?: 0.0, poly?.lon ?: 0.0, poly?.latc ?: 0.0, poly?.lonc ?: 0.0)) { address, _ ->
                if (view != null) viewBinding.tvAddress.text = address
            }
            // Motion status 2 picks the static title. Any other value, including the default 0,
            // uses the moving title.
            viewBinding.tvTitle.text = buildTitle(poly?.carMotionStatus ?: 0, poly?.poi ?: "")
            memberAdapter = PolyMemberAdapter()
            viewBinding.rvPolyMember.apply {
                // Two spans here match the two-per-row height calculation in onViewReady.
                val layoutManager = GridLayoutManager(this@PolyDetailDialog.context, 2)
                this.layoutManager = layoutManager
                adapter = memberAdapter
                itemAnimator = null
            }
            memberAdapter?.setList(poly?.deviceAndStatusVOS)
        }
    }

    /**
     * This must run after loadPolyData. Before that, memberAdapter is null, and the item click
     * handler would silently not be set.
     */
    private fun bindListeners() {
        viewBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        memberAdapter?.setOnItemClickListener { adapter, _, position ->
            onDeviceSelected?.invoke(adapter.data[position] as Device)
            dismissAllowingStateLoss()
        }
    }

    fun buildTitle(run: Int, poi: String): String {
        return if (run == 2) {
            StringUtils.getString(R.string.poly_detail_title_static, poi)
        } else {
            StringUtils.getString(R.string.poly_detail_title_move, poi)
        }
    }

    inner class PolyMemberAdapter : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_poi_member) {
        override fun convert(holder: BaseViewHolder, item: Device) {
            val status = item.carStatusVo
            val isSos = status?.helpStatus == 1
            val isOnline = status?.online == 1
            holder.getView<View>(R.id.iv_sos).visibility = if (isSos) View.VISIBLE else View.GONE
            holder.getView<View>(R.id.device_online).let {
                // The online dot and the SOS icon are exclusive, so SOS hides the dot.
                it.visibility = if (!isSos) View.VISIBLE else View.GONE
                it.setBackgroundResource(if (isOnline) R.drawable.device_online_online else R.drawable.device_online_offline)
            }
            // The battery reminder shows only for an offline device without SOS.
            holder.getView<View>(R.id.battery_reminder).visibility = if (isOnline || isSos) View.GONE else View.VISIBLE
            holder.setText(R.id.device_name, if (item.isMySelf) StringUtils.getString(R.string.me_my, item.nickName) else item.nickName)
            // A missing point time is passed to the formatter as 0.
            holder.setText(R.id.device_activate_time, formatTime(status?.pointTime ?: 0L))
            holder.getView<RoundedImageView>(R.id.device_image).let { image ->
                image.borderWidth = if (isSos) image.resources.getDimension(R.dimen.dp_1) else 0f
                loadDeviceImage(image, item)
            }
        }
    }

    fun formatTime(time: Long): String {
        return AppHelper.formatTimeWithDate(time)
    }

    companion object {
        @JvmStatic
        fun newInstance(poly: PoiToDeviceAndStatusVOListDTO?, listener: ((Device) -> Unit)?): PolyDetailDialog {
            return PolyDetailDialog().apply {
                // The listener is kept only in this field, not in the arguments bundle.
                onDeviceSelected = listener
                // A null entry is still serialized and passed in under the same key.
                arguments = Bundle().apply { putString("parameter_key2", GsonUtils.toJson(poly)) }
            }
        }
    }
}
