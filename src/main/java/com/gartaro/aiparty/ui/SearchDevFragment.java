/*
 * Scans for devices with DeviceScanner, shows them in a horizontal list with one row selected, and
 * on next saves the chosen device's IP to MMKV and posts DevIpChangedEvent. The list is set up and
 * the first scan started in onLazyInitView, while initView is empty. The refresh button rescans,
 * and DeviceScanner.reset is called when the view is destroyed. After saving, the screen pops when
 * its parent is SysSettingFragment or PersonalCenterFragment, otherwise it pops back to
 * ConnectSettingFragment.
 */
package com.gartaro.aiparty.ui;
import com.gartaro.aiparty.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.s.PersonalCenterFragment;
import com.gartaro.entity.gson.DevInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;
import app.ui.adapter.DevInfoAdapter;
import app.util.DeviceScanner;
import app.ui.base.BackPressFragment;
import app.core.event.DevIpChangedEvent;
import app.web.listener.DeviceListCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class SearchDevFragment extends BackPressFragment {

    @BindView(R.id.loading_view)
    public ProgressBar mLoadingView;
    @BindView(R.id.rv_dev)
    public RecyclerView mRvDev;
    @BindView(R.id.ll_content)
    public ConstraintLayout mLayoutContent;
    @BindView(R.id.ll_error)
    public ConstraintLayout mLayoutError;

    private DevInfoAdapter adapter;
    /**
     * Shared with the adapter, so results are added in place and followed by notifyDataSetChanged.
     */
    private List<DevInfo> devList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_dev;
    }

    @OnClick({R.id.tv_cancel,R.id.btn_refresh,R.id.tv_next})
    public void onClick(View view) {
       switch (view.getId()){

           case R.id.tv_cancel:
               pop();
               break;
           case R.id.tv_next:
               saveSelectedDevice();
               break;
           case R.id.btn_refresh:
               loadDevices();
               break;
            default:
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DeviceScanner.reset();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        mRvDev.setLayoutManager(new LinearLayoutManager(_mActivity,RecyclerView.HORIZONTAL,false));
        adapter = new DevInfoAdapter(devList);
        adapter.setOnItemClickListener((adapter, view, position) -> onDevItemClick(adapter, view, position));
        mRvDev.setAdapter(adapter);
        loadDevices();
    }

    private void onDevItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection is kept in the adapter; the full redraw updates both the old and the new
        // selected row.
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
    }

    private void saveSelectedDevice() {
        // devList.get assumes the list is non-empty and the selected position is in range; with no
        // devices it throws IndexOutOfBoundsException.
        int position = adapter.getSelectedPosition();
        DevInfo devInfo = devList.get(position);
        // The IP is stored under DEV_IP and DEV_INFO is blanked. DevIpChangedEvent is then posted so
        // listeners pick up the new device.
        MMKV.defaultMMKV().putString("DEV_IP",devInfo.getIp());
        MMKV.defaultMMKV().putString("DEV_INFO","");
        EventBusActivityScope.getDefault(_mActivity).post(new DevIpChangedEvent());
        // Called from the system settings or personal center, it shows a toast and pops itself;
        // from any other parent it pops back to ConnectSettingFragment.
        if(getParentFragment() instanceof SysSettingFragment ||getParentFragment() instanceof PersonalCenterFragment){
            ToastUtils.show("保存成功");
            pop();
        }else{
            popTo(ConnectSettingFragment.class,true);
        }
    }

    private void showContent(){
        mLoadingView.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }

    private void showError(){
        mLoadingView.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    public void showLoading(){
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    private void loadDevices() {
        // Cleared before scanning so a rescan replaces the old results instead of adding to them.
        devList.clear();
        showLoading();
        DeviceScanner.startScan(this,new DeviceListCallback(){
            @Override
            public void onDevicesLoaded(List<DevInfo> devInfoList) {
                devList.addAll(devInfoList);
                // Each scan result selects the first row, so next saves the first device unless
                // the user picks another.
                adapter.setSelectedPosition(0);
                adapter.notifyDataSetChanged();
                showContent();
            }

            @Override
            public void onFailed(String errorMsg) {
                showError();
            }

            @Override
            public void onStart() {

            }
        });
    }
}
