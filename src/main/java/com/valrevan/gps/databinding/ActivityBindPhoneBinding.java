/*
 * Holds typed references to the views of the activity_bind_phone layout, found once by id so
 * callers need no lookups of their own. Either inflate overload inflates that layout and hands the
 * new view to bind. bind looks up fifteen child views in a fixed order and builds the instance
 * only when every one is present. A missing view ends the build with a NullPointerException naming
 * the first absent id, so a half-filled binding is never returned. getRoot returns the outermost
 * ConstraintLayout, which is the same view bind received.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaTextView;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.SpecialTextView;

/**
 * Final, and built only through the private constructor, so each instance comes from bind with
 * every field already set.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ClearEditText edtCaptcha;

    @NonNull
    public final ClearEditText edtContent;

    @NonNull
    public final ClearEditText edtPhone;

    @NonNull
    public final RoundedImageView ivCode;

    @NonNull
    public final CaptchaTextView tvCaptcha;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final SpecialTextView tvMessage;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSecurityCode;

    /**
     * Private, so it is reached only through getRoot; it holds the very view passed to bind, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by the id view_content below the root; it is kept apart from rootView even though
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout viewContent;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final NavigationView viewNavigation;

    private ActivityBindPhoneBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull ClearEditText clearEditText, @NonNull ClearEditText clearEditText2, @NonNull ClearEditText clearEditText3, @NonNull RoundedImageView roundedImageView, @NonNull CaptchaTextView captchaTextView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull SpecialTextView specialTextView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ConstraintLayout constraintLayout2, @NonNull View view, @NonNull View view2, @NonNull NavigationView navigationView) {
        this.rootView = constraintLayout;
        this.btnConfirm = button;
        this.edtCaptcha = clearEditText;
        this.edtContent = clearEditText2;
        this.edtPhone = clearEditText3;
        this.ivCode = roundedImageView;
        this.tvCaptcha = captchaTextView;
        this.tvCode = textView;
        this.tvDesc = textView2;
        this.tvMessage = specialTextView;
        this.tvPhone = textView3;
        this.tvSecurityCode = textView4;
        this.viewContent = constraintLayout2;
        this.viewLine = view;
        this.viewLine2 = view2;
        this.viewNavigation = navigationView;
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, and each lookup reassigns it first.
        // When a check fails, control drops to the throw and the message names that id.
        int i = R.id.btn_confirm;
        // findChildViewById returns null when no view with this id exists under the given view.
        // The cast throws ClassCastException if the layout gives the id a view of a different
        // type.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_confirm);
        if (button != null) {
            i = R.id.edt_captcha;
            ClearEditText clearEditText = (ClearEditText) ViewBindings.findChildViewById(view, R.id.edt_captcha);
            if (clearEditText != null) {
                i = R.id.edt_content;
                ClearEditText clearEditText2 = (ClearEditText) ViewBindings.findChildViewById(view, R.id.edt_content);
                if (clearEditText2 != null) {
                    i = R.id.edt_phone;
                    ClearEditText clearEditText3 = (ClearEditText) ViewBindings.findChildViewById(view, R.id.edt_phone);
                    if (clearEditText3 != null) {
                        i = R.id.iv_code;
                        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.iv_code);
                        if (roundedImageView != null) {
                            i = R.id.tv_captcha;
                            CaptchaTextView captchaTextView = (CaptchaTextView) ViewBindings.findChildViewById(view, R.id.tv_captcha);
                            if (captchaTextView != null) {
                                i = R.id.tv_code;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_code);
                                if (textView != null) {
                                    i = R.id.tv_desc;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
                                    if (textView2 != null) {
                                        i = R.id.tv_message;
                                        SpecialTextView specialTextView = (SpecialTextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                                        if (specialTextView != null) {
                                            i = R.id.tv_phone;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_phone);
                                            if (textView3 != null) {
                                                i = R.id.tv_security_code;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_security_code);
                                                if (textView4 != null) {
                                                    i = R.id.view_content;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_content);
                                                    if (constraintLayout != null) {
                                                        i = R.id.view_line;
                                                        View viewLine = ViewBindings.findChildViewById(view, R.id.view_line);
                                                        if (viewLine != null) {
                                                            i = R.id.view_line2;
                                                            View viewLine2 = ViewBindings.findChildViewById(view, R.id.view_line2);
                                                            if (viewLine2 != null) {
                                                                i = R.id.view_navigation;
                                                                NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.view_navigation);
                                                                if (navigationView != null) {
                                                                    // The root view itself is cast to ConstraintLayout
                                                                    // here. If the layout's root is another type, this
                                                                    // throws ClassCastException even though all fifteen
                                                                    // children were found.
                                                                    return new ActivityBindPhoneBinding((ConstraintLayout) view, button, clearEditText, clearEditText2, clearEditText3, roundedImageView, captchaTextView, textView, textView2, specialTextView, textView3, textView4, constraintLayout, viewLine, viewLine2, navigationView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: btn_confirm and edt_captcha exist
        // but edt_content does not, so i is R.id.edt_content. getResourceName then yields a name
        // of the form package:id/edt_content, which is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and attaches nothing; the three-argument overload does the work.
     */
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the view passed to bind, which on the inflate paths is the freshly inflated layout
     * root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes attachToRoot false so the parent only supplies layout params, then adds the view
     * itself when z is true. With z true, viewGroup must be non-null because addView is called on
     * it. bind runs after the view is attached, so a missing child is reported while the view
     * already sits in the parent.
     */
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_bind_phone, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
