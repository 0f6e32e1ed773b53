/*
 * Binds the name field and sends clicks on the save and add-plan buttons to UpdateAlbumFragment's
 * onClick, which maps them to submitAlbum types 1 and 2. Every view is required, so a missing id
 * fails when binding.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class UpdateAlbumFragment_ViewBinding implements Unbinder {

    public UpdateAlbumFragment_ViewBinding(final UpdateAlbumFragment target, View source) {
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        view = Utils.findRequiredView(source, R.id.btn_add_plan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
    }

    /**
     * Clears nothing, so the field and the listeners stay in place.
     */
    @Override
    public void unbind() {
    }

}
