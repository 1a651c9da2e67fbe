package com.valrevan.gps.module.travel

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.PoiInfo
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.TravelActivityBean
import com.valrevan.gps.bean.TravelCreateRequest
import com.valrevan.gps.bean.TravelEditDetailBean
import com.valrevan.gps.bean.TravelPointBean
import com.valrevan.gps.bean.TravelPointRequest
import com.valrevan.gps.bean.TravelUpdateRequest
import com.valrevan.gps.databinding.FragmentCreateTravelActivityBinding
import com.valrevan.gps.module.home.LocationSearchActivity
import com.valrevan.gps.util.AccountManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Creates a trip of a circle, or edits one that has not started: its name, planned start time,
 * start point, waypoints (reordered by dragging) and end point. Each point is picked on
 * LocationSearchActivity. Arguments as TravelListFragment passes them: "parameter_key0" the
 * TravelActivityBean to edit (absent when creating), "parameter_key1" the circle id.
 */
class CreateTravelActivityFragment : BaseFragment<FragmentCreateTravelActivityBinding>() {

    private val viewModel: TravelActivityViewModel by viewModels()
    private var editing: TravelActivityBean? = null
    private var circleId: String? = null
    private var startPoint: TravelPointBean? = null
    private var endPoint: TravelPointBean? = null
    private val waypoints = mutableListOf<TravelPointBean>()
    private val waypointAdapter = TravelPointAdapter2(waypoints)
    private val planStart: Calendar = Calendar.getInstance()
    private var planStartChosen = false

    /** Which point the place being picked is for: PICK_START, PICK_END or a waypoint's index (PICK_NEW_WAYPOINT adds one). */
    private var pickTarget = PICK_START

