/*
 * Shows a promotional dialog whose image is loaded from a URL passed in the arguments. newInstance
 * stores the URL, onCreate reads it into imageUrl, and onViewCreated loads the image, wires both
 * taps and logs the show event. Tapping the image opens EmergencyContactFragment inside
 * ContainerActivity, while closing shows a reminder toast first. Any dismissal then triggers
 * AppHelper.showHomePopup.
 */
package com.valrevan.gps.module.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogSosUpdateBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.squareup.picasso.Picasso

class SosUpdateDialog : BaseDialogFragment<DialogSosUpdateBinding>() {

    var imageUrl: String? = null

    private fun bindContent() {
        viewBinding.apply {
            // Uses the URL that onCreate read, since onCreate runs before the view is created.
            Picasso.with(context).load(imageUrl).into(viewBinding.ivActivity)
            ivClose.setOnClickListener { onCloseClick(it) }
            ivActivity.setOnClickListener { onExperienceClick(it) }
            AnalyticsEvents.instance.sendSensorsEvent("Home_SOSupgrade_Show", "Show")
        }
    }

    private fun onCloseClick(view: View) {
        AnalyticsEvents.instance.trackClick("Home_SOSupgrade_Closebutton_Click")
        // The reminder toast appears only on close, not after the image is tapped.
        AppHelper.showToast(StringUtils.getString(R.string.sos_update_reminder))
        dismissAllowingStateLoss()
    }

    private fun onExperienceClick(view: View) {
        AnalyticsEvents.instance.trackClick("Home_SOSupgrade_Experiencebutton_Click")
        ContainerActivity.start(mActivity, EmergencyContactFragment::class.java.name)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or a null URL leaves imageUrl null.
        arguments?.getString("parameter_key0")?.let {
            imageUrl = it
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, so the next home popup follows this one, and it is called
        // before the base class handles the dismissal.
        AppHelper.showHomePopup(mActivity)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    companion object {
        @JvmStatic
        fun newInstance(imageUrl: String?): SosUpdateDialog {
            return SosUpdateDialog().apply {
                arguments = Bundle().apply {
                    putString("parameter_key0", imageUrl)
                }
            }
        }
    }
}
