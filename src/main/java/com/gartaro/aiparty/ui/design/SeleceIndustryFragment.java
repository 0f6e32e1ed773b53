/*
 * Lets the user pick an industry for the design plate passed in the arguments, then a space, and
 * opens the matching design screen in the parent fragment. initView reads the plate, makes the
 * pager and index view follow each other, and calls loadIndustries; buildPagerAdapter splits its
 * result into pages of up to nine. A tap on an industry goes through onIndustrySelected, which
 * fetches the space list once through loadSpaces and otherwise shows the picker straight away. The
 * picker's position goes to navigateToCaseOrWall, and index 0 always means the local single-wall
 * entry that loadSpaces puts first.
 */
package com.gartaro.aiparty.ui.design;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DesignPlateInfo;
import com.gartaro.entity.gson.PlatesIndustry;
import com.gartaro.entity.gson.SpaceData;
import com.gartaro.entity.gson.SpaceInfo;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.CustomViewPager;
import com.gartaro.widget.IndexView;

import java.util.ArrayList;
import java.util.List;

import autodispose2.ObservableSubscribeProxy;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

import androidx.lifecycle.Lifecycle;

import app.util.ToastUtils;
import app.ui.adapter.ViewPagerAdapter;
import app.ui.adapter.IndustryAdapter;
import app.ui.base.BaseFragment;
import app.ui.base.BackPressFragment;
import app.ui.dialog.SpaceSelectDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.net.request.RequestParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.app.widget.decoration.GridSpaceDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;

/**
 * 选择行业
 */
