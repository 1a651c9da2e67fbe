/*
 * Screen where the user enters a six-digit code to join a circle. The button is enabled only while
 * the field holds exactly six characters. A tap shows progress and asks the view model to check
 * the code. The groupResult observer hides progress and then either opens JoinCircleFragment in
 * ContainerActivity with the circle id and code, or toasts the error. fromMain, read from the
 * arguments before the listeners are set up, decides what back does and whether btnCancel is
 * shown, so readArguments must run first.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentVerificationCodeBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.booleanToVisibility

class VerificationCodeFragment : BaseFragment<FragmentVerificationCodeBinding>() {
    private val verificationViewModel: AppViewModel by viewModels()
    /**
     * Stays false when the arguments or the key are missing, since getBoolean defaults to false.
     */
    private var fromMain = false
    /**
     * Kept so the callback added on the previous resume can be removed before a new one is added.
     */
    private var backCallback: OnBackPressedCallback? = null

    private fun readArguments(){
        arguments?.let {
            fromMain = it.getBoolean("parameter_key0")
        }
    }



    private fun setupListeners(){
        viewBinding.ivBack.setOnClickListener {
            // Opened from the main screen, back starts MainActivity; otherwise it just finishes
            // the host activity.
            if (fromMain){
                MainActivity.start()
            } else {
                activity?.finish()
            }

        }

        viewBinding.btnInvite.setOnClickListener {
            // The code is read when the button is tapped, and the view model receives it as typed.
            val code = viewBinding.edtCode.text.toString()
            showProgress()
            verificationViewModel.checkVerifyCode(code)
        }

        viewBinding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Example: typing the sixth character enables the button at full alpha, and
                // deleting one drops it back to disabled at 0.6; only the length is checked, not
                // which characters were typed.
                if (s != null && s.length == 6) {
                    with(viewBinding.btnInvite) {
                        isEnabled = true
                        alpha = 1F
                    }
                } else {
                    with(viewBinding.btnInvite) {
                        isEnabled = false
                        alpha = 0.6F
                    }
                }
            }
        })

        viewBinding.btnCancel.setOnClickListener {
            MainActivity.start()
        }

        viewBinding.btnCancel.visibility = fromMain.booleanToVisibility()
    }

    private fun observeJoinResult(){
        verificationViewModel.groupResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
           // On success the code passed on is read from the field again when the result arrives,
           // not the one sent earlier.
           result.getOrNull()?.let {
               ContainerActivity.start(requireContext(), JoinCircleFragment::class.java.name, bundleOf(
                   "parameter_key0" to it.circleId, "parameter_key1" to viewBinding.edtCode.text.toString()))
           } ?: let {
               // A failure without a message shows no toast, though progress has already been
               // hidden above.
               result.exceptionOrNull()?.message?.let {
                   AppHelper.showToast(it)
               }
           }
        }
    }

    private fun registerBackHandler(){
        backCallback?.remove()
        // Enabled from the start, and it sends back presses to ivBack's click, so the system back
        // and the on-screen arrow take the same path.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                viewBinding.ivBack.performClick()
            }
        }.also { backCallback = it })
    }

    /**
     * Registered on each resume, replacing the previous one, and bound to viewLifecycleOwner, so it is removed when the
     * view is destroyed.
     */
    override fun onResume() {
        super.onResume()
        registerBackHandler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupListeners()
        observeJoinResult()
    }
}
