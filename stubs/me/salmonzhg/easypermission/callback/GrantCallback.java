// Stand-in for salmonzhg EasyPermission's GrantCallback (me.salmonzhg.easypermission, not served here): told when every
// requested permission is granted.
package me.salmonzhg.easypermission.callback;

public interface GrantCallback {
    void onAllGranted();
}
