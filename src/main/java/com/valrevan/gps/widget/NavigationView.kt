/*
 * Draws a title bar with a back button, a title, a sub title and two right icons. It is set up
 * from NavigationView XML attributes and changed later through setters. Every tap on those five
 * views goes through one onClick. That method calls the listener set for the tapped view if there
 * is one, and otherwise falls back to the shared viewCallback. The back button and the title carry
 * Boolean tags from the enable_back and title_tag_enable attributes. onClick reads those tags to
 * choose between the callback, closing the activity, or ignoring the tap.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewNavigationBinding
import com.valrevan.gps.listener.OnItemViewListener
import com.valrevan.gps.listener.OnNaviReturnListener
import com.valrevan.gps.listener.OnNaviRight1Listener
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.util.findActivity

/**
 * @description 标题栏
 */
class NavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {
    private lateinit var binding: ViewNavigationBinding
    /**
     * Fallback for every button without its own listener; it gets a null item and the tapped view,
     * so one callback can tell the buttons apart by view id.
     */
    private var viewCallback: OnItemViewListener<*>? = null
    private var backListener: OnClickListener? = null
    private var rightIcon1Listener: OnClickListener? = null
    private var rightIcon2Listener: OnClickListener? = null
    private var cancelListener: Runnable? = null

