/*
 * Lists one level of a remote folder tree of activity files in a two-column grid, downloads files
 * to external storage and opens them once they are saved. The code relies on initView running
 * before onLazyInitView: initView reads the folder argument, registers the download listener and
 * picks saveDir, and onLazyInitView then builds the adapter over the shared dayInfos list and
 * calls requestList. A successful response refills that list and overlays any progress
 * DownloadManager already holds. Tapping an entry either pushes a nested instance for a folder or
 * opens or downloads a file, and the listener keeps row progress in step until onDestroyView
 * unregisters it.
 */
package com.gartaro.aiparty.s;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.base.BaseFragment;
import app.web.listener.DownloadObserver;
import app.user.DownloadManager;
import app.user.UserInfoManager;
import app.ui.adapter.FileDownloadAdapter;
import app.util.FileOpener;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.XxLoginFragment;
import com.gartaro.entity.gson.PartyDayData;
import com.gartaro.entity.gson.PartyDayInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.YellowGradientTextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.blankj.utilcode.util.ToastUtils;
import app.net.request.RequestParams;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 党日活动文件列表：进入文件夹，下载并打开文件
 */
public class PartyDayFrament extends BaseFragment {
    @BindView(R.id.btn_back)
    public View mBtnBack;
    @BindView(R.id.loading)
    public ProgressBar mLoadingView;
    @BindView(R.id.tv_empty_info)
    public TextView mTvEmptyInfo;
    @BindView(R.id.tv_title)
    public YellowGradientTextView mTvTitle;
    @BindView(R.id.rv_file)
    public RecyclerView mRvFile;
    @BindView(R.id.layout_error)
    public ConstraintLayout mLayoutError;

