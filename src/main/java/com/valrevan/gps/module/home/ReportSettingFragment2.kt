/*
 * Shows the auto-report settings for one subject, with a member master switch and a device master
 * switch, each guarding a push row and a receive row that open ReportSettingFragment. onCreate
 * reads the subject id; onViewCreated then sets the texts, wires the clicks and queries both
 * settings. Query results and user clicks both go through setDeviceSwitchState or
 * setMemberSwitchState, which flip the switch and show or hide its rows, and only user-driven
 * calls send the new state back through updateCircleSetting. Turning a master switch off asks for
 * confirmation first, while turning it on applies at once.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.github.iielse.switchbutton.SwitchView
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentReportSettingBinding
import com.valrevan.gps.module.detail.ReportTipsDialog
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DialogUtils
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.util.toOnOff
import java.util.Locale

class ReportSettingFragment2 : BaseFragment<FragmentReportSettingBinding>() {
    private val viewModel: AppViewModel by viewModels()
    /**
     * Read from parameter_key0 of the arguments and passed unchanged to every query, every update
     * and each child screen; it stays null if the argument is missing.
     */
    private var subjectId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            subjectId = it.getString("parameter_key0")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initText()
        initSwitchView()
        queryReportSetting()
    }

    private fun queryReportSetting() {
        showProgress()
        // The two queries differ only in the last argument (0 and 1); the observer tells the
        // answers apart by subjectType, not by the order of the calls.
        viewModel.queryCircleSetting(subjectId, 1, 0)
        viewModel.queryCircleSetting(subjectId, 1, 1)
        // One observer handles both answers: subjectType 1 drives the device switch and any other
        // value the member switch. fromUser is false, so a loaded state is not written back as an
        // update. The progress indicator is hidden on the first result, failed or not, and a
        // failed result changes no switch.
        viewModel.reportSettingResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.getOrNull()?.let {
                if (it.subjectType == 1) {
                    setDeviceSwitchState(viewBinding.viewSwitchDeviceAll.switchView, it.isMasterEnabled, false)
                }else{
                    setMemberSwitchState(viewBinding.viewSwitchMemberAll.switchView, it.isMasterEnabled, false)
                }
            }
        }
    }

    private fun initText() {
        viewBinding.let {
            it.viewNavigation.setTitle(getString(R.string.msg_setting_title))
            it.viewSwitchMemberAll.tvTitle.text = getString(R.string.report_auto_title)
            it.viewSwitchMemberAll.tvDesc.text = getString(R.string.report_auto_desc)
            // Both master switches start opened until a query answers; the rows under them keep
            // the layout's visibility until a state call sets it.
            it.viewSwitchMemberAll.switchView.isOpened = true

            it.viewSwitchMy.tvTitle.text = getString(R.string.report_set_my_push)
            it.viewSwitchMy.tvDesc.text = getString(R.string.report_set_my_push_desc)

            it.viewSwitchHis.tvTitle.text = getString(R.string.report_set_my_receive)
            it.viewSwitchHis.tvDesc.text = getString(R.string.report_set_my_receive_desc)

            it.viewSwitchDeviceAll.tvTitle.text = getString(R.string.report_device_auto_title)
            it.viewSwitchDeviceAll.tvDesc.text = getString(R.string.report_device_auto_desc)
            it.viewSwitchDeviceAll.switchView.isOpened = true

            it.viewSwitchDevicePush.tvTitle.text = getString(R.string.report_set_device_push)
            it.viewSwitchDevicePush.tvDesc.text = getString(R.string.report_set_device_push_desc)

            it.viewSwitchDeviceHis.tvTitle.text = getString(R.string.report_set_my_receive)
            it.viewSwitchDeviceHis.tvDesc.text = getString(R.string.report_set_device_receive_desc)
        }
    }

    private fun initSwitchView() {
        viewBinding.let {
            it.viewSwitchDevicePush.root.setOnClickListener { view ->
                ContainerActivity.start(mActivity, ReportSettingFragment::class.java.name, Bundle().apply {
                    // Extras for ReportSettingFragment: parameter_key0 is 2 for the push rows and
                    // 3 for the receive rows, parameter_key1 carries the subject, and
                    // parameter_key2 is 2 for the device rows and 0 for the member rows.
                    putInt("parameter_key0", 2)
                    putString("parameter_key1", subjectId)
                    putInt("parameter_key2", 2)
                })
            }

            it.viewSwitchDeviceHis.root.setOnClickListener { view ->
                ContainerActivity.start(mActivity, ReportSettingFragment::class.java.name, Bundle().apply {
                    putInt("parameter_key0", 3)
                    putString("parameter_key1", subjectId)
                    putInt("parameter_key2", 2)
                })
            }

            // 设备总开关
            it.viewSwitchDeviceAll.viewClick.setOnClickListener { view ->
                if (it.viewSwitchDeviceAll.switchView.isOpened) {
                    // Closing the device switch waits for the first dialog callback, and the
                    // second leaves the switch as it was; opening it needs no dialog.
                    DialogUtils.showMessageDialog(
                        mActivity,
                        getString(R.string.title_tips),
                        getString(com.stripe.android.payments.R.string.cancel),
                        getString(R.string.sure),
                        getString(R.string.report_switch_confirm_tips),
                        false,
                        { _ ->
                            setDeviceSwitchState(it.viewSwitchDeviceAll.switchView, false)
                        },
                        { _ ->
                        }
                    )
                } else {
                    setDeviceSwitchState(it.viewSwitchDeviceAll.switchView, true)
                }
            }

            it.ivDeviceSectionInfo.setOnClickListener {
                // showNow adds the tips dialog to the child fragment manager right away, with
                // arguments 0, 0 and 2.
                val fragment = ReportTipsDialog.newInstance(0, 0, 2)
                fragment.showNow(childFragmentManager, "DialogReportTips")
            }

            it.viewSwitchMy.root.setOnClickListener { view ->
                ContainerActivity.start(mActivity, ReportSettingFragment::class.java.name, Bundle().apply {
                    putInt("parameter_key0", 2)
                    putString("parameter_key1", subjectId)
                    putInt("parameter_key2", 0)
                })
                //埋点
                AnalyticsEvents.logEvent("auto_report_settings_my_push_click")
            }

            it.viewSwitchHis.root.setOnClickListener { view ->
                ContainerActivity.start(mActivity, ReportSettingFragment::class.java.name, Bundle().apply {
                    putInt("parameter_key0", 3)
                    putString("parameter_key1", subjectId)
                    putInt("parameter_key2", 0)
                })
                //埋点
                AnalyticsEvents.logEvent("auto_report_settings_my_receive_click")
            }

            // 自动报备
            it.viewSwitchMemberAll.viewClick.setOnClickListener { view ->
                if (it.viewSwitchMemberAll.switchView.isOpened) {
                    // Same confirm-before-close flow as the device switch, with an analytics event
                    // logged for either button.
                    DialogUtils.showMessageDialog(
                        mActivity,
                        getString(R.string.report_auto_turn_off),
                        getString(com.stripe.android.payments.R.string.cancel),
                        getString(R.string.sure),
                        getString(R.string.report_auto_turn_off_confirm),
                        false,
                        { _ ->
                            setMemberSwitchState(it.viewSwitchMemberAll.switchView, false)
                            AnalyticsEvents.logEvent("auto_report_settings_auto_report_close_popup_still_close_click")
                        },
                        { _ ->
                            AnalyticsEvents.logEvent("auto_report_settings_auto_report_close_popup_cancel_click")
                        }
                    )
                } else {
                    setMemberSwitchState(it.viewSwitchMemberAll.switchView, true)
                }
            }
        }
    }

    /**
     * Flips the device switch and shows or hides its push and receive rows to match. When fromUser
     * is true it saves the state with updateCircleSetting(subjectId, 1, isOpened, 1, 1). Query
     * results pass fromUser false, so showing a loaded state sends no update.
     */
    fun setDeviceSwitchState(switchView: SwitchView?, isOpened: Boolean, fromUser: Boolean = true) {
        switchView?.toggleSwitch(isOpened)
        viewBinding.let {
            it.viewSwitchDevicePush.root.visibility = isOpened.booleanToVisibility()
            it.viewSwitchDeviceHis.root.visibility = isOpened.booleanToVisibility()
            if (fromUser) {
                viewModel.updateCircleSetting(subjectId, 1, isOpened, 1, 1)
            }
        }
    }

    /**
     * Member counterpart of setDeviceSwitchState; its update passes only the subject, 1 and the
     * new state.
     */
    fun setMemberSwitchState(switchView: SwitchView?, isOpened: Boolean, fromUser: Boolean = true) {
        switchView?.toggleSwitch(isOpened)
        viewBinding.let {
            it.viewSwitchMy.root.visibility = isOpened.booleanToVisibility()
            it.viewSwitchHis.root.visibility = isOpened.booleanToVisibility()
            if (fromUser) {
                viewModel.updateCircleSetting(subjectId, 1, isOpened)
            }
            //埋点
            AnalyticsEvents.trackClick(
                "auto_report_settings_auto_report_switch_click",
                Pair("switch", isOpened.toOnOff().lowercase(Locale.ROOT))
            )
        }
    }
}
