/*
 * Lets the user edit a device that arrives as JSON, then sends the changes through AppViewModel.
 * onCreate decodes the device, initView fills the fields and hides the vehicle-only rows for other
 * scenes, and initObserve wires the logo grid and the save result. Picking a logo updates carType
 * and asks DetailEditViewModel to rebuild the list, which reaches the grid through
 * refreshLiveData. save gathers carType and the trimmed fields into one request map, and the
 * screen closes only when that request succeeds.
 */
package com.valrevan.gps.module.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.CarLogo
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.ActivityDetailEditBinding
import com.valrevan.gps.item.CarLogoViewData
import com.valrevan.gps.util.AppHelper

/**
 * 编辑设备信息：名称与 SIM 卡号；车辆另有车牌、总里程和地图上的车辆图标。
 */
class DetailEditActivity : BaseActivity<ActivityDetailEditBinding>(ActivityDetailEditBinding::inflate) {

    private val viewModel: AppViewModel by viewModels()
    private val logoViewModel: DetailEditViewModel by viewModels()
    /**
     * Decoded once in onCreate; while it is null, initView and save both return at once, so the
     * form stays empty and nothing is sent.
     */
    private var device: Device? = null
    /**
     * The chosen logo type; it starts from the device's own carType and is only sent for vehicle
     * scenes.
     */
    private var carType = 0
    private val logoAdapter = CarLogoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read under the same key that startActivity below writes, so both sides must change
        // together.
        device = GsonUtils.fromJson(intent.getStringExtra("parameter_key0"), Device::class.java)
        initView()
        initObserve()
    }

    private fun initView() {
        // This local copy shadows the nullable field, so the rest of the method works with a
        // non-null device.
        val device = device ?: return
        carType = device.carType
        viewBinding.viewNavigation.setTitle(StringUtils.getString(R.string.edit))
        // The nickname is shown first; the machine name is used only when the nickname is null.
        viewBinding.edtName.setText(device.nickName ?: device.machineName)
        viewBinding.edtSim.setText(device.simNO)
        viewBinding.edtCarNum.setText(device.carNO)
        // Only vehicles have a plate, a mileage and a map icon to choose.
        val isCar = SceneTypes.isCarScene(device.sceneType)
        val carVisibility = if (isCar) View.VISIBLE else View.GONE
        viewBinding.tvCarNum.visibility = carVisibility
        viewBinding.edtCarNum.visibility = carVisibility
        viewBinding.tvTotalMileages.visibility = carVisibility
        viewBinding.edtTotalMileages.visibility = carVisibility
        viewBinding.linearCarIcon.visibility = carVisibility
        // Five logos per row.
        viewBinding.viewRecycler.layoutManager = GridLayoutManager(this, 5)
        viewBinding.viewRecycler.adapter = logoAdapter
        logoAdapter.setOnItemClickListener { _, _, position ->
            carType = logoAdapter.getItem(position).carType
            logoViewModel.refreshCarLogo(carType)
        }
        // Other scenes never load logos, so the hidden grid stays empty.
        if (isCar) logoViewModel.refreshCarLogo(carType)
        viewBinding.btOk.setOnClickListener { save() }
    }

    private fun initObserve() {
        logoViewModel.refreshLiveData.observe(this) { items ->
            logoAdapter.setList(items.filterIsInstance<CarLogoViewData>().map { it.value })
        }
        viewModel.queryResult.observe(this) { result ->
            hideProgress()
            result.onSuccess {
                // A pet (scene 12 or 22) in its own words, any other device in a device's.
                val pet = device?.sceneType == 12 || device?.sceneType == 22
                AppHelper.showToast(StringUtils.getString(if (pet) R.string.pet_detail_edit_success else R.string.device_modify_success))
                finish()
            }.onFailure { e -> e.message?.let { AppHelper.showToast(it) } }
        }
    }

    private fun save() {
        val device = device ?: return
        val name = viewBinding.edtName.text.toString().trim()
        // A name that is empty after trimming blocks the save, and the field's hint is shown as
        // the prompt.
        if (TextUtils.isEmpty(name)) {
            AppHelper.showToast(viewBinding.edtName.hint?.toString() ?: "")
            return
        }
        val params = HashMap<String, Any>()
        // A missing deviceId is sent as an empty string.
        params["deviceId"] = device.deviceId ?: ""
        params["nickName"] = name
        // The SIM number is sent as typed, even when empty.
        params["simNO"] = viewBinding.edtSim.text.toString().trim()
        if (SceneTypes.isCarScene(device.sceneType)) {
            params["carNO"] = viewBinding.edtCarNum.text.toString().trim()
            params["carType"] = carType
            // Mileage is entered in kilometres and sent in metres
            viewBinding.edtTotalMileages.text.toString().trim().toDoubleOrNull()?.let { params["mileage"] = it * 1000 }
        }
        // By now mileage is in the map only if the field parsed, so "12.5" was sent as 12500.0,
        // while an empty or non-numeric entry leaves the key out.
        showProgress()
        // queryHistory with a request map hands it to change-device-info (deviceInfoChange).
        viewModel.queryHistory(params)
    }

    /**
     * Fills the logo grid; each CarLogo's isSelected sets the icon view's selected state, and the
     * layout's drawables decide how that looks.
     */
    private class CarLogoAdapter : BaseQuickAdapter<CarLogo, BaseViewHolder>(R.layout.item_detail_edit) {
        override fun convert(holder: BaseViewHolder, item: CarLogo) {
            holder.setImageResource(R.id.iv_icon, item.resId)
            holder.setText(R.id.tv_title, item.name)
            holder.getView<View>(R.id.iv_icon).isSelected = item.isSelected
        }
    }

    companion object {
        /** Opens the editor of a device, which is handed over whole. */
        @JvmStatic
        fun startActivity(context: Context, device: Device) {
            val intent = Intent(context, DetailEditActivity::class.java)
            // The device is serialised with the same GsonUtils that onCreate uses to read it.
            intent.putExtra("parameter_key0", GsonUtils.toJson(device))
            context.startActivity(intent)
        }
    }
}
