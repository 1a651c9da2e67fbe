package com.valrevan.gps.util;

import android.graphics.drawable.GradientDrawable;

/**
 * Static builders for rectangle GradientDrawable backgrounds. Each call returns a new drawable, so
 * callers can change one without affecting the others.
 */
public final class DrawableFactory {

    /**
     * 创建圆角矩形背景。
     *
     * @param color      背景颜色（ARGB）。
     * @param cornerRadius 圆角半径。
     * @return GradientDrawable 对象。
     */
    public static GradientDrawable createRoundedRect(int color, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /**
     * 创建带边框的圆角矩形背景。
     *
     * @param color       背景颜色（ARGB）。
     * @param cornerRadius 圆角半径。
     * @param strokeWidth  边框宽度。
     * @param strokeColor  边框颜色（ARGB）。
     * @return GradientDrawable 对象。
     */
    public static GradientDrawable createRoundedRectWithStroke(int color, float cornerRadius,
                                                               float strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        // The stroke width is truncated to whole pixels: 1.5f becomes 1, and anything below 1f
        // becomes 0.
        drawable.setStroke((int) strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * 创建带不同圆角半径的矩形背景。
     *
     * @param color        背景颜色（ARGB）。
     * @param cornerRadius 圆角半径数组，长度为 8，对应四个角（按顺序：左上、右上、右下、左下）。
     * @return GradientDrawable 对象。
     */
    public static GradientDrawable createCornerRadiiRect(int color, float[] cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // setCornerRadii takes an x and a y radius per corner, so the 8 values are pairs for
        // top-left, top-right, bottom-right and bottom-left.
        drawable.setCornerRadii(cornerRadius);
        return drawable;
    }

    /**
     * 创建带不同圆角半径和边框的矩形背景。
     *
     * @param color        背景颜色（ARGB）。
     * @param cornerRadius 圆角半径数组，长度为 8，对应四个角（按顺序：左上、右上、右下、左下）。
     * @param strokeWidth  边框宽度。
     * @param strokeColor  边框颜色（ARGB）。
     * @return GradientDrawable 对象。
     */
    public static GradientDrawable createCornerRadiiRectWithStroke(int color, float[] cornerRadius,
                                                                    float strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadii(cornerRadius);
        drawable.setStroke((int) strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * 创建线性渐变背景。
     *
     * @param color        渐变颜色数组（ARGB）。
     * @param cornerRadius 圆角半径。
     * @param strokeWidth  边框宽度。
     * @param strokeColor  边框颜色（ARGB）。
     * @param orientation  渐变方向，GradientDrawable.Orientation 枚举值。
     * @return GradientDrawable 对象。
     */
    public static GradientDrawable createGradientDrawable(int[] color, float cornerRadius, float strokeWidth,
                                                          int strokeColor, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // A linear gradient needs at least two colours in this array.
        drawable.setColors(color);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke((int) strokeWidth, strokeColor);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Orientation sets the direction from the first colour to the last; TOP_BOTTOM, for
        // example, starts at the top.
        drawable.setOrientation(orientation);

        return drawable;
    }

}
