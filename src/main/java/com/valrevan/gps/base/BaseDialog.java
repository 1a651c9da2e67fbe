/*
 * A DialogFragment base whose content view comes from the inflate function passed to its
 * constructor. onCreateView runs that function each time the view is created and keeps the
 * binding, which subclasses read through getViewBinding.
 */
package com.valrevan.gps.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * Dialog fragment whose content is the view binding that its inflate function makes.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends DialogFragment {

    private final Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate;
    private VB viewBinding;

    public BaseDialog(@NonNull Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate) {
        this.inflate = inflate;
    }

    /**
     * Null until onCreateView has run.
     */
    public VB getViewBinding() {
        return viewBinding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // False leaves attaching the root to the fragment, and the container only lends its layout
        // parameters.
        viewBinding = inflate.invoke(inflater, container, false);
        return viewBinding.getRoot();
    }
}
