/*
 * Shows a 3-column grid of wall effect images passed in as arguments and lets the user pick at
 * most three, starting from a preselected set. The adapter holds the selection as picture ids
 * turned into strings. Item taps go through toggleSelection, which edits that set, redraws the
 * tapped cell and calls updateButtonState so the buttons keep up. Tapping the image_select child
 * view opens a single-image preview instead. Confirming posts a WallImageList of the chosen images
 * on the activity-scoped event bus and pops; cancelling just pops.
 */
package com.gartaro.aiparty.ui;
import com.gartaro.aiparty.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.entity.gson.WallEffectImage;
import com.gartaro.util.NoAnimator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import app.api.client.ApiPaths;
import app.ui.base.BackPressFragment;
import app.data.WallImageList;
import app.ui.adapter.WallEffectPictureAdapter;

import com.blankj.utilcode.util.ToastUtils;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class SelectEffectImageFragment extends BackPressFragment {

    @BindView(R.id.rv_image)
    public RecyclerView mPictureRecycler;
    @BindView(R.id.btn_preview)
    public TextView mBtnPreview;
    @BindView(R.id.btn_sure)
    public TextView mBtnSure;

    /**
     * Created in initView over the images list, so adapter positions index straight into images;
     * it owns the selected-id set that the other methods read.
     */
    public WallEffectPictureAdapter adapter;
    public List<WallEffectImage> images = new ArrayList<>();

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                pop();
                break;
            case R.id.btn_sure:
                // Walks images rather than the selection, so results come out in grid order, not
                // tap order; ids are matched as strings because the adapter stores them that way,
                // e.g. picture id 42 matches "42".
                List<WallEffectImage> results = new ArrayList<>();
                List<String> selects = adapter.getSelected();

                for (WallEffectImage image : images) {
                    if (selects.contains(image.getWall_effect_picture_id() + "")) {
                        results.add(image);
                    }
                }

                // Posted on the activity-scoped bus before popping, so subscribers elsewhere in
                // the same activity receive the chosen list.
                EventBusActivityScope.getDefault(_mActivity).post(new WallImageList(results));
                pop();
                break;
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new NoAnimator();
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_effect_image_fragment;
    }

    @Override
    public void initView() {
        // Both argument lists must be present, as newInstance puts them; a missing one throws here
        // or in the loop below.
        ArrayList<WallEffectImage> selects = getArguments().getParcelableArrayList("KEY_SELECT_INFO");
        images.addAll(getArguments().getParcelableArrayList("KEY_INFO"));

        // Preselected images become string ids so they match the adapter's selection format.
        List<String> selecteds = new ArrayList<>();
        for (WallEffectImage info : selects) {
            selecteds.add(info.getWall_effect_picture_id() + "");
        }

        // Gaps of 2dp for 3 columns; the column count must match the GridLayoutManager span set
        // below.
        mPictureRecycler.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(_mActivity, 2), false));
        mPictureRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPictureRecycler.setHasFixedSize(true);
        // Turns off change animations so notifyItemChanged on a toggle does not cross-fade the
        // cell, then drops the animator altogether; the cast relies on the default animator being
        // a SimpleItemAnimator.
        RecyclerView.ItemAnimator animator = mPictureRecycler.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
            mPictureRecycler.setItemAnimator(null);
        }
        adapter = new WallEffectPictureAdapter(images);
        adapter.setSelected(selecteds);
        adapter.addChildClickViewIds(R.id.image_select);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter parent, View view, int position) {
                toggleSelection(position);
            }
        });
        adapter.setOnItemChildClickListener((parent, view, position)-> previewImage(parent, view, position));
        mPictureRecycler.setAdapter(adapter);

        updateButtonState();
    }

    /**
     * Both buttons are enabled only while at least one image is selected; with two selected the
     * sure button reads 确定(2), with none just 确定.
     */
    public final void updateButtonState() {
        boolean enabled = adapter.getSelected().size() > 0;
        mBtnPreview.setEnabled(enabled);
        mBtnSure.setEnabled(enabled);
        if (enabled) {
            mBtnSure.setText("确定"+"("+adapter.getSelected().size()+")");
        } else {
            mBtnSure.setText("确定");
        }
    }

    /**
     * Removing is always allowed, but adding is refused with a toast once three are selected, e.g.
     * with ids 3, 8 and 9 chosen a tap on a fourth changes nothing. The cap is checked only here,
     * so a preselection longer than three is kept as given.
     */
    public final void toggleSelection(int position) {
        List selects = adapter.getSelected();

        int checkId = images.get(position).getWall_effect_picture_id();

        if (selects.contains(checkId + "")) {
            adapter.removeSelected(checkId + "");
            adapter.notifyItemChanged(position);
            updateButtonState();
        } else {
            if (selects.size() >= 3) {
                ToastUtils.showShort("最多只能选三张");
                return;
            }
            adapter.addSelected(checkId + "");
            adapter.notifyItemChanged(position);
            updateButtonState();
        }
    }

    private void previewImage(BaseQuickAdapter parent, View view, int position) {
        ArrayList<String> data = new ArrayList<>();
        // Previews only the tapped image, as a one-item path list opened at index 0, with its uri
        // passed through ApiPaths.passUrl.
        data.add(ApiPaths.passUrl(images.get(position).getUri()));
        start(ImagePreviewFragment.newPathsInstance(data, 0));
    }

    /**
     * selects are the entries shown as already chosen and images is the full grid; initView reads
     * both back from the bundle.
     */
    public static SelectEffectImageFragment newInstance(ArrayList<WallEffectImage> selects, ArrayList<WallEffectImage> images) {
        SelectEffectImageFragment fragment = new SelectEffectImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("KEY_SELECT_INFO", selects);
        bundle.putParcelableArrayList("KEY_INFO", images);
        fragment.setArguments(bundle);
        return fragment;
    }
}
