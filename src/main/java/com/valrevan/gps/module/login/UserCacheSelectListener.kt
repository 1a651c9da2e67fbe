/*
 * Callback for the cached-user list: selecting an entry copies its userName into the phone field,
 * and any other call only hides the field's dropdown arrow.
 */
package com.valrevan.gps.module.login

import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.FragmentLoginPhoneBinding

class UserCacheSelectListener(private val binding: FragmentLoginPhoneBinding) : (User, Boolean) -> Unit {

    override fun invoke(p1: User, p2: Boolean) = onUserCacheSelected(p1, p2)

    fun onUserCacheSelected(item: User, selected: Boolean) {
        if (selected) binding.edtPhone.setEdtText(item.userName) else binding.edtPhone.setArrowVisible(false)
    }
}
