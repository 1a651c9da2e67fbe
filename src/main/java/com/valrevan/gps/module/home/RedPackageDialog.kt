/*
 * Shows a red packet offer built from a RedPackageBean passed in as JSON through the fragment
 * arguments. setupViews fills in the team text and starts an endless pulse on the open button.
 * Tapping the button shows progress and starts viewModel.redGrabTask. The answer arrives through
 * the redGrabResult LiveData: on success the grab dialog replaces this one, and on failure only
 * the progress indicator is hidden. The animator field links the pulse started in setupViews to
 * its cancellation in onDestroyView.
 */
package com.valrevan.gps.module.home

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.RedPackageBean
import com.valrevan.gps.databinding.DialogRedPackageBinding
import com.valrevan.gps.util.AnalyticsEvents
import kotlinx.coroutines.launch
import kotlin.math.sin

class RedPackageDialog : BaseDialogFragment<DialogRedPackageBinding>() {

    private val viewModel by viewModels<AppViewModel>()

    /**
     * Null when there are no arguments; teamNum and id are read through safe calls.
     */
    private var redPackage: RedPackageBean? = null

    /**
     * Kept so onDestroyView can cancel the endless animation.
     */
    private var pulseAnimator: ValueAnimator? = null

    private fun observeGrabResult() {
        // A failed Result only hides the progress, so the dialog stays open for another try.
        viewModel.redGrabResult.observe(viewLifecycleOwner) {
            hideProgress2()
            it.getOrNull()?.let {
                // showNow adds the grab dialog at once, before this dialog is dismissed.
                RedPackageGrabDialog.create(it)
                    .showNow(mActivity.supportFragmentManager, "DialogRedPackageGrab")
                dismissAllowingStateLoss()
                return@observe
            }
        }
    }

    private fun setupViews() {
        viewBinding.apply {
            val ivOpen = viewBinding.ivOpen
            startPulseAnimation(ivOpen)
            // Only the first text part gets the 24 sp size; the second keeps the TextView's own
            // size.
            SpanUtils.with(tvTeam)
                .append(StringUtils.getString(R.string.your_team_is_preparing_a_surprise_red_envelope_waiting_for, redPackage?.teamNum))
                .setFontSize(24, true)
                .append(StringUtils.getString(R.string.at_the_same_time_it_is_your_fate_to_meet_your_treasure))
                .create()
            ivOpen.setOnClickListener { onOpenClicked(it) }
            AnalyticsEvents.sendSensorsEvent("home_redpacket_show", "Show")
        }
    }
    private fun onOpenClicked(v: View?) {
        showProgress()
        // A missing package still sends a request, with an empty id.
        // Opening grabs the packet; its answer comes back in redGrabResult.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.redGrabTask(redPackage?.id ?: "") }
        AnalyticsEvents.trackClick("home_redpacket_click")
    }

    /**
     * Infinite repeat with REVERSE makes the value rise from 0 to 1 over 1000 ms, then fall back,
     * again and again.
     */
    fun startPulseAnimation(view: View) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        pulseAnimator = animator
        animator.apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                applyPulseScale(view, it)
            }
            start()
        }
    }

    private fun applyPulseScale(view: View, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // Scale moves between 0.85 and 1.15: a value of 0 gives 1, 0.25 gives 1.15, 0.5 gives 1
        // and 0.75 gives 0.85.
        val scale = 1 + 0.15f * sin(2 * Math.PI.toFloat() * value)
        view.scaleX = scale
        view.scaleY = scale
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance.
            redPackage = GsonUtils.fromJson(it.getString("parameter_key1"), RedPackageBean::class.java)
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        observeGrabResult()
    }

    override fun onDestroyView() {
        // Cancelling stops update callbacks that would otherwise keep scaling a view that is gone.
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param redGrepVO the red package to show, may be null.
         * @return A new instance of fragment RedPackageDialog.
         */
        @JvmStatic
        fun newInstance(redGrepVO: RedPackageBean?) = RedPackageDialog().apply {
            arguments = Bundle().apply {
                putString("parameter_key1", GsonUtils.toJson(redGrepVO))
            }
        }
    }
}
