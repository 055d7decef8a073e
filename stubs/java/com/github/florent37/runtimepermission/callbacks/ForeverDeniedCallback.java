// Stand-in for RuntimePermission (com.github.florent37:runtime-permission): callbacks.ForeverDeniedCallback.
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

public interface ForeverDeniedCallback {
    void onForeverDenied(PermissionResult result);
}
