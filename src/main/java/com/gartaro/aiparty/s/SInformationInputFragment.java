/*
 * Hosts an information-entry screen with up to three menu buttons, each of which swaps the child
 * area to a different add form. Three MMKV flags, all defaulting to true, decide which buttons
 * appear. The same checks also pick the first child form to load, and the back button pops this
 * fragment.
 */
package com.gartaro.aiparty.s;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;
import com.gartaro.aiparty.R;
import app.ui.base.BackPressFragment;
import app.ui.base.BaseFragment;
import com.tencent.mmkv.MMKV;

/**
 * 信息录入管理，有后退按钮
 *
 */

public class SInformationInputFragment extends BackPressFragment{


    @BindView(R.id.btn_menu1)
    public AppCompatButton mBtnMenu1;
    @BindView(R.id.btn_menu2)
    public AppCompatButton mBtnMenu2;
    @BindView(R.id.btn_menu3)
    public AppCompatButton mBtnMenu3;

    /**
     * initView sets both fields to the form of the last enabled flag, and they are used only to
     * load the first child.
     */
    public BaseFragment currentFragment;
    public Class fragmentClass;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_s_information_input;
    }

    @Override
    public void initView() {
        // Flag numbers map to buttons in reverse: INFORMATION1 shows menu 3 and INFORMATION3 shows
        // menu 1. Checks run in the order 1, 2, 3 and each enabled flag overwrites the choice.
        // With every flag at its default, SMassesAddFragment is loaded; with only INFORMATION1 on,
        // SPartyMemberAddFragment is loaded.
        if (MMKV.defaultMMKV().getBoolean("INFORMATION1", true)) {
            mBtnMenu3.setVisibility(View.VISIBLE);
            fragmentClass =  SPartyMemberAddFragment.class;
            currentFragment = new SPartyMemberAddFragment();
        }else{
            mBtnMenu3.setVisibility(View.GONE);
        }
        if (MMKV.defaultMMKV().getBoolean("INFORMATION2", true)) {
            mBtnMenu2.setVisibility(View.VISIBLE);
            fragmentClass =  SVisitorAddFragment.class;
            currentFragment = new SVisitorAddFragment();
        }else{
            mBtnMenu2.setVisibility(View.GONE);
        }
        if (MMKV.defaultMMKV().getBoolean("INFORMATION3", true)) {
            mBtnMenu1.setVisibility(View.VISIBLE);
            fragmentClass =  SMassesAddFragment.class;
            currentFragment = new SMassesAddFragment();
        }else{
            mBtnMenu1.setVisibility(View.GONE);
        }

        // 判断是否是第一次加载页面
        if (findFragment(fragmentClass) == null) {
            // 加载Fragment
            loadRootFragment(R.id.iv_need, currentFragment);
        }
    }

    /**
     * All buttons are re-enabled first and then the chosen one is disabled to mark it as current;
     * an index outside 1 to 3 leaves all three enabled.
     */
    public final void setMenuSelected(int index) {
        mBtnMenu1.setEnabled(true);
        mBtnMenu2.setEnabled(true);
        mBtnMenu3.setEnabled(true);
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
            default:
                break;
        }
    }

    @OnClick
    public void onClick(View v) {
        // Each menu click marks its button and has the current top child replace itself with a new
        // instance of the matching form; that child must be a BaseFragment for the cast to work.
        switch (v.getId()) {
            case R.id.btn_menu1:
                setMenuSelected(1);
                ((BaseFragment) getTopChildFragment()).replaceFragment(new SMassesAddFragment(), false);
                break;
            case R.id.btn_menu2:
                setMenuSelected(2);
                ((BaseFragment) getTopChildFragment()).replaceFragment(new SVisitorAddFragment(), false);
                break;
            case R.id.btn_menu3:
                setMenuSelected(3);
                ((BaseFragment) getTopChildFragment()).replaceFragment(new SPartyMemberAddFragment(), false);
                break;
            case R.id.btn_s_information_input_1:
                pop();
                break;
            default:
                break;
        }
    }

}
