/*
 * Binds PersonalCenterFragment's four menu buttons to their fields and sends clicks on them and on
 * btn_exit to its onClick. Each button view is found once and used both for the field, cast to
 * AppCompatButton, and for the click listener; btn_exit is bound for clicks only. A missing id or
 * a wrong view type makes findRequiredView or castView throw, so the layout must define all five
 * ids.
 */
package com.gartaro.aiparty.s;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
    public PersonalCenterFragment_ViewBinding(PersonalCenterFragment target, View source) {
        // One local is reused for every lookup. Each listener is attached before the local is
        // reassigned and forwards its own clicked view p0, so clicks never reach onClick as the
        // wrong view.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_menu_1, "field 'mBtnMenu1' and method 'onClick'");
        target.mBtnMenu1 = Utils.castView(view, R.id.btn_menu_1, "field 'mBtnMenu1'", AppCompatButton.class);
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_menu_2, "field 'mBtnMenu2' and method 'onClick'");
        target.mBtnMenu2 = Utils.castView(view, R.id.btn_menu_2, "field 'mBtnMenu2'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_menu_3, "field 'mBtnMenu3' and method 'onClick'");
        target.mBtnMenu3 = Utils.castView(view, R.id.btn_menu_3, "field 'mBtnMenu3'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_menu_4, "field 'mBtnMenu4' and method 'onClick'");
        target.mBtnMenu4 = Utils.castView(view, R.id.btn_menu_4, "field 'mBtnMenu4'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nothing is released here; the fields and listeners set in the constructor stay in place.
     */
    @Override
    public void unbind() {
    }
}
