/*
 * Collects a fragment, the permission names and up to three callbacks, then request() hands them
 * to RuntimePermission and maps each of its outcomes back to one callback. Each call gets a new
 * PermissionResult built from the library result's accepted, denied and forever-denied lists.
 * Setters may run in any order, but only values set before request() are used. Callbacks left
 * unset are skipped.
 */
package vendor.access.runtime.request;

import androidx.fragment.app.Fragment;

import com.github.florent37.runtimepermission.RuntimePermission;

/**
 * Runtime permission request through RuntimePermission, in the call shape:
 * {@code with(fragment).permissions(...).onGranted(...).onDenied(...).onPermanentlyDenied(...).request()}.
 * A permission refused with "don't ask again" goes to onPermanentlyDenied, any other refusal to onDenied.
 */
public final class PermissionBuilder {
    public interface Callback {
        void onResult(PermissionResult result);
    }

    private final Fragment fragment;
    /**
     * Empty by default, so calling request() without permissions() passes an empty array to the
     * library.
     */
    private String[] permissions = new String[0];
    private Callback granted, denied, permanentlyDenied;

    private PermissionBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionBuilder with(Fragment fragment) {
        return new PermissionBuilder(fragment);
    }

    public PermissionBuilder permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionBuilder onGranted(Callback callback) {
        this.granted = callback;
        return this;
    }

    public PermissionBuilder onDenied(Callback callback) {
        this.denied = callback;
        return this;
    }

    public PermissionBuilder onPermanentlyDenied(Callback callback) {
        this.permanentlyDenied = callback;
        return this;
    }

    public void request() {
        RuntimePermission.askPermission(fragment, permissions)
                .onAccepted(result -> answer(granted, result))
                .onDenied(result -> {
                    // A refusal that includes a forever-denied permission is left to the
                    // onForeverDenied handler, so this branch does not report it to denied as
                    // well.
                    if (!result.hasForeverDenied()) answer(denied, result);
                })
                .onForeverDenied(result -> answer(permanentlyDenied, result))
                .ask();
    }

    private static void answer(Callback callback, com.github.florent37.runtimepermission.PermissionResult result) {
        // A missing callback just drops that outcome, so a caller can register only the cases it
        // cares about.
        if (callback != null) {
            callback.onResult(new PermissionResult(result.getAccepted(), result.getDenied(), result.getForeverDenied()));
        }
    }
}
