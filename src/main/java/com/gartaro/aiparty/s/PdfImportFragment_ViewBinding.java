/*
 * Connects iv_back in PdfImportFragment's layout to its onClick through a debouncing listener. The
 * view must exist, or findRequiredView throws.
 */
package com.gartaro.aiparty.s;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class PdfImportFragment_ViewBinding implements Unbinder {
    public PdfImportFragment_ViewBinding(PdfImportFragment target, View source) {
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
