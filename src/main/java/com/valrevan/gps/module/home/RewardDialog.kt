/*
 * Shows a reward popup built from a GroupCreateResp.RewardPopup and closes it by itself after five
 * seconds, unless the user taps close first. newInstance serializes the popup to JSON in the
 * arguments and onCreate parses it back. onViewCreated binds the title and image and starts the
 * countdown timer, which onDestroy cancels.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.GroupCreateResp
import com.valrevan.gps.databinding.DialogRewardBinding
import com.squareup.picasso.Picasso

class RewardDialog : BaseDialogFragment<DialogRewardBinding>() {

    var rewardPopup: GroupCreateResp.RewardPopup? = null
    var countdownTimer: CountDownTimer? = null

    fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val rawRewardPopup = bundle.getString("parameter_key0")
            rawRewardPopup?.let {
                // Gson writes a null popup as the text null, which parses back to null, so no
                // content is bound.
                rewardPopup = Gson().fromJson(rawRewardPopup, GroupCreateResp.RewardPopup::class.java)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops any further tick or dismiss from running after the fragment is
        // destroyed.
        countdownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rewardPopup?.let { bindPopupContent(it) }
        viewBinding.ivClose.setOnClickListener(this::onCloseClick)
        startCountdown()
    }

    private fun bindPopupContent(rewardPopup: GroupCreateResp.RewardPopup) {
        viewBinding.tvTitle.text = rewardPopup.title ?: ""
        rewardPopup.imageUrl?.let { imageUrl ->
            val picasso = Picasso.with(context)
            picasso.load(imageUrl).into(viewBinding.ivActivity)
        }
        viewBinding.ivClose.setOnClickListener(this::onCloseClick)
    }

    fun startCountdown() {
        // Five-second timer that ticks once per second; each tick rewrites the hint and the finish
        // closes the dialog.
        countdownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4999 ms remaining shows as 4.
                viewBinding.tvTime.text = StringUtils.format(StringUtils.getString(R.string.rewards_close_hint), millisUntilFinished / 1000)
            }

            override fun onFinish() {
                dismissAllowingStateLoss()
            }
        }.apply { start() }
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of RewardDialog.
         */
        @JvmStatic
        fun newInstance(rewardPopup: GroupCreateResp.RewardPopup?): RewardDialog {
            return RewardDialog().apply {
                arguments = Bundle().apply {
                    putString("parameter_key0", Gson().toJson(rewardPopup))
                }
            }
        }
    }
}
