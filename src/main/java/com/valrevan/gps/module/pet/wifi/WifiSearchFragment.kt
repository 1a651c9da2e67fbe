/*
 * Lists the Wi-Fi networks reported for the account's car. After the view is set up, fetchCarWifi
 * is called, and a serial number arriving on commandSerNoLiveData starts a countdown that calls
 * controlDevice about every half second. Replies on instructionResult go to showResult, which
 * stops the countdown and either fills the adapter from the returned paramValue or shows a retry
 * dialog. The flags finished and resultCode are shared between the timer and the observers:
 * finished decides whether replies are still accepted, and resultCode decides what onFinish shows.
 * Tapping a row opens WifiSettingFragment, and an OK result from it closes the host activity.
 */
package com.valrevan.gps.module.pet.wifi

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.WifiBean
import com.valrevan.gps.databinding.FragmentWifiSearchBinding
import com.valrevan.gps.databinding.LayoutSearchEmptyBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DrawableFactory

class WifiSearchFragment : BaseFragment<FragmentWifiSearchBinding>() {
    private val viewModel: AppViewModel by viewModels()

    private var wifiAdapter: WifiListAdapter? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Counts ticks of the running countdown. It is reset to 0 by onFinish and by showResult.
     */
    private var tickCount: Int = 0

    /**
     * 超时时间10秒
     */
    private var timeoutMillis: Long = 10 * 1000

    /**
     * 倒计时间隔时间 毫秒
     */
    private var tickIntervalMillis = (0.5 * 1000).toLong()

    /**
     * 操作是否结束
     */
    private var finished = true
    /**
     * -1 means no reply yet. Otherwise it holds the last resCode, which onFinish reads: -1 shows
     * the timeout toast text, 1 shows the success hint, and any other value shows nothing.
     */
    private var resultCode = -1

