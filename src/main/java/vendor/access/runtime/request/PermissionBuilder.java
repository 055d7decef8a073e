package vendor.access.runtime.request;

import androidx.fragment.app.Fragment;

import vendor.grant.chain.PermissionRequestFragment;

/**
 * Runtime permission request in the RuntimePermission call shape:
 * {@code with(fragment).permissions(...).onGranted(...).onDenied(...).onPermanentlyDenied(...).request()}.
 * A permission refused with "don't ask again" goes to onPermanentlyDenied, any other refusal to onDenied.
 */
public final class PermissionBuilder {
    public interface Callback {
        void onResult(PermissionResult result);
    }

    private final Fragment fragment;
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
        PermissionRequestFragment.request(fragment, permissions, (ok, no, never) -> {
            PermissionResult result = new PermissionResult(ok, no, never);
            if (!never.isEmpty()) {
                if (permanentlyDenied != null) permanentlyDenied.onResult(result);
            } else if (!no.isEmpty()) {
                if (denied != null) denied.onResult(result);
            } else if (granted != null) {
                granted.onResult(result);
            }
        });
    }
}
