/*
 * Hosts a two-column grid list whose rows come from a supplied BaseRecyclerViewModel. The list
 * stays empty until initModel is called. initModel wires the model, the grid layout and the
 * spacing into the WRecyclerView through one Config chain. Pull-to-refresh and load-more are
 * turned off, so only the model decides what is shown.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrevan.gps.base.list.WRecyclerView
import com.valrevan.gps.base.list.base.BaseRecyclerViewModel
import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.databinding.ViewComboFuncBinding

class ComboFuncView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs), View.OnClickListener {
    private var listener: ((lat: Double, lng: Int) -> Unit)? = null
    private val viewBinding = ViewComboFuncBinding.inflate(
        LayoutInflater.from(context), this, true
    )


    /**
     * Call this once after construction. The span count of 2 is passed to both GridLayoutManager
     * and GridItemDecoration, so changing the column count means changing both values together.
     */
    fun initModel(viewModel: BaseRecyclerViewModel) {
        viewBinding.viewRecycler.init(
            WRecyclerView.Config()
                .setLayoutManager(GridLayoutManager(context, 2))
                .setItemDecoration(
                    GridItemDecoration(
                        context,
                        2
                    )
                )
                .setViewModel(viewModel)
                .setPullRefreshEnable(false)
                .setPullUploadMoreEnable(false)
                .setOnItemClickListener(object : WRecyclerView.OnItemClickListener {
                    override fun onItemClick(
                        parent: RecyclerView,
                        view: View,
                        viewData: ListItem<*>,
                        position: Int,
                        id: Long
                    ) {
                    }
                })
                .setOnItemChildViewClickListener(object : WRecyclerView.OnItemChildViewClickListener {
                    override fun onItemChildViewClick(
                        parent: RecyclerView,
                        view: View,
                        viewData: ListItem<*>,
                        position: Int,
                        id: Long,
                        extra: Any?
                    ) {

                    }
                })
        )
    }


    /**
     * Runs stuffToDo only while listener is non-null; the listener itself is not handed to the
     * block.
     */
    private fun checkListenerThen(stuffToDo: () -> Unit) {
        listener?.let {
            stuffToDo()
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            else -> {}
        }
    }
}