    /**
     * Registered as a field because registerForActivityResult has to be called before the fragment
     * reaches the created state.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onResultFinish(it)
        }

    private fun onResultFinish(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // Only RESULT_OK closes the hosting activity; any other result leaves this screen
            // open.
            mActivity?.finish()
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown(commandType: Int, commandSerNO: String) {
        // Clears the state of any earlier command, and cancelling the old timer keeps a single
        // countdown polling at a time.
        finished = false
        resultCode = -1
        countDownTimer?.cancel()
        // With 10000 ms and 500 ms, onTick runs about 20 times before onFinish.
        countDownTimer = object : CountDownTimer(timeoutMillis, tickIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                tickCount++
                if (tickCount % 2 == 0)
                    // Logs the seconds left on every second tick: tickCount 2 gives 10 - 1 + 1 =
                    // 10, and tickCount 20 gives 1.
                    logTick(10 - tickCount / 2 + 1)
                // Re-sends the same command on every tick, so the device keeps being asked until a
                // reply or the timeout.
                viewModel.controlDevice(commandType, commandSerNO)
            }

            override fun onFinish() {
                tickCount = 0
                finished = true
                // Reached only when the timer ran out without showResult cancelling it.
                when (resultCode) {
                    -1 -> showResult(3, null, StringUtils.getString(R.string.toast_send_command_timeout))
                    1 -> {
                        showResult(4, null, StringUtils.getString(R.string.command_send_success_hint))
                    }
                }
            }

        }.start()
    }

    /**
     * Cancelling here stops onTick from calling the view model after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        finished = true
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initAdapterClick, because wifiAdapter stays null until initRecycler and
        // the click listener would then be skipped.
        initRecycler()
        observeViewModel()
        initAdapterClick()
        loadCurrentDevice()
    }

    private fun loadCurrentDevice() {
        viewModel.fetchCarWifi(AppStore.getAccountCarId())
    }

    private fun initAdapterClick() {
        wifiAdapter?.setOnItemClickListener { adapter, _, position ->
            val wifiBean = adapter.getItem(position) as WifiBean
            val fragmentClassName = WifiSettingFragment::class.java.name
            val args = Bundle()
            // The tapped network is passed as JSON under "parameter_key0" for WifiSettingFragment
            // to read.
            args.putString("parameter_key0", GsonUtils.toJson(wifiBean))
            ContainerActivity.start(
                ActivityUtils.getTopActivity(),
                fragmentClassName,
                args,
                launcher = resultLauncher
            )
        }
    }

    private fun observeViewModel() {
        // A failure is shown as a toast. When the device is online and the serial is non-empty,
        // polling starts. An empty serial does nothing. When the device is offline, a dialog whose
        // retry button fetches again is shown.
        viewModel.commandSerNoLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let {
                    ToastUtils.showShort(it)
                }
            } else {
                val serNO = result.getOrNull()
                serNO?.let {
                    if (serNO.online) {
                        if (TextUtils.isEmpty(serNO.serNO))
                            return@let
                        // The emptiness check above means serNO is non-null here.
                        startCountdown(serNO.controlType, serNO.serNO!!)
                        return@let
                    }
                    MessageDialog(requireActivity())
                        .setMessageText(getString(R.string.device_offline))
                        .setTitleText(getString(R.string.dialog_title))
                        .setCancelButton(getString(R.string.cancel), null)
                        .setConfirmButton(getString(R.string.try_again)) {
                            viewModel.fetchCarWifi(AppStore.getAccountCarId())
                        }
                        .show()
                }
            }
        }
        viewModel.instructionResult.observe(viewLifecycleOwner) { result ->
            if (finished)
                return@observe
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let {
                    showResult(3, null, it)
                }
            } else
                result.getOrNull()?.let {
                    // Stored before branching, so a code not listed here, such as 1, keeps the
                    // countdown running, and onFinish later reads it.
                    resultCode = it.resCode
                    when (it.resCode) {
                        2 -> showResult(3, null, StringUtils.getString(R.string.toast_send_command_timeout))
                        3 -> showResult(3, null, StringUtils.getString(R.string.execution_failed))
                        11 -> showResult(3, null, StringUtils.getString(R.string.execution_failed))
                        4 -> showResult(3, null, StringUtils.getString(R.string.offline_hint))
                        // Only code 10 carries the Wi-Fi list, passed as paramValue.
                        10 -> showResult(4, it.paramValue, StringUtils.getString(R.string.execution_succeed), true)
                    }
                }
        }
    }

    private fun initRecycler() {
        viewBinding.apply {
            wifiAdapter = WifiListAdapter()
            viewRecycler.layoutManager = LinearLayoutManager(context)
            viewRecycler.adapter = wifiAdapter
            // Shown while the list is empty, with the animation looping until rows arrive.
            wifiAdapter?.setEmptyView(LayoutSearchEmptyBinding.inflate(LayoutInflater.from(context)).apply {
                lottieView.setAnimation("wifi.json")
                lottieView.repeatCount = ObjectAnimator.INFINITE
                lottieView.playAnimation()
            }.root)
        }
    }

    /**
     * A commandType of 4 means a list reply; any other value shows the retry dialog.
     */
    fun showResult(
        commandType: Int,
        result: String? = null,
        tips: String,
        reply: Boolean = false
    ) {
        // Cancelling the timer ends polling and keeps onFinish from firing later.
        finished = true
        countDownTimer?.cancel()
        tickCount = 0
        if (commandType == 4) {
            // The parsed paramValue replaces the whole list, including with an empty one.
            val list = AppHelper.parseWifiList(result)
            //设备在线状态，显示结果
            wifiAdapter?.setList(list)
            // An empty parse result is reported with a retry dialog that fetches the car's Wi-Fi
            // again.
            if (CollectionUtils.isEmpty(list))
                MessageDialog(requireActivity())
                    .setMessageText(StringUtils.getString(R.string.wifi_list_is_null))
                    .setTitleText(StringUtils.getString(R.string.instruction_result))
                    .setCancelButton(getString(R.string.cancel), null)
                    .setConfirmButton(getString(R.string.try_again)) {
                        viewModel.fetchCarWifi(AppStore.getAccountCarId())
                    }
                    .show()
        } else {
            // Errors show the same message and retry action as an empty list.
            MessageDialog(requireActivity())
                .setMessageText(StringUtils.getString(R.string.wifi_list_is_null))
                .setTitleText(StringUtils.getString(R.string.instruction_result))
                .setCancelButton(getString(R.string.cancel), null)
                .setConfirmButton(getString(R.string.try_again)) {
                    viewModel.fetchCarWifi(AppStore.getAccountCarId())
                }
                .show()
        }
    }

    fun logTick(millis: Int) {
        Log.d("onTick", "onCommandTick==$millis")
    }

    /**
     * Binds each WifiBean's wifiName to a row, with a white background whose corners depend on
     * where the row sits in the list.
     */
    class WifiListAdapter :
        BaseQuickAdapter<WifiBean, BaseViewHolder>(R.layout.item_wifi_search) {
        override fun convert(holder: BaseViewHolder, item: WifiBean) {
            holder.setText(R.id.tvWifi, item.wifiName)
            // 16 dp converted to pixels for the corner radii.
            val cornerRadius = SizeUtils.dp2px(16f).toFloat()
            // A single row gets all corners rounded. The first row has radii with the first four
            // values set, the last row with the last four set, and middle rows get a radius of 0.
            holder.itemView.background = when {
                data.size == 1 -> DrawableFactory.createRoundedRect(ColorUtils.getColor(R.color.white), cornerRadius)
                getItemPosition(item) == 0 -> DrawableFactory.createCornerRadiiRect(
                    ColorUtils.getColor(R.color.white),
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f
                    ),
                )
                getItemPosition(item) == data.size - 1 -> DrawableFactory.createCornerRadiiRect(
                    ColorUtils.getColor(R.color.white),
                    floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    )
                )
                else -> DrawableFactory.createRoundedRect(ColorUtils.getColor(R.color.white), 0f)
            }
        }
    }
}
