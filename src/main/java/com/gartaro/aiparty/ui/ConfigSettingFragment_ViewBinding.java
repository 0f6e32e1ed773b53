/*
 * Binds ConfigSettingFragment's four switches and its info panel by id and casts each one to its
 * field type. No click handlers are set here, because the fragment attaches its switch listeners
 * itself in initView.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.suke.widget.SwitchButton;

public class ConfigSettingFragment_ViewBinding implements Unbinder {
    public ConfigSettingFragment_ViewBinding(ConfigSettingFragment target, View source) {
        // Each call throws if the id is missing from the layout or the view is of another type,
        // and the message names the field.
        target.mSwInformation = Utils.findRequiredViewAsType(source, R.id.sw_information, "field 'mSwInformation'", SwitchButton.class);
        target.mSwInformation1 = Utils.findRequiredViewAsType(source, R.id.sw_information1, "field 'mSwInformation1'", SwitchButton.class);
        target.mSwInformation2 = Utils.findRequiredViewAsType(source, R.id.sw_information2, "field 'mSwInformation2'", SwitchButton.class);
        target.mSwInformation3 = Utils.findRequiredViewAsType(source, R.id.sw_information3, "field 'mSwInformation3'", SwitchButton.class);
        target.mLlInformationInfo = Utils.findRequiredViewAsType(source, R.id.ll_information_info, "field 'mLlInformationInfo'", QMUIRoundLinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
