/*
 * Bottom-anchored dialog for entering or editing a contact's name and phone number. newInstance
 * packs the mode flag, the optional existing contact as JSON and a business type into the
 * arguments, and onCreate unpacks them before the view is built. On confirm the phone length is
 * checked and the contact is filled from the fields. In setting mode it is saved through
 * AppViewModel, and observeResult passes it to the listener once the save succeeds; otherwise it
 * goes to the listener at once. The confirm button's tag carries the contact from the click to the
 * observer.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.databinding.DialogContactCreateBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.AppHelper

class ContactCreateDialog : BaseDialogFragment<DialogContactCreateBinding>() {
    private val viewModel: AppViewModel by viewModels()

    /**
     * True sends confirm through viewModel.saveSosContacts; false returns the contact to the
     * listener without saving.
     */
    private var isSetting: Boolean = true
    /**
     * Contact being edited; null means a new one, which the confirm click creates and stores here
     * so a second confirm reuses it.
     */
    private var item: SosContactBean? = null
    private var businessType: Int = 3

    private var listener: OnValueListener<SosContactBean>? = null

    /**
     * Back and outside touches are ignored, so the dialog closes only through the cancel or
     * confirm paths.
     */
    override fun onViewReady() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        dialog?.window?.run {
            val wParam = attributes
            wParam.gravity = Gravity.BOTTOM
            attributes = wParam
            setWindowAnimations(R.style.DialogBottomAnimStyle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isSetting = it.getBoolean("parameter_key0", true)
            item = GsonUtils.fromJson(
                it.getString("parameter_key1"),
                SosContactBean::class.java
            )
            businessType = it.getInt("parameter_key2")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard that initFields opened.
        KeyboardUtils.hideSoftInput(mActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Watchers are attached before initFields prefills an existing contact, so that setText
        // runs them and sets the confirm button's enabled state.
        viewBinding.bindClickListeners()
        viewBinding.initFields()
        observeResult()
    }

    private fun DialogContactCreateBinding.bindClickListeners() {
        tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        tvConfirm.setOnClickListener {
            // Only length is checked: a 10-character entry is rejected with a toast, while 11 or
            // more characters pass.
            if (edtPhone.text.toString().length < 11) {
                AppHelper.showToast(StringUtils.getString(R.string.incorrect_phone_number))
                return@setOnClickListener
            }
            val item = item ?: SosContactBean(edtName.text.toString(), edtPhone.text.toString()).apply {
                item = this
            }
            item.apply {
                name = edtName.text.toString()
                contactInformation = edtPhone.text.toString()
            }
            // Kept on the button so observeResult can retrieve the contact when the save result
            // arrives.
            tvConfirm.tag = item
            if (isSetting) {
                showProgress()
                // Progress stays visible until groupCreate emits; dismissal waits for a successful
                // result.
                viewModel.saveSosContacts(mutableListOf(item),businessType)
            } else {
                listener?.onValue(item)
                dismissAllowingStateLoss()
            }
        }

        edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each watcher checks its own new text together with the other field, so confirm
                // is enabled only while both are non-empty.
                tvConfirm.isEnabled =
                    !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(edtPhone.text.toString())
            }
        })

        edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                tvConfirm.isEnabled =
                    !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(edtName.text.toString())
            }
        })

    }

    private fun DialogContactCreateBinding.initFields() {
        edtName.requestFocus()
        // The keyboard request waits 200 ms after focus is requested on the name field.
        root.postDelayed({
            KeyboardUtils.showSoftInput(mActivity)
        }, 200)
        item?.run {
            edtName.setText(name)
            edtPhone.setText(contactInformation)
        }
    }

    private fun observeResult() {
        viewModel.groupCreate.observe(viewLifecycleOwner) {
            // Progress is hidden for any result, but only success closes the dialog; on failure it
            // stays open for another try.
            hideProgress2()
            if (it.isSuccess) {
                // An empty tag means confirm has not stored a contact, so nothing is reported.
                val bean = viewBinding.tvConfirm.tag as? SosContactBean ?: return@observe
                listener?.onValue(bean)
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            isSetting: Boolean = true,
            item: SosContactBean? = null,
            businessType: Int = 3,
            listener: OnValueListener<SosContactBean>? = null
        ): ContactCreateDialog {
            // The listener is kept only in a field, not in the arguments, so only instances built
            // here have one.
            return ContactCreateDialog().apply {
                this.listener = listener
                this.arguments = Bundle().apply {
                    putBoolean("parameter_key0", isSetting)
                    putString("parameter_key1", GsonUtils.toJson(item))
                    putInt("parameter_key2", businessType)
                }
            }
        }
    }
}
