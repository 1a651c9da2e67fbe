/*
 * Binds the test layout through BaseActivity and reports "home" as its page name.
 */
package com.valrevan.gps.module.monitor

import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityTestBinding

class TestActivity : BaseActivity<ActivityTestBinding>(ActivityTestBinding::inflate) {
    override fun getPageName() = "home"
}
