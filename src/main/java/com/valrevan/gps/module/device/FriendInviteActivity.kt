/*
 * Shows the profile of the current device's user: it requests the profile through AppViewModel and
 * fills the avatar, name, phone, coordinates and address from the FriendNotice result. onCreate
 * calls initView before init, so the navigation callback is wired before the observer and the
 * request start. The displayed name can be replaced through FriendEditDialog from the navigation
 * bar, or through an OK result for request 1001.
 */
package com.valrevan.gps.module.device

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.databinding.ActivityFriendInviteBinding
import com.valrevan.gps.network.picasso.CircleTransformation
import com.valrevan.gps.persistence.AppStore
import com.squareup.picasso.Picasso

class FriendInviteActivity : BaseActivity<ActivityFriendInviteBinding>() {

    private val viewModel by viewModels<AppViewModel>()
    /**
     * This is read once when the activity is created. If it is null, no profile is requested, and
     * the edit dialog receives null.
     */
    private var userId: String? = AppStore.getCurrentDevice()?.userId

    private fun init() {
        if (intent != null) {
            // An optional title extra replaces the navigation title.
            val title = intent.getStringExtra("title")
            title?.let { viewBinding.viewNavigation.setTitle(it) }
        }
        userId?.let {
            showProgress()
            viewModel.loadUserProfile(it)
        }
        // Every result hides the progress. A success passes a possibly null value to
        // showFriendNotice, and a failure toasts the exception message only when there is one.
        viewModel.friendRequestLiveData.observe(this) {
            hideProgress()
            if (it.isSuccess) {
                showFriendNotice(it.getOrNull())
            } else it.exceptionOrNull()?.message?.let { it1 -> ToastUtils.showShort(it1) }
        }
    }

    private fun initView() {
        AppStore.getCurrentDevice()?.run {
            // A listType of 0 removes the navigation sub icon.
            if (listType == 0) {
                viewBinding.viewNavigation.setSubIcon(null)
            }
        }
        // The dialog gets the name currently shown, and its result text replaces tvName; showNow
        // commits the fragment synchronously.
        viewBinding.viewNavigation.setonViewCallBack { id, view ->
            val name = viewBinding.tvName.text.toString()
            FriendEditDialog.newInstance(name, userId) { _, result ->
                viewBinding.tvName.text = result
            }.showNow(supportFragmentManager, "FriendEditDialog")
        }
    }

    fun showFriendNotice(item: FriendNotice ?) {
        // A null item leaves every view unchanged.
        item?.run {
            Picasso.with(this@FriendInviteActivity)
                .load(item.imageURL)
                .placeholder(R.drawable.ic_head)
                .transform(CircleTransformation(0))
                .error(R.drawable.ic_head)
                .into(viewBinding.ivHead)
            viewBinding.tvName.text = item.nickName
            viewBinding.tvPhone.text = item.linkPhone
            // Longitude comes first, for example "116.4,39.9".
            viewBinding.tvLocation.text = ("${item.lon},${item.lat}")
            viewBinding.tvAddress.loadAddress(item.lat, item.lon, item.latc, item.lonc, 115)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result for 1001 replaces the name; text failing the StringUtils.isEmpty check leaves it
        // unchanged.
        if (1001 == requestCode && RESULT_OK == resultCode) {
            val text = data?.getStringExtra("text")

            if (!StringUtils.isEmpty(text)) {
                viewBinding.tvName.text = text
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        init()
    }
}
