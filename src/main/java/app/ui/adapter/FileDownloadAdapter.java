package app.ui.adapter;

import com.gartaro.entity.gson.PartyDayInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vector.update_app.view.NumberProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.client.ApiPaths;
import app.user.DownloadManager;
import app.util.FileOpener;
import com.blankj.utilcode.util.FileUtils;

/**
 * Lists files with download state; a URL in downloadedUrls means "in progress", and a file on disk
 * under savePath means "downloaded".
 */
public class FileDownloadAdapter extends BaseQuickAdapter<PartyDayInfo, BaseViewHolder> {

    public String savePath = "";
    public List<String> downloadedUrls = new ArrayList<>();
    public Map<Integer, Integer> progressMap = new HashMap<>();

    public FileDownloadAdapter(List<PartyDayInfo> data) {
        // loadDownloaded runs in the constructor so rows already downloading show progress on
        // first bind.
        super(2131493127, data);
        loadDownloaded();
    }

    /**
     * Keeps the list free of duplicates so one URL marks a single in-progress row.
     */
    public void addDownloading(String url) {
        if (!downloadedUrls.contains(url)) {
            downloadedUrls.add(url);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, PartyDayInfo item) {
        helper.setText(2131297672, item.getFileSize());
        // Type "1" rows get a fixed icon and an "open" action, and return before any
        // download-state checks.
        if (item.getFileType().equals("1")) {
            helper.setText(2131297614, item.getFileName());
            helper.setImageResource(2131296811, 2131623988);
            helper.setText(2131297678, "");
            helper.setVisible(2131297772, false);
            helper.setBackgroundResource(2131297765, 2131230820);
            helper.setImageResource(2131296801, 2131231010);
            helper.setText(2131297495, "打开");
            return;
        }
        String allName = item.getFileAllName();
        helper.setText(2131297614, allName);
        helper.setVisible(2131297772, true);
        String type = item.getFileTypeStr();
        if (FileOpener.isWordType(type)) {
            helper.setImageResource(2131296811, 2131624036);
        } else if (FileOpener.isPptType(type)) {
            helper.setImageResource(2131296811, 2131624008);
        } else if (FileOpener.isPdfType(type)) {
            helper.setImageResource(2131296811, 2131624002);
        } else if (FileOpener.isExcelType(type)) {
            helper.setImageResource(2131296811, 2131623989);
        } else if (type.equals("mp4")) {
            helper.setImageResource(2131296811, 2131624035);
        } else {
            helper.setImageResource(2131296811, 2131623990);
        }
        // The URL is resolved before the lookup because downloadedUrls holds resolved URLs; a raw
        // URI would never match.
        String url = ApiPaths.resolveImageUrl(item.getFileUri());
        if (downloadedUrls.contains(url)) {
            helper.setGone(2131297678, true);
            helper.setGone(2131297169, false);
            NumberProgressBar progressBar = helper.getView(2131297169);
            // Progress is keyed by adapter position, not URL, so inserting or removing rows shifts
            // progress to other items; missing entries show 0.
            Integer value = progressMap.get(helper.getAdapterPosition());
            progressBar.setProgress(value == null ? 0 : value);
            helper.setBackgroundResource(2131297765, 2131230821);
            helper.setImageResource(2131296801, 2131231003);
            helper.setText(2131297495, "下载中");
        } else {
            helper.setGone(2131297678, false);
            helper.setGone(2131297169, true);
            // The on-disk check joins savePath and the full file name with "/"; with the default
            // empty savePath this becomes "/name".
            if (FileUtils.isFileExists(savePath + "/" + item.getFileAllName())) {
                helper.setText(2131297678, "已下载");
                helper.setTextColorRes(2131297678, 2131099769);
                helper.setBackgroundResource(2131297765, 2131230820);
                helper.setImageResource(2131296801, 2131231010);
                helper.setText(2131297495, "打开");
            } else {
                helper.setText(2131297678, "未下载");
                helper.setTextColorRes(2131297678, 2131100051);
                helper.setBackgroundResource(2131297765, 2131230820);
                helper.setImageResource(2131296801, 2131231003);
                helper.setText(2131297495, "下载");
            }
        }
    }

    /**
     * Only stores the value; the caller must notify the adapter for the bar to redraw.
     */
    public void setProgress(int position, int progress) {
        this.progressMap.put(position, progress);
    }

    /**
     * Rebuilds from the download manager's progress keys, dropping any URL added by addDownloading
     * but not yet known there.
     */
    public void loadDownloaded() {
        this.downloadedUrls.clear();
        for (String url : DownloadManager.getInstance().getProgress().keySet()) {
            downloadedUrls.add(url);
        }
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
