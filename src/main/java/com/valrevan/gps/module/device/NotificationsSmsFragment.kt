/*
 * Shows a device's SMS notification recipients and lets the user add, edit, delete and tick them.
 * Each change goes through AppViewModel and the list is then refilled from LiveData. onViewCreated
 * reads the arguments, builds the list and its footer, wires the header and registers observers,
 * in that order. onResume then requests the list. A spinner is shown before each request and
 * hidden by the observers, so any new request should emit to one of them.
 */
package com.valrevan.gps.module.device

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.NotificationBean
import com.valrevan.gps.databinding.FragmentNotificationsSmsBinding
import com.valrevan.gps.databinding.ItemSmsFooterBinding
import com.valrevan.gps.listener.AccountListener
import com.valrevan.gps.module.home.AddOrUpdateEmailDialog
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.splash.PermissionManageActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DrawableFactory
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.util.clickWithTrigger
import com.chad.library.adapter.base.BaseQuickAdapter

class NotificationsSmsFragment : BaseFragment<FragmentNotificationsSmsBinding>(), OnItemChildClickListener {

    private val viewModel by viewModels<AppViewModel>()
    private var deviceId: String? = null
    /**
     * Used only when there are no arguments at all. If a Bundle exists without the key,
     * Bundle.getInt gives 0 instead.
     */
    private var notifyType: Int = 14
    /**
     * Created in setupRecycler. bindSmsHeader registers the child-click listener through it, so it
     * must run after setupRecycler or the registration is silently skipped by the safe call.
     */
    private var adapter: NotificationAdapter? = null

    private fun readArguments() {
        arguments?.let {
            deviceId = it.getString("parameter_key0")
            notifyType = it.getInt("parameter_key1")
        }
    }

