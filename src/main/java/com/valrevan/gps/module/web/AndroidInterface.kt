package com.valrevan.gps.module.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.GsonUtils

/**
 * The object that H5 pages reach as `nativeBridge`: the page posts an H5Bean as JSON, and the
 * screen's callback gets it on the main thread. The screen answers through the page's
 * onNativeCallback with the same bean, its data replaced.
 */
class AndroidInterface(private val callback: (H5Bean) -> Unit) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(json: String?) {
        // Text that is no H5Bean is dropped.
        val bean = runCatching { GsonUtils.fromJson(json, H5Bean::class.java) }.getOrNull() ?: return
        mainHandler.post { callback(bean) }
    }

    /** A bridge message: type names the native action, data holds its arguments or its answer. */
    class H5Bean(var type: String? = null, var data: Data? = null) {
        /** result is the answer sent back to the page (1 yes or done, 0 no, 2 cancelled). */
        class Data(var result: Int? = null) {
            var url: String? = null
            var title: String? = null
            var description: String? = null
            var showNavBar: Int? = null
            var fileUrl: String? = null
            var nativePage: String? = null
            var payType: Int = 0
            var height: Int? = null
            var code: String? = null
        }
    }
}
