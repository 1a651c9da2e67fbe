/*
 * Thickens the glyphs by drawing text with a fill-and-stroke paint of width strokeWidth. That
 * width is 0.3 px unless the btv_stroke_width attribute supplies a dimension. onDraw sets both the
 * width and the style on the view's TextPaint before each draw, so they hold on every frame even
 * if the paint is changed elsewhere.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.valrevan.gps.R;

public class MediumBoldTextView extends AppCompatTextView {

    /**
     * In pixels. The attribute constructors convert the XML value with getDimension; the
     * one-argument constructor keeps 0.3.
     */
    public float strokeWidth = 0.3f;

    public MediumBoldTextView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint tp = getPaint();
        tp.setStrokeWidth(strokeWidth);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView);
        strokeWidth = a.getDimension(R.styleable.MediumBoldTextView_btv_stroke_width, strokeWidth);
        a.recycle();
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView, defStyleAttr, 0);
        strokeWidth = a.getDimension(R.styleable.MediumBoldTextView_btv_stroke_width, strokeWidth);
        a.recycle();
    }
}
