package vendor.grant.chain;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission request in the AndPermission call shape:
 * {@code with(fragment).runtime().permission(...).onGranted(...).onDenied(...).start()}.
 * onGranted gets all permissions when every one was granted; otherwise onDenied gets the refused ones.
 */
public final class PermissionChain {
    public interface Action<T> {
        void onAction(T data);
    }

    private final Fragment fragment;
    private String[] permissions = new String[0];
    private Action<List<String>> granted, denied;

    private PermissionChain(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionChain with(Fragment fragment) {
        return new PermissionChain(fragment);
    }

    public PermissionChain runtime() {
        return this;
    }

    public PermissionChain permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionChain onGranted(Action<List<String>> action) {
        this.granted = action;
        return this;
    }

    public PermissionChain onDenied(Action<List<String>> action) {
        this.denied = action;
        return this;
    }

    public void start() {
        PermissionRequestFragment.request(fragment, permissions, (ok, no, never) -> {
            if (no.isEmpty() && never.isEmpty()) {
                if (granted != null) granted.onAction(ok);
            } else if (denied != null) {
                List<String> refused = new ArrayList<>(no);
                refused.addAll(never);
                denied.onAction(refused);
            }
        });
    }
}
