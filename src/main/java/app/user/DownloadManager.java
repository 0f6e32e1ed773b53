/*
 * Runs file downloads through the FileDownloader library and keeps a record of them so they can be
 * restarted. Each request first posts a main-thread step that stores the url and save path as Gson
 * JSON in the MMKV string set DOWNLOAD_INFO and sets that url's progress to 0. Library callbacks
 * are also posted to the main thread, where they update the shared progress map and notify the
 * registered observers. Completion or error removes the stored record, so resumeDownloads can
 * clear leftover temp files and queue every record that remains. A nested holder class creates the
 * single instance lazily.
 */
package app.user;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.gartaro.entity.gson.DownloadEntity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.DateUtils;
import app.web.listener.DownloadObserver;
import com.blankj.utilcode.util.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.google.gson.Gson;

/**
 * 功能描述：下载管理类
 */
public class DownloadManager {

    /* 文件下载进度Map */
    private Map<String, Integer> progressMap = new HashMap<>();

    /**
     * Observers are called on the main thread. addListener does not skip duplicates, so a listener
     * added twice gets each event twice and removeListener drops only one copy.
     */
    private List<DownloadObserver> listeners = new ArrayList<>();

    /**
     * One callback object is shared by every queue this class builds, so events from all downloads
     * arrive here and are told apart by url.
     */
    private final FileDownloadListener downloadCallback = new FileDownloadListener() {
        @Override
        public void started(BaseDownloadTask task) {
        }

        @Override
        public void connected(BaseDownloadTask task, String errorMessage, boolean willRetry, int remainingCount, int totalMaxCount) {

        }

        @Override
        public void progress(BaseDownloadTask task, int finishedCount, int totalCount) {
            // Posting to the main looper means these callbacks touch progressMap and listeners on
            // the same thread as saveDownloadInfo.
            new Handler(Looper.getMainLooper()).post(() -> {
                // The task holds the encoded url; decoding gives back the form callers passed in,
                // as long as decodeUrl reverses encodeUrl.
                String url = DateUtils.decodeUrl(task.getUrl());
                // The percentage is truncated: 250 of 1000 bytes gives 25.0 and then 25, and 999
                // of 1000 gives 99, so 100 appears only when a call reports every byte.
                int progress = (int) ((Float.valueOf(finishedCount) / Float.valueOf(totalCount)) * 100);
                progressMap.put(url, progress);
                for (DownloadObserver listener : listeners) {
                    listener.onDownloadProgress(url, progress);
                }
            });
        }

        @Override
        public void pending(BaseDownloadTask task, int finishedCount, int totalCount) {

        }

        @Override
        public void paused(BaseDownloadTask task, int finishedCount, int totalCount) {

        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String url = DateUtils.decodeUrl(task.getUrl());
                    // Dropping the persisted record keeps a failed download from being restarted
                    // by resumeDownloads.
                    removeDownloadInfo(url, task.getPath());
                    // 下载报错就删除Map对应的文件下载进度
                    progressMap.remove(url);
                    for (DownloadObserver listener : listeners) {
                        listener.onDownloadFailed(url);
                    }
                }
            });
        }

        @Override
        public void completed(BaseDownloadTask task) {
            new Handler(Looper.getMainLooper()).post(() -> {
                String url = DateUtils.decodeUrl(task.getUrl());
                removeDownloadInfo(url, task.getPath());
                // 下载完成就删除Map对应的文件下载进度
                progressMap.remove(url);
                for (DownloadObserver listener : listeners) {
                    listener.onDownloadFinished(url, task.getPath());
                }
            });
        }

        @Override
        public void warn(BaseDownloadTask task) {

        }

        @Override
        public void retry(BaseDownloadTask task, Throwable e, int remainingCount, int totalMaxCount) {

        }
    };


    // 单例模式
    private DownloadManager() {
        progressMap.clear();
    }

    public static DownloadManager getInstance() {
        return DownloadManagerHolder.getInstance();
    }

    /**
     * Runs on the main thread through postSaveDownloadInfo. Observers get progress 0 before
     * onDownloadStarted. contains() compares whole JSON strings, so the same url saved with a
     * different path becomes a second entry.
     */
    private void saveDownloadInfo(String url, String path) {
        // 初始化文件下载进度为0
        progressMap.put(url, 0);
        // 初始化第一次下载进度回调为0
        for (DownloadObserver listener : listeners) {
            listener.onDownloadProgress(url, 0);
        }
        for (DownloadObserver listener : listeners) {
            listener.onDownloadStarted(url);
        }
        DownloadEntity downloadInfo = new DownloadEntity(url, path);
        String json = new Gson().toJson(downloadInfo);
        Set<String> downloadInfoSet = MMKV.defaultMMKV().getStringSet("DOWNLOAD_INFO", new HashSet<>());
        if (!downloadInfoSet.contains(json)) {
            downloadInfoSet.add(json);
            MMKV.defaultMMKV().putStringSet("DOWNLOAD_INFO", downloadInfoSet);
        }
    }

    /**
     * Rebuilds the same JSON string to find the entry, so it matches only when url and path are
     * equal to the values that were saved.
     */
    private void removeDownloadInfo(String url, String path) {
        DownloadEntity downloadInfo = new DownloadEntity(url, path);
        String json = new Gson().toJson(downloadInfo);
        Set<String> downloadInfoSet = MMKV.defaultMMKV().getStringSet("DOWNLOAD_INFO", new HashSet<>());
        if (downloadInfoSet.contains(json)) {
            downloadInfoSet.remove(json);
            MMKV.defaultMMKV().putStringSet("DOWNLOAD_INFO", downloadInfoSet);
        }
    }

    /**
     * Deletes files with the extension temp in filePath, then recurses into each subdirectory, so
     * the whole tree below filePath is cleaned.
     */
    private void deleteTempFiles(String filePath) {
        FileUtils.deleteFilesInDirWithFilter(filePath, file -> FileUtils.getFileExtension(file).equals("temp"));
        for (File file : FileUtils.listFilesInDir(filePath)) {
            if (FileUtils.isDir(file)) {
                deleteTempFiles(file.getAbsolutePath());
            }
        }
    }

    // 下载单个文件
    public void downloadFile(String downloadUrl, String path) {
        // 保存下载文件的信息
        postSaveDownloadInfo(downloadUrl, path);
        // Each call builds its own queue wired to the shared callback, and the library retries a
        // failing task up to 2 times.
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadCallback);
        List<BaseDownloadTask> taskList = new ArrayList<>();
        String escapedUrl = DateUtils.encodeUrl(downloadUrl);
        BaseDownloadTask task = FileDownloader.getImpl().create(escapedUrl);
        task.setPath(path);
        taskList.add(task);
        queueSet.setAutoRetryTimes(2);
        queueSet.downloadTogether(taskList);
        queueSet.start();
    }

    // 下载多个文件，map 的 key 为 url，value 为保存路径
    public void downloadFiles(Map<String, String> downloadTasks) {
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadCallback);
        List<BaseDownloadTask> taskList = new ArrayList<>();
        // Each url is a map key, so it is queued once, and its record is saved before its task is
        // created.
        for (String downloadUrl : downloadTasks.keySet()) {
            String path = downloadTasks.get(downloadUrl);
            // 保存正在下载文件的路径和进度
            postSaveDownloadInfo(downloadUrl, path);
            String escapedUrl = DateUtils.encodeUrl(downloadUrl);
            BaseDownloadTask task = FileDownloader.getImpl().create(escapedUrl);
            task.setPath(path);
            taskList.add(task);
        }
        queueSet.setAutoRetryTimes(2);
        queueSet.downloadTogether(taskList);
        queueSet.start();
    }

    /**
     * Returns the live map rather than a copy, so readers see later updates and any change made
     * through it alters the shared state.
     */
    public Map<String, Integer> getProgress() {
        return progressMap;
    }

    /**
     * Works like downloadFile, but fileName is used as the full save path and the request carries
     * authentication headers.
     */
    public void downloadWithAuth(String url, String fileName) {
        // 保存下载文件的信息
        postSaveDownloadInfo(url, fileName);
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadCallback);
        List<BaseDownloadTask> taskList = new ArrayList<>();
        String escapedUrl = DateUtils.encodeUrl(url);
        BaseDownloadTask task = FileDownloader.getImpl().create(escapedUrl);
        // Authorization and token both carry getToken3(); JSESSIONID carries the session id from
        // UserInfoManager.
        task.addHeader("Authorization", UserInfoManager.getInstance().getToken3());
        task.addHeader("token", UserInfoManager.getInstance().getToken3());
        task.addHeader("JSESSIONID", UserInfoManager.getInstance().getSessionId());
        task.setPath(fileName);
        taskList.add(task);
        queueSet.setAutoRetryTimes(2);
        queueSet.downloadTogether(taskList);
        queueSet.start();
    }

    public void addListener(DownloadObserver listener) {
        listeners.add(listener);
    }

    /**
     * Pauses all running tasks before the temp-file cleanup and the re-queue below.
     */
    public void resumeDownloads() {
        FileDownloader.getImpl().pauseAll();
        // Temp files are cleaned only under these four fixed folders on external storage; a folder
        // that does not exist is skipped.
        File appRootPath = new File(Environment.getExternalStorageDirectory(), "Communist");
        List<String> list = new ArrayList<>();
        String dPath = appRootPath.getAbsolutePath() + "/.PartyBuildFiles";
        String lPath = appRootPath.getAbsolutePath() + "/.WallEffect";
        String invCachePath = new File(Environment.getExternalStorageDirectory(), "发票信息").getAbsolutePath();
        String meetCachePath = new File(Environment.getExternalStorageDirectory(), "会议素材").getAbsolutePath();
        list.add(dPath);
        list.add(lPath);
        // 发票
        list.add(invCachePath);
        // 会议
        list.add(meetCachePath);
        //删除所有之前下载错误的文件
        for (String path : list) {
            if (!FileUtils.isFileExists(path)) {
                continue;
            }
            deleteTempFiles(path);
        }
        // Rebuilds url-to-path pairs from the persisted records; if two records share a url, the
        // one met later in set iteration wins. Re-queueing saves each record again, but the
        // contains check keeps it from being stored twice.
        Map<String, String> downloadTasks = new HashMap<>();
        Set<String> downloadInfoSet = MMKV.defaultMMKV().getStringSet("DOWNLOAD_INFO", new HashSet<>());
        for (String json : downloadInfoSet) {
            DownloadEntity downloadEntity = new Gson().fromJson(json, DownloadEntity.class);
            downloadTasks.put(downloadEntity.getUrl(), downloadEntity.getPath());
        }
        downloadFiles(downloadTasks);
    }

    /**
     * The save waits in the main thread's queue, so it runs before any download callback that the
     * same tasks post later.
     */
    private void postSaveDownloadInfo(String url, String path) {
        new Handler(Looper.getMainLooper()).post(() -> {
            saveDownloadInfo(url, path);
        });
    }

    public void removeListener(DownloadObserver listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * The holder class is loaded on the first getInstance call, and only then is the single
     * instance created.
     */
    private static class DownloadManagerHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();

        public static DownloadManager getInstance() {
            return INSTANCE;
        }
    }
}
