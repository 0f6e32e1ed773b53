/*
 * Renders each node of the downloadable-file tree. It reads the download state it shows (active
 * task URLs, failed URLs, progress per URL) from the owning DownloadTaskAdapter through
 * getAdapter. Folder nodes, meaning nodes with children, show an expand arrow and the summed size
 * of every leaf beneath them. A leaf shows "下载完成" when its file already exists locally; otherwise
 * it shows a progress bar while its URL is an active task, then a failure label, then its size. A
 * click on any node toggles its expansion.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gartaro.entity.gson.OnlineDataInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vector.update_app.view.NumberProgressBar;

import java.io.File;

import app.model.OnlineDataGroup;
import com.blankj.utilcode.util.ConvertUtils;
import app.util.FileUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

public class DownloadItemProvider extends BaseNodeProvider {

    /**
     * Prepended to each file URI to form the key for the adapter's task, failure and progress
     * lookups. Those lookups compare strings exactly, so they only match keys built with this same
     * prefix.
     */
    public String urlPrefix;

    public DownloadItemProvider(String urlPrefix, String parentCategory) {
        this.urlPrefix = urlPrefix;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        OnlineDataGroup item = (OnlineDataGroup) data;

        // Each tree level indents the arrow by one dp_15. For example, a node with index 2 gets a
        // left margin of twice that size.
        int shiftX = context.getResources().getDimensionPixelSize(R.dimen.dp_15);

        ImageView expandImage = helper.getView(R.id.expand_img);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) expandImage.getLayoutParams();
        lp.leftMargin = item.getIndex() * shiftX;
        expandImage.setLayoutParams(lp);

        OnlineDataInfo dataInfo = item.getDataInfo();

        helper.setText(R.id.tv_common_2, dataInfo.getFileName());

        // Only folder nodes show the arrow. Leaves hide it but keep the indented margin.
        helper.setVisible(R.id.expand_img, item.getChildNode() != null);


        if (item.getChildNode() != null) {
            if (item.isExpanded()) {
                helper.setImageResource(R.id.expand_img, R.drawable.tree_sub_expand);
            } else {
                helper.setImageResource(R.id.expand_img, R.drawable.tree_sub_collapse);
            }
        }

        if (item.getChildNode() == null) {
            // A file that exists at this local path wins over any task or failure state for the
            // same URL.
            String localPath = dataInfo.getParentDirName() + "/" + dataInfo.getOldFileName();
            if (FileUtils.fileExists(new File(localPath))) {
                helper.setText(R.id.size_txt, "下载完成");
                helper.setTextColorRes(R.id.size_txt, R.color.sysColor3);
                helper.setVisible(R.id.size_txt, true);
                helper.setVisible(R.id.progress, false);
            } else {
                String detailUrl = urlPrefix + dataInfo.getFileUri();
                // The cast holds because DownloadTaskAdapter's constructor is what registers this
                // provider.
                DownloadTaskAdapter adapter = (DownloadTaskAdapter) getAdapter();
                if (adapter.getTaskUrls().contains(detailUrl)) {
                    helper.setVisible(R.id.size_txt, false);
                    helper.setVisible(R.id.progress, true);
                    // A URL that is already a task but has no reported progress yet draws the bar
                    // at 0.
                    Integer progress = adapter.getProgressMap().get(detailUrl);
                    if (progress == null) {
                        progress = 0;
                    }

                    NumberProgressBar mProgress = helper.getView(R.id.progress);
                    mProgress.setProgress(progress);

                } else {
                    helper.setVisible(R.id.progress, false);
                    helper.setVisible(R.id.size_txt, true);
                    // The failure label only shows when the URL is not currently a task. A retried
                    // download that is back in taskUrls shows progress even while it is still
                    // listed as failed.
                    if (adapter.getFailedUrls().contains(detailUrl)) {
                        helper.setText(R.id.size_txt, "下载失败");
                        helper.setTextColorRes(R.id.size_txt, R.color.sysColor2);
                    } else {
                        helper.setText(R.id.size_txt, ConvertUtils.byte2FitMemorySize(dataInfo.getOldFileSize(), 2));
                        helper.setTextColorRes(R.id.size_txt, R.color.text_dark);
                    }
                }
            }
        } else {
            Long sSize = getTotalSize(item);
            helper.setText(R.id.size_txt, ConvertUtils.byte2FitMemorySize(sSize, 2));
            helper.setTextColorRes(R.id.size_txt, R.color.text_dark);
            helper.setVisible(R.id.size_txt, true);
            helper.setVisible(R.id.progress, false);
        }
    }

    /**
     * Sums recursively. A leaf returns its own oldFileSize, and a folder adds up its children's
     * totals. Example: a folder holding leaves of 100 and 250 bytes plus a subfolder holding one
     * 50-byte leaf totals 400. Every child must be an OnlineDataGroup for the cast to hold.
     */
    public final Long getTotalSize(OnlineDataGroup data) {
        Long sSize = 0L;
        if (data.getChildNode() == null) {
            sSize += data.getDataInfo().getOldFileSize();
        } else {
            for (BaseNode temp : data.getChildNode()) {
                sSize += getTotalSize((OnlineDataGroup) temp);
            }
        }
        return sSize;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        OnlineDataGroup item = (OnlineDataGroup) data;
        // The toggle follows the node's current state, so a second click undoes the first.
        if (item.isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expand(position);
        }
    }

    @Override
    public int getItemViewType() {
        // Matches DownloadTaskAdapter.getItemType, which returns 1 for every position, so this
        // provider draws every row.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_online_data;
    }
}
