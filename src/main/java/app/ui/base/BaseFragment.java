/*
 * Base fragment that inflates the subclass layout, binds its views with ButterKnife and then calls
 * initView, so subclasses can use their bound views there. It also holds one loading tip dialog:
 * showLoading creates it lazily and shows it non-cancelable. dismissLoading, which also runs when
 * the view is destroyed, hides that dialog and drops it.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {
    public String tag;

    public BaseFragment() {
        this.tag = getClass().getSimpleName();
    }

    public QMUITipDialog loadingDialog;

    // Binding of the views inflated in onCreateView; subclasses release it in onDestroyView.
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, v);

        initView();
        return v;
    }

    @Override
    public void onDestroyView() {
        // The tip dialog is dismissed before the view is torn down, so it does not outlive the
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
        // The field is cleared even when the dialog was not showing, so the next showLoading
        // builds a fresh dialog, possibly with a new message.
        loadingDialog = null;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            builder.setTipWord("加载中");
            loadingDialog = builder.create();
        }
        loadingDialog.setCancelable(false);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    /**
     * The message only applies when the dialog is created here. If a dialog already exists, it
     * keeps its earlier text until dismissLoading drops it.
     */
    public void showLoading(String message) {
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            builder.setTipWord(message);
            loadingDialog = builder.create();
        }
        loadingDialog.setCancelable(false);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
