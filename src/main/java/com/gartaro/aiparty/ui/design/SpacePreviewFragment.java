/*
 * Shows a preview of several cases: a horizontal index list on top and a ViewPager with one image
 * page per case, kept in step in both directions. Tapping an index item moves the pager, and
 * swiping the pager moves the index highlight. The full-screen toggle animates the four
 * surrounding panels (top, left, right, bottom) between their measured sizes and zero over 300 ms.
 * The fullScreen flag flips only on the animation's final frame, so while it runs the flag still
 * describes the state being left. Back exits full screen first, and only otherwise pops the
 * fragment.
 */
package com.gartaro.aiparty.ui.design;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.CaseFunction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ScreenUtils;
import app.ui.adapter.FragmentListPagerAdapter;
import app.ui.adapter.CaseFunctionSelectAdapter;
import app.ui.base.BaseFragment;
import com.app.widget.decoration.DividerDecoration;

public class SpacePreviewFragment extends BaseFragment {

    private static final String KEY_CASE = "KEY_CASE";

    @BindView(R.id.layout_top)
    public View mLayoutTop;
    @BindView(R.id.layout_left)
    public View mLayoutLeft;
    @BindView(R.id.layout_right)
    public View mLayoutRight;
    @BindView(R.id.iv_cancel_full)
    public View mIvCancelFull;
    @BindView(R.id.layout_bottom)
    public View mLayoutBottom;
    @BindView(R.id.rv_index)
    public RecyclerView mRvIndex;
    @BindView(R.id.pager_content)
    public ViewPager mPagerContent;

    public CaseFunctionSelectAdapter indexAdapter;
    public FragmentListPagerAdapter pagerAdapter;
    /**
     * Flipped only when a toggle animation reaches fraction 1; false means the panels are at full
     * size.
     */
    public boolean fullScreen = false;
    /**
     * Index list and pager both follow this order: page i is built from cases.get(i).
     */
    public List<CaseFunction> cases = new ArrayList<>();
    public List<Fragment> pageFragments = new ArrayList<>();
    /**
     * The full sizes captured in initView are the end points that toggleFullScreen scales by the
     * animated fraction.
     */
    public int topHeight;
    public int leftWidth;
    public int rightWidth;
    public int bottomHeight;
    /**
     * At most one toggle animation is kept; cancelAnimator stops it and clears it.
     */
    public ValueAnimator animator;

    /**
     * The list must actually be an ArrayList (or null), because the raw cast fails at run time for
     * any other List type.
     */
    public static SpacePreviewFragment newInstance(List<CaseFunction> cases) {
        SpacePreviewFragment fragment = new SpacePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_CASE, (ArrayList) cases);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressedSupport() {
        if (fullScreen) {
            toggleFullScreen();
        } else {
            pop();
        }
        // Always consumes the back event, whether it leaves full screen or pops.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a running toggle so its update listener no longer resizes panels whose views are
        // gone.
        cancelAnimator();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_space_preview;
    }

