/*
 * Shows one feedback thread: the id read from the arguments is passed to AppViewModel, and the
 * replies it returns through feedbackDetailLiveData fill a vertical list. Each reply row shows its
 * title, local time, content and an optional contact line, plus a horizontal strip of attachments.
 * Tapping an attachment opens a video player for file type 2 and an image viewer otherwise. Rows
 * whose messageType is "1" are drawn as padded white rounded cards. onViewCreated builds the
 * adapter before observing and loading, because the observer writes into it.
 */
package com.valrevan.gps.module.mine

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.FeedbackDetailBean
import com.valrevan.gps.databinding.FragmentFeedBackDetailBinding
import com.valrevan.gps.module.pet.ImageViewActivity
import com.valrevan.gps.module.video.VideoPlayerActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DrawableFactory.createRoundedRect
import com.valrevan.gps.widget.InnerSpaceDecoration
import com.valrevan.gps.widget.GridSpaceDecoration

class FeedbackDetailFragment : BaseFragment<FragmentFeedBackDetailBinding>() {

    /**
     * Stays null when the fragment has no arguments or the key is absent, and is then passed as
     * null to loadFeedbackDetail.
     */
    private var feedbackId: String? = null

    private var adapter: FeedbackAdapter? = null

    private val viewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The id is read under the key "parameter_key1", so callers must store it under that
            // same key.
            feedbackId = arguments?.getString("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initObserver()
        loadFeedbackDetail()
    }

    private fun initRecyclerView() = with(viewBinding) {
        adapter = FeedbackAdapter()
        rvReplyList.layoutManager = LinearLayoutManager(context)
        rvReplyList.addItemDecoration(GridSpaceDecoration(16))
        rvReplyList.adapter = adapter
    }

    private fun loadFeedbackDetail() {
        // The spinner shown here is hidden only in the observer, so it stays up until the LiveData
        // emits.
        showProgress()
        viewModel.loadFeedbackDetail(feedbackId)
    }

    private fun initObserver() {
        viewModel.feedbackDetailLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // A failed result, or a list that CollectionUtils.isEmpty does not pass, leaves the adapter as it is;
            // hideProgress runs either way.
            result.getOrNull()?.takeIf { !CollectionUtils.isEmpty(it.feedbackList) }?.let { adapter?.setList(it.feedbackList) }
        }
    }


    /**
     * Rows are recycled, so every visibility, padding and background change below is set in both
     * directions.
     */
    class FeedbackAdapter : BaseQuickAdapter<FeedbackDetailBean.FeedbackVos, BaseViewHolder>(R.layout.item_feedback_reply) {
        override fun convert(holder: BaseViewHolder, item: FeedbackDetailBean.FeedbackVos) {
            holder.setText(R.id.tvReplyTitle, item.title)
                .setText(R.id.tvReplyTime, DateUtils.convertUtcDateTimeToLocal(item.feedbackTime))
                .setText(R.id.tvReplyRecord, item.content)
            // A null or empty contact hides the line; otherwise it is formatted through the
            // contact_info string resource.
            if (item.contact.isNullOrEmpty()) {
                holder.setGone(R.id.tvReplyContact, true)
            } else {
                holder.setGone(R.id.tvReplyContact, false)
                holder.setText(R.id.tvReplyContact, holder.itemView.context.getString(R.string.contact_info, item.contact))
            }
            val rvAttachment = holder.getView<RecyclerView>(R.id.rvReplyAttachment)
            if (item.attachments.isNullOrEmpty()) {
                rvAttachment.visibility = View.GONE
            } else {
                rvAttachment.visibility = View.VISIBLE
                rvAttachment.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The same RecyclerView is reused across binds, so the decoration is added only
                // once; adding it on every bind would stack the spacing.
                if (rvAttachment.itemDecorationCount == 0) {
                    rvAttachment.addItemDecoration(InnerSpaceDecoration(12, 0))
                }
                // A new attachment adapter and click listener are created on every bind of a row
                // that has attachments.
                val adapter = AttachmentAdapter()
                adapter.setOnItemClickListener { clickedAdapter, _, position ->
                    AnalyticsEvents.trackEvent("message_center_system_notification_view_details_preview_image_click")
                    val attachment = clickedAdapter.getItem(position) as? FeedbackDetailBean.FeedbackVos.AttachmentVos
                    // File type 2 is a video; everything else opens as an image preview
                    if (attachment != null && attachment.fileType == 2) {
                        // A null url is passed to the player as an empty string.
                        VideoPlayerActivity.launch(context, attachment.url ?: "")
                        return@setOnItemClickListener
                    }
                    // The image viewer receives the attachment url in the extras under the key
                    // "url".
                    ActivityUtils.startActivity(
                        Bundle().apply { putString("url", attachment?.url) },
                        ImageViewActivity::class.java
                    )
                }
                rvAttachment.adapter = adapter
                adapter.setList(item.attachments)
            }

            holder.itemView.run {
                // 16 dp is converted to pixels and used both as the corner radius and as the
                // padding on every side.
                val round = SizeUtils.dp2px(16f).toFloat()
                val padding = SizeUtils.dp2px(16f)
                // messageType is compared as the string "1"; any other value, including null,
                // removes the padding and the card background.
                if (item.messageType == "1") {
                    setPadding(padding, padding, padding, padding)
                    background = createRoundedRect(ColorUtils.getColor(com.just.agentweb.R.color.white), round)
                } else {
                    setPadding(0, 0, 0, 0)
                    background = null
                }
            }
        }

        class AttachmentAdapter : BaseQuickAdapter<FeedbackDetailBean.FeedbackVos.AttachmentVos, BaseViewHolder>(R.layout.item_feedback_attachment) {

            init {
                addChildClickViewIds(R.id.ivAttachmentCover)
            }

            override fun convert(holder: BaseViewHolder, item: FeedbackDetailBean.FeedbackVos.AttachmentVos) {
                // The play icon is visible only for file type 2.
                holder.setGone(R.id.ivAttachmentPlay, item.fileType != 2)
                val ivAttachment = holder.getView<ImageView>(R.id.ivAttachment)
                Glide.with(ivAttachment.context)
                    .load(item.url)
                    .into(ivAttachment)
                // Five equal squares share the width left after subtracting SizeUtils.dp2px(112f) from
                // ScreenUtils.getScreenWidth(). Integer division drops the remainder, so 744 / 5 gives 148.
                val size = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(112f)) / 5
                // The layout params are changed and then assigned back so the view lays itself out
                // again at the new size.
                val params = ivAttachment.layoutParams
                params.width = size
                params.height = size
                ivAttachment.layoutParams = params
            }

        }
    }

    /**
     * The launcher is registered in a field initializer so that registration happens before the
     * fragment is started, as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data
            }
        }


}
