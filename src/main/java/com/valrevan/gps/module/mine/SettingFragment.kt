package com.valrevan.gps.module.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrevan.gps.adapter.MineFuncDetailAdapter
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.constant.DeviceMenuBuilder
import com.valrevan.gps.databinding.FragmentSettingBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.clickWithTrigger

/**
 * Settings screen that lists the profile menus from DeviceMenuBuilder and opens a screen, web page
 * or dialog for each tapped entry by its funcType. The logout button shows a password prompt. The
 * user-info and security screens open through launcher, so a RESULT_OK from them is passed on to
 * the host activity.
 */
class SettingFragment : BaseFragment<FragmentSettingBinding>() {
    private var adapter: MineFuncDetailAdapter? = null

    /**
     * Registered as a property initializer, since AndroidX requires registration before the
     * fragment reaches STARTED.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val intent = it.data
            // Only the result code is passed on; the returned data is not forwarded.
            mActivity.setResult(Activity.RESULT_OK)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        initListeners()
    }

    private fun initRecycler() {
        adapter = MineFuncDetailAdapter(DeviceMenuBuilder.getProfileMenus().toMutableList())
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.viewRecycler.adapter = adapter
    }

    private fun initListeners() {
        adapter?.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }

        viewBinding.btnLoginOut.clickWithTrigger {
            DeviceActionUtils.showPasswordPrompt(mActivity)
        }
    }

    private fun onItemClick(position: Int) {
        val item = adapter?.getItem(position)
        // A null item or any funcType outside 1 to 8 does nothing.
        when (item?.funcType) {
            1 -> ContainerActivity.start(mActivity, UserInfoFragment::class.java.name, launcher = launcher)
            2 -> ContainerActivity.start(mActivity, SecurityFragment::class.java.name, launcher = launcher)
            // Opened without the launcher, so a result from this screen never reaches the host
            // activity.
            3 -> ContainerActivity.start(mActivity, LanguageFragment::class.java.name)
            4 -> WebActivity.startActivity(ConstantUrl.informationUrl)
            5 -> WebActivity.startActivity(ConstantUrl.thirdPartyUrl)
            // showNow commits at once, so the dialog is attached when the call returns.
            6 -> ContactDialog().showNow(childFragmentManager, "DialogCooperate")
            7 -> startActivity(Intent(mActivity, AboutActivity::class.java))
            // Only this link gets the token parameters appended, and only it passes true.
            8 -> WebActivity.startActivity(AppHelper.appendTokenParams(ConstantUrl.privacySecurityUrl), true)
        }
    }
}
