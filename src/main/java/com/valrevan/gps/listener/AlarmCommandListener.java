package com.valrevan.gps.listener;

/** Told the state an alarm command dialog ends with (0 when the command was sent, 4 on dismissal). */
public interface AlarmCommandListener {
    void onResult(int state);
}
