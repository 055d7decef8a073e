// Stand-in for RuntimePermission (com.github.florent37:runtime-permission): the answer to one request.
package com.github.florent37.runtimepermission;

import java.util.List;

public class PermissionResult {
    private final RuntimePermission runtimePermission;
    private final List<String> accepted;
    private final List<String> foreverDenied;
    private final List<String> denied;

    PermissionResult(RuntimePermission runtimePermission, List<String> accepted, List<String> foreverDenied, List<String> denied) {
        this.runtimePermission = runtimePermission;
        this.accepted = accepted;
        this.foreverDenied = foreverDenied;
        this.denied = denied;
    }

    public void askAgain() {
        runtimePermission.ask();
    }

    public boolean isAccepted() {
        return foreverDenied.isEmpty() && denied.isEmpty();
    }

    public boolean hasDenied() {
        return !denied.isEmpty();
    }

    public boolean hasForeverDenied() {
        return !foreverDenied.isEmpty();
    }

    public List<String> getAccepted() {
        return accepted;
    }

    public List<String> getDenied() {
        return denied;
    }

    public List<String> getForeverDenied() {
        return foreverDenied;
    }

    public RuntimePermission getRuntimePermission() {
        return runtimePermission;
    }
}
