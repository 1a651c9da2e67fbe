/*
 * Draws one line of text with its left and/or right compound drawable as a single block, centred
 * horizontally and vertically inside the padding. onDraw replaces TextView's own drawing without
 * calling super. It measures the text and the drawable, computes a start X, then draws the left
 * drawable, the text and the right drawable in that order, separated by the compound padding.
 * Gravity is reset in every constructor, because placement is computed in onDraw instead.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 一个支持 drawableLeft / drawableRight 与文字一起居中显示的 TextView。
 */
public class DrawableCenterTextView extends AppCompatTextView {
    
    public DrawableCenterTextView(Context context) {
        super(context);
        init();
    }
    
    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init() {
        setGravity(Gravity.NO_GRAVITY);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        
        // 获取文本内容、宽度和高度
        String text = getText() != null ? getText().toString() : "";
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float textWidth = paint.measureText(text);
        
        // 获取 drawableLeft / drawableRight 尺寸
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableRight = drawables[2];
        
        int drawableWidth = 0;
        int drawableHeight = 0;
        
        // When both drawables are present, only the left one is measured and its size is used for
        // both.
        if (drawableLeft != null) {
            drawableWidth = drawableLeft.getIntrinsicWidth();
            drawableHeight = drawableLeft.getIntrinsicHeight();
        } else if (drawableRight != null) {
            drawableWidth = drawableRight.getIntrinsicWidth();
            drawableHeight = drawableRight.getIntrinsicHeight();
        }
        
        // 获取 drawablePadding
        int drawablePadding = getCompoundDrawablePadding();
        
        // 计算内容块总宽度（drawable + padding + text）
        float contentWidth = drawableWidth + drawablePadding + textWidth;
        // A 24px drawable, 8px padding and 100px of text give 132; with drawables on both sides
        // the width becomes 164.
        if (drawableLeft != null && drawableRight != null) {
            contentWidth += drawableWidth + drawablePadding;
        }
        
        // 计算可用区域
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        
        // 计算内容块起始X坐标（居中）
        float startX = getPaddingLeft() + (availableWidth - contentWidth) / 2;
        
        // 计算文本垂直基线（居中）
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this centres the glyph box on the midpoint: with ascent -30 and
        // descent 8, the baseline sits 11px below the midpoint.
        float baselineY = getPaddingTop() + availableHeight / 2 - (fm.descent + fm.ascent) / 2;
        
        // 绘制 drawableLeft
        if (drawableLeft != null) {
            int drawableX = (int) startX;
            // Centres the drawable on the same vertical midpoint as the text.
            int drawableY = (int) (getPaddingTop() + availableHeight / 2 - drawableHeight / 2.0F);
            drawableLeft.setBounds(drawableX, drawableY, drawableX + drawableWidth, drawableY + drawableHeight);
            drawableLeft.draw(canvas);
            // Moves past the drawable and its padding so the text starts right after it.
            startX += drawableWidth + drawablePadding;
        }
        
        // 绘制文本
        canvas.drawText(text, startX, baselineY, paint);
        
        // 绘制 drawableRight
        if (drawableRight != null) {
            // Places the right drawable after the end of the text plus the padding.
            int drawableX = (int) (startX + textWidth + drawablePadding);
            int drawableY = (int) (getPaddingTop() + availableHeight / 2 - drawableHeight / 2.0F);
            drawableRight.setBounds(drawableX, drawableY, drawableX + drawableWidth, drawableY + drawableHeight);
            drawableRight.draw(canvas);
        }
        
        canvas.restore();
    }
}
