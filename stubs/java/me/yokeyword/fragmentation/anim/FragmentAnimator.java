// Stand-in for Fragmentation (me.yokeyword:fragmentationx): anim.FragmentAnimator, the four animation
// resources used when a fragment is started or popped.
package me.yokeyword.fragmentation.anim;

import androidx.annotation.AnimRes;

/**
 * Fragmentation's FragmentAnimator implements Parcelable; this stub is a plain class.
 */
public class FragmentAnimator {
    @AnimRes
    protected int enter;
    @AnimRes
    protected int exit;
    @AnimRes
    protected int popEnter;
    @AnimRes
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }

    public FragmentAnimator copy() {
        return new FragmentAnimator(enter, exit, popEnter, popExit);
    }
}
