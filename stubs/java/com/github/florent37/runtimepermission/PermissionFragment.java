// Stand-in for RuntimePermission (com.github.florent37:runtime-permission): the headless fragment that asks the
// system and hands the answer back.
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 23;
    private RuntimePermission request;
    private List<String> permissions = new ArrayList<>();

    void setRequest(RuntimePermission request, List<String> permissions) {
        this.request = request;
        this.permissions = permissions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (request == null) {
            // Recreated without its request: nothing to answer.
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || request == null) {
            return;
        }
        List<String> accepted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> foreverDenied = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                accepted.add(names[i]);
            } else if (shouldShowRequestPermissionRationale(names[i])) {
                denied.add(names[i]);
            } else {
                foreverDenied.add(names[i]);
            }
        }
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        request.onReceivedPermissionResult(accepted, foreverDenied, denied);
    }
}
