package com.valrevan.gps.module.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityGuidePagerBinding
import com.valrevan.gps.persistence.PreferenceStore

/**
 * 引导页：GuideAdapter 的四页，最后一页的按钮进入登录页或主页
 */
class GuideActivity : BaseActivity<ActivityGuidePagerBinding>() {

    companion object {
        /**
         * The splash hands over here and is finished, so back from the next screen does not return
         * to it.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GuideActivity::class.java))
            activity.finish()
        }
    }

    private lateinit var adapter: GuideAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = GuideAdapter(this)
        // A guide seen once ("guide_page_show", stored by the last page) goes straight on.
        if (PreferenceStore.getBoolean("guide_page_show", false)) {
            adapter.jupToNext()
            return
        }
        viewBinding.viewPager.adapter = adapter
    }

    override fun swipeBackEnable(): Boolean {
        return false
    }
}
