/*
 * Gives typed access to the item_detail_fun0 layout, a ConstraintLayout root holding a SwitchView
 * from the switchbutton library and two text views. viewSwitch is not looked up: bind casts the
 * root itself, so viewSwitch and getRoot refer to the same object. The inflate overloads inflate
 * the layout and pass its root to bind, which throws on the first missing child.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.valrevan.gps.R;

public final class ItemDetailFun0Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchView switchView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ConstraintLayout viewSwitch;

    private ItemDetailFun0Binding(@NonNull ConstraintLayout rootView, @NonNull SwitchView switchView,
                                  @NonNull TextView tvDesc, @NonNull TextView tvName,
                                  @NonNull ConstraintLayout viewSwitch) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.viewSwitch = viewSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailFun0Binding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out to the throw with id naming that view. The order is switchView,
        // tv_desc, tv_name, so with tv_desc missing the message names tv_desc.
        missingId:
        {
            id = R.id.switchView;
            SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // This cast runs only after the three children are found. A root that is not a
            // ConstraintLayout therefore reports missing children first, and otherwise throws
            // ClassCastException here.
            ConstraintLayout viewSwitch = (ConstraintLayout) rootView;

            return new ItemDetailFun0Binding((ConstraintLayout) rootView, switchView, tvDesc, tvName, viewSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDetailFun0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailFun0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Returns the new root since attach is false. addView attaches it only when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_detail_fun0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
