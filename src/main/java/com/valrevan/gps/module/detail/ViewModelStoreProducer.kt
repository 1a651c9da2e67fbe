/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields, asking for the owner anew on
 * each call.
 */
package com.valrevan.gps.module.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
