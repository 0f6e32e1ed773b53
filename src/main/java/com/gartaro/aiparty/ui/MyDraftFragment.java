/*
 * Lists the draft files in the hidden .Scene folder under Communist on external storage, sorted by
 * name in descending order, with edit and delete buttons on each row. initView builds the list
 * once, and loadDrafts rereads the folder each time the fragment becomes visible and after every
 * delete, then switches between the list and the empty view. Edit starts EditSceneFragment on the
 * parent with the file's path. Delete asks for confirmation, removes the file, reloads the list
 * and, when the parent is a MySceneFragment, makes it recount its drafts.
 */
package com.gartaro.aiparty.ui;
import com.gartaro.aiparty.R;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.ui.base.BaseFragment;
import app.ui.dialog.ConfirmDialog;
import app.ui.adapter.FileNameAdapter;
import com.app.widget.decoration.DividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.FileUtils;

/**
 * 我的草稿
 */
public class MyDraftFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    public RecyclerView mRvData;
    @BindView(R.id.rl_data)
    public RelativeLayout mRlData;
    @BindView(R.id.iv_empty)
    public ImageView mIvEmpty;
    @BindView(R.id.tv_empty_info)
    public TextView mTvEmptyInfo;

    public FileNameAdapter adapter;

    /**
     * Shared with the adapter and refilled in place by loadDrafts, so the adapter always sees the
     * current files.
     */
    public List<File> draftFiles = new ArrayList<>();

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so drafts saved by the editor appear without manual
        // refresh.
        loadDrafts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_my_draft;
    }

    @Override
    public void initView() {
        mRvData.setLayoutManager(new LinearLayoutManager(_mActivity));
        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
        builder.setColor(getResources().getColor(R.color.color_e1e1e1));
        builder.setSize(getResources().getDimensionPixelSize(R.dimen.dp_1));
        DividerDecoration dividerDecoration = builder.build();
        mRvData.addItemDecoration(dividerDecoration);
        adapter = new FileNameAdapter(draftFiles);
        // Both buttons go to onItemChildClick, which tells them apart by view id.
        adapter.addChildClickViewIds(R.id.btn_edit, R.id.btn_delete);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        mRvData.setAdapter(adapter);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.btn_edit) {
            // 编辑
            ((BaseFragment) getParentFragment()).start(
                    EditSceneFragment.newInstanceByPath(draftFiles.get(position).getAbsolutePath()));
        } else if (id == R.id.btn_delete) {
            showDeleteDialog(position);
        }
    }

    public final void showDeleteDialog(int position) {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        // Only the confirm button gets a callback; cancel passes null and simply closes the
        // dialog.
        dialog.setContent("确定删除该草稿？", "取消", "确定", (v) -> {
            // 删除草稿文件
            deleteDraft(position, v);
        }, null);
        dialog.show();
    }

    /**
     * Uses the position captured when the dialog opened to pick the file, then reloads from disk
     * rather than removing the row locally.
     */
    private void deleteDraft(int position, View v) {
        FileUtils.deleteFile(draftFiles.get(position));
        loadDrafts();

        Fragment parentFragment = getParentFragment();
        // The instanceof test is already false for null; any other parent skips the count update.
        if (parentFragment != null && parentFragment instanceof MySceneFragment) {
            MySceneFragment mySceneFragment = (MySceneFragment) parentFragment;
            mySceneFragment.updateDraftCount();
        }
    }

    public final void loadDrafts() {
        draftFiles.clear();
        File directory = Environment.getExternalStorageDirectory();
        File appStorage = new File(directory, "Communist");
        // Same folder path as MySceneFragment.updateDraftCount, so the list and the menu count
        // read the same files.
        File saveDir = new File(appStorage.getAbsolutePath() + "/.Scene");
        if (saveDir.exists()) {
            List<File> files = FileUtils.listFiles(saveDir);
            if (!files.isEmpty()) {
                draftFiles.addAll(files);
                // Arguments are swapped to get descending order under Chinese collation; for names
                // "a" and "b", "b" comes first.
                Collections.sort(draftFiles, (t1, t2) ->
                        Collator.getInstance(Locale.CHINA).compare(t2.getName(), t1.getName())
                );
            }
        }

        adapter.notifyDataSetChanged();
        // A missing folder and an empty folder both end up on the empty view.
        if (draftFiles.isEmpty()) {
            showEmptyView();
        } else {
            showDataView();
        }
    }

    public final void showDataView() {
        mIvEmpty.setVisibility(View.GONE);
        mTvEmptyInfo.setVisibility(View.GONE);
        mRlData.setVisibility(View.VISIBLE);
    }

    public final void showEmptyView() {
        mIvEmpty.setVisibility(View.VISIBLE);
        mTvEmptyInfo.setVisibility(View.VISIBLE);
        mRlData.setVisibility(View.GONE);
    }
}