    @Override
    public void initView() {
        // The local copy shadows the field, and its items are appended to this.cases, the list the
        // adapter and pages are built from. A missing list leaves no cases.
        List<CaseFunction> cases = getArguments().getParcelableArrayList(KEY_CASE);
        if (cases != null) {
            this.cases.addAll(cases);
        }

        // Top bar height: 71/1280 of the screen width plus a fixed offset
        topHeight = ScreenUtils.getScreenWidth() * 71 / 1280 + getResources().getDimensionPixelOffset(R.dimen.preview_top_extra);
        // The top height above multiplies before dividing, so precision is kept until the final
        // truncation: a 1080 px wide screen gives 1080*71 = 76680, and 76680/1280 = 59 px before
        // the offset is added. Left and right share one dimension.
        leftWidth = getResources().getDimensionPixelOffset(R.dimen.preview_side_width);
        rightWidth = getResources().getDimensionPixelOffset(R.dimen.preview_side_width);
        bottomHeight = getResources().getDimensionPixelOffset(R.dimen.preview_bottom_height);

        mRvIndex.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        DividerDecoration.DividerDecorationBuilder dividerBuilder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
        dividerBuilder.setColor(_mActivity.getResources().getColor(R.color.divider_light));
        dividerBuilder.setHeight(_mActivity.getResources().getDimensionPixelSize(R.dimen.spacing_small));
        DividerDecoration divider = dividerBuilder.build();
        mRvIndex.addItemDecoration(divider);
        indexAdapter = new CaseFunctionSelectAdapter(this.cases);
        // Only taps on this child view of an index item reach selectPage.
        indexAdapter.addChildClickViewIds(R.id.view_common_1);
        indexAdapter.setOnItemChildClickListener((adapter, view, position) -> selectPage(adapter, view, position));
        mRvIndex.setAdapter(indexAdapter);

        // Must run after cases is filled and before the pager adapter is built, since the adapter
        // takes pageFragments as its page list. Pages go through the child fragment manager, so
        // they are nested in this fragment.
        createPageFragments();
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), pageFragments);
        mPagerContent.setAdapter(pagerAdapter);

        mPagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the index highlight on the page reached by swiping.
                indexAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick({R.id.btn_back, R.id.iv_cancel_full, R.id.iv_full})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                pop();
                break;
            case R.id.iv_cancel_full:
            case R.id.iv_full:
                toggleFullScreen();
                break;
        }
    }

    private void selectPage(BaseQuickAdapter adapter, View view, int position) {
        // When the page actually changes, the pager reports it through onPageSelected, which moves
        // the highlight, so this method sets no selection itself.
        mPagerContent.setCurrentItem(position);
    }

    public final void createPageFragments() {
        for (CaseFunction caseFunction : cases) {
            // One preview page per case, fed with that case's effect pictures.
            pageFragments.add(SpaceImagePreviewFragment.newInstance(caseFunction.getEffectPictureVOS()));
        }
    }

    public final void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * The close-full-screen icon switches at once, before the animation: it is shown when entering
     * full screen and hidden when leaving.
     */
    public final void toggleFullScreen() {
        if (fullScreen) {
            mIvCancelFull.setVisibility(View.GONE);
        } else {
            mIvCancelFull.setVisibility(View.VISIBLE);
        }

        cancelAnimator();
        // The animated int values go unused; only the fraction from 0 to 1 drives the sizes.
        animator = ObjectAnimator.ofInt(0, 1);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            ViewGroup.LayoutParams topParams = mLayoutTop.getLayoutParams();
            ViewGroup.LayoutParams leftParams = mLayoutLeft.getLayoutParams();
            ViewGroup.LayoutParams rightParams = mLayoutRight.getLayoutParams();
            ViewGroup.LayoutParams bottomParams = mLayoutBottom.getLayoutParams();
            // Leaving full screen grows each panel back from zero; for example, a 100 px top panel
            // is 50 px at fraction 0.5.
            if (fullScreen) {
                topParams.height = (int) (topHeight * fraction);
                leftParams.width = (int) (leftWidth * fraction);
                rightParams.width = (int) (rightWidth * fraction);
                bottomParams.height = (int) (bottomHeight * fraction);
            } else {
                // Entering full screen shrinks each panel toward zero, so the pager gets the freed
                // space.
                topParams.height = (int) (topHeight * (1 - fraction));
                leftParams.width = (int) (leftWidth * (1 - fraction));
                rightParams.width = (int) (rightWidth * (1 - fraction));
                bottomParams.height = (int) (bottomHeight * (1 - fraction));
            }
            mLayoutTop.setLayoutParams(topParams);
            mLayoutLeft.setLayoutParams(leftParams);
            mLayoutRight.setLayoutParams(rightParams);
            mLayoutBottom.setLayoutParams(bottomParams);

            // The flag flips only on the last frame, which makes the next toggle run in the
            // opposite direction. A toggle cancelled before this point leaves the flag as it was.
            // The index list is then redrawn.
            if (fraction == 1) {
                fullScreen = !fullScreen;
                indexAdapter.notifyDataSetChanged();
            }
        });
        animator.start();
    }

}
