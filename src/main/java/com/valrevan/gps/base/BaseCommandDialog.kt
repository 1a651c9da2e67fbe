package com.valrevan.gps.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.persistence.AppStore
import org.json.JSONArray
import java.lang.reflect.ParameterizedType

/**
 * Base of the remote-command dialogs in module/command and module/command/dialog. Sending,
 * polling and the result callbacks are CommandFragment's; this adds the query of the device's
 * last instruction (getLastInstruction.do), whose reply pre-fills a dialog's fields through
 * onCommandResult, and a hook that runs on every dismissal.
 *
 * @param inflate inflates the binding when the class that names T is not the direct subclass
 * (GasoLineCommandDialog : IconCommandDialog), where BaseDialogFragment finds no type argument.
 */
open class BaseCommandDialog<T : ViewBinding>(
    private val inflate: ((LayoutInflater, ViewGroup?, Boolean) -> T)? = null
) : CommandFragment<T>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)?.let { return it }
        viewBinding = inflate?.invoke(layoutInflater, container, false) ?: run {
            val type = generateSequence<Class<*>>(javaClass) { it.superclass }
                .map { it.genericSuperclass }
                .first { it is ParameterizedType && it.rawType == BaseCommandDialog::class.java } as ParameterizedType
            (type.actualTypeArguments[0] as Class<*>)
                .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflater, container, false) as T
        }
        return viewBinding.root
    }

    /**
     * Sends a work-mode command (control type 1), whose progress and result arrive like
     * setCommand's.
     */
    fun workCommand(paramName: String, paramKv: String? = null) {
        showProgress(StringUtils.getString(R.string.querying), true)
        viewModel.sendCommand(AppStore.accountCarId, 1, paramName, paramKv)
    }

    /**
     * The SOS number dialogs get the numbers of the last instruction as a list: the JSON array
     * under "SOSnumber", else the values under "SOSnumber1", "SOSnumber2", … in key order.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        super.onCommandResult(commandResult)
        val kv = commandResult.paramKv ?: return
        val numbers = kv["SOSnumber"]?.let { value ->
            runCatching { JSONArray(value) }.getOrNull()?.let { array -> List(array.length()) { array.optString(it) } }
        } ?: kv.filterKeys { it.matches(Regex("SOSnumber\\d+")) }.toSortedMap().values.toList()
        if (numbers.isNotEmpty()) onCommandFinish(4, numbers)
    }

    open fun onCommandFinish(commandType: Int, result: List<String>) {}

    open fun onDismissed() {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}
