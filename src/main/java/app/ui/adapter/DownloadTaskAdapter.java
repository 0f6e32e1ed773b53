/*
 * Hosts the download tree and holds the state its item provider reads while binding: the URLs
 * currently downloading, the URLs that failed, and the last progress for each URL. The constructor
 * takes a snapshot of the active URLs from DownloadManager before it registers the single
 * provider. Callers update the state with addFailed, removeFailed, putProgress and loadTaskUrls.
 * None of these redraws rows, so the caller must refresh the adapter for changes to show.
 */
package app.ui.adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.DownloadManager;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class DownloadTaskAdapter extends BaseNodeAdapter {

    // 正在下载中的任务
    public List<String> taskUrls = new ArrayList<>();
    // 下载失败的记录
    public List<String> failedUrls = new ArrayList<>();
    // 下载进度
    public Map<String, Integer> progressMap = new HashMap<>();

    public DownloadTaskAdapter(String urlPrefix, String parentCategory) {
        loadTaskUrls();
        addItemProvider(new DownloadItemProvider(urlPrefix, parentCategory));
    }

    /**
     * failedUrls is a list, so adding the same URL twice stores it twice.
     */
    public void addFailed(String url) {
        failedUrls.add(url);
    }

    public List<String> getFailedUrls() {
        return failedUrls;
    }

    public Map<String, Integer> getProgressMap() {
        return progressMap;
    }

    public List<String> getTaskUrls() {
        return taskUrls;
    }

    public void putProgress(String url, Integer progress) {
        progressMap.put(url, progress);
    }

    /**
     * Rebuilds taskUrls from the keys of DownloadManager's progress map, replacing the previous
     * contents. No duplicates can appear because map keys are unique.
     */
    public void loadTaskUrls() {
        taskUrls.clear();
        for (String url : DownloadManager.getInstance().getProgress().keySet()) {
            taskUrls.add(url);
        }
    }

    /**
     * Removes only the first occurrence of the URL.
     */
    public void removeFailed(String url) {
        failedUrls.remove(url);
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        return 1;
    }
}
