/*
 * Exposes the activity's default ViewModel factory through a no-argument function, reading it from
 * the activity on each call.
 */
package com.valrevan.gps.module.web

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
