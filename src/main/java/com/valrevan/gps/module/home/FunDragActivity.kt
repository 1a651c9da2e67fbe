/*
 * Lets the user edit two lists of functions on one screen: a reorderable list of kept functions
 * and a list of available ones, both loaded from FuncViewModel. Tapping a child view in either
 * list moves that item to the end of the other list, but the kept list cannot drop below one item.
 * The right navigation button writes both adapters' current data back through the view model,
 * posts an event, shows a toast and closes the screen.
 */
package com.valrevan.gps.module.home

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Function
import com.valrevan.gps.databinding.ActivityFunDragBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.OnNaviRight1Listener

class FunDragActivity : BaseActivity<ActivityFunDragBinding>(ActivityFunDragBinding::inflate),
    View.OnClickListener, OnNaviRight1Listener {
    /**
     * Holds the kept functions in their current order; its data is saved as the drag list.
     */
    lateinit var dragAdapter: DragAdapter
    /**
     * Assigned after the kept list's click listener is set, which works because that listener only
     * reads it on a later tap.
     */
    lateinit var normalAdapter: FunctionAdapter
    private val deviceModel: FuncViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.viewRecyclerDel.layoutManager = LinearLayoutManager(this)//纵向布局
        val mOnItemDragListener: OnItemDragListener = object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val holder = viewHolder as BaseViewHolder

                // 开始拖拽时，item背景色渐变
                val startColor = Color.WHITE
                val endColor = Color.rgb(245, 245, 245)
                // ValueAnimator.ofArgb needs API 21, so on older devices the drag works without
                // the colour fade.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Fades the item from white to light grey over 300 ms while it is being
                    // dragged.
                    val va = ValueAnimator.ofArgb(startColor, endColor)
                    va.addUpdateListener { animation ->
                        holder.itemView
                            .setBackgroundColor((animation.animatedValue as Int))
                    }
                    va.duration = 300
                    va.start()
                }
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder, from: Int,
                target: RecyclerView.ViewHolder, to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val holder = viewHolder as BaseViewHolder

                // 结束拖拽时，item背景色渐变
                val startColor = Color.rgb(245, 245, 245)
                val endColor = Color.WHITE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Reverses the start fade, returning the dropped item to white.
                    val va = ValueAnimator.ofArgb(startColor, endColor)
                    va.addUpdateListener { animation ->
                        holder.itemView
                            .setBackgroundColor((animation.animatedValue as Int))
                    }
                    va.duration = 300
                    va.start()
                }
            }
        }
        val list = generateDelData()
        dragAdapter =
            DragAdapter(list)
        dragAdapter.draggableModule.apply {
            isDragEnabled = true
            setOnItemDragListener(mOnItemDragListener)
            // Sets the swipe flags to both horizontal directions on the draggable module's touch
            // helper callback.
            itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.START or ItemTouchHelper.END)
        }

        viewBinding.viewRecyclerDel.adapter = dragAdapter

        //设置删除点击事件
        dragAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (adapter.data.size < 2) {
                ToastUtils.showLong("至少保留一项功能");
                return@setOnItemChildClickListener
            }
            // The item is copied into the other list before removeAt, because removing first would
            // shift positions and getItem(position) would return a different item or fail.
            normalAdapter.addData(adapter.getItem(position) as Function)
            adapter.removeAt(position)   //删除
        }

        viewBinding.viewRecyclerAdd.layoutManager = LinearLayoutManager(this)//纵向布局
        val list1 = generateAddData()
        normalAdapter =
            FunctionAdapter(list1)
        viewBinding.viewRecyclerAdd.adapter = normalAdapter

        //设置添加点击事件
        normalAdapter.setOnItemChildClickListener { adapter, view, position ->
            dragAdapter.addData(adapter.getItem(position) as Function)
            adapter.removeAt(position)   //删除
        }
        // Routes the right navigation button to onRight1CallBack.
        viewBinding.viewNavigation.setOnNaviRight1Listener(this)
    }

    override fun getPageName(): String {
        return "login"
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }
    private fun generateDelData(): List<Function> {
        return deviceModel.functionDrag
    }
    private fun generateAddData(): List<Function> {
        return deviceModel.functionNormal
    }

    /**
     * Saves the adapters' data, so any reordering done by dragging is kept; both lists are saved
     * before the event is posted and the screen finishes.
     */
    override fun onRight1CallBack() {
        deviceModel.saveFunctionDrag(dragAdapter.data)
        deviceModel.saveFunctionNormal(normalAdapter.data)
        XEventBus.post("function_event")
        ToastUtils.showLong("保存成功");
        finish()
    }
}
