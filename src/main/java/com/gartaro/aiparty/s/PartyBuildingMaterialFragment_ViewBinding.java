/*
 * Butter Knife binding for PartyBuildingMaterialFragment. For menu buttons 1 to 5 the constructor
 * finds the view, casts it to AppCompatButton into the matching field and attaches a debouncing
 * click listener that forwards to onClick. Button 6 gets only the listener, since the fragment has
 * no field for it. Each lookup fails if its id is missing from the layout; unbind does nothing, so
 * the fields and listeners stay in place.
 */
package com.gartaro.aiparty.s;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class PartyBuildingMaterialFragment_ViewBinding implements Unbinder {
    public PartyBuildingMaterialFragment_ViewBinding(final PartyBuildingMaterialFragment target, View source) {
        View view;
        // The same found view is cast into the field and also given the listener, so field and
        // click source are one object; onClick tells the buttons apart by getId().
        view = Utils.findRequiredView(source, R.id.mBtnMenu1, "field 'mBtnMenu1' and method 'onClick'");
        target.mBtnMenu1 = Utils.castView(view, R.id.mBtnMenu1, "field 'mBtnMenu1'", AppCompatButton.class);
        // Butter Knife's debouncing listener ignores further clicks until its re-enable runnable,
        // posted to the main thread, has run, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnMenu2, "field 'mBtnMenu2' and method 'onClick'");
        target.mBtnMenu2 = Utils.castView(view, R.id.mBtnMenu2, "field 'mBtnMenu2'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnMenu3, "field 'mBtnMenu3' and method 'onClick'");
        target.mBtnMenu3 = Utils.castView(view, R.id.mBtnMenu3, "field 'mBtnMenu3'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnMenu4, "field 'mBtnMenu4' and method 'onClick'");
        target.mBtnMenu4 = Utils.castView(view, R.id.mBtnMenu4, "field 'mBtnMenu4'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnMenu5, "field 'mBtnMenu5' and method 'onClick'");
        target.mBtnMenu5 = Utils.castView(view, R.id.mBtnMenu5, "field 'mBtnMenu5'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A method binding only: the lookup message names onClick, not a field.
        view = Utils.findRequiredView(source, R.id.mBtnMenu6, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind() {
    }
}
