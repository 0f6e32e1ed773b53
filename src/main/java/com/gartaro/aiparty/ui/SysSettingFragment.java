/*
 * Runs a settings screen whose four menu buttons swap the page shown in a child container. The
 * chosen button is disabled to mark the selection. initView registers on the activity-scoped
 * EventBus and loads ActivateFragment as the child root if it is absent, and onDestroyView
 * unregisters. Menu pages are started after popping the child stack back to ActivateFragment, so
 * switching menus replaces the previous page instead of stacking it. A SettingBackEvent returns
 * the selection to the first button.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;

import app.ui.base.BackPressFragment;
import app.ui.base.BaseFragment;
import app.config.AppConfig;
import app.core.event.DevIpChangedEvent;
import app.core.event.SettingBackEvent;
import app.user.UserInfoManager;
import app.user.UserManager;

import org.greenrobot.eventbus.Subscribe;

public class SysSettingFragment extends BackPressFragment {

    @BindView(R.id.btn_activate)
    public AppCompatButton mBtnMenu1;

    @BindView(R.id.btn_connect)
    public AppCompatButton mBtnMenu2;

    @BindView(R.id.btn_app)
    public AppCompatButton mBtnMenu3;

    @BindView(R.id.btn_menu4)
    public AppCompatButton mBtnMenu4;

    /**
     * Back pops this fragment itself, while the menu buttons act on the top child fragment, which
     * the cast requires to be a BaseFragment. The false flag in each popTo or startWithPopTo call
     * keeps ActivateFragment on the child stack.
     */
    @OnClick({R.id.btn_activate, R.id.btn_connect, R.id.btn_app, R.id.btn_menu4, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                pop();
                break;
            case R.id.btn_activate:
                ((BaseFragment) getTopChildFragment()).popTo(ActivateFragment.class, false);
                setMenuEnabledState(1);
                break;
            case R.id.btn_connect:
                setMenuEnabledState(2);
                ((BaseFragment) getTopChildFragment()).startWithPopTo(ConnectSettingFragment.newInstance(false), ActivateFragment.class, false);
                break;
            case R.id.btn_app:
                // The edition flag picks which login and personal pages are used. Without a
                // logged-in user, the login page is started on this fragment's own stack rather
                // than in the child container, and the selection is left unchanged.
                if (AppConfig.xxEdition) {
                    if(UserInfoManager.getInstance().isLoggedIn()) {
                        setMenuEnabledState(3);
                        ((BaseFragment) getTopChildFragment()).startWithPopTo(new XxPersonalFragment(), ActivateFragment.class, false);
                    } else {
                        start(new XxLoginFragment());
                    }
                } else {
                    if(UserManager.getInstance().isLoggedIn()) {
                        setMenuEnabledState(3);
                        ((BaseFragment) getTopChildFragment()).startWithPopTo(new PersonalFragment(), ActivateFragment.class, false);
                    } else {
                        start(new LoginFragment());
                    }
                }
                break;
            case R.id.btn_menu4:
                setMenuEnabledState(4);
                ((BaseFragment) getTopChildFragment()).startWithPopTo(new ConfigSettingFragment(), ActivateFragment.class, false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must use the same activity-scoped bus instance that initView registered on, or this
        // fragment stays subscribed after its views are gone.
        me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }


    @Subscribe
    public void onSysPopEvent(SettingBackEvent pop) {
        setMenuEnabledState(1);
    }


    @Subscribe
    public void onDevSaveEvent(DevIpChangedEvent save) {
    }

    @Override
    public void initView() {
        me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(_mActivity).register(this);
        // Hides the second and fourth buttons when YxMainFragment is the top fragment;
        // setMenuEnabledState still toggles them.
        if(getTopFragment() instanceof YxMainFragment) {
            mBtnMenu2.setVisibility(View.GONE);
            mBtnMenu4.setVisibility(View.GONE);
        }
        // Skipped when the child stack already holds an ActivateFragment, so a second root is not
        // loaded.
        ActivateFragment activateFragment = findFragment(ActivateFragment.class);
        if (activateFragment == null) {
            loadRootFragment(R.id.fl_fragment_container, new ActivateFragment());
        }
    }

    /**
     * Enables all four buttons, then disables the one for index: index 3 leaves only the third
     * disabled, and an index outside 1 to 4 leaves all four enabled.
     */
    public final void setMenuEnabledState(int index) {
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sys_setting;
    }

    public void selectFirstMenu() {
        setMenuEnabledState(1);
    }
}
