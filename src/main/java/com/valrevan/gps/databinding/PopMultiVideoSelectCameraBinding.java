/*
 * Exposes the views of the pop_multi_video_select_camera layout as typed final fields, with a
 * LinearLayout as the root. inflate builds the layout from its resource and passes the result to
 * bind. bind checks eight ids in turn (a FlexboxLayout, a bottom LinearLayout, four camera
 * TextViews, then cancel and ok) and throws a NullPointerException naming the first absent one.
 * Otherwise it returns a binding whose getRoot gives that root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gps.R;

public final class PopMultiVideoSelectCameraBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout. It is not searched for by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout flowLayout;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvCamera1;

    @NonNull
    public final TextView tvCamera2;

    @NonNull
    public final TextView tvCamera3;

    @NonNull
    public final TextView tvCamera4;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    /**
     * Private, so callers cannot build a binding with null views; bind calls it only after every
     * check.
     */
    private PopMultiVideoSelectCameraBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout flowLayout, @NonNull LinearLayout llBottom,
            @NonNull TextView tvCamera1, @NonNull TextView tvCamera2, @NonNull TextView tvCamera3,
            @NonNull TextView tvCamera4, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.llBottom = llBottom;
        this.tvCamera1 = tvCamera1;
        this.tvCamera2 = tvCamera2;
        this.tvCamera3 = tvCamera3;
        this.tvCamera4 = tvCamera4;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMultiVideoSelectCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMultiVideoSelectCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true; the parent is used
        // for layout params only. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pop_multi_video_select_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMultiVideoSelectCameraBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A missing view breaks out of this block while id still names it, so the error reports
        // the earliest failing lookup. For example, a layout lacking tv_camera_3 and tv_ok reports
        // tv_camera_3.
        missingId: {
            id = R.id.flowLayout;
            FlexboxLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            // Each result is cast implicitly to the declared type. A view of another class under
            // this id raises a ClassCastException rather than a missing-view error.
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tv_camera_1;
            TextView tvCamera1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera1 == null) {
                break missingId;
            }

            id = R.id.tv_camera_2;
            TextView tvCamera2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera2 == null) {
                break missingId;
            }

            id = R.id.tv_camera_3;
            TextView tvCamera3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera3 == null) {
                break missingId;
            }

            id = R.id.tv_camera_4;
            TextView tvCamera4 = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera4 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // At this point all eight views are non-null. Casting the root to LinearLayout throws
            // if the layout's top element has another type.
            return new PopMultiVideoSelectCameraBinding((LinearLayout) rootView, flowLayout,
                    llBottom, tvCamera1, tvCamera2, tvCamera3, tvCamera4, tvCancel, tvOk);
        }
        // Only reached through a break. Converts the integer id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
