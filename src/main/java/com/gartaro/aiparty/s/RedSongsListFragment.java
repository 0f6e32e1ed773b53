/*
 * Browses the downloaded songs folder on external storage, one directory per fragment instance.
 * initView resolves the current path, which defaults to the root, builds the breadcrumb chain from
 * the root to that path, and lists the directory with folders first and names ordered by pinyin.
 * Opening a folder, tapping a breadcrumb or pressing back replaces this fragment with a new
 * instance for the target path. Tapping a file opens the player through the parent fragment and
 * records the play in the database, and a download finishing under the current path reloads the
 * listing.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartaro.aiparty.App;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.VideoPlayFragment;
import com.gartaro.db.SongsPlayInfo;
import com.gartaro.db.dao.SongsPlayInfoDao;
import com.gartaro.util.ReplaceAnimator;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.adapter.FileDirAdapter;
import app.ui.adapter.FileAdapter;
import app.ui.base.BaseFragment;
import app.web.listener.DownloadObserver;
import app.user.DownloadManager;
import com.app.widget.decoration.DividerDecoration;
import com.github.promeg.pinyinhelper.Pinyin;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 已下载的红歌列表
 */
public class RedSongsListFragment extends BaseFragment {

    @BindView(R.id.rv_dir)
    public RecyclerView mRvDir;
    @BindView(R.id.rv_file)
    public RecyclerView mRvFile;

    public FileDirAdapter dirAdapter;
    public FileAdapter fileAdapter;

    /**
     * Breadcrumb directories, ordered root first once initView reverses them; the last entry is
     * the current directory.
     */
    public List<File> dirChain = new ArrayList<>();
    /**
     * Entries shown by fileAdapter; loadFiles clears and refills this same list.
     */
    public List<File> files = new ArrayList<>();

    /**
     * Absolute paths of the shown directory and the download root, both set in initView.
     */
    public String currentPath = "";
    public String rootPath = "";

    /**
     * Registered in initView and removed in onDestroyView. The prefix test means that a save into
     * the current folder or any folder below it triggers a reload.
     */
    public DownloadObserver downloadObserver = new DownloadObserver() {
        @Override
        public void onDownloadFinished(String url, String savePath) {
            super.onDownloadFinished(url, savePath);
            if (savePath.startsWith(currentPath)) {
                loadFiles();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_songs_list;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Below the root, back moves one level up by replacing this fragment with one for the
        // parent directory; at the root the default back handling runs.
        if (!currentPath.equals(rootPath)) {
            File currentFile = new File(currentPath);
            replaceFragment(newInstance(currentFile.getParent()), false);
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new ReplaceAnimator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DownloadManager.getInstance().removeListener(downloadObserver);
    }

    public static RedSongsListFragment newInstance(String path) {
        RedSongsListFragment fragment = new RedSongsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PATH", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {
        DownloadManager.getInstance().addListener(downloadObserver);
        currentPath = getArguments().getString("KEY_PATH", "");
        File file = new File(Environment.getExternalStorageDirectory(), "红歌传唱");
        // The root folder is created if it is absent, so listing it works on first use.
        FileUtils.createOrExistsDir(file);
        rootPath = file.getAbsolutePath();
        if (TextUtils.isEmpty(currentPath)) {
            currentPath = file.getAbsolutePath();
        }
        mRvDir.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        dirAdapter = new FileDirAdapter(rootPath, dirChain);
        dirAdapter.setOnItemClickListener((adapter, view, position) -> onDirItemClick(adapter, view, position));
        mRvDir.setAdapter(dirAdapter);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRvFile.getItemAnimator();
        // With change animations off, refreshing a row does not cross-fade its old and new views.
        itemAnimator.setSupportsChangeAnimations(false);
        mRvFile.setLayoutManager(new LinearLayoutManager(_mActivity));
        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
        builder.setColor(getResources().getColor(R.color.colorLine));
        builder.setSize(getResources().getDimensionPixelSize(R.dimen.line_size));
        DividerDecoration itemDecoration = builder.build();
        mRvFile.addItemDecoration(itemDecoration);
        fileAdapter = new FileAdapter(files);
        fileAdapter.addChildClickViewIds(R.id.tv_opt);
        fileAdapter.setOnItemChildClickListener((adapter, view, position) -> onFileChildClick(adapter, view, position));
        mRvFile.setAdapter(fileAdapter);

        // buildDirChain adds the current directory first and the root last, so reversing gives
        // root-to-current order: for root/a/b the chain becomes [root, root/a, root/a/b].
        buildDirChain(currentPath);
        Collections.reverse(dirChain);
        dirAdapter.notifyDataSetChanged();
        loadFiles();
    }

    private void onDirItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The last breadcrumb is the current directory, so tapping it does nothing.
        if (position != dirChain.size() - 1) {
            File file = dirChain.get(position);
            replaceFragment(newInstance(file.getAbsolutePath()), false);
        }
    }

    private void onFileChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_opt) {
            onFileClick(position);
        }
    }

