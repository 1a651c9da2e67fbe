/*
 * Shows and edits one car's profile form, then saves it. It resolves which car to show from the
 * intent, falling back to the account's car. It asks AppViewModel for that car, fills the form
 * when carInfoResult succeeds, and sends a rebuilt CarInfo when Save passes validation. carInfo
 * always holds the last loaded or successfully saved values, and the back button compares the
 * trimmed form text against it to decide whether to ask before leaving.
 */
package com.valrevan.gps.module.device

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.bean.CarInfo
import com.valrevan.gps.databinding.ActivityCarProfileBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppHelper

/**
 * 車輛資料
 */
class CarProfileActivity : BaseActivity<ActivityCarProfileBinding>(), View.OnClickListener {

    @JvmField
    var isSaving = false
    /**
     * When null, both initView and saveCarInfo fall back to AppStore.accountCarId.
     */
    var carId: String? = null
    //車輛id
    var recordId: Long? = null
    private val viewModel: AppViewModel by viewModels()
    /**
     * Defaults to the current device's scene type, or 0 when there is none; initIntent may
     * override it, with the same fallback.
     */
    private var sceneType: Int = AppStore.currentDevice?.sceneType ?: 0
    var carInfo = CarInfo()
    /**
     * Holds the values just sent for saving. They become carInfo only when petUpdateResult reports
     * success, so after a failed save the edits still count as unsaved on back.
     */
    private var pendingCarInfo: CarInfo? = null


    private fun initIntent() {
        if (intent != null) {
            // Must run before initView, which reads carId to pick the car to load.
            carId = intent.getStringExtra("parameter_key1")
            sceneType =
                intent.getIntExtra("parameter_key2", AppStore.currentDevice?.sceneType ?: 0)
        }
    }

