/*
 * Renders a three-tab selector for circle, polygon and area fences and reports which tab the user
 * picks. The layout is inflated in init before any lazily looked-up TextView is touched, and then
 * click handlers and labels are attached. A tap restyles the chosen tab as checked and the other
 * two as unchecked, then calls the matching TabSelectListener method if one was set. No tab is
 * styled as checked during construction, so the layout's own look stands until the first tap.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.valrevan.gps.R

/**
 * 围栏  Switch
 */

class FenceTypeSwitchView(val ctx: Context, val attrs: AttributeSet) : LinearLayout(ctx, attrs),
    View.OnClickListener {

    /**
     * This stays null until setComponentClickListener runs. Taps before that still restyle the
     * tabs but notify nobody.
     */
    private var listener: TabSelectListener? = null
    /**
     * The lookup runs on first access and its result is then cached, so it must not happen before
     * the inflate in init, or it would cache a lookup made before the views exist.
     */
    private val tvCircle by lazy {
        findViewById<TextView>(R.id.tv_circle)
    }

    private val tvPolygon by lazy {
        findViewById<TextView>(R.id.tv_polygon)
    }

    private val tvArea by lazy {
        findViewById<TextView>(R.id.tv_area)
    }

    init {
        // This must come first, because bindClickListeners and setTabLabels read the lazy views,
        // which only resolve once the layout is attached to this LinearLayout.
        LayoutInflater.from(ctx).inflate(R.layout.fence_type_switch_view, this)
        bindClickListeners()
        setTabLabels()
        showArea()
    }

    /**
     * 区域状态设置
     */
    private fun setAreaStatus(isChecked: Boolean) {
        // Checked means white text on ic_switch_a, and unchecked means the main color on
        // ic_switch. The circle and polygon setters use the same pair.
        if (isChecked) {
            tvArea.setTextColor(ctx.resources.getColor(R.color.white))
            tvArea.background = ctx.getDrawable(R.drawable.ic_switch_a)
        } else {
            tvArea.setTextColor(ctx.resources.getColor(R.color.main))
            tvArea.background = ctx.getDrawable(R.drawable.ic_switch)
        }
    }

    /**
     * 圆形状态设置
     */
    private fun setCircleStatus(isChecked: Boolean) {
        if (isChecked) {
            tvCircle.setTextColor(ctx.resources.getColor(R.color.white))
            tvCircle.background = ctx.getDrawable(R.drawable.ic_switch_a)
        } else {
            tvCircle.setTextColor(ctx.resources.getColor(R.color.main))
            tvCircle.background = ctx.getDrawable(R.drawable.ic_switch)
        }
    }

    /**
     * 多边形状态设置
     */
    private fun setPolygonStatus(isChecked: Boolean) {
        if (isChecked) {
            tvPolygon.setTextColor(ctx.resources.getColor(R.color.white))
            tvPolygon.background = ctx.getDrawable(R.drawable.ic_switch_a)
        } else {
            tvPolygon.setTextColor(ctx.resources.getColor(R.color.main))
            tvPolygon.background = ctx.getDrawable(R.drawable.ic_switch)
        }
    }


    //展示区域
    fun showArea() {
        tvArea.visibility = View.VISIBLE
    }

    //绑定点击事件
    fun bindClickListeners() {
        tvCircle.setOnClickListener(this)
        tvPolygon.setOnClickListener(this)
        tvArea.setOnClickListener(this)
        // top_view has no branch in onClick, so this view takes its taps without changing any tab.
        findViewById<FrameLayout>(R.id.top_view).setOnClickListener(this)
    }

    //设置不同标签
    fun setTabLabels() {
        // Entries are read in the order circle, polygon, area. A non-empty array needs at least
        // three entries, and an empty one leaves the layout's own labels in place.
        val array = ctx.resources.getStringArray(R.array.fence_switch_tabs)
        if (array.isNotEmpty()) {
            tvCircle.text = array[0]
            tvPolygon.text = array[1]
            tvArea.text = array[2]
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Each branch sets all three tabs so that exactly one looks checked, and it restyles
            // before notifying the listener.
            R.id.tv_area -> {
                setCircleStatus(false)
                setPolygonStatus(false)
                setAreaStatus(true)
                listener?.apply {
                    onAreaSelected()
                }
            }
            R.id.tv_circle -> {
                setCircleStatus(true)
                setPolygonStatus(false)
                setAreaStatus(false)
                listener?.apply {
                    onCircleSelected()
                }
            }
            R.id.tv_polygon -> {
                setCircleStatus(false)
                setPolygonStatus(true)
                setAreaStatus(false)
                listener?.apply {
                    onPolygonSelected()
                }
            }
        }
    }

    //set listener
    fun setComponentClickListener(listener: TabSelectListener) {
        this.listener = listener
    }

    /**
     * There is one method per tab, and onClick calls exactly one of them for each tap on a tab.
     */
    interface TabSelectListener {
        fun onAreaSelected()
        fun onCircleSelected()
        fun onPolygonSelected()
    }

}
