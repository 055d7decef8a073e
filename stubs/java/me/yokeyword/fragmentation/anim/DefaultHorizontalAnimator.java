// Stand-in for Fragmentation (me.yokeyword:fragmentationx): anim.DefaultHorizontalAnimator, horizontal slides
// (the platform's slide animations take the place of the library's own).
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(android.R.anim.slide_in_left, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.slide_out_right);
    }
}
