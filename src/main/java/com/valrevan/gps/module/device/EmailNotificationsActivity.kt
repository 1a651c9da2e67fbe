/*
 * Shows a device's notification contacts in two lists and lets the user add, edit, delete or opt
 * contacts in. Group rows carry an opt-in checkbox, while other rows carry edit and delete
 * buttons. The intent gives the device id and a type. Type 17 changes the title, the help text,
 * the template link and adds an SMS permission prompt. Every change shows the spinner and calls
 * the view model, and a reply on petUpdateResult starts a fresh fetch whose LiveData results
 * refill both lists. initIntent must run before initView, because initView reads emailType.
 */
package com.valrevan.gps.module.device

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.NotificationBean
import com.valrevan.gps.databinding.ActivityEmailNotificationsBinding
import com.valrevan.gps.listener.AccountListener
import com.valrevan.gps.module.home.AddOrUpdateEmailDialog
import com.valrevan.gps.module.splash.PermissionManageActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AppHelper

/**
 * email notification
 */
class EmailNotificationsActivity : BaseActivity<ActivityEmailNotificationsBinding>(), OnItemChildClickListener {

    private val viewModel: AppViewModel by viewModels()
    private var deviceId: String? = null
    /**
     * Copies of what each adapter shows. The add button reads them for the duplicate check and the
     * size cap, so they must be replaced each time a list result arrives.
     */
    private var groupEmails: List<NotificationBean> = ArrayList()
    private var otherEmails: List<NotificationBean> = ArrayList()
    private var groupAdapter: GroupEmailAdapter? = null
    private var otherAdapter: OtherEmailAdapter? = null

    // 14 by default; 17 switches the page to SMS / SOS contacts
    private var emailType: Int = 14

    /**
     * The three calls must keep this order. initView branches on emailType, which only initIntent
     * sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initView()
        observeData()
    }

    /**
     * Fetching here, and not only in onCreate, reloads the lists each time the user comes back,
     * for example from the permission or profile screens.
     */
    override fun onResume() {
        super.onResume()
        showProgress()
        viewModel.fetchDeviceScene(deviceId ?: "", emailType)
    }

