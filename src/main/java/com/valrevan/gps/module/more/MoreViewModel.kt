/*
 * Builds the entries of the more screen and posts them as page data. loadPage maps each Function
 * to a MoreViewData inside viewModelScope and hands the list to postData with the refresh flag.
 * The functions getter builds a fresh list on every read, so the feature checks on the current car
 * and machine type are applied again at each load.
 */
package com.valrevan.gps.module.more

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Function
import com.valrevan.gps.constant.FeatureFlags
import com.valrevan.gps.item.MoreViewData
import com.valrevan.gps.persistence.GlobalValue
import kotlinx.coroutines.launch

class MoreViewModel : BaseApiViewModel() {

    override fun loadPage(isRefresh: Boolean, isMap: Boolean, status: Int) {
        viewModelScope.launch {
            // isMap and status are ignored here; every load posts the same full list.
            val data = functions.map { MoreViewData(it) }
            postData(isRefresh, data)
        }
    }

    private val functions
        get() = mutableListOf<Function>().apply {

            add(Function("轨迹回放", "", R.drawable.more_icon_gjhf, 2))

            // This entry appears only when the current car type supports it, so positions after it
            // shift by one when it is absent.
            if (FeatureFlags.supportsAntiTheftAudio(GlobalValue.carType)) {
                add(Function("防盗音频", "", R.drawable.more_icon_fdyp, 1))
            }

            add(Function("远程控制", "", R.drawable.more_icon_ykkz, -2))

            add(Function("导航寻车", "", R.drawable.more_icon_dhxc, -1))

            add(Function("数据统计", "", R.drawable.more_icon_sjtj, 5))
            add(Function("报警设置", "", R.drawable.more_icon_bjsz, 6))

            // This entry depends on the machine type, not the car type used above.
            if (FeatureFlags.supportsUploadInterval(GlobalValue.machineType)) {
                add(Function("上传间隔", "", R.drawable.more_icon_scjg, 3))
            }

            // The unbind entry is always added last, whatever the feature checks return.
            add(Function("解绑设备", "", R.drawable.more_icon_jbsb, 0))

        }
}
