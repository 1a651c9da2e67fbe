/*
 * Inflates the button layout and forwards locate requests to one listener. locate() and
 * performLocate() do the same thing, and nothing happens until setMListener is called.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.valrevan.gps.databinding.LayoutPositionCarViewBinding;

/**
 * The "find my car" button on the fence map; a locate request goes to the listener.
 */
public class PositionCarView extends FrameLayout {

    public interface Listener {
        /**
         * The empty default body lets a listener implement this without overriding anything.
         */
        default void onPositionCar() {
        }
    }

    private Listener mListener;

    public PositionCarView(Context context) {
        this(context, null);
    }

    public PositionCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutPositionCarViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setMListener(Listener listener) {
        mListener = listener;
    }

    public void locate() {
        // With a null listener the call does nothing.
        if (mListener != null) mListener.onPositionCar();
    }

    public void performLocate() {
        locate();
    }
}
