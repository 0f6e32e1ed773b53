/*
 * Drives the screen for the "红歌传唱" folder on external storage: it shows the last-played song, the
 * most-played song and a daily random pick, plays a song by path, and checks a remote file tree
 * for songs not yet on the device. Play history lives in the SongsPlayInfo table: playSong writes
 * it, and refreshPlayStats reads it each time the screen becomes visible. fetchOnlineSongs fills
 * onlineSongs, refreshUpdateCount reduces it to updateSongs, and the update dialog with
 * startUpdate passes those to DownloadManager. playListener is added in initView and removed in
 * onDestroyView; it mirrors download events into the dialog and repeats the check after each
 * finished download.
 */
package com.gartaro.aiparty.s;

import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.web.listener.DownloadObserver;
import app.user.DownloadManager;
import app.user.UserInfoManager;
import app.ui.base.BackPressFragment;
import app.ui.dialog.OnlineFileView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.App;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.VideoPlayFragment;
import com.gartaro.aiparty.ui.XxLoginFragment;
import com.gartaro.db.SongsPlayInfo;
import com.gartaro.db.dao.SongsPlayInfoDao;
import com.gartaro.entity.gson.OnlineDataInfo;
import com.gartaro.http.observer.BaseSucListObserver;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mmkv.MMKV;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 红歌传唱
 */
public class RedSongsSungFragment extends BackPressFragment {

    /**
     * These views are filled from the layout by the binding class before initView and the refresh
     * methods write to them.
     */
    @BindView(R.id.tv_previous_play)
    public TextView mTvPreviousPlay;
    @BindView(R.id.tv_previous_time)
    public TextView mTvPreviousTime;
    @BindView(R.id.tv_common_play)
    public TextView mTvCommonPlay;
    @BindView(R.id.tv_common_times)
    public TextView mTvCommonTimes;
    @BindView(R.id.tv_recommend_play)
    public TextView mTvRecommendPlay;
    @BindView(R.id.tv_update_num)
    public TextView mTvUpdateNum;

    /**
     * These are the paths played by the three tiles. An empty string means there is nothing to
     * play, and playSong returns early for it.
     */
    public String previousPlayPath = "";
    public String commonPlayPath = "";
    public String recommendPlayPath = "";

