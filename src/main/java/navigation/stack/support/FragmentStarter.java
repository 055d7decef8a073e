package navigation.stack.support;

import androidx.fragment.app.Fragment;

/** Something that can put a fragment on top of its screen stack. */
public interface FragmentStarter {
    void startFragment(Fragment fragment);
}
