/*
 * Shows the members who reached one travel point in a dimmed bottom dialog, built from an arrivals
 * bean and an optional point bean passed as arguments. Each row shows a member's name, avatar,
 * distance and arrival time, prefixed with a label derived from the point type. Tapping another
 * member stores it in pendingMember and asks the view model to load the activity's members. The
 * members observer then picks the matching member, or falls back to the arrival record when that
 * has a phone, and replaces this dialog with a member quick-action dialog.
 */
package com.valrevan.gps.module.travel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.TravelArrivalMemberBean
import com.valrevan.gps.bean.TravelMemberBean
import com.valrevan.gps.bean.TravelPointArrivalsBean
import com.valrevan.gps.bean.TravelPointBean
import com.valrevan.gps.databinding.DialogWaypointArrivalsBinding
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.bumptech.glide.Glide

/**
 * 途经点到达成员列表对话框
 */
class WaypointArrivalsDialog :
    BaseDialogFragment<DialogWaypointArrivalsBinding>() {

    private var arrivals: TravelPointArrivalsBean? = null
    private var point: TravelPointBean? = null
    /**
     * Non-null only while a lookup is in flight: a row tap sets it, and the next members result
     * clears it.
     */
    private var pendingMember: TravelArrivalMemberBean? = null
    /**
     * Scoped to this dialog fragment, so loaded members live only as long as the dialog.
     */
    private val viewModel: TravelActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Keys must match those written in newInstance. A missing or wrongly typed value
            // leaves the field null, and the list then shows empty.
            arrivals = getSerializable("parameter_key0") as? TravelPointArrivalsBean
            point = getSerializable("parameter_key1") as? TravelPointBean
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // dimAmount takes effect only because FLAG_DIM_BEHIND is set above. The attributes are
            // reassigned so the window applies the change.
            val lp: WindowManager.LayoutParams = attributes
            lp.dimAmount = 0.45f
            attributes = lp
            setWindowAnimations(R.style.DialogCenterAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reports the arrived-member count, or 0 when the bean or its list is null.
        AnalyticsEvents.trackTeamActivityArrivalDetailPopupView(
            this,
            arrivals?.members?.size ?: 0
        )

        val typeLabel = getPointTypeLabel()
        // Built once and handed to the adapter, so every row repeats the same bracketed point
        // label.
        val typePrefix = "【$typeLabel】"
        viewBinding.tvTitle.text = getString(R.string.tj_arrival_detail_title, typeLabel)

        val address = point?.address?.trim().orEmpty()
        viewBinding.tvSubtitle.text = address
        // Hidden when the point is null or its trimmed address is blank.
        viewBinding.tvSubtitle.visibility = if (address.isBlank()) View.GONE else View.VISIBLE

        viewBinding.layoutTitleHint.setOnClickListener {
            ToastUtils.showLong(R.string.tj_arrival_record_notice)
        }

        viewBinding.btnClose.setOnClickListener { dismiss() }

        val list = arrivals?.members?.toMutableList() ?: mutableListOf()
        val adapter = ArrivalMemberAdapter(list, typePrefix)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val member = adapter.getItem(position)
            // Taps are ignored for members without a user id, for the signed-in user, and while an
            // earlier lookup is pending, so at most one request is outstanding.
            val userId = member.userId ?: return@setOnItemClickListener
            if (userId == AccountManager.accountUserId) return@setOnItemClickListener
            if (pendingMember != null) return@setOnItemClickListener
            pendingMember = member
            showProgress()
            viewModel.loadMembers(arrivals?.activityId, AccountManager.resolveMapType())
        }

        // Results that arrive while no tap is pending are ignored.
        viewModel.members.observe(viewLifecycleOwner) { result ->
            val source = pendingMember ?: return@observe
            // Cleared first, so both the failure toast and a successful hand-off re-enable row
            // taps.
            pendingMember = null
            hideProgress2()

            // Prefer the freshly loaded member; keep the arrival record's phone when the loaded one is blank
            val member = result.getOrNull()
                ?.members
                ?.firstOrNull { it.userId == source.userId }
                ?.let { found ->
                    found.copy(phone = found.phone?.takeIf { it.isNotBlank() } ?: source.phone)
                }
                ?: convertMember(source)
            // Null only when the member is missing from the loaded list, or loading failed, and
            // the arrival record has no non-blank phone. The failure's own message is shown when
            // there is one.
            if (member == null) {
                ToastUtils.showLong(result.exceptionOrNull()?.message ?: StringUtils.getString(R.string.tj_phone_fetch_failed))
                return@observe
            }

            if (member.currentUser) return@observe
            // This dialog is dismissed first, and showNow adds the quick-action dialog to the
            // parent manager synchronously in its place.
            dismissAllowingStateLoss()
            MemberQuickActionDialog.newInstance(member).showNow(parentFragmentManager, "DialogMemberQuickAction")
        }
    }

    private fun getPointTypeLabel(): String {
        // The point's own type wins; the arrivals bean's type is used only when the point or its
        // type is null.
        val type = point?.pointType ?: arrivals?.pointType
        return when (type) {
            0 -> getString(R.string.travel_point_start)
            2 -> getString(R.string.travel_point_end)
            else -> {
                val sequence = point?.sequence ?: 1
                // A null or non-positive sequence is shown as 1, e.g. null → 1, 0 → 1, -2 → 1, 3 →
                // 3.
                val displaySequence = if (sequence <= 0) 1 else sequence
                getString(R.string.tj_layout_arrival_point_title, displaySequence)
            }
        }
    }

    private fun convertMember(member: TravelArrivalMemberBean): TravelMemberBean? {
        // Returns null when the record's phone is null or blank, which makes the caller show the
        // failure toast.
        val phone = member.phone?.takeIf { it.isNotBlank() } ?: return null
        return TravelMemberBean(
            activityId = arrivals?.activityId,
            userId = member.userId,
            nickName = member.nickName,
            avatar = member.avatar,
            creator = member.creator,
            phone = phone
        )
    }

    private class ArrivalMemberAdapter(
        data: MutableList<TravelArrivalMemberBean>,
        private val typePrefix: String,
    ) : BaseQuickAdapter<TravelArrivalMemberBean, BaseViewHolder>(
        R.layout.layout_item_waypoint_arrival_member,
        data
    ) {
        override fun convert(holder: BaseViewHolder, item: TravelArrivalMemberBean) {
            holder.setText(R.id.tv_name, item.nickName.orEmpty())

            val distanceText = TravelRouteHelper.formatDistance(item.distanceMeter)
            // arrivalTime is read as epoch milliseconds and shown as month/day and 24-hour time in
            // the device locale.
            val arrivalTimeText = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
                .format(Date(item.arrivalTime))
            // Joins the point label, distance and time as prefix + distance + " · " + time inside
            // the tj_layout_arrival_info template.
            holder.setText(
                R.id.tv_arrival_info,
                StringUtils.getString(
                    R.string.tj_layout_arrival_info,
                    typePrefix + distanceText + " · " + arrivalTimeText
                )
            )

            val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
            // A null or empty avatar shows the default icon directly. Otherwise Glide loads it
            // circle-cropped, using the same icon as placeholder and on error.
            if (!TextUtils.isEmpty(item.avatar)) {
                Glide.with(context)
                    .load(item.avatar)
                    .placeholder(R.mipmap.icon_boy)
                    .error(R.mipmap.icon_boy)
                    .circleCrop()
                    .into(ivAvatar)
            } else {
                ivAvatar.setImageResource(R.mipmap.icon_boy)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(arrivals: TravelPointArrivalsBean, point: TravelPointBean?): WaypointArrivalsDialog {
            // Both beans go in as Serializable under the keys onCreate reads back; a null point is
            // stored as null.
            return WaypointArrivalsDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("parameter_key0", arrivals)
                    putSerializable("parameter_key1", point)
                }
            }
        }
    }
}
