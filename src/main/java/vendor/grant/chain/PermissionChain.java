package vendor.grant.chain;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.option.Option;

/** AndPermission under the name the home screen uses. */
public final class PermissionChain {
    public static Option with(Fragment fragment) {
        return AndPermission.with(fragment);
    }
}
