/*
 * Looks up fl_container in the given view and assigns it, as a FrameLayout, to
 * MainActivity.mFlContainer; unbind leaves the field set.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container,
                "field 'mFlContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }

}
