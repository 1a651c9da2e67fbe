/*
 * Wraps the filter layout whose root is a ScrollView and holds fourteen required descendant views:
 * two buttons, one text field, one LinearLayout, two RelativeLayouts and eight TextViews,
 * reachable as final public fields. Callers either inflate the layout through one of the two
 * inflate overloads or hand an already inflated view to bind. Both paths end in bind, which looks
 * up each view by id in a fixed order and builds the object only when every lookup succeeds. The
 * first id that cannot be found stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutStayingStatisticsFilterBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final EditText etStopDurationFilter;

    @NonNull
    public final LinearLayout llTimeChoose;

    @NonNull
    public final RelativeLayout rlAccStatus;

    @NonNull
    public final RelativeLayout rlStayingTime;

    @NonNull
    public final TextView stayingDuration;

    @NonNull
    public final TextView tvStayingDuration;

    @NonNull
    public final TextView tvTimeChoseEnd;

    @NonNull
    public final TextView tvTimeChoseStart;

    @NonNull
    public final TextView tvTypeAccAll;

    @NonNull
    public final TextView tvTypeAccOff;

    @NonNull
    public final TextView tvTypeAccOn;

    @NonNull
    public final TextView tvTypeAccStatus;

    /**
     * Private so that instances come only from bind, which has already checked every argument; it
     * stores references and does no lookup of its own.
     */
    private LayoutStayingStatisticsFilterBinding(@NonNull ScrollView rootView, @NonNull Button btnReset,
                                                 @NonNull Button btnSure, @NonNull EditText etStopDurationFilter,
                                                 @NonNull LinearLayout llTimeChoose, @NonNull RelativeLayout rlAccStatus,
                                                 @NonNull RelativeLayout rlStayingTime, @NonNull TextView stayingDuration,
                                                 @NonNull TextView tvStayingDuration, @NonNull TextView tvTimeChoseEnd,
                                                 @NonNull TextView tvTimeChoseStart, @NonNull TextView tvTypeAccAll,
                                                 @NonNull TextView tvTypeAccOff, @NonNull TextView tvTypeAccOn,
                                                 @NonNull TextView tvTypeAccStatus) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnSure = btnSure;
        this.etStopDurationFilter = etStopDurationFilter;
        this.llTimeChoose = llTimeChoose;
        this.rlAccStatus = rlAccStatus;
        this.rlStayingTime = rlStayingTime;
        this.stayingDuration = stayingDuration;
        this.tvStayingDuration = tvStayingDuration;
        this.tvTimeChoseEnd = tvTimeChoseEnd;
        this.tvTimeChoseStart = tvTimeChoseStart;
        this.tvTypeAccAll = tvTypeAccAll;
        this.tvTypeAccOff = tvTypeAccOff;
        this.tvTypeAccOn = tvTypeAccOn;
        this.tvTypeAccStatus = tvTypeAccStatus;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStayingStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStayingStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than parent, which bind needs to cast to ScrollView.
        View root = inflater.inflate(R.layout.layout_staying_statistics_filter, parent, false);
        // Attachment is done by hand after inflation, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStayingStatisticsFilterBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break out of the labeled block it
        // names the view that was not found.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. If btnReset and
            // tvTypeAccOn were both absent, only btnReset would be reported.
            id = R.id.btnReset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }
            id = R.id.btnSure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }
            id = R.id.etStopDurationFilter;
            EditText etStopDurationFilter = ViewBindings.findChildViewById(rootView, id);
            if (etStopDurationFilter == null) {
                break missingId;
            }
            id = R.id.llTimeChoose;
            LinearLayout llTimeChoose = ViewBindings.findChildViewById(rootView, id);
            if (llTimeChoose == null) {
                break missingId;
            }
            id = R.id.rlAccStatus;
            RelativeLayout rlAccStatus = ViewBindings.findChildViewById(rootView, id);
            if (rlAccStatus == null) {
                break missingId;
            }
            id = R.id.rlStayingTime;
            RelativeLayout rlStayingTime = ViewBindings.findChildViewById(rootView, id);
            if (rlStayingTime == null) {
                break missingId;
            }
            id = R.id.stayingDuration;
            TextView stayingDuration = ViewBindings.findChildViewById(rootView, id);
            if (stayingDuration == null) {
                break missingId;
            }
            id = R.id.tvStayingDuration;
            TextView tvStayingDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvStayingDuration == null) {
                break missingId;
            }
            id = R.id.tvTimeChoseEnd;
            TextView tvTimeChoseEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeChoseEnd == null) {
                break missingId;
            }
            id = R.id.tvTimeChoseStart;
            TextView tvTimeChoseStart = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeChoseStart == null) {
                break missingId;
            }
            id = R.id.tvTypeAccAll;
            TextView tvTypeAccAll = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeAccAll == null) {
                break missingId;
            }
            id = R.id.tvTypeAccOff;
            TextView tvTypeAccOff = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeAccOff == null) {
                break missingId;
            }
            id = R.id.tvTypeAccOn;
            TextView tvTypeAccOn = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeAccOn == null) {
                break missingId;
            }
            id = R.id.tvTypeAccStatus;
            TextView tvTypeAccStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeAccStatus == null) {
                break missingId;
            }
            // rootView must really be a ScrollView. Any other root type fails this cast with a
            // ClassCastException even when all ids were found.
            return new LayoutStayingStatisticsFilterBinding((ScrollView) rootView, btnReset, btnSure,
                    etStopDurationFilter, llTimeChoose, rlAccStatus, rlStayingTime, stayingDuration,
                    tvStayingDuration, tvTimeChoseEnd, tvTimeChoseStart, tvTypeAccAll, tvTypeAccOff, tvTypeAccOn,
                    tvTypeAccStatus);
        }
        // Reached only through a break. For example, a missing btnSure leaves id at R.id.btnSure,
        // and the message ends with a name of the form package:id/btnSure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
