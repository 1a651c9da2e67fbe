package com.valrevan.gps.base.list

import android.content.Context
import android.util.AttributeSet

/**
 * An XRecyclerView on the plain list layout: no pull-to-refresh and no empty prompt.
 */
class WRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : XRecyclerView(context, attrs, true) {

    class Config : XRecyclerView.Config()

    interface OnItemClickListener : XRecyclerView.OnItemClickListener

    interface OnItemChildViewClickListener : XRecyclerView.OnItemChildViewClickListener
}
