// Stand-in for RuntimePermission (com.github.florent37:runtime-permission, not on Maven Central): asks for Android
// runtime permissions through a headless fragment and reports accepted, denied or forever denied.
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;
import com.github.florent37.runtimepermission.callbacks.DeniedCallback;
import com.github.florent37.runtimepermission.callbacks.ForeverDeniedCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RuntimePermission {
    private static final String TAG = "PERMISSION_FRAGMENT_WEEEEE";
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    private final List<AcceptedCallback> acceptedCallbacks = new ArrayList<>();
    private final List<DeniedCallback> deniedCallbacks = new ArrayList<>();
    private final List<ForeverDeniedCallback> foreverDeniedCallbacks = new ArrayList<>();

    public RuntimePermission(@Nullable FragmentActivity activity) {
        this.activity = activity;
    }

    public static RuntimePermission askPermission(@Nullable Fragment fragment, String... permissions) {
        return new RuntimePermission(fragment == null ? null : fragment.getActivity()).request(permissions);
    }

    public static RuntimePermission askPermission(@Nullable FragmentActivity activity, String... permissions) {
        return new RuntimePermission(activity).request(permissions);
    }

    public RuntimePermission request(@Nullable String... permissions) {
        if (permissions != null) {
            this.permissions.addAll(Arrays.asList(permissions));
        }
        return this;
    }

    public RuntimePermission onAccepted(@Nullable AcceptedCallback callback) {
        if (callback != null) acceptedCallbacks.add(callback);
        return this;
    }

    public RuntimePermission onDenied(@Nullable DeniedCallback callback) {
        if (callback != null) deniedCallbacks.add(callback);
        return this;
    }

    public RuntimePermission onForeverDenied(@Nullable ForeverDeniedCallback callback) {
        if (callback != null) foreverDeniedCallbacks.add(callback);
        return this;
    }

    public void ask() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With no permissions requested, this stub reports all accepted with an empty list,
        // whereas the library then asks for every permission declared in the manifest.
        if (missing.isEmpty()) {
            onAllAccepted(permissions);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.setRequest(this, missing);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    void onAllAccepted(List<String> accepted) {
        PermissionResult result = new PermissionResult(this, accepted, new ArrayList<>(), new ArrayList<>());
        for (AcceptedCallback callback : acceptedCallbacks) callback.onAccepted(result);
    }

    void onReceivedPermissionResult(List<String> accepted, List<String> foreverDenied, List<String> denied) {
        PermissionResult result = new PermissionResult(this, accepted, foreverDenied, denied);
        if (result.isAccepted()) {
            for (AcceptedCallback callback : acceptedCallbacks) callback.onAccepted(result);
        }
        if (result.hasDenied()) {
            for (DeniedCallback callback : deniedCallbacks) callback.onDenied(result);
        }
        if (result.hasForeverDenied()) {
            for (ForeverDeniedCallback callback : foreverDeniedCallbacks) callback.onForeverDenied(result);
        }
    }
}
