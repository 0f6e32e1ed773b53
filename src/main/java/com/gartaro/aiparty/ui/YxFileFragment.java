/*
 * Shows one local directory as a five-column grid of files and folders, and at the library root
 * (type other than 0) also lets the user download online items that are missing on disk. It
 * depends on its parent YxMainFragment for the list of missing items and the online data tree,
 * which it reads in updateUploadCount, showSyncDialog and startSyncWork; each of these does
 * nothing when the parent is another type. A DownloadObserver, added in initView and removed in
 * onDestroyView, passes download progress to the sync dialog while one is open and reloads the
 * grid when a finished file lands under currentPath. An UpdateCountEvent on the activity-scoped
 * bus refreshes the pending-count badge.
 */
package com.gartaro.aiparty.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.OnlineDataInfo;
import com.gartaro.widget.YellowGradientTextView;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import org.greenrobot.eventbus.Subscribe;
import app.ui.adapter.FileListAdapter;
import app.ui.fragment.DataFragment;
import app.ui.base.BaseFragment;
import app.ui.base.BackPressFragment;
import app.ui.dialog.OnlineFileView;
import app.core.event.MainPopEvent;
import app.core.event.UpdateCountEvent;
import app.web.listener.DownloadObserver;
import app.user.DownloadManager;
import app.util.FileOpener;
import app.api.client.ApiPaths;

public class YxFileFragment extends BackPressFragment {

    @BindView(R.id.mBtnBack)
    public AppCompatButton mBtnBack;
    @BindView(R.id.mBtnUpdate)
    public AppCompatButton mBtnUpdate;
    @BindView(R.id.mTvCount)
    public TextView mTvCount;
    @BindView(R.id.mTvTitle)
    public YellowGradientTextView mTvTitle;
    @BindView(R.id.mRvFile)
    public RecyclerView mRvFile;
    @BindView(R.id.mTvEmptyInfo)
    public TextView mTvEmptyInfo;
    @BindView(R.id.mLayoutError)
    public ConstraintLayout mLayoutError;

    /**
     * 0 opens a subfolder view with a visible back button and the sync controls hidden; any other
     * value marks the library root, where the count badge and sync apply.
     */
    public int fileType = 0;
    public String currentPath = "";
    public String titleName;
    public FileListAdapter fileAdapter;
    public List<File> files = new ArrayList<>();
    /**
     * Each callback checks syncDialog because a dialog exists only between showSyncDialog and its
     * dismissal; downloads keep reporting when no dialog is open.
     */
    public DownloadObserver fileListener = new DownloadObserver() {
        @Override
        public void onDownloadFinished(String url, String filePath) {
            super.onDownloadFinished(url, filePath);
            if (syncDialog != null) {
                syncDialog.onFileRemoved(url);
            }
            // Prefix match on the path string, so a file saved in a deeper subfolder of
            // currentPath also triggers a reload.
            if (filePath.startsWith(currentPath)) {
                loadFiles();
            }
        }

        @Override
        public void onDownloadFailed(String url) {
            super.onDownloadFailed(url);
            if (syncDialog != null) {
                // A failed url is handed back to the dialog through insertItem, so it stays
                // visible there.
                syncDialog.insertItem(url);
            }
        }

        @Override
        public void onDownloadProgress(String url, int progress) {
            super.onDownloadProgress(url, progress);
            if (syncDialog != null) {
                syncDialog.updateProgress(url, progress);
            }
        }

        @Override
        public void onDownloadStarted(String url) {
            super.onDownloadStarted(url);
            if (syncDialog != null) {
                syncDialog.refreshState(url);
            }
        }
    };
    /**
     * Null while no sync dialog is shown; set in showSyncDialog and cleared by the dismiss
     * listener in onSyncDialogDismiss.
     */
    public OnlineFileView syncDialog;

    /**
     * Opens a plain subfolder view (type 0); onFileItemClick uses this for nested folders.
     */
    public static YxFileFragment newInstance(String path) {
        return newInstance(path, 0);
    }

