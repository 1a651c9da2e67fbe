/*
 * Binds the four check boxes of a LinearLayout panel layout to typed fields so callers can use
 * them without their own lookups. Both inflate overloads create the layout and pass its root to
 * bind, or a caller can pass an already-inflated root to bind directly. bind resolves every child
 * once, and the final fields never change after that. A missing child stops construction with a
 * NullPointerException that names its resource, so a binding that is returned always holds all
 * four views.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMapPanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbRoad;

    @NonNull
    public final CheckBox cbSatellite;

    @NonNull
    public final CheckBox cbStreet;

    /**
     * ivRobot is a CheckBox here, while ViewMapSettingBinding casts the same ID to ImageView; each
     * binding casts to the type used in its own layout.
     */
    @NonNull
    public final CheckBox ivRobot;

    private ViewMapPanelBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRoad, @NonNull CheckBox cbSatellite, @NonNull CheckBox cbStreet, @NonNull CheckBox ivRobot) {
        this.rootView = rootView;
        this.cbRoad = cbRoad;
        this.cbSatellite = cbSatellite;
        this.cbStreet = cbStreet;
        this.ivRobot = ivRobot;
    }

    @NonNull
    public static ViewMapPanelBinding bind(@NonNull View view) {
        // i holds the ID being looked up, so the single throw names the first child that is
        // missing: if cbRoad is found but cbSatellite is not, i is 2131362232 when the checks fall
        // through.
        int i = 2131362231;
        CheckBox cbRoad = (CheckBox) ViewBindings.findChildViewById(view, 2131362231);
        if (cbRoad != null) {
            i = 2131362232;
            CheckBox cbSatellite = (CheckBox) ViewBindings.findChildViewById(view, 2131362232);
            if (cbSatellite != null) {
                i = 2131362237;
                CheckBox cbStreet = (CheckBox) ViewBindings.findChildViewById(view, 2131362237);
                if (cbStreet != null) {
                    i = 2131362968;
                    CheckBox ivRobot = (CheckBox) ViewBindings.findChildViewById(view, 2131362968);
                    if (ivRobot != null) {
                        // A root that is not a LinearLayout fails here with ClassCastException
                        // instead of the missing-view message.
                        return new ViewMapPanelBinding((LinearLayout) view, cbRoad, cbSatellite, cbStreet, ivRobot);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewMapPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMapPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, which bind needs;
        // viewGroup still supplies the layout parameters.
        View root = layoutInflater.inflate(2131559339, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
