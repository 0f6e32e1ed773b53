/*
 * Searches the names of every file under the downloaded songs folder. initView scans the folder
 * tree once into allFiles. Each text change filters allFiles into matchedFiles, which the adapter
 * shows, and switches between the count tip, the empty tip and the list. Tapping a result hides
 * the keyboard, records the play in the database and opens the player from this fragment.
 */
package com.gartaro.aiparty.s;

import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.gartaro.aiparty.App;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.VideoPlayFragment;
import com.gartaro.db.SongsPlayInfo;
import com.gartaro.db.dao.SongsPlayInfoDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.ui.adapter.FileAdapter;
import com.app.widget.decoration.DividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.base.BackPressFragment;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 搜索已下载的红歌
 */
public class RedSongsSearchFragment extends BackPressFragment {

    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.iv_clear)
    public View mIvClear;
    @BindView(R.id.tv_num_tip)
    public TextView mTvNumTip;
    @BindView(R.id.tv_empty_tip)
    public TextView mTvEmptyTip;
    @BindView(R.id.rv_file)
    public RecyclerView mRvFile;

    /**
     * Every file found under the root during initView; it is not rescanned, so later downloads
     * appear only in a new instance.
     */
    public List<File> allFiles = new ArrayList<>();
    /**
     * Results for the current keyword; the adapter is built on this list, so it is always cleared
     * and refilled in place.
     */
    public List<File> matchedFiles = new ArrayList<>();
    public FileAdapter fileAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_songs_search;
    }

    @OnClick({R.id.bt_back, R.id.iv_clear})
    public void onClick(View v) {
        if (v.getId() == R.id.bt_back) {
            pop();
        } else if (v.getId() == R.id.iv_clear) {
            // Clearing the box fires afterTextChanged with an empty keyword, which hides every
            // result view.
            mEtContent.setText("");
        }
    }

    @OnTextChanged(R.id.et_content)
    public void afterTextChanged(Editable s) {
        // The keyword is read from the field rather than from the Editable argument.
        String keyword = mEtContent.getText().toString();

        if (TextUtils.isEmpty(keyword)) {
            mIvClear.setVisibility(View.GONE);
            mTvNumTip.setVisibility(View.GONE);
            mTvEmptyTip.setVisibility(View.GONE);
            mRvFile.setVisibility(View.GONE);
        } else {
            mIvClear.setVisibility(View.VISIBLE);
            filterFiles(keyword);
            int num = matchedFiles.size();
            // With matches, the tip shows the count, for example 3, and the list is refreshed and
            // shown. With none, the empty tip quotes the keyword and the list is hidden.
            if (num > 0) {
                mTvNumTip.setText("共" + num + "个匹配结果");
                fileAdapter.notifyDataSetChanged();
                mTvNumTip.setVisibility(View.VISIBLE);
                mRvFile.setVisibility(View.VISIBLE);
                mTvEmptyTip.setVisibility(View.GONE);
            } else {
                mTvEmptyTip.setText("未找到与" + "'" + keyword + "'" + "相关资源");
                mTvNumTip.setVisibility(View.GONE);
                mRvFile.setVisibility(View.GONE);
                mTvEmptyTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        File file = new File(Environment.getExternalStorageDirectory(), "红歌传唱");
        // The scan runs only when the root folder exists or could be created.
        if (FileUtils.createOrExistsDir(file)) {
            scanFiles(file.getAbsolutePath());
        }
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRvFile.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mRvFile.setLayoutManager(new LinearLayoutManager(_mActivity));
        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
        builder.setColor(getResources().getColor(R.color.colorLine));
        builder.setSize(getResources().getDimensionPixelSize(R.dimen.line_size));
        DividerDecoration itemDecoration = builder.build();
        mRvFile.addItemDecoration(itemDecoration);
        fileAdapter = new FileAdapter(matchedFiles);
        fileAdapter.addChildClickViewIds(R.id.tv_opt);
        fileAdapter.setOnItemChildClickListener((adapter, view, position) -> onFileChildClick(adapter, view, position));
        mRvFile.setAdapter(fileAdapter);
    }

    private void onFileChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_opt) {
            playFile(matchedFiles.get(position).getAbsolutePath());
        }
    }

    /**
     * Depth-first walk that descends into each directory and collects only files.
     */
    public final void scanFiles(String currentPath) {
        List<File> files = FileUtils.listFilesInDir(currentPath);
        for (File file : files) {
            if (file.isDirectory()) {
                scanFiles(file.getAbsolutePath());
            } else {
                allFiles.add(file);
            }
        }
    }

    /**
     * Case-sensitive substring match on the full file name, extension included, so "mp" matches
     * "song.mp4".
     */
    public final void filterFiles(String keyword) {
        matchedFiles.clear();
        for (File file : allFiles) {
            String name = file.getName();
            if (name.contains(keyword)) {
                matchedFiles.add(file);
            }
        }
    }

    /**
     * An empty path is ignored. Otherwise the play is recorded before the player opens: the first
     * row matching the path gets its count raised by one and its time set to now, or a new row is
     * inserted with a count of 1.
     */
    public final void playFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        KeyboardUtils.hideSoftInput(mEtContent);
        SongsPlayInfoDao songsPlayInfoDao = App.getApplication().getDaoSession().getSongsPlayInfoDao();
        QueryBuilder<SongsPlayInfo> queryBuilder = songsPlayInfoDao.queryBuilder();

        queryBuilder.where(SongsPlayInfoDao.Properties.Path.eq(path));
        List<?> list = queryBuilder.list();
        if (list != null && list.size() > 0) {
            SongsPlayInfo playInfo = (SongsPlayInfo) list.get(0);
            playInfo.setPlayTimeMillis(System.currentTimeMillis());
            playInfo.setPlayTimes(playInfo.getPlayTimes() + 1);
            songsPlayInfoDao.update(playInfo);
        } else {
            SongsPlayInfo playInfo = new SongsPlayInfo();
            playInfo.setPlayTimes(1);
            playInfo.setPlayTimeMillis(System.currentTimeMillis());
            playInfo.setPath(path);
            playInfo.setName(FileUtils.getFileNameNoExtension(path));
            songsPlayInfoDao.insert(playInfo);
        }
        start(VideoPlayFragment.newInstance(path));
    }
}
