package com.valrevan.gps.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    val disposables: io.reactivex.disposables.a = io.reactivex.disposables.a()

    public override fun onCleared() {
        // Disposed before super when the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