    private val pickPlace = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val poi = result.data?.getParcelableExtra<PoiInfo>("data") ?: return@registerForActivityResult
        val location = poi.location ?: return@registerForActivityResult
        onPlacePicked(
            TravelPointBean(
                name = poi.name,
                address = poi.address,
                latitude = location.latitude,
                longitude = location.longitude,
                mapType = AccountManager.resolveMapType()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            editing = it.getSerializable("parameter_key0") as? TravelActivityBean
            circleId = it.getString("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        editing?.let {
            showProgress()
            viewModel.loadEditDetail(it.id, AccountManager.resolveMapType())
        }
    }

    private fun setupViews() = viewBinding.run {
        navigationView.setOnBackClickListener { requireActivity().finish() }
        edtActivityName.doAfterTextChanged { showNameCount() }
        showNameCount()
        layoutStartDate.setOnClickListener { pickDate() }
        layoutStartTime.setOnClickListener { pickTime() }
        layoutStartPoint.setOnClickListener { pickPlace(PICK_START) }
        layoutEndPoint.setOnClickListener { pickPlace(PICK_END) }
        btnAddWaypoint.setOnClickListener { pickPlace(PICK_NEW_WAYPOINT) }
        btnSave.setOnClickListener { save() }

        val dragHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                Collections.swap(waypoints, from.bindingAdapterPosition, to.bindingAdapterPosition)
                waypointAdapter.notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // Dragging starts from the handle only.
            override fun isLongPressDragEnabled(): Boolean = false

            // The numbers follow the new order once the row is dropped.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                waypointAdapter.notifyDataSetChanged()
            }
        })
        waypointAdapter.listener = object : TravelPointAdapter2.OnPointActionListener {
            override fun onRemoveClick(position: Int, point: TravelPointBean) {
                waypoints.removeAt(position)
                waypointAdapter.notifyDataSetChanged()
            }

            override fun onItemClick(position: Int, point: TravelPointBean) = pickPlace(position)

            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) = dragHelper.startDrag(viewHolder)
        }
        rvWaypoints.layoutManager = LinearLayoutManager(requireContext())
        rvWaypoints.adapter = waypointAdapter
        dragHelper.attachToRecyclerView(rvWaypoints)
    }

    private fun showNameCount() {
        viewBinding.tvNameCount.text = "${viewBinding.edtActivityName.text?.length ?: 0}/$MAX_NAME_LENGTH"
    }

    private fun pickDate() {
        DatePickerDialog(requireContext(), { _, year, month, day ->
            planStart.set(year, month, day)
            planStartChosen = true
            showPlanStart()
        }, planStart.get(Calendar.YEAR), planStart.get(Calendar.MONTH), planStart.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun pickTime() {
        TimePickerDialog(requireContext(), { _, hour, minute ->
            planStart.set(Calendar.HOUR_OF_DAY, hour)
            planStart.set(Calendar.MINUTE, minute)
            planStart.set(Calendar.SECOND, 0)
            planStart.set(Calendar.MILLISECOND, 0)
            planStartChosen = true
            showPlanStart()
        }, planStart.get(Calendar.HOUR_OF_DAY), planStart.get(Calendar.MINUTE), true).show()
    }

    private fun showPlanStart() {
        viewBinding.tvStartDate.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(planStart.time)
        viewBinding.tvStartTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(planStart.time)
    }

    private fun pickPlace(target: Int) {
        pickTarget = target
        pickPlace.launch(Intent(requireContext(), LocationSearchActivity::class.java))
    }

    private fun onPlacePicked(point: TravelPointBean) {
        when (val target = pickTarget) {
            PICK_START -> startPoint = point
            PICK_END -> endPoint = point
            PICK_NEW_WAYPOINT -> waypoints.add(point)
            else -> if (target in waypoints.indices) waypoints[target] = point
        }
        showPoints()
    }

    private fun showPoints() {
        viewBinding.tvStartName.text = startPoint?.let { it.name ?: it.address }.orEmpty()
        viewBinding.tvEndName.text = endPoint?.let { it.name ?: it.address }.orEmpty()
        waypointAdapter.notifyDataSetChanged()
    }

    private fun applyEditDetail(detail: TravelEditDetailBean) {
        viewBinding.edtActivityName.setText(detail.activityName.orEmpty())
        planStart.timeInMillis = detail.planStartTime
        planStartChosen = true
        showPlanStart()
        val sorted = detail.points.sortedBy { it.sequence }
        startPoint = sorted.firstOrNull { it.pointType == TravelPointBean.TYPE_START }
        endPoint = sorted.firstOrNull { it.pointType == TravelPointBean.TYPE_END }
        waypoints.clear()
        waypoints.addAll(sorted.filter { it.pointType == TravelPointBean.TYPE_WAYPOINT })
        showPoints()
    }

    /**
     * A trip needs a name, a planned start, a start point and an end point; each missing one is
     * named in a toast and nothing is sent.
     */
    private fun save() {
        val name = viewBinding.edtActivityName.text?.toString()?.trim().orEmpty()
        val start = startPoint
        val end = endPoint
        when {
            name.isEmpty() -> ToastUtils.showShort(R.string.travel_create_name_empty)
            name.length > MAX_NAME_LENGTH -> ToastUtils.showShort(R.string.travel_create_name_too_long)
            !planStartChosen -> ToastUtils.showShort(R.string.travel_create_time_empty)
            start == null || end == null -> ToastUtils.showShort(R.string.travel_create_points_empty)
            else -> {
                val points = TravelRouteHelper.buildRoute(start, waypoints, end).map {
                    TravelPointRequest(it.pointType, it.name ?: it.address.orEmpty(), it.address, it.longitude, it.latitude)
                }
                val mapType = AccountManager.resolveMapType()
                val activityId = editing?.id
                if (activityId != null) {
                    val id = activityId.toLongOrNull() ?: return ToastUtils.showShort(R.string.travel_activity_id_unavailable)
                    showProgress()
                    viewModel.updateActivity(TravelUpdateRequest(id, name, planStart.timeInMillis, mapType, points))
                } else {
                    val circle = circleId?.toLongOrNull() ?: return ToastUtils.showShort(R.string.travel_activity_id_unavailable)
                    showProgress()
                    viewModel.createActivity(TravelCreateRequest(circle, name, planStart.timeInMillis, mapType, points.toMutableList()))
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.editDetail.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.getOrNull()?.let { applyEditDetail(it) }
                ?: result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
        viewModel.createResult2.observe(viewLifecycleOwner, false) { onSaved(it) }
        viewModel.updateResult.observe(viewLifecycleOwner, false) { onSaved(it) }
    }

    /** The list page reloads when it is shown again, so a saved trip only closes this page. */
    private fun onSaved(result: Result<*>) {
        hideProgress()
        if (result.isSuccess) {
            requireActivity().finish()
        } else {
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    companion object {
        private const val MAX_NAME_LENGTH = 20
        private const val PICK_START = -1
        private const val PICK_END = -2
        private const val PICK_NEW_WAYPOINT = -3
    }
}
