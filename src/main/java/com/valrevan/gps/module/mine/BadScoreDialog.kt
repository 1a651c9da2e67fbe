/*
 * A dialog that cannot be cancelled. It loads a list of selectable options from AppViewModel and
 * lets the user toggle them. Then it either submits the chosen names as feedback or passes them on
 * to FeedbackFragment. Loading starts in initViews, which shows a progress indicator and calls
 * queryFunctionScene, and the functionSceneLive observer fills ChildrenAdapter. Each option's
 * isSelected flag lives on the item itself, and the click handler, convert and both buttons all
 * read it. Submitting calls saveFeedback, and the activityData observer then hides progress and
 * dismisses the dialog.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.FunctionSceneBean
import com.valrevan.gps.databinding.DialogScoreBadBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DrawableFactory
import com.valrevan.gps.util.AppHelper.showToast
import com.valrevan.gps.widget.GridSpaceDecoration

class BadScoreDialog : BaseDialogFragment<DialogScoreBadBinding>(), View.OnClickListener {

    private val viewModel: AppViewModel by viewModels()
    private var adapter: ChildrenAdapter? = null

    override fun onViewReady() {
        super.onViewReady()
        // Outside touches and back presses do not dismiss it, so it closes only through ivClose,
        // btnButton2, or a result on activityData.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.let {
            it.attributes = it.attributes.apply {
                // Only the width is changed, so the dialog shrinks to the width of its content.
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews creates the adapter that the functionSceneLive observer fills, so it runs
        // before the observers are attached.
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.functionSceneLive.observe(viewLifecycleOwner) { result ->
            hideProgress2()
            val data = result.getOrNull()
            data?.let {
                // A missing or empty childrenList keeps the current rows, and a failed result also
                // leaves them untouched after hiding progress.
                if (CollectionUtils.isEmpty(it.childrenList)) return@observe
                adapter?.setList(it.childrenList)
            }
        }

        viewModel.activityData.observe(viewLifecycleOwner) { result ->
            hideProgress2()
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let { showToast(it) }
            }
            // Dismisses on success and failure alike; a failure only adds a toast when the
            // exception has a message.
            dismissAllowingStateLoss()
        }
    }

    private fun initViews() = viewBinding.run {
        btnButton1.setOnClickListener(this@BadScoreDialog)
        btnButton2.setOnClickListener(this@BadScoreDialog)
        ivClose.setOnClickListener(this@BadScoreDialog)

        adapter = ChildrenAdapter()
        recyclerList.layoutManager = LinearLayoutManager(context)
        recyclerList.addItemDecoration(GridSpaceDecoration(12))
        (recyclerList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerList.adapter = adapter
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as FunctionSceneBean.ChildrenVos
            // Selection is stored on the item, so convert redraws the row from it after
            // notifyItemChanged.
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
            @Suppress("UNCHECKED_CAST")
            val hasSelected = (adapter.data as? MutableList<FunctionSceneBean.ChildrenVos>)?.any { it.isSelected } ?: false
            btnButton1.apply {
                isEnabled = hasSelected
                // A disabled submit button is drawn at 20% opacity.
                alpha = if (isEnabled) 1f else 0.2f
            }
        }
        showProgress()
        viewModel.queryFunctionScene("APP_MARKET_RATING_BAD_OPTION")
        AnalyticsEvents.sendSensorsEvent("please_tell_us_whats_wrong_popup_exposure", "Show")

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btnButton1.id -> {
                // 提交评价
                val 데이터 = adapter?.data?.let { list ->
                    list.filter { it.isSelected }.joinToString  (separator = "|") {
                        it.name.orEmpty()
                    }
                } ?: ""
                showProgress()
                // Sends feedbackType 2 with the joined names as content; the dialog stays open
                // until activityData emits.
                viewModel.saveFeedback(hashMapOf<String, Any>("feedbackType" to 2, "content" to 데이터))
                AnalyticsEvents.trackEvent("please_tell_us_whats_wrong_popup_submit_click")
            }
            viewBinding.btnButton2.id -> {
                // 反馈
                val data = adapter?.data?.mapNotNull {
                    if (it.isSelected) {
                        it.name
                    } else {
                        null
                    }
                }
                ContainerActivity.start(
                    mActivity,
                    FeedbackFragment::class.java.name,
                    Bundle().apply {
                        // Same feedback type 2 as the submit path, under the keys FeedbackFragment.newInstance uses.
                        putInt("parameter_key1", 2)
                        putString("parameter_key2", GsonUtils.toJson(data))
                    }
                )
                // Dismisses at once, without calling saveFeedback.
                dismissAllowingStateLoss()
            }
            viewBinding.ivClose.id -> {
                // 关闭评价弹窗
                dismissAllowingStateLoss()
            }
        }
    }

    inner class ChildrenAdapter : BaseQuickAdapter<FunctionSceneBean.ChildrenVos, BaseViewHolder>(R.layout.item_grid_select_tag_radius) {
        override fun convert(holder: BaseViewHolder, item: FunctionSceneBean.ChildrenVos) {
            // The text's selected state, the ivState visibility and the background all derive from
            // item.isSelected, so redrawing a row shows its toggle.
            holder.setText(R.id.tvName, item.name)
            (holder.getView<TextView>(R.id.tvName)).isSelected = item.isSelected
            holder.setGone(R.id.ivState, !item.isSelected)
            // 16dp is converted to pixels for the corner radius; both states share this radius and
            // a stroke width of 1f and differ only in colors.
            val radius = SizeUtils.dp2px(16f).toFloat()
            holder.itemView.background = if (item.isSelected) {
                DrawableFactory.createRoundedRectWithStroke(
                    ColorUtils.getColor(R.color.color_call_message_bg),
                    radius,
                    1f,
                    ColorUtils.getColor(R.color.main_color)
                )
            } else {
                DrawableFactory.createRoundedRectWithStroke(
                    ColorUtils.getColor(R.color.color_8e9598),
                    radius,
                    1f,
                    ColorUtils.getColor(R.color.color_spinner_border)
                )
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): BadScoreDialog {
            val fragment = BadScoreDialog()
            val args = Bundle()
            // The arguments bundle is empty; the dialog reads nothing from it.
            fragment.arguments = args
            return fragment
        }

    }

}
