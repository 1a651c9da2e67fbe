/*
 * Returns the activity's ViewModelStore on each call, wrapped as a no-argument function.
 */
package com.valrevan.gps.module.web

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
