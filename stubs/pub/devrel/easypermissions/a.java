// Stands for the R8-shortened name a that the decompiled code gives to EasyPermissions 3.0.0's EasyPermissions;
// hands on to the real EasyPermissions.hasPermissions.
package pub.devrel.easypermissions;

import android.content.Context;

public final class a {
    private a() {
    }

    /** EasyPermissions.hasPermissions */
    public static boolean a(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }
}
