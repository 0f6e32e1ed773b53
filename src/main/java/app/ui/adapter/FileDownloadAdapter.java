/*
 * Lists downloadable files with an icon, a size, a status label and a download or open button.
 * downloadedUrls holds the URLs that the DownloadManager is tracking, plus any added through
 * addDownloading; rows for those URLs show a progress bar. progressMap holds progress by adapter
 * position. Other rows check whether a file with the item's full name exists under savePath, and
 * show downloaded or not downloaded. setProgress, setSavePath and addDownloading only change
 * state, so the caller must refresh the list to see the result.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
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

public class FileDownloadAdapter extends BaseQuickAdapter<PartyDayInfo, BaseViewHolder> {

    /**
     * Empty by default, which makes the existence check below look for "/" plus the file name
     * until setSavePath is called.
     */
    public String savePath = "";
    /**
     * Despite the name, these are URLs with a tracked download, not finished files; finished files
     * are found on disk instead.
     */
    public List<String> downloadedUrls = new ArrayList<>();
    /**
     * Keyed by adapter position, not by URL, so moving or inserting items shifts which row a
     * stored value shows on.
     */
    public Map<Integer, Integer> progressMap = new HashMap<>();

    public FileDownloadAdapter(List<PartyDayInfo> data) {
        super(R.layout.item_content_addr, data);
        // Fills the URL list from the DownloadManager before the first bind, so downloads already
        // running show as busy straight away.
        loadDownloaded();
    }

    /**
     * Ignores duplicates, so repeated calls for the same URL leave a single entry.
     */
    public void addDownloading(String url) {
        if (!downloadedUrls.contains(url)) {
            downloadedUrls.add(url);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, PartyDayInfo item) {
        helper.setText(R.id.tv_content_addr_1, item.getFileSize());
        // Items of file type "1" get a fixed row with an open button and no status, then return
        // early before any download check. getFileType must not be null here.
        if (item.getFileType().equals("1")) {
            helper.setText(R.id.tv_common_2, item.getFileName());
            helper.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_type1);
            helper.setText(R.id.tv_status, "");
            helper.setVisible(R.id.view_content_addr_2, false);
            helper.setBackgroundResource(R.id.view_content_addr_1, R.drawable.bg_download_button);
            helper.setImageResource(R.id.iv_arrow, R.drawable.ic_open_file);
            helper.setText(R.id.tv_content_addr_2, "打开");
            return;
        }
        String allName = item.getFileAllName();
        helper.setText(R.id.tv_common_2, allName);
        helper.setVisible(R.id.view_content_addr_2, true);
        // The type string picks the icon in the order shown, so a type matching more than one
        // check gets the first match. It must not be null, because of the equals call.
        String type = item.getFileTypeStr();
        if (FileOpener.isWordType(type)) {
            helper.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_word);
        } else if (FileOpener.isPptType(type)) {
            helper.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_ppt);
        } else if (FileOpener.isPdfType(type)) {
            helper.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_pdf);
        } else if (FileOpener.isExcelType(type)) {
            helper.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_image);
        } else if (type.equals("mp4")) {
            helper.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_video);
        } else {
            helper.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_other);
        }
        // URLs are compared in resolved form, so keys added to downloadedUrls or read from the
        // DownloadManager must use the same resolved form to match.
        String url = ApiPaths.resolveImageUrl(item.getFileUri());
        if (downloadedUrls.contains(url)) {
            helper.setGone(R.id.tv_status, true);
            helper.setGone(R.id.progress_bar, false);
            NumberProgressBar progressBar = helper.getView(R.id.progress_bar);
            Integer value = progressMap.get(helper.getAdapterPosition());
            // A row with no stored progress starts at 0.
            progressBar.setProgress(value == null ? 0 : value);
            helper.setBackgroundResource(R.id.view_content_addr_1, R.drawable.bg_download_button_busy);
            helper.setImageResource(R.id.iv_arrow, R.drawable.ic_download);
            helper.setText(R.id.tv_content_addr_2, "下载中");
        } else {
            helper.setGone(R.id.tv_status, false);
            helper.setGone(R.id.progress_bar, true);
            // The file is found by savePath plus the full file name, so two items with the same
            // full name share one status.
            if (FileUtils.isFileExists(savePath + "/" + item.getFileAllName())) {
                helper.setText(R.id.tv_status, "已下载");
                helper.setTextColorRes(R.id.tv_status, R.color.file_state_downloaded);
                helper.setBackgroundResource(R.id.view_content_addr_1, R.drawable.bg_download_button);
                helper.setImageResource(R.id.iv_arrow, R.drawable.ic_open_file);
                helper.setText(R.id.tv_content_addr_2, "打开");
            } else {
                helper.setText(R.id.tv_status, "未下载");
                helper.setTextColorRes(R.id.tv_status, R.color.file_state_not_downloaded);
                helper.setBackgroundResource(R.id.view_content_addr_1, R.drawable.bg_download_button);
                helper.setImageResource(R.id.iv_arrow, R.drawable.ic_download);
                helper.setText(R.id.tv_content_addr_2, "下载");
            }
        }
    }

    /**
     * Stores the value only; the row shows it after the next bind of that position.
     */
    public void setProgress(int position, int progress) {
        this.progressMap.put(position, progress);
    }

    public void loadDownloaded() {
        // Cleared first so that URLs no longer tracked by the DownloadManager drop out of the
        // list.
        this.downloadedUrls.clear();
        for (String url : DownloadManager.getInstance().getProgress().keySet()) {
            downloadedUrls.add(url);
        }
    }

    /**
     * Used on the next bind; rows already on screen keep their status until refreshed.
     */
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
