/*
 * Shows a completion message passed in through newInstance under KEY_TIP. Its return button pops
 * the parent fragment, closing the screen that hosts this one.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseFragment;

import com.gartaro.aiparty.R;

public class PdfToPlanCompleteFragment extends BaseFragment {
    @BindView(R.id.tv_complete)
    public TextView mTvComplete;

    public static PdfToPlanCompleteFragment newInstance(String tip) {

        Bundle args = new Bundle();
        args.putString("KEY_TIP", tip);

        PdfToPlanCompleteFragment fragment = new PdfToPlanCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pdf_to_plan_complete;
    }

    @Override
    public void initView() {
        // Arguments without KEY_TIP leave the message empty.
        mTvComplete.setText(getArguments().getString("KEY_TIP", ""));
    }

    @OnClick({
            R.id.btn_return
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // The parent must be a BaseFragment: the cast throws ClassCastException otherwise, and
            // a missing parent gives a NullPointerException.
            case R.id.btn_return:
                ((BaseFragment) getParentFragment()).pop();
                break;
        }
    }
}
