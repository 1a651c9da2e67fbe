/*
 * Builds a title bar from ViewVipNaviBinding, with an optional title read from the NavigationView
 * styleable attributes. The view itself handles clicks on its back, right and title children: back
 * finishes the hosting activity, and right opens the robot web page. Callers can set the title,
 * show a right icon, replace the right click handler, and switch the bar between main-page and
 * ordinary styling.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewVipNaviBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.ContextUtils

class VipNaviView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),View.OnClickListener {
   lateinit var  binding: ViewVipNaviBinding
    init {
        val inflater = LayoutInflater.from(context)
        binding =  ViewVipNaviBinding.inflate(inflater, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationView)
        // A missing attribute becomes an empty string, so the layout's own title text is kept
        // unless a non-empty title is given.
        val title = typedArray.getString(R.styleable.NavigationView_title) ?: ""
        typedArray.recycle()
        binding.apply {
            ivBack.setOnClickListener(this@VipNaviView)
            ivRight.setOnClickListener(this@VipNaviView)
            tvTitle.setOnClickListener(this@VipNaviView)
        }
        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        }
    }

    override fun onClick(p0: View?) {
        val viewBinding = binding
        when (p0?.id) {
            viewBinding.ivBack.id -> {
                // If the context does not resolve to an activity, the click is ignored.
                val activity = ContextUtils.getActivity(context) ?: return
                activity.finish()
            }
            viewBinding.ivRight.id -> {
                // only open the robot page while hosted in an activity
                if (ContextUtils.getActivity(context) != null) {
                    WebActivity.startActivity(ConstantUrl.robotUrl)
                }
            }
        }
    }

    fun setRightIcon(resId: Int?) {
        // A null resource id leaves the icon and its visibility unchanged.
        resId?.let {
            binding.ivRight.setImageResource(it)
            binding.ivRight.visibility = View.VISIBLE
        }
    }

    fun setRightListener(listener: OnClickListener?) {
        // This replaces the view's own listener on the right icon, so the robot-page branch in
        // onClick no longer runs for it.
        binding.ivRight.setOnClickListener(listener)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitleBarStatus(isMainPage: Boolean) {
        // Toggling the selected state of the bar and title lets state-list resources restyle them;
        // true selects both and shows the white back arrow, false clears both and shows the dark
        // one.
        if (isMainPage) {
            binding.constraintBar.isSelected = true
            binding.tvTitle.isSelected = true
            binding.ivBack.setImageResource(R.drawable.ic_back_white)
        } else {
            binding.constraintBar.isSelected = false
            binding.tvTitle.isSelected = false
            binding.ivBack.setImageResource(R.drawable.ic_back_dark)
        }
    }
    
}