    /**
     * Walks up with getParent until the path string equals rootPath. The path must be rootPath or
     * lie under it, compared by exact string equality.
     */
    public final void buildDirChain(String currentPath) {
        File currentFile = new File(currentPath);
        dirChain.add(currentFile);
        if (!currentPath.equals(rootPath)) {
            buildDirChain(currentFile.getParent());
        }
    }

    public final void loadFiles() {
        File currentFile = new File(currentPath);

        // Clearing first means that a missing directory shows an empty list.
        files.clear();
        if (currentFile.exists()) {
            List<File> list = FileUtils.listFilesInDir(currentFile);
            if (!list.isEmpty()) {
                for (File item : list) {
                    String fileName = FileUtils.getFileName(item);
                    // Entries named exactly "temp" are left out of the listing.
                    if (!fileName.equals("temp")) {
                        files.add(item);
                    }
                }
                // This collation order survives only as the tie-break of the stable sort that
                // follows.
                Collections.sort(files, (File f1, File f2) -> {
                    Collator cInstance = Collator.getInstance(Locale.CHINA);
                    String name1 = f1.getName();
                    String name2 = f2.getName();
                    return cInstance.compare(name1, name2);
                });
            }
        }

        // 目录在前，其余按拼音排序
        Collections.sort(files, (File f1, File f2) -> {
            // Collections.sort is stable, so names with equal lowercase pinyin keep the
            // Chinese-collation order set by the earlier sort.
            if (f1.isDirectory() && f2.isFile()) {
                return -1;
            } else if (f1.isFile() && f2.isDirectory()) {
                return 1;
            } else {
                return Pinyin.toPinyin(f1.getName(), "").toLowerCase().compareTo(Pinyin.toPinyin(f2.getName(), "").toLowerCase());
            }
        });

        fileAdapter.notifyDataSetChanged();
    }

    /**
     * The position indexes files as sorted by loadFiles. A directory opens in a new instance of
     * this fragment. A file is started on the parent fragment, which must be a BaseFragment, and
     * the play is then recorded.
     */
    public final void onFileClick(int position) {
        File file = files.get(position);
        if (file.isDirectory()) {
            replaceFragment(newInstance(file.getAbsolutePath()), false);
        } else {
            ((BaseFragment) getParentFragment()).start(VideoPlayFragment.newInstance(file.getAbsolutePath()));
            savePlayInfo(file);
        }
    }

    /**
     * 保存播放记录
     */
    public final void savePlayInfo(File file) {
        // Looks up the row by absolute path. If a row exists, the first one gets its play count
        // raised by one and its time set to now; otherwise a row is inserted with a count of 1,
        // the path and the name without its extension.
        SongsPlayInfoDao songsPlayInfoDao = App.getApplication().getDaoSession().getSongsPlayInfoDao();
        QueryBuilder<SongsPlayInfo> queryBuilder = songsPlayInfoDao.queryBuilder();
        queryBuilder.where(SongsPlayInfoDao.Properties.Path.eq(file.getAbsolutePath()));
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
            playInfo.setPath(file.getAbsolutePath());
            playInfo.setName(FileUtils.getFileNameNoExtension(file));
            songsPlayInfoDao.insert(playInfo);
        }
    }
}