    /**
     * onlineSongs is the last fetched tree and is replaced on each successful fetch. updateSongs
     * is the flat list of files from that tree that are missing on disk.
     */
    public List<OnlineDataInfo> onlineSongs = new ArrayList<>();
    public List<OnlineDataInfo> updateSongs = new ArrayList<>();
    /**
     * fileDialog is non-null only while the update dialog is open. The dismiss listener clears it,
     * which is why playListener checks it for null.
     */
    public OnlineFileView fileDialog;
    /**
     * refreshRecommendPlay sets this field, and initView calls that method. Paths built later in
     * collectMissingSongs and showUpdateDialog depend on it.
     */
    public String storageDir;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_songs_sung;
    }

    /**
     * Dispatches on the clicked view's id. The binding class sends clicks from all six ids to this
     * method.
     */
    @OnClick({R.id.btn_back, R.id.ll_previous_play, R.id.ll_common_play, R.id.ll_recommend_play, R.id.ll_update, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                pop();
                break;
            case R.id.ll_previous_play:
                playSong(previousPlayPath);
                break;
            case R.id.ll_common_play:
                playSong(commonPlayPath);
                break;
            case R.id.ll_recommend_play:
                playSong(recommendPlayPath);
                break;
            case R.id.ll_update:
                // Storage write permission is requested before the update check. The subscription
                // is tied to ON_DESTROY, so a result that arrives after destruction is dropped.
                new RxPermissions(this)
                        .request("android.permission.WRITE_EXTERNAL_STORAGE")
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(this::onStoragePermissionResult);
                break;
            case R.id.ll_search:
                start(new RedSongsSearchFragment());
                break;
        }
    }

    @Override
    public void initView() {
        // Registered here and removed in onDestroyView, so download events reach this screen only
        // while its view exists.
        DownloadManager.getInstance().addListener(playListener);
        // Skips loading when the list fragment is already in the container, such as after the view
        // is rebuilt, so two copies are not stacked.
        if (findFragment(RedSongsListFragment.class) == null) {
            loadRootFragment(R.id.fl_container, RedSongsListFragment.newInstance(null));
        }
        refreshRecommendPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DownloadManager.getInstance().removeListener(playListener);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this screen, for example back from the player, so the stats
        // include the play playSong just recorded. The online check runs silently here and only
        // updates the badge.
        refreshPlayStats();
        fetchOnlineSongs(false);
    }

    /**
     * Reuses the stored recommendation when its stored date equals today. Otherwise it picks a
     * random file anywhere under the songs folder and stores the pick with today's date. If no
     * file exists, it shows "未知" and leaves recommendPlayPath unchanged.
     */
    public final void refreshRecommendPlay() {
        storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        //每日推荐歌曲按日期缓存，同一天内保持不变
        String today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        String playDate = MMKV.defaultMMKV().getString("RECOMMEND_PLAY_DATE", "");
        String play = MMKV.defaultMMKV().getString("RECOMMEND_PLAY", "");
        // A pick stored on an earlier day fails the equals check, so a new song is drawn once per
        // calendar day.
        if (!playDate.isEmpty() && !play.isEmpty() && today.equals(playDate)) {
            recommendPlayPath = play;
            mTvRecommendPlay.setText("《" + FileUtils.getFileNameNoExtension(recommendPlayPath) + "》");
        } else {
            List<File> files = new ArrayList<>();
            File file = new File(Environment.getExternalStorageDirectory(), "红歌传唱");
            // Creates the folder if it is missing. If creation fails, the list stays empty and the
            // "未知" branch runs.
            if (FileUtils.createOrExistsDir(file)) {
                collectFiles(file.getAbsolutePath(), files);
            }
            if (files.size() > 0) {
                // nextInt(size) returns an index from 0 to size-1. With 5 files, each of indices 0
                // to 4 can be chosen.
                File recommendFile = files.get(new Random().nextInt(files.size()));
                recommendPlayPath = recommendFile.getPath();
                mTvRecommendPlay.setText("《" + FileUtils.getFileNameNoExtension(recommendFile) + "》");
                MMKV.defaultMMKV().putString("RECOMMEND_PLAY_DATE", today);
                MMKV.defaultMMKV().putString("RECOMMEND_PLAY", recommendPlayPath);
            } else {
                mTvRecommendPlay.setText("未知");
            }
        }
    }

    /**
     * Walks the tree depth-first, descending into each directory and appending every other entry
     * to the caller's list.
     */
    public final void collectFiles(String dir, List<File> files) {
        List<File> fileList = FileUtils.listFilesInDir(dir);
        for (File file : fileList) {
            if (file.isDirectory()) {
                collectFiles(file.getAbsolutePath(), files);
            } else {
                files.add(file);
            }
        }
    }

    /**
     * Each query loads the whole table in the given order and uses only the first row.
     */
    public final void refreshPlayStats() {
        //上次播放歌曲
        SongsPlayInfoDao songsPlayInfoDao = App.getApplication().getDaoSession().getSongsPlayInfoDao();
        QueryBuilder<SongsPlayInfo> builder1 = songsPlayInfoDao.queryBuilder();
        // Descending play time puts the most recent play at index 0.
        builder1.orderDesc(SongsPlayInfoDao.Properties.PlayTimeMillis);//按照播放时间倒序
        List<SongsPlayInfo> list1 = builder1.list();
        if (list1 != null && list1.size() > 0) {
            SongsPlayInfo info = list1.get(0);
            mTvPreviousPlay.setText("《" + info.getName() + "》");
            mTvPreviousTime.setText(formatRelativeDate(info.getPlayTimeMillis()));
            previousPlayPath = info.getPath();
        } else {
            mTvPreviousPlay.setText("未知");
            mTvPreviousTime.setText("");
            previousPlayPath = "";
        }
        //最多传唱歌曲
        QueryBuilder<SongsPlayInfo> builder2 = songsPlayInfoDao.queryBuilder();
        // Most plays come first. No second ordering is set, so any of several rows tied on count
        // may be shown.
        builder2.orderDesc(SongsPlayInfoDao.Properties.PlayTimes);
        List<SongsPlayInfo> list2 = builder2.list();
        if (list2 != null && list2.size() > 0) {
            SongsPlayInfo info = list2.get(0);
            mTvCommonPlay.setText("《" + info.getName() + "》");
            mTvCommonTimes.setText("播放" + info.getPlayTimes() + "次");
            commonPlayPath = info.getPath();
        } else {
            mTvCommonPlay.setText("未知");
            mTvCommonTimes.setText("");
            commonPlayPath = "";
        }
    }

    /**
     * Counts calendar days between the two dates. For each year from the older year up to, but not
     * including, the current one, it adds 365 or 366, then adds the difference in day-of-year. For
     * example, day 360 of a non-leap year to day 5 of the next year gives 365 + (5 - 360) = 10,
     * shown as "10天前". Results of 30 or more become whole months, so 75 shows as 2 months. A
     * future time gives a negative count and shows "今天".
     */
    public final String formatRelativeDate(long time) {
        Date oldOne = TimeUtils.millis2Date(time);
        Date now = TimeUtils.getNowDate();
        Calendar firstOne = Calendar.getInstance();
        firstOne.setTime(oldOne);
        Calendar nowOne = Calendar.getInstance();
        nowOne.setTime(now);
        int days = 0;
        int firstDay = firstOne.get(Calendar.DAY_OF_YEAR);
        int now_one = nowOne.get(Calendar.DAY_OF_YEAR);
        int firstYear = firstOne.get(Calendar.YEAR);
        int nowYear = nowOne.get(Calendar.YEAR);
        if (firstYear != nowYear) {
            while (firstYear < nowYear) {
                int x = firstYear;
                if ((x % 4 == 0 && x % 100 != 0) || x % 400 == 0) {
                    days = days + 366;
                } else {
                    days = days + 365;
                }
                firstYear = firstYear + 1;
            }
            days = days + (now_one - firstDay);
        } else if (firstYear == nowYear) {
            days = now_one - firstDay;
        }
        String timeFormat;
        if (days <= 0) {
            timeFormat = "今天";
        } else if (days == 1) {
            timeFormat = "昨天";
        } else if (days < 30) {
            timeFormat = days + "天前";
        } else {
            timeFormat = days / 30 + "月前";
        }
        return timeFormat;
    }

    /**
     * Ignores an empty path. Otherwise it opens the player, then updates the row for this path: an
     * existing row gets count + 1 and the current time, and a new row starts at 1 with its name
     * taken from the file name. If several rows share the path, only the first is updated.
     */
    public final void playSong(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        //跳转到播放界面
        start(VideoPlayFragment.newInstance(path));
        //记录播放歌曲
        SongsPlayInfoDao songsPlayInfoDao = App.getApplication().getDaoSession().getSongsPlayInfoDao();
        QueryBuilder<SongsPlayInfo> builder = songsPlayInfoDao.queryBuilder();
        builder.where(SongsPlayInfoDao.Properties.Path.eq(path));
        List<SongsPlayInfo> list = builder.list();
        if (list != null && list.size() > 0) {
            SongsPlayInfo info = list.get(0);
            info.setPlayTimeMillis(System.currentTimeMillis());
            info.setPlayTimes(info.getPlayTimes() + 1);
            songsPlayInfoDao.update(info);
        } else {
            SongsPlayInfo info = new SongsPlayInfo();
            info.setPlayTimes(1);
            info.setPlayTimeMillis(System.currentTimeMillis());
            info.setPath(path);
            info.setName(FileUtils.getFileNameNoExtension(path));
            songsPlayInfoDao.insert(info);
        }
    }

    /**
     * The request runs on the io scheduler and the results arrive on the main thread. withDialog
     * turns on the spinner, the error toasts and the update dialog; without it, only the badge
     * changes.
     */
    public final void fetchOnlineSongs(boolean withDialog) {
        String url = ApiPaths.imgHost + ApiPaths.salesFileNodeTreePath;
        ApiClient.getApiService().listRecentOnlineData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<OnlineDataInfo>() {
                    @Override
                    public void onSuccess(List<OnlineDataInfo> data) {
                        // Clearing before adding means a null response leaves the list empty, so
                        // the badge is hidden.
                        onlineSongs.clear();
                        if (data != null) {
                            onlineSongs.addAll(data);
                        }
                        refreshUpdateCount(withDialog);
                    }

                    @Override
                    public void onStart() {
                        if (withDialog) {
                            showLoading();
                        }
                    }

                    @Override
                    public void onFail(String code, String errorMessage) {
                        if (withDialog) {
                            ToastUtils.showShort(errorMessage);
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        if (withDialog) {
                            ToastUtils.showShort("检查歌曲更新失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (withDialog) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Walks the tree recursively. Entries with fileType 1 are treated as folders and extend dir by
     * their name. Any other entry is treated as a file at storageDir/dir/oldFileName. Missing
     * files get their parent folder path recorded and are appended to missingSongs.
     */
    public final void collectMissingSongs(List<OnlineDataInfo> missingSongs, String dir, List<OnlineDataInfo> villages) {
        if (villages != null) {
            for (OnlineDataInfo song : villages) {
                if (song.getFileType() == 1) {
                    collectMissingSongs(missingSongs, dir + "/" + song.getFileName(), song.getVoList());
                } else {
                    String path = storageDir + "/" + dir + "/" + song.getOldFileName();
                    File songsDir = new File(storageDir, "红歌传唱");
                    // Canonical paths resolve segments such as "..", so a name like "../x" that
                    // would land outside the songs folder fails this check and the entry is
                    // skipped.
                    if (!isInsideDir(songsDir, new File(storageDir + "/" + dir))
                            || !isInsideDir(songsDir, new File(path))) {
                        continue;
                    }
                    if (!new File(path).exists()) {
                        song.setParentDirName(storageDir + "/" + dir);
                        missingSongs.add(song);
                    }
                }
            }
        }
    }

    /**
     * Compares canonical paths. Adding the separator stops a sibling folder such as ".../红歌传唱2"
     * from passing as a prefix match. An IOException gives false, so the caller skips that entry.
     */
    private boolean isInsideDir(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Scans only top-level entries named "红歌传唱". The badge shows the count of missing files; for
     * example, 3 missing files show "3".
     */
    public final void refreshUpdateCount(boolean withDialog) {
        updateSongs.clear();
        for (OnlineDataInfo song : onlineSongs) {
            if (song.getFileName().equals("红歌传唱")) {
                collectMissingSongs(updateSongs, "红歌传唱", song.getVoList());
            }
        }
        if (updateSongs.size() > 0) {
            if (withDialog) {
                showUpdateDialog();
            }
            mTvUpdateNum.setText("" + updateSongs.size());
            mTvUpdateNum.setVisibility(View.VISIBLE);
        } else {
            if (withDialog) {
                ToastUtils.showShort("暂无可更新歌曲");
            }
            mTvUpdateNum.setVisibility(View.GONE);
        }
    }

    /**
     * After showing the dialog, it replays the current progress of downloads already running so
     * their items show progress at once.
     */
    public final void showUpdateDialog() {
        fileDialog = new OnlineFileView(_mActivity, ApiPaths.imgHost, storageDir);
        fileDialog.setOnDismissListener(this::onFileDialogDismiss);
        fileDialog.setData("红歌传唱", onlineSongs, this::onUpdateButtonClick);
        fileDialog.show();
        Map<String, Integer> map = DownloadManager.getInstance().getProgress();
        for (String url : map.keySet()) {
            fileDialog.updateProgress(url, map.get(url));
        }
    }

    /**
     * Dropping the reference stops playListener from updating a dismissed dialog.
     */
    private void onFileDialogDismiss(DialogInterface dialog) {
        fileDialog = null;
    }

    /**
     * A logged-out user gets the login screen and the dialog closes. No download starts from this
     * click.
     */
    private void onUpdateButtonClick(View v) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            startUpdate();
        } else {
            fileDialog.dismiss();
            start(new XxLoginFragment());
        }
    }

    /**
     * Copies updateSongs on the main thread before the worker starts, so a later refresh that
     * clears updateSongs does not change this run. On the worker, missing folders are created,
     * URLs already in the progress map are skipped, and each remaining URL is mapped to its target
     * file path.
     */
    public final void startUpdate() {
        List<OnlineDataInfo> temp = new ArrayList<>();
        temp.addAll(updateSongs);
        if (temp.size() > 0) {
            ToastUtils.showShort("已开始更新，请耐心等待");
        } else {
            ToastUtils.showShort("已完成更新，无需重复更新");
        }
        new Thread(() -> {
            List<String> urlList = new ArrayList<>();
            Map<String, Integer> map = DownloadManager.getInstance().getProgress();
            for (String url : map.keySet()) {
                urlList.add(url);
            }
            Map<String, String> downloadUrls = new ArrayMap<>();
            for (OnlineDataInfo song : temp) {
                File file = new File(song.getParentDirName());
                if (!file.exists() || !file.isDirectory()) {
                    file.mkdirs();
                }
                //正在更新的文件去除
                String url = ApiPaths.resolveImageUrl(song.getFileUri());
                if (urlList.contains(url)) {
                    continue;
                }
                downloadUrls.put(url, song.getParentDirName() + "/" + song.getOldFileName());
            }
            DownloadManager.getInstance().downloadFiles(downloadUrls);
        }).start();
    }

    /**
     * When permission is granted, the check runs with the dialog. When it is refused, only a toast
     * is shown.
     */
    private void onStoragePermissionResult(Boolean result) throws Throwable {
        if (result) {
            fetchOnlineSongs(true);
        } else {
            ToastUtils.showShort("无操作权限");
        }
    }

    /**
     * Started and progress events update the dialog's item, a failure puts the item back into the
     * list, and a finished download removes the item and repeats the silent check so the badge
     * count drops.
     */
    public DownloadObserver playListener = new DownloadObserver() {
        @Override
        public void onDownloadStarted(String url) {
            super.onDownloadStarted(url);
            if (fileDialog != null) {
                fileDialog.refreshState(url);
            }
        }

        @Override
        public void onDownloadProgress(String url, int progress) {
            super.onDownloadProgress(url, progress);
            if (fileDialog != null) {
                fileDialog.updateProgress(url, progress);
            }
        }

        @Override
        public void onDownloadFinished(String url, String path) {
            super.onDownloadFinished(url, path);
            if (fileDialog != null) {
                fileDialog.onFileRemoved(url);
            }
            fetchOnlineSongs(false);
        }

        @Override
        public void onDownloadFailed(String url) {
            super.onDownloadFailed(url);
            if (fileDialog != null) {
                fileDialog.insertItem(url);
            }
        }
    };
}
