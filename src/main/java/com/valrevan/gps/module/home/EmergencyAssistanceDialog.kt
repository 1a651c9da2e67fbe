/*
 * Shows a full-width bottom dialog with the person asking for emergency help: their name, avatar
 * and a fixed map centred on them. It also lets the user start navigating there. The PollResp
 * comes in as a Parcelable argument in onCreate and is shared by every handler. onViewCreated
 * binds it, wires the clicks, queues the status query on the DelayedTaskRunner and observes the
 * view model's help status. When a result reports windowStatus 2 the dialog shows a toast and
 * closes, and onDestroy cancels the runner.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.PollResp
import com.valrevan.gps.databinding.DialogEmergencyAssistanceBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.network.picasso.CircleTransformation
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DelayedTaskRunner
import com.squareup.picasso.Picasso

class EmergencyAssistanceDialog :
    BaseDialogFragment<DialogEmergencyAssistanceBinding>() {

    private var poll: PollResp? = null

    private val viewModel: BaseApiViewModel by viewModels()

    private var scheduler = DelayedTaskRunner()

    override fun onViewReady() {
        dialog?.window?.apply {
            // The layout params are edited in place and then assigned back, which makes the window
            // apply the new gravity and width.
            with(attributes) {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                attributes = this
            }
            setWindowAnimations(R.style.DialogBottomAnim)
        }
    }

    private fun initView() {
        viewBinding.apply {
            poll?.let {
                tvName.text = it.helper
                SpanUtils.with(tvHelp)
                    .append(" 正在").append("紧急求助中").setForegroundColor(ColorUtils.getColor(R.color.congress_blue))
                    .create()
                // The bundled default avatar is used both when avatar is empty and when loading
                // fails.
                Picasso.with(context)
                    .load(if (!TextUtils.isEmpty(it.avatar)) it.avatar else AppUtils.getResourceUri(requireContext(), R.drawable.default_poi_user))
                    .error(R.drawable.default_poi_user)
                    .transform(CircleTransformation(0))
                    .into(ivHeader)
                // The map centres on latc/lonc, while onNaviClick navigates to lat/lon.
                viewMap.moveCamera(LatLng(it.latc, it.lonc))
                scheduler.setState(1)
            }
            // Gestures are turned off even without a poll, so the map works only as a static
            // preview.
            viewMap.setAllGesturesEnabled(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            poll = getParcelable("parameter_key0")
        }
    }

    override fun onDestroy() {
        // The status check runs until the dialog goes, whether closed or ended.
        scheduler.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeClickListeners()
        observeHelpStatus()
    }

    private fun observeClickListeners() {
        viewBinding.ivCancel.setOnClickListener {
            onCancelClick(it)
        }
        viewBinding.btnNavi.setOnClickListener {
            onNaviClick(it)
        }
        scheduler.post {
            pollHelpStatus()
        }
    }

    private fun observeHelpStatus() {
        // Observing with viewLifecycleOwner ties the subscription to the view rather than to the
        // fragment.
        viewModel.helpStatusLiveData().observe(viewLifecycleOwner) {
            onHelpStatusChanged(it)
        }
    }

    private fun onCancelClick(v: View?) {
        dismissAllowingStateLoss()
    }

    private fun onNaviClick(v: View?) {
        // Without a poll the button does nothing.
        val data = poll ?: return
        NavigationDialog.newInstance(LatLng(data.lat, data.lon)) {
            onArrivalConfirm(data, it)
        }.apply {
            // showNow on the child manager adds the navigation dialog at once, as a child of this
            // one.
            showNow(childFragmentManager, "NavigationDialog")
        }
    }

    private fun onArrivalConfirm(data: PollResp, v: View) {
        viewModel.startHelpNavigation(data.helpId)
    }

    private fun pollHelpStatus() {
        // No query is sent unless there is a poll with a non-empty imei and helpId;
        // TextUtils.isEmpty also treats null as empty.
        val poll = poll ?: return
        val imei = poll.imei
        if (TextUtils.isEmpty(imei)) return
        val helpId = poll.helpId
        if (TextUtils.isEmpty(helpId)) return
        viewModel.queryHelpStatus(imei, helpId)
    }

    private fun onHelpStatusChanged(result: Result<PollResp>) {
        // Failed results and any windowStatus other than 2 leave the dialog open.
        result.getOrNull()?.apply {
            if (windowStatus == 2) {
                AppUtils.showToast("求助已结束")
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(poll: PollResp?) =
            EmergencyAssistanceDialog().apply {
                arguments = Bundle().apply {
                    // A null poll is stored as is, and the dialog then binds nothing, never
                    // queries and ignores the navigation button.
                    putParcelable("parameter_key0", poll)
                }
            }
    }
}
