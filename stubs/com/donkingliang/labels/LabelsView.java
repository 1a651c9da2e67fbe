// Stand-in for LabelsView (com.donkingliang.labels, not served here): text labels laid out in wrapping rows, each
// tappable; a tap tells the click listener and, by the select type, selects it (SINGLE: one at a time, a second tap
// clears it; SINGLE_IRREVOCABLY: one at a time, stays; MULTI: each toggles; NONE: no selection). Every change of a
// label's selection, also through setSelects and clearAllSelect, goes to the select-change listener.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {
    public enum SelectType {
        NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<Object> data = new ArrayList<>();
    private final int gap;
    private SelectType selectType = SelectType.NONE;
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, which reads label margins, text colour, size and background from its
        // XML attributes, this stub ignores attrs, so the gap between labels and between rows is a
        // fixed 8dp.
        gap = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    public SelectType getSelectType() {
        return selectType;
    }

    public void setSelectType(SelectType type) {
        if (type == selectType) return;
        selectType = type;
        clearAllSelect();
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, item) -> item);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        data.clear();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            T item = labels.get(i);
            TextView label = newLabel();
            label.setText(provider.getLabelText(label, i, item));
            data.add(item);
            final int position = i;
            label.setOnClickListener(v -> onTap(label, position));
            addView(label);
        }
    }

    /**
     * Padding, text colours and the blue selected background are fixed here, whereas the library
     * lets them be set by attributes and setters such as setLabelTextColor.
     */
    private TextView newLabel() {
        float density = getResources().getDisplayMetrics().density;
        TextView label = new TextView(getContext());
        int h = Math.round(12 * density), v = Math.round(6 * density);
        label.setPadding(h, v, h, v);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, shape(0xFF2196F3, density));
        background.addState(new int[]{}, shape(0xFFF0F0F0, density));
        label.setBackground(background);
        label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFFFFFFF, 0xFF333333}));
        return label;
    }

    private static GradientDrawable shape(int color, float density) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(4 * density);
        return shape;
    }

    private void onTap(TextView label, int position) {
        if (clickListener != null) clickListener.onLabelClick(label, data.get(position), position);
        switch (selectType) {
            case SINGLE:
                if (label.isSelected()) select(position, false);
                else selectOnly(position);
                break;
            case SINGLE_IRREVOCABLY:
                if (!label.isSelected()) selectOnly(position);
                break;
            // The library can cap MULTI selections with setMaxSelect; here every tap toggles with
            // no limit.
            case MULTI:
                select(position, !label.isSelected());
                break;
            default:
                break;
        }
    }

    private void selectOnly(int position) {
        for (int i = 0; i < getChildCount(); i++) if (i != position) select(i, false);
        select(position, true);
    }

    private void select(int position, boolean selected) {
        TextView label = (TextView) getChildAt(position);
        if (label == null || label.isSelected() == selected) return;
        label.setSelected(selected);
        if (selectChangeListener != null) selectChangeListener.onLabelSelectChange(label, data.get(position), selected, position);
    }

    public void setSelects(int... positions) {
        if (selectType == SelectType.NONE || positions == null || positions.length == 0) return;
        if (selectType == SelectType.MULTI) {
            for (int position : positions) select(position, true);
        } else {
            selectOnly(positions[0]);
        }
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) select(i, false);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (bounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += w + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
