// Stand-in for RuntimePermission (com.github.florent37:runtime-permission): callbacks.DeniedCallback.
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

public interface DeniedCallback {
    void onDenied(PermissionResult result);
}
