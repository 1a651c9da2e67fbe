/*
 * Wraps the footer_phone_book layout. Its root view is also the only bound view, so bind needs no
 * child lookup and only casts the root. The inflate overloads inflate without attaching, add the
 * result to the parent if asked, then bind it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerView;

public final class FooterPhoneBookBinding implements ViewBinding {

    @NonNull
    private final RoundCornerView rootView;

    @NonNull
    public final RoundCornerView cardAdd;

    private FooterPhoneBookBinding(@NonNull RoundCornerView rootView,
            @NonNull RoundCornerView cardAdd) {
        this.rootView = rootView;
        this.cardAdd = cardAdd;
    }

    @Override
    @NonNull
    public RoundCornerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.footer_phone_book, parent, false);
        // parent is read only here, so attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterPhoneBookBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail with the argument named in the message, before
        // the casts run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // cardAdd and getRoot return the same RoundCornerView. A root of any other type fails here
        // with ClassCastException.
        RoundCornerView cardAdd = (RoundCornerView) rootView;

        return new FooterPhoneBookBinding((RoundCornerView) rootView, cardAdd);
    }
}
