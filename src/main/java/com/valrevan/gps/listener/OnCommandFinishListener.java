package com.valrevan.gps.listener;

/** Told the command type once a command dialog's command has finished. */
public interface OnCommandFinishListener {
    void onCommandFinish(int commandType);
}
