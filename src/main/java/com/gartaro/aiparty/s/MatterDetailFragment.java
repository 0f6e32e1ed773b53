/*
 * Shows one plan module's important matters in one of two layouts, chosen by the server. The first
 * is a vertically paged list with three items per page; the second is a text block with a
 * horizontal image strip. initView reads the module argument and parses its custom parameter into
 * matterId and columnCount. onReady then runs initViews, either at once or after a 500 ms delay,
 * which builds both adapters and starts requestMatterInfo. That response either chains
 * requestMatterList, whose rows buildPages splits into pages, or fills imageUris. Page turns, item
 * taps and image previews each post a report with the shared token in StringHolder; any onFail of
 * these reports clears the token and asks a parent OnlineReportFragment to refresh its scan state.
 */
package com.gartaro.aiparty.s;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.ImagePreviewFragment;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.MatterData;
import com.gartaro.entity.gson.MatterInfo;
import com.gartaro.entity.gson.MatterListInfo;
import com.gartaro.entity.gson.PlanModule;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.pager.PagerLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.ToastUtils;
import app.ui.adapter.MatterThreeAdapter;
import app.ui.adapter.ScaledImageAdapter;
import app.ui.base.BaseFragment;
import app.ui.base.HookableFragment;
import app.ui.dialog.MatterInfoDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.user.StringHolder;
import app.user.UserInfoManager;
import com.gartaro.widget.pager.OnViewPagerListener;
import com.app.widget.decoration.DividerDecoration;
import app.net.request.RequestParams;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 重要事项详情
 */
