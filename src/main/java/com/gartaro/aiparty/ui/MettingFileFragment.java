/*
 * Shows the material files of one meeting in a two-column grid and lets the user open each file
 * locally or download it first. newInstance stores a MeetingMaterialInfo in the arguments.
 * initView reads it back, registers downloadListener with the DownloadManager singleton and
 * requests storage read permission; only a granted permission leads to setupList, which fixes the
 * meeting folder and builds the adapter. A click goes through openFile, which refuses while the
 * same URL is in progress, opens a file that already exists, or else calls downloadFile. Download
 * callbacks update one row's progress or reload every row's downloaded state, and onDestroyView
 * removes the listener.
 */
package com.gartaro.aiparty.ui;
import com.gartaro.aiparty.R;
import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiPaths;
import app.ui.base.BackPressFragment;
import app.ui.base.BaseFragment;
import app.web.listener.DownloadObserver;
import app.user.DownloadManager;
import app.user.UserInfoManager;
import app.ui.adapter.ContentAddrAdapter;
import app.util.FileOpener;
import com.gartaro.entity.gson.ContentAddrArr;
import com.gartaro.entity.gson.MeetingMaterialInfo;
import com.gartaro.widget.YellowGradientTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions3.RxPermissions;
import app.util.FileUtils;
import app.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会议素材文件列表
 */
public class MettingFileFragment extends BackPressFragment {

    @BindView(R.id.tv_title)
    public YellowGradientTextView mTvTitle;
    @BindView(R.id.rv_file)
    public RecyclerView mRvFile;
    @BindView(R.id.layout_error)
    public ConstraintLayout mLayoutError;

    /**
     * Read from the arguments in initView and used without a null check there and in setupList and
     * refreshFileStates.
     */
    public MeetingMaterialInfo meetingInfo;
    /**
     * Absolute path of this meeting's folder, set by setupList; openFile and downloadFile resolve
     * item names against it.
     */
    public String savePath = "";
    /**
     * Null until setupList runs, which is why refreshList checks it; the progress callbacks reach
     * it only through contentList, which stays empty until the adapter exists.
     */
    public ContentAddrAdapter adapter;

    /**
     * Passed to the adapter once and refilled in place by refreshFileStates, so the instance is
     * never replaced.
     */
    public List<ContentAddrArr> contentList = new ArrayList<>();


