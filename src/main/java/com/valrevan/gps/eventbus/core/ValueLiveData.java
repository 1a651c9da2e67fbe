/*
 * LiveData subclass that widens setValue and postValue to public, so any holder of it can push
 * values, unlike plain LiveData.
 */
package com.valrevan.gps.eventbus.core;

import androidx.lifecycle.LiveData;

public class ValueLiveData<T> extends LiveData<T> {

    public ValueLiveData() {
        super();
    }

    public ValueLiveData(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

}
