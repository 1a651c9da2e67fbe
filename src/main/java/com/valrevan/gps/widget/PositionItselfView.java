/*
 * Keeps the locating look in the selected state of the inner image. prepare() and startLocating()
 * set it and refreshState() clears it, so the screen must call refreshState() once its locate
 * ends. locate() and performLocate() only call the listener and change no state.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.valrevan.gps.databinding.LayoutPositionItselfViewBinding;

/**
 * The "my position" button on the fence map. It is shown selected while a locate is under way;
 * a locate request goes to the listener.
 */
public class PositionItselfView extends FrameLayout {

    public interface Listener {
        default void onPositionItself() {
        }
    }

    private Listener mListener;
    private final LayoutPositionItselfViewBinding binding;

    public PositionItselfView(Context context) {
        this(context, null);
    }

    public PositionItselfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The binding is kept because the state methods reach the image through it.
        binding = LayoutPositionItselfViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setMListener(Listener listener) {
        mListener = listener;
    }

    public void prepare() {
        startLocating();
    }

    public void startLocating() {
        binding.ivPositionItself.setSelected(true);
    }

    public void refreshState() {
        binding.ivPositionItself.setSelected(false);
    }

    public void locate() {
        // Does nothing while no listener is set.
        if (mListener != null) mListener.onPositionItself();
    }

    public void performLocate() {
        locate();
    }
}
