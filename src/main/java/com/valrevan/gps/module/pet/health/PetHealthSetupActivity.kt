/*
 * Runs a two-stage pet health setup around a view that collects pet data. onCreate connects the
 * view's button callback, registers observers on the view model and loads the pet info. A basic
 * save sets isCreating and calls updatePetInfo. When petUpdateResult succeeds with isCreating set,
 * the activity reloads, and awaitingSync makes the load observer show the target step. When it
 * succeeds without isCreating, the activity collects the view's pet info, returns it as JSON under
 * "petInfo" and finishes.
 */
package com.valrevan.gps.module.pet.health

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.databinding.ActivityPetHealthSetupBinding
import com.valrevan.gps.persistence.AppStore

class PetHealthSetupActivity : BaseActivity<ActivityPetHealthSetupBinding>() {

    private val viewModel: AppViewModel by viewModels()

    /**
     * This is recomputed on every access, so a missing or empty "carId" extra falls back to the
     * account's car id each time.
     */
    private val carId: String
        get() = (intent.getStringExtra("carId") ?: "").ifEmpty { AppStore.getAccountCarId() }

    private var isCreating = false

    private var awaitingSync = false

    private fun initObserve() {
        viewModel.petInfoResult.observe(this) {
            hideProgress()

            if (it.isFailure) {
                val msg = it.exceptionOrNull()?.message ?: ""
                ToastUtils.showLong(msg)
                return@observe
            }

            // A successful load with no data still yields a PetInfo carrying the current carId, so
            // the view always gets an object.
            val info = it.getOrNull() ?: PetInfo().apply { this.carId = this@PetHealthSetupActivity.carId }
            viewBinding.viewActiveSetting.setPetInfo(info, this)

            // awaitingSync is set only after a creation save succeeds, so the initial load marks
            // the pet as already active.
            if (awaitingSync) {
                awaitingSync = false
                viewBinding.viewActiveSetting.showTargetStep()
            } else {
                viewBinding.viewActiveSetting.markAlreadyActive()
            }
        }

        viewModel.petUpdateResult.observe(this) {
            hideProgress()

            if (it.isFailure) {
                ToastUtils.showLong(it.exceptionOrNull()?.message.orEmpty())
                // Clearing the flag on failure keeps a later success from being taken as a
                // creation.
                isCreating = false
                return@observe
            }

            if (isCreating) {
                isCreating = false
                awaitingSync = true
                loadPetInfo()
            } else {
                val petInfo = viewBinding.viewActiveSetting.collectPetInfo()
                petInfo.carId = carId
                setResult(RESULT_OK, Intent().putExtra("petInfo", GsonUtils.toJson(petInfo)))
                finish()
            }
        }

    }

    private fun loadPetInfo() {
        showProgress()
        viewModel.loadPetInfo(carId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Data for request 1001 carries "text" as a WheelValue JSON, then "|", then an age. For
        // "{...}|3" the age is 3, and a missing or non-numeric second part gives 0. split always
        // returns at least one element, so first() has a value.
        if (1001 == requestCode && RESULT_OK == resultCode && data != null) {
            val text = data.getStringExtra("text")
            text?.split("|")?.let { list ->
                val genderValue = GsonUtils.fromJson(list.first(), com.valrevan.gps.bean.WheelValue::class.java)
                val age = list.getOrNull(1)?.toIntOrNull() ?: 0
                viewBinding.viewActiveSetting.updateWeight(genderValue, age)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.viewActiveSetting.setChildFragmentManager(supportFragmentManager)

        viewBinding.viewActiveSetting.setOnButtonClickListener { petInfo, isBasic ->
            if (isBasic) {
                isCreating = true
                showProgress()
                viewModel.updatePetInfo(petInfo)
            } else {
                isCreating = false
                showProgress()
                viewModel.setCarTarget(viewBinding.viewActiveSetting.activeTarget.toString(), carId)
            }
        }

        initObserve()

        loadPetInfo()
    }



    /**
     * createIntent and parsePetInfo form a pair: parsePetInfo reads the "petInfo" JSON that the
     * activity sets before finishing.
     */
    companion object SetupIntentHelper {
        fun createIntent(context: Context, carId: String): Intent {
            return Intent(context, PetHealthSetupActivity::class.java).apply {
                putExtra("carId", carId)
            }
        }

        fun parsePetInfo(data: Intent?): PetInfo? {
            val petInfoStr = data?.getStringExtra("petInfo")
            return GsonUtils.fromJson(petInfoStr, PetInfo::class.java)
        }
    }
}
