package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import u785.u78f.u58f.u790.u783.u780_2;
import u789.u58f.u620.u787_2;

/**
 * Inflates getLayoutId, binds ButterKnife views and then calls initView, so initView can use bound
 * fields.
 */
public abstract class BaseFragment extends u787_2 {
    public String tag;

    public BaseFragment() {
        // The tag is the simple class name of the concrete subclass, not of BaseFragment.
        this.tag = getClass().getSimpleName();
    }

    public u780_2 loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, v);

        initView();
        return v;
    }

    @Override
    public void onDestroyView() {
        // Dismisses any loading dialog before the view is torn down so it does not outlive the
        // fragment's view.
        dismissLoading();
        super.onDestroyView();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        // Cleared even when not showing, so the next showLoading builds a fresh dialog for the
        // current activity.
        loadingDialog = null;
    }

    public void showLoading() {
        // Reuses an existing dialog; its message stays whatever it was built with.
        if (loadingDialog == null) {
            u780_2.u58f builder = new u780_2.u58f(getActivity());
            builder.ރ(1);
            builder.ބ("加载中");
            loadingDialog = builder.֏();
        }
        loadingDialog.setCancelable(false);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    /**
     * The message is applied only when a new dialog is built; if one already exists, the old text
     * remains.
     */
    public void showLoading(String message) {
        if (loadingDialog == null) {
            u780_2.u58f builder = new u780_2.u58f(getActivity());
            builder.ރ(1);
            builder.ބ(message);
            loadingDialog = builder.֏();
        }
        // Loading cannot be cancelled by the user; only dismissLoading or onDestroyView closes it.
        loadingDialog.setCancelable(false);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
