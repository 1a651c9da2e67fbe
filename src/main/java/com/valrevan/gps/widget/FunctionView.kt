/*
 * Shows a list of function entries for one device. The edit label opens FunDragActivity. Tapping
 * an item passes the stored device and that item's funcType to ActivityManager.startFuncActivity.
 * setDeviceInfo only stores the device. initView must be called with a FuncViewModel before the
 * list can show or react to taps, because the recycler is set up only there.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.WRecyclerView
import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.DeviceInfo
import com.valrevan.gps.databinding.ViewFunctionBinding
import com.valrevan.gps.item.FunctionViewData
import com.valrevan.gps.module.home.FunDragActivity
import com.valrevan.gps.module.home.FuncViewModel
import com.valrevan.gps.util.ActivityManager
import com.valrevan.gps.util.findActivity

class FunctionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val viewBinding = ViewFunctionBinding.inflate(LayoutInflater.from(context), this, true)

    private var deviceInfo: DeviceInfo? = null

    /**
     * Gives callers the edit label so they can point a highlight at it. It is the same view whose
     * click opens FunDragActivity.
     */
    val highLightView: View
        get() = viewBinding.tvEdit

    init {
        // Turns off the recycler's own scrolling through WRecyclerView's flag.
        viewBinding.recyclerFunction.setScrollingEnabled(false)
        viewBinding.tvEdit.setOnClickListener { context.startActivity(Intent(context, FunDragActivity::class.java)) }
    }

    fun setDeviceInfo(deviceInfo: DeviceInfo?) {
        this.deviceInfo = deviceInfo
    }

    fun initView(viewModel: FuncViewModel) {
        // Pull-to-refresh and load-more are both off, so the list content depends only on what the
        // given view model supplies.
        viewBinding.recyclerFunction.init(WRecyclerView.Config()
                .setViewModel(viewModel)
                .setPullRefreshEnable(false)
                .setPullUploadMoreEnable(false)
                .setOnItemClickListener(object : WRecyclerView.OnItemClickListener {
                    override fun onItemClick(parent: RecyclerView, view: View, viewData: ListItem<*>, position: Int, id: Long) {
                        // Every item must be a FunctionViewData; any other ListItem makes this
                        // cast throw. deviceInfo is read at click time, so a later setDeviceInfo
                        // still applies.
                        ActivityManager.startFuncActivity(context.findActivity(), deviceInfo, (viewData as FunctionViewData).value.funcType)
                    }
                })
                .setOnItemChildViewClickListener(object : WRecyclerView.OnItemChildViewClickListener {
                    override fun onItemChildViewClick(parent: RecyclerView, view: View, viewData: ListItem<*>, position: Int, id: Long, extra: Any?) {
                    }
                })
        )
    }
}
