/*
 * Two-method callback that reports, per request code, the permissions granted and the permissions
 * denied.
 */
package com.valrevan.gps.listener;

import java.util.List;

public interface PermissionCallback {
    void onGranted(int requestCode, List<String> permission);

    void onDenied(int requestCode, List<String> permission);
}