    /**
     * Stores the info under "KEY_INFO", the same key initView reads it back from.
     */
    public static MettingFileFragment newInstance(MeetingMaterialInfo meetingInfo) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_INFO", meetingInfo);
        MettingFileFragment fragment = new MettingFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_meeting_file;
    }

    @Override
    public void initView() {
        // Registered before the empty-list check, so the listener is attached even when only the
        // error view is shown; onDestroyView detaches it.
        DownloadManager.getInstance().addListener(downloadListener);
        meetingInfo = getArguments().getParcelable("KEY_INFO");
        mTvTitle.setText(meetingInfo.getMeetingContentNm());
        List<ContentAddrArr> files = meetingInfo.getContentAddrArr();
        // A null or empty file list shows the error layout and skips the permission request
        // entirely.
        if (files == null || files.size() <= 0) {
            showError();
            return;
        }

        // Disposed on ON_DESTROY, so a permission result cannot reach a fragment that has already
        // been destroyed.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onPermissionResult);

    }

    private void onPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            setupList();
        } else {
            ToastUtils.showToast("权限不足");
            showError();
        }
    }

    public final void setupList() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File dirFile = new File(externalStorageDirectory, "会议素材");
        // childWithin returns null for a null meeting name or one such as "../x" that would
        // resolve outside the 会议素材 folder; only the error view is then shown.
        File meetingDir = childWithin(dirFile, meetingInfo.getMeetingContentNm());
        if (meetingDir == null) {
            showError();
            return;
        }
        savePath = meetingDir.getAbsolutePath();
        // 关闭条目刷新动画
        ((SimpleItemAnimator) mRvFile.getItemAnimator()).setSupportsChangeAnimations(false);
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 2);
        mRvFile.setLayoutManager(layoutManager);
        adapter = new ContentAddrAdapter(contentList);
        adapter.setDownloadDir(savePath);
        adapter.addChildClickViewIds(R.id.layout_file);
        adapter.setOnItemChildClickListener(this::onItemClick);
        mRvFile.setAdapter(adapter);
        // Must follow setAdapter because refreshFileStates calls the adapter directly.
        refreshFileStates();
        showList();
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openFile(position);
    }

    public final void openFile(int position) {
        ContentAddrArr content = contentList.get(position);
        // 检查是否已经在下载中
        List<String> downloading = new ArrayList<>();
        // A URL counts as in progress while it is a key of getProgress(); keys are full URLs, so
        // the item's relative URL is prefixed with ApiPaths.imgHost before matching.
        for (String url : DownloadManager.getInstance().getProgress().keySet()) {
            downloading.add(url);
        }
        boolean isDownloading = downloading.contains(ApiPaths.imgHost + content.getUrl());
        if (isDownloading) {
            ToastUtils.showToast("文件下载中，请稍后");
            return;
        }

        // 文件是否存在
        File target = childWithin(new File(savePath), content.getName());
        // A name that is null or would resolve outside savePath ignores the click silently.
        if (target == null) {
            return;
        }
        String filePath = target.getPath();
        if (FileUtils.fileExists(filePath)) {
            FileOpener.openFile(new File(filePath), new ArrayList<>(), (BaseFragment) getParentFragment());
        } else {
            // 下载文件
            downloadFile(position, content);
        }
    }

    /**
     * Without a login it opens XxLoginFragment on the parent and starts nothing; otherwise it
     * ensures the folder exists, starts an authenticated download to the resolved path and marks
     * the row at 0% before any callback arrives.
     */
    public final void downloadFile(int position, ContentAddrArr content) {
        // 需要登录
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            ((BaseFragment) getParentFragment()).start(new XxLoginFragment());
            return;
        }
        // 创建下载目录
        File saveDir = new File(savePath);
        File target = childWithin(saveDir, content.getName());
        if (target == null) {
            return;
        }
        // Creates the meeting folder and any missing parents only when it is not already a
        // directory.
        if (!saveDir.exists() || !saveDir.isDirectory()) {
            saveDir.mkdirs();
        }
        DownloadManager.getInstance().downloadWithAuth(ApiPaths.imgHost + content.getUrl(), target.getPath());
        adapter.updateProgress(position, 0);
        adapter.loadDownloaded();
        adapter.addDownloading(ApiPaths.imgHost + content.getUrl());
        adapter.notifyItemChanged(position);
    }


    // 重新填充列表，并恢复正在下载的进度
    public final void refreshFileStates() {
        // Rebuilds the rows from meetingInfo and restores each row's percent from DownloadManager,
        // so a download started before the fragment was reopened still shows its progress.
        contentList.clear();
        contentList.addAll(meetingInfo.getContentAddrArr());
        Map<String, Integer> progress = DownloadManager.getInstance().getProgress();
        for (int i = 0; i < contentList.size(); i++) {
            ContentAddrArr content = contentList.get(i);
            Integer percent = progress.get(ApiPaths.imgHost + content.getUrl());
            // 先更新下载状态
            if (percent != null) {
                adapter.updateProgress(i, percent);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick
    public void onClick() {
        pop();
    }

    /**
     * Each callback matches by imgHost + item URL and stops at the first match, so when two items
     * share a URL only the first row is updated.
     */
    public DownloadObserver downloadListener = new DownloadObserver() {
        @Override
        public void onDownloadProgress(String url, int percent) {
            super.onDownloadProgress(url, percent);
            for (int i = 0; i < contentList.size(); i++) {
                ContentAddrArr content = contentList.get(i);
                if (url.equals(ApiPaths.imgHost + content.getUrl())) {
                    adapter.updateProgress(i, percent);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        @Override
        public void onDownloadStarted(String url) {
            super.onDownloadStarted(url);
            // Acts only when DownloadManager already holds a percent for this URL; otherwise the
            // row is left unchanged.
            Integer percent = DownloadManager.getInstance().getProgress().get(url);
            if (percent != null) {
                for (int i = 0; i < contentList.size(); i++) {
                    ContentAddrArr content = contentList.get(i);
                    if (url.equals(ApiPaths.imgHost + content.getUrl())) {
                        adapter.updateProgress(i, percent);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }

        @Override
        public void onDownloadFinished(String url, String filePath) {
            super.onDownloadFinished(url, filePath);
            // Finished and failed both reload the downloaded state of the whole list instead of
            // one row.
            refreshList();
        }

        @Override
        public void onDownloadFailed(String url) {
            super.onDownloadFailed(url);
            refreshList();
        }
    };

    /**
     * Download callbacks can arrive before setupList or after permission was denied, when no
     * adapter exists.
     */
    public final void refreshList() {
        if (adapter == null) {
            return;
        }
        adapter.loadDownloaded();
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns base/name only if its canonical path lies strictly inside base. With base
     * /sdcard/会议素材, "a.pdf" gives /sdcard/会议素材/a.pdf and is accepted, while "../x" resolves to
     * /sdcard/x and returns null. Appending the separator also rejects a sibling such as
     * /sdcard/会议素材2 that merely shares the prefix. An IOException during resolution returns null
     * as well.
     */
    private static File childWithin(File base, String name) {
        if (name == null) {
            return null;
        }
        try {
            File child = new File(base, name);
            String basePath = base.getCanonicalPath();
            if (child.getCanonicalPath().startsWith(basePath + File.separator)) {
                return child;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The DownloadManager singleton would otherwise keep calling into this fragment after its
        // view is gone.
        DownloadManager.getInstance().removeListener(downloadListener);
    }

    public final void showList() {
        mLayoutError.setVisibility(View.GONE);
        mRvFile.setVisibility(View.VISIBLE);
    }

    public final void showError() {
        mLayoutError.setVisibility(View.VISIBLE);
        mRvFile.setVisibility(View.GONE);
    }

}
