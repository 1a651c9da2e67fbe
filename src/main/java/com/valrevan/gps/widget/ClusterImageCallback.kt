/*
 * Hands an image load result to the cluster listener; success and error both report the same
 * marker view as ready, so a failed image still reaches the listener.
 */
package com.valrevan.gps.widget

import com.squareup.picasso.Callback

/**
 * @description: 聚合marker加载完成回调
 */
class ClusterImageCallback(
    private val callBack: ClusterMarkerView.ClusterLoadListener?,
    private val view: ClusterMarkerView
) : Callback {
    override fun onError() {
        callBack?.onReady(view)
    }

    override fun onSuccess() {
        callBack?.onReady(view)
    }

}
