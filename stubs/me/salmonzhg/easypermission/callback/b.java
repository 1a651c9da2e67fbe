// Stand-in for salmonzhg EasyPermission's grant callback under its obfuscated name callback.b
// (me.salmonzhg.easypermission, not served here): told when every requested permission is granted.
package me.salmonzhg.easypermission.callback;

public interface b {
    void onGranted();
}
