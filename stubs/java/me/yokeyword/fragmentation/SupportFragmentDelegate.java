// Stand-in for Fragmentation (me.yokeyword:fragmentationx): SupportFragmentDelegate. Starts and pops fragments
// through the FragmentManager (a started fragment is added over the current one, which is hidden, and the back
// stack entry is named after its class), tells the fragment when it becomes visible or invisible, runs
// onLazyInitView the first time it becomes visible and onEnterAnimationEnd once its enter animation is over.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment mSupportF;
    private final Fragment mFragment;
    protected FragmentActivity _mActivity;
    private ISupportActivity mSupportA;
    private FragmentAnimator mFragmentAnimator;
    private Bundle mSaveInstanceState;
    private boolean mIsSupportVisible;
    private boolean mIsFirstVisible = true;
    private boolean mEnterAnimRunning;
    private boolean mEnterAnimEnded;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNotifyEnterAnimEnd = this::notifyEnterAnimEnd;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new RuntimeException("Must extends Fragment");
        }
        mSupportF = support;
        mFragment = (Fragment) support;
    }

    public void onAttach(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must extend FragmentActivity");
        }
        _mActivity = (FragmentActivity) activity;
        if (activity instanceof ISupportActivity) {
            mSupportA = (ISupportActivity) activity;
        }
    }

    public FragmentActivity getActivity() {
        return _mActivity;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        mSaveInstanceState = savedInstanceState;
        mFragmentAnimator = mSupportF.onCreateFragmentAnimator();
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        if (mSupportA != null && mSupportA.getFragmentAnimator() != null) {
            return mSupportA.getFragmentAnimator().copy();
        }
        return new FragmentAnimator();
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (!mFragment.isHidden() && mFragment.getUserVisibleHint()) {
            dispatchSupportVisible(true);
        }
        // Posted: an enter animation, if any, is created after this and ends the wait itself.
        mHandler.post(mNotifyEnterAnimEnd);
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (nextAnim == 0 || _mActivity == null) {
            return null;
        }
        Animation animation = AnimationUtils.loadAnimation(_mActivity, nextAnim);
        if (enter && !mEnterAnimEnded) {
            mEnterAnimRunning = true;
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    mEnterAnimRunning = false;
                    notifyEnterAnimEnd();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
        }
        return animation;
    }

    private void notifyEnterAnimEnd() {
        if (mEnterAnimRunning || mEnterAnimEnded || mFragment.getView() == null) {
            return;
        }
        mEnterAnimEnded = true;
        mSupportF.onEnterAnimationEnd(mSaveInstanceState);
    }

    public void onResume() {
        if (!mIsFirstVisible && !mFragment.isHidden() && mFragment.getUserVisibleHint()) {
            dispatchSupportVisible(true);
        }
    }

    public void onPause() {
        dispatchSupportVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        if (mFragment.isResumed()) {
            dispatchSupportVisible(!hidden);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mFragment.isResumed()) {
            dispatchSupportVisible(isVisibleToUser);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // The FragmentManager keeps the hidden state itself.
    }

    public void onDestroyView() {
        mHandler.removeCallbacks(mNotifyEnterAnimEnd);
        mIsFirstVisible = true;
        mIsSupportVisible = false;
        mEnterAnimRunning = false;
        mEnterAnimEnded = false;
    }

    public void onDestroy() {
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mIsSupportVisible) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            mSupportF.onSupportVisible();
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                mSupportF.onLazyInitView(mSaveInstanceState);
            }
        } else {
            mSupportF.onSupportInvisible();
        }
    }

    public boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Nothing in this stub calls this, because start has no launch modes. Fragmentation calls it
     * when a singleTop or singleTask start reuses a fragment that is already there.
     */
    public void onNewBundle(Bundle args) {
    }

    /**
     * Nothing in this stub calls this: it has no startForResult or setFragmentResult, which are
     * how Fragmentation delivers results.
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    /** Adds toFragment over this fragment in its container and hides this one; back (pop) shows it again. */
    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentAnimator animator = mFragmentAnimator != null ? mFragmentAnimator : new FragmentAnimator();
        mFragment.requireFragmentManager().beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit())
                .add(mFragment.getId(), to, tag)
                .hide(mFragment)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Puts toFragment in place of the fragments in this fragment's container. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentTransaction transaction = mFragment.requireFragmentManager().beginTransaction()
                .replace(mFragment.getId(), to, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void pop() {
        mFragment.requireFragmentManager().popBackStack();
    }

    /** Pops back to the last fragment of the given class; includeTargetFragment pops that one too. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mFragment.requireFragmentManager().popBackStack(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }
}
