/*
 * Shows one QMUI tip dialog at a time and dismisses it after 1.5 seconds through a delayed
 * runnable on the main-thread handler. onDestroy blocks new tips, drops the pending dismiss and
 * closes any visible dialog.
 */
package com.valrevan.gps.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class TipHelper implements Handler.Callback {
    private QMUITipDialog curTipDialog;
    private boolean isTipShowing = false;
    // destroyed 标志用于确保销毁后不再显示或关闭提示对话框
    private boolean destroyed = false;
    private Handler handler = new Handler(Looper.getMainLooper(), this);

    public void showTip(QMUITipDialog tipDialog) {
        if (destroyed) {
            return;
        }
        // A tip requested while another is showing is dropped, not queued.
        if (isTipShowing) {
            return;
        }
        tipDialog.setCancelable(true);
        curTipDialog = tipDialog;
        if (!destroyed) {
            tipDialog.show();
        }
        isTipShowing = true;
        // 延时 1.5 秒后关闭提示对话框
        handler.postDelayed(() -> {
            if (!destroyed && curTipDialog != null && curTipDialog.isShowing()) {
                curTipDialog.dismiss();
            }
            // Reset even when the user already cancelled the dialog, so the next tip can show.
            isTipShowing = false;
        }, 1500);
    }

    public void onDestroy() {
        destroyed = true;
        // 移除所有待处理的延时操作，确保后续不再执行
        handler.removeCallbacksAndMessages(null);
        if (curTipDialog != null && curTipDialog.isShowing()) {
            curTipDialog.dismiss();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves messages unhandled here.
        return false;
    }
}
