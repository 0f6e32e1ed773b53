// Stand-in for Fragmentation X (me.yokeyword.fragmentation.SupportActivity), which no registry here
// serves: hosts the root fragment stack and routes the back key to the shown fragments first
// (deepest child first), then pops the stack, then finishes.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        if (dispatchBackPressed(SupportHelper.getActiveFragment(getSupportFragmentManager()))) {
            return;
        }
        onBackPressedSupport();
    }

    private static boolean dispatchBackPressed(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.isAdded() && dispatchBackPressed(SupportHelper.getActiveFragment(fragment.getChildFragmentManager()))) {
            return true;
        }
        return ((ISupportFragment) fragment).onBackPressedSupport();
    }

    /** Called when no fragment handled the back press: pops the stack, or finishes at its root. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment top = SupportHelper.getActiveFragment(fm);
        // The library decides here by the FragmentManager's back stack entry count, whereas this
        // stub counts the fragments still stacked in the top fragment's container.
        if (top != null && SupportHelper.getStack(fm, top.getId()).size() > 1) {
            TransactionDelegate.pop(fm, top.getId());
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** The animator the fragments use unless they give their own; none by default. */
    public FragmentAnimator onCreateFragmentAnimator() {
        // The library's activity gives a DefaultVerticalAnimator here, whereas this stub gives a
        // plain FragmentAnimator.
        return new FragmentAnimator();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /** Puts {@code toFragment} on top of the shown stack. */
    public void start(ISupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment top = SupportHelper.getActiveFragment(fm);
        if (top != null) {
            TransactionDelegate.start(fm, top, toFragment, 0);
        }
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }
}
