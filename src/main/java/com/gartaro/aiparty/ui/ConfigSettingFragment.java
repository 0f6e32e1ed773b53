/*
 * Shows four switches whose on/off states persist in the default MMKV store under INFORMATION
 * through INFORMATION3, plus a panel that is shown only while the first switch is on. initView
 * copies the stored values onto the switches and only then attaches the listeners. Each listener
 * writes the new state and posts InformationChangedEvent on the activity-scoped bus so other
 * screens can react. Leaving through pop posts SettingBackEvent.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import butterknife.BindView;

import app.ui.base.BackPressFragment;
import app.core.event.InformationChangedEvent;
import app.core.event.SettingBackEvent;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.suke.widget.SwitchButton;
import com.tencent.mmkv.MMKV;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class ConfigSettingFragment extends BackPressFragment {
    @BindView(R.id.ll_information_info)
    public QMUIRoundLinearLayout mLlInformationInfo;
    @BindView(R.id.sw_information)
    public SwitchButton mSwInformation;
    @BindView(R.id.sw_information1)
    public SwitchButton mSwInformation1;
    @BindView(R.id.sw_information2)
    public SwitchButton mSwInformation2;
    @BindView(R.id.sw_information3)
    public SwitchButton mSwInformation3;

    /**
     * Unlike the other three handlers, this one also shows or hides the info panel, so the panel
     * follows the switch immediately.
     */
    private void onInformationSwitched(SwitchButton switchButton, boolean isChecked) {
        MMKV.defaultMMKV().putBoolean("INFORMATION", isChecked);
        setInformationInfoVisible(isChecked);
        EventBusActivityScope.getDefault(_mActivity).post(new InformationChangedEvent());
    }

    /**
     * Stores the value and notifies, nothing more: these three switches have no view of their own
     * to toggle.
     */
    private void onInformation1Switched(SwitchButton switchButton, boolean isChecked) {
        MMKV.defaultMMKV().putBoolean("INFORMATION1", isChecked);
        EventBusActivityScope.getDefault(_mActivity).post(new InformationChangedEvent());
    }

    private void onInformation2Switched(SwitchButton switchButton, boolean isChecked) {
        MMKV.defaultMMKV().putBoolean("INFORMATION2", isChecked);
        EventBusActivityScope.getDefault(_mActivity).post(new InformationChangedEvent());
    }

    private void onInformation3Switched(SwitchButton switchButton, boolean isChecked) {
        MMKV.defaultMMKV().putBoolean("INFORMATION3", isChecked);
        EventBusActivityScope.getDefault(_mActivity).post(new InformationChangedEvent());
    }

    @Override
    public void pop() {
        // The base back handling runs first, then SettingBackEvent is posted.
        super.pop();
        EventBusActivityScope.getDefault(_mActivity).post(new SettingBackEvent());
    }

    @Override
    public void initView() {
        // The first switch defaults to off when nothing is stored and the other three default to
        // on, so a fresh install starts with the panel hidden.
        boolean isInformation = MMKV.defaultMMKV().getBoolean("INFORMATION", false);
        mSwInformation.setChecked(isInformation);
        setInformationInfoVisible(isInformation);

        mSwInformation1.setChecked(MMKV.defaultMMKV().getBoolean("INFORMATION1", true));
        mSwInformation2.setChecked(MMKV.defaultMMKV().getBoolean("INFORMATION2", true));
        mSwInformation3.setChecked(MMKV.defaultMMKV().getBoolean("INFORMATION3", true));

        // Listeners are attached after setChecked, so restoring the saved states above neither
        // rewrites MMKV nor posts events.
        mSwInformation.setOnCheckedChangeListener((view, isChecked) -> {
            onInformationSwitched(view, isChecked);
        });

        mSwInformation1.setOnCheckedChangeListener((view, isChecked) -> {
            onInformation1Switched(view, isChecked);
        });
        mSwInformation2.setOnCheckedChangeListener((view, isChecked) -> {
            onInformation2Switched(view, isChecked);
        });
        mSwInformation3.setOnCheckedChangeListener((view, isChecked) -> {
            onInformation3Switched(view, isChecked);
        });
    }

    /**
     * GONE rather than INVISIBLE, so the hidden panel takes no space in the layout.
     */
    public final void setInformationInfoVisible(boolean visible) {
        if (visible) {
            mLlInformationInfo.setVisibility(View.VISIBLE);
        } else {
            mLlInformationInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_setting;
    }
}
