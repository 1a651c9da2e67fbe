/*
 * A compound ConstraintLayout that inflates the voice query service layout into itself and shows a
 * title read from the ServiceView styleable. Each constructor chains to the three-argument one,
 * which runs initAttributes before initView, because initView uses the context and title that
 * initAttributes stores. setData then fills the content line from a VoiceQuery.
 */
package com.valrevan.gps.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.VoiceQuery;
import com.valrevan.gps.databinding.ViewVoiceQueryServiceBinding;

public class VoiceQueryServiceView extends ConstraintLayout {
    public Context context;
    public String title;
    public ViewVoiceQueryServiceBinding binding;

    public VoiceQueryServiceView(@NonNull Context context) {
        this(context, null);
    }

    public VoiceQueryServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceQueryServiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    @SuppressLint("CustomViewStyleable")
    public final void initAttributes(Context context, AttributeSet attributeSet) {
        // Stored before initView runs, because initView inflates with this context.
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ServiceView);
        // Reads the string at index 36 of the obtained array; if that attribute is not set, the
        // title is null and the name view stays empty.
        title = typedArray.getString(36);
        typedArray.recycle();
    }

    public final void initView() {
        // Attaching to this makes the inflated layout a child of this view, so binding.getRoot()
        // is that inner ConstraintLayout, not this view.
        binding = ViewVoiceQueryServiceBinding.inflate(LayoutInflater.from(context), this, true);

        binding.tvServiceName.setText(title);
    }

    public void setData(VoiceQuery data) {
        // A null argument leaves whatever content was shown before.
        if (data == null) return;

        // SpanUtils applies the colour to the segment appended just before it, the day count with
        // its suffix, so "数据" keeps the default colour. create() sets the result on the TextView,
        // replacing old text rather than adding to it.
        SpanUtils.with(binding.tvServiceContent)
                .append(data.getVoiceUsedDay() + "天内音频查询")
                .setForegroundColor(ColorUtils.getColor(2131099979)).append("数据")
                .create();
    }

}
