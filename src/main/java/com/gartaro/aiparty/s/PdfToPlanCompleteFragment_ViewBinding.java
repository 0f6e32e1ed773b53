/*
 * Binds tv_complete to mTvComplete with a TextView type check and sends debounced clicks on
 * btn_return to onClick. Both ids must exist in the layout or findRequiredView throws; unbind
 * leaves the field set.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class PdfToPlanCompleteFragment_ViewBinding implements Unbinder {
    public PdfToPlanCompleteFragment_ViewBinding(PdfToPlanCompleteFragment target, View source) {
        target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_return, "method 'onClick'");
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
