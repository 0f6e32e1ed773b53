/*
 * Shows the organisation's name, remarks and device address when the parent XxMainFragment has
 * organisation data, and an error panel with the device address when loading fails. Load progress
 * arrives as OrgStatus events on the activity-scoped EventBus; the fragment registers in initView
 * and unregisters in onDestroyView. Initial data is pulled from the parent's getOrgInfo, and later
 * data is pushed by events. onLazyInitView asks the parent to refresh unless a load is already
 * under way. The showContent, showError and showLoadingState methods each leave exactly one of the
 * three panels visible.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DevInfo;
import com.gartaro.entity.gson.OrgInfo;
import com.gartaro.widget.WhiteGradientTextView;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.base.BackPressFragment;
import app.model.LoadState;
import shared.party.event.IntroduceCloseEvent;
import app.data.OrgStatus;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

public class IntroduceFragment extends BackPressFragment {

    @BindView(R.id.tvTitle)
    public WhiteGradientTextView mTvTitle;
    @BindView(R.id.tvInfo)
    public TextView mTvInfo;
    @BindView(R.id.tvIp)
    public TextView mTvIp;
    @BindView(R.id.layoutContent)
    public ConstraintLayout mLayoutContent;
    @BindView(R.id.tvDevInfo)
    public TextView mTvDevInfo;
    @BindView(R.id.tvEmptyTipTitle)
    public TextView mTvEmptyTipTitle;
    @BindView(R.id.tvEmptyTip)
    public TextView mTvEmptyTip;
    @BindView(R.id.layoutError)
    public ConstraintLayout mLayoutError;
    @BindView(R.id.loadingView)
    public ProgressBar mLoadingView;

    /**
     * Holds the last organisation data, taken from the parent or from an event; updateOrgInfo
     * reads it without a null check, so it must be set before that call.
     */
    public OrgInfo orgInfo;

    @OnClick({R.id.btnRefresh, R.id.btnSetting})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnRefresh:
                // Refresh only asks the parent to reload; the result comes back later as an
                // OrgStatus event.
                goToMain();
                break;
            case R.id.btnSetting:
                start(ConnectSettingFragment.newInstance(true));
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_introduce;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initView; without it the bus would keep delivering
        // events to a fragment whose views are gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof XxMainFragment) {
            final XxMainFragment mainFragment = (XxMainFragment) parentFragment;
            // Skipping the refresh while the parent is already loading avoids a second request;
            // the pending load's OrgStatus event still reaches this fragment.
            if (mainFragment.getLoadState()!=LoadState.LOAD_ING) {
                mainFragment.refreshDevInfo();
            }
        }
    }

    @Override
    public void pop() {
        super.pop();

        // Lets other subscribers in the same activity know this screen closed, after the pop
        // itself has run.
        EventBusActivityScope.getDefault(_mActivity).post(new IntroduceCloseEvent());
    }

    @Override
    public void initView() {

        // Registration comes before pulling data from the parent, so an event posted after this
        // point is not missed.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof XxMainFragment) {
            final XxMainFragment mainFragment = (XxMainFragment) parentFragment;
            orgInfo = mainFragment.getOrgInfo();
            // If the parent has no data yet, the visible panel is left unchanged until an
            // OrgStatus event arrives.
            if (orgInfo != null) {
                updateOrgInfo();
            }
        }
    }

    @Subscribe
    public void onDevLoadEvent(final OrgStatus event) {

        // While loading, the spinner replaces only the error panel; if content is already shown,
        // it stays visible during the reload.
        if (event.getState()== LoadState.LOAD_ING) {
            if (mLayoutError.getVisibility()==View.VISIBLE) {
                showLoadingState();
            }
        }
        else if (event.getState()== LoadState.LOAD_FAIL) {
            updateDevInfo();
        }
        else {
            orgInfo = event.getOrgInfo();
            updateOrgInfo();
        }

    }

    public final void updateDevInfo() {

        final String ip = MMKV.defaultMMKV().getString("DEV_IP", "");
        final DevInfo devInfo = MMKV.defaultMMKV().decodeParcelable("DEV_INFO", DevInfo.class);

        final StringBuffer sb = new StringBuffer();
        if (devInfo != null) {
            sb.append("http://"+devInfo.getIp()+":8700");
            // A malformed about string only drops the second line; the URL already appended is
            // still shown.
            try {
                final JSONObject objson = new JSONObject(devInfo.getAbout());
                if (objson.has("序列号")) {
                    sb.append("\n");
                    sb.append(objson.getString("序列号"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            if (!TextUtils.isEmpty(ip)) {
                sb.append("http://"+ip+":8700");
            }
        }
        mTvDevInfo.setText(sb.toString());

        showError();
    }

    public final void updateOrgInfo() {

        mTvTitle.setText(orgInfo.getOrgNm());
        mTvInfo.setText(orgInfo.getRemarks());

        final String ip = MMKV.defaultMMKV().getString("DEV_IP", "");
        mTvIp.setText("党建机："+("http://"+ip+":8700"));

        showContent();
    }

    public final void showContent() {
        mLoadingView.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }

    public final void showError() {
        mLoadingView.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    public final void showLoadingState() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    /**
     * Unlike initView, this casts the parent without a type check, so it assumes the fragment is
     * hosted by XxMainFragment.
     */
    public final void goToMain() {
        final XxMainFragment mainFragment = (XxMainFragment) getParentFragment();
        mainFragment.refreshDevInfo();
    }

}
