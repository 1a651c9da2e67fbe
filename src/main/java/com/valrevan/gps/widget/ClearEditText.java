package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.valrevan.gps.R;

/**
 * EditText with a clear button at its end. The button shows while the field has focus and text;
 * a tap on it empties the field and tells the OnClearClickListener.
 */
public class ClearEditText extends AppCompatEditText {

    public interface OnClearClickListener {
        void onClear();
    }

    public Drawable clearDrawable;
    public OnClearClickListener clearClickListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, R.mipmap.clean_edit);
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        updateClearButton();
    }

    public void setClearClickListener(OnClearClickListener clearClickListener) {
        this.clearClickListener = clearClickListener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearButton();
    }

    /**
     * Runs from TextView's constructor too, before clearDrawable is set; nothing changes then.
     */
    public final void updateClearButton() {
        if (clearDrawable == null) return;
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    /**
     * An ACTION_UP within the clear button's width at the end of the field clears the text.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            float right = getWidth() - getPaddingRight();
            if (event.getX() <= right && event.getX() >= right - end.getBounds().width()) {
                setText("");
                if (clearClickListener != null) clearClickListener.onClear();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