    /**
     * initView reads these arguments back under the same keys, with "" and 0 as defaults.
     */
    public static YxFileFragment newInstance(String path, int type) {
        YxFileFragment fragment = new YxFileFragment();
        Bundle args = new Bundle();
        args.putString("KEY_PATH", path);
        args.putInt("KEY_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The update button first asks for write permission; the request is disposed at ON_DESTROY, so
     * no result arrives after the fragment is destroyed.
     */
    @OnClick
    public void onClick(View view) {
        int viewID = view.getId();
        switch (viewID) {
            case R.id.mBtnBack:
                pop();
                break;
            case R.id.mBtnUpdate:
                // 同步文件
                new com.tbruyelle.rxpermissions3.RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                        .subscribe(this::onStoragePermissionResult);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_file;
    }

    @Override
    public void initView() {
        // Both registrations are undone in onDestroyView; without that, events and downloads would
        // keep calling into a dead view.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        DownloadManager.getInstance().addListener(this.fileListener);
        currentPath = getArguments().getString("KEY_PATH", "");
        // The title is the last path segment, which is also passed to the sync dialog as its
        // title.
        titleName = FileUtils.getFileName(currentPath);
        fileType = getArguments().getInt("KEY_TYPE", 0);
        if (fileType == 0) {
            mTvTitle.setText(titleName);
            mTvEmptyInfo.setText("无与’" + titleName + "‘相关的资料");
            mBtnBack.setVisibility(View.VISIBLE);
            mBtnUpdate.setVisibility(View.GONE);
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvTitle.setText("资料库");
            mTvEmptyInfo.setText("资料库的无资料");
            // At the library root the badge depends on the parent's missing-file count rather than
            // on this folder's content.
            updateUploadCount();
        }
        mRvFile.setLayoutManager(new GridLayoutManager(_mActivity, 5));
        // The adapter holds the same files list, so loadFiles can refill it in place and only
        // notify.
        fileAdapter = new FileListAdapter(false, files);
        fileAdapter.setOnItemClickListener((adapter, view, position) -> onFileItemClick(adapter, view, position));
        mRvFile.setAdapter(fileAdapter);
        // Must run after the adapter is set, because loadFiles calls
        // fileAdapter.notifyDataSetChanged.
        loadFiles();//初始化加载文件
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
        DownloadManager.getInstance().removeListener(this.fileListener);
    }

    /**
     * 更新事件
     *
     * @param event 事件
     */
    @Subscribe
    public void onUpdateCountEvent(UpdateCountEvent event) {
        // Only the library root shows a count, so subfolder pages ignore the event.
        if (fileType != 0) {
            updateUploadCount();
        }
    }

    @Override
    public void pop() {
        me.yokeyword.fragmentation.ISupportFragment topFragment = getTopFragment();
        // Leaving the library root posts MainPopEvent so the parent can switch its tabs back to
        // design; the event is posted before super.pop.
        if (topFragment != null && fileType != 0) {
            EventBusActivityScope.getDefault(_mActivity).post(new MainPopEvent());
        }
        super.pop();
    }

    /**
     * Rebuilds files in place from the directory's entries, leaving out those with extension
     * "temp", then sorts them. A missing or empty directory leaves files empty and shows the empty
     * state instead of the grid.
     */
    public final void loadFiles() {
        File dir = new File(currentPath);
        files.clear();
        if (dir.exists()) {
            List<File> da = FileUtils.listFilesInDir(dir);
            if (!da.isEmpty()) {
                for (File f : da) {
                    if (!FileUtils.getFileExtension(f).equals("temp")) {
                        files.add(f);
                    }
                }
                // 按名称排序
                Collections.sort(files, (f1, f2) -> {
                    // A Collator for Locale.CHINA orders Chinese names by locale collation instead
                    // of raw character codes.
                    Collator collator = Collator.getInstance(Locale.CHINA);
                    return collator.compare(f1.getName(), f2.getName());
                });
            }
        }
        if (files.isEmpty()) {
            showEmptyState();
        } else {
            fileAdapter.notifyDataSetChanged();
            showFileList();
        }
    }

    /**
     * Shows the update button and badge only when the parent reports missing items; for example, 3
     * missing items show both with "3", and 0 hides both, so sync cannot be started. If the parent
     * is not YxMainFragment the views are left as they are.
     */
    public final void updateUploadCount() {
        Fragment mFragment = getParentFragment();
        if (!(mFragment instanceof YxMainFragment)) {
            return;
        }
        YxMainFragment fragment = (YxMainFragment) mFragment;
        int count = 0;
        if (fileType != 0) {
            count = fragment.getFilteredList().size();
        }
        if (count > 0) {
            mBtnUpdate.setVisibility(View.VISIBLE);
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(count + "");
        } else {
            mBtnUpdate.setVisibility(View.GONE);
            mTvCount.setVisibility(View.GONE);
        }
    }

    public final void showFileList() {
        mRvFile.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }

    public final void showEmptyState() {
        mRvFile.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    /**
     * A folder pushes a new type-0 page for that path; a file is opened through FileOpener with
     * the whole list, with the parent cast to BaseFragment.
     */
    private void onFileItemClick(BaseQuickAdapter adapter, View view, int position) {
        File file = files.get(position);
        if (file.isDirectory()) {
            start(newInstance(file.getAbsolutePath()));
        } else {
            FileOpener.openFileWithOptions(file, files,(BaseFragment) getParentFragment(), true);
        }
    }

    private void onStoragePermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            showSyncDialog();
        } else {
            ToastUtils.showShort("无操作权限");
        }
    }

    //region 同步资料操作

    /**
     * 显示同步文件的界面
     */
    public final void showSyncDialog() {
        // Returns without showing anything when the parent is not YxMainFragment, because the
        // dialog needs the parent's data list.
        Fragment mFragment = getParentFragment();
        if (!(mFragment instanceof YxMainFragment)) {
            return;
        }
        YxMainFragment fragment = (YxMainFragment) mFragment;

        // 获取整个设备存储目录路径，可以是外置SDCARD
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // 创建一个路径文件
        File file = new File(externalStorageDirectory, "Communist");
        // Built the same way as YxMainFragment.downloadPath, so the dialog and the missing-file
        // check look at the same folder.
        String syncPath = new File(file.getAbsolutePath() + "/.PartyBuildFiles").getAbsolutePath();
        syncDialog = new OnlineFileView(_mActivity, ApiPaths.imgHost, syncPath);
        syncDialog.setOnDismissListener(dialog -> onSyncDialogDismiss(dialog));
        syncDialog.setData(titleName, fragment.getDataList(), view -> onSyncCancelClick(view));
        syncDialog.show();

        // Replays the progress of downloads that are already running, so a freshly opened dialog
        // does not start them all at zero.
        Map<String, Integer> progressMap = DownloadManager.getInstance().getProgress();
        for (String url : progressMap.keySet()) {
            syncDialog.updateProgress(url, progressMap.get(url));
        }
    }

    /**
     * The dialog's button callback starts the sync work.
     */
    private void onSyncCancelClick(View view) {
        startSyncWork();
    }

    private void onSyncDialogDismiss(DialogInterface dialog) {
        syncDialog = null;
    }

    /**
     * Copies the parent's missing list on the main thread, shows a toast chosen by its size, then
     * works on a background thread. There it snapshots the urls the DownloadManager already
     * tracks, creates each item's parent folder (even for skipped items), skips urls already
     * tracked and maps ApiPaths.imgHost + fileUri to parentDirName + "/" + oldFileName. Duplicate
     * urls collapse into one map entry; an empty map is still passed to downloadFiles.
     */
    public final void startSyncWork() {
        Fragment mFragment = getParentFragment();
        if (!(mFragment instanceof YxMainFragment)) {
            return;
        }
        YxMainFragment fragment = (YxMainFragment) mFragment;
        List<OnlineDataInfo> downloadList = new ArrayList<>();
        if (fileType != 0) {
            downloadList.addAll(fragment.getFilteredList());
        }
        if (downloadList.size() > 0) {
            ToastUtils.showShort("已开始更新，请耐心等待");
        } else {
            ToastUtils.showShort("已完成更新，无需重复更新");
        }
        new Thread(() -> {
            List<String> progressKeys = new ArrayList<>();
            //1.在添加前判断是否已存在
            for (String url : DownloadManager.getInstance().getProgress().keySet()) {
                progressKeys.add(url);
            }
            //2.添加到下载管理器
            Map<String, String> downloadMap = new ArrayMap<>();
            for (final OnlineDataInfo item : downloadList) {
                // 提前创建所有文件夹
                String localPath = item.getParentDirName();
                File localDir = new File(localPath);
                if (!localDir.exists() || !localDir.isDirectory()) {
                    localDir.mkdirs();
                }
                // 添加下载
                if (progressKeys.contains(ApiPaths.imgHost + item.getFileUri())) {
                    continue;
                }
                downloadMap.put(ApiPaths.imgHost + item.getFileUri(),
                        item.getParentDirName() + "/" + item.getOldFileName());
            }
            DownloadManager.getInstance().downloadFiles(downloadMap);
        }).start();
    }
    //endregion
}
