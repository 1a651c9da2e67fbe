/*
 * Lists emergency contacts passed in as JSON and lets the user call one of them. newInstance
 * serializes the list into the arguments. onViewCreated parses it into sosContacts and then builds
 * the adapter over that list, so parsing must come first. An empty list shows a placeholder whose
 * button opens EmergencyContactFragment, and tapping a row's call icon requests the phone-call
 * permission before dialing; setContacts can replace the list later.
 */
package com.valrevan.gps.module.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.databinding.FragmentHelpEmergencyBinding
import com.valrevan.gps.databinding.LayoutEmergencyNoDataBinding
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.widget.GridSpaceDecoration

class SosContactFragment : BaseFragment<FragmentHelpEmergencyBinding>() {

    var sosContacts: MutableList<SosContactBean> = arrayListOf()
    var adapter: SosContactAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadContacts()
        setupRecycler()
    }

    /**
     * Replaces sosContacts with a new list parsed from the argument JSON; without arguments the
     * field keeps its empty default.
     */
    private fun loadContacts() {
        arguments?.let {
            sosContacts = GsonUtils.fromJson(
                it.getString("parameter_key0"),
                object : TypeToken<List<SosContactBean>>() {}.type
            )
        }
    }

    private fun setupRecycler() {
        adapter = SosContactAdapter(sosContacts)
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.viewRecycler.addItemDecoration(GridSpaceDecoration(10))
        viewBinding.viewRecycler.adapter = adapter
        adapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        val emptyBinding = LayoutEmergencyNoDataBinding.inflate(layoutInflater)
        emptyBinding.tvEmpty.text = StringUtils.getString(R.string.no_emergency_contact_hint)
        emptyBinding.btnSetting.text = StringUtils.getString(R.string.set_now)
        emptyBinding.btnSetting.setOnClickListener(this::onSetButtonClick)
        // The adapter displays this view whenever its data list is empty.
        adapter?.setEmptyView(emptyBinding.root)
        adapter?.setOnItemChildClickListener(this::onItemChildClick)
    }

    private fun onSetButtonClick(view: View?) {
        ContainerActivity.start(
            mActivity,
            EmergencyContactFragment::class.java.name
        )
        AnalyticsEvents.track("SOS_NoEmergencyContact_WithRelatives_SetButton_Click")
    }

    private fun onItemChildClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the contact from the adapter's current data at the tapped position.
        val contactInfo = baseAdapter.getItem(position) as SosContactBean
        if (view.id == R.id.iv_call) {
            // Request code 6 comes back in the callback; the call starts only when the permission
            // is granted, and a denial does nothing.
            requestPermissionsWithRationale(arrayOf(Manifest.permission.CALL_PHONE),
                6,
                StringUtils.getString(R.string.open_system_setting),
                StringUtils.getString(R.string.open_system_setting), object : PermissionCallback {
                override fun onGranted(requestCode: Int, perms: MutableList<String>?) {
                    startActivity(Intent(Intent.ACTION_CALL).apply {
                        // Builds a tel URI from the stored contact string, which is placed into
                        // the format unchanged.
                        data = Uri.parse(String.format("tel://%s", contactInfo.contactInformation))
                    })
                }

                override fun onDenied(requestCode: Int, perms: MutableList<String>?) {
                }
                })
            AnalyticsEvents.track("SOS_EmergencyContactList_CallButton_Click")
        }
    }

    /**
     * Before onViewCreated the adapter is null, so only the field changes; afterwards setList
     * swaps the adapter's data and redraws the list.
     */
    fun setContacts(helpList: MutableList<SosContactBean>) {
        this.sosContacts = helpList
        adapter?.setList(sosContacts)
    }

    companion object {
        @JvmStatic
        fun newInstance(helpList: List<SosContactBean>): SosContactFragment {
            return SosContactFragment().apply {
                arguments = Bundle().apply {
                    putString("parameter_key0", GsonUtils.toJson(helpList))
                }
            }
        }
    }

    inner class SosContactAdapter(data: MutableList<SosContactBean>) :
        BaseQuickAdapter<SosContactBean, BaseViewHolder>(R.layout.item_contact_info, data) {
        init {
            // Registers the call icon so that its taps reach onItemChildClick.
            addChildClickViewIds(R.id.iv_call)
        }

        override fun convert(holder: BaseViewHolder, item: SosContactBean) {
            holder.setText(R.id.tv_name, item.name)
            // Passing false keeps the call icon visible on every row.
            holder.setGone(R.id.iv_call, false)
            // Clears any drawables the layout places around the phone text.
            holder.getView<TextView>(R.id.tv_phone).setCompoundDrawables(null, null, null, null)
            holder.getView<TextView>(R.id.tv_phone).text = item.contactInformation
        }
    }
}
