// Stand-in for RuntimePermission (com.github.florent37:runtime-permission): callbacks.AcceptedCallback.
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

public interface AcceptedCallback {
    void onAccepted(PermissionResult result);
}
