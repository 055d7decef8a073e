/*
 * Holds one permission answer as three name lists; the package-private constructor means callers
 * outside this package only read it.
 */
package vendor.access.runtime.request;

import java.util.List;

/** The answer to one permission request, sorted by outcome. */
public final class PermissionResult {
    public final List<String> accepted;
    public final List<String> denied;
    public final List<String> foreverDenied;

    PermissionResult(List<String> accepted, List<String> denied, List<String> foreverDenied) {
        this.accepted = accepted;
        this.denied = denied;
        this.foreverDenied = foreverDenied;
    }
}
