/*
 * Butter Knife binding for OrgStructureFragment: the constructor finds the five bound views in the
 * inflated source view and assigns them to the fragment's public fields. A lookup fails with a
 * message naming the field if its id is missing or, for typed fields, if the view has the wrong
 * class. unbind does nothing, so the fields stay set.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class OrgStructureFragment_ViewBinding implements Unbinder {
    public OrgStructureFragment_ViewBinding(OrgStructureFragment target, View source) {
    target.mLoadView = Utils.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLayoutContent = Utils.findRequiredView(source, R.id.mLayoutContent, "field 'mLayoutContent'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mLayoutOrg = Utils.findRequiredViewAsType(source, R.id.mLayoutOrg, "field 'mLayoutOrg'", ConstraintLayout.class);
    target.mTvOrg = Utils.findRequiredViewAsType(source, R.id.mTvOrg, "field 'mTvOrg'", TextView.class);
    }

    @Override public void unbind() {
    }
}
