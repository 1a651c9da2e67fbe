package com.valrevan.gps.module.device

/**
 * Fills the tracking interval command of a device with how long to track.
 */
object CommandFormatter {
    /**
     * Only a pet (scene type 22) chooses the duration; other devices track for the default 5
     * minutes. A command without a placeholder is sent as it is.
     */
    fun formatCommand(command: String, sceneType: Int?, durationMinutes: Int): String {
        if (!command.contains("%s")) return command
        return command.format(if (sceneType == 22) durationMinutes else 5)
    }
}
