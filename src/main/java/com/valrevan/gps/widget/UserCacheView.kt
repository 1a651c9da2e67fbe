/*
 * Shows cached users in a vertical RecyclerView and colours blue the row whose userName equals
 * selectedUserName. setUserList fills the list, sets the cache key, and registers the callback.
 * Tapping a row selects that user, hides this whole view, and reports the user with isAdd=true.
 * Tapping a row's delete icon removes the user from the list and from AccountManager's cache under
 * cacheKey. It reports isAdd=false only when that leaves the list empty.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.LayoutRecycelviewBinding
import com.valrevan.gps.util.AccountManager

class UserCacheView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding =
        LayoutRecycelviewBinding.inflate(LayoutInflater.from(context), this, true)
    var userCache: List<User> = ArrayList()
    var cacheKey = "user_list"
    var adapter: UserCacheAdapter? = null

    var selectedUserName: String? = null

    init {
        adapter = UserCacheAdapter()
        binding.root.layoutManager = LinearLayoutManager(context)
        binding.root.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.root.adapter = adapter
        binding.root.itemAnimator = null
        adapter?.setOnItemClickListener { adapter, _, position ->
            val user = adapter.getItem(position) as User
            selectedUserName = user.userName
            // A full refresh is needed so the previously highlighted row loses its blue colour and
            // the new row gains it.
            adapter.notifyDataSetChanged()
            visibility = GONE
            // listener stays null until setUserList runs, so clicks before that invoke no
            // callback.
            listener?.invoke(user, true)
        }

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val user = adapter.getItem(position) as User
            when (view.id) {
                R.id.iv_delete -> {
                    // The user was read before removeAt, so the cache removal and callback still
                    // get the deleted entry.
                    adapter.removeAt(position)
                    AccountManager.removeUserFromCache(user, cacheKey)
                    if (adapter.data.size == 0) {
                        // Deleting while other rows remain fires no callback.
                        listener?.invoke(user, false)
                    }
                }
            }
        }
        if (CollectionUtils.isNotEmpty(userCache)) {
            selectedUserName = userCache[0].userName
        }
    }

    /**
     * This is read only inside the click lambdas, which run after construction. It is set only by
     * setUserList.
     */
    private var listener: ((user: User, isAdd: Boolean) -> Unit)? = null

    fun setUserList(
        users: List<User>,
        key: String,
        block: (user: User, isAdd: Boolean) -> Unit
    ) {
        // setUserList does not change selectedUserName, so the highlight keeps whatever name was
        // last selected or assigned.
        userCache = users
        cacheKey = key
        adapter?.setList(users)
        this.listener = block
    }

    inner class UserCacheAdapter :
        BaseQuickAdapter<User, BaseViewHolder>(R.layout.layout_account_item, null) {
        init {
            addChildClickViewIds(R.id.iv_delete)
        }

        /**
         * The match is by userName alone, so several users sharing a name are all highlighted.
         */
        override fun convert(holder: BaseViewHolder, item: User) {
            holder.setText(R.id.tv_item, item.userName)
            holder.setTextColor(
                R.id.tv_item,
                ColorUtils.getColor(
                    if (selectedUserName == item.userName) R.color.colorBlue
                    else R.color.textColorPrimary
                )
            )
        }

    }
}
