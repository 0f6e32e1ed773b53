// Stand-in for Fragmentation X (me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator): pages
// move sideways, with the framework's slide_in_left / slide_out_right animations.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        // The library's own class sets its h_fragment enter, exit, pop-enter and pop-exit
        // animations; here push and pop share one platform pair.
        super(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
