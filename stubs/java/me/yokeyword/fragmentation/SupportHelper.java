// Stand-in for Fragmentation X (me.yokeyword.fragmentation.SupportHelper): lookups over a
// FragmentManager's stack and the soft keyboard helpers.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class SupportHelper {

    private SupportHelper() {
    }

    /**
     * The library asks for the keyboard after a short delay, whereas this stub asks at once.
     */
    public static void showSoftInput(final View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The fragments of one container, bottom first. */
    static List<Fragment> getStack(FragmentManager fm, int containerId) {
        List<Fragment> stack = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ISupportFragment && f.getId() == containerId && !f.isRemoving()) {
                stack.add(f);
            }
        }
        return stack;
    }

    /** The fragment added last to the manager, whatever its container. */
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T getTopFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && !f.isRemoving()) {
                return (T) f;
            }
        }
        return null;
    }

    /** The shown fragment at the top of the manager, or null. */
    static Fragment getActiveFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden() && !f.isRemoving()) {
                return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == fragmentClass && !f.isRemoving()) {
                return (T) f;
            }
        }
        return null;
    }
}
