/*
 * Shows a bottom sheet with a map centered on a help request, the helper's avatar and message, and
 * buttons to navigate, open the request or close. The request arrives as a parcelable in the
 * arguments and is read into poll in onCreate; onViewCreated then sets up the map, binds the info,
 * wires clicks and observes the view model. While the dialog lives, the poller keeps calling
 * answerHelp, and a poll result with windowStatus 2 closes it with an expiry toast. Opening the
 * request posts a join-circle event and closes it, and onDestroy releases the poller.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.PollResp
import com.valrevan.gps.databinding.DialogEmergencyAssistanceBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIconFactory
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.network.picasso.CircleTransformation
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.CountdownTimer
import com.valrevan.gps.widget.AddressMarkerView
import com.squareup.picasso.Picasso

//添加紧急求助地图
class PollHelpDialog : BaseDialogFragment<DialogEmergencyAssistanceBinding>() {
    private val viewModel: AppViewModel by viewModels()
    var poller = CountdownTimer()

    var poll: PollResp? = null
    var addressOverlay: MarkerOverlay? = null

    companion object {
        @JvmStatic fun newInstance(resp: PollResp?): PollHelpDialog = PollHelpDialog()
            .apply {
                arguments = Bundle().apply {
                    putParcelable("parameter_key0", resp)
                }
            }
    }

    /**
     * Supplies viewMap to the base class as the container for its content.
     */
    override fun getContentContainer(): ViewGroup = viewBinding.viewMap

    //地图加载完成的回调
    override fun onMapReady() {
        super.onMapReady()

        //地图加载后获取求助位置的地址并显示
        moveToLocation(poll?.latLng)
    }

    //进入dialog界面的时候需要调整该界面的样式
    override fun onViewReady() {
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            setWindowAnimations(R.style.FullSheetDialogAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            poll = getParcelable("parameter_key0")
        }
    }

    override fun onDestroy() {
        // The poll runs until the dialog goes, whether closed, joined or expired.
        poller.release()
        super.onDestroy()
    }

    //初始化布局的操作
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMap()

        bindPollInfo()
        bindClicks()
        observeData()
    }

    //显示地址的位置
    fun moveToLocation(latLng: LatLng?) {
        // Nothing happens without a location, so a poll without latLng leaves the camera where it
        // starts and adds no marker.
        latLng ?: return
        moveCamera(latLng, 16.0f)

        // The camera moves at once; the marker is added only when the address lookup calls back.
        AppHelper.fetchCurrentAddress(latLng) { address, time ->
            showAddressMarker(latLng, address, time)
        }
    }

    /**
     * 地图显示定位
     */
    private fun showAddressMarker(lng: LatLng, address: String, time: String?) {
        val addressView = AddressMarkerView(
            mActivity,
            address
        )
        val icon = MarkerIconFactory
            .createIconFromView(addressView)
        val overlay = createMarker(lng, icon)
        // A null overlay keeps the earlier reference, so addressOverlay holds the last marker that
        // was actually created.
        if (overlay != null) {
            addressOverlay  = overlay
        }
    }

    //绑定基本信息
    private fun bindPollInfo() {
        poll?.apply {
            // An empty circleId picks the message built from the helper name alone; otherwise the
            // circle name is added too, and the result is parsed as HTML.
            val htmlString =
                if (TextUtils.isEmpty(circleId)) StringUtils.getString(R.string.tips_request_message, helper)
                else StringUtils.getString(R.string.tips_request_message_2, helper, circleName)
            viewBinding.tvName.text = Html.fromHtml(htmlString)

            //设置头像
            Picasso.with(context)
                .load(defaultImage)
                .placeholder(R.drawable.icon_header_default)
                .error(R.drawable.icon_header_default)
                .transform(CircleTransformation(0))
                .into(viewBinding.ivHeader)

            //开始轮寻求助信息直到求助窗口结束
            poller.start(1)

            //绑定底部按钮显示 刚开始为查看  如果已经加入圈子了为进入圈子
            viewBinding.btnLook.text = StringUtils.getString(if (TextUtils.isEmpty(circleId)) R.string.btn_look else R.string.text_me_page_enter_circle)

        }
        // Map gestures are switched off even when poll is null, so the map stays fixed where it
        // was placed.
        setGesturesEnabled(false)
    }

    private fun bindClicks() {
        //关闭对话框
        viewBinding.ivCancel.setOnClickListener { dismissAllowingStateLoss() }

        //导航
        viewBinding.btnNavi.setOnClickListener {
            // The navigation dialog's callback clears this help record through the view model.
            NavigationDialog.newInstance(poll?.latLng) { view ->
                removeHelpRecord(view)
            }.showNow(childFragmentManager, "NavigationDialog")
        }

        //轮询回调
        poller.setListener {
            pollHelpStatus()
        }

        //查看求助界面   如果已经加入圈子 这按钮显示进入圈子 点击进入圈子
        viewBinding.btnLook.setOnClickListener {
            // showProgress here is paired with hideProgress2 in the groupResult observer.
            poll?.apply {
                showProgress()
                viewModel.loadHelpDetail(helpId, getType())
            }
        }
    }

    private fun removeHelpRecord(view: View) {
        // Without a poll or helpId, an empty id is sent.
        val helpId = poll?.helpId.orEmpty()
        viewModel.removeHelpRecord(helpId)
    }

    /**
     * 轮寻求助信息
     */
    private fun pollHelpStatus() {
        poll?.apply {
            // Skips the call when either id is empty, so a tick with incomplete data does nothing.
            if (TextUtils.isEmpty(imei) || TextUtils.isEmpty(helpId)) return
            viewModel.answerHelp(imei, helpId)
        }
    }

    private fun observeData() {
        viewModel.pollResult.observe(viewLifecycleOwner) { result ->
            val resp = result.getOrNull() ?: return@observe
            if (resp.windowStatus == 2) {
                AppHelper.showToast(StringUtils.getString(R.string.tips_invitation_expired))
                dismissAllowingStateLoss()
            }
        }

        viewModel.groupResult.observe(viewLifecycleOwner) { result ->
            hideProgress2()

            // hideProgress2 runs before this check, so the progress is hidden on failure too,
            // while the dialog stays open.
            val resp = result.getOrNull() ?: return@observe
            // The response's circleId wins; the poll's circleId is the fallback, and an empty
            // string is sent when both are null.
            XEventBus.post("event_join_circle", resp.circleId ?: poll?.circleId.orEmpty())

            dismissAllowingStateLoss()
        }
    }

}
