/*
 * Displays one PDF, taken either from a file path kept in the arguments or from a byte array held
 * in a field, and the path takes precedence. When neither is available the fragment closes itself;
 * the back button simply pops.
 */
package com.gartaro.aiparty.ui;
import com.gartaro.aiparty.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

import app.ui.base.BackPressFragment;

/**
 * PDF预览
 */
public class PdfFragment extends BackPressFragment {

    @BindView(R.id.pdfView)
    public PDFView mPdfView;

    private byte[] mBytes;

    /**
     * The path survives fragment recreation because it lives in the arguments bundle.
     */
    public static PdfFragment newInstanceByPath(String path) {
        PdfFragment fragment = new PdfFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PATH", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PdfFragment newInstanceByData(byte[] bytes) {
        PdfFragment fragment = new PdfFragment();
        Bundle bundle = new Bundle();
        // The PDF is held in memory by the fragment and is not carried in the arguments bundle,
        // so it is not part of the saved state.
        fragment.mBytes = bytes;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pdf;
    }

    @OnClick(R.id.back_button)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_button) {
            pop();
        }
    }

    @Override
    public void initView() {
        String path = getArguments().getString("KEY_PATH");
        byte[] bytes = mBytes;
        // A null or empty path falls through to the bytes. A fragment built by newInstanceByData
        // and later recreated by the system has no bytes, so it reaches the pop.
        if (!TextUtils.isEmpty(path)) {
            mPdfView.fromFile(new File(path))
                    .load();
        } else if (bytes != null) {
            mPdfView.fromBytes(bytes)
                    .load();
        } else {
            pop();
        }
    }
}
