/*
 * Hosts a three-step onboarding panel: activate the device (step 1), fill in the pet profile (step
 * 2), then pick a daily activity target on a slider (step 3). setPetInfo loads a PetInfo into
 * private fields and labels, derives styleType, and calls refreshStep, which picks the step from
 * the alreadyActive/alreadySkip flags and styleType. Name, type and birthday edits come from
 * dialogs on childFragmentManager, and weight edits arrive through updateWeight; every edit ends
 * in updateButtonEnabled. When btnAdd is enabled and tapped, it passes collectPetInfo() and a
 * style flag to onButtonClickListener. Callers set the flags and childFragmentManager before
 * setPetInfo, which also supplies the Activity used to open the weight screen.
 */
package com.valrevan.gps.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.WheelValue
import com.valrevan.gps.databinding.ViewActiveSettingBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.pet.PetBirthdayDialog
import com.valrevan.gps.module.pet.PetInputDialog
import com.valrevan.gps.module.pet.PetTypeDialog
import com.valrevan.gps.module.pet.PetWeightActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils.convertUsDateToIsoDate
import com.valrevan.gps.util.DateUtils.convertIsoDateToUsDate
import kotlin.math.ceil
import kotlin.math.floor

/**
 * 设备激活及宠物信息设置视图
 *
 * @param context Context
 * @param attrs AttributeSet?
 * @param defStyleAttr Int
 */
class ActiveSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout; every method reaches them through this binding.
     */
    private val binding: ViewActiveSettingBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The binding must exist before bindClickListeners runs, because that method registers
        // listeners on the bound views.
        binding = ViewActiveSettingBinding.inflate(inflater, this, true)
        bindClickListeners()
    }

    /**当前的信息 */
    private var petInfo: PetInfo? = null

    /**
     * Compared against 32 (dog) and 31 (cat) throughout; it is 0 when PetInfo carries no type,
     * which keeps btnAdd disabled in the profile styles.
     */
    private var petType = 0 //宠物类型

    /** 宠物体重 */
    private var weight: String = ""
    /**
     * 1 selects the pound label; any other value shows kilograms.
     */
    private var weightUnit: Int = 0 // 宠物体重单位
    /**
     * Holds the value returned by convertUsDateToIsoDate, while tvBirthday shows the picker text;
     * an empty string counts as "not set" in collectPetInfo.
     */
    private var birthday = "" //生日
    /**
     * setPetInfo defaults it to 210 for dogs and 160 otherwise, and the slider then keeps it on
     * multiples of 5 within the per-type range.
     */
    var activeTarget: Int = 0 //每天目标运动量
        private set

    /** 是否已经激活，进入下一步 */
    private var alreadyActive = false
    /**
     * If either this flag or alreadyActive is true, refreshStep moves past the activation panel;
     * tvSkip sets it and also persists it per device.
     */
    private var alreadySkip = false

    /** 是否是设置下一步 */
    private var isSettingStep = false

    /**
     * Only used to start PetWeightActivity for a result; stays null until setPetInfo runs, and
     * weight taps do nothing before then.
     */
    private var activity: Activity? = null
    /**
     * While null, taps on name, type and birthday open nothing.
     */
    private var childFragmentManager: FragmentManager? = null
    /**
     * Receives the collected PetInfo and true for the profile styles, or false when styleType is
     * TARGET.
     */
    private var onButtonClickListener: ((PetInfo, Boolean) -> Unit)? = null

    /**
     * Only stores the flag; the step shown changes on the next refreshStep, for example inside
     * setPetInfo.
     */
    fun setAlreadyActive(active: Boolean) {
        alreadyActive = active
    }

    fun setAlreadySkip(skip: Boolean) {
        alreadySkip = skip
    }

    fun setChildFragmentManager(childFragmentManager: FragmentManager) {
        this.childFragmentManager = childFragmentManager
    }

    fun setOnButtonClickListener(listener: ((PetInfo, Boolean) -> Unit)?) {
        onButtonClickListener = listener
    }

    /**
     * Name, type, weight, birthday and the two activation links all go through onClick; btnAdd has
     * its own lambda so it can check enablement first.
     */
    private fun bindClickListeners() {
        binding.tvAlreadyActive.setOnClickListener(this)
        binding.tvSkip.setOnClickListener(this)

        binding.viewName.setOnClickListener(this)
        binding.viewType.setOnClickListener(this)
        binding.viewWeight.setOnClickListener(this)
        binding.viewBirthday.setOnClickListener(this)

        binding.btnAdd.setOnClickListener {
            // The isEnabled check repeats updateButtonEnabled's verdict, so a disabled button
            // never calls back with incomplete data.
            if (it.isEnabled) onButtonClickListener?.invoke(collectPetInfo(), styleType != StyleType.TARGET)
        }
    }

    /** 信息补充的样式 */
    private var styleType = StyleType.BOTH

    /** 获取设置的样式 */
    private fun computeStyleType(): StyleType {
        // Decides styleType from the loaded pet. Example: weight and birth present but no target
        // gives TARGET; weight, birth and target all present gives BOTH; missing weight or birth,
        // or no petInfo, also gives BOTH.
        return petInfo?.let {
            when {
                it.hasWeight() && it.hasBirth() -> {
                    when {
                        !it.hasTarget() && it.hasWeight() && it.hasBirth() -> {
                            StyleType.TARGET
                        }

                        !it.hasWeight() && !it.hasBirth() && it.hasTarget() -> {
                            StyleType.WEIGHT
                        }

                        else -> StyleType.BOTH
                    }
                }

                else -> StyleType.BOTH
            }
        } ?: StyleType.BOTH
    }

    /**
     * Returns a single-entry map whose key is true only when styleType is BOTH, paired with
     * btnAdd.
     */
    fun getButton() = mapOf<Boolean, Button>(
        (StyleType.BOTH == styleType) to binding.btnAdd
    )


    /**
     * These step icons and colors are read by showStep; ColorUtils resolves the colors once, when
     * the view is constructed.
     */
    private var stepOneIcon = R.drawable.icon_bg
    private var stepOneSkipIcon = R.drawable.icon_bg_light
    private var stepOneActiveIcon = R.drawable.icon_bg_1

    private var stepTwoIcon = R.drawable.icon_bg_2
    private var stepTwoActiveIcon = R.drawable.icon_bg_2_active
    private var stepTwoTextColor = ColorUtils.getColor(R.color.color_privacy_text_2)

    private var stepOneTextColor = ColorUtils.getColor(R.color.color_app)

    private val stepTwoDividerIcon = R.drawable.icon_bg_3_step


    private val stepThreeDividerIcon = R.drawable.icon_bg_4_step

    /**
     * Placed after the step icon and color properties because Kotlin runs initializers in
     * declaration order; showStep(2) reads them, and an earlier block would see Int defaults of 0.
     */
    init {
        applyActiveState()
    }

    /**
     * 步骤
     * @param step Int
     */
    private fun showStep(step: Int, isSkip: Boolean = false) {
        // Step 1 shows only the activation panel, step 2 the profile form with header, and step 3
        // the target slider without the pet header; isSkip only changes step 3's first icon. Any
        // other number changes no views and only installs the scroll reset.
        when (step) {
            1 -> {
                binding.llStep.isVisible = false
                binding.llStep2.isVisible = false
                binding.clActive.isVisible = true
                binding.clSetting.isVisible = false
            }

            2 -> {
                binding.llStep.isVisible = true
                binding.llStep2.isVisible = true
                binding.tvStep1.setTextColor(stepOneTextColor)
                binding.tvStep2.setTextColor(stepTwoTextColor)

                binding.ivStep1.setImageResource(stepOneActiveIcon)
                binding.ivStep2.setImageResource(stepTwoActiveIcon)
                binding.ivStepDivider.setImageResource(stepTwoDividerIcon) //横线图片

                binding.clActive.isVisible = false
                binding.clSetting.isVisible = true
                binding.viewTopGradient.setBackgroundResource(R.drawable.bg_top_big)
                binding.viewNavigation.setTitle(StringUtils.getString(R.string.refine_profile))
                binding.flPetHeader.isVisible = true
                binding.llContent.isVisible = true
                binding.llWeight.isVisible = true
                binding.clTarget.isVisible = false

                binding.tvText2.isVisible = true
                binding.tvText1.isVisible = true
                binding.tvEffectiveHint.isVisible = false


                binding.btnAdd.text = StringUtils.getString(R.string.next_step)
                // The cast requires llBottom's parent to be a LinearLayout; steps 2 and 3 only
                // differ in the top margin resource (padding_180 versus padding_168).
                val params = binding.llBottom.layoutParams as LinearLayout.LayoutParams
                params.topMargin = resources.getDimensionPixelSize(R.dimen.padding_180)
                binding.llBottom.layoutParams = params
            }

            3 -> {
                binding.llStep.isVisible = false
                binding.llStep2.isVisible = false
                binding.ivStep1.setImageResource(if (isSkip) stepOneSkipIcon else stepOneIcon)
                binding.ivStep2.setImageResource(stepTwoIcon)

                binding.ivStepDivider.setImageResource(stepThreeDividerIcon)
                binding.clActive.isVisible = false
                binding.clSetting.isVisible = true
                binding.viewTopGradient.setBackgroundResource(R.drawable.bg_top_big_no_height)
                binding.viewNavigation.setTitle(StringUtils.getString(R.string.activity_goal))

                //移除
                binding.flPetHeader.isVisible = false
                binding.llContent.isVisible = true
                binding.llWeight.isVisible = false
                binding.clTarget.isVisible = true

                binding.tvText1.isVisible = false
                binding.tvText2.isVisible = false
                binding.tvEffectiveHint.isVisible = true
                binding.tvEffectiveHint.text = StringUtils.getString(R.string.tip_effective_shortly)
                binding.btnAdd.text = StringUtils.getString(R.string.confirm)
                val params = binding.llBottom.layoutParams as LinearLayout.LayoutParams
                params.topMargin = resources.getDimensionPixelSize(R.dimen.padding_168)
                binding.llBottom.layoutParams = params
            }

        }
        // A fresh listener is added on every call, but it removes itself after the next layout, so
        // each step switch scrolls the content back to the top once.
        binding.scrollContent.addOnLayoutChangeListener(ScrollResetListener(binding))
    }

    /**
     * A nested, not inner, class: it holds only the binding, not the enclosing view.
     */
    class ScrollResetListener(private val binding: ViewActiveSettingBinding) : OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Removing itself first makes the reset one-shot, so later layouts, for example while
            // typing, do not jump back to the top.
            v.removeOnLayoutChangeListener(this)
            binding.scrollContent.scrollTo(0, 0) // 重置滚动位置
        }
    }

    /**
     * @param petInfo PetInfo
     */
    fun setPetInfo(petInfo: PetInfo, activity: Activity) {
        // Order matters here: fields are reset first so values from a previously shown pet do not
        // survive, styleType is derived before refreshStep reads it, and petType is set before
        // isDogType is used for the target default.
        this.activity = activity

        this.petInfo = petInfo

        styleType = computeStyleType()
        petType = petInfo.type ?: 0
        // weight and birthday are cleared here and refilled below only when PetInfo carries them.
        weight = ""
        weightUnit = petInfo.weightUnit ?: 0
        birthday = ""
        activeTarget = 0


        binding.tvName1.text = petInfo.name ?: ""

        //宠物类型
        if (32 == petInfo.type) {
            // Type 32 shows the dog label and icon, 31 the cat ones; any other value leaves the
            // label empty with the cat icon.
            binding.tvType.text = StringUtils.getString(R.string.dog)
            binding.iv1.setImageResource(R.drawable.ic_dog_blue)
        } else if (31 == petInfo.type) {
            binding.tvType.text = StringUtils.getString(R.string.cat)
            binding.iv1.setImageResource(R.drawable.ic_cat_blue)
        } else {
            binding.tvType.text = ""
            binding.iv1.setImageResource(R.drawable.ic_cat_blue)
        }

        if (null != petInfo.weight) {
            // stripDecimalSuffix shortens whole numbers, so weight "12.0" with weightUnit 1 is
            // shown as "12lb".
            weight = petInfo.weight!!
            var unitString: String = StringUtils.getString(R.string.kg)
            petInfo.weightUnit?.let { wu ->
                if (wu == 1) {
                    unitString = StringUtils.getString(R.string.lb)
                }
            }
            binding.tvWeight.text = String.format(
                "%s%s", weight.stripDecimalSuffix(), unitString
            )
        } else {
            binding.tvWeight.text = ""
        }
        if (null != petInfo.birth) {
            // Only a non-empty birth fills the label and the stored birthday.
            if (!StringUtils.isEmpty(petInfo.birth)) {
                binding.tvBirthday.text = convertIsoDateToUsDate(petInfo.birth!!)
                birthday = petInfo.birth!!
            }
        } else {
            binding.tvBirthday.text = ""
        }
        // Null or zero targets fall back to the per-type default. Example: a dog with activeTarget
        // 0 gets 210, and a cat with a null target gets 160.
        if (null != petInfo.activeTarget) {
            if (petInfo.activeTarget!!.toInt() == 0) {
                activeTarget = if (isDogType()) 210
                else 160
            } else {
                activeTarget = petInfo.activeTarget!!.toInt()
            }

            binding.tvTarget.text = activeTarget.toString()
        } else {
            activeTarget = if (isDogType()) 210
            else 160
            binding.tvTarget.text = activeTarget.toString()
        }

        // Passing alreadySkip lets step 3 show the skipped variant of the first step icon.
        refreshStep(alreadySkip)
        updateButtonEnabled()
    }

    /**
     * For BOTH and WEIGHT it requires a name, a weight that parses above 0, a birthday label and
     * type 31 or 32; for TARGET only a positive target. Example: weight "0.0" parses to 0.0, so
     * the button stays disabled.
     */
    private fun updateButtonEnabled() {
        val name = binding.tvName1.text.toString()
        val age = binding.tvBirthday.text.toString()
        val weightValue = weight.toDoubleOrNull() ?: 0.0
        val button = binding.btnAdd
        val isValid = when (styleType) {
            StyleType.BOTH, StyleType.WEIGHT ->
                !StringUtils.isEmpty(name) && weightValue > 0 && !StringUtils.isEmpty(age) && (petType == 32 || petType == 31)

            else -> activeTarget > 0
        }
        button.isEnabled = isValid
    }

    /**
     * Builds a new PetInfo instead of mutating the loaded one: id and carId come from the source,
     * carId falls back to AppStore.accountCarId when null or empty, and the name is read from the
     * label because the name dialog writes only there.
     */
    fun collectPetInfo(): PetInfo {
        return PetInfo().apply {
            petInfo?.let { source ->
                id = source.id
                carId = source.carId ?: AppStore.accountCarId
            }

            if (carId.isNullOrEmpty()) {
                carId = AppStore.accountCarId
            }
            name = "${binding.tvName1.text}"
            type = petType

            // Weight and birth are copied only when non-empty, so unset values keep whatever
            // PetInfo() defaults them to.
            if (!StringUtils.isEmpty(this@ActiveSettingView.weight)) {
                weight = this@ActiveSettingView.weight
            }

            weightUnit = this@ActiveSettingView.weightUnit

            if (!StringUtils.isEmpty(birthday)) {
                birth = birthday
            }

            // The target is sent only in TARGET style; profile submits send 0, and a non-positive
            // local target leaves the PetInfo default untouched.
            if (this@ActiveSettingView.activeTarget > 0) {
                if (styleType == StyleType.TARGET) {
                    activeTarget = this@ActiveSettingView.activeTarget
                } else {
                    activeTarget = 0
                }
            }
        }
    }

    /**
     * Does nothing when false, so the view keeps its current step.
     */
    fun showRefineStepIfActive(isActive: Boolean) {
        // 设备已激活时显示第二步
        if (isActive) {
            showStep(2)
        }
    }

    /** 标记已激活完成 */
    fun markAlreadyActive() {
        // Unlike setAlreadyActive, this redraws right away using the current styleType.
        alreadyActive = true
        refreshStep()
    }

    /** 标记已激活并直接进入目标设置 */
    fun showTargetStep() {
        // Forces TARGET style and goes straight to step 3 without refreshStep, so the slider uses
        // the petType and activeTarget already loaded.
        alreadyActive = true
        styleType = StyleType.TARGET
        showStep(3)
        setupTargetSlider()
    }

    /**
     * Runs from init, so an already-activated device opens on the profile step before any PetInfo
     * is set.
     */
    private fun applyActiveState() {
        showRefineStepIfActive(isDeviceActivated())
    }


    /**
     * A device counts as activated when AppStore.currentDevice has a non-empty activeTime; the
     * result is also stored in isActivated.
     */
    private fun isDeviceActivated(): Boolean {
        val current = AppStore.currentDevice
        isActivated = !current?.activeTime.isNullOrEmpty()
        return isActivated
    }


    /**
     * Joins the two wheel parts with a dot. Example: first 12, second 5, unitType 1 gives weight
     * "12.5" and the label "12.5lb"; second 0 gives "12.0", shown as "12lb".
     */
    fun updateWeight(value: WheelValue?, unitType: Int) {
        val weight = "${value?.first}.${value?.second}"
        val stringId = if (unitType == 1) R.string.lb else R.string.kg
        this.weight = weight
        this.weightUnit = unitType
        binding.tvWeight.text = String.format(
            "%s%s", this.weight.stripDecimalSuffix(), StringUtils.getString(stringId)
        )

        updateButtonEnabled()
    }

    override fun onClick(v: View?) {

        val id = v?.id

        when (id) {

            binding.tvAlreadyActive.id -> {//已完成激活

                // Without an activeTime on the current device, a toast is shown and the view stays
                // on step 1.
                if (!isDeviceActivated()) {
                    AppHelper.showToast(StringUtils.getString(R.string.tip_can_not_refine))
                    return
                }

                alreadyActive = true

                refreshStep(id == binding.tvSkip.id)
            }


            binding.tvSkip.id -> {//跳过激活

                // Skipping is also saved under "device_skip_status" plus the device id; with no
                // current device only the in-memory flag changes.
                alreadySkip = true

                val deviceId = AppStore.currentDevice?.deviceId

                deviceId?.let {
                    PreferenceStore.putBoolean("device_skip_status${it}", true)
                }
                refreshStep(id == binding.tvSkip.id)


            }

            binding.viewName.id -> {//名称
                // The dialog pre-fills with the current label text, and its result updates only
                // the label, which collectPetInfo reads back.
                childFragmentManager?.run {
                    PetInputDialog.factory.create(
                            null, binding.tvName1.text.toString(), null,
                            listener = {

                                binding.tvName1.text = it

                                updateButtonEnabled()
                            }
                        ).showNow(this, "DialogInputFragment")
                }
            }

            binding.viewType.id -> {//类型
                // Type taps are ignored until setPetInfo has supplied a pet, because the dialog
                // opens with petInfo's stored type.
                if (petInfo == null) return

                childFragmentManager?.run {
                        PetTypeDialog.factory.create(petInfo!!.type) {
                            // The dialog returns an index: 0 maps to dog (32) and any other index
                            // to cat (31); the label text comes from AppHelper.getDefaultLabels2()
                            // at that index.
                            binding.tvType.text = AppHelper.getDefaultLabels2()[it]

                            if (it == 0) {
                                petType = 32
                                binding.iv1.setImageResource(R.drawable.ic_dog_blue)
                            } else {
                                petType = 31
                                binding.iv1.setImageResource(R.drawable.ic_cat_blue)
                            }
                            updateButtonEnabled()

                        }.showNow(this, "PetTypeDialog")
                }
            }

            binding.viewWeight.id -> {
                // The weight screen is pre-filled from the loaded petInfo, not from a weight
                // edited since; it is started with request code 1001 on the Activity given to
                // setPetInfo.
                Intent(context, PetWeightActivity::class.java).run {

                    if (null != petInfo?.weight) {
                        putExtra("value", petInfo?.weight)
                    }

                    putExtra("unitType", petInfo?.weightUnit ?: 0)

                    activity?.startActivityForResult(this, 1001)
                }
            }

            binding.viewBirthday.id -> {//生日
                childFragmentManager?.run {
                        // The dialog title is the localized birthday string; each pick rewrites
                        // both the label and the stored birthday before revalidating.
                        PetBirthdayDialog.factory.create(StringUtils.getString(R.string.birthday)) {
                            binding.tvBirthday.text = it
                            // The label keeps the picker's text, while the stored birthday uses
                            // the form returned by convertUsDateToIsoDate.
                            birthday = convertUsDateToIsoDate(it)

                            updateButtonEnabled()
                        }.showNow(this, "PickerDateDialog")
                }
            }
        }
    }


    /**
     * Walks the tree depth-first, including the container itself, matching view.tag by equality;
     * matches are collected first and their visibility changed afterwards.
     */
    private fun setViewsVisibilityByTag(container: ConstraintLayout, tag: String, visibility: Int) {
        val viewsToRemove = mutableListOf<View>()

        // 遍历所有子视图，包括嵌套的
        fun collectViewsByTag(view: View, tagToMatch: String) {
            if (view.tag == tagToMatch) {
                viewsToRemove.add(view)
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    collectViewsByTag(child, tagToMatch)
                }
            }
        }

        collectViewsByTag(container, tag)

        // 批量设置visibility
        viewsToRemove.forEach { it.visibility = visibility }
    }

    /**
     * Shows the scale views tagged for the current pet type and hides the other type's scale, so
     * only one scale is visible under the slider.
     */
    fun setScaleMode(isDogMode: Boolean) {
        val container = binding.clScaleContainer
        val showTag = if (isDogMode) "dog_scale" else "cat_scale"
        val hideTag = if (isDogMode) "cat_scale" else "dog_scale"

        // 显示对应宠物类型的视图
        setViewsVisibilityByTag(container, showTag, VISIBLE)
        // 隐藏另一种宠物类型的视图
        setViewsVisibilityByTag(container, hideTag, GONE)
    }

    /** 刷新步骤 */
    private fun refreshStep(isSkip: Boolean = false) {

        // Neither flag set gives step 1. Otherwise BOTH and WEIGHT go to step 2, with "next step"
        // only for BOTH since WEIGHT ends there, and TARGET goes to step 3 with the slider
        // configured.
        when {
            alreadySkip || alreadyActive -> {

                when (styleType) {
                    StyleType.BOTH, StyleType.WEIGHT -> {

                        val isOneStep = StyleType.BOTH == styleType

                        binding.btnAdd.text = StringUtils.getString(if (isOneStep) R.string.next_step else R.string.confirm)
                        isSettingStep = !isOneStep

                        showStep(2, isSkip)

                    }

                    else -> {

                        binding.btnAdd.text = StringUtils.getString(R.string.confirm)

                        isSettingStep = true

                        showStep(3, isSkip)

                        if (StyleType.TARGET == styleType) {

                            val isDogMode = isDogType()

                            val ssb = SpanUtils.with(binding.tvSpText1)
                            if (isDogMode) {  //犬
                                ssb.append(StringUtils.getString(R.string.recommended_default)).append(StringUtils.getString(R.string.daily_dog_daily)).setForegroundColor(ColorUtils.getColor(R.color.color_app))
                            } else {
                                ssb.append(StringUtils.getString(R.string.recommended_target)).append(StringUtils.getString(R.string.daily_cat_daily)).setForegroundColor(ColorUtils.getColor(R.color.color_app))
                            }
                            ssb.appendLine().append(StringUtils.getString(R.string.daily)).create()

                            // Bounds per type: dogs 30 to 380, cats 50 to 320; onProgressChanged
                            // and updateSpTextForProgress use the same minimums.
                            val minValue = if (isDogMode) {
                                30
                            } else {
                                50

                            }

                            // SeekBar.setMin exists only from API 26, so older devices keep a
                            // minimum of 0 and rely on the clamps in code.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                binding.seekBar.min = minValue
                            }


                            setScaleMode(isDogMode)

                            binding.seekBar.max = if (isDogMode) {
                                380
                            } else {
                                320
                            }

                            // The listener is attached last, so on the first pass these
                            // assignments do not trigger the snapping in onProgressChanged.
                            binding.seekBar.progress = activeTarget

                            setProgressText(activeTarget)

                            updateSpTextForProgress(activeTarget)

                            binding.seekBar.setOnSeekBarChangeListener(this)
                        }

                        // Rebuilds the header text and bounds and clamps activeTarget into the
                        // type's range.
                        setupTargetSlider()

                    }
                }

            }

            else -> {
                showStep(1)


            }
        }


    }


    enum class StyleType {

        /** 只填写体重、生日 */
        WEIGHT,

        /** 只填目标 */
        TARGET,

        /** 都要填写 */
        BOTH,
    }

    /**
     * Only 32 counts as a dog, so type 0 gets the cat ranges, minimum and default.
     */
    private fun isDogType(): Boolean {
        return petType == 32
    }

    /**
     * Draws the number at 32sp over the unit at 14sp on a second line, each in its own color.
     */
    private fun setProgressText(progress: Int) {
        SpanUtils.with(binding.tvValue)
            .append(progress.toString())
            .setForegroundColor(ColorUtils.getColor(R.color.color_text_button))
            .setFontSize(32, true)
            .appendLine().append(" " + StringUtils.getString(R.string.number_unit))
            .setForegroundColor(ColorUtils.getColor(R.color.color_privacy_text_2))
            .setFontSize(14, true).create()


    }

    /**
     * Snaps the slider to multiples of 5, rounding up when moving above the last target and down
     * otherwise, then clamps to the type's minimum. Example: target 160, drag to 163 gives
     * ceil(32.6) = 33, so 165; drag to 158 gives 155.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        setProgressText(progress)

        val value =
            if (binding.seekBar.progress > activeTarget) ceil(progress / 5.0)
            else floor(progress / 5.0)
        // Setting the snapped value calls back here once more, but a multiple of 5 snaps to
        // itself; both maxima are multiples of 5, so rounding up never passes max.
        val snapped = (value.toInt() * 5).coerceAtLeast(if (isDogType()) 30 else 50)
        binding.seekBar.progress = snapped

        activeTarget = snapped

        updateSpTextForProgress(snapped)

        updateButtonEnabled()

    }


    /**
     * Left empty; only onProgressChanged reacts to the slider.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {


    }

    /**
     * Sets the activity-level icon as tvSpText2's start drawable.
     */
    private fun setDrawableStart(@DrawableRes drawableRes: Int) {
        val drawable = com.blankj.utilcode.util.ResourceUtils.getDrawable(drawableRes)

        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        binding.tvSpText2.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
    }

    private val fallbackIcon = R.drawable.icon_bg_5
    private val inactiveIcon = R.drawable.icon_bg_6

    /**
     * Removes every ".0" occurrence once the text ends in ".0". Example: "100.0" becomes "100",
     * while "12.5" is unchanged.
     */
    private fun String.stripDecimalSuffix(): String {
        return if (endsWith(".0")) replace(".0", "") else this
    }


    private fun updateSpTextForProgress(progress: Int) {
        // 定义范围配置，使用 Triple(范围, 文本资源ID, 图标资源ID)
        val dogRanges = listOf(
             Triple(30..179, R.string.insufficient, R.drawable.ic_activity_insufficient),
            Triple(180..299, R.string.low_activity, R.drawable.ic_activity_low),
             Triple(Int.MIN_VALUE..Int.MAX_VALUE, R.string.active, R.drawable.ic_activity_active)
        )

        // Lists are scanned in order, and the last entry matches any Int, so find always returns
        // an entry. Example: cat 200 gives low_activity, cat 240 active, dog 200 low_activity.
        val catRanges = listOf(

             Triple(50..119, R.string.insufficient, R.drawable.ic_activity_insufficient),
            Triple(120..229, R.string.low_activity, R.drawable.ic_activity_low),
             Triple(Int.MIN_VALUE..Int.MAX_VALUE, R.string.active, R.drawable.ic_activity_active)
        )

        // 根据宠物类型选择对应的范围配置
        val ranges = if (isDogType()) dogRanges else catRanges

        // 找到对应的配置，如果找不到使用默认值
        val (_, minTextResId, iconResId) = ranges.find { progress in it.first }
            ?: Triple(50..119, R.string.insufficient, R.drawable.ic_activity_insufficient)

        // 应用到TextView
        binding.tvSpText2.text = StringUtils.getString(minTextResId)
        // Updates the icon together with the text, so the level label and its icon always match.
        setDrawableStart(iconResId)
    }
    /**
     * Sets min and max before progress so the stored target is clamped against the current type's
     * range. Example: a cat target of 380 becomes 320, and a dog default of 210 stays as is.
     */
    private fun setupTargetSlider() {

        val isDogMode = isDogType()

        binding.ivTargetHeader.setImageResource(if (isDogMode) R.drawable.ic_dog_blue else R.drawable.ic_cat_blue)

        val ssb = SpanUtils.with(binding.tvSpText1)
        if (isDogMode) {
            ssb.append(StringUtils.getString(R.string.recommended_default)).append(StringUtils.getString(R.string.daily_dog_daily))
        } else {
            ssb.append(StringUtils.getString(R.string.recommended_target)).append(StringUtils.getString(R.string.daily_cat_daily))
        }

        ssb.setForegroundColor(ColorUtils.getColor(R.color.color_app)).appendLine()
            .append(StringUtils.getString(R.string.daily)).create()

        val minValue = if (isDogMode) {
            30
        } else {
            50
        }

        // SeekBar.setMin exists only from API 26. On older devices the bar keeps a minimum of 0,
        // and only the clamps below and in onProgressChanged enforce the lower bound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBar.min = minValue
        }
        // 动态设置最大值
        val maxValue = if (isDogMode) {
            380
        } else {
            320
        }
        // The bar's max follows the type: 380 for dogs, 320 for cats.
        binding.seekBar.max = maxValue

        // 确保当前值在新的范围内
        activeTarget = activeTarget.coerceIn(minValue, maxValue)
        // Progress, number text and level text are all drawn from the clamped target, so they
        // cannot disagree.
        binding.seekBar.progress = activeTarget
        setProgressText(activeTarget)
        updateSpTextForProgress(activeTarget)

        // Registering again replaces any earlier listener, since SeekBar holds only one.
        binding.seekBar.setOnSeekBarChangeListener(this)

        updateButtonEnabled()

    }


}
