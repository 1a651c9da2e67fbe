/*
 * A panel of map buttons. The robot button opens `WebActivity` at `ConstantUrl.robotUrl` and logs
 * an event itself. Layer, refresh, location and share pass the codes -43, -44, -11 and -14 plus
 * the clicked view to `viewCallBack`. Refresh also logs an analytics event. `setViewCall` can
 * replace or clear the callback at any time.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewBtnFunBinding
import com.valrevan.gps.listener.OnItemViewListener
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AnalyticsEvents

/**
 * 地图按钮
 */
class BtnFunView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewBtnFunBinding
    /**
     * While this is null, only the robot button and the refresh event logging have any effect.
     */
    private var viewCallBack: OnItemViewListener<Int>? = null

    init {
        binding = ViewBtnFunBinding.inflate(LayoutInflater.from(context), this, true)
        bindClicks()
    }

    private fun bindClicks() {
        binding.apply {
            btnRobot.setOnClickListener(::onRobotClick)
            btnLayer.setOnClickListener { v ->
                viewCallBack?.onItemView(-43, v)
            }
            btnRefresh.setOnClickListener { v ->
                viewCallBack?.onItemView(-44, v)
                AnalyticsEvents.event("Detail_GPS_Refresh_Click")
            }
            btnLocation.setOnClickListener { v ->
                viewCallBack?.onItemView(-11, v)
            }
            btnShare.setOnClickListener { v ->
                viewCallBack?.onItemView(-14, v)
            }

        }
    }

    private fun onRobotClick(view: View) {
        WebActivity.startActivity(ConstantUrl.robotUrl)
        AnalyticsEvents.event("Detail_GPS_CustomerService_Click")
    }

    fun setViewCall(viewCallBack: OnItemViewListener<Int>?) {
        this.viewCallBack = viewCallBack
    }
}
