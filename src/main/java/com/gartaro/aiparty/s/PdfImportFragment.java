/*
 * Hosts the PDF import flow. initView puts an UploadPdfFragment in fl_container, and both the back
 * arrow and the system back key open a confirmation dialog instead of leaving. Only the listener
 * passed to that dialog, onConfirmExit, pops this fragment.
 */
package com.gartaro.aiparty.s;

import android.view.View;

import butterknife.OnClick;

import app.ui.base.BaseFragment;
import app.ui.dialog.ConfirmDialog;

import com.gartaro.aiparty.R;

public class PdfImportFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pdf_import;
    }

    @OnClick({
            R.id.iv_back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showExitDialog();
                break;
        }
    }

    @Override
    public void initView() {
        // Loads only when none is found, so a second UploadPdfFragment is never added on top of an
        // existing one.
        UploadPdfFragment fragment = findFragment(UploadPdfFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.fl_container, new UploadPdfFragment());
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        showExitDialog();
        // Returning true consumes the back press, so leaving depends on the dialog.
        return true;
    }

    private void onConfirmExit(View v) {
        pop();
    }

    public final void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContent("您还未保存编辑的内容，是否继续退出？", "暂不退出", "立即退出", this::onConfirmExit, null);
        dialog.show();
    }
}