public class SeleceIndustryFragment extends BackPressFragment {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.view_pager)
    public CustomViewPager mViewPager;
    @BindView(R.id.index_view)
    public IndexView mIndexView;

    /**
     * Plate read from the arguments in initView; its id selects the industries and its name
     * becomes the title.
     */
    public DesignPlateInfo plateInfo;
    /**
     * All industries of the plate; each pager page shows a sublist of it.
     */
    public List<PlatesIndustry> industries = new ArrayList<>();
    /**
     * Spaces for the picker, filled once by loadSpaces; index 0 is the local single-wall entry, so
     * picker positions are indexes into this list.
     */
    public List<SpaceInfo> spaces = new ArrayList<>();


    /**
     * The plate is stored under KEY_INFO, the same key initView reads back.
     */
    public static SeleceIndustryFragment newInstance(DesignPlateInfo info) {

        Bundle args = new Bundle();
        args.putParcelable("KEY_INFO", info);
        SeleceIndustryFragment fragment = new SeleceIndustryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_selece_industry;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            pop();
        }
    }

    @Override
    public void initView() {
        // Without a plate there is nothing to load, so the fragment closes itself before any view
        // is wired.
        plateInfo = getArguments().getParcelable("KEY_INFO");
        if (plateInfo == null) {
            pop();
            return;
        }
        mTvTitle.setText(plateInfo.getPlateNm());

        // Keeps the index view in step when the user swipes; selectPage does the reverse for taps
        // on the index view.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mIndexView.setSelectIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mIndexView.setOnIndexClick(this::selectPage);
        loadIndustries();
    }

    /**
     * Requests the plate's industries by appending its id to the industry path, subscribes on a
     * background scheduler with RetryWithDelay handling resubscription, and delivers the list on
     * the main thread, bound to ON_DESTROY. The start, fail and exception callbacks are empty, so
     * a failed request shows nothing.
     */
    public final void loadIndustries() {
        ((ObservableSubscribeProxy) ApiClient.getApiService().listPlatesIndustry(ApiPaths.imgHost + ApiPaths.industryByPlatePath + "/" + plateInfo.getId())
                .subscribeOn(SchedulerHelper.background())
                .retryWhen(new RetryWithDelay(3, 2000))
                .observeOn(AndroidSchedulers.mainThread())//请求结果在主线程中回调
                .to(AutoDisposeHelper.bindScope(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY))))//感知生命周期
                .subscribe(new BaseSucListObserver<PlatesIndustry>() {
                    @Override
                    public void onSuccess(List<PlatesIndustry> list) {
                        // Replaces rather than appends, so a repeat call does not duplicate
                        // industries; an empty list only shows a toast and leaves the pager
                        // unbuilt.
                        industries.clear();
                        industries.addAll(list);
                        if (industries.size() > 0) {
                            buildPagerAdapter();
                        } else {
                            ToastUtils.show("无行业信息");
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                    }

                    @Override
                    public void onFail(String msg, String code) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * Fetches the spaces in one request and then opens the picker for the tapped industry. A
     * loading indicator spans onStart to onFinish, and failures only show a toast, leaving spaces
     * empty so the next tap tries again.
     */
    public final void loadSpaces(PlatesIndustry industry) {
        String spaceApi = ApiPaths.imgHost + ApiPaths.spaceListPath;

        RequestParams params = new RequestParams();
        // Page 1 with 10000 rows asks for the whole list in a single page.
        params.put("pageNo", 1);
        params.put("rows", 10000);
        ((ObservableSubscribeProxy) ApiClient.getApiService().fetchSpaceData(spaceApi, params)
                .subscribeOn(SchedulerHelper.background())
                .retryWhen(new RetryWithDelay(2, 2000))
                .observeOn(AndroidSchedulers.mainThread())//请求结果在主线程中回调
                .to(AutoDisposeHelper.bindScope(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY))))//感知生命周期
                .subscribe(new BaseSucObserver<SpaceData>() {
            @Override
            public void onException(Throwable e) {
                ToastUtils.show("获取空间信息失败，请稍后再试");
            }

            @Override
            public void onFail(String msg, String code) {
                ToastUtils.show(msg);
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(SpaceData spaceData) {
                // Added before the server rows so that position 0 in the picker leads to the
                // single-wall screen; spaces is not cleared here, which is why onIndustrySelected
                // only calls this while the list is empty.
                SpaceInfo first = new SpaceInfo();
                first.setSpaceNm("单面墙");
                spaces.add(first);
                List<SpaceInfo> list = spaceData.getRows();
                // A null rows list still leaves the single-wall entry, so the picker always has at
                // least one choice.
                if (list != null) {
                    spaces.addAll(list);
                }
                showSpacePicker(industry);
            }
        });
    }

    /**
     * 构建适配器
     */
    public final void buildPagerAdapter() {
        // Splits industries into pages of at most nine, each a centred grid of up to three
        // columns. Ceiling division: 20 industries give (20 - 1) / 9 + 1 = 3 pages holding 9, 9
        // and 2 items. The index view is shown only when there is more than one page.
        int count = industries.size();
        int itemCountPerPage = 9;
        int pages = (count - 1) / itemCountPerPage + 1;
        if (pages > 1) {
            mIndexView.setVisibility(View.VISIBLE);
            mIndexView.setIndex(pages);
        } else {
            mIndexView.setVisibility(View.GONE);
        }
        List<View> views = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < pages; i++) {
            RelativeLayout layout = new RelativeLayout(getContext());
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            int start = position;
            int end = position + itemCountPerPage;
            int span = 3;
            // Only the last page can run past the end: end becomes count, and a page with fewer
            // than three items gets that many columns. With 20 industries the third page covers 18
            // to 20 and uses 2 columns.
            if (end > count) {
                end = start + count - start;
                span = end - start >= 3 ? 3 : end - start;
            }
            GridLayoutManager lm = new GridLayoutManager(getContext(), span);
            recyclerView.setLayoutManager(lm);
            GridSpaceDecoration.Builder builder = new GridSpaceDecoration.Builder(getContext());
            builder.setColor(getContext().getResources().getColor(R.color.divider_light));
            builder.setHorizontalSpace(getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small));
            builder.setVerticalSpace(getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small));
            RecyclerView.ItemDecoration decoration = builder.build();
            recyclerView.addItemDecoration(decoration);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // subList is a view of industries, so adapter positions 0 to n-1 map to start to end-1
            // of the full list.
            List<PlatesIndustry> data = industries.subList(start, end);
            IndustryAdapter adapter = new IndustryAdapter(data);
            // The listener captures this page's sublist, so the click position p, which is
            // relative to the page, is looked up there rather than in industries.
            adapter.setOnItemClickListener((a, v, p)-> onIndustryItemClick(data, a, v, p));
            recyclerView.setAdapter(adapter);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Centres the grid in the page both ways, which shows when a last page has fewer
            // columns or rows.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            layout.addView(recyclerView, params);
            views.add(layout);
            position = end;
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        mViewPager.setAdapter(adapter);
    }

    /**
     * The picker reports a position in spaces, which is forwarded with the industry to
     * navigateToCaseOrWall.
     */
    public final void showSpacePicker(PlatesIndustry industry) {
        SpaceSelectDialog dialog = new SpaceSelectDialog(getActivity());
        dialog.setSpaces(spaces, p-> onSpaceSelected(industry, p));
        dialog.show();
    }

    private void onIndustryItemClick(List<PlatesIndustry> industries,
                                     BaseQuickAdapter a, View v, int p) {
        PlatesIndustry industry = industries.get(p);
        onIndustrySelected(industry);
    }

    private void selectPage(int index) {
        mViewPager.setCurrentItem(index);
    }

    /**
     * spaces is fetched only on the first selection; later selections reuse it and go straight to
     * the picker.
     */
    public final void onIndustrySelected(PlatesIndustry industry) {
        if (spaces.size() == 0) {
            loadSpaces(industry);
        } else {
            showSpacePicker(industry);
        }
    }

    private void onSpaceSelected(PlatesIndustry industry, int position) {

        navigateToCaseOrWall(industry, position);
    }

    /***
     * 跳转到单面墙或者案例列表
     */
    public final void navigateToCaseOrWall(PlatesIndustry industry, int position) {
        // Position 0 is the local single-wall entry, so it opens the single-wall design for the
        // industry; any other position opens the case list for that space and industry, both
        // started by the parent cast to BaseFragment.
        if (position == 0) {
            ((BaseFragment) getParentFragment()).start(SingleWallDesignFragment.newInstanceById(industry.getId()));
        } else {
            ((BaseFragment) getParentFragment()).start(CaseListFragment.newInstance(spaces.get(position).getId(), industry.getId()));
        }
    }
}
