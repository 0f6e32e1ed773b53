/*
 * A screen of four menu buttons beside a child container whose root is SPersonalFragment. Menu 1
 * returns to that root, and menus 2 to 4 each open one screen on top of it. updateMenuState
 * disables the current menu's button so it can't be clicked again. The fragment listens on the
 * activity-scoped EventBus from initView until onDestroyView, and a SettingBackEvent resets the
 * selection to menu 1; btn_exit pops this fragment.
 */
package com.gartaro.aiparty.s;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.ConfigSettingFragment;
import com.gartaro.aiparty.ui.ConnectSettingFragment;

import app.ui.base.BaseFragment;
import app.ui.base.BackPressFragment;
import app.core.event.SettingBackEvent;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

public class PersonalCenterFragment extends BackPressFragment {
    @BindView(R.id.btn_menu_1)
    public AppCompatButton mBtnMenu1;
    @BindView(R.id.btn_menu_2)
    public AppCompatButton mBtnMenu2;
    @BindView(R.id.btn_menu_3)
    public AppCompatButton mBtnMenu3;
    @BindView(R.id.btn_menu_4)
    public AppCompatButton mBtnMenu4;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        // The root child is added only when none is found, so an existing SPersonalFragment is not
        // duplicated.
        SPersonalFragment fragment = findFragment(SPersonalFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.content_view, new SPersonalFragment());
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    /**
     * Enables all four buttons first, then disables only the chosen one. updateMenuState(3) leaves
     * buttons 1, 2 and 4 enabled; an index outside 1 to 4 leaves all four enabled.
     */
    public final void updateMenuState(int index) {
        mBtnMenu1.setEnabled(true);
        mBtnMenu2.setEnabled(true);
        mBtnMenu3.setEnabled(true);
        mBtnMenu4.setEnabled(true);
        switch (index) {
            case 1:
                mBtnMenu1.setEnabled(false);
                break;
            case 2:
                mBtnMenu2.setEnabled(false);
                break;
            case 3:
                mBtnMenu3.setEnabled(false);
                break;
            case 4:
                mBtnMenu4.setEnabled(false);
                break;
        }
    }

    @OnClick({
            R.id.btn_exit,
            R.id.btn_menu_1,
            R.id.btn_menu_2,
            R.id.btn_menu_3,
            R.id.btn_menu_4
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                pop();
                break;
            // The top child is cast to BaseFragment; popTo with false keeps SPersonalFragment and
            // removes every screen above it.
            case R.id.btn_menu_1:
                ((BaseFragment) getTopChildFragment()).popTo(SPersonalFragment.class, false);
                updateMenuState(1);
                break;
            // startWithPopTo pops down to SPersonalFragment, which stays, then opens the new
            // screen, so at most one menu screen sits above the root. Menus 3 and 4 follow the
            // same pattern.
            case R.id.btn_menu_2:
                updateMenuState(2);
                ((BaseFragment) getTopChildFragment()).startWithPopTo(ConnectSettingFragment.newInstance(false), SPersonalFragment.class, false);
                break;
            case R.id.btn_menu_3:
                updateMenuState(3);
                ((BaseFragment) getTopChildFragment()).startWithPopTo(new ConfigSettingFragment(), SPersonalFragment.class, false);
                break;
            case R.id.btn_menu_4:
                updateMenuState(4);
                ((BaseFragment) getTopChildFragment()).startWithPopTo(new SActivateFragment(), SPersonalFragment.class, false);
                break;
        }
    }

    /**
     * Only the button state changes here; the child fragment stack is left as it is.
     */
    @Subscribe
    public void onSysPopEvent(SettingBackEvent event) {
        updateMenuState(1);
    }
}
