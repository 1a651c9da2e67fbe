package com.cyriro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Dialog built in steps: content from getLayoutId(), then initWindow, initView, initData and
 * initListener, all before the window is shown.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initWindow();
        initView();
        initData();
        initListener();
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public abstract int getLayoutId();

    public abstract void initWindow();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
