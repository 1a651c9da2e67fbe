/*
 * Shows an error layout as a dialog fragment and sends taps on its close icon or its OK text to
 * one registered callback. The tap handler itself does not dismiss the dialog, so closing it is
 * left to whoever receives the callback.
 */
package com.uuzuche.lib_zxing.pop;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.uuzuche.lib_zxing.R;

public class ErrorInfoDialogFragment extends DialogFragment implements View.OnClickListener {


    private OnWindowClickedListener onWindowClickedListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested here, before the dialog's content is set, so no title bar
        // takes space above the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent drawable replaces the window's default background, so only the
        // inflated layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The view is not attached to the container because the dialog fragment attaches the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.layout_error_info_dialog_fragment, container, false);
        initView(rootView);
        return rootView;
    }


    private void initView(View rootView) {
        ImageView mCloseIv = rootView.findViewById(R.id.iv_close);
        TextView mOkTV = rootView.findViewById(R.id.okTv);
        mCloseIv.setOnClickListener(this);
        mOkTV.setOnClickListener(this);

    }


    /**
     * If no listener is set, taps on either view do nothing.
     */
    public void setOnWindowClickedListener(OnWindowClickedListener onWindowClickedListener) {
        this.onWindowClickedListener = onWindowClickedListener;
    }


    @Override
    public void onClick(View v) {
        // Both views share this handler, so the id decides whether the tap is forwarded.
        if (v.getId() == R.id.iv_close || v.getId() == R.id.okTv) {
            if (onWindowClickedListener != null)
                onWindowClickedListener.onClicked();
        }
    }


    public interface OnWindowClickedListener {
        void onClicked();

    }

}