    private fun bindSmsHeader() {
        adapter?.setOnItemChildClickListener(this)
        viewBinding.tvSmsQuota.clickWithTrigger {
            ExtraServiceActivity.launchDefault(
                deviceId = deviceId,
                itemType = "SOS_ALERT_SMS_VOICE",
                canUpgrade = true
            )
        }
        // The four strings are joined, then the keyword is substituted via String.format, so the
        // joined text is expected to hold a matching placeholder.
        val raw = StringUtils.getString(R.string.send_text_messages_three_emergency_numbers) +
            StringUtils.getString(R.string.get_a_1_free_template_before_use) +
            StringUtils.getString(R.string.where_to_obtain_text_templates) +
            StringUtils.getString(R.string._1_free_configuration_per_model)
        val keyword = StringUtils.getString(R.string.view)
        val spannable = SpannableString(String.format(raw, keyword))
        // Only the first occurrence of the keyword is made clickable. For example, with a
        // four-character keyword found at index 30, the span covers 30 to 34. EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge out of the span.
        val start = spannable.indexOf(keyword)
        val end = start + keyword.length
        spannable.setSpan(SmsTemplateSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The spannable is built once and the same instance is passed to the dialog on every tap
        // of the nav title.
        viewBinding.navTitle.setonViewCallBack { _, _ -> showSmsInfoDialog(spannable) }
    }

    /**
     * Opens the SMS template web page, with language information appended to its URL. The link is
     * drawn in the primary colour without the default underline.
     */
    private class SmsTemplateSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            WebActivity.startActivity(AppHelper.appendLangVersion(ConstantUrl.smsTemplateUrl), false)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ColorUtils.getColor(R.color.primary_color)
            ds.isUnderlineText = false
        }
    }

    private fun showSmsInfoDialog(spannable: SpannableString) {
        MessageDialog(mActivity)
            .setSpannableMessage(spannable)
            .setGravityStart()
            .setDismissable(false)
            .setSingleButton(StringUtils.getString(R.string.iknow))
            .show()
    }

    private fun observeViewModel() {
        // The quota link stays visible only while isBuy is 0. A failed result is ignored and
        // leaves the current visibility as it was.
        viewModel.benefitLive.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let { benefit ->
                viewBinding.tvSmsQuota.visibility = (benefit.isBuy == 0).booleanToVisibility()
            }
        }
        // The spinner is hidden on success and failure alike. A failure keeps the rows already
        // shown.
        viewModel.notificationLive.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.getOrNull()?.let { list -> adapter?.setList(list) }
        }
        viewModel.petUpdateResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // A change, successful or failed, is followed by a full reload with the same
            // notifyType, rather than a local edit of the rows.
            if (result.isSuccess) {
                viewModel.fetchDeviceScene(deviceId ?: "", notifyType)
            } else {
                // The toast appears only when the failure carries a message. The reload below runs
                // either way.
                result.exceptionOrNull()?.message?.let { message -> AppHelper.showToast(message) }
                viewModel.fetchDeviceScene(deviceId ?: "", notifyType)
            }
        }
    }

    private fun setupRecycler() {
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(context)
        adapter = NotificationAdapter()
        viewBinding.viewRecycler.adapter = adapter

        val footerBinding = ItemSmsFooterBinding.inflate(layoutInflater)
        adapter?.addFooterView(footerBinding.root)

        footerBinding.btnAdd.clickWithTrigger {
            // Only rows with isOther == 1 count toward the cap. With 10 such rows a further tap
            // only shows the limit toast.
            val customCount = adapter?.data?.filter { it.isOther == 1 }?.size ?: 0
            if (customCount >= 10) {
                AppHelper.showToast(StringUtils.getString(R.string.recipient_limit_message))
                return@clickWithTrigger
            }
            AddOrUpdateEmailDialog(false, null, null, object : AccountListener {
                override fun onAccountChanged(name: String, account: String) {
                    // The new account is compared exactly against every row's contactInformation,
                    // formal rows included, so a duplicate is rejected before any request is made.
                    val duplicated = adapter?.data?.any { it.contactInformation == account } ?: false
                    if (duplicated) {
                        AppHelper.showToast(StringUtils.getString(R.string.address_conflict))
                        return
                    }
                    showProgress()
                    viewModel.addContact(deviceId ?: "", account, name, notifyType)
                }
            }).showNow(childFragmentManager, "AddOrUpdateEmailDialog")
        }

        // The spinner stays up until notificationLive emits in response to the fetch started in
        // onResume.
        showProgress()
        // The permission reminder does not block loading. Declining it leaves the list working,
        // and accepting it opens the permission screen.
        if (!AppHelper.hasFullLocationPermission()) {
            MessageDialog(mActivity)
                .setTitleText(StringUtils.getString(R.string.location_permission_reminder_message))
                .setCancelButton(StringUtils.getString(R.string.not_now))
                .setConfirmButton(StringUtils.getString(R.string.permission_management)) {
                    openPermissionSettings()
                }
                .show()
        }
    }

    private fun openPermissionSettings() {
        PermissionManageActivity.start(mActivity, true)
    }

    /**
     * A missing id is sent as an empty string rather than skipping the request.
     */
    private fun deleteNotificationItem(bean: NotificationBean) {
        showProgress()
        viewModel.deleteRecord(bean.id ?: "")
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Child clicks come only from the three view ids registered in the adapter's init, so the
        // when below covers each of them.
        val item = adapter.getItem(position) as NotificationBean
        when (view.id) {
            R.id.viewCheckBox -> {
                showProgress()
                // The row's state is updated from the checkbox before the request is sent. On
                // success or failure the list is reloaded from the server.
                item.isChoose = if ((view as? CheckBox)?.isChecked == true) 1 else 0
                viewModel.updateCarCheck(
                    deviceId ?: "",
                    item.userId.toString(),
                    item.isChoose,
                    notifyType
                )
            }

            R.id.viewDelete -> {
                MessageDialog(mActivity)
                    .setTitleText(
                        if (LocaleHelper.isNotChinese()) {
                            StringUtils.getString(R.string.wether_delete_record)
                        } else {
                            StringUtils.getString(R.string.wether_delete_number)
                        }
                    )
                    .setCancelButton(StringUtils.getString(com.stripe.android.payments.R.string.cancel))
                    .setConfirmButton(StringUtils.getString(R.string.iknow)) {
                        deleteNotificationItem(item)
                    }
                    .show()
            }

            R.id.viewEdit -> {
                // The dialog is prefilled with the row's name and address. Unlike adding, editing
                // has no duplicate or count check, and the request targets the row by its id.
                AddOrUpdateEmailDialog(true, item.name, item.contactInformation, object : AccountListener {
                    override fun onAccountChanged(name: String, account: String) {
                        showProgress()
                        viewModel.updateSosContact(item.id ?: "", account, name)
                    }
                }).showNow(childFragmentManager, "AddOrUpdateEmailDialog")
            }
        }
    }

    /**
     * This runs on every resume, including a return from the permission or extra-service screens,
     * so the list and function state are refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchDeviceScene(deviceId ?: "", notifyType)
        viewModel.queryDeviceFunc(deviceId ?: "", "71", notifyType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupRecycler()
        bindSmsHeader()
        observeViewModel()
    }

    /**
     * A multi-type adapter: each NotificationBean's item type picks one of the three layouts
     * registered below. The registered child view ids route their clicks to onItemChildClick.
     */
    inner class NotificationAdapter :
        com.chad.library.adapter.base.BaseMultiItemQuickAdapter<NotificationBean, BaseViewHolder>(null) {

        init {
            addItemType(GROUP, R.layout.item_formal_title)
            addItemType(ITEM_FORMAL, R.layout.item_formal_content)
            addItemType(ITEM_OTHER, R.layout.item_other_content)
            addChildClickViewIds(R.id.viewDelete, R.id.viewEdit, R.id.viewCheckBox)
        }

        override fun convert(holder: BaseViewHolder, item: NotificationBean) {
            when (holder.itemViewType) {
                GROUP -> holder.setText(R.id.viewTitle, item.name)
                ITEM_FORMAL, ITEM_OTHER -> {
                    holder.setText(R.id.viewTitle, item.name)
                    holder.setText(R.id.viewContent, item.contactInformation)
                    // The lookup is null-safe, so a layout without a checkbox is skipped. The box
                    // is ticked only when isChoose is exactly 1.
                    holder.getViewOrNull<CheckBox>(R.id.viewCheckBox)?.isChecked = item.isChoose == 1

                    // The background depends on the row's position within its group. TOP rounds
                    // the first four radius entries, BOTTOM the last four, and MIDDLE is square.
                    // Any other value is fully rounded, so consecutive rows draw as one card. For
                    // example, 16dp at a density of 2.75 gives a radius of 44px.
                    val radius = SizeUtils.dp2px(16f).toFloat()
                    var shape: Drawable? = null
                    when (item.background) {
                        TOP -> {
                            shape = DrawableFactory.createCornerRadiiRect(
                                ColorUtils.getColor(com.just.agentweb.R.color.white),
                                floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                            )
                        }

                        MIDDLE -> {
                            shape = DrawableFactory.createRoundedRect(ColorUtils.getColor(com.just.agentweb.R.color.white), 0f)
                        }

                        BOTTOM -> {
                            shape = DrawableFactory.createCornerRadiiRect(
                                ColorUtils.getColor(com.just.agentweb.R.color.white),
                                floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                            )
                        }

                        else -> {
                            shape = DrawableFactory.createRoundedRect(ColorUtils.getColor(com.just.agentweb.R.color.white), radius)
                        }
                    }
                    holder.itemView.background = shape
                }
            }
        }
    }

    /**
     * GROUP, ITEM_FORMAL and ITEM_OTHER are matched against the item view type, while TOP, MIDDLE
     * and BOTTOM are matched against the background field. The two sets share the values 1 to 3
     * but are never compared with each other.
     */
    companion object {
        private const val GROUP = 1
        private const val ITEM_FORMAL = 2
        private const val ITEM_OTHER = 3
        private const val TOP = 1
        private const val MIDDLE = 2
        private const val BOTTOM = 3
    }
}
