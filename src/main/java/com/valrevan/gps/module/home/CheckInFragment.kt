/*
 * Runs a daily check-in screen that shows the sign-in status card, an editable status message and
 * a list holding at most one contact. onViewCreated builds the list, wires listeners, subscribes
 * to the view model's LiveData and then calls sendAliveSign; the observers fill the message box,
 * the contact list and the card. updateCheckInView stores the sign status in viewClick's tag, and
 * onClick reads it back to skip signing again. nextRandomMessage and resetMessagePool share
 * messagePool and usedMessages to rotate preset messages.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.swipe.SwipeLayout
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.LiveBean
import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.databinding.FragmentLiveBinding
import com.valrevan.gps.databinding.LayoutEmptyLiveBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.GridSpaceDecoration

/**
 * 打卡
 */
class CheckInFragment : BaseFragment<FragmentLiveBinding>(), View.OnClickListener,
    OnItemChildClickListener {

    private val viewModel by viewModels<AppViewModel>()

    /**
     * Null until initRecycler runs, so bindListeners must run after it or the item-child listener
     * is never attached.
     */
    private var adapter: SosContactAdapter? = null

    /**
     * Five preset texts read once at construction; the first also serves as the fallback when the
     * loaded LiveBean carries no message.
     */
    private val messages: List<String> = listOf(
        StringUtils.getString(R.string.live_message_1),
        StringUtils.getString(R.string.live_message_2),
        StringUtils.getString(R.string.live_message_3),
        StringUtils.getString(R.string.live_message_4),
        StringUtils.getString(R.string.live_message_5)
    )

    /**
     * Messages drawn since the last reset; cleared together with the pool.
     */
    private val usedMessages = ArrayList<String>()

    /**
     * Messages not yet drawn in the current cycle, so each preset appears once before any repeats.
     */
    private val messagePool: MutableList<String> = messages.toMutableList()

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvSwitch.id -> {
                val message: String = nextRandomMessage()
                viewBinding.edtMessage.setText(message)
                viewModel.sendMessage(message)
                AnalyticsEvents.instance.sendSensorsEvent(
                    "home_checkin_popup_switch_btn_click",
                    "contact_count"
                )
            }

            viewBinding.viewClick.id -> {
                // The tag is null until the first updateCheckInView, so a tap before data arrives
                // falls through to signing.
                val v1 = v?.tag as? Int
                // 2: already signed in
                if (v1 == 2) {
                    // Returning here also skips the click analytics, so taps on an already-signed
                    // card are not tracked.
                    return
                } else {
                    showProgress()
                    viewModel.requestSign()
                }
                AnalyticsEvents.instance.trackEvent("home_checkin_popup_sign_btn_click")
            }
        }
    }

    /**
     * Example: the pool starts with 5, each call removes one, and the sixth call finds it empty,
     * refills all 5 and draws again. The last message of one cycle can therefore come up first in
     * the next.
     */
    fun nextRandomMessage(): String {
        if (messagePool.isEmpty()) {
            resetMessagePool()
        }

        val message = messagePool.random()
        messagePool.remove(message)
        usedMessages.add(message)
        return message
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast runs before the id check and assumes every adapter item is a SosContactBean.
        val item = adapter.getItem(position) as SosContactBean
        if (view.id == R.id.swipe_delete) {
            // Cancelling calls notifyDataSetChanged, which rebinds every row; confirming shows
            // progress until the view model answers.
            DeviceActionUtils.showMessageDialog(
                mActivity,
                title = StringUtils.getString(R.string.delete_contact),
                content = StringUtils.getString(R.string.delete_contact_content),
                cancel = StringUtils.getString(R.string.cancel),
                confirm = StringUtils.getString(R.string.confirm),
                canceled = false,
                confirmListener = OnValueListener<Any> {
                    showProgress()
                    // filterNotNull drops a null id, so a contact without an id yields an empty
                    // list.
                    val list = arrayOf(item.id)
                    viewModel.sendContacts(list.filterNotNull(), 4)
                },
                cancelListener = OnValueListener<Any> { adapter.notifyDataSetChanged() }
            )
        }
    }

    private fun showContactDialog(contact: SosContactBean? = null) {
        // The callback receives the saved contact. A new one is appended and sendAliveSign is
        // called again. An existing one is updated in place, so the list keeps the same object,
        // and only its row is refreshed.
        val dialog = ContactCreateDialog.newInstance(true, contact, 4) {
            if (contact == null) {
                adapter?.addData(it)
                viewModel.sendAliveSign()
            } else {
                contact.name = it.name
                contact.contactInformation = it.contactInformation
                adapter?.getItemPosition(contact)?.let { index -> adapter?.notifyItemChanged(index) }
            }
        }
        // showNow commits the dialog synchronously instead of queuing the transaction.
        dialog.showNow(childFragmentManager, "DialogContactCreate")
        AnalyticsEvents.instance.trackEvent("home_checkin_popup_add_contact_btn_click")
    }

    override fun onDestroyView() {
        // Removes the listener registered in bindListeners, whose callback reads edtMessage, so it
        // does not outlive the binding.
        KeyboardUtils.unregisterSoftInputChangedListener(mActivity.window)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initRecycler creates the adapter that bindListeners attaches the
        // item-child listener to.
        initRecycler()
        bindListeners()
        observeViewModel()
        refreshData()
    }

    private fun refreshData() {
        // The progress shown here is hidden by whichever observer in observeViewModel receives the
        // next result.
        showProgress()
        viewModel.sendAliveSign()
    }

    private fun bindListeners() {
        viewBinding.apply {
            adapter?.setOnItemChildClickListener(this@CheckInFragment)

            tvSwitch.setOnClickListener(this@CheckInFragment)
            viewClick.setOnClickListener(this@CheckInFragment)
            // setSubSelected gets true when the tips were hidden, meaning they are about to be
            // shown, and the visibility then flips.
            viewNavigation.setonViewCallBack { _, _ ->
                viewNavigation.setSubSelected(tvTips.isGone)
                tvTips.visibility = if (tvTips.isGone) View.VISIBLE else View.GONE
            }

            // Next or Done commits the current text and returns true to mark the action handled;
            // other actions return false.
            edtMessage.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.sendMessage(edtMessage.text.toString())
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // The counter is visible only while focused. It is refreshed here because the watcher
            // fires only on edits. 20 is shown as the limit but is not enforced in this code.
            edtMessage.setOnFocusChangeListener { _, hasFocus ->
                tvWordNumber.visibility = hasFocus.booleanToVisibility()
                tvWordNumber.text =
                    StringUtils.format("%s/20", edtMessage.text.length)
            }
            edtMessage.addTextChangedListener(WordCountWatcher(this))
            // A touch-down anywhere on the root while editing commits the text. Returning false
            // leaves the touch unconsumed for child views.
            root.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (edtMessage.hasFocus()) {
                            viewModel.sendMessage(edtMessage.text.toString())
                        }
                    }
                }
                return@setOnTouchListener false
            }
            KeyboardUtils.registerSoftInputChangedListener(mActivity) {
                LogUtils.d("键盘高度：$it")
                // A height of 0 means the keyboard closed. Together with the editor action and
                // root touch, the same text can be sent more than once.
                if (it == 0 && edtMessage.hasFocus()) {
                    viewModel.sendMessage(edtMessage.text.toString())
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getLiveBean().observe(viewLifecycleOwner) {
            hideProgress()
            // A failed result only hides progress; the screen keeps its previous content.
            val liveBean = it.getOrNull() ?: return@observe
            viewBinding.edtMessage.setText(liveBean.message ?: messages[0])
            // The list holds either the single contact from the LiveBean or nothing.
            adapter?.setList(liveBean.contact?.let { contact -> listOf(contact) } ?: arrayListOf())
            updateCheckInView(liveBean)
        }
        viewModel.getActivityData().observe(viewLifecycleOwner) {
            hideProgress()
            if (it.isSuccess) {
                // A successful result empties the contact list, which brings back the empty view
                // with its add action.
                adapter?.setList(arrayListOf())
            }
        }
        viewModel.getLiveStatusLiveData().observe(viewLifecycleOwner) {
            hideProgress()
            val liveBean = it.getOrNull() ?: return@observe
            // The status is forced to 2, so the card shows the signed state and later taps return
            // early in onClick.
            liveBean.signStatus = 2
            updateCheckInView(liveBean)
        }
        viewModel.deviceOperationResult.observe(viewLifecycleOwner) {
            viewBinding.edtMessage.clearFocus()
            KeyboardUtils.showSoftInput(viewBinding.edtMessage)
        }
    }

    private fun initRecycler() {
        // 初始化 信息
        adapter = SosContactAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(context)
        viewBinding.viewRecycler.adapter = adapter
        viewBinding.viewRecycler.addItemDecoration(GridSpaceDecoration(10))
        // With at most one contact, the empty view is the only place here that opens the create
        // dialog.
        adapter?.setEmptyView(LayoutEmptyLiveBinding.inflate(layoutInflater).root.apply {
            rootView.setOnClickListener {
                showContactDialog()
            }
        })
        AnalyticsEvents.instance.sendSensorsEvent(
            "home_checkin_popup_show",
            "Show"
        )
    }

    /**
     * The tag is written first so onClick always sees the status that was last rendered.
     */
    fun updateCheckInView(data: LiveBean) {
        viewBinding.viewClick.tag = data.signStatus
        // 2: already signed in, any other value shows the sign-in state
        when (data.signStatus) {
            // Status 1 differs from the fallback branch only by its title string.
            1 -> {
                viewBinding.tvSignTitle.text = StringUtils.getString(R.string.sign_title)
                viewBinding.tvContent.text = StringUtils.getString(R.string.sign_text)
                viewBinding.tvDesc.text = StringUtils.getString(R.string.sign_description)
                viewBinding.ivBg.isSelected = false
                viewBinding.tvContent.isSelected = false
                viewBinding.timeClock.isSelected = false
                viewBinding.tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            2 -> {
                // lastSignTime is already-formatted text. It is set as both clock formats, and its
                // digits and separators contain no pattern letters, so the clock renders this
                // fixed time instead of running.
                val lastSignTime = TimeUtils.millis2String(
                    data.lastSignTimestamp,
                    "yyyy/MM/dd  HH:mm:ss"
                )
                viewBinding.timeClock.setFormat12Hour(lastSignTime)
                viewBinding.timeClock.setFormat24Hour(lastSignTime)
                // keepDays fills the placeholder in sign_complete.
                viewBinding.tvSignTitle.text =
                    StringUtils.format(StringUtils.getString(R.string.sign_complete), data.keepDays)
                // create() sets the styled text on tvContent at 16sp.
                SpanUtils.with(viewBinding.tvContent)
                    .append(StringUtils.getString(R.string.live_reward))
                    .setFontSize(16, true)
                    .create()
                viewBinding.tvDesc.text = StringUtils.getString(R.string.live_time)
                viewBinding.ivBg.isSelected = true
                viewBinding.tvContent.isSelected = true
                viewBinding.timeClock.isSelected = true
                // Only the signed state shows the reward icon above the text; both other branches
                // clear the compound drawables.
                viewBinding.tvContent.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ResourceUtils.getDrawable(R.drawable.icon_check_in_reward),
                    null,
                    null
                )
                AnalyticsEvents.instance.sendSensorsEvent(
                    "home_checkin_popup_continuous_days_record",
                    "checkin_statistics"
                )
            }

            else -> {
                viewBinding.tvSignTitle.text = StringUtils.getString(R.string.sign_title_pending)
                viewBinding.tvContent.text = StringUtils.getString(R.string.sign_text)
                viewBinding.tvDesc.text = StringUtils.getString(R.string.sign_description)
                viewBinding.ivBg.isSelected = false
                viewBinding.tvContent.isSelected = false
                viewBinding.timeClock.isSelected = false
                viewBinding.tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }


    /**
     * A tap on a row whose swipe menu is open is ignored; a closed row opens the edit dialog for
     * that contact.
     */
    fun onContactSlide(contact: SosContactBean, opened: Boolean) {
        if (opened) return
        showContactDialog(contact)
    }

    fun resetMessagePool() {
        messagePool.clear()
        messagePool.addAll(messages)
        usedMessages.clear()
    }

    /**
     * Declared inner so row clicks can call the fragment's onContactSlide.
     */
    inner class SosContactAdapter :
        BaseQuickAdapter<SosContactBean, BaseViewHolder>(R.layout.item_sos_contact) {

        init {
            // Registers the delete button so its taps reach onItemChildClick.
            addChildClickViewIds(R.id.swipe_delete)
        }

        override fun convert(holder: BaseViewHolder, item: SosContactBean) {
            // The contact information is shown masked through AppHelper.maskPhone, not as raw
            // text.
            holder.setText(R.id.tv_name, item.name)
                .setText(
                    R.id.tv_account,
                    AppHelper.maskPhone(item.contactInformation)
                )
            (holder.itemView as SwipeLayout).apply {
                // Dragging from the right pulls out bottom_wrapper, and passing null for the left
                // edge leaves no view to reveal on that side.
                showMode = SwipeLayout.ShowMode.PullOut
                addDrag(
                    SwipeLayout.DragEdge.Right,
                    holder.getView(R.id.bottom_wrapper)
                )
                addDrag(SwipeLayout.DragEdge.Left, null)
            }.findViewById<View>(R.id.ll_content).setOnClickListener {
                (holder.itemView as SwipeLayout).run {
                    // The open status is read at click time, not when the row is bound.
                    onContactSlide(item, openStatus == SwipeLayout.Status.Open)
                }
            }
        }
    }

    /**
     * Declared nested rather than inner, so it reaches views only through the binding it is given.
     */
    class WordCountWatcher(
        private val binding: FragmentLiveBinding
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as 0 characters.
            binding.tvWordNumber.text = StringUtils.format("%s/20", s?.length ?: 0)
        }

    }

}
