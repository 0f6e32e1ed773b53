/*
 * Shows the photos in the DCIM/RedTool/AiPhoto folder as a four-column grid, grouped under day
 * headers with the newest day first, and lets the user select, delete or upload them.
 * loadLocalPhotos rebuilds the shared items list of header rows and file rows, and the adapter
 * renders that list. Selection state lives in the adapter as two lists, which the toggle methods
 * keep in step: file keys from FileUtils.getModifiedTime and day tags from formatDate. A long
 * press enters select mode and swaps the bottom bar. A tap outside select mode opens
 * LocalAlbumPreviewFragment, and the folder is rescanned when that screen returns.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.XxLoginFragment;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.http.observer.BaseSucObserver;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.Lifecycle;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.base.BackPressFragment;
import app.ui.adapter.MediaPickAdapter;
import app.adapter.model.FileItem;
import app.user.SwitchState;
import app.user.UserInfoManager;
import com.app.widget.decoration.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.DateUtils;
import app.util.DimenUtils;
import app.util.FileUtils;
import app.util.ToastUtils;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;

public class LocalAlbumFragment extends BackPressFragment {


    @BindView(R.id.loading_view)
    public View mLoadingView;
    @BindView(R.id.rv_list)
    public RecyclerView mRvList;
    @BindView(R.id.tv_tip)
    public View mTvTip;

    @BindView(R.id.tv_server)
    public View mTvServer;
    @BindView(R.id.tv_del)
    public View mTvDel;
    @BindView(R.id.tv_upload)
    public View mTvUpload;
    @BindView(R.id.tv_cancel)
    public View mTvCancel;
    @BindView(R.id.btn_back)
    public View mBtnBack;

    /**
     * Built in initView over the same items list, so items must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    public MediaPickAdapter adapter;
    /**
     * Each header row, built from a day tag, is followed by that day's file rows; getUrl on a
     * header returns its tag.
     */
    public List<FileItem> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_album;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Turns the shared switch back off when leaving, matching the true set in initView; the
        // back button does the same before pop.
        SwitchState.getInstance().setEnabled(false);
        return super.onBackPressedSupport();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                SwitchState.getInstance().setEnabled(false);
                pop();
                break;
            case R.id.tv_server:
                // The server album needs a login: startWithPop replaces this screen, while the
                // login screen is pushed on top and this fragment stays beneath it.
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    startWithPop(new ServerAlbumFragment());
                } else {
                    start(new XxLoginFragment());
                }
                break;

            case R.id.tv_upload:
                upload();
                break;
            case R.id.tv_del:
                deleteSelected();
                break;
            case R.id.tv_cancel:
                clearSelection();
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Rescans the folder whatever the request or result code, because the preview screen
        // started from openPreview can delete files.
        loadLocalPhotos();
    }

    @Override
    public void initView() {
        SwitchState.getInstance().setEnabled(true);
        // Stores 1 under ALBUM_TYPE in the default MMKV store.
        MMKV.defaultMMKV().putInt("ALBUM_TYPE", 1);
        mRvList.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        float after = DimenUtils.toPixels(getResources().getDimension(R.dimen._10sdp));
        mRvList.addItemDecoration(new SpaceItemDecoration(after, after, 0, 0));
        adapter = new MediaPickAdapter(items);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            openPreview(adapter, view, position);
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            return onItemLongClick(adapter, view, position);
        });
        adapter.addChildClickViewIds(R.id.iv_tag, R.id.iv_check);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        mRvList.setAdapter(adapter);

        // Must run after the adapter is created, because loadLocalPhotos ends by notifying it.
        loadLocalPhotos();

        mLoadingView.setVisibility(View.GONE);

        // The choice between the tip and the list is made only here, from the first scan; later
        // rescans do not switch between them.
        if (items.size() == 0) {
            mTvTip.setVisibility(View.VISIBLE);
        } else {
            mRvList.setVisibility(View.VISIBLE);
        }

    }

    public final void clearSelection() {
        // Empties the adapter's selection, leaves select mode and restores the normal bar with
        // server and back visible.
        adapter.clear();
        adapter.setSelectMode(false);
        showNormalBar();
    }

    /**
     * Toggles a whole day from its header tag. If the tag is already selected, every selected key
     * whose formatted day matches is dropped along with the tag. Otherwise every file row of that
     * day is added, skipping keys already present, and the tag is added.
     */
    public final void toggleAlbumSelection(String name) {
        if (adapter.getSelectedNames().contains(name)) {
            // Loops over a copy so that entries can be removed from the adapter's own list during
            // the loop.
            List<String> mSelectedPaths = new ArrayList<>();
            mSelectedPaths.addAll(adapter.getSelectedPaths());
            for (String selectedPath : mSelectedPaths) {
                if (name.equals(formatDate(selectedPath))) {
                    adapter.getSelectedPaths().remove(selectedPath);
                }
            }
            adapter.getSelectedNames().remove(name);
        } else {
            for (FileItem item : items) {
                if (item.isHeader()) {
                    continue;
                }
                String path = FileUtils.getModifiedTime(item.getFile());
                if (name.equals(formatDate(path))) {
                    if (!adapter.getSelectedPaths().contains(path)) {
                        adapter.getSelectedPaths().add(path);
                    }
                }
            }
            adapter.getSelectedNames().add(name);
        }


        // Refreshes everything because both the header and many file rows may have changed.
        adapter.notifyDataSetChanged();
        // Delete and upload stay visible only while at least one file key is selected.
        if (adapter.getSelectedPaths().size() > 0) {
            mTvDel.setVisibility(View.VISIBLE);
            mTvUpload.setVisibility(View.VISIBLE);
        } else {
            mTvDel.setVisibility(View.GONE);
            mTvUpload.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles one file's key and keeps its day tag consistent. Selecting a file adds the tag only
     * when every file of that day is now selected. Unselecting a file removes the tag if it was
     * set. In both cases only the file row and the matching header row are refreshed.
     */
    public final void toggleItemSelection(int position) {
        String path = FileUtils.getModifiedTime(items.get(position).getFile());
        String time = formatDate(path);
        if (!adapter.getSelectedPaths().contains(path)) {
            adapter.getSelectedPaths().add(path);
            adapter.notifyItemChanged(position);
            // 判断选中日期所有图片是否全部被选中
            List<String> toCheckPaths = new ArrayList<>();
            for (FileItem item : items) {
                if (item.isHeader()) {
                    continue;
                }
                String filePath = FileUtils.getModifiedTime(item.getFile());
                String fileTime = formatDate(filePath);
                if (fileTime.equals(time)) {
                    toCheckPaths.add(filePath);
                }
            }
            // Example: a day has files A, B and C, with A and B already selected; selecting C
            // finds all three in the selection, so the day tag is added and its header row is
            // redrawn.
            boolean allChecked = true;
            for (String checkPath : toCheckPaths) {
                if (!adapter.getSelectedPaths().contains(checkPath)) {
                    allChecked = false;
                    break;
                }
            }
            if (allChecked) {
                adapter.getSelectedNames().add(time);
                // Finds the header row whose tag equals the day, so that only that position is
                // refreshed.
                for (int i = 0; i < items.size(); i++) {
                    FileItem item = items.get(i);
                    if (!item.isHeader()) {
                        continue;
                    }
                    if (item.getUrl().equals(time)) {
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } else {
            adapter.getSelectedPaths().remove(path);
            adapter.notifyItemChanged(position);
            if (adapter.getSelectedNames().contains(time)) {
                adapter.getSelectedNames().remove(time);
                for (int i = 0; i < items.size(); i++) {
                    FileItem item = items.get(i);
                    if (!item.isHeader()) {
                        continue;
                    }
                    if (item.getUrl().equals(time)) {
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
        if (adapter.getSelectedPaths().size() > 0) {
            mTvDel.setVisibility(View.VISIBLE);
            mTvUpload.setVisibility(View.VISIBLE);
        } else {
            mTvDel.setVisibility(View.GONE);
            mTvUpload.setVisibility(View.GONE);
        }

    }

    /**
     * The check icon toggles one file; the tag icon toggles the day given by the row's getUrl,
     * which for a header row is its tag.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_check:
                toggleItemSelection(position);
                break;
            case R.id.iv_tag:
                toggleAlbumSelection(items.get(position).getUrl());
                break;
            default:
                break;
        }
    }

    /**
     * A long press on a file row outside select mode enters select mode, shows the edit bar and
     * selects that file, then returns true to consume the press. Header rows, and presses made
     * while already in select mode, return false.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (items.get(position).isHeader()) {
            return false;
        }
        if (!this.adapter.isSelectMode()) {
            this.adapter.setSelectMode(true);
            showEditBar();
            toggleItemSelection(position);
            return true;
        }
        return false;
    }

    /**
     * In select mode a tap toggles the file; otherwise it opens the preview at that photo. Taps on
     * headers are ignored.
     */
    private void openPreview(BaseQuickAdapter adapter, View view, int position) {
        FileItem item = items.get(position);
        if (item.isHeader()) {
            return;
        }
        if (this.adapter.isSelectMode()) {
            toggleItemSelection(position);
        } else {
            // Header rows are left out, so the preview index differs from the adapter position.
            // Example: a header at 0 with files at 1 to 3 means a tap at position 2 gives
            // startPosition 1.
            ArrayList<String> paths = new ArrayList<>();
            for (FileItem mediaItem : items) {
                if (mediaItem.isHeader()) {
                    continue;
                }
                paths.add(mediaItem.getFile().getAbsolutePath());
            }
            String path = item.getFile().getAbsolutePath();
            int startPosition = 0;
            for (int i = 0; i < paths.size(); i++) {
                if (paths.get(i).equals(path)) {
                    startPosition = i;
                    break;
                }
            }
            // The request code is not checked on return; onFragmentResult rescans for any result.
            startForResult(LocalAlbumPreviewFragment.newInstance(paths, startPosition), 2184);
        }
    }

    public final void showNormalBar() {
        mTvServer.setVisibility(View.VISIBLE);
        mTvDel.setVisibility(View.GONE);
        mTvUpload.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.GONE);
        mBtnBack.setVisibility(View.VISIBLE);
    }

    /**
     * Delete and upload stay hidden until the first selection, when the toggle methods show them.
     */
    public final void showEditBar() {
        mTvServer.setVisibility(View.GONE);
        mTvDel.setVisibility(View.GONE);
        mTvUpload.setVisibility(View.GONE);

        mTvCancel.setVisibility(View.VISIBLE);
        mBtnBack.setVisibility(View.GONE);
    }

    /**
     * 刷新界面
     */
    public final void loadLocalPhotos() {
        // Emptied first, so a missing folder or an empty folder leaves no rows.
        items.clear();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File dstFile = new File(dir, "RedTool");
        // Creates only the RedTool folder; AiPhoto is read only if it already exists.
        dstFile.mkdirs();
        String photoPath = dstFile.getAbsolutePath() + "/AiPhoto";
        File dirS = new File(photoPath);
        if (dirS.exists()) {
            List<File> files = FileUtils.listFiles(dirS);
            if (!files.isEmpty()) {
                // Files are sorted by name in descending order, so within a day the rows follow
                // file names, not modification times.
                Collections.sort(files, (o1, o2) -> o2.getName().compareTo(o1.getName()));
                List<String> tags = new ArrayList<>();
                // tags records each day once in the order first seen; tagFiles holds that day's
                // rows.
                Map<String, List<FileItem>> tagFiles = new HashMap<>();
                for (File file : files) {
                    String path = FileUtils.getModifiedTime(file);
                    String tag = formatDate(path);
                    if (!tags.contains(tag)) {
                        tags.add(tag);
                        tagFiles.put(tag, new ArrayList<>());
                    }
                    FileItem item = new FileItem(file);
                    tagFiles.get(tag).add(item);
                }
                // Day tags are compared as plain strings in descending order, so the newest day
                // comes first only when the formatted strings sort the way dates do.
                Collections.sort(tags, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return o2.compareTo(o1);
                    }
                });
                // Each day adds its header row, then its file rows.
                for (String tag : tags) {
                    items.add(new FileItem(tag));
                    items.addAll(tagFiles.get(tag));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns a numeric time string into a day tag. If the string parses as a long, it is formatted
     * by DateUtils; otherwise it is kept as is. Either way it is cut to at most its first 10
     * characters. Example: a non-numeric "abc" comes back unchanged, with a length of 3.
     */
    public final String formatDate(String date) {
        try {
            date = DateUtils.formatDate(Long.valueOf(date));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (date.length() > 10) {
            date = date.substring(0, 10);
        }
        return date;
    }

    /**
     * 上传选中的图片
     */
    public final void upload() {
        // Sends the user to login instead of uploading when not logged in.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            start(new XxLoginFragment());
        } else {
            uploadSelected();
        }
    }

    public static void clearSelectionOf(LocalAlbumFragment fragment) {
        fragment.clearSelection();
    }

    /**
     * 删除选中的图片
     */
    public final void deleteSelected() {
        // Deletes at once, with no confirmation, each file whose modification-time key is in the
        // selection, so files that share a key are deleted together.
        List<String> selectedPaths = adapter.getSelectedPaths();
        for (FileItem item : items) {
            if (item.isHeader()) {
                continue;
            }
            String path = FileUtils.getModifiedTime(item.getFile());
            if (selectedPaths.contains(path)) {
                FileUtils.deleteFile(item.getFile());
            }
        }
        // Clears the selection before rescanning, so that no stale keys remain for the new rows.
        clearSelection();
        loadLocalPhotos();
    }

    public final void uploadSelected() {
        // The request carries an orgId text part and one "files" part per selected file, named
        // after that file.
        Map<String, RequestBody> params = new HashMap<>();
        ApiClient.addTextPart(params, "orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        List<MultipartBody.Part> tempList = new ArrayList<>();

        List<String> selectedPaths = adapter.getSelectedPaths();
        for (FileItem item : items) {
            if (item.isHeader()) {
                continue;
            }
            String path = FileUtils.getModifiedTime(item.getFile());
            if (selectedPaths.contains(path)) {
                File srcFile = item.getFile();
                //创建RequestBody对象
                RequestBody linephoto = RequestBody.create(MediaType.parse("multipart/form-data"), srcFile);
                tempList.add(MultipartBody.Part.createFormData("files", srcFile.getName(), linephoto));
            }
        }

        // Runs on the io scheduler, delivers on the main thread and is disposed when the fragment
        // reaches ON_DESTROY.
        ApiClient.getApiService().uploadFilesWithFields(ApiPaths.imgHost + ApiPaths.addDemoPhotoPath, tempList, params)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(LocalAlbumFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData response) {
                        ToastUtils.show("上传成功");
                        // The selection is cleared only on success; after a failure it remains.
                        LocalAlbumFragment.clearSelectionOf(LocalAlbumFragment.this);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.show("上传失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                        // Hides the loading view shown in onStart.
                        dismissLoading();
                    }
                });
    }
}
