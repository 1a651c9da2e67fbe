/*
 * Builds ViewModels scoped to the given store owner with an AndroidViewModelFactory over the
 * application instance, so classes such as CarVideoViewModel receive the Application; the same
 * owner and class return the same instance.
 */
package com.valrevan.gps.module.video;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valrevan.gps.MyApplication;

public class VideoViewModelProvider {

    public static <T extends ViewModel> T obtainViewModel(ViewModelStoreOwner storeOwner,
                                                          @NonNull Class<T> modelClass) {
        return new ViewModelProvider(storeOwner, new ViewModelProvider.AndroidViewModelFactory(MyApplication.instance)).get(modelClass);
    }
}
