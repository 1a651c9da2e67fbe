// Stand-in for salmonzhg EasyPermission's DeniedCallback (me.salmonzhg.easypermission, not served here): told the
// permissions denied, and those denied for good ("don't ask again").
package me.salmonzhg.easypermission.callback;

import java.util.List;

public interface DeniedCallback {
    void atLeastOneDenied(List<String> deniedPermissions, List<String> neverAskPermissions);
}
