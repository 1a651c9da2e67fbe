// Stand-in for salmonzhg EasyPermission's denied callback under its obfuscated name callback.a
// (me.salmonzhg.easypermission, not served here): told the permissions denied, and those denied for good
// ("don't ask again").
package me.salmonzhg.easypermission.callback;

import java.util.List;

public interface a {
    void onDenied(List<String> deniedPermissions, List<String> neverAskPermissions);
}
