/*
 * Starts OkGo GET and JSON POST requests, giving each one a fresh tag that is kept in the
 * inherited tags collection before the request runs.
 */
package com.valrevan.gps.core.base

import com.cyriro.model.BaseModel
import com.cyriro.utils.TagUtils
import com.lzy.okgo.OkGo
import com.valrevan.gps.core.callback.JsonCallback

class HttpRequest : BaseModel() {

    fun <T> requestGet(url: String, callback: JsonCallback<T>) {
        val tag = TagUtils.newTag()
        // The tag is recorded before execute, so it is already listed while the request is under
        // way.
        tags.add(tag)
        OkGo.get<T>(url)
            .tag(tag)
            .execute(callback)
    }

    fun <T> requestPostJson(url: String, json: String, callback: JsonCallback<T>) {
        val tag = TagUtils.newTag()
        tags.add(tag)
        OkGo.post<T>(url)
            .tag(tag)
            .upJson(json)
            .execute(callback)
    }
}
