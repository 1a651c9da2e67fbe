/*
 * Binds the views of the dialog_report_tips layout, whose root is the app's RoundCornerView
 * widget, so getRoot returns that type rather than a standard layout. inflate creates the views
 * and calls bind. bind finds five children in a fixed order and builds the holder only if all of
 * them exist. Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogReportTipsBinding implements ViewBinding {
    @NonNull
    private final RoundCornerView rootView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final RoundCornerTextView tvNote;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View, so bind needs no cast for it and any view class with id v_divider is
     * accepted.
     */
    @NonNull
    public final View vDivider;

    private DialogReportTipsBinding(@NonNull RoundCornerView rootView, @NonNull TextView tvConfirm,
            @NonNull TextView tvContent, @NonNull RoundCornerTextView tvNote,
            @NonNull TextView tvTitle, @NonNull View vDivider) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvNote = tvNote;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @NonNull
    public static DialogReportTipsBinding bind(@NonNull View view) {
        // The checks run in the order tv_confirm, tv_content, tv_note, tv_title, v_divider. With
        // tv_note absent, for example, id is R.id.tv_note when control reaches the throw.
        int id = R.id.tv_confirm;
        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
        if (tvConfirm != null) {
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
            if (tvContent != null) {
                id = R.id.tv_note;
                // tv_note must be a RoundCornerTextView in the layout; a plain TextView with this
                // id would make this cast throw.
                RoundCornerTextView tvNote = (RoundCornerTextView) ViewBindings.findChildViewById(view, R.id.tv_note);
                if (tvNote != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        id = R.id.v_divider;
                        View vDivider = ViewBindings.findChildViewById(view, R.id.v_divider);
                        if (vDivider != null) {
                            // The root must be a RoundCornerView, and it is cast only after every
                            // child was found.
                            return new DialogReportTipsBinding((RoundCornerView) view, tvConfirm, tvContent,
                                    tvNote, tvTitle, vDivider);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogReportTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogReportTipsBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_report_tips, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the narrower RoundCornerView type, which the ViewBinding interface allows as a
     * covariant return.
     */
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RoundCornerView getRoot() {
        return this.rootView;
    }
}
