package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The app's Fragmentation host activity: loads the root fragment, sets the animator for started fragments, starts
 * fragments from the top one and gives back presses to the top fragment's onBackPressedSupport first.
 */
public class MySupportActivity extends AppCompatActivity implements ISupportActivity {
    final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    public void start(ISupportFragment toFragment) {
        mDelegate.start(toFragment);
    }

    @Override
    public void onBackPressed() {
        mDelegate.onBackPressed();
    }

    /** Called when the top fragment does not take the back press: pops, or finishes at the root. */
    @Override
    public void onBackPressedSupport() {
        mDelegate.onBackPressedSupport();
    }
}
