/*
 * Click callback carrying a version string and a file path.
 */
package com.valrevan.gps.listener;

public interface OnDialogBlueToothListener {
    void onClick(String version, String filePath);
}
