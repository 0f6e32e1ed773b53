/*
 * Renders downloadable content entries as rows with a type icon, name, readable size and, when
 * AppConfig.downloadEnabled is on, a download status and action button. Each row's state comes
 * from three places. The first is downloadingUrls, seeded from DownloadManager's progress keys at
 * construction and extended through addDownloading. The second is progressMap, filled by
 * updateProgress and keyed by adapter position. The third is whether a file with the entry's name
 * exists under downloadDir. setDownloadDir should run before rows bind, or the existence check
 * looks at "/" plus the name, and no mutator here refreshes the list, so new state shows on the
 * next bind.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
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

public class ContentAddrAdapter extends AbstractItemAdapter<ContentAddrArr, BaseViewHolder> {
    public String downloadDir = "";
    public List<String> downloadingUrls = new ArrayList<>();
    /**
     * Progress is stored per adapter position, not per URL, so it follows the row's place in the
     * list; a position with no entry displays as 0.
     */
    public Map<Integer, Integer> progressMap = new HashMap<>();

    public ContentAddrAdapter(List<ContentAddrArr> list){
        super(R.layout.item_content_addr, list);
        loadDownloaded();
    }

    public void addDownloading(String url) {
        // Keeps each URL once, so starting the same download twice adds no duplicate.
        if (!downloadingUrls.contains(url)) {
            downloadingUrls.add(url);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, ContentAddrArr arr) {
        holder.setText(R.id.tv_common_2,arr.getName());
        String ext = FileUtils.getExtension(arr.getName());
        if (FileOpener.isWordType(ext)) {
            holder.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_word);
        } else if (FileOpener.isPptType(ext)) {
            holder.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_ppt);
        } else if (FileOpener.isPdfType(ext)) {
            holder.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_pdf);
        } else if (FileOpener.isImageType(ext)) {
            holder.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_image);
        } else if (ext.equals("mp4")) {
            holder.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_video);
        }else {
            holder.setImageResource(R.id.iv_common_1, R.mipmap.ic_file_other);
        }
        holder.setText(R.id.tv_content_addr_1,ConvertUtils.byte2FitMemorySize(arr.getFileSize(),2));
        // With downloads disabled these four controls are hidden and the whole status block below
        // is skipped.
        holder.setGone(R.id.view_content_addr_1,!AppConfig.downloadEnabled);
        holder.setGone(R.id.iv_arrow,!AppConfig.downloadEnabled);
        holder.setGone(R.id.tv_content_addr_2,!AppConfig.downloadEnabled);
        holder.setGone(R.id.view_content_addr_2,!AppConfig.downloadEnabled);
        if (AppConfig.downloadEnabled) {
            // 是否显示进度条
            String url = ApiPaths.imgHost + arr.getUrl();
            if (downloadingUrls.contains(url)) {
                // 正在下载中
                holder.setGone(R.id.tv_status,true);
                holder.setGone(R.id.progress_bar,false);
                NumberProgressBar progressBar = holder.getView(R.id.progress_bar);
                Integer progress = progressMap.get(holder.getAdapterPosition());
                progressBar.setProgress(progress==null?0:progress);
                holder.setBackgroundResource(R.id.view_content_addr_1,R.drawable.bg_download_button_busy);
                holder.setImageResource(R.id.iv_arrow,R.drawable.ic_download);
                holder.setText(R.id.tv_content_addr_2,"下载中");
            }
            else {
                holder.setGone(R.id.tv_status,false);
                holder.setGone(R.id.progress_bar,true);
                // 检测是否已下载
                String filepath = downloadDir + "/" + arr.getName();
                if (FileUtils.fileExists(filepath)) {
                    holder.setText(R.id.tv_status,"已下载");
                    holder.setTextColorRes(R.id.tv_status,R.color.file_state_downloaded);
                    holder.setBackgroundResource(R.id.view_content_addr_1,R.drawable.bg_download_button);
                    holder.setImageResource(R.id.iv_arrow,R.drawable.ic_open_file);
                    holder.setText(R.id.tv_content_addr_2,"打开");
                }
                else {
                    holder.setText(R.id.tv_status,"未下载");
                    holder.setTextColorRes(R.id.tv_status,R.color.file_state_not_downloaded);
                    holder.setBackgroundResource(R.id.view_content_addr_1,R.drawable.bg_download_button);
                    holder.setImageResource(R.id.iv_arrow,R.drawable.ic_download);
                    holder.setText(R.id.tv_content_addr_2,"下载");
                }
            }
        }
    }

    /**
     * Only stores the value; the caller has to refresh the row, for example with
     * notifyItemChanged(pos), before the bar moves.
     */
    public void updateProgress(int pos,int progress) {
        progressMap.put(pos,progress);
    }

    public void loadDownloaded() {
        // Rebuilt from scratch so the list mirrors exactly the URLs DownloadManager holds progress
        // for at this moment; URLs added only through addDownloading are dropped.
        downloadingUrls.clear();
        for(String url : DownloadManager.getInstance().getProgress().keySet()) {
            downloadingUrls.add(url);
        }
    }

    public void setDownloadDir(String dir) {
        downloadDir = dir;
    }
}
