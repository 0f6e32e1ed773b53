package app.ui.adapter;

import com.gartaro.entity.gson.ContentAddrArr;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vector.update_app.view.NumberProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.adapter.AbstractItemAdapter;
import app.api.client.ApiPaths;
import app.config.AppConfig;
import app.user.DownloadManager;
import app.util.FileOpener;
import com.blankj.utilcode.util.ConvertUtils;
import app.util.FileUtils;

/**
 * Attachment list with download state: downloading, downloaded, or not yet downloaded.
 */
public class ContentAddrAdapter extends AbstractItemAdapter<ContentAddrArr, BaseViewHolder> {
    public String downloadDir = "";
    public List<String> downloadingUrls = new ArrayList<>();
    /**
     * Progress is keyed by adapter position, not URL, so it no longer matches its item if the list
     * order changes.
     */
    public Map<Integer, Integer> progressMap = new HashMap<>();

    public ContentAddrAdapter(List<ContentAddrArr> list){
        super(2131493127, list);
        // Seeds the downloading set from the download manager so downloads already running show as
        // in progress.
        loadDownloaded();
    }

    public void addDownloading(String url) {
        // Ignores duplicates so the URL list holds each download once.
        if (!downloadingUrls.contains(url)) {
            downloadingUrls.add(url);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, ContentAddrArr arr) {
        holder.setText(2131297614,arr.getName());
        String ext = FileUtils.getExtension(arr.getName());
        if (FileOpener.isWordType(ext)) {
            holder.setImageResource(2131296811, 2131624036);
        } else if (FileOpener.isPptType(ext)) {
            holder.setImageResource(2131296811, 2131624008);
        } else if (FileOpener.isPdfType(ext)) {
            holder.setImageResource(2131296811, 2131624002);
        } else if (FileOpener.isImageType(ext)) {
            holder.setImageResource(2131296811, 2131623989);
        } else if (ext.equals("mp4")) {
            holder.setImageResource(2131296811, 2131624035);
        }else {
            holder.setImageResource(2131296811, 2131623990);
        }
        holder.setText(2131297672,ConvertUtils.byte2FitMemorySize(arr.getFileSize(),2));
        // With download off, all download controls are hidden and no state is worked out.
        holder.setGone(2131297765,!AppConfig.downloadEnabled);
        holder.setGone(2131296801,!AppConfig.downloadEnabled);
        holder.setGone(2131297495,!AppConfig.downloadEnabled);
        holder.setGone(2131297772,!AppConfig.downloadEnabled);
        if (AppConfig.downloadEnabled) {
            // 是否显示进度条
            String url = ApiPaths.imgHost + arr.getUrl();
            if (downloadingUrls.contains(url)) {
                // 正在下载中
                holder.setGone(2131297678,true);
                holder.setGone(2131297169,false);
                NumberProgressBar progressBar = holder.getView(2131297169);
                Integer progress = progressMap.get(holder.getAdapterPosition());
                // No progress recorded yet shows as 0.
                progressBar.setProgress(progress==null?0:progress);
                holder.setBackgroundResource(2131297765,2131230821);
                holder.setImageResource(2131296801,2131231003);
                holder.setText(2131297495,"下载中");
            }
            else {
                holder.setGone(2131297678,false);
                holder.setGone(2131297169,true);
                // 检测是否已下载
                String filepath = downloadDir + "/" + arr.getName();
                if (FileUtils.fileExists(filepath)) {
                    holder.setText(2131297678,"已下载");
                    holder.setTextColorRes(2131297678,2131099769);
                    holder.setBackgroundResource(2131297765,2131230820);
                    holder.setImageResource(2131296801,2131231010);
                    holder.setText(2131297495,"打开");
                }
                else {
                    holder.setText(2131297678,"未下载");
                    holder.setTextColorRes(2131297678,2131100051);
                    holder.setBackgroundResource(2131297765,2131230820);
                    holder.setImageResource(2131296801,2131231003);
                    holder.setText(2131297495,"下载");
                }
            }
        }
    }

    /**
     * Only stores the value; the caller must notify the item to redraw the bar.
     */
    public void updateProgress(int pos,int progress) {
        progressMap.put(pos,progress);
    }

    public void loadDownloaded() {
        // Replaces the whole downloading set with what the download manager currently tracks.
        downloadingUrls.clear();
        for(String url : DownloadManager.getInstance().getProgress().keySet()) {
            downloadingUrls.add(url);
        }
    }

    public void setDownloadDir(String dir) {
        downloadDir = dir;
    }
}
