/*
 * Lists the contents of one local folder in a five-column grid, sorted by name with Chinese
 * collation, and shows an empty panel when the folder is missing or has no entries. initView
 * chooses the folder from the arguments: type 136 maps to Communist/ReferenceFiles on external
 * storage, and otherwise KEY_PATH is used. Tapping a subfolder pushes another instance for that
 * path, and tapping a file hands it, with the whole list, to FileOpener. How back is handled
 * depends on the KEY_BACK flag.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.widget.YellowGradientTextView;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.util.FileUtils;
import app.ui.adapter.FileListAdapter;
import app.ui.base.BaseFragment;
import app.util.FileOpener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class LocalFileFragment extends BaseFragment {

    @BindView(R.id.btnBack)
    public View mBtnBack;
    @BindView(R.id.tvTitle)
    public YellowGradientTextView mTvTitle;
    @BindView(R.id.rvFile)
    public RecyclerView mRvFile;
    @BindView(R.id.tvEmptyInfo)
    public TextView mTvEmptyInfo;
    @BindView(R.id.layoutError)
    public ConstraintLayout mLayoutError;

    public String title;
    public String path;
    /**
     * Text for the empty panel, built from the title.
     */
    public String emptyInfo;

    public FileListAdapter adapter;

    /**
     * Holds the sorted entries; the adapter shows this list and onItemClick indexes it by
     * position, so both must keep the same order.
     */
    public List<File> files = new ArrayList<>();

    /**
     * Defaults to true when KEY_BACK is absent, as with the path-only and type-only constructors.
     */
    public boolean showBackButton;

    /**
     * Path-only instances carry no KEY_TYPE, so initView sees -1 and browses the given path with
     * the back button shown.
     */
    public static LocalFileFragment newInstance(final String path) {
        final Bundle args = new Bundle();
        args.putString("KEY_PATH", path);
        final LocalFileFragment fragment = new LocalFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LocalFileFragment newInstance(final int type) {
        final Bundle args = new Bundle();
        args.putInt("KEY_TYPE", type);
        final LocalFileFragment fragment = new LocalFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LocalFileFragment newInstance(final int type, final boolean button) {
        final Bundle args = new Bundle();
        args.putInt("KEY_TYPE", type);
        args.putBoolean("KEY_BACK", button);
        final LocalFileFragment fragment = new LocalFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btnBack)
    public void onClick() {
        pop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_file;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void pop() {
        super.pop();

    }

    @Override
    public void initView() {

        // Falls back to -1 when no type was passed, which selects the path branch below.
        int type = getArguments().getInt("KEY_TYPE", -1);
        showBackButton = getArguments().getBoolean("KEY_BACK", true);

        if (showBackButton) {
            mBtnBack.setVisibility(View.VISIBLE);
        }
        else {
            mBtnBack.setVisibility(View.GONE);
        }

        // 136: the shared folder of other materials
        if (type==136) {
            title = "其它素材";
            final File dir = new File(Environment.getExternalStorageDirectory(), "Communist");
            final File otherDir = new File(dir.getAbsolutePath()+"/ReferenceFiles");
            path = otherDir.getAbsolutePath();
            emptyInfo = "暂无相关的其它素材";
        }
        else {
            // An empty path gives a File that does not exist, which ends in the empty panel.
            path = getArguments().getString("KEY_PATH", "");
            title = FileUtils.getFileName(path);
            emptyInfo = "暂无与’"+title+"‘相关的其它素材";
        }
        mTvTitle.setText(title);
        mTvEmptyInfo.setText(emptyInfo);

        File dir = new File(path);
        // A missing folder and an empty one both fall through to showEmpty.
        if (dir.exists()) {
            final List<File> fileList = FileUtils.listFiles(dir);
            if (!fileList.isEmpty()) {

                files.addAll(fileList);
                // The Collator for Locale.CHINA orders names by Chinese sorting rules rather than
                // by raw char values; a new instance is fetched for each comparison.
                Collections.sort(files, (o1, o2) -> {
                    Comparator<Object> cmp = Collator.getInstance(Locale.CHINA);
                    return cmp.compare(o1.getName(), o2.getName());
                });

                final GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 5);
                mRvFile.setLayoutManager(layoutManager);

                adapter = new FileListAdapter(files);
                adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
                mRvFile.setAdapter(adapter);

                showList();
                // Returning here skips the showEmpty call below.
                return;
            }
        }
        showEmpty();

    }

    private void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        final File file = files.get(position);
        if (file.isDirectory()) {
            // Each subfolder opens as a new fragment on the stack, so back returns up one level.
            start(LocalFileFragment.newInstance(file.getAbsolutePath()));
        }
        else {
            // The whole files list is passed along with the tapped file, and the parent is cast to
            // BaseFragment without a check.
            FileOpener.openFile(file, files, (BaseFragment) getParentFragment());
        }
    }

    public final void showList() {
        mRvFile.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }

    public final void showEmpty() {
        mRvFile.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressedSupport() {
        if (showBackButton) {
            pop();
            return true;
        }
        return super.onBackPressedSupport();
    }
}
