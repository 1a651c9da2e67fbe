/*
 * Builds marker images for the Baidu map layer. Each public function inflates a layout or picks a
 * drawable, fills in text, and hands the View, resource id or asset name to
 * MapFactory.createBitmapDescriptor. Device icons come from getBitmapResID, keyed by a vehicle
 * type and a 0, 1 or 2 status that createDeviceBitmapDescriptor derives from DeviceStatus.
 * Separately, getCarStatus derives its own status code, which getCarStatusText and
 * getCarStatusColor turn into a label and a color. The object holds no state between calls.
 */
package com.valrevan.gps.map.baidu

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.History
import com.valrevan.gps.constant.CarIcon
import com.valrevan.gps.databinding.ViewMapBinding
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.base.IBitmapDescriptor
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.widget.AddressMarkerView

object BMarkerUtils {

    /**
     * 创建停留点
     */
    fun createStopBitmapDescriptor(index: Int, stopPoint: History, address: String?): IBitmapDescriptor {
        // Uses the application instance as context, so the caller does not pass one.
        val context = MyApplication.instance
        val stopView = LayoutInflater.from(context).inflate(R.layout.layout_stay_point, null)

        val stayTimeTv = stopView.findViewById<TextView>(R.id.stayTimeTv)
        val startTv = stopView.findViewById<TextView>(R.id.startTv)
        val endTv = stopView.findViewById<TextView>(R.id.endTv)
        val addressTv = stopView.findViewById<TextView>(R.id.addressTv)
        val titleTv = stopView.findViewById<TextView>(R.id.titleTv)

        // The index is shown exactly as passed, so a caller that counts from zero gets a first
        // title ending in 0.
        titleTv.text = "停留点" + index

        stayTimeTv.text = "停留：" + AppHelper.formatDuration(stopPoint.stopTime)
        startTv.text = "开始：" + DateUtils.convertUtcDateTimeToLocal(stopPoint.startDt)
        endTv.text = "结束：" + DateUtils.convertUtcDateTimeToLocal(stopPoint.endDt)
        addressTv.text = "位置：" + address

        //创建 bitmapDescriptor
        return MapFactory.createBitmapDescriptor(stopView)
    }


    /**
     * 创建起点/终点
     */
    fun createPointBitmapDescriptor(type: Int, time: String?, address: String): IBitmapDescriptor {
        val context = MyApplication.instance
        val stopView = LayoutInflater.from(context).inflate(R.layout.history_progress_stop_point_baidu, null)
        val stayTimeTv = stopView.findViewById<TextView>(R.id.stayTimeTv)
        val startTv = stopView.findViewById<TextView>(R.id.startTv)
        val endTv = stopView.findViewById<TextView>(R.id.endTv)
        // The end field is hidden in this layout, so a start or end point shows only a single time
        // line.
        endTv.visibility=View.GONE
        val addressTv = stopView.findViewById<TextView>(R.id.addressTv)
        // Type 1 selects the start label; any other value, not just 2, selects the end label.
        if (type == 1) stayTimeTv.text = context.getString(R.string.point_start) else stayTimeTv.text = context.getString(R.string.point_end)
        startTv.text = "开始：" + DateUtils.convertUtcDateTimeToLocal(time)
        addressTv.text = context.getString(R.string.position) + address
        //创建 bitmapDescriptor
        return MapFactory.createBitmapDescriptor(stopView)
    }

    /**
     * 创建设备 marker
     */
    fun createDeviceBitmapDescriptor(
        carType: Int, deviceStatus: DeviceStatus?,
        showReplay: Boolean = false, showSmall: Boolean = false
    ): IBitmapDescriptor {
        // Replay takes priority over the device state: while replaying, every device gets the
        // status 2 icon, even when it is offline or its status is null.
        return if (showReplay) {
            //重播中,全都显示运动中的状态
            getBitmapDescriptor(carType, 2, showSmall)
        } else if (deviceStatus != null && 1 == deviceStatus.online) { //有值，显示状态
            // Online with speed above 0 picks status 2, and online with speed 0 or below picks
            // status 1; for example, speed 35 gives 2 and speed 0 gives 1.
            if (deviceStatus.speed > 0) getBitmapDescriptor(carType, 2, showSmall)
            else getBitmapDescriptor(carType, 1, showSmall)
        } else {//无值，表示离线
            // A null status, or any online value other than 1, is treated as offline, status 0.
            getBitmapDescriptor(carType, 0, showSmall)
        }
    }

