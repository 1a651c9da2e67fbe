/*
 * Hosts one fragment, named by class in the launch intent, inside a shared shell activity. start
 * packs the class name, an optional argument bundle and a back-press flag into extras, then
 * launches directly or through a result launcher. onCreate builds the fragment by reflection and
 * adds it under a fixed tag; any failure finishes the activity instead. Activity results are
 * passed on to every hosted fragment, and back press is ignored when the flag is false.
 */
package com.valrevan.gps.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityContainersBinding

/**
 * @Description: 内容显示为单个fragment的公用壳
 */
open class ContainerActivity : BaseActivity<ActivityContainersBinding>() {

    companion object {
        /**
         * The same keys are used both for these intent extras and, by callers, inside the argument
         * bundles they pass.
         */
        const val PARAMETER_FIRST = "parameter_key0"
        const val PARAMETER_SECOND = "parameter_key1"
        const val PARAMETER_FORTH = "parameter_key2"
        /**
         * canonicalName must be a fully qualified Fragment class with a no-argument constructor;
         * pass launcher to get a result back.
         */
        fun start(
            context: Context,
            canonicalName: String,
            bundle: Bundle? = null,
            allowBackPress: Boolean = true,
            launcher: ActivityResultLauncher<Intent>? = null,
            jpush: Boolean = false,
        ) {
            val intent = Intent(context, ContainerActivity::class.java).apply {
                putExtra(PARAMETER_FIRST, canonicalName)
                putExtra(PARAMETER_SECOND, bundle)
                putExtra(PARAMETER_FORTH, allowBackPress)
                if (jpush) {
                    // Push-opened screens start in a new task and clear any activities above an
                    // existing instance.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
            if (launcher == null) {
                context.startActivity(intent)
            } else {
                launcher.launch(intent)
            }

        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Lets onBackPressed read the new intent's flag; the fragment stays as it is, because
        // createFragment runs only in onCreate.
        setIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super so that adjust-pan applies from the start.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        FragmentUtils.add(
            supportFragmentManager,
            createFragment(intent),
            viewBinding.content.id,
            "content_fragment_tag"
        )
    }

    override fun swipeBackEnable(): Boolean {
        return false
    }

    fun createFragment(data: Intent?): Fragment {
        if (data == null) {
            return emptyFragment()
        }
        try {
            val fClsName = data.getStringExtra(PARAMETER_FIRST)
            if (fClsName.isNullOrEmpty()) {
                return emptyFragment()
            }
            // A class that is not a Fragment closes the activity; an unknown class throws and is
            // caught below.
            val fragment = Class.forName(fClsName).getDeclaredConstructor().newInstance() as? Fragment ?: return emptyFragment()
            val bundle = data.getBundleExtra(PARAMETER_SECOND)
            bundle?.let { fragment.arguments = it }
            return fragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyFragment()
    }

    /**
     * Finishes the activity but still returns a blank fragment, so the caller always has one to
     * add.
     */
    fun emptyFragment(): Fragment {
        finish()
        return Fragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to each attached fragment so that fragments which check request
        // codes receive it.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Defaults to true when the extra is absent.
        val allowBackPress = intent.getBooleanExtra(PARAMETER_FORTH, true)
        if (allowBackPress){
            super.onBackPressed()
        }
    }
}
