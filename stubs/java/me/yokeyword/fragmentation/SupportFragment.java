// Stand-in for Fragmentation X (me.yokeyword.fragmentation.SupportFragment), which no registry here
// serves: a fragment on a stack kept in its FragmentManager (see TransactionDelegate), with the
// start/pop/result calls, the lazy first-show and visibility callbacks and the keyboard helpers
// the app's screens use.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    private Bundle mSavedInstanceState;
    private boolean mLazyInited;
    private boolean mSupportVisible;
    private FragmentAnimator mFragmentAnimator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && isParentSupportVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden && isParentSupportVisible());
        }
    }

    private boolean isParentSupportVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible();
    }

    /**
     * The library also follows setUserVisibleHint, as for fragments in a ViewPager, whereas this
     * stub goes by resume, pause and hidden changes only.
     */
    void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInited) {
                mLazyInited = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()) {
                    ((SupportFragment) child).dispatchSupportVisible(visible);
                }
            }
        }
    }

    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    /** Called once, when the fragment is first shown. */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    /** @return true when the fragment handled the back press itself */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        if (mFragmentAnimator == null && getActivity() instanceof SupportActivity) {
            mFragmentAnimator = ((SupportActivity) getActivity()).onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        TransactionDelegate.setResult(this, resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void start(ISupportFragment toFragment) {
        TransactionDelegate.start(getParentFragmentManager(), this, toFragment, 0);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        TransactionDelegate.start(getParentFragmentManager(), this, toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        TransactionDelegate.startWithPop(getParentFragmentManager(), this, toFragment);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        TransactionDelegate.popTo(getParentFragmentManager(), getId(), targetFragmentClass, includeTargetFragment, toFragment);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        // The library replaces this fragment in both cases and adds a back stack entry when asked,
        // whereas here the true case goes through start, which adds on top and hides this one.
        if (addToBackStack) {
            start(toFragment);
        } else {
            TransactionDelegate.replace(getParentFragmentManager(), this, toFragment);
        }
    }

    public void pop() {
        TransactionDelegate.pop(getParentFragmentManager(), getId());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        TransactionDelegate.popTo(getParentFragmentManager(), getId(), targetFragmentClass, includeTargetFragment, null);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getParentFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T getTopFragment() {
        return SupportHelper.getTopFragment(getParentFragmentManager());
    }

    /** The fragment below this one in its container's stack, or null. */
    public ISupportFragment getPreFragment() {
        List<Fragment> stack = SupportHelper.getStack(getParentFragmentManager(), getId());
        int index = stack.indexOf(this);
        return index > 0 ? (ISupportFragment) stack.get(index - 1) : null;
    }

    public <T extends ISupportFragment> T getTopChildFragment() {
        return SupportHelper.getTopFragment(getChildFragmentManager());
    }

    protected void hideSoftInput() {
        View view = getView() != null ? getView().findFocus() : null;
        if (view == null && _mActivity != null) {
            view = _mActivity.getWindow().getDecorView();
        }
        SupportHelper.hideSoftInput(view);
    }

    protected void showSoftInput(View view) {
        SupportHelper.showSoftInput(view);
    }
}
