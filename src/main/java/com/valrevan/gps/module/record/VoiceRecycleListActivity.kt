/*
 * Loads the deleted recordings of GlobalValue.carId through DeletedVoiceListRequest into
 * AppViewModel.voiceList, and the adapter mirrors that list. Pull-to-refresh repeats the same
 * single-page load, and loading more is turned off. A tap asks for confirmation through
 * DeviceActionUtils, then NetworkApi.recovery restores that recording. On success the row is
 * removed locally and RESULT_OK is set for the caller.
 */
package com.valrevan.gps.module.record

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.DeletedVoiceListRequest
import com.valrevan.gps.bean.Voice
import com.valrevan.gps.databinding.FragmentRecycleListBinding
import com.valrevan.gps.databinding.ItemVoiceRecycleListBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceActionUtils
import kotlinx.coroutines.launch

/**
 * The recycle bin of the current device's recordings: the deleted ones, newest first. Tapping one
 * asks to restore it; a restored recording leaves the bin, and the result tells the recording
 * settings that the list has to load again.
 */
class VoiceRecycleListActivity : BaseActivity<FragmentRecycleListBinding>() {

    private val viewModel: AppViewModel by viewModels()
    /**
     * The adapter holds its own list, so restored rows can be removed without a reload.
     */
    private val adapter = RecycleAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.viewNavigation.setTitle(StringUtils.getString(R.string.recycle_bin))
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding.viewRecycler.adapter = adapter
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // A refresh requests page 1 again, and the answer replaces the whole list.
        viewBinding.refreshLayout.setOnRefreshListener { loadDeleted() }
        viewModel.voiceList.observe(this) {
            // Every new list ends the refresh animation, whether it came from onCreate or from a
            // pull.
            viewBinding.refreshLayout.finishRefresh()
            // toMutableList makes a new list, so removing restored rows leaves the view model's
            // list untouched.
            adapter.voices = it.toMutableList()
            adapter.notifyDataSetChanged()
        }
        loadDeleted()
    }

    private fun loadDeleted() {
        // Only the first page, of at most PAGE_SIZE (100) recordings, is requested; deleted
        // recordings beyond that do not appear.
        lifecycleScope.launch { DeletedVoiceListRequest(GlobalValue.carId, 1, PAGE_SIZE, viewModel).invoke() }
    }

    private fun confirmRestore(voice: Voice) {
        DeviceActionUtils.showMessageDialog(
            this,
            StringUtils.getString(R.string.voice_recovery_tips),
            confirmListener = OnValueListener<Any> { restore(voice) }
        )
    }

    private fun restore(voice: Voice) {
        showProgress()
        // The coroutine is tied to the activity's lifecycle and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            // Each request names the device and one recording by its voiceId.
            val result = NetworkApi.recovery(mapOf("carId" to GlobalValue.carId, "voiceIds" to voice.voiceId))
            // The progress is hidden before the result is checked, so it closes on both success
            // and failure.
            hideProgress()
            result.onSuccess {
                // remove takes out the first row equal to this voice, and the full notify redraws
                // the shorter list.
                adapter.voices.remove(voice)
                adapter.notifyDataSetChanged()
                // One successful restore is enough for RESULT_OK, and a later failure does not
                // clear it.
                setResult(Activity.RESULT_OK)
            }.onFailure { it.message?.let { msg -> ToastUtils.showShort(msg) } }
        }
    }

    inner class RecycleAdapter : RecyclerView.Adapter<RecycleAdapter.Holder>() {
        var voices = mutableListOf<Voice>()

        inner class Holder(val binding: ItemVoiceRecycleListBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemVoiceRecycleListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = voices.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val voice = voices[position]
            // The same recTime is formatted twice, once as the day and once as the time of day.
            holder.binding.tvDay.text = DateUtils.formatUtcDateTime("yyyy-MM-dd", voice.recTime)
            holder.binding.tvDate.text = DateUtils.formatUtcDateTime("HH:mm:ss", voice.recTime)
            // The duration is multiplied by 1000 before formatting, so 65 becomes 65000.
            holder.binding.tvDuration.text = DateUtils.formatDuration(voice.duration * 1000)
            // The unread dot shows only for state 0.
            holder.binding.ivUnread.visibility = if (voice.state == 0) View.VISIBLE else View.GONE
            // The listener is rebound on every bind, so a recycled row restores the voice it now
            // shows.
            holder.binding.root.setOnClickListener { confirmRestore(voice) }
        }
    }

    companion object {
        /**
         * This page size is used both for the first load and for every refresh.
         */
        private const val PAGE_SIZE = 100
    }
}
