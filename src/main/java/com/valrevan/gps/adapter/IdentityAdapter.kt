/*
 * Drives an identity entry list with four row kinds: a title, a free-text field, a row of identity
 * choices with an optional detail picker, and a row of user-type choices. Every row reads and
 * writes one set of adapter fields: the entered text, the chosen identity, its detail value, the
 * chosen type and a clicked flag. A click updates those fields and calls notifyDataSetChanged so
 * every row redraws and the highlights follow the new state. It then reports through callback
 * whether the form counts as ready. Callers read the result through the getters and call reset to
 * clear it.
 */
package com.valrevan.gps.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.IdentityBean
import com.valrevan.gps.bean.IdentityMultiItem
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.widget.IdentityDetailView

/**
 * 身份选择信息录入器
 */
class IdentityAdapter(
    data: MutableList<IdentityMultiItem>?,
    var callback: OnValueListener<Boolean>? = null
) :
    BaseMultiItemQuickAdapter<IdentityMultiItem,
            BaseViewHolder>(data) {

    /**
     * Types 2 and 3 share one layout, so the same option ids are bound by either the detail binder
     * or the children binder. Each number used here must equal the itemType of the items it is
     * meant for.
     */
    init {
        addItemType(0, R.layout.item_identity_label)
        addItemType(1, R.layout.item_identity_edit)
        addItemType(2, R.layout.item_identity_children)
        addItemType(3, R.layout.item_identity_children)
    }

    //标记点击了"请选择最匹配的您近期的身份"
    private var clicked = false

    //输入内容
    @JvmField var inputText: String? = null

    //选中的身份ID
    @JvmField var selectedIdentityId: String? = null
    //选中详细身份的值
    @JvmField var selectedValue: String? = null

    //选中的使用人身份ID
    @JvmField var selectedTypeId: String? = null

    /**
     * Each item is cast to the subclass its itemType selects, so an item whose type number and
     * class disagree throws ClassCastException. An unknown type binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: IdentityMultiItem) {
        when (item.itemType) {
            0 -> {
                bindTitleItem(holder, item as IdentityMultiItem.TitleItem)
            }

            3 -> {
                bindChildrenItem(holder, item as IdentityMultiItem.ChildrenItem)
            }

            1 -> {
                bindEditItem(holder, item as IdentityMultiItem.EditItem)
            }

            2 -> {
                bindDetailItem(holder, item as IdentityMultiItem.DetailItem)
            }
        }
    }

    /**
     * 注意：只处理单选的情况
     */
    private fun bindChildrenItem(
        holder: BaseViewHolder,
        itemBean: IdentityMultiItem.ChildrenItem
    ) {
        // Only the first two options are ever rendered, and any later entries in options are
        // ignored.
        val data = itemBean.options
        if (data.isEmpty()) {
            holder.setGone(R.id.lay_option1, true)
            holder.setGone(R.id.lay_option2, true)
            return
        }
        holder.setGone(R.id.lay_option1, false)
        // With a single option the second slot is hidden, but it still takes up space in the row,
        // because setVisible hides with INVISIBLE.
        holder.setVisible(R.id.lay_option2, data.size > 1)

        val layOption1 = holder.getView<ViewGroup>(R.id.lay_option1)
        val option1 = data[0]
        layOption1.findViewById<TextView>(R.id.option).text = option1.name
        Glide.with(layOption1.context).load(option1.iconUrl).into(layOption1.findViewById<ImageView>(R.id.icon))
        // The highlight is derived from selectedTypeId on every bind, which is why the click
        // handlers redraw the whole list rather than toggle single views.
        layOption1.isSelected = option1.typeId == selectedTypeId
        layOption1.setOnClickListener {
            onFirstOptionClick(data, it)
        }

        val layOption2 = holder.getView<ViewGroup>(R.id.lay_option2)
        if (data.size > 1) {
            val option2 = data[1]
            layOption2.findViewById<TextView>(R.id.option).text = option2.name
            Glide.with(layOption2.context).load(option2.iconUrl)
                .into(layOption2.findViewById<ImageView>(R.id.icon))
            layOption2.isSelected = option2.typeId == selectedTypeId
        }
        // The listener is attached even when there is no second option, and onSecondOptionClick
        // returns early in that case.
        layOption2.setOnClickListener {
            onSecondOptionClick(data, it)
        }
    }

    private fun bindDetailItem(holder: BaseViewHolder, itemBean: IdentityMultiItem.DetailItem) {

        val data = itemBean.options
        if (data.isEmpty()) {
            holder.setGone(R.id.lay_option1, true)
            holder.setGone(R.id.lay_option2, true)
            holder.setGone(R.id.optionDetailView, true)
            return
        }

        holder.setGone(R.id.lay_option1, false)
        holder.setVisible(R.id.lay_option2, data.size > 1)

        // The detail picker shows only when the chosen identity has detail attributes. For
        // example, if selectedIdentityId is A and A's identityDetailAttributeDto has two entries,
        // the picker is shown. If A has none, or nothing is chosen, the picker is gone.
        val hasSelectSub =
            data.any {
                it.identityId == selectedIdentityId && CollectionUtils.isNotEmpty(
                    it.identityDetailAttributeDto
                )
            }
        holder.setGone(
            R.id.optionDetailView, !hasSelectSub
        )


        val optionDetailView = holder.getView<IdentityDetailView>(R.id.optionDetailView)
        // selectedOption is null while no identity is chosen, and it is passed to bindChildren as
        // it is.
        val selectedOption = data.find { it.identityId == selectedIdentityId }
        // Picking a detail value completes the identity part, so clicked becomes true and
        // readiness then depends only on the entered text.
        optionDetailView.bindChildren(selectedOption, onItemClick = {
            selectedValue = it
            clicked = true
            notifyDataSetChanged()
            callback?.onValue(!TextUtils.isEmpty(inputText))
        })

        val layOption1 = holder.getView<ViewGroup>(R.id.lay_option1)
        val option1 = data[0]
        layOption1.findViewById<TextView>(R.id.option).text = option1.identityName
        // Placeholder and error both fall back to ic_user, so a missing or failing avatarUrl still
        // shows an icon.
        Glide.with(layOption1.context).load(option1.avatarUrl)
            .placeholder(R.mipmap.ic_user)
            .error(R.mipmap.ic_user)
            .into(layOption1.findViewById<ImageView>(R.id.icon))
        layOption1.isSelected = option1.identityId == selectedIdentityId
        layOption1.setOnClickListener {
            onFirstDetailClick(data, holder, it)
        }

        val layOption2 = holder.getView<ViewGroup>(R.id.lay_option2)
        if (data.size > 1) {
            val option2 = data[1]
            layOption2.findViewById<TextView>(R.id.option).text = option2.identityName
            Glide.with(layOption2.context).load(option2.avatarUrl)
                .placeholder(R.mipmap.ic_user)
                .error(R.mipmap.ic_user)
                .into(layOption2.findViewById<ImageView>(R.id.icon))
            layOption2.isSelected = option2.identityId == selectedIdentityId
        }
        layOption2.setOnClickListener {
            onSecondDetailClick(data, holder, it)
        }

    }

    /**
     * Switching identity drops any earlier detail value, both in the picker and in selectedValue,
     * before it records the new id.
     */
    private fun onFirstDetailClick(
        data: List<IdentityBean.IdentityDetail>,
        holder: BaseViewHolder,
        it: View
    ) {
        val option1 = data[0]
        if (selectedIdentityId == option1.identityId) {
            //已经选中了，无需再刷新
            return
        }
        val optionDetailView = holder.getView<IdentityDetailView>(R.id.optionDetailView)
        optionDetailView.clearSelection()
        selectedValue = null
        selectedIdentityId = option1.identityId

        // An identity without detail attributes counts as complete at once. One with attributes
        // stays incomplete until a detail value is picked in the detail view.
        clicked = CollectionUtils.isEmpty(option1.identityDetailAttributeDto)
        notifyDataSetChanged()
        callback?.onValue(
            clicked && !TextUtils.isEmpty(inputText)
        )
    }

    private fun onSecondDetailClick(
        data: List<IdentityBean.IdentityDetail>,
        holder: BaseViewHolder,
        it: View
    ) {
        // This guards the listener that bindDetailItem attaches to the second slot even when only
        // one option exists.
        if (data.size <= 1) {
            return
        }
        val option2 = data[1]
        if (selectedIdentityId == option2.identityId) {
            //已经选中了，无需再刷新
            return
        }
        val optionDetailView = holder.getView<IdentityDetailView>(R.id.optionDetailView)
        optionDetailView.clearSelection()
        selectedValue = null

        selectedIdentityId = option2.identityId
        clicked = CollectionUtils.isEmpty(option2.identityDetailAttributeDto)
        notifyDataSetChanged()
        callback?.onValue(
            clicked && !TextUtils.isEmpty(inputText)
        )
    }

    /**
     * Readiness here needs entered text and a selected identity, which is a different rule from
     * the text watcher's check. A selected identity keeps clicked as its detail value left it.
     */
    private fun onFirstOptionClick(
        data: List<IdentityBean.IdentityChildren>,
        it: View?
    ) {
        val option1 = data[0]
        if (selectedTypeId == option1.typeId) {
            //已经选中了，无需再刷新
            return
        }

        selectedTypeId = option1.typeId
        if (TextUtils.isEmpty(selectedIdentityId)) clicked = true
        notifyDataSetChanged()
        callback?.onValue(
            clicked && !TextUtils.isEmpty(inputText) && !TextUtils.isEmpty(selectedIdentityId)
        )
    }

    private fun onSecondOptionClick(
        data: List<IdentityBean.IdentityChildren>,
        it: View?
    ) {
        // This is the same guard as in the detail row, since the second slot's listener exists
        // even with one option.
        if (data.size <= 1) {
            return
        }
        val option2 = data[1]
        if (selectedTypeId == option2.typeId) {
            //已经选中了，无需再刷新
            return
        }
        selectedTypeId = option2.typeId
        if (TextUtils.isEmpty(selectedIdentityId)) clicked = true
        notifyDataSetChanged()
        callback?.onValue(
            clicked && !TextUtils.isEmpty(inputText) && !TextUtils.isEmpty(selectedIdentityId)
        )
    }

    private fun bindEditItem(holder: BaseViewHolder, item: IdentityMultiItem.EditItem) {
        val edtOther = holder.getView<EditText>(R.id.edtOther)
        edtOther.hint = item.hint

        // Input is limited to 200 characters only when LocaleHelper.isNotChinese() is true;
        // otherwise this method sets no length filter.
        if (LocaleHelper.isNotChinese()) {
            edtOther.filters = arrayOf(InputFilter.LengthFilter(200))
        }

        //绑定数据的时候，优先取出
        var inputWatcher = edtOther.getTag(R.id.edtOther)
        if (inputWatcher !is TextWatcher) {
            //首次加载的时候绑定一次
            inputWatcher = object :
                TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A cleared field yields an empty string, so inputText becomes empty rather
                    // than null and readiness turns false.
                    val newText = s?.toString() ?: ""
                    inputText = newText
                    // The callback is posted to the view's queue, so it runs after this
                    // text-change dispatch returns and reads the clicked value current at that
                    // time.
                    edtOther.post {
                        callback?.onValue(
                            !TextUtils.isEmpty(inputText) && clicked
                        )
                    }

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            }
            edtOther.addTextChangedListener(inputWatcher)
            edtOther.setTag(R.id.edtOther, inputWatcher)
        }
        // On a rebind (a role picked) the stored watcher is already attached, so the name typed so
        // far is set again; item.typeName only fills a field nothing was typed into.
        edtOther.setText(inputText ?: item.typeName)
    }

    private fun bindTitleItem(holder: BaseViewHolder, item: IdentityMultiItem.TitleItem) {
        holder.setText(R.id.tvIdentityLabel, item.title)
    }

    //重置
    fun reset() {
        selectedIdentityId = null
        selectedValue = null
        inputText = null
        selectedTypeId = null
        clicked = false
    }

    fun getSelectedValue(): String? {
        return selectedValue
    }

    fun getSelectedTypeId(): String? {
        return selectedTypeId
    }

    fun getInputText(): String? {
        return inputText
    }

    fun getSelectedIdentityId(): String? {
        return selectedIdentityId
    }

    /**
     * Lets a caller set the readiness flag directly. No row is redrawn and no callback fires.
     */
    fun setClicked(clicked: Boolean) {
        this.clicked = clicked
    }

}
