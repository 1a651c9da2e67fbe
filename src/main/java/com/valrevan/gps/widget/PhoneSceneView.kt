/*
 * Shows a scene card with a horizontal row of routine entries and one box message with avatar,
 * name and text. The constructor inflates the layout, then builds the RecyclerView and its
 * RoutineAdapter. Only after that does it attach the item click handler, since that handler is set
 * on the adapter created in the step before. setScene fills the row and the message, and stores
 * the listener that item clicks report to.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.HomeBoxBean
import com.valrevan.gps.constant.IconResources
import com.valrevan.gps.databinding.ViewPhoneSceneBinding
import com.valrevan.gps.listener.OnValueListener

/**
 * 情景模式
 */
class PhoneSceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewPhoneSceneBinding
    var listener: OnValueListener<String>? = null
    var routineAdapter: RoutineAdapter? = null

    init {
        binding = ViewPhoneSceneBinding.inflate(LayoutInflater.from(context), this, true)

        setupRecycler()
        // Must follow setupRecycler. Before it routineAdapter is null, and the safe call would
        // then attach no click handler.
        bindAdapterClick()
    }

    /**
     * Shows the scene of the member named name from the home box: its routine entries (the row is
     * hidden when there are none) and the first unread box message (hidden when there is none).
     * Clicks report through listener.
     */
    fun setScene(name: String?, bean: HomeBoxBean?, listener: OnValueListener<String>?) {
        this.listener = listener
        binding.tvRoutineName.text = name
        // A null bean, top layer or routine list all become an empty list, which hides the routine
        // group.
        val routines = bean?.topLayerVO?.routineSta.orEmpty()
        binding.groupRoutine.visibility = if (routines.isEmpty()) GONE else VISIBLE
        routineAdapter?.setList(routines)
        val message = bean?.topLayerVO?.boxMessage?.firstOrNull()
        binding.groupBox.visibility = if (message == null) GONE else VISIBLE
        // With no message, the name, text and avatar keep whatever an earlier call set; only the
        // group is hidden.
        message ?: return
        binding.tvBoxName.text = message.nickName
        binding.tvBoxMsg.text = message.content
        Glide.with(this).load(message.headUrl).into(binding.ivBoxIcon)
    }

    private fun bindAdapterClick() {
        // Every item click sends the same fixed value to the listener, whichever item was tapped.
        // The listener used is the one stored at click time.
        routineAdapter?.setOnItemClickListener { _, _, _ ->
            listener?.onValue("-29")
        }
    }

    private fun setupRecycler() {
        binding.recyclerRoutine.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                InnerSpaceDecoration(
                    10,
                    0
                )
            )

            routineAdapter = RoutineAdapter().also { adapter = it }
        }
    }

    inner class RoutineAdapter :
        BaseQuickAdapter<HomeBoxBean.TopLayerVO.RoutineSta, BaseViewHolder>(
            R.layout.item_routine_sta
        ) {

        override fun convert(holder: BaseViewHolder, item: HomeBoxBean.TopLayerVO.RoutineSta) {
            holder.setText(R.id.tvName, item.data)

            // Types with no entry in modeIcons leave the text view's drawable as it is.
            IconResources.modeIcons[item.type]?.let { icon ->
                holder.getView<TextView>(R.id.tvName)
                    .setCompoundDrawablesWithIntrinsicBounds(com.blankj.utilcode.util.ResourceUtils.getDrawable(icon), null, null, null)
            }
        }
    }
}
