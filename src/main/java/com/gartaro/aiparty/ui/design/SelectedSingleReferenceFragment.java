/*
 * Shows the reference pictures chosen for a single wall in a three-column grid, with an empty tip
 * when there are none. Removing one picture or clearing all is passed to the parent
 * SingleWallDesignFragment; the shown list changes only when updateReferences is called. Tapping a
 * picture's enlarge control opens the image viewer for logged-in users and otherwise starts the
 * login screen through the parent.
 */
package com.gartaro.aiparty.ui.design;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.LoginFragment;
import com.gartaro.entity.gson.ReferencePicture;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.SimpleItemAnimator;

import app.ui.adapter.ReferencePictureAdapter;
import app.ui.base.BaseFragment;
import app.ui.dialog.ImageViewerDialog;
import app.ui.dialog.ConfirmDialog;
import app.user.UserManager;
import com.app.widget.decoration.GridSpaceDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 创建单面墙 已选图
 */
public class SelectedSingleReferenceFragment extends BaseFragment {
    @BindView(R.id.rv_effect)
    public RecyclerView mRvEffect;
    @BindView(R.id.tv_empty_tip)
    public TextView mTvEmptyTip;
    @BindView(R.id.ll_clear)
    public View mLlClear;

    public ReferencePictureAdapter adapter;
    /**
     * Backing list shared with the adapter and the image viewer; it is refilled in place so the
     * adapter keeps the same list object.
     */
    public List<ReferencePicture> references = new ArrayList<>();

    public static SelectedSingleReferenceFragment newInstance(List<ReferencePicture> datas) {

        Bundle args = new Bundle();
        // The list must actually be an ArrayList or the cast throws, and the key has to match the
        // one read in initView.
        args.putParcelableArrayList("KEY_PICTUTR", (ArrayList<? extends Parcelable>) datas);
        SelectedSingleReferenceFragment fragment = new SelectedSingleReferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_selected_single_reference;
    }

    @OnClick({R.id.ll_clear})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_clear) {
            showClearDialog();
        }
    }

    @Override
    public void initView() {
        ArrayList<ReferencePicture> datas = getArguments().getParcelableArrayList("KEY_PICTUTR");
        // With no pictures in the arguments the list stays empty and the layout's own visibility
        // for the grid, clear button and tip is left as is.
        if (datas != null){
            references.clear();
            references.addAll(datas);
            mRvEffect.setVisibility(View.VISIBLE);
            mLlClear.setVisibility(View.VISIBLE);
            mTvEmptyTip.setVisibility(View.GONE);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRvEffect.setLayoutManager(layoutManager);
        GridSpaceDecoration.Builder builder = new GridSpaceDecoration.Builder(_mActivity);
        builder.setColor(_mActivity.getResources().getColor(R.color.divider_light));
        builder.setHorizontalSpace(_mActivity.getResources().getDimensionPixelSize(R.dimen.grid_spacing));
        builder.setVerticalSpace(_mActivity.getResources().getDimensionPixelSize(R.dimen.divider_size));
        GridSpaceDecoration decoration = builder.build();
        mRvEffect.addItemDecoration(decoration);
        ((SimpleItemAnimator) mRvEffect.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new ReferencePictureAdapter(references);
        adapter.setSelectMode(true);
        // Only these child ids reach onItemChildClick; clicks elsewhere on an item are not
        // handled.
        adapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_big);
        adapter.setOnItemChildClickListener((a, v, p)-> onItemChildClick(a, v, p));
        mRvEffect.setAdapter(adapter);

    }

    private void onItemChildClick(BaseQuickAdapter a, View v, int p) {
        int id = v.getId();
        // iv_delete leads to togglePicture, and iv_big leads to showPictureViewer.
        if (id == R.id.iv_delete) {
            togglePicture(p);
        } else if (id == R.id.iv_big) {
            showPictureViewer(p);
        }
    }

    /**
     * Hands the shown list to the parent, which deselects every picture in it.
     */
    private void onClearConfirmed(View v) {
        ((SingleWallDesignFragment) getParentFragment()).onReferencesUpdated(references);
    }

    public final void showClearDialog() {
        ConfirmDialog d = new ConfirmDialog(getActivity());
        // Only the confirm button acts; the cancel callback does nothing.
        d.setContent("是否清空所有已选图？", "取消", "确定", v-> onClearConfirmed(v), v-> {});
        d.show();
    }

    public final void showPictureViewer(int position) {
        // The viewer is only for logged-in users; otherwise the parent starts LoginFragment
        // instead.
        if (UserManager.getInstance().isLoggedIn()) {
            ImageViewerDialog dialog = new ImageViewerDialog(_mActivity);
            dialog.setPictures(this, references, position);
            dialog.show();
        } else {
            ((BaseFragment) getParentFragment()).start(new LoginFragment());
        }
    }

    /**
     * Does not touch references itself; the parent is given the picture at this position.
     */
    public final void togglePicture(int position) {
        ((SingleWallDesignFragment)getParentFragment()).togglePicture(references.get(position), true);
    }
    /**
     * Replaces the list in place and, once initView has created the adapter, refreshes it and
     * switches between the grid with its clear button and the empty tip. Called before initView,
     * only the list changes.
     */
    public void updateReferences(List<ReferencePicture> pictures) {
        references.clear();
        references.addAll(pictures);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (references.size() == 0) {
                mTvEmptyTip.setVisibility(View.VISIBLE);
                mRvEffect.setVisibility(View.GONE);
                mLlClear.setVisibility(View.GONE);
            } else {
                mTvEmptyTip.setVisibility(View.GONE);
                mRvEffect.setVisibility(View.VISIBLE);
                mLlClear.setVisibility(View.VISIBLE);
            }
        }
    }

}
