/*
 * Binds view_header_common_service, a ConstraintLayout root with eight required children, among
 * them a ProgressBar and a plain View. It serves as a standalone binding through inflate. It is
 * also the nested header that ViewCommonServiceBinding.bind builds from an included view; in that
 * case only bind is used and the root is the included view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.view_header_common_service that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ViewHeaderCommonServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressVoice;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvImei;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvThumb;

    /**
     * Typed only as View, so bind accepts any class under this ID and callers get no type-specific
     * methods.
     */
    @NonNull
    public final View viewVoice;

    private ViewHeaderCommonServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressVoice, @NonNull TextView tvBalance,
            @NonNull TextView tvContent, @NonNull TextView tvImei, @NonNull TextView tvName,
            @NonNull TextView tvPhone, @NonNull TextView tvThumb, @NonNull View viewVoice) {
        this.rootView = rootView;
        this.progressVoice = progressVoice;
        this.tvBalance = tvBalance;
        this.tvContent = tvContent;
        this.tvImei = tvImei;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvThumb = tvThumb;
        this.viewVoice = viewVoice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderCommonServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderCommonServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then optionally added with addView. attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_header_common_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderCommonServiceBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names the first missing child.
        int id;
        missingId: {
            id = R.id.progressVoice;
            // Cast to ProgressBar on assignment, so another view class under this ID throws
            // ClassCastException rather than the missing-view message.
            ProgressBar progressVoice = ViewBindings.findChildViewById(rootView, id);
            if (progressVoice == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_imei;
            TextView tvImei = ViewBindings.findChildViewById(rootView, id);
            if (tvImei == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_thumb;
            TextView tvThumb = ViewBindings.findChildViewById(rootView, id);
            if (tvThumb == null) {
                break missingId;
            }

            id = R.id.viewVoice;
            // No cast can fail here because the target type is View; only absence is checked.
            View viewVoice = ViewBindings.findChildViewById(rootView, id);
            if (viewVoice == null) {
                break missingId;
            }

            // When nested, rootView is the view found under view_header_common_service in the
            // parent layout, so that include must have a ConstraintLayout root.
            return new ViewHeaderCommonServiceBinding((ConstraintLayout) rootView, progressVoice,
                    tvBalance, tvContent, tvImei, tvName, tvPhone, tvThumb, viewVoice);
        }
        // Example: if tv_phone and viewVoice are both absent, the break happens at tv_phone, the
        // sixth lookup, and only its resource name appears in the message. When nested, this
        // exception passes up through ViewCommonServiceBinding.bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
