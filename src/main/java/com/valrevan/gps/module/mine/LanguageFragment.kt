/*
 * Lists the supported languages with a check mark on the current app locale and switches language
 * on tap. A change between two languages that are both not Simplified Chinese is applied and the
 * app relaunched at once. Any change to or from Simplified Chinese goes through a confirm dialog,
 * which sends the user to login and removes two stored preference entries. The selected locale
 * lives in the locale field, which the adapter reads to draw the check mark.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.LangBean
import com.valrevan.gps.databinding.ActivityLanguageBinding
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.DialogHelper
import com.valrevan.gps.util.LocaleHelper
import java.util.Locale

/**
 * @description：语言配置
 */
class LanguageFragment : BaseFragment<ActivityLanguageBinding>(), OnItemClickListener {

    // adapter
    private var adapter: LanguageAdapter? = null
    inner class LanguageAdapter : BaseQuickAdapter<LangBean, BaseViewHolder>(R.layout.item_language, null) {
        override fun convert(holder: BaseViewHolder, item: LangBean) {
            holder.setText(R.id.tv_name, item.name)
            // Compares against the fragment's locale field, so a row is checked only when its
            // locale equals the current one.
            holder.getView<android.widget.CheckBox>(R.id.cb_check_box).isChecked = locale == item.locale
        }
    }
    /**
     * Initialized from LocaleHelper when the fragment is created and updated before each language
     * switch.
     */
    private var locale: Locale = LocaleHelper.getAppLocale2()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        // Must run after initRecycler, because before it adapter is null and the safe call would
        // register nothing.
        setItemClickListener()
    }

    private fun setItemClickListener() {
        adapter?.setOnItemClickListener(this)
    }

    private fun initRecycler() {
        viewBinding.apply {
            adapter = LanguageAdapter()
            viewRecycler.layoutManager = LinearLayoutManager(context)
            viewRecycler.adapter = adapter
            viewRecycler.itemAnimator = null
            adapter?.setList(LocaleHelper.getSupportedLanguages())
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as LangBean
        // Tapping the language that is already selected does nothing.
        if (item.locale == locale) return
            // Both sides are checked, so for example English to Simplified Chinese and Simplified
            // Chinese to English both take the confirm path.
            if (!LocaleHelper.isSimplifiedChinese(locale) && !LocaleHelper.isSimplifiedChinese(item.locale)) {
                locale = item.locale
                com.blankj.utilcode.util.LanguageUtils.applyLanguage(item.locale)
                com.blankj.utilcode.util.AppUtils.relaunchApp()
            } else {
                // Unlike the branch above, this path does not relaunch the app; it applies the
                // language, starts LoginActivity and removes the user_list and key_client entries.
                DialogHelper.showConfirmDialog(mActivity, "", StringUtils.getString(R.string.still_want_to_switch), StringUtils.getString(com.stripe.android.payments.R.string.cancel), StringUtils.getString(R.string.application_resetting_in)) {
                    locale = item.locale
                    com.blankj.utilcode.util.LanguageUtils.applyLanguage(item.locale)
                    LoginActivity.start()
                    PreferenceStore.apply {
                        remove("user_list")
                        remove("key_client")
                    }
                }
            }
    }
}
