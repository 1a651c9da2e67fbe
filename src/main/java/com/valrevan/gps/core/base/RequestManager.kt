package com.valrevan.gps.core.base

import com.cyriro.model.BaseModel
import com.cyriro.utils.TagUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.valrevan.gps.core.callback.JsonCallback

/**
 * Posts form parameters to a url, each request under its own tag like HttpRequest's.
 */
class RequestManager : BaseModel() {

    fun <T> request(url: String, params: HttpParams, callback: JsonCallback<T>) {
        val tag = TagUtils.newTag()
        tags.add(tag)
        OkGo.post<T>(url)
            .tag(tag)
            .params(params)
            .execute(callback)
    }
}
