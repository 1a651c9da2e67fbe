/*
 * Shows the user's bound devices in a dialog anchored to the bottom of the screen and lets them
 * add a device by scanning, add one over Bluetooth, unbind one, or open a service screen for one.
 * Each time the dialog resumes it asks ExtraServiceViewModel for the device list, and the
 * mineDeviceData observer puts the result into MyAdapter or shows a toast with the error. Both
 * unbind paths reload the list when they finish. The Bluetooth path first gets runtime permissions
 * through EasyPermissions under request code 11, then checks that Bluetooth is on, and only then
 * opens AddBluetoothActivity. initView runs before initObserve, so the adapter exists before any
 * result reaches it.
 */
package com.valrevan.gps.module.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.databinding.DialogMineDeviceBinding
import com.valrevan.gps.module.mine.AddBluetoothActivity
import com.valrevan.gps.module.more.UnbindDeviceDialog
import com.valrevan.gps.module.pay.ExtraServiceViewModel
import com.valrevan.gps.util.ActivityManager
import com.valrevan.gps.util.BlueUtils
import com.valrevan.gps.util.JumpUtil
import com.valrevan.gps.widget.SpaceItemDecoration
import com.valrevan.gps.widget.zxing.CaptureActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class MineDeviceFragmentDialog :
    BaseDialogFragment<DialogMineDeviceBinding>(DialogMineDeviceBinding::inflate),
    View.OnClickListener, OnItemChildClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Scoped to this fragment, so the list, the unbind result and their observers live only as
     * long as this dialog.
     */
    private val viewModel by viewModels<ExtraServiceViewModel>()
    /**
     * Created in initView. Every later use goes through ?., so a call made before the view exists
     * does nothing.
     */
    private var mAdapter: MyAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, and not only once in onViewCreated, means the list is fetched again
        // whenever the dialog resumes, for example after the user returns from a screen started
        // from it.
        initData()
    }

    private fun initObserve() {
        viewModel.apply {
            mineDeviceData.observe(this@MineDeviceFragmentDialog) {
                // On success the list replaces the adapter data; it is copied into a mutable list
                // because setNewInstance takes a MutableList. On failure the message is shown as a
                // short toast centred on screen (17 is Gravity.CENTER). A failure with no message
                // shows nothing.
                it.getOrNull()?.let { list ->
                    mAdapter?.setNewInstance(list.toMutableList())
                } ?: it.exceptionOrNull()?.message?.let { msg ->
                    ToastUtils.make()
                        .setDurationIsLong(false)
                        .setGravity(17, 0, 0)
                        .show(msg)
                }
            }
            // Observed with this dialog as owner, so this observer is removed when the dialog is
            // destroyed. It hides the progress shown by the unbind confirmation and reloads the
            // list only on success.
            unbindBluetoothData.observe(this@MineDeviceFragmentDialog) {
                hideProgress2()
                if (it.isSuccess) {
                    getDeviceList()
                } else {
                    it.exceptionOrNull()?.message?.let { msg -> ToastUtils.showLong(msg) }
                }
            }
        }
    }

    private fun initData() {
        viewModel.getDeviceList()
    }

    private fun initView() {
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.btAdd.setOnClickListener(this)
        viewBinding.btBluetooth.setOnClickListener(this)
        mAdapter = MyAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, 0, 12))
        // The adapter shows this layout in place of rows whenever its data is empty, including
        // after a successful load of an empty list.
        mAdapter?.setEmptyView(R.layout.layout_no_data)
        mAdapter?.setOnItemChildClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Using dismissAllowingStateLoss lets the back button close the dialog without an
            // exception if the host has already saved its state.
            R.id.iv_back -> dismissAllowingStateLoss()
            R.id.bt_add -> {
                startActivity(Intent(requireContext(), CaptureActivity::class.java))
            }
            R.id.bt_bluetooth -> {
                requiresBlueToothPermission()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val device = mAdapter?.getItem(position)
        if (R.id.iv_unbind == view.id) {
            device?.let {
                // Devices with sceneType 10 are unbound directly through unbindBluetooth after a
                // confirmation; all others go through UnBindDeviceDialog, whose callback reloads
                // the list.
                if (it.sceneType == 10) {
                    MessageDialog(requireContext())
                        .setTitle("解绑设备")
                        .setMessage("解绑后将不能使用该设备的任意功能")
                        .addConfirmAction("解绑") { _, _ ->
                            showProgress()
                            viewModel.unbindBluetooth(it.deviceId)
                        }.addCancelAction("取消", null).show()
                } else {
                    val dialog = UnbindDeviceDialog.newInstanceNoType(
                        it.toClientUserName,
                        it.imei
                    ) {
                        viewModel.getDeviceList()
                    }
                    // showNow adds the dialog to the child fragment manager at once, so it is tied
                    // to this dialog's lifetime.
                    dialog.showNow(childFragmentManager, "UnBindDeviceDialog")
                }
            }
        } else if (R.id.tv_buy == view.id) {
            device?.let {
                // Only serviceStatus 1 passes "3"; any other value, including 0, passes "4".
                if (1 == it.serviceStatus) {
                    ActivityManager.startServiceActivity("3", it)
                } else {
                    ActivityManager.startServiceActivity("4", it)
                }
            }
        }
    }

    override fun setDialogParams() {
        dialog?.window?.let {
            val attr = it.attributes
            attr.gravity = Gravity.BOTTOM
            it.attributes = attr
            // Example: with a 2400 px screen at density 3, 172 dp is 516 px, so the dialog height
            // is 1884 px.
            attr.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(172.0f)
            it.setWindowAnimations(R.style.dialog_animation_bottom)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * EasyPermissions calls this method again once every permission for request code 11 is
     * granted. That is how the flow continues after the system prompt without any code in
     * onPermissionsGranted.
     */
    @AfterPermissionGranted(11)
    fun requiresBlueToothPermission() {
        // From Android 12 (API 31) Bluetooth scanning needs the Bluetooth runtime permissions.
        // Earlier versions need location permission instead.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }

        if (EasyPermissions.hasPermissions(requireContext(), *permissions)) {
            if (BlueUtils.getInstance().isOpen()) {
                JumpUtil.jumpTo(context, AddBluetoothActivity::class.java)
            } else {
                // After this call, only a RESULT_OK for request code 1002 in onActivityResult
                // moves on to AddBluetoothActivity. Any other outcome leaves the user on this
                // dialog.
                BlueUtils.getInstance().openBlue(this)
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                "为了能搜索蓝牙设备，需要开启蓝牙权限。\n您可以取消，该功能将不可用，但不影响其他功能的正常使用。",
                11, *permissions
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is logged for every result, including cancelled ones, before the check
        // for RESULT_OK.
        LogUtils.e("resultCode:$resultCode")
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // request code used when asking the user to turn Bluetooth on
                1002 -> {
                    JumpUtil.jumpTo(
                        context,
                        AddBluetoothActivity::class.java
                    )
                }
                else -> {}
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Only logs. Moving on to the next screen is left to the @AfterPermissionGranted re-run of
        // requiresBlueToothPermission.
        LogUtils.e("onPermissionsGranted requestCode:$requestCode perms:$perms")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        LogUtils.d("onPermissionsDenied requestCode:$requestCode perms:$perms")
        // Only when the user has chosen "don't ask again" is the app-settings dialog shown. An
        // ordinary denial does nothing, and the user can tap the button again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Each row binds one Device from the list loaded by the view model. Click handling is done by
     * the enclosing dialog through its item-child listener.
     */
    class MyAdapter :
        BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_mine_device, null) {

        init {
            // Registering these view ids is what makes the adapter send their clicks to
            // onItemChildClick. A view left out here would get no click callback.
            addChildClickViewIds(R.id.iv_unbind, R.id.tv_buy)
        }

        override fun convert(holder: BaseViewHolder, item: Device) {
            holder.setText(R.id.tv_name, item.machineName)
            holder.setText(R.id.tv_imei, item.imei)
            // The buy button is hidden for sceneType 10, the same devices that onItemChildClick
            // unbinds directly through unbindBluetooth.
            holder.setGone(R.id.tv_buy, item.sceneType == 10)
            // The icon is looked up in two steps, first by iconType and then by carMotionStatus,
            // which may be null. If either lookup finds nothing, iv_logo is left unchanged.
            IconManger.carIcon[item.iconType]?.get(item.carStatusVo?.carMotionStatus)
                ?.let {
                    holder.setImageResource(R.id.iv_logo, it)
                }
        }
    }
}
