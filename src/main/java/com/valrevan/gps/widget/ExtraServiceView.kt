package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.bean.VoiceBalance
import com.valrevan.gps.databinding.ViewVoiceServiceBinding
import com.valrevan.gps.util.NumberFormats

class ExtraServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Eager initializer placed above init, so the layout is attached before init sets text and
     * visibility.
     */
    private val binding = ViewVoiceServiceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NavigationView).apply {
            // A missing attribute gives an empty name, which takes the else branch.
            val name = getString(36) ?: ""
            // Name is already copied into a String, so recycling before using it is fine.
            recycle()
            binding.tvServiceName.text = name
            // Only an exact match shows content and update text and hides viewVoice; any other
            // name does the reverse.
            if (name == "轨迹服务") {
                binding.tvServiceContent.visibility = View.VISIBLE
                binding.tvServiceUpdate.visibility = View.VISIBLE
                binding.viewVoice.visibility = View.GONE
            } else {
                binding.tvServiceContent.visibility = View.GONE
                binding.tvServiceUpdate.visibility = View.GONE
                binding.viewVoice.visibility = View.VISIBLE
            }
        }
    }

    fun getViewBinding(): ViewVoiceServiceBinding {
        return binding
    }

    /** Runs listener when the recharge or the upgrade text is tapped. */
    fun setServiceListener(listener: () -> Unit) {
        binding.tvServiceRecharge.setOnClickListener { listener() }
        binding.tvServiceUpdate.setOnClickListener { listener() }
    }

    /**
     * Shows the common voice balance, or the high-definition one when type is 7: what is left of
     * the total (the expiry date when unlimited) and the used share on the bar.
     */
    fun setVoiceBalance(item: VoiceBalance, type: Int) {
        val isHd = type == 7
        val used = if (isHd) item.hdVoiceUsedMB else item.voiceUsedMB
        val total = if (isHd) item.hdVoiceTotalMB else item.voiceTotalMB
        val unlimited = (if (isHd) item.hdUnlimited else item.unlimited) == 1
        binding.tvServiceBalance.text = if (unlimited) {
            if (isHd) item.hdUnlimitedExpireTime else item.unlimitedExpireTime
        } else {
            NumberFormats.decimalFormat(if (isHd) item.hdVoiceBalanceMB else item.voiceBalanceMB) +
                "/" + NumberFormats.decimalFormat(total)
        }
        binding.progressVoice.max = total.toInt()
        binding.progressVoice.progress = used.toInt()
        val share = if (total == 0.0) 0.0 else used / total
        binding.tvServiceThumb.text = "${NumberFormats.formatNumber(share * 100)}%"
    }

    /** Shows the days of track that the device keeps and its shortest upload interval in seconds. */
    fun setTrackData(trackUsedDay: String, minPointTime: String) {
        binding.tvServiceContent.text = context.getString(R.string.cm_query_tracks_days, trackUsedDay) +
            "\n" + context.getString(R.string.second_format, minPointTime)
    }
}
