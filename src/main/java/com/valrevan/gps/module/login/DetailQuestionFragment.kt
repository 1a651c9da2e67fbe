/*
 * Shows contact details once the view is created by filling tvContact with a styled line built by
 * SpanUtils: the login_tip010 string followed by a contact address in a set color.
 */
package com.valrevan.gps.module.login

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentDetailQuestionBinding

/**
 * 联系我们
 *
 */
class DetailQuestionFragment : BaseFragment<FragmentDetailQuestionBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContactInfo()
    }

    /**
     * SpanUtils applies setForegroundColor to the piece appended just before it, so only the
     * address takes the color_08A0E9 tint, and create() writes the result into tvContact.
     */
    private fun showContactInfo() = viewBinding.run {
        SpanUtils.with(tvContact)
            .append(StringUtils.getString(R.string.login_tip010))
            .append(" here@contact.example")
            .setForegroundColor(ColorUtils.getColor(R.color.color_08A0E9))
            .create()
    }


}
