/*
 * Shows one remote image as a dialog and reports what happens to it through three optional
 * callbacks. newInstance puts the URL in arguments but sets the callbacks directly on the
 * fragment's fields. The imageLoaded flag, set on the first successful load, gates both the click
 * callback and the dismissed callback. So neither of them fires unless onImageDisplayed did. A
 * blank URL or a failed load closes the dialog at once, and every dismissal asks AppHelper for the
 * next home popup.
 */
package com.valrevan.gps.module.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogImageOnlyBinding
import com.valrevan.gps.util.AppHelper
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ImageOnlyDialog : BaseDialogFragment<DialogImageOnlyBinding>() {

    private var imageUrl: String? = null
    private var onImageClick: Runnable? = null
    private var onImageDisplayed: Runnable? = null
    private var onImageDismissed: Runnable? = null
    private var imageLoaded = false

    companion object Factory {

        @JvmStatic
        fun newInstance(
            imageUrl: String?,
            onImageClick: Runnable?,
            onImageDisplayed: Runnable?,
            onImageDismissed: Runnable?
        ): ImageOnlyDialog {
            val fragment = ImageOnlyDialog()
            val args = Bundle()
            args.putString("parameter_key0", imageUrl)
            fragment.arguments = args
            // The callbacks live only in these fields; unlike the URL, they are not written to the
            // arguments Bundle.
            fragment.onImageClick = onImageClick
            fragment.onImageDisplayed = onImageDisplayed
            fragment.onImageDismissed = onImageDismissed
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUrl = arguments?.getString("parameter_key0")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only a dialog whose image actually appeared reports dismissal, so each onImageDismissed
        // follows exactly one onImageDisplayed.
        if (imageLoaded) onImageDismissed?.run()
        AppHelper.showHomePopup(mActivity)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupImage()
    }

    private fun setupImage() {
        val url = imageUrl
        // With nothing to show the dialog closes immediately, before any listener is attached.
        if (url.isNullOrBlank()) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding.ivClose.setOnClickListener { onCloseClicked(it) }
        viewBinding.ivActivity.setOnClickListener { onImageClicked(it) }
        Picasso.with(context).load(url).into(viewBinding.ivActivity, object : Callback {
            override fun onSuccess() {
                // isAdded skips the callback if the fragment is already detached when Picasso
                // delivers, and the flag keeps onImageDisplayed to one call.
                if (!imageLoaded && isAdded) {
                    imageLoaded = true
                    onImageDisplayed?.run()
                }
            }

            override fun onError() {
                // A failed load closes the dialog; imageLoaded stays false, so onImageDismissed is
                // not run.
                dismissAllowingStateLoss()
            }
        })
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onImageClicked(view: View) {
        // Taps before the image has loaded are ignored.
        if (!imageLoaded) return
        dismissAllowingStateLoss()
        onImageClick?.run()
    }
}