    private fun initView() {
        showProgress()
        // The progress shown here is hidden by the carInfoResult observer on both success and
        // failure.
        viewModel.loadCarInfo(carId ?: AppStore.accountCarId)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvRegisterDate.id -> AppHelper.showDatePicker(
                this@CarProfileActivity
            ) { date ->
                viewBinding.setRegisterDate(date)
            }

            viewBinding.tvSave.id -> {
                // validateRequiredFields has already focused the first empty field and shown a
                // toast, so this only stops the save.
                if (!validateRequiredFields()) {
                    return
                }
                saveCarInfo()
            }
        }
    }

    private fun bindClickListeners() {
        viewBinding.tvRegisterDate.setOnClickListener(this)
        viewBinding.tvSave.setOnClickListener(this)
        viewBinding.edtCarNumber.setOnClickListener(this)
        viewBinding.edtBrand.setOnClickListener(this)
        viewBinding.edtCarModel.setOnClickListener(this)
        viewBinding.edtFrameNumber.setOnClickListener(this)
        viewBinding.edtContactNumber.setOnClickListener(this)
        viewBinding.edtInsuranceFirm.setOnClickListener(this)
        viewBinding.edtInsuranceNumber.setOnClickListener(this)
        viewBinding.edtRepairShopAddress.setOnClickListener(this)
        viewBinding.edtRepairShopName.setOnClickListener(this)
        viewBinding.edtShopContactNumber.setOnClickListener(this)
    }

    override fun onBackPressed() {
        // Leaving is silent only when every trimmed field equals the loaded or last saved carInfo;
        // otherwise the user must confirm discarding edits.
        if (!hasUnsavedChanges(carInfo)) {
            super.onBackPressed()
            return
        }
        MessageDialog(this)
            .setTitleText(StringUtils.getString(R.string.t_quit_edit_tip))
            .setCancelButton(StringUtils.getString(R.string.cancel), null)
            .setConfirmButton(StringUtils.getString(R.string.quit)) {
                // This super call runs only if the user confirms in the dialog; cancelling leaves
                // the screen open with the edits kept.
                super.onBackPressed()
            }
            .show()
    }

    private fun saveCarInfo() {
        showProgress()
        // The id string is parsed as a number, so an id that is not numeric throws
        // NumberFormatException here before any request is sent.
        val carId = (carId ?: AppStore.accountCarId).toLong()
        val ownerName = viewBinding.edtCarOwnerName.clearEditText.text.toString().trim()
        val licensePlate = viewBinding.edtCarNumber.clearEditText.text.toString().trim()
        val brand = viewBinding.edtBrand.clearEditText.text.toString().trim()
        val model = viewBinding.edtCarModel.clearEditText.text.toString().trim()
        val vin = viewBinding.edtFrameNumber.clearEditText.text.toString().trim()
        val registrationDate = viewBinding.tvRegisterDate.text.toString().trim()
        val ownerPhone = viewBinding.edtContactNumber.clearEditText.text.toString().trim()
        val insuranceCompany = viewBinding.edtInsuranceFirm.clearEditText.text.toString().trim()
        val policyNumber = viewBinding.edtInsuranceNumber.clearEditText.text.toString().trim()
        val repairShopName = viewBinding.edtRepairShopName.clearEditText.text.toString().trim()
        val repairShopAddress =
            viewBinding.edtRepairShopAddress.clearEditText.text.toString().trim()
        val repairShopPhone = viewBinding.edtShopContactNumber.clearEditText.text.toString().trim()

        // The arguments are positional, so their order must match CarInfo's constructor
        // parameters; swapping two String fields would compile and store values in the wrong
        // columns.
        val updatedCarInfo = CarInfo(
            recordId,
            carId,
            ownerName,
            brand,
            insuranceCompany,
            licensePlate,
            model,
            ownerPhone,
            policyNumber,
            registrationDate,
            repairShopAddress,
            repairShopName,
            repairShopPhone,
            vin,
            sceneType
        )
        pendingCarInfo = updatedCarInfo
        viewModel.updateCarInfo(updatedCarInfo)
    }

    private fun fillForm(carInfo: CarInfo) {
        recordId = carInfo.id
        viewBinding.edtCarOwnerName.setEditText(carInfo.ownerName)
        viewBinding.edtCarNumber.setEditText(carInfo.licensePlate)
        viewBinding.edtBrand.setEditText(carInfo.brand)
        viewBinding.edtCarModel.setEditText(carInfo.model)
        viewBinding.edtFrameNumber.setEditText(carInfo.vin)
        viewBinding.tvRegisterDate.text = carInfo.registrationDate
        viewBinding.edtContactNumber.setEditText(carInfo.ownerPhone)
        viewBinding.edtInsuranceFirm.setEditText(carInfo.insuranceCompany)
        viewBinding.edtInsuranceNumber.setEditText(carInfo.policyNumber)
        viewBinding.edtRepairShopAddress.setEditText(carInfo.repairShopAddress)
        viewBinding.edtRepairShopName.setEditText(carInfo.repairShopName)
        viewBinding.edtShopContactNumber.setEditText(carInfo.repairShopPhone)
        isSaving = false
    }

    /**
     * Checks run in this order and stop at the first empty field, so only one field is flagged at
     * a time. Model, registration date, owner phone and the repair shop fields are optional.
     */
    private fun validateRequiredFields(): Boolean {
        if (!requireNonEmptyField(viewBinding.edtCarOwnerName)) return false
        if (!requireNonEmptyField(viewBinding.edtCarNumber)) return false
        if (!requireNonEmptyField(viewBinding.edtBrand)) return false
        if (!requireNonEmptyField(viewBinding.edtFrameNumber)) return false
        if (!requireNonEmptyField(viewBinding.edtInsuranceFirm)) return false
        if (!requireNonEmptyField(viewBinding.edtInsuranceNumber)) return false
        return true
    }

    private fun requireNonEmptyField(field: com.valrevan.gps.widget.LabeledClearEditText): Boolean {
        // Whitespace alone counts as empty: "  " trims to "" and fails.
        if (field.clearEditText.text.toString().trim().isNotEmpty()) {
            return true
        }
        field.clearEditText.requestFocus()
        AppHelper.showToast(StringUtils.getString(R.string.info_not_filled))
        return false
    }

    /**
     * Each field is trimmed before the comparison, so adding trailing spaces is not a change. For
     * example, a loaded brand of "Audi" against typed "Audi  " compares equal, while "Audi"
     * against "audi" differs.
     */
    private fun hasUnsavedChanges(carInfo: CarInfo): Boolean {
        return carInfo.ownerName != viewBinding.edtCarOwnerName.clearEditText.text.toString().trim()
                || carInfo.licensePlate != viewBinding.edtCarNumber.clearEditText.text.toString().trim()
                || carInfo.brand != viewBinding.edtBrand.clearEditText.text.toString().trim()
                || carInfo.model != viewBinding.edtCarModel.clearEditText.text.toString().trim()
                || carInfo.vin != viewBinding.edtFrameNumber.clearEditText.text.toString().trim()
                || carInfo.registrationDate != viewBinding.tvRegisterDate.text.toString().trim()
                || carInfo.ownerPhone != viewBinding.edtContactNumber.clearEditText.text.toString().trim()
                || carInfo.insuranceCompany != viewBinding.edtInsuranceFirm.clearEditText.text.toString().trim()
                || carInfo.policyNumber != viewBinding.edtInsuranceNumber.clearEditText.text.toString().trim()
                || carInfo.repairShopAddress != viewBinding.edtRepairShopAddress.clearEditText.text.toString().trim()
                || carInfo.repairShopName != viewBinding.edtRepairShopName.clearEditText.text.toString().trim()
                || carInfo.repairShopPhone != viewBinding.edtShopContactNumber.clearEditText.text.toString().trim()
    }

    private fun ActivityCarProfileBinding.setRegisterDate(date: String) {
        // An empty date from the picker keeps the current text rather than clearing it.
        if (date.isNotEmpty()) {
            tvRegisterDate.text = date
        }
    }

    private fun observeViewModel() {
        viewModel.carInfoResult.observe(this) { res ->
            hideProgress()
            if (res.isSuccess) {
                // A success with no payload leaves both the form and carInfo unchanged.
                res.getOrNull()?.let {
                    carInfo = it
                    fillForm(it)
                }
            } else {
                res.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        }
        viewModel.petUpdateResult.observe(this) { res ->
            hideProgress()
            if (res.isSuccess) {
                isSaving = false
                // Re-bases the unsaved-change check on what was just saved, so pressing back right
                // after a successful save leaves without a prompt.
                pendingCarInfo?.let { carInfo = it }
                AppHelper.showToast(StringUtils.getString(R.string.save_succeed))
            } else {
                res.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initView()
        observeViewModel()
        bindClickListeners()
    }
}
