package com.valrevan.gps.listener;

/** Told the command state a command dialog reports (4 once it finished). */
public interface OnCommandListener {
    void onCommand(int state);
}
