/*
 * Renders the list footer, whose look is chosen by the integer in LoadMoreViewData.value. State 0
 * hides the footer. States 1 to 5 show the status text, either as a string resource or empty, and
 * state 6 hides the text and shrinks the spacer. onViewAttachedToWindow makes the footer stretch
 * across every column when the list uses a staggered grid.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.base.list.base.ClickableItemBinder
import com.valrevan.gps.databinding.ViewRecyclerFooterBinding

/**
 * 加载更多
 */
class LoadMoreViewDelegate : ClickableItemBinder<LoadMoreViewData, LoadMoreViewDelegate.ViewHolder>() {

    class ViewHolder(val binding: ViewRecyclerFooterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup): ViewHolder {
        val binding = ViewRecyclerFooterBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, item: LoadMoreViewData) {
        super.bind(holder, item)
        val binding = holder.binding
        // A value outside 0 to 6 matches no branch, so the holder keeps whatever it showed from
        // its last bind. State 2 never sets the spacer height, so it keeps the height last set on
        // this holder, or the layout's default height.
        when (item.value) {
            0 -> {
                binding.footerRoot.visibility = android.view.View.GONE
            }
            1 -> {
                binding.footerRoot.visibility = android.view.View.VISIBLE
                binding.tvLoadMoreState.visibility = android.view.View.VISIBLE
                binding.tvLoadMoreState.setText(2131887255)
                val layoutParams = binding.space.layoutParams
                // Sets a 120dp spacer, converted to pixels for the screen density, below the
                // status text.
                layoutParams.height = SizeUtils.dp2px(120f)
                binding.space.layoutParams = layoutParams
            }
            2 -> {
                binding.footerRoot.visibility = android.view.View.VISIBLE
                binding.tvLoadMoreState.visibility = android.view.View.VISIBLE
                binding.tvLoadMoreState.setText(2131887256)
            }
            3 -> {
                binding.footerRoot.visibility = android.view.View.VISIBLE
                binding.tvLoadMoreState.visibility = android.view.View.VISIBLE
                binding.tvLoadMoreState.setText(2131887258)
                val layoutParams = binding.space.layoutParams
                layoutParams.height = SizeUtils.dp2px(120f)
                binding.space.layoutParams = layoutParams
            }
            4 -> {
                binding.footerRoot.visibility = android.view.View.VISIBLE
                binding.tvLoadMoreState.visibility = android.view.View.VISIBLE
                binding.tvLoadMoreState.setText(2131887257)
                val layoutParams = binding.space.layoutParams
                layoutParams.height = SizeUtils.dp2px(120f)
                binding.space.layoutParams = layoutParams
            }
            5 -> {
                binding.footerRoot.visibility = android.view.View.VISIBLE
                binding.tvLoadMoreState.visibility = android.view.View.VISIBLE
                // An empty text still leaves the text view VISIBLE, so it keeps its layout space,
                // unlike state 6, which sets it to GONE.
                binding.tvLoadMoreState.text = ""
                val layoutParams = binding.space.layoutParams
                layoutParams.height = SizeUtils.dp2px(120f)
                binding.space.layoutParams = layoutParams
            }
            6 -> {
                binding.footerRoot.visibility = android.view.View.VISIBLE
                binding.tvLoadMoreState.visibility = android.view.View.GONE
                val layoutParams = binding.space.layoutParams
                // Only state 6 uses the short 10dp spacer, so a footer with no text stays thin.
                layoutParams.height = SizeUtils.dp2px(10f)
                binding.space.layoutParams = layoutParams
            }

        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The params can be null, or of another type under a linear or plain grid manager; only
        // the staggered grid type has full-span support.
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // Without full span, the footer would fill a single column of the staggered grid.
            layoutParams.setFullSpan(true)
        }
    }
}
