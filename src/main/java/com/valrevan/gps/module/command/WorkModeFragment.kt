/*
 * Lists the selectable work modes, keeps the check mark on the mode the device last reported, and
 * sends a mode change through a wait dialog. On view creation the adapter is filled from
 * WorkModeProvider for the stored workMode key and two LiveData streams are observed; each resume
 * queries the last command and, when a paid mode exists, the purchase state. The last command is
 * mapped back to a mode type through DeviceCommandBuilder and checked, while the purchase state
 * sets the buy flag on the paid row.
 */
package com.valrevan.gps.module.command

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.WorkModeBean
import com.valrevan.gps.databinding.FragmentModeWorkBinding
import com.valrevan.gps.module.alarm.CommandWaitDialog
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DeviceActionUtils

class WorkModeFragment : BaseFragment<FragmentModeWorkBinding>(), OnItemClickListener {
    private val viewModel by viewModels<WorkModeProvider>()
    /**
     * Read once when the fragment is created and used as the key for work modes, interval commands
     * and the command prefix, so a later change in AppStore is not picked up by this instance.
     */
    private var workMode = AppStore.pageSize
    private var adapter: WorkModeAdapter? = null

    /**
     * The update methods below skip everything while adapter is null, which is why onViewCreated
     * calls this before observeViewModel.
     */
    private fun initRecycler() {
        adapter = WorkModeAdapter(viewModel.getWorkModes(workMode).toMutableList())

        adapter?.setOnItemClickListener(this)

        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.viewRecycler.adapter = adapter
    }

    fun observeViewModel() {
        // A failed result becomes null, which reaches DeviceCommandBuilder as a null orderValue.
        viewModel.commandResult.observe(viewLifecycleOwner) { result ->
            applyCommandResult(result.getOrNull())
        }

        // Only a successful result with a non-null minPointTime updates the purchase state.
        viewModel.pointTimeResult.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.minPointTime?.let(::onMinPointTimeChanged)
        }
    }

    /**
     * Maps the reported order value to a code and checks the row whose type equals that code as an
     * integer; a null code leaves the selection as it is, and a non-numeric code makes toInt
     * throw.
     */
    fun applyCommandResult(commandResult: CommandResult?) {
        DeviceCommandBuilder.instance.getCommandCode(workMode, commandResult?.orderValue)
            ?.let { code ->
                selectWorkMode(code.toInt())
            }
    }

    fun onMinPointTimeChanged(pointTime: Int) {
        updateBuyState(pointTime)
    }

    /**
     * A pointTime of 1 marks the paid row as bought, any other value as not bought; only the first
     * paid row is touched, since the loop returns after it.
     */
    fun updateBuyState(pointTime: Int) {
        adapter?.data?.forEachIndexed { index, workModeBean ->
            if (PAYMENT_REQUIRED == workModeBean.type) {
                workModeBean.buy = pointTime == 1
                adapter?.notifyItemChanged(index)
                return
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectWorkMode(workMode: Int) {
        adapter?.data?.forEach {
            it.check = it.type == workMode

        }
        adapter?.notifyDataSetChanged()
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val workModeBean = adapter.getItem(position) as WorkModeBean
        onWorkModeClick(workModeBean)
    }

    /**
     * An unbought paid mode stops at the activation dialog and sends nothing, a checked mode is
     * ignored, and any other mode sends its mapped command. Exceptions are printed and swallowed.
     */
    fun onWorkModeClick(workModeBean: WorkModeBean) {
        try {
            if (PAYMENT_REQUIRED == workModeBean.type) {
                if (!workModeBean.buy) {
                    DeviceActionUtils.showActivateDialog(
                        mActivity,
                        StringUtils.getString(R.string.opening_method),
                        StringUtils.getString(R.string.activate_now),
                        StringUtils.getString(R.string.open),
                        StringUtils.getString(R.string.cancel),
                    ) {
                        ExtraServiceActivity.startActivity(AppStore.currentDevice?.deviceId)
                    }
                    return
                }
            }
            if (!workModeBean.check) {
                // A null map or a type without a command makes the click do nothing. The loading
                // text follows the row layout: view type 1 shows the in-progress text, others the
                // set-up text.
                val commands = DeviceCommandBuilder.instance.getIntervalCommands(workMode)
                if (commands != null) {
                    commands[workModeBean.type]?.let {
                        CommandWaitDialog(it, null, { resultCode ->
                            onActivateDialogResult(workModeBean, resultCode)
                        })
                            .setIsShowSuccess()
                            .setLoadingText(
                                if (1 == workModeBean.viewType) StringUtils.getString(R.string.in_progress)
                                else StringUtils.getString(R.string.set_up)
                            )
                            .showNow(childFragmentManager, "AlarmCommandDialog")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onActivateDialogResult(workModeBean: WorkModeBean, resultCode: Int) {
        // Only result code 4 moves the check mark; other codes keep the previous selection.
        if (4 == resultCode) {
            selectWorkMode(workModeBean.type)
        }
    }

    /**
     * The purchase state is queried only when the interval commands contain the paid type.
     */
    fun loadDeviceData() {
        DeviceCommandBuilder.instance.getCommandPrefix(workMode)?.let {
            viewModel.queryLastCommand(it)
        }
        val commands = DeviceCommandBuilder.instance.getIntervalCommands(workMode)
        if (commands != null && commands[PAYMENT_REQUIRED] != null) {
            viewModel.queryPointDuration()
        }
    }

    override fun onResume() {
        super.onResume()
        loadDeviceData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        observeViewModel()
    }

    class WorkModeAdapter(data: MutableList<WorkModeBean>?) :
        BaseMultiItemQuickAdapter<WorkModeBean, BaseViewHolder>(data) {
        /**
         * Rows whose view type is neither 0 nor 1 are left unbound. While a mode is not bought its
         * title is wrapped in the not-open wording.
         */
        override fun convert(holder: BaseViewHolder, item: WorkModeBean) {
            when (item.viewType) {
                0, 1 -> {
                    holder.setText(R.id.tvMessage, Html.fromHtml(item.message))
                    holder.setText(
                        R.id.tvTitle,
                        if (item.buy) item.title else StringUtils.getString(
                            R.string.not_open_type,
                            item.title
                        )
                    )
                    item.icon?.let { holder.setImageResource(R.id.ivIcon, it) }
                    holder.getView<CheckBox>(R.id.checkView).isChecked = item.check
                    if (item.viewType == 1) {
                        // Only types 1, 3 and 7 get a monitoring time label; any other type shows
                        // empty text.
                        val monitoringTime = when (item.type) {
                            1 -> {
                                StringUtils.getString(R.string.monitoring_time, "1hour")
                            }
                            3 -> {
                                StringUtils.getString(R.string.monitoring_time, "3minutes")
                            }
                            7 -> {
                                StringUtils.getString(R.string.monitoring_time, "8-10minutes")
                            }
                            else -> {
                                ""
                            }
                        }
                        holder.setText(R.id.tvTime, monitoringTime)
                    }
                }
            }
        }

        /**
         * Registers one layout per view type; each row's viewType picks which layout convert
         * fills.
         */
        init {
            addItemType(0, R.layout.fragment_mode_work_item)
            addItemType(1, R.layout.fragment_mode_work_item_time)
        }
    }

    private companion object {
        // Work mode type that has to be purchased before it can be selected
        const val PAYMENT_REQUIRED = 4
    }
}
