/*
 * Shows a popup that cannot be cancelled and that holds a remote image. newInstance packs two
 * times and two URLs into the fragment arguments, and onCreate unpacks them into fields before the
 * view exists. Once the view is created, the image is loaded and two click handlers are wired. One
 * handler only logs an analytics event and dismisses, while the other opens the web URL and then
 * dismisses.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogActivityJoinBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.squareup.picasso.Picasso

class ActivityJoinDialog : BaseDialogFragment<DialogActivityJoinBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(
            startTime: Long,
            endTime: Long,
            h5Url: String?,
            imageUrl: String?
        ): ActivityJoinDialog {
            // Values travel in the arguments bundle rather than in fields, so they survive the
            // system recreating the fragment. Each key here must match the one read in onCreate.
            val fragment = ActivityJoinDialog()
            val args = Bundle()
            args.putLong("parameter_key0", startTime)
            args.putLong("parameter_key1", endTime)
            args.putString("parameter_key2", h5Url)
            args.putString("parameter_key3", imageUrl)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: AppViewModel by viewModels()

    private var startTime: Long = 0
    private var endTime: Long = 0
    private var h5Url: String? = null
    private var imageUrl: String? = null

    override fun onViewReady() {
        // Back presses and outside taps cannot close the popup, so the two click handlers in this
        // class are its only exits.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.let {
            val attr = it.getAttributes()
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setAttributes(attr)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, every field keeps its default: 0 for both times and null for
        // both URLs, so the image stays empty and the web tap does nothing.
        arguments?.let {
            startTime = it.getLong("parameter_key0")
            endTime = it.getLong("parameter_key1")
            h5Url = it.getString("parameter_key2")
            imageUrl = it.getString("parameter_key3")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadActivityImage()
        bindListeners()
    }

    private fun bindListeners() {
        viewBinding.ivClose.setOnClickListener { onJoinNowClick(it) }
        viewBinding.ivActivity.setOnClickListener { onActivityClick(it) }
    }

    private fun onJoinNowClick(view: View) {
        AnalyticsEvents.sendSensorsEvent("Home_ActivityPopup_JoinNow_Click", "Click")
        dismissAllowingStateLoss()
    }

    private fun onActivityClick(view: View) {
        // With a null h5Url the tap is ignored entirely: no event is sent, nothing is opened and
        // the popup stays visible.
        h5Url?.let {
            AnalyticsEvents.sendSensorsEvent("Home_ActivityPopup_Close_Click", "Click")
            WebActivity.startActivity(it, true)
            dismissAllowingStateLoss()
        }
    }

    private fun loadActivityImage() {
        imageUrl?.let { Picasso.with(context).load(it).into(viewBinding.ivActivity) }
    }
}
