package com.valrevan.gps.module.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    /**
     * Owner is resolved on each call, not cached here.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
