/*
 * Shows the logged-in user's org name and account number from UserInfoManager, with back and
 * logout buttons. Behaviour depends on the host. When the top fragment is an OrderFragment, back
 * is visible and logout pops to XxMainFragment. When the parent is SysSettingFragment, back is
 * hidden and logout selects the parent's first menu and pops. Logout only runs after the confirm
 * dialog.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;

import me.yokeyword.fragmentation.SupportFragment;

import app.ui.dialog.ConfirmDialog;
import app.ui.base.BackPressFragment;
import app.user.UserInfoManager;

public class XxPersonalFragment extends BackPressFragment {

    @BindView(R.id.btn_back)
    public Button mBtnBack;
    @BindView(R.id.tv_org_name)
    public TextView mTvOrgName;
    @BindView(R.id.tv_account)
    public TextView mTvAccount;

    /**
     * User info is cleared first. If neither host case matches, the data is still cleared but no
     * navigation happens.
     */
    private void logoutAndNavigateBack(View v) {
        UserInfoManager.getInstance().clear();
        SupportFragment topFragment = getTopFragment();
        if (null != topFragment && topFragment instanceof OrderFragment) {
            popTo(XxMainFragment.class, false);
        } else {
            Fragment parentFragment = getParentFragment();
            if (null != parentFragment && parentFragment instanceof SysSettingFragment) {
                SysSettingFragment parentFragment1 = (SysSettingFragment) parentFragment;
                parentFragment1.selectFirstMenu();
                pop();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xx_personal;
    }

    @Override
    public void initView() {
        // When neither case matches, the back button keeps its visibility from the layout.
        SupportFragment topFragment = getTopFragment();
        if (null != topFragment && topFragment instanceof OrderFragment) {
            mBtnBack.setVisibility(View.VISIBLE);
        } else {
            Fragment parentFragment = getParentFragment();
            if (null != parentFragment && parentFragment instanceof SysSettingFragment) {
                mBtnBack.setVisibility(View.GONE);
            }
        }

        showAccountInfo();
    }

    @OnClick({R.id.btn_back, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                pop();
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    /**
     * The confirm action is logoutAndNavigateBack; the other button gets null.
     */
    public final void showLogoutDialog() {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContent(
            "\u786e\u5b9a\u7acb\u5373\u9000\u51fa\u8be5\u8d26\u53f7\uff1f",
            "\u6682\u4e0d\u9000\u51fa", "\u7acb\u5373\u9000\u51fa",
            this::logoutAndNavigateBack,
            null
        );
        dialog.show();
    }

    public final void showAccountInfo() {
        mTvOrgName.setText(UserInfoManager.getInstance().getOrgName());
        mTvAccount.setText(UserInfoManager.getInstance().getUserNo2());
    }

}
