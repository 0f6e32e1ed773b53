/*
 * Shows the design plates as a paged grid. initView links the view pager and the index view so
 * that each follows the other, then loadPlates fetches all plates, and buildPages cuts them into
 * pages of up to three, each a centred one-row grid. Tapping a plate opens SeleceIndustryFragment
 * for that plate. The record icon opens the design record screen for a logged-in user and the
 * login screen otherwise, both started through the parent fragment.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.LoginFragment;
import com.gartaro.entity.gson.DesignPlateData;
import com.gartaro.entity.gson.DesignPlateInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.CustomViewPager;
import com.gartaro.widget.IndexView;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;
import app.ui.adapter.DesignPlateAdapter;
import app.ui.adapter.ViewPagerAdapter;
import app.ui.fragment.BaseDataFragment;
import app.ui.base.BaseFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.user.UserManager;
import app.net.request.RequestParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.app.widget.decoration.SpaceItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DesignHelperFragment extends BaseDataFragment {

    @BindView(R.id.vp_designhelper)
    public CustomViewPager mViewPager;

    @BindView(R.id.index_view)
    public IndexView mIndexView;

    /**
     * Every plate from the last successful load; each page's adapter receives a subList view of
     * this list.
     */
    public List<DesignPlateInfo> designPlates = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.f_design_helper;
    }

    /**
     * The record and login screens are started from the parent fragment, so the parent must be a
     * BaseFragment for the cast to hold.
     */
    @OnClick(R.id.iv_design_record)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_design_record:
                if (UserManager.getInstance().isLoggedIn()) {
                    ((BaseFragment) getParentFragment()).start(new DesignRecordFragment());
                } else {
                    ((BaseFragment) getParentFragment()).start(new LoginFragment());
                }
                break;
        }
    }

    @Override
    public void initView() {
        // Swiping the pager moves the index highlight, and tapping an index entry moves the pager
        // through selectPage, which keeps both on the same page.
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

        mIndexView.setOnIndexClick(pos -> selectPage(pos));

        loadPlates();
    }

    private void selectPage(int pos) {
        mViewPager.setCurrentItem(pos);
    }

    /**
     * Requests page 1 with a row limit of 100000 to get every plate in one response. Errors go
     * through RetryWithDelay(10000, 2000), and the failure callbacks do nothing, so no message
     * appears. An empty result shows a toast and builds no pages.
     */
    public final void loadPlates() {
        RequestParams params = new RequestParams();
        params.put("pageNo", 1);
        params.put("rows", 100000);
        ApiClient.getApiService().fetchDesignPlate(ApiPaths.imgHost + ApiPaths.plateListPath, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(10000, 2000))
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<DesignPlateData>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(DesignPlateData designPlateData) {
                        List<DesignPlateInfo> plates = designPlateData.getRows();
                        designPlates.clear();
                        designPlates.addAll(plates);
                        if (designPlates.size() > 0) {
                            buildPages();
                        } else {
                            ToastUtils.show("无版块信息");
                        }
                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Splits designPlates into pages of three. pageNum is a ceiling division: 7 plates give (7 -
     * 1) / 3 + 1 = 3 pages, covering indices 0-2, 3-5 and 6. It is called only with at least one
     * plate, so pageNum is at least 1.
     */
    public final void buildPages() {
        int datasize = designPlates.size();
        int pageSize = 3;
        int pageNum = (datasize - 1) / pageSize + 1;


        // The index view appears only when there is more than one page to switch between.
        if (pageNum > 1) {
            mIndexView.setVisibility(View.VISIBLE);
            mIndexView.setIndex(pageNum);
        } else {
            mIndexView.setVisibility(View.GONE);
        }

        List<View> allViews = new ArrayList<>();
        // from advances by 3 per page, so page i starts at plate 3 * i.
        for (int i = 0, from = 0; i < pageNum; i++, from += 3) {
            int to = from + 3;
            RelativeLayout layout = new RelativeLayout(getContext());
            RecyclerView recyclerView = new RecyclerView(getContext());
            RelativeLayout.LayoutParams laParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(laParams);

            // On a short last page, to is clamped to datasize and the grid gets one column per
            // remaining plate. Example: with 7 plates the third page has from 6, and to 9 becomes
            // 7 with pageSize 1.
            if (to > datasize) {//容错处理
                to = from + datasize - from;
                pageSize = datasize - from;//有几个，肯定小于3
                if (pageSize >= 3) {
                    pageSize = 3;
                }
            } else {
                pageSize = 3;
            }

            // The span count equals the number of plates on the page, so every page is a single
            // row.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), pageSize));

            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext());
            itemDecoration.setColor(getContext().getResources().getColor(R.color.colorWhite));
            itemDecoration.setVerticalSpacing(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20));
            itemDecoration.setHorizontalSpacing(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20));
            recyclerView.addItemDecoration(itemDecoration.build());
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

            // subList is a view over designPlates, and the click listener uses the same view.
            // Position p on page i therefore opens plate 3 * i + p; for example, position 1 on the
            // second page (i = 1) opens plate 4.
            List<DesignPlateInfo> subData = designPlates.subList(from, to);
            BaseQuickAdapter adapter = new DesignPlateAdapter(subData);
            adapter.setOnItemClickListener((a,v,p)->onPlateClick(subData, a, v, p));
            recyclerView.setAdapter(adapter);

            // Centres the grid both horizontally and vertically within its page.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            layout.addView(recyclerView, lp);

            allViews.add(layout);
        }

        // Setting a new adapter replaces any pages from an earlier build.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(allViews);
        mViewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Casts the tapped item back to DesignPlateInfo; the list passed in is a page's slice of
     * designPlates from buildPages.
     */
    private void onPlateClick(List datas, BaseQuickAdapter adapter, View view, int position){
        start(SeleceIndustryFragment.newInstance((DesignPlateInfo) datas.get(position)));
    }
}
