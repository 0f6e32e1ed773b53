/*
 * Shows the passed reference pictures in a vertical, page-by-page list with a "current/total"
 * counter, or an empty view when none were passed. The pictures come only from the "KEY_PICTURE"
 * argument written by newInstance. The adapter and the counter both read the same list.
 */
package com.gartaro.aiparty.ui.design;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.ui.base.BaseFragment;
import app.ui.adapter.ReferencePictureGridAdapter;
import com.gartaro.widget.pager.OnViewPagerListener;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.ReferencePicture;
import com.gartaro.widget.pager.PagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 空间图预览
 */
public class SpaceImagePreviewFragment extends BaseFragment {

    @BindView(R.id.rv_img)
    public RecyclerView mRvImg;
    @BindView(R.id.layout_empty)
    public View mLayoutEmpty;


    @BindView(R.id.tv_index)
    public TextView mTvIndex;

    public List<ReferencePicture> pictures = new ArrayList<>();
    public ReferencePictureGridAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_img_preview;
    }

    @Override
    public void initView() {

        // A missing list is treated like an empty one.
        ArrayList<ReferencePicture> tmp = getArguments().getParcelableArrayList("KEY_PICTURE");
        pictures.clear();
        if (tmp != null) {
            pictures.addAll(tmp);
        }
        if (pictures.size() == 0) {
            mRvImg.setVisibility(View.GONE);
            mTvIndex.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {

            mRvImg.setVisibility(View.VISIBLE);
            mTvIndex.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);

            PagerLayoutManager layoutManager = new PagerLayoutManager(_mActivity, RecyclerView.VERTICAL);
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    // The index is read from the first attached child instead of the callback's
                    // position argument. Example: with the third of five pictures on screen, p is
                    // 2 and the counter reads "3/5".
                    int p = ((RecyclerView.LayoutParams) mRvImg.getChildAt(0).getLayoutParams())
                            .getViewAdapterPosition();
                    mTvIndex.setText((p + 1) + "/" + pictures.size());
                }

                @Override
                public void onInitComplete() {

                }

                @Override
                public void onPageRelease(boolean isNext, int offset) {

                }
            });
            mRvImg.setLayoutManager(layoutManager);

            adapter = new ReferencePictureGridAdapter(pictures);
            mRvImg.setAdapter(adapter);
            // The counter is set directly for the first picture when the list is shown.
            mRvImg.scrollToPosition(0);
            mTvIndex.setText("1/" + pictures.size());


        }


    }


    public static SpaceImagePreviewFragment newInstance(List<ReferencePicture> referencePictures) {
        SpaceImagePreviewFragment fragment = new SpaceImagePreviewFragment();
        Bundle args = new Bundle();
        // The list must be an ArrayList, because it is cast to one for the bundle.
        args.putParcelableArrayList("KEY_PICTURE", (ArrayList<ReferencePicture>) referencePictures);
        fragment.setArguments(args);
        return fragment;
    }

}