    fun createDeviceResID(carType: Int): Int {
        // Always returns the status 2 variant for the type, the same icon that replay uses.
        return getBitmapResID(carType, 2)
    }

    fun createTextureListBitmapDescriptor(): List<IBitmapDescriptor> {
        // The list order is fixed as green, yellow, red, so callers that rely on positions get
        // that sequence.
        return listOf(
            MapFactory.createBitmapDescriptor("icon_road_green_arrow.png"),
            MapFactory.createBitmapDescriptor("icon_road_yellow_arrow.png"),
            MapFactory.createBitmapDescriptor("icon_road_red_arrow.png")
        )
    }

    private fun getBitmapDescriptor(type: Int, status: Int, showSmall: Boolean): IBitmapDescriptor {
        // When showSmall is set, the status is ignored and only the type selects a small icon.
        return if (showSmall) {
            MapFactory.createBitmapDescriptor(getSmallBitmapResID(type))
        } else {
            MapFactory.createBitmapDescriptor(getBitmapResID(type, status))
        }
    }

    fun createLocationBitmapDescriptor(context: Context): IBitmapDescriptor {
        // Inflating with a null parent means layout attributes on the XML root are not applied to
        // the view that becomes the descriptor.
        val binding = ViewMapBinding.inflate(LayoutInflater.from(context), null, false)
        val root = binding.root
        return MapFactory.createBitmapDescriptor(root)
    }

    fun createStopPointBitmapDescriptor(ctx: Context, info: String?, showSmall: Boolean = false): IBitmapDescriptor {
        val stopView = LayoutInflater.from(ctx).inflate(R.layout.layout_stop, null)
        val numTv = stopView.findViewById<TextView>(R.id.numTv)
        numTv.text = info
        // The small variant shrinks the number label to dp_16 by dp_21, with dp_4 top padding and
        // 6sp text. The modified params are assigned back so the view lays out at the new size.
        if (showSmall) {
            val params = numTv.layoutParams
            params.width = ctx.resources.getDimensionPixelSize(R.dimen.dp_16)
            params.height = ctx.resources.getDimensionPixelSize(R.dimen.dp_21)
            numTv.setPadding(0, ctx.resources.getDimensionPixelSize(R.dimen.dp_4), 0, 0)
            numTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6f)
            numTv.layoutParams = params
        }

