/*
 * Hosts a side menu and a content area. initView registers for activity-scoped events and loads a
 * directory page into flContent unless an ActivateFragment is already found, and onClick swaps
 * pages or opens web pages as the class comment lists. updateMenuState disables the button of the
 * current menu as its mark, and a MainPopEvent resets that mark to button 1. The registration made
 * in initView is undone in onDestroyView.
 */
package com.gartaro.aiparty.s;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.ActivateFragment;
import com.gartaro.aiparty.ui.LocalFileFragment;
import com.gartaro.aiparty.ui.WebFragment;

import app.ui.base.BackPressFragment;
import app.ui.base.BaseFragment;
import app.core.event.MainPopEvent;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

/**
 * Menus 1, 4 and 5 replace the page in this fragment's flContent and mark their button as current. Menus 2
 * and 3 open web pages through the parent fragment and keep the current mark. Menu 6 asks to exit.
 */
public class PartyBuildingMaterialFragment extends BackPressFragment {

    @OnClick({R.id.mBtnMenu1, R.id.mBtnMenu2, R.id.mBtnMenu3, R.id.mBtnMenu4, R.id.mBtnMenu5, R.id.mBtnMenu6})
    public void onClick(View view) {
        // Pages for menus 1, 4 and 5 go to the top child fragment, which must be a BaseFragment
        // for the cast to succeed; replaceFragment gets false each time.
        switch (view.getId()) {
            case R.id.mBtnMenu1:
                SMettingDirFragment dirFragment = new SMettingDirFragment();
                ((BaseFragment)getTopChildFragment()).replaceFragment(dirFragment, false);
                updateMenuState(1);
                break;
            // Menus 2 and 3 call start on the parent fragment, which must also be a BaseFragment,
            // and they leave the current mark unchanged.
            case R.id.mBtnMenu2:
                ((BaseFragment)getParentFragment()).start(WebFragment.newInstance("http://media.portal.example"));
                break;
            case R.id.mBtnMenu3:
                ((BaseFragment)getParentFragment()).start(WebFragment.newInstance("http://app.service.example/#/dev-index-test"));
                break;
            case R.id.mBtnMenu4:
                updateMenuState(4);
                ((BaseFragment)getTopChildFragment()).replaceFragment(PartyDayFrament.newInstance(null), false);
                break;
            case R.id.mBtnMenu5:
                updateMenuState(5);
                ((BaseFragment)getTopChildFragment()).replaceFragment(LocalFileFragment.newInstance(136, false), false);
                break;
            case R.id.mBtnMenu6:
                // Menu 6 pops this fragment itself; its button has no field and is not part of
                // updateMenuState.
                pop();
                break;

        }
    }

    @BindView(R.id.mBtnMenu1)
    public AppCompatButton mBtnMenu1;
    @BindView(R.id.mBtnMenu2)
    public AppCompatButton mBtnMenu2;
    @BindView(R.id.mBtnMenu3)
    public AppCompatButton mBtnMenu3;
    @BindView(R.id.mBtnMenu4)
    public AppCompatButton mBtnMenu4;
    @BindView(R.id.mBtnMenu5)
    public AppCompatButton mBtnMenu5;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so events stop reaching this fragment once its
        // view is gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Subscribe
    public void onMainPopEvent(MainPopEvent type) {
        // Any MainPopEvent, whatever it holds, resets the mark to menu 1 without changing the page
        // shown.
        updateMenuState(1);
    }

    @Override
    public void initView() {
        EventBusActivityScope.getDefault(_mActivity).register(this);
        // The directory page is loaded as root only when findFragment finds no ActivateFragment;
        // otherwise flContent is left as it is.
        ActivateFragment mainWorkFragment = findFragment(ActivateFragment.class);
        if (mainWorkFragment == null) {
            SMettingDirFragment dirFragment = new SMettingDirFragment();
            loadRootFragment(R.id.flContent, dirFragment);
        }
    }

    /**
     * All five buttons are enabled first, so only the chosen one ends disabled. An index outside
     * 1-5 leaves every button enabled, and button 6 is never touched.
     */
    private void updateMenuState(int index) {
        mBtnMenu1.setEnabled(true);
        mBtnMenu2.setEnabled(true);
        mBtnMenu3.setEnabled(true);
        mBtnMenu4.setEnabled(true);
        mBtnMenu5.setEnabled(true);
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
            case 5:
                mBtnMenu5.setEnabled(false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_building_material;
    }
}
