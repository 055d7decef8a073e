// Stand-in for Fragmentation (me.yokeyword:fragmentationx): ISupportActivity, the host a SupportFragmentDelegate
// asks for the default fragment animator.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    void onBackPressedSupport();
}
