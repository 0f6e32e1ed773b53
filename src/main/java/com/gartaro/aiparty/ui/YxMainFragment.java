/*
 * Hosts the main screen: a container of child pages switched by the design, material and scene tab
 * buttons, plus buttons that open exhibition and settings. Each time it becomes visible it fetches
 * the online data tree, then walks the library node to collect the files not yet present under
 * downloadPath. That filteredList drives the material badge, and YxFileFragment reads it through
 * getFilteredList and getDataList. An UpdateCountEvent posted after every recount lets the file
 * page refresh, a MainPopEvent from it resets the tabs, and the scene badge follows SocketManager
 * callbacks, moved to the UI thread.
 */
package com.gartaro.aiparty.ui;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.design.DesignHelperFragment;
import com.gartaro.entity.gson.OnlineDataInfo;
import com.gartaro.entity.gson.SceneCount;
import com.gartaro.http.observer.BaseSucListObserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ToastUtils;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import org.greenrobot.eventbus.Subscribe;
import app.ui.fragment.DataFragment;
import app.ui.base.BaseFragment;
import app.core.event.MainPopEvent;
import app.core.event.UpdateCountEvent;
import app.web.listener.DownloadObserver;
import app.web.listener.SceneCountListener;
import app.user.DownloadManager;
import app.user.SocketManager;
import app.user.UserManager;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;

public class YxMainFragment extends BaseFragment implements SceneCountListener {

    @BindView(R.id.mBtnDesign)
    public AppCompatButton mBtnDesign; // 设计切换
    @BindView(R.id.mBtnMaterial)
    public AppCompatButton mBtnMaterial; // 资料切换
    @BindView(R.id.mTvMaterialCount)
    public TextView mTvMaterialCount; // 资料计数
    @BindView(R.id.mBtnScene)
    public AppCompatButton mBtnScene; // 现场切换
    @BindView(R.id.mTvSceneCount)
    public TextView mTvSceneCount; // 现场计数

    /**
     * Replaced as a whole on each successful fetch, in place, so the reference returned by
     * getDataList stays valid.
     */
    public List<OnlineDataInfo> dataList = new ArrayList<>();
    /**
     * Set in initView; empty until then, so the missing-file paths rely on initView having run.
     */
    public String downloadPath = "";
    /**
     * Name of the top-level online node that is counted, and of the folder under downloadPath that
     * the material button opens.
     */
    public String libraryName = "红心海星资料库";
    /**
     * Refilled in place by refreshMaterialCount; each item has already been given its
     * parentDirName by collectMissingFiles.
     */
    public List<OnlineDataInfo> filteredList = new ArrayList<>();
    /**
     * After each finished download the count is recalculated from disk, so the downloaded file
     * drops out of the list.
     */
    public DownloadObserver syncListener = new DownloadObserver() {
        @Override
        public void onDownloadFinished(String url, String filePath) {
            super.onDownloadFinished(url, filePath);
            refreshMaterialCount();
        }
    };

    /**
     * Design pops the child stack back to DesignHelperFragment; scene needs a logged-in user and
     * otherwise opens LoginFragment without changing the tabs. Exhibition and settings are started
     * from this fragment, not from the child stack.
     */
    @OnClick
    public void onClick(View view) {
        int viewID = view.getId();
        BaseFragment fragment;
        switch (viewID) {
            case R.id.mBtnDesign:
                fragment = (BaseFragment) getTopChildFragment();
                fragment.popTo(DesignHelperFragment.class, false);
                updateButtonState(1);
                break;
            case R.id.mBtnMaterial:
                // 读取资料列表
                requestReadPermission();
                break;
            case R.id.mBtnScene:
                if (UserManager.getInstance().isLoggedIn()) {
                    updateButtonState(3);
                    fragment = (BaseFragment) getTopChildFragment();
                    fragment.startWithPopTo( new SceneWorkFragment(), DesignHelperFragment.class,false);
                } else {
                    start(new LoginFragment());
                }
                break;
            case R.id.mBtnExhibition: // 启动展览
                start(new ExhibitionLiveFragment());
                break;
            case R.id.mBtnSetting: // 启动设置
                start(new SysSettingFragment());
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Undoes the three registrations made in initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
        SocketManager.getInstance().removeListener(this);
        DownloadManager.getInstance().removeListener(this.syncListener);
    }

    /**
     * 返回事件，在进入该页面的时候进行切换按钮的状态变化
     *
     * @param event 弹出事件
     */
    @Subscribe
    public void onMainPopEvent(MainPopEvent event) {
        // Index 1 marks the design tab as current when the library page is left.
        updateButtonState(1);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetching on every visibility change keeps the material badge current after returning
        // from other pages.
        fetchOnlineData();
    }

    // 由SocketManager发出任务回调，在这里刷新计数
    @Override
    public void onSceneCountUpdated() {
        // The SocketManager callback may arrive off the main thread, so the view update is posted
        // to the UI thread.
        scheduleSceneCountRefresh();
    }

    @Override
    public void initView() {
        EventBusActivityScope.getDefault(_mActivity).register(this);
        scheduleSceneCountRefresh(); // 刷新场景下载文件数量
        SocketManager.getInstance().addListener(this); // 场景计数的回调监听
        DownloadManager.getInstance().addListener(this.syncListener); // 资料计数的更新
        // The root child is loaded only once; when the fragment is recreated, the existing
        // DesignHelperFragment is found and reused.
        if (findFragment(DesignHelperFragment.class) == null) {
            BaseFragment nextFragment = new DesignHelperFragment();
           loadRootFragment(R.id.mMainContainer, nextFragment); // 在顶层加载第一次呈现的Fragment
        }

        // 获取整个设备存储目录路径，可以是外置SDCARD
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // 创建一个路径文件
        File file = new File(externalStorageDirectory, "Communist");
        // Same base folder that YxFileFragment.showSyncDialog builds.
        downloadPath = new File(file.getAbsolutePath() + "/.PartyBuildFiles").getAbsolutePath();
    }

    /**
     * 更新按钮的状态
     *
     * @param index
     */
    public final void updateButtonState(int index) {
        mBtnDesign.setEnabled(true);
        mBtnMaterial.setEnabled(true);
        mBtnScene.setEnabled(true);
        switch (index) {
            case 1:
                mBtnDesign.setEnabled(false);
                break;
            case 2:
                mBtnMaterial.setEnabled(false);
                break;
            case 3:
                mBtnScene.setEnabled(false);
                break;
        }
    }

    /**
     * 拉取在线数据
     */
    public final void fetchOnlineData() {
        // Runs on the io scheduler, delivers on the main thread, is retried through
        // RetryWithDelay(10, 5000) and is disposed at ON_DESTROY. Only onSuccess acts: a null
        // result just empties dataList before the recount.
        ApiClient.getApiService().listRecentOnlineData(
                        ApiPaths.salesFileNodeUrl())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(10, 5000))
                .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<OnlineDataInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {

                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onSuccess(List<OnlineDataInfo> object) {
                        dataList.clear();
                        if (object != null) {
                            dataList.addAll(object);
                        }
                        refreshMaterialCount();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 读取文件列表
     */
    public final void requestReadPermission() {
        new com.tbruyelle.rxpermissions3.RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onStoragePermissionResult);
    }

    /**
     * On grant, the material tab is marked and the library folder opens as a type-1
     * YxFileFragment, replacing the child pages above DesignHelperFragment.
     */
    private void onStoragePermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            updateButtonState(2);
            String realPath = downloadPath + "/" + libraryName;
            ((BaseFragment) getTopChildFragment()).startWithPopTo( YxFileFragment.newInstance(realPath, 1), DesignHelperFragment.class,false);
        } else {
            ToastUtils.showShort("无操作权限");
        }
    }

