/*
 * Shows a tree of remote files under one top-level folder and leaves out files that already exist
 * locally, as well as folders that this empties. Rows are updated as downloads report progress or
 * change state. setData must run first: it sets the title, creates the DownloadTaskAdapter with
 * basePath and localDir, and calls rebuildTree. rebuildTree keeps only the top-level entries whose
 * name matches the title and turns them into nodes through buildFileNode. The later update methods
 * find a row by URL in refreshItem and redraw only that row.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.OnlineDataInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.FileUtils;
import app.ui.adapter.DownloadTaskAdapter;
import app.ui.base.BaseDialog;
import app.model.OnlineDataGroup;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 文件窗口
 *
 */
public class OnlineFileView extends BaseDialog {

    public TextView titleText;
    public RecyclerView listView;

    public DownloadTaskAdapter fileAdapter;

    public List<OnlineDataInfo> fileList;

    /**
     * Prefix joined to a node's file URI in refreshItem before it is compared with download URLs.
     */
    public String basePath = "";
    /**
     * Local root; buildFileNode appends a node's relative path to it to test whether the file is
     * already on disk.
     */
    public String localDir;

    public View.OnClickListener listener;

    public OnlineFileView(Context context, String baseUrl, String localDir) {
        super(context);
        this.basePath = baseUrl;
        this.localDir = localDir;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        titleText = dialog.findViewById(R.id.item_title);
        listView = dialog.findViewById(R.id.recycler_view);

        dialog.findViewById(R.id.cancel_text).setOnClickListener(this::onCloseClicked);
        dialog.findViewById(R.id.confirm_text).setOnClickListener(this::onSaveClicked);
    }

    private void onCloseClicked(View unused) {
        dismiss();
    }

    private void onSaveClicked(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_online_file;
    }

    /**
     * 创建树结构
     */
    public final BaseNode buildFileNode(String baseUrl, OnlineDataInfo node, int level) {
        // A fileType of 1 is a folder. Its children are built one level deeper with the folder
        // name appended to the path, and a child is kept if it has children or carries a
        // non-folder entry. Any other type is a leaf whose path is baseUrl, a slash and the old
        // name: with baseUrl /A and name b.pdf the path is /A/b.pdf, checked at localDir +
        // /A/b.pdf. A leaf already on disk gets a null entry and is dropped, and a folder left
        // empty is dropped too.
        if (node.getFileType() == 1) {
            List<BaseNode> list = new ArrayList<>();

            List<OnlineDataInfo> voList = node.getVoList();
            if (voList != null && voList.size() > 0) {
                for (OnlineDataInfo tempNode : voList) {
                    BaseNode group = buildFileNode(baseUrl + "/" +
                            node.getFileName(), tempNode, level + 1);

                    if (group.getChildNode() != null && group.getChildNode().size() > 0) {
                        //有子节点
                        list.add(group);
                    } else if (group instanceof OnlineDataGroup) {
                        OnlineDataGroup dataGroup = ((OnlineDataGroup) group);
                        if (dataGroup.getDataInfo() != null
                                && dataGroup.getDataInfo().getFileType() != 1) {
                            //非文件夹节点
                            list.add(group);
                        }
                    }
                }
            }

            return new OnlineDataGroup(list, level, "", node);
        } else {

            String filePath = baseUrl + "/" + node.getOldFileName();

            File file = new File(localDir + filePath);
            if (FileUtils.exists(file)) {
                //文件已经存在，不需要下载
                return new OnlineDataGroup(null, level, "", null);
            } else {
                return new OnlineDataGroup(null, level, filePath, node);
            }
        }
    }

    /**
     * 根据holder的位置刷新
     */
    public final void refreshItem(String fileUri) {
        // Linear scan that redraws only the first row whose basePath plus file URI equals fileUri.
        // Every item is cast to OnlineDataGroup, and rows without an entry are skipped.
        int size = fileAdapter.getItemCount();

        for (int i = 0; i < size; i++) {
            OnlineDataGroup dataGroup = (OnlineDataGroup) fileAdapter.getItem(i);
            OnlineDataInfo info = dataGroup.getDataInfo();
            if (info != null) {
                String targetUri = info.getFileUri();

                if (fileUri.equals(basePath + targetUri)) {
                    fileAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public void updateProgress(String url, int progress) {
        fileAdapter.putProgress(url, progress);
        refreshItem(url);
    }

    public void setData(String title, List<OnlineDataInfo> data,
                        View.OnClickListener listener) {
        fileList = data;

        this.listener = listener;

        titleText.setText(title);

        listView.setLayoutManager(new LinearLayoutManager(context));
        fileAdapter = new DownloadTaskAdapter(basePath, localDir);
        listView.setAdapter(fileAdapter);

        rebuildTree();
    }

    /**
     * The adapter's failed set is changed before its task URLs are reloaded, so the redrawn row
     * reflects both.
     */
    public void onFileRemoved(String url) {
        fileAdapter.removeFailed(url);

        fileAdapter.loadTaskUrls();
        refreshItem(url);
    }

    public void insertItem(String url) {
        fileAdapter.addFailed(url);

        fileAdapter.loadTaskUrls();
        refreshItem(url);
    }

    /**
     * Reloads the task URLs and redraws the matching row without touching the failed set.
     */
    public void refreshState(String url) {
        fileAdapter.loadTaskUrls();
        refreshItem(url);
    }

    public final void rebuildTree() {
        List<BaseNode> items = new ArrayList<>();

        //build children
        for (OnlineDataInfo info : fileList) {
            // Entries are matched against the title text, so the title set in setData also picks
            // which top-level folder is shown.
            if (!info.getFileName().equals(titleText.getText().toString())) {
                continue;
            }

            List<OnlineDataInfo> voList = info.getVoList();
            if (voList != null && voList.size() > 0) {
                BaseNode node = buildFileNode("", info, 1);

                if (node.getChildNode() != null && node.getChildNode().size() > 0) {
                    //有子节点
                    items.add(node);
                } else if (node instanceof OnlineDataGroup) {
                    OnlineDataGroup dataGroup = ((OnlineDataGroup) node);
                    if (dataGroup.getDataInfo() != null
                            && dataGroup.getDataInfo().getFileType() != 1) {
                        //非文件夹节点
                        items.add(node);
                    }
                }
            }
        }

        fileAdapter.setList(items);
    }
}
