/*
 * Shows one pet's profile, loaded by carId through AppViewModel, and unless the page is opened in
 * share mode it lets each row be edited through a dialog or a picker activity. Every edit updates
 * its label at once. It then sends a new PetInfo that holds only the changed field plus the loaded
 * record's id, while pendingSaveEvent remembers which analytics event belongs to that save. The
 * update observer takes that event, reloads the profile on success so the labels are rebound from
 * the returned data, and shows a success or failure toast. Edits are ignored until a first load
 * has set petInfo, and pageType, kept across recreation, decides which length field a returning
 * picker result writes.
 */
package com.valrevan.gps.module.pet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.WheelValue
import com.valrevan.gps.databinding.ActivityPetInformationEditBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.squareup.picasso.Picasso

class PetInformationEditActivity : BaseActivity<ActivityPetInformationEditBinding>(), View.OnClickListener {
    private val viewModel by viewModels<AppViewModel>()
    /**
     * Selects the length field being edited: 1 for dog height, 2 for limbs, 3 for chest. onClick
     * sets it before opening PetHeightActivity, and saveLength reads it again when the result
     * returns.
     */
    private var pageType = 1
    private var petInfo: PetInfo? = null
    /**
     * Defaults to the account's car id, and initView replaces it with a carId extra when one is
     * passed. Both the first load and the reload after each save use it.
     */
    private var carId: String = AppStore.getAccountCarId()
    /**
     * initView overwrites this from the isShare extra, which defaults to false, so editing is
     * enabled unless the caller passes true.
     */
    private var isShare = true
    /**
     * Holds the analytics event name for the save in flight. It is set just before applyAndSave
     * and is read and cleared by the petUpdateResult observer.
     */
    private var pendingSaveEvent: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the length field being edited, so a PetHeightActivity result that arrives after
        // recreation still goes to the right field in saveLength.
        pageType = savedInstanceState?.getInt("pageType", 1) ?: 1
        initView()
        initObserve()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("pageType", pageType)
    }

    /**
     * Drops the .0 suffix from whole numbers, so 12.0 becomes 12, while a value such as 12.5 is
     * returned unchanged.
     */
    private fun trimTrailingZero(content: String): String {
        return if (content.endsWith(".0")) {
            content.replace(".0", "")
        } else {
            content
        }
    }

    /**
     * Fills the labels from loaded data. A null field keeps its current text, and the type decides
     * both the layout and which measurements are shown.
     */
    private fun bindPetInfo(petInfo: PetInfo) {
        setDogLayout(petInfo.type == 32)

        viewBinding.tvType.text = if (petInfo.type == 32) getString(R.string.pet_dog) else getString(
            R.string.category_cat
        )
        showPortrait(petInfo)
        petInfo.name?.let {
            viewBinding.tvName.text = it
        }
        petInfo.breed?.let {
            viewBinding.tvCategory.text = it
        }
        petInfo.birth?.let {
            viewBinding.tvBirthday.text = DateUtils.convertIsoDateToUsDate(it)
        }

        petInfo.gender?.let {
            // Stored gender is one-based, as written by handleGender (position + 1), so 2 shows
            // label index 1; a stored 0 also maps to the first label.
            viewBinding.tvSex.text = if (it.toInt() == 0) AppHelper.getDefaultLabels()[it.toInt()] else AppHelper.getDefaultLabels()[it.toInt() - 1]
        }
        petInfo.weight?.let {
            // Weight unit 0 means pounds and any other value kilograms, so weight 12.0 with unit 1
            // shows as 12kg.
            val unit = if (petInfo.weightUnit == 0) {
                getString(R.string.unit_lb)
            } else {
                getString(R.string.unit_kg)
            }
            viewBinding.tvWeight.text = String.format("%s%s", trimTrailingZero(it), unit)
        }
        if (petInfo.type != 32) {
//            猫咪的四肢长度、胸围
            petInfo.limbs?.let {
                // A missing unit counts as 0, which getUnitLabel shows as inches.
                viewBinding.tvLength1.text = String.format("%s%s", it, getUnitLabel(if (petInfo.limbsUnit == null) 0 else petInfo.limbsUnit!!))
            }
            petInfo.thorax?.let {
                viewBinding.tvLength2.text = String.format("%s%s", it, getUnitLabel(if (petInfo.thoraxUnit == null) 0 else petInfo.thoraxUnit!!))
            }
        } else {
//            犬只体高
            petInfo.altitude?.let {
                viewBinding.tvHeight.text = String.format("%s%s", it, getUnitLabel(if (petInfo.altitudeUnit == null) 0 else petInfo.altitudeUnit!!))
            }
        }
    }

    /**
     * Unit 1 is centimetres; every other value, including the 0 used for a missing unit, is
     * inches.
     */
    private fun getUnitLabel(unitType: Int): String{
        return if (unitType == 1) {
            getString(R.string.unit_cm)
        } else {
            getString(R.string.unit_in)
        }
    }

    /**
     * Gives the fallback image for a failed portrait load: the cat avatar when no pet is loaded
     * yet or its type is 31, otherwise the general pet avatar.
     */
    private fun getDefaultPortraitRes(): Int {
        return if (petInfo == null) {
            R.drawable.avatar_cat
        } else if (31 == petInfo?.type) {
            R.drawable.avatar_cat
        } else {
            R.drawable.avatar_pet
        }
    }

    /**
     * Share mode hides the edit icon, strips the row drawables and registers no click listeners,
     * so the page is read-only. Otherwise the rows and the portrait route their taps to onClick.
     */
    private fun setShareMode(isShare: Boolean) {
        if (isShare) {
            viewBinding.ivEdit.visibility = View.GONE
            viewBinding.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvBirthday.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvWeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvSex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvHeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvLength1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvLength2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvLength2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            viewBinding.ivEdit.visibility = View.VISIBLE
            viewBinding.viewName.setOnClickListener(this)
            viewBinding.viewType.setOnClickListener(this)
            viewBinding.viewCategory.setOnClickListener(this)
            viewBinding.viewBirthday.setOnClickListener(this)
            viewBinding.viewWeight.setOnClickListener(this)
            viewBinding.viewSex.setOnClickListener(this)
            viewBinding.viewHeight.setOnClickListener(this)
            viewBinding.viewLength1.setOnClickListener(this)
            viewBinding.viewLength2.setOnClickListener(this)
            viewBinding.ivPortrait.setOnClickListener(this)
        }
    }

    /**
     * An empty URL picks the local avatar by type, with 32 getting the pet avatar and anything
     * else the cat avatar. A URL is loaded with Picasso, which falls back to getDefaultPortraitRes
     * on error.
     */
    private fun showPortrait(petInfo: PetInfo) {
        if (StringUtils.isEmpty(petInfo.imageUrl)) {
            if (petInfo.type == 32) {
                viewBinding.ivPortrait.setImageResource(R.drawable.avatar_pet)
            } else {
                viewBinding.ivPortrait.setImageResource(R.drawable.avatar_cat)
            }
        } else {
            Picasso.with(this).load(petInfo.imageUrl).noPlaceholder().error(getDefaultPortraitRes()).into(viewBinding.ivPortrait)
        }
    }

    private fun initObserve() {
        // After progress is hidden, a successful load with a null body and a failure without a
        // message are both ignored.
        viewModel.petInfoResult.observe(this) {
            hideProgress()
            it.onSuccess { result ->
                val info = result ?: return@onSuccess
                // Stored before binding so that onClick, updatePetInfo and the editors can read
                // the current values and id.
                petInfo = info
                bindPetInfo(info)
            }.onFailure { exception ->
                val error = exception.message ?: return@onFailure
                ToastUtils.showLong(error)
            }
        }

        viewModel.petUpdateResult.observe(this) {
            hideProgress()
            // Read and cleared before branching, so a failed save cannot leave its event behind
            // for a later one.
            val saveEvent = pendingSaveEvent
            pendingSaveEvent = null
            it.onSuccess {
                // Reloading rebinds all labels from the server copy, which replaces the text the
                // editor set ahead of the save.
                viewModel.loadPetInfo(carId)
                AppHelper.showIconToast(this, getString(R.string.pet_detail_edit_success), R.drawable.toast_succeed)
                // The success event is sent only when a current device exists and its sceneType is
                // 22.
                saveEvent?.let { event -> AppStore.getCurrentDevice()?.let { if (it.sceneType == 22) AnalyticsEvents.instance.sendSensorsEvent(event, "Success") } }
            }.onFailure { exception ->
                val error = exception.message ?: return@onFailure
                AppHelper.showIconToast(this, error, R.drawable.toast_fail)
            }
        }
    }

    private fun initView() {
        intent.getStringExtra("carId")?.let {
            carId = it
        }
        isShare = intent.getBooleanExtra("isShare", false)
        // Sets the layout from the current device's carType until the loaded pet's type rebinds
        // it.
        setDogLayout(AppStore.getCurrentDevice()?.carType == 32)
        // The petInfoResult observer hides this spinner whether the load succeeds or fails.
        showProgress()
        viewModel.loadPetInfo(carId)
        setShareMode(isShare)
    }

    private fun updatePetInfo(petInfo: PetInfo) {
        // Copies the loaded record's id onto the partial update. The null check in onClick ensures
        // a record has loaded before any editor opens.
        this.petInfo?.let { petInfo.id = it.id }
        viewModel.updatePetInfo(petInfo)
    }

    /**
     * Builds a fresh PetInfo holding only the fields the lambda sets, so each save sends one
     * edited field plus the id.
     */
    private inline fun applyAndSave(updateAction: PetInfo.() -> Unit) {
        val updateInfo = PetInfo().apply { updateAction() }
        updatePetInfo(updateInfo)
    }

    private fun openHeightEditor() {
        Intent(this, PetHeightActivity::class.java).apply {
            putExtra("pageType", pageType)
            // Passes the current value of the chosen measurement, if there is one, so the picker
            // can start from it.
            when (pageType) {
                1 -> {
                    petInfo?.altitude?.let { putExtra("value", it) }
                }
                2 -> {
                    petInfo?.limbs?.let { putExtra("value", it) }
                }
                3 -> {
                    petInfo?.thorax?.let { putExtra("value", it) }
                }
            }
            // Request code 1002 routes the result to saveLength in onActivityResult.
            startActivityForResult(this, 1002)
        }
    }

    /**
     * Here unit 1 is kilograms and any other value pounds, which matches bindPetInfo, where 0 is
     * pounds.
     */
    private fun saveWeight(value: String, unitType: Int) {
        val unit = if (unitType == 1) {
            getString(R.string.unit_kg)
        } else {
            getString(R.string.unit_lb)
        }
        viewBinding.tvWeight.text = String.format("%s%s", trimTrailingZero(value), unit)
        pendingSaveEvent = "PetDeviceTwo_Weight_Save_Success"
        applyAndSave {
            weight = value
            weightUnit = unitType
        }
    }

    private fun saveLength(value: String, unitType: Int) {
        val unit = getUnitLabel(unitType)
        // pageType picks the label, the analytics event and the PetInfo fields to set; a value
        // outside 1 to 3 saves nothing.
        when (pageType) {
            1 -> {
                viewBinding.tvHeight.text = String.format("%s%s", value, unit)
                pendingSaveEvent = "PetDeviceTwo_Height_Save_Success"
                applyAndSave {
                    altitude = value
                    altitudeUnit = unitType
                }
            }
            2 -> {
                viewBinding.tvLength1.text = String.format("%s%s", value, unit)
                pendingSaveEvent = "PetDeviceTwo_Limbs_Save_Success"
                applyAndSave {
                    limbs = value
                    limbsUnit = unitType
                }
            }
            3 -> {
                viewBinding.tvLength2.text = String.format("%s%s", value, unit)
                pendingSaveEvent = "PetDeviceTwo_Chest_Save_Success"
                applyAndSave {
                    thorax = value
                    thoraxUnit = unitType
                }
            }
        }
    }

    /**
     * Dogs show only the height row, while cats show the limb length and chest rows instead.
     */
    private fun setDogLayout(isDog: Boolean) {
        if (isDog) {
            viewBinding.viewHeight.visibility = View.VISIBLE
            viewBinding.viewLength1.visibility = View.GONE
            viewBinding.viewLength2.visibility = View.GONE
        } else {
            viewBinding.viewHeight.visibility = View.GONE
            viewBinding.viewLength1.visibility = View.VISIBLE
            viewBinding.viewLength2.visibility = View.VISIBLE
        }
    }

    /**
     * @param requestCode 跳转页的值
     * @param resultCode 返回的code
     * @param data 返回的数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and results without a text extra change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        //获取Intent携带的数据
        val result = data?.getStringExtra("text")?.split("|") ?: return
        val value = result[0]
        // The text extra holds WheelValue JSON, a pipe, and then the unit; a missing unit part
        // counts as 0.
        val j = if (result.size > 1) result[1].toInt() else 0
        val wheelValue = GsonUtils.fromJson(value, WheelValue::class.java)
        // For example, first 12 and second 0 give 12.0, which with unit 1 from the weight picker
        // shows as 12kg.
        val text = "${wheelValue.first}.${wheelValue.second}"
        //根据不同的请求码处理不同页面返回的数据
        when (requestCode) {
            1001 -> saveWeight(text, j)
            1002 -> saveLength(text, j)
        }
    }

    override fun onClick(v: View?) {
        // Nothing opens until the first load has set petInfo, so every later save has an id to
        // copy.
        if (petInfo == null) {
            return
        }
        when (v?.id) {
//            自定义头像
            viewBinding.ivPortrait.id -> {
                PetPortraitDialog.factory.create(petInfo?.imageUrl, petInfo?.type, ::handleImageUrl).showNow(supportFragmentManager, "PetTypeDialog")
            }
//            宠物昵称
            viewBinding.viewName.id -> {
                PetInputDialog.factory.create(null, viewBinding.tvName.text.toString(), null, ::handleName).showNow(supportFragmentManager, "DialogInputFragment")
            }
//            宠物种类
            viewBinding.viewType.id -> {
                PetTypeDialog.factory.create(petInfo?.type, ::handleType).showNow(supportFragmentManager, "PetTypeDialog")
            }
//            宠物品种
            viewBinding.viewCategory.id -> {
                PetInputDialog.factory.create(
                    getString(R.string.pet_breed_name_title),
                    viewBinding.tvCategory.text.toString(),
                    null,
                    ::handleBreed
                ).showNow(supportFragmentManager, "DialogInputFragment")
            }
//            宠物生日
            viewBinding.viewBirthday.id -> {
                PetBirthdayDialog.factory.create(getString(R.string.pet_birth_hint), ::handleBirthday).showNow(supportFragmentManager, "PickerDateDialog")
            }
//            宠物性别
            viewBinding.viewSex.id -> {
                PetGenderDialog.factory.newInstance(petInfo?.gender, ::handleGender).showNow(supportFragmentManager, "PetCategoryDialog")
            }
//            宠物体重
            viewBinding.viewWeight.id -> {
                // The current weight, if there is one, is passed as the starting value, and the
                // result returns under request code 1001.
                val unit = Intent(this, PetWeightActivity::class.java)
                petInfo?.weight?.let {
                    unit.putExtra("value", it)
                }
                startActivityForResult(unit, 1001)
            }
//            犬只体高
            viewBinding.viewHeight.id -> {
                // pageType is set before the editor opens because saveLength reads it when the
                // result arrives.
                pageType = 1
                openHeightEditor()
            }
//            猫咪四肢长度
            viewBinding.viewLength1.id -> {
                pageType = 2
                openHeightEditor()
            }
//            猫咪胸围
            viewBinding.viewLength2.id -> {
                pageType = 3
                openHeightEditor()
            }
        }
    }

    /**
     * 设置犬只/猫咪生日
     */
    private fun handleBirthday(birthday: String){
        viewBinding.tvBirthday.text = birthday
        pendingSaveEvent = "PetDeviceTwo_Birthday_Save_Success"
        applyAndSave {
            // The label keeps the picked text; the value sent is converted back through DateUtils
            // into the form bindPetInfo reads from birth.
            birth = DateUtils.convertUsDateToIsoDate(birthday)
        }
    }

    /**
     * 设置犬只/猫咪性别
     */
    private fun handleGender(position: Int) {
        // position indexes the same labels bindPetInfo uses and is saved one-based, so position 1
        // saves gender 2.
        viewBinding.tvSex.text = AppHelper.getDefaultLabels()[position]
        pendingSaveEvent = "PetDeviceTwo_Gender_Save_Success"
        applyAndSave {
            gender = position + 1
        }
    }

    /**
     * 设置犬只/猫咪品种
     */
    private fun handleBreed(breed: String?) {
        viewBinding.tvCategory.text = breed
        pendingSaveEvent = "PetDeviceTwo_Breed_Save_Success"
        applyAndSave {
            this.breed = breed
        }
        // This click event is sent as soon as the save is requested, whatever the result of the
        // save.
        AnalyticsEvents.instance.trackEvent("PetDevice_Breed_Save_Click")
    }

    /**
     * 设置犬只/猫咪类型
     */
    private fun handleType(position: Int) {
        viewBinding.tvType.text = AppHelper.getDefaultLabels2()[position]
        pendingSaveEvent = "PetDeviceTwo_Type_Save_Success"
        // Position 0 is dog: the layout switches at once and type 32 is saved, while any other
        // position saves 31.
        setDogLayout(position == 0)
        applyAndSave {
            type = if (position == 0) {
                32
            } else {
                31
            }
        }
    }

    /**
     * 设置犬只/猫咪名字
     */
    private fun handleName(name: String?) {
        viewBinding.tvName.text = name
        pendingSaveEvent = "PetDeviceTwo_Name_Save_Success"
        applyAndSave {
            this.name = name
        }

        AnalyticsEvents.instance.trackEvent("PetDevice_Name_Save_Click")
    }

    /**
     * 设置犬只/猫咪头像
     */
    private fun handleImageUrl(imageUrl: String?) {
        // Choosing the current URL again sends no update.
        if (imageUrl == petInfo?.imageUrl) {
            return
        }
        if (StringUtils.isEmpty(imageUrl)) {
            // A cleared URL shows the default avatar for the loaded pet's type, and that empty
            // value is then saved.
            viewBinding.ivPortrait.setImageResource(getDefaultPortraitRes())
        } else {
            Picasso.with(this).load(imageUrl).noPlaceholder().error(getDefaultPortraitRes()).into(viewBinding.ivPortrait)
        }
        // Unlike the other editors, this one sets no pendingSaveEvent before saving.
        applyAndSave {
            this.imageUrl = imageUrl
        }
    }
}
