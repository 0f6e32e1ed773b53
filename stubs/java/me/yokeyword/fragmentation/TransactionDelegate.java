// Stand-in for Fragmentation X's transaction handling: the fragments of one container in a
// FragmentManager form the stack (bottom first); start adds on top and hides the old top, pop
// removes the top and shows the one beneath, and a fragment started for a result hands it back
// to the fragment that started it when it leaves the stack. A call sees the stack as the transactions
// already asked for (and not yet run) leave it.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class TransactionDelegate {
    private static final String KEY_REQUEST_CODE = "fragmentation_arg_request_code";
    private static final String KEY_RESULT_FROM = "fragmentation_arg_result_from";
    private static final String KEY_RESULT_CODE = "fragmentation_arg_result_code";
    private static final String KEY_RESULT_DATA = "fragmentation_arg_result_data";

    /** Adds and removals asked for whose transaction has not run yet, oldest first. */
    private static final List<Step> PENDING = new ArrayList<>();

    private static final class Step {
        final FragmentManager fm;
        final int containerId;
        final Fragment fragment;
        final boolean add;

        Step(FragmentManager fm, int containerId, Fragment fragment, boolean add) {
            this.fm = fm;
            this.containerId = containerId;
            this.fragment = fragment;
            this.add = add;
        }
    }

    private TransactionDelegate() {
    }

    /** The container's stack, bottom first, as the transactions asked for so far leave it. */
    private static List<Fragment> stack(FragmentManager fm, int containerId) {
        List<Fragment> stack = SupportHelper.getStack(fm, containerId);
        for (Step step : PENDING) {
            if (step.fm == fm && step.containerId == containerId) {
                stack.remove(step.fragment);
                if (step.add) {
                    stack.add(step.fragment);
                }
            }
        }
        return stack;
    }

    /** Commits the transaction, keeping its steps pending until it has run. */
    private static void commit(FragmentManager fm, FragmentTransaction ft, int containerId, List<Fragment> removed, Fragment added) {
        List<Step> steps = new ArrayList<>();
        for (Fragment f : removed) {
            steps.add(new Step(fm, containerId, f, false));
        }
        if (added != null) {
            steps.add(new Step(fm, containerId, added, true));
        }
        PENDING.addAll(steps);
        ft.runOnCommit(() -> PENDING.removeAll(steps));
        ft.commitAllowingStateLoss();
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root) {
        Fragment to = (Fragment) root;
        fm.beginTransaction().add(containerId, to, to.getClass().getName()).commitAllowingStateLoss();
    }

    /** Puts {@code to} on top of the container that holds {@code from}, hiding the old top. */
    static void start(FragmentManager fm, Fragment from, ISupportFragment toFragment, int requestCode) {
        Fragment to = (Fragment) toFragment;
        if (requestCode != 0) {
            Bundle args = to.getArguments() != null ? to.getArguments() : new Bundle();
            args.putInt(KEY_REQUEST_CODE, requestCode);
            fm.putFragment(args, KEY_RESULT_FROM, from);
            to.setArguments(args);
        }
        int containerId = from.getId();
        List<Fragment> stack = stack(fm, containerId);
        FragmentTransaction ft = fm.beginTransaction();
        FragmentAnimator animator = toFragment.onCreateFragmentAnimator();
        if (animator != null) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        // The library records each start on the FragmentManager's back stack and pops through it,
        // whereas this stub makes no back stack entry, so the stack is only the container's added
        // fragments.
        ft.add(containerId, to, to.getClass().getName());
        if (!stack.isEmpty()) {
            ft.hide(stack.get(stack.size() - 1));
        }
        commit(fm, ft, containerId, new ArrayList<>(), to);
    }

    /** Removes {@code from} and puts {@code to} in its place. */
    static void startWithPop(FragmentManager fm, Fragment from, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        List<Fragment> removed = new ArrayList<>();
        removed.add(from);
        commit(fm, fm.beginTransaction().remove(from).add(from.getId(), to, to.getClass().getName()), from.getId(), removed, to);
        deliverResults(fm, removed);
    }

    /** Removes the fragments above the last {@code targetClass} (and it too when asked), then adds {@code to} if given. */
    static void popTo(FragmentManager fm, int containerId, Class<?> targetClass, boolean includeTarget, ISupportFragment toFragment) {
        List<Fragment> stack = stack(fm, containerId);
        int target = -1;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == targetClass) {
                target = i;
                break;
            }
        }
        if (target < 0) {
            return;
        }
        int keep = includeTarget ? target : target + 1;
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> removed = new ArrayList<>(stack.subList(keep, stack.size()));
        for (Fragment f : removed) {
            ft.remove(f);
        }
        if (toFragment != null) {
            Fragment to = (Fragment) toFragment;
            ft.add(containerId, to, to.getClass().getName());
            if (keep > 0) {
                ft.hide(stack.get(keep - 1));
            }
        } else if (keep > 0) {
            ft.show(stack.get(keep - 1));
        }
        commit(fm, ft, containerId, removed, (Fragment) toFragment);
        deliverResults(fm, removed);
    }

    /** Removes the top of the container and shows the one beneath. */
    static void pop(FragmentManager fm, int containerId) {
        List<Fragment> stack = stack(fm, containerId);
        if (stack.isEmpty()) {
            return;
        }
        Fragment top = stack.get(stack.size() - 1);
        FragmentTransaction ft = fm.beginTransaction();
        FragmentAnimator animator = ((ISupportFragment) top).onCreateFragmentAnimator();
        if (animator != null) {
            ft.setCustomAnimations(animator.getPopEnter(), animator.getPopExit());
        }
        ft.remove(top);
        if (stack.size() > 1) {
            ft.show(stack.get(stack.size() - 2));
        }
        List<Fragment> removed = new ArrayList<>();
        removed.add(top);
        commit(fm, ft, containerId, removed, null);
        deliverResults(fm, removed);
    }

    static void replace(FragmentManager fm, Fragment from, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        fm.beginTransaction().replace(from.getId(), to, to.getClass().getName()).commitAllowingStateLoss();
    }

    static void setResult(Fragment fragment, int resultCode, Bundle data) {
        Bundle args = fragment.getArguments();
        if (args == null || !args.containsKey(KEY_REQUEST_CODE)) {
            return;
        }
        args.putInt(KEY_RESULT_CODE, resultCode);
        args.putBundle(KEY_RESULT_DATA, data);
    }

    /** After the removal has run, each removed fragment started for a result answers its starter. */
    private static void deliverResults(final FragmentManager fm, List<Fragment> removed) {
        for (Fragment f : removed) {
            final Bundle args = f.getArguments();
            if (args == null || !args.containsKey(KEY_REQUEST_CODE)) {
                continue;
            }
            final Fragment starter;
            try {
                starter = fm.getFragment(args, KEY_RESULT_FROM);
            } catch (IllegalStateException gone) {
                continue;
            }
            if (!(starter instanceof ISupportFragment)) {
                continue;
            }
            new Handler(Looper.getMainLooper()).post(() -> ((ISupportFragment) starter).onFragmentResult(
                    args.getInt(KEY_REQUEST_CODE),
                    args.getInt(KEY_RESULT_CODE, Activity.RESULT_CANCELED),
                    args.getBundle(KEY_RESULT_DATA)));
        }
    }
}
