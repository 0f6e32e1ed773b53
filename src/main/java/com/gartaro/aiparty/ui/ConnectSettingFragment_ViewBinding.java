/*
 * Binds ConnectSettingFragment's IP field, example label and back button. Five views get a
 * debouncing listener that passes the clicked view to onClick, whose switch on the view id picks
 * the action; each id wired here matches one case there.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class ConnectSettingFragment_ViewBinding implements Unbinder {
    public ConnectSettingFragment_ViewBinding(final ConnectSettingFragment target, View source) {
        target.mEtIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'mEtIp'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_ip_example, "field 'mTvExample' and method 'onClick'");
        target.mTvExample = Utils.castView(view, R.id.tv_ip_example, "field 'mTvExample'", TextView.class);
        // The example label is stored so initView can set its text, and it is also clickable so a
        // tap fills in the sample IP.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button is kept as a plain View without a cast, which is all initView needs to
        // change its visibility.
        target.mBtnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search, detect and OK views are clickable only and are not stored in any field.
        Utils.findRequiredView(source, R.id.btn_research, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.tv_detect, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
