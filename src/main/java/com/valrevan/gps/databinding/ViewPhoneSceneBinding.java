/*
 * Wraps the view_phone_scene layout, exposing nine children of its ConstraintLayout root. These
 * are three LinearLayouts, a RoundedImageView, a RecyclerView and four TextViews. Both inflate
 * overloads inflate the layout and call bind. bind resolves the children one at a time in a fixed
 * order and throws a NullPointerException naming the first id that is missing. Only when all nine
 * are present does it build the binding through the private constructor, so no field of a returned
 * instance is null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ViewPhoneSceneBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the box views as a LinearLayout. tvBoxMsg, tvBoxName and the others are still looked
     * up from the root, not from this view.
     */
    @NonNull
    public final LinearLayout groupBox;

    @NonNull
    public final LinearLayout groupRoutine;

    /**
     * RoundedImageView comes from the makeramen roundedimageview library, so that library must be
     * on the classpath for this layout and binding to load.
     */
    @NonNull
    public final RoundedImageView ivBoxIcon;

    /**
     * Only the RecyclerView itself is bound. Its adapter and layout manager are left for callers
     * to set.
     */
    @NonNull
    public final RecyclerView recyclerRoutine;

    @NonNull
    public final TextView tvBoxMsg;

    @NonNull
    public final TextView tvBoxName;

    @NonNull
    public final TextView tvBoxRead;

    @NonNull
    public final TextView tvRoutineName;

    @NonNull
    public final LinearLayout viewBoxMsg;

    /**
     * Private and reached only through bind, which has already null-checked every argument. Four
     * TextViews sit in a row here, so bind must keep the same argument order.
     */
    private ViewPhoneSceneBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout groupBox, @NonNull LinearLayout groupRoutine,
            @NonNull RoundedImageView ivBoxIcon, @NonNull RecyclerView recyclerRoutine,
            @NonNull TextView tvBoxMsg, @NonNull TextView tvBoxName, @NonNull TextView tvBoxRead,
            @NonNull TextView tvRoutineName, @NonNull LinearLayout viewBoxMsg) {
        this.rootView = rootView;
        this.groupBox = groupBox;
        this.groupRoutine = groupRoutine;
        this.ivBoxIcon = ivBoxIcon;
        this.recyclerRoutine = recyclerRoutine;
        this.tvBoxMsg = tvBoxMsg;
        this.tvBoxName = tvBoxName;
        this.tvBoxRead = tvBoxRead;
        this.tvRoutineName = tvRoutineName;
        this.viewBoxMsg = viewBoxMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhoneSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhoneSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent for layout params but left detached. addView attaches
        // it only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.view_phone_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPhoneSceneBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        missingId: {
            // Order of lookups: group_box, group_routine, iv_box_icon, recycler_routine,
            // tv_box_msg, tv_box_name, tv_box_read, tv_routine_name, then view_box_msg. The first
            // one not found is the one reported.
            id = R.id.group_box;
            LinearLayout groupBox = ViewBindings.findChildViewById(rootView, id);
            if (groupBox == null) {
                break missingId;
            }

            id = R.id.group_routine;
            LinearLayout groupRoutine = ViewBindings.findChildViewById(rootView, id);
            if (groupRoutine == null) {
                break missingId;
            }

            id = R.id.iv_box_icon;
            RoundedImageView ivBoxIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBoxIcon == null) {
                break missingId;
            }

            // If iv_box_icon is found but recycler_routine is not, id is R.id.recycler_routine at
            // the break, and the five later lookups are skipped.
            id = R.id.recycler_routine;
            RecyclerView recyclerRoutine = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRoutine == null) {
                break missingId;
            }

            id = R.id.tv_box_msg;
            TextView tvBoxMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxMsg == null) {
                break missingId;
            }

            id = R.id.tv_box_name;
            TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxName == null) {
                break missingId;
            }

            id = R.id.tv_box_read;
            TextView tvBoxRead = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxRead == null) {
                break missingId;
            }

            id = R.id.tv_routine_name;
            TextView tvRoutineName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoutineName == null) {
                break missingId;
            }

            id = R.id.view_box_msg;
            LinearLayout viewBoxMsg = ViewBindings.findChildViewById(rootView, id);
            if (viewBoxMsg == null) {
                break missingId;
            }

            // Throws ClassCastException if the supplied root is not a ConstraintLayout.
            return new ViewPhoneSceneBinding((ConstraintLayout) rootView, groupBox, groupRoutine,
                    ivBoxIcon, recyclerRoutine, tvBoxMsg, tvBoxName, tvBoxRead, tvRoutineName,
                    viewBoxMsg);
        }
        // id still holds the failed lookup, and getResourceName turns it into readable text for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
