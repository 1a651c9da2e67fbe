package com.valrevan.gps.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * The name that the screen reports itself under; subclasses give their own.
     */
    open fun getPageName(): String = ""

    public override fun onCleared() {
        // Disposed before super when the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
