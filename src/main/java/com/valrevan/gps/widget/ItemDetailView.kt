/*
 * Renders one of three read-only detail cards (device, location or IoT SIM card), chosen by the
 * first DetailView attribute when the view is constructed. Construction inflates the card, reads
 * the section number and fills linearInfo with one item_detail row per title. The values come from
 * GlobalValue.device or GlobalValue.deviceStatus as they stand at that moment. In each section
 * every title gets a row, but detail text and trailing icons are filled only when the backing
 * object is non-null, and nothing refreshes the rows afterwards.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.constant.DeviceType
import com.valrevan.gps.databinding.ViewItemDetailBinding
import com.valrevan.gps.map.baidu.BMarkerUtils
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.DateUtils

class ItemDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {
    /**
     * Inflated with attachToParent true, so the card layout becomes this ConstraintLayout's child,
     * and it must be assigned before switchView touches tvTitle or linearInfo.
     */
    private val viewBinding: ViewItemDetailBinding
    /**
     * These title lists set the display order, and each position must match its index branch in
     * switchView, so reordering a list without its when block mislabels rows.
     */
    private val deviceTitle = mutableListOf("设备名称", "设备型号", "IMEI号", "设备图标", "车牌号", "激活时间")
    private val locationTitle =
        mutableListOf("设备状态", "当前速度", "总里程", "信号时间", "定位时间", "经纬度", "地址")
    private val cardTitle = mutableListOf("SIM卡号", "ICCID")

    init {
        viewBinding = ViewItemDetailBinding.inflate(LayoutInflater.from(context), this, true)
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.DetailView)
        // first attribute of DetailView selects which section is shown
        val type = typeArray.getInteger(0, 0)
        // Only the integer is needed, so the array is recycled before switchView; when the
        // attribute is absent, type is 0 and the device card is shown.
        typeArray.recycle()
        switchView(type)
    }

    /**
     * Called only from init. A second call would append another full set of rows because
     * linearInfo is never cleared, and a type outside 0–2 adds no rows and leaves the title as
     * inflated.
     */
    private fun switchView(type: Int) {
        // Both snapshots are read once here: the device and card sections use deviceInfo, the
        // location section uses deviceStatus, and the device-icon row needs both.
        val deviceInfo = GlobalValue.device
        val deviceStatus = GlobalValue.deviceStatus
        when (type) {
            // Device section: the six titles come from deviceTitle, and the values come from the
            // device snapshot.
            0 -> {   //设备
                viewBinding.tvTitle.text = "设备"
                viewBinding.tvExperience.visibility = View.VISIBLE
                deviceTitle.forEachIndexed { index, row ->
                    val itemView = View.inflate(context, R.layout.item_detail, null)
                    itemView.findViewById<TextView>(R.id.tv_title).text = row
                    deviceInfo?.apply {
                        // Clears any compound drawable that item_detail itself defines, so only
                        // rows that set one below show an icon.
                        itemView.findViewById<TextView>(R.id.tv_detail)
                            .setCompoundDrawables(null, null, null, null)
                        when (index) {
                            0 -> {  //设备名称
                                itemView.findViewById<TextView>(R.id.tv_detail).text = machineName
                            }
                            1 -> {  //设备型号
                                // machineType is mapped to a display model name by
                                // DeviceType.getDeviceType rather than shown raw.
                                itemView.findViewById<TextView>(R.id.tv_detail).text =
                                    DeviceType.getDeviceType(machineType)
                            }
                            2 -> {   //IMEI号
                                itemView.findViewById<TextView>(R.id.tv_detail).text = imei
                                val drawable: Drawable =
                                    context.resources.getDrawable(R.drawable.icon_arrow_right_grey)
                                if (drawable != null) {
                                    // setCompoundDrawables draws with the drawable's current
                                    // bounds, so bounds of its minimum size must be set first or
                                    // the arrow has zero size.
                                    drawable.setBounds(
                                        0,
                                        0,
                                        drawable.minimumWidth,
                                        drawable.minimumHeight
                                    )
                                    itemView.findViewById<TextView>(R.id.tv_detail)
                                        .setCompoundDrawables(null, null, drawable, null)
                                }
                            }
                            3 -> {   //设备图标
                                // The text is blanked so this row shows only the icon.
                                itemView.findViewById<TextView>(R.id.tv_detail).text = ""
                                // An icon is built only when deviceStatus is non-null and
                                // createDeviceResID returns a resource for the device's carType;
                                // otherwise drawable stays null.
                                val drawable: Drawable? = deviceStatus?.let {
                                    BMarkerUtils.createDeviceResID(
                                        carType
                                    )?.let { resId -> context.resources.getDrawable(resId) }
                                }
                                if (drawable != null) {
                                    drawable.setBounds(
                                        0,
                                        0,
                                        drawable.minimumWidth,
                                        drawable.minimumHeight
                                    )
                                }
                                // Runs even for a null drawable, which leaves the detail with no
                                // icon.
                                itemView.findViewById<TextView>(R.id.tv_detail)
                                    .setCompoundDrawables(null, null, drawable, null)
                            }
                            4 -> {    //车牌号
                                itemView.findViewById<TextView>(R.id.tv_detail).text = carNO
                            }
                            5 -> {   //激活时间
                                // activeTime is converted from UTC to local time by DateUtils
                                // before display.
                                itemView.findViewById<TextView>(R.id.tv_detail).text =
                                    DateUtils.convertUtcDateToLocal(activeTime)
                            }
                        }
                    }
                    viewBinding.linearInfo.addView(itemView)
                }
            }
            1 -> {  //定位
                viewBinding.tvTitle.text = "定位"
                // tvExperience shows only in the device section; the location and card sections
                // hide it with GONE, so it takes no space.
                viewBinding.tvExperience.visibility = View.GONE
                locationTitle.forEachIndexed { index, row ->
                    val itemView = View.inflate(context, R.layout.item_detail, null)
                    itemView.findViewById<TextView>(R.id.tv_title).text = row
                    // Every location value hangs on this null check, so with no status all seven
                    // rows show titles only.
                    deviceStatus?.apply {
                        itemView.findViewById<TextView>(R.id.tv_detail)
                            .setCompoundDrawables(null, null, null, null)
                        when (index) {
                            0 -> {
                                // Only online == 1 counts as online; any other value, 0 included,
                                // shows offline.
                                itemView.findViewById<TextView>(R.id.tv_detail).text =
                                    if (online == 1) "在线" else "离线"
                            }
                            1 -> {
                                // Speed is printed as-is with a km/h suffix, e.g. 42 becomes
                                // 42km/h.
                                itemView.findViewById<TextView>(R.id.tv_detail).text =
                                    speed.toString() + "km/h"
                            }
                            2 -> {
                                // Total mileage is read from GlobalValue.totalMileageValue rather
                                // than from deviceStatus.
                                itemView.findViewById<TextView>(R.id.tv_detail).text =
                                    "${GlobalValue.totalMileageValue}km"
                            }
                            3 -> {
                                // heartTime fills the signal-time row and pointTime the
                                // positioning-time row, both formatted by
                                // DateUtils.formatDateTime.
                                itemView.findViewById<TextView>(R.id.tv_detail).text =
                                    DateUtils.formatDateTime(heartTime)
                            }
                            4 -> {
                                itemView.findViewById<TextView>(R.id.tv_detail).text =
                                    DateUtils.formatDateTime(pointTime)
                            }
                            5 -> {   //经纬度
                                // Longitude comes first, then latitude, joined by a comma and two
                                // spaces, e.g. 113.2 and 23.1 give "113.2,  23.1".
                                itemView.findViewById<TextView>(R.id.tv_detail).text =
                                    lon.toString() + ",  " + lat.toString()
                                val drawable: Drawable =
                                    context.resources.getDrawable(R.drawable.icon_arrow_right_grey)
                                if (drawable != null) {
                                    drawable.setBounds(
                                        0,
                                        0,
                                        drawable.minimumWidth,
                                        drawable.minimumHeight
                                    )
                                    itemView.findViewById<TextView>(R.id.tv_detail)
                                        .setCompoundDrawables(null, null, drawable, null)
                                }
                            }
                            6 -> {    //地址
                                val drawable: Drawable =
                                    context.resources.getDrawable(R.drawable.icon_arrow_right_grey)
                                if (drawable != null) {
                                    drawable.setBounds(
                                        0,
                                        0,
                                        drawable.minimumWidth,
                                        drawable.minimumHeight
                                    )
                                    itemView.findViewById<TextView>(R.id.tv_detail)
                                        .setCompoundDrawables(null, null, drawable, null)
                                }
                            }
                        }
                    }
                    viewBinding.linearInfo.addView(itemView)
                }
            }
            2 -> {  //物联网卡
                // Card section: two rows, both read from the device snapshot rather than
                // deviceStatus.
                viewBinding.tvTitle.text = "物联网卡"
                viewBinding.tvExperience.visibility = View.GONE
                cardTitle.forEachIndexed { index, row ->
                    val itemView = View.inflate(context, R.layout.item_detail, null)
                    itemView.findViewById<TextView>(R.id.tv_title).text = row
                    deviceInfo?.apply {
                        itemView.findViewById<TextView>(R.id.tv_detail)
                            .setCompoundDrawables(null, null, null, null)
                        when (index) {
                            0 -> {
                                // A null or empty SIM number shows a dash, and the arrow is
                                // attached either way.
                                itemView.findViewById<TextView>(R.id.tv_detail).text =
                                    if (simNO.isNullOrEmpty()) "-" else simNO
                                val drawable =
                                    context.resources.getDrawable(R.drawable.icon_arrow_right_grey)
                                if (drawable != null) {
                                    drawable.setBounds(
                                        0,
                                        0,
                                        drawable.minimumWidth,
                                        drawable.minimumHeight
                                    )
                                    itemView.findViewById<TextView>(R.id.tv_detail)
                                        .setCompoundDrawables(null, null, drawable, null)
                                }
                            }
                            1 -> {
                                // The ICCID uses the same dash fallback and arrow as the SIM row.
                                itemView.findViewById<TextView>(R.id.tv_detail).text =
                                    if (iccid.isNullOrEmpty()) "-" else iccid
                                val drawable =
                                    context.resources.getDrawable(R.drawable.icon_arrow_right_grey)
                                if (drawable != null) {
                                    drawable.setBounds(
                                        0,
                                        0,
                                        drawable.minimumWidth,
                                        drawable.minimumHeight
                                    )
                                    itemView.findViewById<TextView>(R.id.tv_detail)
                                        .setCompoundDrawables(null, null, drawable, null)
                                }
                            }
                        }
                    }
                    viewBinding.linearInfo.addView(itemView)
                }
            }
        }
    }

    override fun onClick(v: View?) {
    }
}
