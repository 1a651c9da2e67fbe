/*
 * Shows a centered tips dialog whose title, body and note text are picked from string resources by
 * three integers passed through newInstance. The factory stores them in the arguments bundle,
 * onCreate reads them back under the same keys, and onViewCreated then calls bindContent to fill
 * the bound views. onViewReady sizes the window separately, and the confirm button is the only
 * control, closing the dialog.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogReportTipsBinding

class ReportTipsDialog : BaseDialogFragment<DialogReportTipsBinding>() {

    private var settingType: Int = 0
    private var type: Int = 0
    private var listType: Int = 0

    override fun onViewReady() {
        dialog?.window?.run {
            val params = attributes
            params.gravity = Gravity.CENTER
            // Width is the screen width less 105dp, so on a 1080px-wide screen at density 3 the
            // dialog is 1080 − 315 = 765px wide.
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(105F)
            attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all three fields stay 0, and a missing key also yields 0 from getInt,
        // so either case lands in the settingType 0 branch of bindContent.
        arguments?.run {
            settingType = getInt("parameter_key1")
            type = getInt("parameter_key2")
            listType = getInt("parameter_key3")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    private fun bindContent() {
        viewBinding.run {
            // dismissAllowingStateLoss lets the button close the dialog even after the host has
            // saved its state, where dismiss would throw.
            tvConfirm.setOnClickListener { dismissAllowingStateLoss() }
            // A settingType outside 0, 2, 3, 4 and 7 matches no branch, so the views keep their
            // layout text.
            when (settingType) {
                2 -> {
                    tvTitle.text = StringUtils.getString(R.string.action_sos)
                    // listType 2 takes priority and ignores type; otherwise type 3 picks the
                    // on-message text and every other type the off-message text, so settingType 2,
                    // type 3, listType 1 shows report_config_on_message_desc.
                    tvContent.text = if (listType == 2) StringUtils.getString(R.string.report_config_all_desc)
                    else if (type != 3) StringUtils.getString(R.string.report_config_off_message_desc)
                    else StringUtils.getString(R.string.report_config_on_message_desc)
                    tvNote.text = StringUtils.getString(R.string.detail_sos_report_desc)
                }

                3 -> {
                    tvTitle.text = StringUtils.getString(R.string.report_high_risk_work_warning)
                    tvContent.text = if (listType == 2) StringUtils.getString(R.string.report_warning_sos_all_desc)
                    else if (type != 3) StringUtils.getString(R.string.report_warning_sos_off_message_desc)
                    else StringUtils.getString(R.string.report_warning_sos_on_message_desc)
                    tvNote.text = StringUtils.getString(R.string.detail_report_desc)
                }

                4 -> {
                    tvTitle.text = StringUtils.getString(R.string.report_slow_driving_warning)
                    tvContent.text = if (listType == 2) StringUtils.getString(R.string.report_warning_all_desc)
                    else if (type != 3) StringUtils.getString(R.string.report_warning_off_message_desc)
                    else StringUtils.getString(R.string.report_warning_on_message_desc)
                    tvNote.text = StringUtils.getString(R.string.detail_report_desc)
                }

                0 -> {
                    tvTitle.text = StringUtils.getString(R.string.device_snapshot)
                    tvContent.text = StringUtils.getString(R.string.device_snapshot_desc)
                    // The snapshot and physical branches hide the note instead of setting its
                    // text.
                    tvNote.visibility = View.GONE
                }

                7 -> {
                    tvTitle.text = StringUtils.getString(R.string.report_physical_title)
                    // Here listType is never consulted; only type 3 versus any other value decides
                    // the text.
                    tvContent.text = if (type == 3) StringUtils.getString(R.string.report_physical_on_message_desc)
                    else StringUtils.getString(R.string.report_physical_off_message_desc)
                    tvNote.visibility = View.GONE
                }

            }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(settingType: Int, type: Int, listType: Int): ReportTipsDialog {
            return ReportTipsDialog().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read back in onCreate.
                    putInt("parameter_key1", settingType)
                    putInt("parameter_key2", type)
                    putInt("parameter_key3", listType)
                }
            }
        }
    }
}