    /**
     * 刷新场景下载按钮数据
     */
    public final void scheduleSceneCountRefresh() {
        // On Android, runOnUiThread runs the action at once when already on the main thread and
        // posts it otherwise.
        _mActivity.runOnUiThread(
                () -> refreshSceneCount()
        );
    }

    /**
     * 刷新场景下载的数量
     */
    private void refreshSceneCount() {
        SceneCount count = SocketManager.getInstance().getSceneCount();
        // The badge shows client_progress_count only when it is above 0; a null count hides it.
        if (count != null && count.getClient_progress_count() > 0) {
            mTvSceneCount.setText(count.getClient_progress_count() + "");
            mTvSceneCount.setVisibility(View.VISIBLE);
        } else {
            mTvSceneCount.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新资料按钮数据
     */
    public final void refreshMaterialCount() {
        // Only top-level nodes named libraryName are walked. For example, a library holding folder
        // "A" with a file "x.pdf" that is absent on disk yields one item and the badge shows "1".
        // The event is posted even when the count is 0, so the file page can hide its controls.
        filteredList.clear();
        for (OnlineDataInfo info : dataList) {
            if (info.getFileName().equals(libraryName)) {
                // 资料库
                collectMissingFiles(filteredList, libraryName, info.getVoList());
            }
        }
        if (filteredList.size() > 0) {
            mTvMaterialCount.setVisibility(View.VISIBLE);
            mTvMaterialCount.setText(filteredList.size() + "");
        } else {
            mTvMaterialCount.setVisibility(View.GONE);
        }
        EventBusActivityScope.getDefault(_mActivity).post(new UpdateCountEvent());
    }

    /**
     * Recurses through the tree: items with fileType 1 are treated as folders and extend rootPath
     * with their name; all others are files checked at downloadPath/rootPath/oldFileName, e.g.
     * downloadPath/libraryName/A/x.pdf. A missing file is added and gets parentDirName set, which
     * startSyncWork later uses as the target folder. The dataList parameter is the output list and
     * hides the field of the same name.
     */
    public final void collectMissingFiles(final List<OnlineDataInfo> dataList, final String rootPath,
                                     List<OnlineDataInfo> items) {
        if (items == null) {
            return;
        }
        final String ROOT_FOLDER = downloadPath;
        for (OnlineDataInfo item : items) {
            if (item.getFileType() == 1) {
                String curPath = rootPath + "/" + item.getFileName();
                collectMissingFiles(dataList, curPath, item.getVoList());
            } else {
                String checkPath = ROOT_FOLDER + "/" + rootPath + "/" + item.getOldFileName();
                File localFile = new File(checkPath);
                // Items whose resolved path falls outside downloadPath, for example names
                // containing "../", are skipped and never counted.
                if (!isInsideFolder(ROOT_FOLDER, localFile)) {
                    continue;
                }
                if (!localFile.exists()) {
                    item.setParentDirName(ROOT_FOLDER + "/" + rootPath);
                    dataList.add(item);
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing; the trailing separator keeps
     * "/x/ab" from matching a base of "/x/a". An IOException returns false, so that item is
     * skipped.
     */
    private static boolean isInsideFolder(String baseDir, File target) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String path = target.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the live list, so callers see later refills by refreshMaterialCount.
     */
    public List<OnlineDataInfo> getFilteredList() {
        return filteredList;
    }

    public List<OnlineDataInfo> getDataList() {
        return dataList;
    }
}
