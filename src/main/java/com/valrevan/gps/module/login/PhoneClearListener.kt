/*
 * Toggles the cached-user list when the phone field's clear control reports a visibility flag.
 */
package com.valrevan.gps.module.login

import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gps.databinding.FragmentLoginPhoneBinding
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.booleanToVisibility

class PhoneClearListener(private val binding: FragmentLoginPhoneBinding) : (Boolean?) -> Unit {

    override fun invoke(p1: Boolean?) = updateUserCacheVisibility(p1)

    fun updateUserCacheVisibility(visible: Boolean?) {
        if (visible == null) return
        val userCacheList = AccountManager.getUserList("phone_user_list")
        // A null flag, or an empty cache under the fragment's key, leaves the list's visibility
        // unchanged.
        if (!CollectionUtils.isNotEmpty(userCacheList)) return
        binding.viewUserCache.setVisibility(visible.booleanToVisibility())
    }
}