    /**
     * Rows of the folder being shown, in display order; an index here is the same position the
     * adapter uses for setProgress and notifyItemChanged.
     */
    public List<PartyDayInfo> dayInfos = new ArrayList<>();
    /**
     * Folder being shown; null means the root screen, where requestList first looks for the
     * activity folder in the top-level listing.
     */
    public PartyDayInfo dayInfo;
    public FileDownloadAdapter adapter;
    /**
     * Local directory for this folder's files, set in initView and handed to the adapter in
     * onLazyInitView.
     */
    public String saveDir = "";
    /**
     * Maps DownloadManager callbacks to rows by comparing the callback URL with the resolved URI
     * of each non-folder row; folder rows (type "1") are never matched.
     */
    public DownloadObserver downloadListener = new DownloadObserver() {
        @Override
        public void onDownloadStarted(String fileUrl) {
            super.onDownloadStarted(fileUrl);
            // 检查正在下载的文件
            Integer progress = DownloadManager.getInstance().getProgress().get(fileUrl);
            if (progress != null) {
                for (int i=0; i < dayInfos.size(); i++) {
                    PartyDayInfo fileInfo = dayInfos.get(i);
                    if (!fileInfo.getFileType().equals("1") && fileUrl.equals(ApiPaths.resolveImageUrl(fileInfo.getFileUri()))) {
                        // 匹配到下载文件，刷新进度条
                        adapter.setProgress(i, progress);
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }

        }

        @Override
        public void onDownloadProgress(String fileUrl, int progress) {
            super.onDownloadProgress(fileUrl, progress);
            // Linear scan on every progress tick; returning after the first match means a URL
            // listed twice only updates its first row.
            for (int i=0; i < dayInfos.size(); i++) {
                PartyDayInfo fileInfo = dayInfos.get(i);
                if (!fileInfo.getFileType().equals("1") && fileUrl.equals(ApiPaths.resolveImageUrl(fileInfo.getFileUri()))) {
                    adapter.setProgress(i, progress);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }

        @Override
        public void onDownloadFinished(String fileUrl, String savePath) {
            super.onDownloadFinished(fileUrl, savePath);
            // Finishing changes which files count as downloaded, so the whole adapter is reloaded
            // rather than one row.
            refreshAdapter();
        }

        @Override
        public void onDownloadFailed(String fileUrl) {
            super.onDownloadFailed(fileUrl);
            // A failed download also changes the downloaded and downloading state, so it takes the
            // same full refresh.
            refreshAdapter();
        }
    };

    /**
     * A null info gives the root screen; a folder entry makes the new instance show that folder's
     * contents.
     */
    public static PartyDayFrament newInstance(PartyDayInfo info) {
        PartyDayFrament fragment = new PartyDayFrament();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_INFO", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressedSupport() {
        // At the root, back handling is left to the base class; inside a folder this fragment pops
        // itself and consumes the event.
        if (dayInfo == null) {
            return super.onBackPressedSupport();
        }
        pop();
        return true;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                pop();
                break;
            // The reload view is bound in the binding class and retries the same query for the
            // current folder.
            case R.id.tv_reload:
                requestList();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addListener in initView, so the manager stops calling into this fragment's
        // views after they are destroyed.
        DownloadManager.getInstance().removeListener(downloadListener);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        ((SimpleItemAnimator) mRvFile.getItemAnimator()).setSupportsChangeAnimations(false);
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 2);
        mRvFile.setLayoutManager(layoutManager);
        adapter = new FileDownloadAdapter(dayInfos);
        adapter.setSavePath(saveDir);
        adapter.addChildClickViewIds(R.id.iv_arrow);
        adapter.setOnItemClickListener(this::onItemClick);
        mRvFile.setAdapter(adapter);

        requestList();
    }

    @Override
    public void initView() {
        DownloadManager.getInstance().addListener(downloadListener);
        Bundle arguments = getArguments();
        dayInfo = arguments.getParcelable("KEY_INFO");

        File parentDir = new File(Environment.getExternalStorageDirectory(), "党日活动");
        if (dayInfo != null) {
            mTvTitle.setText(dayInfo.getFileName());
            mBtnBack.setVisibility(View.VISIBLE);
            // For a folder named A, saveDir becomes the external storage root, then the activity
            // folder, then A.
            saveDir = parentDir.getAbsolutePath() + "/" +dayInfo.getFileName();
        } else {
            mTvTitle.setText("党日活动");
            mBtnBack.setVisibility(View.GONE);
            saveDir = parentDir.getAbsolutePath();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_file_list;
    }
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter ad, View v, int position) {
        openItem(position);
    }
    public final void requestList() {
        RequestParams params = new RequestParams();
        // A single page of 10000 rows fetches the whole folder in one request.
        params.put("pageNo", 1);
        params.put("rows", 10000);
        params.put("isPublishedNo", "0");
        // At the root an empty parent id is sent, asking for the top level.
        params.put("pId", dayInfo != null ? dayInfo.getId() : "");
        ApiClient.getApiService().fetchPartyDay(ApiPaths.imgHost + ApiPaths.salesFileListPath, params)
                .retryWhen(new RetryWithDelay(3, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<PartyDayData>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(PartyDayData data) {
                        List<PartyDayInfo> rows = data.getRows();
                        if (rows == null) {
                            showError(true);
                            return;
                        }
                        // 未指定文件夹时，找到“党日活动”文件夹并重新加载其内容
                        if (dayInfo == null) {
                            // The first folder entry whose name equals the root title becomes
                            // dayInfo and the request is repeated with its id; if no such folder
                            // exists, the top-level rows are shown instead.
                            for (PartyDayInfo info : rows) {
                                if (info.getFileType().equals("1") && info.getFileName().equals("党日活动")) {
                                    dayInfo = info;

                                    requestList();
                                    return;
                                }
                            }
                        }
                        dayInfos.clear();
                        dayInfos.addAll(rows);
//                        匹配正在下载的文件，刷新进度条
                        Map<String, Integer> progress = DownloadManager.getInstance().getProgress();
                        // Files that started downloading earlier, for example before leaving and
                        // re-entering this folder, get their stored progress before the full
                        // redraw.
                        for (int i = 0; i < dayInfos.size(); i++) {
                            PartyDayInfo fileInfo = dayInfos.get(i);
                            if (!fileInfo.getFileType().equals("1")) {
                                Integer progressInt = progress.get(ApiPaths.resolveImageUrl(fileInfo.getFileUri()));
                                if (progressInt == null) {
                                    continue;
                                }
                                adapter.setProgress(i, progressInt);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // A folder with no rows shows the empty message, as a null row list does.
                        if (dayInfos.size() == 0) {
                            showError(true);
                        } else {
                            showList();
                        }

                    }

                    @Override
                    public void onException(Throwable e) {
                        // Both network exceptions and server failures show the retry message, not
                        // the empty one.
                        showError(false);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showError(false);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public final void openItem(int position) {
        PartyDayInfo fileInfo = dayInfos.get(position);
        if (fileInfo.getFileType().equals("1")) {
            // Entries of type "1" are folders and open as a nested instance with their own
            // listing.
            start(newInstance(fileInfo));
        } else {
            List<String> dToolTypes = new ArrayList<>();
            // A URL being present as a key in the progress map is taken to mean its download is
            // still running, so the file is not opened or queued again.
            for (String s : DownloadManager.getInstance().getProgress().keySet()) {
                dToolTypes.add(s);
            }
            if (dToolTypes.contains(ApiPaths.resolveImageUrl(fileInfo.getFileUri()))) {
                ToastUtils.showShort("文件下载中，请稍后");
                return;
            }
            // 打开文件
            String path = saveDir + "/" + fileInfo.getFileAllName();
            // The canonical-path check stops a name containing ".." from reaching a file outside
            // the activity folder; a missing or rejected file falls through to downloadFile.
            if (isInsideSaveRoot(new File(path)) && com.blankj.utilcode.util.FileUtils.isFileExists(path)) {
                FileOpener.openFile(new File(path), new ArrayList<>(),((BaseFragment)getParentFragment()));
            } else {
                // 下载文件
                downloadFile(position, fileInfo);
            }
        }
    }

    public final void downloadFile(int position, PartyDayInfo fileInfo) {
        // Without login the parent opens the login screen and nothing is queued; the user must tap
        // the entry again afterwards.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            ((BaseFragment) getParentFragment()).start(new XxLoginFragment());
            return;
        }
        // The same root check as in openItem, so a rejected name is never written to disk.
        if (!isInsideSaveRoot(new File(this.saveDir + "/" + fileInfo.getFileAllName()))) {
            return;
        }
        File saveDir = new File(this.saveDir);
        if (!saveDir.exists() || !saveDir.isDirectory()) {
            saveDir.mkdirs();
        }
        DownloadManager.getInstance().downloadWithAuth(ApiPaths.resolveImageUrl(fileInfo.getFileUri()), this.saveDir + "/" + fileInfo.getFileAllName());
        // Setting progress 0 marks the row as downloading at once, before the manager's first
        // progress callback arrives.
        adapter.setProgress(position, 0);
        adapter.loadDownloaded();

        adapter.addDownloading(ApiPaths.resolveImageUrl(fileInfo.getFileUri()));
        adapter.notifyItemChanged(position);
    }

    public final void refreshAdapter() {
        // Download callbacks can arrive before onLazyInitView has created the adapter.
        if (adapter == null) {
            return;
        }
        adapter.loadDownloaded();
        adapter.notifyDataSetChanged();
    }

    /**
     * True only for a strict descendant of the activity folder: the separator suffix rejects the
     * folder itself and siblings such as a folder named with an extra trailing character. Any
     * IOException while resolving paths counts as outside.
     */
    private static boolean isInsideSaveRoot(File file) {
        try {
            String base = new File(Environment.getExternalStorageDirectory(), "党日活动").getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // 页面显示控制
    public final void showList() {
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mRvFile.setVisibility(View.VISIBLE);
    }

    /**
     * true means the folder loaded but is empty; false means loading failed and the retry view
     * applies.
     */
    public final void showError(boolean isEmpty) {
        if (isEmpty) {
            mTvEmptyInfo.setText("无相关的党日活动信息");
        } else {
            mTvEmptyInfo.setText("加载失败，请重试");
        }
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mRvFile.setVisibility(View.GONE);
    }

    public final void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mRvFile.setVisibility(View.GONE);
    }

}
