/*
 * Hosts six menu buttons and a child container. Buttons 1 to 5 swap in a SceneListFragment with a
 * tab name and filter value, button 6 swaps in MyDraftFragment, and the return button pops this
 * fragment; selectMenu enables all six buttons and disables only the chosen one. Status counts
 * come from SocketManager: initView registers this fragment as a SceneCountListener, each update
 * rewrites the button labels on the UI thread, and onDestroyView unregisters it. The draft count
 * is recounted from the draft folder on every visibility change and whenever MyDraftFragment
 * deletes a draft.
 */
package com.gartaro.aiparty.ui;
import com.gartaro.aiparty.R;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.entity.gson.SceneCount;

import java.io.File;
import java.util.List;

import app.ui.base.BackPressFragment;
import app.ui.base.BaseFragment;
import app.web.listener.SceneCountListener;
import app.user.SocketManager;
import app.util.FileUtils;

/**
 * 我的案场
 */
public class MySceneFragment extends BackPressFragment implements SceneCountListener {

    @BindView(R.id.btn_menu1)
    public AppCompatButton mBtnMenu1;
    @BindView(R.id.btn_menu2)
    public AppCompatButton mBtnMenu2;
    @BindView(R.id.btn_menu3)
    public AppCompatButton mBtnMenu3;
    @BindView(R.id.btn_menu4)
    public AppCompatButton mBtnMenu4;
    @BindView(R.id.btn_menu5)
    public AppCompatButton mBtnMenu5;
    @BindView(R.id.btn_menu6)
    public AppCompatButton mBtnMenu6;

    /**
     * Filter values are -1, 0, 4, 1 and 5 for the first five buttons and are passed unchanged to
     * SceneListFragment; buttons 2 to 5 use the same values as the getSceneCount getters that
     * label them.
     */
    @OnClick({R.id.btn_menu1, R.id.btn_menu2, R.id.btn_menu3, R.id.btn_menu4, R.id.btn_menu5, R.id.btn_menu6, R.id.btn_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_menu1:
                selectMenu(1);
                openSceneList("案场工勘", -1);
                break;
            case R.id.btn_menu2:
                selectMenu(2);
                openSceneList("设计中", 0);
                break;
            case R.id.btn_menu3:
                selectMenu(3);
                openSceneList("设计完成", 4);
                break;
            case R.id.btn_menu4:
                selectMenu(4);
                openSceneList("返回处理", 1);
                break;
            case R.id.btn_menu5:
                selectMenu(5);
                openSceneList("已完成", 5);
                break;
            case R.id.btn_menu6:
                selectMenu(6);
                ((BaseFragment) getTopChildFragment()).replaceFragment(new MyDraftFragment(), false);
                break;
            case R.id.btn_return:
                pop();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SocketManager.getInstance().removeListener(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateDraftCount();
    }

    @Override
    public void onSceneCountUpdated() {
        // May arrive off the main thread; refreshCounts moves the label update to the UI thread.
        refreshCounts();
    }

    /**
     * Any menuId outside 1 to 6 leaves all six buttons enabled.
     */
    public final void selectMenu(int menuId) {
        mBtnMenu1.setEnabled(true);
        mBtnMenu2.setEnabled(true);
        mBtnMenu3.setEnabled(true);
        mBtnMenu4.setEnabled(true);
        mBtnMenu5.setEnabled(true);
        mBtnMenu6.setEnabled(true);
        switch (menuId) {
            case 1:
                mBtnMenu1.setEnabled(false);
                break;
            case 2:
                mBtnMenu2.setEnabled(false);
                break;
            case 3:
                mBtnMenu3.setEnabled(false);
                break;
            case 4:
                mBtnMenu4.setEnabled(false);
                break;
            case 5:
                mBtnMenu5.setEnabled(false);
                break;
            case 6:
                mBtnMenu6.setEnabled(false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_my_scene;
    }

    @Override
    public void initView() {
        // Labels are filled from the current counts before registering, so later changes arrive
        // through onSceneCountUpdated.
        refreshCounts();
        SocketManager.getInstance().addListener(this);
        // The default list is loaded only when no SceneListFragment child exists yet, so
        // recreating the view does not add a second one.
        Fragment sceneListFragment = findChildFragment(SceneListFragment.class);
        if (sceneListFragment == null) {
            loadRootFragment(R.id.child_fragment_container, SceneListFragment.newInstance("案场工勘", -1));
        }
    }

    public void updateDraftCount() {
        File directory = Environment.getExternalStorageDirectory();
        File appStorage = new File(directory, "Communist");
        // Same .Scene folder that MyDraftFragment.loadDrafts lists.
        List<File> draftFiles = FileUtils.listFiles(new File(appStorage.getAbsolutePath() + "/.Scene"));
        mBtnMenu6.setText("我的草稿（" + draftFiles.size() + "）");
    }

    public final void refreshCounts() {
        this._mActivity.runOnUiThread(() -> updateMenuCounts());
    }

    /**
     * A null status or a count of 0 or less shows 0 and adds nothing to the total. For counts 3,
     * null, 2 and 5, the labels read 3, 0, 2 and 5 and the first button reads 全部（10）.
     */
    private void updateMenuCounts() {
        int total = 0;
        SceneCount sc0 = SocketManager.getInstance().getSceneCount0();
        if (sc0 != null && sc0.getClient_progress_count() > 0) {
            total += sc0.getClient_progress_count();
            mBtnMenu2.setText("设计中（" + sc0.getClient_progress_count() + "）");
        } else {
            mBtnMenu2.setText("设计中（0）");
        }
        SceneCount sc4 = SocketManager.getInstance().getSceneCount4();
        if (sc4 != null && sc4.getClient_progress_count() > 0) {
            total += sc4.getClient_progress_count();
            mBtnMenu3.setText("设计完成（" + sc4.getClient_progress_count() + "）");
        } else {
            mBtnMenu3.setText("设计完成（0）");
        }
        SceneCount sc1 = SocketManager.getInstance().getSceneCount1();
        if (sc1 != null && sc1.getClient_progress_count() > 0) {
            total += sc1.getClient_progress_count();
            mBtnMenu4.setText("返回处理（" + sc1.getClient_progress_count() + "）");
        } else {
            mBtnMenu4.setText("返回处理（0）");
        }
        SceneCount sc5 = SocketManager.getInstance().getSceneCount5();
        if (sc5 != null && sc5.getClient_progress_count() > 0) {
            total += sc5.getClient_progress_count();
            mBtnMenu5.setText("已完成（" + sc5.getClient_progress_count() + "）");
        } else {
            mBtnMenu5.setText("已完成（0）");
        }
        if (total > 0) {
            mBtnMenu1.setText("全部（" + total + "）");
        } else {
            mBtnMenu1.setText("全部（0）");
        }
    }

    /**
     * Replaces the child shown in the container with a new list for this tab and filter.
     */
    public final void openSceneList(String tabName, int filterType) {
        ((BaseFragment) getTopChildFragment()).replaceFragment(SceneListFragment.newInstance(tabName, filterType), false);
    }
}