public class MatterDetailFragment extends HookableFragment {
    @BindView(R.id.load_view)
    public View mLoadView;
    @BindView(R.id.tv_1)
    public TextView mTvTitle1;
    @BindView(R.id.tv_detail)
    public TextView mTvDetail;
    @BindView(R.id.rv_list)
    public RecyclerView mRvList;
    @BindView(R.id.tv_index)
    public TextView mTvIndex;
    @BindView(R.id.tv_2)
    public TextView mTvTitle2;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.rv_img)
    public RecyclerView mRvImg;
    @BindView(R.id.layout_list)
    public View mLayoutList;
    @BindView(R.id.layout_detail)
    public View mLayoutDetail;

    /**
     * Module handed in through newInstance; its title, custom parameter and num are read from
     * here.
     */
    public PlanModule planModule;
    /**
     * Parsed from the second part of the custom parameter and passed to MatterThreeAdapter; stays
     * 0 when that part is absent or not an integer.
     */
    public int columnCount;//列数
    /**
     * First part of the custom parameter. It is sent with the list query and the index report, and
     * appended to the detail path. It stays empty unless the parameter has exactly two parts.
     */
    public String matterId = "";

    public List<MatterInfo> matterList = new ArrayList<>();//所有数据
    /**
     * Each inner list holds at most three entries of matterList, in their original order;
     * listAdapter shows one inner list per row.
     */
    public List<List<MatterInfo>> pages = new ArrayList<>();//分页后数据
    public MatterThreeAdapter listAdapter;
    /**
     * Image URIs as the server stores them, split from one comma-separated string; they are
     * resolved to full URLs only when a preview opens.
     */
    public List<String> imageUris = new ArrayList<>();
    /**
     * Created in initViews; requestMatterInfo refreshes it after refilling imageUris.
     */
    public ScaledImageAdapter imageAdapter;

    /**
     * Stores the module under "KEY_PLAN_MODULE", the same key initView reads, so the module is
     * kept in the fragment's arguments.
     */
    public static MatterDetailFragment newInstance(PlanModule planModule) {
        MatterDetailFragment instance = new MatterDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_PLAN_MODULE", planModule);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aiparty_fragment_matter_detail;
    }

    @Override
    public void initView() {
        planModule = getArguments().getParcelable("KEY_PLAN_MODULE");
        String title = planModule.getTitle();
        mTvTitle1.setText(title);
        mTvTitle2.setText(title);
        // Both title views are hidden together when the module has no title.
        if (TextUtils.isEmpty(title)) {
            mTvTitle1.setVisibility(View.GONE);
            mTvTitle2.setVisibility(View.GONE);
        }
        // The custom parameter is expected as "id,columns". For example, "m01,3" gives matterId
        // "m01" and columnCount 3. Any other number of parts leaves both defaults. A non-numeric
        // column part keeps columnCount at 0 but still takes the id.
        String customParam = planModule.getCustomParam();
        String[] arr = customParam.split(",");
        if (arr.length == 2) {
            matterId = arr[0];
            try {
                columnCount = Integer.valueOf(arr[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        PagerLayoutManager layoutManager = new PagerLayoutManager(_mActivity, RecyclerView.VERTICAL);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The index comes from the layout position of the first attached child, not from
                // the position argument. The counter and the report therefore follow the page at
                // the top of the list; with four pages, a child at position 2 shows "3/4" and
                // reports page 2.
                View child = mRvList.getChildAt(0);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                int viewLayoutPosition = layoutParams.getViewLayoutPosition();
                mTvIndex.setText((viewLayoutPosition + 1) + "/" + pages.size());
                //上报当前页
                requestPage(viewLayoutPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onInitComplete() {
            }
        });
        mRvList.setLayoutManager(layoutManager);
    }

    /**
     * initViews needs the bound views. If mRvList is still null at this point, setup is attempted
     * once more after a 500 ms timer instead.
     */
    @Override
    public void onReady() {
        super.onReady();
        if (mRvList != null) {
            initViews();
        } else {//初始化时机不对，加定时器
            scheduleSetup();
        }
    }

    /**
     * Splits matterList into pages of three, in order. The page count is the ceiling of size/3: 7
     * items give (7+2)/3 = 3 pages of 3, 3 and 1 items, and 0 items give no pages and the text
     * "0/0". The index mi carries across pages, so each item lands on exactly one page. It calls
     * listAdapter, so it must run after initViews.
     */
    public final void buildPages() {
        pages.clear();
        int matterSize = matterList.size();
        //每页3条
        int pageSize = (matterSize + 2) / 3;
        for (int i = 0, mi = 0; i < pageSize; i++) {
            List<MatterInfo> matters = new ArrayList<>();
            // j caps each page at three slots; when matterList runs out, the last page stays
            // short.
            for (int j = 0, mj = 0; j < 3; j++) {
                if (mj < 3 && mi < matterSize) {
                    MatterInfo matterInfo = matterList.get(mi);
                    matters.add(matterInfo);
                    mi++;
                    mj++;
                }
            }
            pages.add(matters);
        }
        listAdapter.notifyDataSetChanged();
        // After a rebuild the counter always restarts at the first page.
        if (pages.size() > 0) {
            mTvIndex.setText("1/" + pages.size());
        } else {
            mTvIndex.setText("0/0");
        }
    }

    /**
     * Emits once after 500 ms and calls initViews on the main thread. AutoDispose drops the timer
     * if the fragment reaches ON_DESTROY first, so initViews is not run after destruction. Errors
     * are ignored.
     */
    public final void scheduleSetup() {
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        initViews();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * position is the page index in pages. Each slot on a page has two clickable views
     * (tv_1/tv_11, tv_2/tv_12, tv_3/tv_13), and both open the same slot. Clicks on any other id do
     * nothing.
     */
    private void onPageChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<MatterInfo> matters = pages.get(position);
        switch (view.getId()) {
            case R.id.tv_11:
                showActionMenu(matters, 0);
                break;
            case R.id.tv_12:
                showActionMenu(matters, 1);
                break;
            case R.id.tv_13:
                showActionMenu(matters, 2);
                break;
            case R.id.tv_1:
                showActionMenu(matters, 0);
                break;
            case R.id.tv_2:
                showActionMenu(matters, 1);
                break;
            case R.id.tv_3:
                showActionMenu(matters, 2);
                break;
            default:
        }
    }

    /**
     * Reports the zero-based index of the previewed image for this matter.
     */
    public final void reportIndex(int index) {
        String accessToken = StringHolder.getInstance().getValue();
        // While no token is held, nothing is sent; the method returns silently.
        if (TextUtils.isEmpty(accessToken)) {
            return;//尚未获取到token
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", accessToken);
        map.put("matterId", matterId);
        map.put("index", index);
        ApiClient.getApiService()
                .updateSettings(ApiPaths.imgHost + ApiPaths.operMatterImgPath, map)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onException(Throwable e) {
                    }

                    @Override
                    public void onSuccess(EmptyData data) {
                    }

                    // Shows the message, then clears the token, so every report method returns
                    // early until a new token is set. A parent OnlineReportFragment is then asked
                    // to refresh its scan state.
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showToast(msg);
                        //置空token
                        StringHolder.getInstance().setValue("");
                        Fragment fragment = getParentFragment();
                        if (fragment != null && fragment instanceof OnlineReportFragment) {
                            ((OnlineReportFragment) fragment).refreshScanState();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Reports the zero-based page now at the top of the list, together with the module's num.
     */
    public final void requestPage(int position) {
        String accessToken = StringHolder.getInstance().getValue();
        if (TextUtils.isEmpty(accessToken)) {
            return;//尚未获取到token
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", accessToken);
        map.put("pageNum", position);
        map.put("num", planModule.getNum());
        ApiClient.getApiService()
                .updateSettings(ApiPaths.imgHost + ApiPaths.operPagePath, map)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onException(Throwable e) {
                    }

                    @Override
                    public void onSuccess(EmptyData data) {
                    }

                    // Same failure handling as reportIndex: toast, clear the shared token, refresh
                    // a parent OnlineReportFragment.
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showToast(msg);
                        //置空token
                        StringHolder.getInstance().setValue("");
                        Fragment fragment = getParentFragment();
                        if (fragment != null && fragment instanceof OnlineReportFragment) {
                            ((OnlineReportFragment) fragment).refreshScanState();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    /**
     * Dismissing the matter dialog sends removeDetail with an empty id.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        removeDetail("");
    }

    /**
     * Posts detailType 3 with the given detail id. showActionMenu sends the opened item's id, and
     * dialog dismissal sends an empty string. Like the other reports, it needs a token.
     */
    public final void removeDetail(String detailId) {
        String accessToken = StringHolder.getInstance().getValue();
        if (TextUtils.isEmpty(accessToken)) {
            return;//尚未获取到token
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", accessToken);
        map.put("detailId", detailId);
        map.put("detailType", 3);
        ApiClient.getApiService()
                .updateSettings(ApiPaths.imgHost + ApiPaths.operDetailPath, map)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onException(Throwable e) {
                    }

                    @Override
                    public void onSuccess(EmptyData data) {
                    }

                    // A failure here also clears the shared token, which silences page and index
                    // reports too.
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showToast(msg);
                        //置空token
                        StringHolder.getInstance().setValue("");
                        Fragment fragment = getParentFragment();
                        if (fragment != null && fragment instanceof OnlineReportFragment) {
                            ((OnlineReportFragment) fragment).refreshScanState();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * position is the slot within a page (0 to 2). The size check ignores taps on empty slots of a
     * short last page, such as slot 2 on a page with one item. Otherwise the item's id is reported
     * before its dialog opens.
     */
    public final void showActionMenu(List<MatterInfo> matters, int position) {
        if (matters.size() > position) {
            MatterInfo matterInfo = matters.get(position);
            removeDetail(matterInfo.getId());
            MatterInfoDialog infoDialog = new MatterInfoDialog(_mActivity);
            infoDialog.setMatterInfo(matterInfo);
            infoDialog.setOnDismissListener(d -> onDialogDismiss(d));
            infoDialog.show();
        }
    }

    /**
     * Converts every stored URI with ApiPaths.resolveImageUrl and opens the preview at position
     * through the parent fragment, which must be a BaseFragment for the cast. Opening on the first
     * image reports index 0 here; page changes inside the preview report through
     * onPreviewPageChanged.
     */
    public final void previewImage(int position) {
        ArrayList<String> urls = new ArrayList<>();
        for (String imgUri : imageUris) {
            urls.add(ApiPaths.resolveImageUrl(imgUri));
        }
        ImagePreviewFragment imagePreviewFragment = ImagePreviewFragment.newPathsInstance(urls, position);
        imagePreviewFragment.setPageListener(this::onPreviewPageChanged);
        ((BaseFragment) getParentFragment()).start(imagePreviewFragment);
        if (position == 0) {//预览首张图片时直接上报
            reportIndex(0);
        }
    }

    private void onImageClick(BaseQuickAdapter adapter, View view, int position) {
        previewImage(position);
    }

    private void onPreviewPageChanged(int position) {
        reportIndex(position);
    }

    /**
     * Asks for page 1 with a page size of 100000, so all rows for matterId are requested in one
     * response.
     */
    public final void requestMatterList() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        requestParams.put("pageNum", 1);
        requestParams.put("pageSize", 100000);
        requestParams.put("matterId", matterId);
        ApiClient.getApiService()
                .fetchMatterData(ApiPaths.imgHost + ApiPaths.matterTaskPath, requestParams)
                .retryWhen(new RetryWithDelay(1000, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<MatterData>() {
                    @Override
                    public void onStart() {
                        // The list area stays hidden until rows arrive; an error or failure hides
                        // the loader but leaves the list hidden.
                        mLoadView.setVisibility(View.VISIBLE);
                        mLayoutList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onException(Throwable e) {
                        mLoadView.setVisibility(View.GONE);
                        ToastUtils.showToast("查询数据失败，请稍后再试");
                    }

                    @Override
                    public void onSuccess(MatterData matterData) {
                        matterList.clear();
                        List<MatterInfo> matterInfos = matterData.getRows();
                        mLoadView.setVisibility(View.GONE);
                        // On an empty response only a toast is shown; buildPages is not run and
                        // the list area stays hidden.
                        if (matterInfos == null || matterInfos.size() == 0) {
                            ToastUtils.showToast("暂无数据");
                        } else {
                            if (matterInfos != null) {
                                matterList.addAll(matterInfos);
                            }
                            buildPages();
                            mLayoutList.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showToast(msg);
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Fetches the matter summary with matterId appended to the detail path; its showType picks the
     * layout.
     */
    public final void requestMatterInfo() {
        ApiClient.getApiService()
                .getMatterListInfo(ApiPaths.imgHost + ApiPaths.matterDetailPath + "/" + matterId)
                .retryWhen(new RetryWithDelay(1000, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<MatterListInfo>() {
                    @Override
                    public void onStart() {
                        // All content areas are hidden while loading, so only the layout chosen by
                        // the response becomes visible.
                        mLoadView.setVisibility(View.VISIBLE);
                        mLayoutList.setVisibility(View.GONE);
                        mLayoutDetail.setVisibility(View.GONE);
                    }

                    @Override
                    public void onException(Throwable e) {
                        mLoadView.setVisibility(View.GONE);
                        ToastUtils.showToast("查询事项概况失败，请稍后再试");
                    }

                    @Override
                    public void onSuccess(MatterListInfo matterListInfo) {
                        int showType = matterListInfo.getShowType();
                        String details = matterListInfo.getDetails();
                        // showType 1 is list mode: the details go above the list, and
                        // requestMatterList takes over the loading view, which stays visible here.
                        // Any other value selects detail mode.
                        if (showType == 1) {
                            if (TextUtils.isEmpty(details)) {
                                mTvDetail.setVisibility(View.GONE);
                            } else {
                                mTvDetail.setVisibility(View.VISIBLE);
                                mTvDetail.setText(details);
                            }
                            requestMatterList();
                        } else {
                            if (TextUtils.isEmpty(details)) {
                                mTvContent.setVisibility(View.GONE);
                            } else {
                                mTvContent.setVisibility(View.VISIBLE);
                                mTvContent.setText(details);
                            }
                            //加载图片
                            imageUris.clear();
                            // The URI field is comma-separated, so "a.jpg,b.jpg" gives two
                            // entries. An empty field leaves imageUris empty, but the detail
                            // layout is still shown.
                            String imgUri = matterListInfo.getImgUri();
                            if (!TextUtils.isEmpty(imgUri)) {
                                String[] imgs = imgUri.split(",");
                                imageUris.addAll(Arrays.asList(imgs));
                            }
                            imageAdapter.notifyDataSetChanged();
                            mLoadView.setVisibility(View.GONE);
                            mLayoutDetail.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        mLoadView.setVisibility(View.GONE);
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Builds both adapters over pages and imageUris. buildPages and requestMatterInfo later refill
     * these lists and call notifyDataSetChanged. requestMatterInfo is started last so both
     * adapters exist when its response arrives.
     */
    public final void initViews() {
        // columnCount must already be parsed by initView.
        listAdapter = new MatterThreeAdapter(columnCount, pages);
        listAdapter.addChildClickViewIds(R.id.tv_1, R.id.tv_11,
                R.id.tv_2, R.id.tv_12, R.id.tv_3, R.id.tv_13);
        listAdapter.setOnItemChildClickListener(this::onPageChildClick);
        mRvList.setAdapter(listAdapter);
        mRvImg.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(getContext());
        builder.setColor(getContext().getResources().getColor(R.color.ui_layout_bg_colors));
        builder.setSize(getContext().getResources().getDimensionPixelSize(R.dimen.ui_10dp));
        DividerDecoration decoration = builder.build();
        mRvImg.addItemDecoration(decoration);
        // Thumbnails are sized by aiparty_img_hight; tapping one opens previewImage at that index.
        imageAdapter = new ScaledImageAdapter(getResources().getDimensionPixelOffset(R.dimen.aiparty_img_hight), imageUris);
        imageAdapter.setOnItemClickListener(this::onImageClick);
        mRvImg.setAdapter(imageAdapter);
        requestMatterInfo();
    }

}
