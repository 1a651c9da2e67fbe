/*
 * Binds view_common_service, whose ConstraintLayout root holds thirteen required children. One of
 * them is an included header wrapped in its own ViewHeaderCommonServiceBinding. bind walks the IDs
 * in a fixed order and leaves the labelled block at the first absent one. The header is bound as
 * soon as it is found, before the navigation view and recycler are looked up, and callers reach
 * the header's children through viewHeaderCommonService instead of through this class.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.VipNaviView;

/**
 * Holds the views of R.layout.view_common_service that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ViewCommonServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPay;

    @NonNull
    public final RadioGroup groupPay;

    @NonNull
    public final RadioButton radioAli;

    @NonNull
    public final RadioButton radioWechat;

    @NonNull
    public final RelativeLayout rlExperience;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvExperienceInfo;

    @NonNull
    public final TextView tvGoExperience;

    /**
     * Typed as WebView; bind casts the view with ID tvPackContent to this type.
     */
    @NonNull
    public final WebView tvPackContent;

    @NonNull
    public final TextView tvPackEmpty;

    /**
     * This is a nested binding, not a view. Its root comes from its own getRoot and its children
     * from its public fields.
     */
    @NonNull
    public final ViewHeaderCommonServiceBinding viewHeaderCommonService;

    @NonNull
    public final VipNaviView viewNavigation;

    /**
     * A plain RecyclerView, unlike the WRecyclerView that ViewComboFuncBinding binds under the
     * same view_recycler ID.
     */
    @NonNull
    public final RecyclerView viewRecycler;

    private ViewCommonServiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
            @NonNull RadioGroup groupPay, @NonNull RadioButton radioAli,
            @NonNull RadioButton radioWechat, @NonNull RelativeLayout rlExperience,
            @NonNull ScrollView scrollView, @NonNull TextView tvExperienceInfo,
            @NonNull TextView tvGoExperience, @NonNull WebView tvPackContent,
            @NonNull TextView tvPackEmpty,
            @NonNull ViewHeaderCommonServiceBinding viewHeaderCommonService,
            @NonNull VipNaviView viewNavigation, @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.groupPay = groupPay;
        this.radioAli = radioAli;
        this.radioWechat = radioWechat;
        this.rlExperience = rlExperience;
        this.scrollView = scrollView;
        this.tvExperienceInfo = tvExperienceInfo;
        this.tvGoExperience = tvGoExperience;
        this.tvPackContent = tvPackContent;
        this.tvPackEmpty = tvPackEmpty;
        this.viewHeaderCommonService = viewHeaderCommonService;
        this.viewNavigation = viewNavigation;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommonServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommonServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and only then added to parent, so bind sees the same
        // tree either way. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_common_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommonServiceBinding bind(@NonNull View rootView) {
        // Holds the ID being sought. On any break it names the first missing view in lookup order.
        int id;
        missingId: {
            id = R.id.btn_pay;
            Button btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.group_pay;
            RadioGroup groupPay = ViewBindings.findChildViewById(rootView, id);
            if (groupPay == null) {
                break missingId;
            }

            id = R.id.radio_ali;
            // radioAli and radioWechat are looked up on their own, apart from groupPay. bind does
            // not check that they sit inside that group.
            RadioButton radioAli = ViewBindings.findChildViewById(rootView, id);
            if (radioAli == null) {
                break missingId;
            }

            id = R.id.radio_wechat;
            RadioButton radioWechat = ViewBindings.findChildViewById(rootView, id);
            if (radioWechat == null) {
                break missingId;
            }

            id = R.id.rl_experience;
            RelativeLayout rlExperience = ViewBindings.findChildViewById(rootView, id);
            if (rlExperience == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_experience_info;
            TextView tvExperienceInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvExperienceInfo == null) {
                break missingId;
            }

            id = R.id.tv_go_experience;
            TextView tvGoExperience = ViewBindings.findChildViewById(rootView, id);
            if (tvGoExperience == null) {
                break missingId;
            }

            id = R.id.tvPackContent;
            WebView tvPackContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPackContent == null) {
                break missingId;
            }

            id = R.id.tvPackEmpty;
            TextView tvPackEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvPackEmpty == null) {
                break missingId;
            }

            id = R.id.view_header_common_service;
            // The header is found as a plain View because only its own binding knows the types of
            // its children.
            View viewHeaderCommonService = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderCommonService == null) {
                break missingId;
            }
            // The nested bind runs the header's own lookups. A missing child inside the header
            // throws from there with that child's ID, before view_navigation and view_recycler are
            // checked here.
            ViewHeaderCommonServiceBinding binding_viewHeaderCommonService = ViewHeaderCommonServiceBinding.bind(viewHeaderCommonService);

            id = R.id.view_navigation;
            // Cast to VipNaviView, so a different class under this ID throws ClassCastException.
            VipNaviView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.view_recycler;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            // The header is passed as its binding, not as the found View, so the root of that
            // include is held only inside that binding.
            return new ViewCommonServiceBinding((ConstraintLayout) rootView, btnPay, groupPay,
                    radioAli, radioWechat, rlExperience, scrollView, tvExperienceInfo,
                    tvGoExperience, tvPackContent, tvPackEmpty, binding_viewHeaderCommonService,
                    viewNavigation, viewRecycler);
        }
        // Turns the ID left in id into its full resource name for the message. For example, a
        // missing btn_pay is reported by its package-qualified name rather than its integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The constructor is called only after all thirteen lookups succeed, so no partly built
        // binding escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
