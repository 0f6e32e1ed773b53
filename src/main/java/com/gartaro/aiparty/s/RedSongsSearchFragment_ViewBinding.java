/*
 * Connects a RedSongsSearchFragment to its layout by finding each required view by id, storing it
 * in the fragment's field and sending user events back to the fragment. Typing in the text field
 * calls the fragment's afterTextChanged with the new content. The clear and back buttons both call
 * the same onClick, so the fragment must tell them apart by view id.
 */
package com.gartaro.aiparty.s;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class RedSongsSearchFragment_ViewBinding implements Unbinder {
    /**
     * Holds the listener added to the text field. Only afterTextChanged forwards anything; the
     * other two callbacks are left empty.
     */
    public TextWatcher textWatcher;

    public RedSongsSearchFragment_ViewBinding(final RedSongsSearchFragment target, View source) {
        View view;
        // One lookup serves both the field and the listener registration. The description string
        // names both uses so that a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'afterTextChanged'");
        target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);

        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
        target.mIvClear = view;
        // DebouncingOnClickListener folds rapid repeat taps into one doClick, so onClick is not
        // run twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvNumTip = Utils.findRequiredViewAsType(source, R.id.tv_num_tip, "field 'mTvNumTip'", TextView.class);

        target.mTvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'mTvEmptyTip'", TextView.class);

        target.mRvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'mRvFile'", RecyclerView.class);

        // The back button is bound only for its click and gets no field on the fragment.
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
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
