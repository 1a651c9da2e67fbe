package com.valrevan.gps.module.home

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.Function
import com.valrevan.gps.constant.DeviceMenuBuilder
import com.valrevan.gps.item.FunctionViewData
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.persistence.PreferenceStore

/**
 * The home functions and their order, kept on the phone: functionDrag are the ones shown, in
 * order; functionNormal the ones left out, each kept for the selected device. Until the user saves
 * an order, every function of the selected device's menu is shown and none is left out.
 */
class FuncViewModel : PagedListViewModel() {

    val functionDrag: List<Function>
        get() = read(key(KEY_DRAG)) ?: DeviceMenuBuilder.getDeviceMenuFuncs(GlobalValue.device).map {
            Function(it.name, it.des, it.image, it.funcType)
        }

    val functionNormal: List<Function>
        get() = read(key(KEY_NORMAL)) ?: ArrayList() // the editor's adapter adds to it

    fun saveFunctionDrag(functions: List<Function>) = PreferenceStore.putString(key(KEY_DRAG), GsonUtils.toJson(functions))

    fun saveFunctionNormal(functions: List<Function>) = PreferenceStore.putString(key(KEY_NORMAL), GsonUtils.toJson(functions))

    /** The shown functions, as one page. */
    override fun loadPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        postData(isLoadMore, functionDrag.map { FunctionViewData(it) })
    }

    /** The key under which the selected device's order is kept. */
    private fun key(name: String) = name + "_" + GlobalValue.device?.deviceId

    private fun read(key: String): List<Function>? {
        val json = PreferenceStore.getString(key).ifEmpty { return null }
        return GsonUtils.fromJson<List<Function>>(json, object : TypeToken<List<Function>>() {}.type)
    }

    private companion object {
        const val KEY_DRAG = "home_function_drag"
        const val KEY_NORMAL = "home_function_normal"
    }
}
