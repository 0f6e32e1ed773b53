/*
 * Shows a horizontal strip of numbered walls above a content area that hosts a WallInfoFragment,
 * and keeps the strip in step with the wall list owned by the parent EditSceneFragment. wallNums
 * mirrors the parent's getWallInfos() index for index, plus one trailing type 1 entry in edit mode
 * that acts as an add button. Adding, selecting and deleting walls update both lists and the
 * adapter's selected position together. Selecting a wall swaps in a fresh WallInfoFragment, and
 * MarkerTypeM events on the activity-scoped EventBus refresh the completion flag of the selected
 * entry.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.WallInfo;
import com.gartaro.entity.gson.WallNum;
import com.gartaro.util.OldHideAnimator;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import app.ui.adapter.WallNumAdapter;
import app.ui.base.BaseFragment;
import app.ui.dialog.ConfirmDialog;
import app.data.MarkerTypeM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

public class WallNumFragment extends BaseFragment {
    @BindView(R.id.mRvWall)
    public RecyclerView mRvWall;
    public WallNumAdapter adapter;
    public boolean isEdit;
    public List<WallNum> wallNums;

    /**
     * single hides the strip so only the WallInfoFragment shows; isEdit turns on adding and
     * deleting and is passed on to each WallInfoFragment.
     */
    public static WallNumFragment newInstance(boolean single, boolean isEdit) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_SINGLE", single);
        args.putBoolean("KEY_IS_EDIT", isEdit);
        WallNumFragment fragment = new WallNumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wall_num;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new OldHideAnimator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    /**
     * Copies the selected wall's isOK state from the parent's WallInfo into its WallNum and
     * redraws only that item when it flipped. In single mode wallNums stays null, so the event is
     * ignored.
     */
    @Subscribe
    public void onWallEditEvent(MarkerTypeM markerTypeM) {
        if (wallNums == null || wallNums.isEmpty()) {
            return;
        }
        EditSceneFragment parentFragment = (EditSceneFragment) getParentFragment();
        int position = getCurrentPosition();
        WallInfo wallInfo = parentFragment.getWallInfos().get(position);
        boolean original = wallNums.get(position).isOk();
        boolean current = wallInfo.isOK();
        if (original != current) {
            wallNums.get(position).setOk(current);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void initView() {
        // 注册EventBus订阅者
        EventBusActivityScope.getDefault(_mActivity).register(this);
        isEdit = getArguments().getBoolean("KEY_IS_EDIT", true);
        WallInfoFragment wallInfoFragment = findChildFragment(WallInfoFragment.class);
        // Loads the child only when none is attached yet, so a WallInfoFragment already held by
        // the fragment manager is reused rather than stacked.
        if (wallInfoFragment == null) {
            // 默认加载
            loadRootFragment(R.id.mFlContent, WallInfoFragment.newInstance(isEdit));
        }
        boolean single = getArguments().getBoolean("KEY_SINGLE");
        if (single) {
            mRvWall.setVisibility(View.GONE);
        } else {
            initRecyclerView();
        }
    }

    public int getCurrentPosition() {
        return adapter != null ? adapter.getSelectedPosition() : 0;
    }

    public final void initRecyclerView() {
        // 关闭默认动画
        ((androidx.recyclerview.widget.SimpleItemAnimator) mRvWall.getItemAnimator()).setSupportsChangeAnimations(false);
        // 保持大小不变
        mRvWall.setHasFixedSize(true);
        // 设置布局管理器
        mRvWall.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));

        // Built from the parent's walls in the same order, so index i here and index i in
        // getWallInfos() describe the same wall.
        wallNums = new ArrayList<>();
        EditSceneFragment parentFragment = (EditSceneFragment) getParentFragment();
        List<WallInfo> wallInfos = parentFragment.getWallInfos();
        for (WallInfo wallInfo : wallInfos) {
            WallNum wallNum = new WallNum();
            wallNum.setOk(wallInfo.isOK());
            wallNums.add(wallNum);
        }
        if (isEdit) {
            wallNums.add(new WallNum(1));
        }
        adapter = new WallNumAdapter(wallNums);
        adapter.setShowAddButton(isEdit);
        adapter.addChildClickViewIds(R.id.mFlNumber);
        // 条目点击
        adapter.setOnItemClickListener(this::onItemClick);
        // 添加墙面
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        mRvWall.setAdapter(adapter);
    }

    /**
     * A plain item click asks to delete that wall, unless it is the only one, while selection goes
     * through the number child view.
     */
    private void onItemClick(BaseQuickAdapter itemAdapter, View view, int position) {
        // Deletion needs edit mode, a real wall rather than the add button, and at least two real
        // walls: with one wall plus the add button the size is 2 and the click is ignored.
        if (!isEdit || wallNums.get(position).getType() == 1 || wallNums.size() <= 2) {
            return;
        }
        showDeleteDialog(position);
    }

    private void onItemChildClick(BaseQuickAdapter itemAdapter, View view, int position) {
        // Re-clicking the selected entry does nothing, so the shown WallInfoFragment is not
        // rebuilt.
        if (position == adapter.getSelectedPosition()) {
            return;
        }
        WallNum wallNum = wallNums.get(position);
        if (wallNum.getType() == 1) {
            // 点击的是添加墙面
            // 在【添加墙面】左侧添加一个默认墙面
            wallNums.add(position, new WallNum());
            // 设置当前选中位置
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            mRvWall.scrollToPosition(wallNums.size() - 1);
            EditSceneFragment parentFragment = (EditSceneFragment) getParentFragment();
            // Appending keeps the indexes aligned: with walls 0 and 1 and the add button at 2,
            // clicking index 2 inserts the new wall at 2 and the parent's list gains index 2.
            parentFragment.getWallInfos().add(new WallInfo());
        } else {
            // 设置当前选中位置
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
        // 加载对应Fragment
        ((BaseFragment) getTopChildFragment()).replaceFragment(WallInfoFragment.newInstance(isEdit), false);
    }

    private void removeWall(int position, View view) {
        // 把墙面移除，记录被移除墙面的id，并从场景中移除墙面数据
        wallNums.remove(position);
        EditSceneFragment parentFragment = (EditSceneFragment) getParentFragment();
        // The parent's WallInfo is still at this index here, so its id is recorded in getWallIds()
        // before it is removed.
        parentFragment.getWallIds().add(parentFragment.getWallInfos().get(position).getCase_scene_wall_id());
        parentFragment.getWallInfos().remove(position);
        int selectedPosition = adapter.getSelectedPosition();
        // If the deleted wall was selected, or the selection now reaches the add button, the last
        // real wall (size minus 2) is selected: with walls 0..2 plus add, deleting selected 2
        // leaves size 3 and selects 1.
        if (position == selectedPosition || selectedPosition >= wallNums.size() - 1) {
            // 设置当前选中位置
            adapter.setSelectedPosition(wallNums.size() - 2);
            adapter.notifyDataSetChanged();
            // 重新加载对应Fragment
            ((BaseFragment) getTopChildFragment()).replaceFragment(WallInfoFragment.newInstance(isEdit), false);
        } else {
            // A deletion left of the selection shifts it down one, so the same wall stays selected
            // without reloading its fragment.
            if (position < selectedPosition) {
                adapter.setSelectedPosition(selectedPosition - 1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void showDeleteDialog(final int position) {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContent("确定移除该墙面信息吗？", "取消", "确定", view -> removeWall(position, view), null);
        dialog.show();
    }
}