    init {
        binding = ViewNavigationBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationView)
        // 标题
        val title = typedArray.getString(R.styleable.NavigationView_title) ?: ""
        // 子标题
        val subTitle = typedArray.getString(R.styleable.NavigationView_sub_title) ?: ""
        val showBack = typedArray.getBoolean(R.styleable.NavigationView_show_back, true)
        val backDrawable = typedArray.getDrawable(R.styleable.NavigationView_icon_back)
        val subDrawable = typedArray.getDrawable(R.styleable.NavigationView_sub_icon)
        val titleDrawable = typedArray.getDrawable(R.styleable.NavigationView_title_icon)
        // 文字颜色
        val titleColor = typedArray.getColor(R.styleable.NavigationView_title_color, resources.getColor(R.color.text_title_color))
        // 背景颜色
        val bgColor = typedArray.getColor(R.styleable.NavigationView_bg_color, resources.getColor(com.just.agentweb.R.color.white))
        // enable_back defaults to true and title_tag_enable to false; both are stored as view tags
        // below and read back in onClick.
        val titleEnable = typedArray.getBoolean(R.styleable.NavigationView_enable_back, true)
        val tagEnable = typedArray.getBoolean(R.styleable.NavigationView_title_tag_enable, false)
        val rightIcon1Visible = typedArray.getBoolean(R.styleable.NavigationView_show_right_icon1, false)
        val rightDrawable1 = typedArray.getDrawable(R.styleable.NavigationView_icon_right1)
        val rightIcon2Visible = typedArray.getBoolean(R.styleable.NavigationView_show_right_icon2, false)
        val rightDrawable2 = typedArray.getDrawable(R.styleable.NavigationView_icon_right2)
        // Every attribute is read above this call, because a TypedArray must not be used once it
        // is recycled.
        typedArray.recycle()
        initClickListeners()
        binding.apply {
            ivBack.tag = titleEnable
            tvTitle.tag = tagEnable
            ivBack.visibility = showBack.booleanToVisibility()
            tvTitle.text = title
            tvTitle.setTextColor(titleColor)
            root.setBackgroundColor(bgColor)
            // When the attribute is missing, the layout's own image stays rather than being
            // cleared.
            backDrawable?.let {
                ivBack.setImageDrawable(it)
            }
            tvSubTitle.text = subTitle
            tvSubTitle.setCompoundDrawablesWithIntrinsicBounds(subDrawable, null, null, null)
            // The sub title starts hidden; it shows once it has a word or an icon.
            tvSubTitle.visibility = (subTitle.isNotEmpty() || subDrawable != null).booleanToVisibility()
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, titleDrawable, null)
            // 右侧按钮默认隐藏
            ivRightIcon1.visibility = rightIcon1Visible.booleanToVisibility()
            rightDrawable1?.let {
                ivRightIcon1.setImageDrawable(it)
            }
            ivRightIcon2.visibility = rightIcon2Visible.booleanToVisibility()
            rightDrawable2?.let {
                ivRightIcon2.setImageDrawable(it)
            }
        }
    }

    private fun initClickListeners() {
        binding.apply {
            ivBack.setOnClickListener(this@NavigationView)
            tvSubTitle.setOnClickListener(this@NavigationView)
            tvTitle.setOnClickListener(this@NavigationView)
            ivRightIcon1.setOnClickListener(this@NavigationView)
            ivRightIcon2.setOnClickListener(this@NavigationView)
        }
    }

    override fun onClick(v: View?) {
        binding.apply {
            when (v?.id) {
                ivBack.id -> {
                    // onClick returns Unit, so the elvis branch runs only when backListener is
                    // null. A back button tagged false (enable_back false) with a callback set
                    // reports to the callback. Every other case finishes the activity found from
                    // the context, so with default attributes back closes the screen.
                    backListener?.onClick(v)
                    ?: if (viewCallback != null && v?.tag == false) {
                        viewCallback?.onItemView(null, v)
                    } else {
                        findActivity(context)?.finish()
                    }
                }

                tvTitle.id -> {
                    // The tag defaults to false, so title taps are dropped unless title_tag_enable
                    // was set true; a null tag does not equal false and passes.
                    if (v?.tag as? Boolean == false) return
                    viewCallback?.onItemView(null, v)
                }

                tvSubTitle.id -> {
                    // A listener set through setOnNaviCancelListener takes the tap in place of
                    // viewCallback.
                    cancelListener?.run() ?: viewCallback?.onItemView(null, v)
                }

                // Each right icon prefers its own listener and falls back to viewCallback only
                // when none is set.
                ivRightIcon1.id -> {
                    rightIcon1Listener?.onClick(v) ?: viewCallback?.onItemView(null, v)
                }

                ivRightIcon2.id -> {
                    rightIcon2Listener?.onClick(v) ?: viewCallback?.onItemView(null, v)
                }
            }
        }
    }

    /**
     * These getters return the bound child views so callers can adjust them beyond what the
     * setters cover.
     */
    fun getSubTitleView(): View {
        return binding.tvSubTitle
    }

    fun getRightIcon1View(): ImageView {
        return binding.ivRightIcon1
    }

    fun getRightIcon2View(): ImageView {
        return binding.ivRightIcon2
    }

    /**
     * Passing null removes the fallback; back taps then finish the activity when no back listener
     * is set.
     */
    fun setonViewCallBack(onViewCallBack: OnItemViewListener<*>?) {
        viewCallback = onViewCallBack
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        backListener = listener
    }

    /**
     * Wraps the lambda in an OnClickListener and replaces any earlier back listener.
     */
    fun setOnBackClickListener(listener: (View) -> Unit) {
        backListener = OnClickListener(listener)
    }

    fun setOnRightIcon1ClickListener(listener: OnClickListener) {
        rightIcon1Listener = listener
    }

    fun setOnRightIcon1ClickListener(listener: (View) -> Unit) {
        rightIcon1Listener = OnClickListener(listener)
    }

    /**
     * Puts the return listener in the back slot, replacing any listener set there before; the
     * tapped view is not passed on.
     */
    fun setOnNaviReturnListener(listener: OnNaviReturnListener) = setOnBackClickListener { listener.onReturnCallBack() }

    fun setOnNaviRight1Listener(listener: OnNaviRight1Listener) = setOnRightIcon1ClickListener { listener.onRight1CallBack() }

    /** The fence list's batch mode: the sub title shows as the button that leaves it. */
    fun setFenceBatch(batch: Boolean) {
        binding.tvSubTitle.visibility = batch.booleanToVisibility()
    }

    /** A tap on the sub title (batch mode's cancel button) goes to this listener. */
    fun setOnNaviCancelListener(listener: Runnable) {
        cancelListener = listener
    }

    /**
     * A text button among the right-hand actions; it clicks like the first right icon.
     */
    fun setRightTitle1(title: String) {
        // Every child of llRightActions is removed first, so repeated calls leave a single text
        // button.
        binding.llRightActions.removeAllViews()
        binding.llRightActions.addView(TextView(context).apply {
            text = title
            // rightIcon1Listener is read at tap time, so a listener set after this call still
            // applies.
            setOnClickListener { rightIcon1Listener?.onClick(it) ?: viewCallback?.onItemView(null, it) }
        })
    }

    fun setOnRightIcon2ClickListener(listener: OnClickListener) {
        rightIcon2Listener = listener
    }

    fun setOnRightIcon2ClickListener(listener: (View) -> Unit) {
        rightIcon2Listener = OnClickListener(listener)
    }

    fun setSubIcon(drawable: Drawable?) {
        binding.tvSubTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // The sub title stays shown while it has text or an icon; clearing both hides it.
        binding.tvSubTitle.visibility = (drawable != null || binding.tvSubTitle.text.isNotEmpty()).booleanToVisibility()
    }

    fun setSubSelected(selected: Boolean) {
        binding.tvSubTitle.isSelected = selected
    }

    fun setShowBack(show: Boolean) {
        binding.ivBack.visibility = show.booleanToVisibility()
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setSubTitle(title: String) {
        binding.tvSubTitle.text = title
        // Shown even for an empty string, unlike the text-or-icon rule used in init and
        // setSubIcon.
        binding.tvSubTitle.visibility = View.VISIBLE
    }

    fun setRightIcon1(@DrawableRes resId: Int) {
        binding.ivRightIcon1.setImageResource(resId)
        binding.ivRightIcon1.visibility = View.VISIBLE
    }

    fun setRightIcon1(drawable: Drawable?) {
        drawable?.let {
            binding.ivRightIcon1.setImageDrawable(it)
        }
        // A null drawable only hides the icon; the previous image stays set on it.
        binding.ivRightIcon1.visibility = (drawable != null).booleanToVisibility()
    }

    fun setRightIcon2(@DrawableRes resId: Int) {
        binding.ivRightIcon2.setImageResource(resId)
        binding.ivRightIcon2.visibility = View.VISIBLE
    }

    fun setRightIcon2(drawable: Drawable?) {
        drawable?.let {
            binding.ivRightIcon2.setImageDrawable(it)
        }
        binding.ivRightIcon2.visibility = (drawable != null).booleanToVisibility()
    }
}
