package vendor.grant.chain;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A view-less child fragment that asks for runtime permissions and sorts the answer into granted,
 * denied and denied for good ("don't ask again"). Permissions already held are answered at once.
 */
public class PermissionRequestFragment extends Fragment {
    public interface Listener {
        void onResult(List<String> granted, List<String> denied, List<String> permanentlyDenied);
    }

    private Listener listener;

    public static void request(Fragment host, String[] permissions, Listener listener) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(host.requireContext(), p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            List<String> granted = new ArrayList<>();
            for (String p : permissions) granted.add(p);
            listener.onResult(granted, new ArrayList<>(), new ArrayList<>());
            return;
        }
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.listener = listener;
        host.getChildFragmentManager().beginTransaction().add(fragment, "permission-request").commitNow();
        fragment.requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>(), forever = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                denied.add(permissions[i]);
            } else {
                forever.add(permissions[i]);
            }
        }
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (listener != null) listener.onResult(granted, denied, forever);
    }
}
