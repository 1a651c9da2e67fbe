package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogShockCommandBinding
import com.valrevan.gps.listener.OnIndexSelectedListener

/**
 * Sends the vibration sensitivity level, chosen from radio buttons 1 to 6.
 */
class ShockCommandDialog : CommandFragment<DialogShockCommandBinding>(), View.OnClickListener {

    private var listener: OnIndexSelectedListener? = null
    private var title = StringUtils.getString(R.string.alert_start)
    private var level: String? = "0"

    private fun sendShockCommand() {
        level?.run {
            // The level is inserted as text. For example, "3" gives "SZCS#VIBL=3". A null level
            // sends nothing.
            setCommand("SZCS#VIBL=%s".format(this), "level".toJsonObject(this))
        }
    }

    private fun bindViews() {
        binding.viewShock.btnCancel.setOnClickListener(this)
        binding.viewShock.btnSend.setOnClickListener(this)
        binding.viewPrompt.setListener {
            when (it) {
                // Retry (3) resends the level that is currently selected.
                3 -> sendShockCommand()
                else -> dismiss()
            }
        }
        binding.viewShock.groupSwitch.setOnCheckedChangeListener { _, i ->
            level = when (i) {
                binding.viewShock.radio2Level.id -> "2"
                binding.viewShock.radio3Level.id -> "3"
                binding.viewShock.radio4Level.id -> "4"
                binding.viewShock.radio5Level.id -> "5"
                binding.viewShock.radio6Level.id -> "6"
                else-> "1"
            }
        }
        // If this changes the checked button, the listener runs and sets level to "1". That
        // replaces the value read from arguments in onCreate.
        binding.viewShock.groupSwitch.check(binding.viewShock.radio1Level.id)
    }

    @Override
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.viewShock.btnCancel.id -> dismiss()

            binding.viewShock.btnSend.id -> sendShockCommand()
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // If the key is missing, getString returns null, and sendShockCommand then does
            // nothing until a radio button sets a level.
            level = getString(PARAM1)
        }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    @Override
    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        when (commandType) {
            3 -> binding.viewPrompt.showFail(result, tips)
            4 -> {
                binding.viewPrompt.showSuccess(result, tips)
                // Only success notifies the listener. The listener is held in a field and is lost
                // if the fragment is recreated.
                listener?.onSelected(0)
            }
        }
    }

    @Override
    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // The level form is hidden during the countdown.
        binding.viewShock.root.visibility = View.GONE
        binding.viewPrompt.showRequest(millis, title)
    }

    companion object {

        private const val PARAM1 = "parameter_key0"

        @JvmStatic
        fun newInstance(level: String, listener: OnIndexSelectedListener?): ShockCommandDialog {
            val fragment = ShockCommandDialog()
            fragment.listener = listener
            fragment.arguments = Bundle().apply {
                putString(PARAM1, level)
            }
            return fragment
        }
    }
}
