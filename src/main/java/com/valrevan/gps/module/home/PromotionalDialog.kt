/*
 * Shows a promotional image popup that ignores outside touches and the back key. newInstance
 * writes an ActivityPopupBean into the arguments as JSON and keeps the callback in a field.
 * onCreate parses the bean back, and onViewCreated then loads the image and wires the listeners.
 * The image is fetched as a bitmap, and its view height is set to keep the bitmap's aspect ratio
 * at 80% of the screen width, which matches the dialog width. Closing through either the cancel
 * icon or the image reports the checkbox state and popup id to the callback, then dismisses.
 */
package com.valrevan.gps.module.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.ActivityPopupBean
import com.valrevan.gps.databinding.DialogPromotionalBinding

class PromotionalDialog : BaseDialogFragment<DialogPromotionalBinding>() {
    private val viewModel by viewModels<BaseApiViewModel>()
    private lateinit var activityPopupBean: ActivityPopupBean
    /**
     * Mirrors the checkbox and stays false if the box is never ticked.
     */
    private var doNotShowAgain = false
    private var callback: ((Boolean, String?) -> Unit)? = null

    override fun onViewReady() {
        // Outside touches and the back key do not close the popup, so it closes through its own
        // buttons and closeDialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.let { window ->
            val params = window.attributes.apply {
                // 80% of the screen width; AdTarget uses the same factor to size the image.
                width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
            }
            window.attributes = params
        }
    }

    private fun initView() {
        // Errors thrown while starting the load are printed, and the popup stays open without an
        // image.
        try {
            runIfPopupLoaded {
                activityPopupBean.imgUrl?.let {
                    Glide.with(requireContext())
                        .asBitmap()
                        .load(it)
                        .into(AdTarget(viewBinding))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Runs the action only once the popup data has been set from the arguments.
    private fun runIfPopupLoaded(action: () -> Unit) {
        // activityPopupBean is set only when arguments exist, so this check avoids the exception
        // that reading an uninitialised lateinit would throw.
        if (::activityPopupBean.isInitialized) {
            action()
        }
    }


    private fun setupListeners() {
        viewBinding.ivCancel.setOnClickListener { onCancelClick(it) }
        viewBinding.ivAd.setOnClickListener { onAdClick(it) }
        viewBinding.cbAd.setOnCheckedChangeListener { _, isChecked ->
            onAdCheckedChanged(isChecked)
        }
    }

    private fun closeDialog() {
        try {
            runIfPopupLoaded {
                // Without loaded popup data the callback is skipped, but the dialog still closes
                // below.
                callback?.invoke(doNotShowAgain, activityPopupBean.popupId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissAllowingStateLoss()
    }

    private fun onAdClick(view: View) {
        closeDialog()
    }

    private fun onCancelClick(view: View) {
        closeDialog()
    }

    private fun onAdCheckedChanged(isChecked: Boolean) {
        doNotShowAgain = isChecked
    }

    private class AdTarget(private val binding: DialogPromotionalBinding) :
        CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val width = resource.width
            val height = resource.height
            val params = binding.ivAd.layoutParams
            // Multiplying by 1.0 forces floating-point division; for example a 600×300 bitmap on a
            // 1080-pixel screen gives 300/600 × 864 = 432 pixels, where integer division would
            // give 0.
            params.height = (height * 1.0 / width * (ScreenUtils.getScreenWidth() * 0.8)).toInt()
            binding.ivAd.layoutParams = params
            binding.ivAd.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Parses the JSON that newInstance stored under this key.
            activityPopupBean = GsonUtils.fromJson(it.getString("parameter_key0"), ActivityPopupBean::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListeners()
    }

    companion object {
        /** The popup of the bean; callback hears whether "do not show again" was ticked, with the popup's id. */
        fun newInstance(popupBean: ActivityPopupBean, callback: (Boolean, String?) -> Unit) = PromotionalDialog().apply {
            // The callback is kept only in this field and is not part of the arguments bundle.
            this.callback = callback
            arguments = Bundle().apply { putString("parameter_key0", GsonUtils.toJson(popupBean)) }
        }
    }
}