    private fun initView() {
        viewBinding.apply {
            groupAdapter = GroupEmailAdapter()
            otherAdapter = OtherEmailAdapter()
            rvGroupEmails.layoutManager = LinearLayoutManager(this@EmailNotificationsActivity)
            rvOtherEmails.layoutManager = LinearLayoutManager(this@EmailNotificationsActivity)
            rvGroupEmails.isNestedScrollingEnabled = false
            rvOtherEmails.isNestedScrollingEnabled = false
            rvGroupEmails.adapter = groupAdapter
            rvOtherEmails.adapter = otherAdapter
            groupAdapter?.setOnItemChildClickListener(this@EmailNotificationsActivity)
            otherAdapter?.setOnItemChildClickListener(this@EmailNotificationsActivity)

            // The help text for the title button is built once here and reused by every dialog
            // that button opens.
            val sendAlarmEmail = StringUtils.getString(R.string.send_alarm_email)
            val carAlertPush = StringUtils.getString(R.string.car_alert_push)
            val emailEvent = StringUtils.getString(R.string.email_event)
            // Type 17 keeps this message. For any other type it is replaced below by a longer one
            // that also names the car alert setting.
            var ssb = SpannableString(String.format(sendAlarmEmail, emailEvent))
            if (emailType != 17) {
                val emailPushFormat = StringUtils.getString(R.string.set_email_push)
                val format = String.format(emailPushFormat, carAlertPush, emailEvent)
                ssb = SpannableString(format)
                val clickableSpan1 = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Bundle().run {
                            putString("parameter_key1", deviceId)
                            ActivityUtils.startActivity(this, CarProfileActivity::class.java)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ColorUtils.getColor(R.color.main_color)
                        ds.isUnderlineText = false
                    }
                }
                // indexOf finds only the first match. If a translated string does not contain the
                // phrase, that part stays plain text and no span is set. The span covers exactly
                // the phrase, from index it to it plus the phrase length.
                ssb.indexOf(carAlertPush).let {
                    if (it > -1) {
                        ssb.setSpan(clickableSpan1, it, it + carAlertPush.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // The event link is added in both modes. The template URL is picked when the link is
            // tapped, so type 17 opens the SMS template and any other type opens the email
            // template.
            ssb.indexOf(emailEvent).let {
                if (it > -1) {
                    ssb.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val url = if (emailType == 17) ConstantUrl.smsEmailTemplateUrl else ConstantUrl.emailTemplateUrl
                            WebActivity.startActivity(AppHelper.appendLangVersion(url), false)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = ColorUtils.getColor(R.color.main_color)
                            ds.isUnderlineText = false
                        }
                    }, it, it + emailEvent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            navTitle.setonViewCallBack { _, _ ->
                MessageDialog(this@EmailNotificationsActivity).setSpannableMessage(ssb).setGravityStart().setDismissable(false).showMessage(StringUtils.getString(R.string.confirm))
                    .show()
            }
            btnAddEmail.setOnClickListener {
                // Only the other list counts toward the cap of 10. With 10 other contacts and 3
                // group contacts the button refuses, but with 9 other contacts it still opens the
                // dialog.
                if (otherEmails.size >= 10) {
                    ToastUtils.showShort(StringUtils.getString(R.string.text_emails_max))
                    return@setOnClickListener
                }
                AddOrUpdateEmailDialog(listener = object : AccountListener {
                    override fun onAccountChanged(name: String, email: String) {
                        // The entered address must not match any contact in either list. The check
                        // uses exact string equality, so differences in letter case pass.
                        if (groupEmails.any { it.contactInformation == email } || otherEmails.any { it.contactInformation == email }) {
                            ToastUtils.showShort(StringUtils.getString(R.string.text_email_exists))
                            return
                        }
                        showProgress()
                        viewModel.addContact(deviceId ?: "", email, name, emailType)
                    }
                }).showNow(supportFragmentManager, "AddOrUpdateEmailDialog")
            }
            // This runs in onCreate. The prompt therefore appears once per screen creation, only
            // for type 17, and only while the SMS permission is missing.
            if (!AppHelper.hasSmsPermission() && emailType == 17) {
                MessageDialog(this@EmailNotificationsActivity).setTitleText(StringUtils.getString(R.string.permission_required)).showAlert(StringUtils.getString(R.string.sms_send_permission))
                    .setConfirmButton(StringUtils.getString(R.string.set_now)) {
                        PermissionManageActivity.start(this@EmailNotificationsActivity, true)
                    }.show()
            }
            if (emailType == 17) {
                navTitle.setTitle(StringUtils.getString(R.string.sos_email))
            }
        }
    }

    fun observeData() {
        viewModel.notificationListResult.observe(this) { result ->
            hideProgress()
            // getOrNull gives null on failure, so a failed fetch empties groupEmails. An empty
            // list also turns off the duplicate check for group contacts.
            groupEmails = result.getOrNull() ?: ArrayList()
            groupAdapter?.setList(result.getOrNull())
        }
        // Unlike the group result above, this observer leaves the spinner alone.
        viewModel.uploadResult.observe(this) { result ->
            otherEmails = result.getOrNull() ?: ArrayList()
            otherAdapter?.setList(result.getOrNull())
        }
        // After a successful change the list is fetched again and the spinner stays up. The list
        // result hides it. On failure the spinner is hidden here, the error message, if any, is
        // shown, and the list is fetched again so the rows drop the unsaved change.
        viewModel.petUpdateResult.observe(this) {
            if (it.isSuccess) {
                viewModel.fetchDeviceScene(deviceId ?: "", emailType)
            } else {
                hideProgress()
                it.exceptionOrNull()?.message?.let { msg -> AppHelper.showToast(msg) }
                viewModel.fetchDeviceScene(deviceId ?: "", emailType)
            }
        }
    }

    /**
     * A missing type extra falls back to 14, the email mode.
     */
    fun initIntent() {
        if (intent != null) {
            deviceId = intent.getStringExtra("parameter_key1")
            emailType = intent.getIntExtra("parameter_key2", 14)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on both adapters holding NotificationBean rows.
        val item = adapter.getItem(position) as NotificationBean
        when (view.id) {
            /**
             * 是否通过 email 接收
             * **/
            R.id.cb_choose -> {
                // Only GroupEmailAdapter registers cb_choose as a click view, so checkbox clicks
                // are handled only for group rows.
                if (adapter == groupAdapter) {
                    val id = deviceId ?: ""
                    val cb = view as? CheckBox
                    // The CheckBox has already toggled when this click arrives, so isChecked holds
                    // the new state. Tapping an unchecked box gives isChecked true and sets
                    // isChoose to 1. The row is changed locally before the server answers.
                    item.isChoose = if (cb == null || !cb.isChecked) 0 else 1
                    showProgress()
                    // This update uses the contact's userId, whereas delete and edit below use
                    // item.id.
                    viewModel.updateCarCheck(id, item.userId ?: "", item.isChoose, emailType)
                }
            }

            /** delete **/
            R.id.iv_delete -> {
                // Nothing is deleted until the user confirms. The confirm button then calls
                // deleteRecord with the row's id, or an empty string when the id is null.
                MessageDialog(this).setTitleText(StringUtils.getString(R.string.tip_delete_3)).showAlert(StringUtils.getString(com.stripe.android.payments.R.string.cancel))
                    .setConfirmButton(StringUtils.getString(R.string.confirm)) {
                        showProgress()
                        viewModel.deleteRecord(item.id ?: "")
                    }.show()
            }
            R.id.btn_update -> {
                // The dialog opens with the row's current name and contact filled in. Unlike
                // adding, saving here runs neither the duplicate check nor the size cap.
                val dialog = AddOrUpdateEmailDialog(true, item.name, item.contactInformation, object : AccountListener {
                    override fun onAccountChanged(name: String, email: String) {
                        showProgress()
                        viewModel.updateSosContact(item.id ?: "", email, name)
                    }
                })
                dialog.showNow(supportFragmentManager, "AddOrUpdateEmailDialog")
            }
        }
    }

    /**
     * Group Email Adapter
     */
    class GroupEmailAdapter : BaseQuickAdapter<NotificationBean, BaseViewHolder>(R.layout.item_group_email) {
        init {
            // The checkbox is the only child view that reports clicks, so group rows cannot be
            // edited or deleted.
            addChildClickViewIds(R.id.cb_choose)
        }

        override fun convert(holder: BaseViewHolder, item: NotificationBean) {
            val cb = holder.getView<CheckBox>(R.id.cb_choose)
            val tvEmail = holder.getView<TextView>(R.id.tv_email)
            // A group member with no contact shows grey placeholder text and has its checkbox
            // hidden, so there is nothing to opt in.
            if (item.contactInformation.isNullOrEmpty()) {
                tvEmail.setTextColor(ColorUtils.getColor(R.color.c_99))
                tvEmail.text = StringUtils.getString(R.string.blank_text)
                cb.visibility = View.GONE
            } else {
                tvEmail.setTextColor(ColorUtils.getColor(R.color.black))
                tvEmail.text = item.contactInformation
                cb.visibility = View.VISIBLE
                // Only isChoose equal to 1 shows as checked, and any other value shows unchecked.
                // The state is set on every bind because recycled views keep the previous row's
                // state.
                cb.isChecked = item.isChoose == 1
            }
            holder.setText(R.id.tv_user, item.name)
        }
    }

    /**
     * other Email Adapter
     */
    class OtherEmailAdapter : BaseQuickAdapter<NotificationBean, BaseViewHolder>(R.layout.item_other_email) {
        init {
            // Both buttons are routed to onItemChildClick, which tells them apart by view id.
            addChildClickViewIds(R.id.iv_delete, R.id.btn_update)
        }

        override fun convert(holder: BaseViewHolder, item: NotificationBean) {
            // These rows show the contact as it is. Unlike group rows, they have no placeholder
            // for an empty contact.
            holder.setText(R.id.tv_email, item.contactInformation)
            holder.setText(R.id.tv_user, item.name)
        }
    }
}