        return MapFactory.createBitmapDescriptor(stopView)
    }

    fun createAlarmBitmapDescriptor(
        ctx: Context,
        speed: String?,
        time: String?,
        address: String?,
        machineName: String?
    ): IBitmapDescriptor {
        val infoView = LayoutInflater.from(ctx).inflate(R.layout.layout_alarm_info, null)
        val name = infoView.findViewById<TextView>(R.id.text_car_no)
        // A null or empty machineName falls back to the globally stored GlobalValue.machineName.
        if (StringUtils.isEmpty(machineName))
            name.text = GlobalValue.machineName
        else
            name.text = machineName
        infoView.findViewById<TextView>(R.id.text_speed).text = "$speed" + "km/h"
        infoView.findViewById<TextView>(R.id.text_time).text = time
        infoView.findViewById<TextView>(R.id.text_position).text = address
        return MapFactory.createBitmapDescriptor(infoView)
    }

    fun createSpeedBitmapDescriptor(ctx: Context, speed: Int): IBitmapDescriptor {
        val infoView = LayoutInflater.from(ctx).inflate(R.layout.layout_speed, null)

        val tv = infoView.findViewById<TextView>(R.id.tv_speed)

        tv.text = "" + speed
        // Speeds of 120 and above get the color_FF6565 text color, and lower speeds get white; so
        // 119 is white and 120 is colored.
        if (speed >= 120) tv.setTextColor(ctx.resources.getColor(R.color.color_FF6565))
        else tv.setTextColor(ctx.resources.getColor(R.color.white))

        return MapFactory.createBitmapDescriptor(infoView)
    }

    /**
     * The address card above a pin. Its layout holds the resolved address alone; name, stored
     * address and info are not shown on it.
     */
    fun createAddressBitmapDescriptor(
        ctx: Context,
        name: String?,
        addr: String?,
        address: String,
        info: String?
    ): IBitmapDescriptor {
        return MapFactory.createBitmapDescriptor(AddressMarkerView(ctx, address))
    }

    private fun getBitmapResID(type: Int, status: Int): Int {
        // The default carIds[0] is kept for any status outside 0 to 2.
        var resID = CarIcon.carIds[0]
        when (type) {
            // Within each family the array index is not the status: status 0 uses index 2, status
            // 1 uses index 0, and status 2 uses index 1. Type 20 uses motorIds, type 21 uses
            // persons, and 17 and every other type use carIds with the same mapping.
            17 -> when (status) {
                0 -> resID = CarIcon.carIds[2]
                1 -> resID = CarIcon.carIds[0]
                2 -> resID = CarIcon.carIds[1]
            }
            20 -> when (status) {
                0 -> resID = CarIcon.motorIds[2]
                1 -> resID = CarIcon.motorIds[0]
                2 -> resID = CarIcon.motorIds[1]
            }
            21 ->
                when (status) {
                    0 -> resID = CarIcon.persons[2]
                    1 -> resID = CarIcon.persons[0]
                    2 -> resID = CarIcon.persons[1]
                }
            else -> when (status) {
                0 -> resID = CarIcon.carIds[2]
                1 -> resID = CarIcon.carIds[0]
                2 -> resID = CarIcon.carIds[1]
            }
        }
        return resID
    }

    /**
     * 创建设备名称
     */
    fun createDeviceNameBitmapDescriptor(deviceName: String): IBitmapDescriptor {
        // Uses the application instance as context, as createStopBitmapDescriptor does; the name
        // is shown unchanged.
        val infoView = LayoutInflater.from(MyApplication.instance).inflate(R.layout.view_car_name, null)
        val titleTv = infoView.findViewById<TextView>(R.id.tv_car_name)
        titleTv.text = deviceName
        //创建 bitmapDescriptor
        return MapFactory.createBitmapDescriptor(infoView)
    }


    fun getCarStatus(deviceStatus: DeviceStatus): Int {
        // This check runs first, so a device at exactly 0.0, 0.0 reports 6 even if it is online
        // and moving.
        if (deviceStatus.lat == 0.0 && deviceStatus.lon == 0.0) {
            // 无经纬度，为未定位
            return 6
        }

        var status = 0
        // Online with nonzero speed gives 2, online with speed 0 gives 3, and anything not online
        // gives 0; for example, online=1 with speed=20 gives 2.
        if (deviceStatus.online == 1) {
            status = 2
            if (deviceStatus.speed == 0) {
                status = 3
            }
        }
        return status
    }

    fun getCarStatusText(deviceStatus: DeviceStatus): String {
        val carStatus = getCarStatus(deviceStatus)
        // Status 0, and any code without a branch below, keeps this default label.
        var carStatusText = " 离线"
        when (carStatus) {
            -2 -> {
                carStatusText = " 已过期"
            }
            2 -> {
                carStatusText = " 运动中"
            }
            3 -> {
                carStatusText = " 静止中"
            }
            6 -> {
                carStatusText = " 未定位"
            }
        }
        return carStatusText
    }

    fun getCarStatusColor(deviceStatus: DeviceStatus): Int {
        val carStatus = getCarStatus(deviceStatus)
        // The grey default covers status 0 and any unlisted code, matching the default label in
        // getCarStatusText.
        var carStatusColor = ColorUtils.getColor(R.color.color_999999)
        when (carStatus) {
            -2 -> {
                carStatusColor = ColorUtils.getColor(R.color.color_FF676E)
            }
            2 -> {
                carStatusColor = ColorUtils.getColor(R.color.color_058F6F)
            }
            3 -> {
                carStatusColor = ColorUtils.getColor(R.color.color_1A66FF)
            }
            6 -> {
                carStatusColor = ColorUtils.getColor(R.color.color_FFB602)
            }
        }
        return carStatusColor
    }

    private fun getSmallBitmapResID(type: Int): Int {
        // Every small icon is a green variant: 21 and 20 pick the person and motor drawables, and
        // all other types pick the car one.
        var resID = R.drawable.small_ic_car_green
        when (type) {
            21 -> {
                resID = R.drawable.small_ic_person_green
            }
            20 -> {
                resID = R.drawable.small_ic_motor_green
            }
        }

        return resID
    }
}
