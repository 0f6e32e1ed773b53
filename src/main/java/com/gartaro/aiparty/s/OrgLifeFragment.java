/*
 * Shows one activity record, loaded from the server by the org id in the arguments: a title, time,
 * place, content text and a horizontal strip of images. initView binds the image strip to
 * imageUrls. onReady, at once or 500 ms later if the views are not yet bound, calls loadDetail,
 * which refills imageUrls and reveals the content. Tapping an image opens a preview through the
 * parent fragment, and each image viewed there is reported with the activity's id while a token is
 * held in StringHolder.
 */
package com.gartaro.aiparty.s;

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

import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.ImagePreviewFragment;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.OrgLifeInfo;
import com.gartaro.http.observer.BaseSucObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.base.BaseFragment;
import app.ui.base.HookableFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.adapter.ScaledImageAdapter;
import app.user.StringHolder;
import app.user.UserInfoManager;
import com.app.widget.decoration.DividerDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class OrgLifeFragment extends HookableFragment {

    /**
     * Last path segment of the detail request.
     */
    public String orgId = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v2_org_activity;
    }

    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_ORGID = "KEY_ORGID";

    public static OrgLifeFragment newInstance(String title, String orgId) {
        OrgLifeFragment fragment = new OrgLifeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_ORGID, orgId);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.load_view)
    public View mLoadView;
    @BindView(R.id.fl_content)
    public View mFlContent;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_article_title)
    public TextView mTvArticleTitle;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_add)
    public TextView mTvAdd;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.rv_img)
    public RecyclerView mRvImg;

    @Override
    public void initView() {
        // Bundle.getString with a default returns the default for a missing or null value. A
        // missing org id falls back to the company org id, and a missing title to an empty string;
        // the arguments themselves must be set, as newInstance does.
        orgId = getArguments().getString(KEY_ORGID, UserInfoManager.getInstance().getCompanyOrgId2());
        mTvTitle.setText(getArguments().getString(KEY_TITLE, ""));

        // Images scroll sideways, separated by a transparent gap of size_10.
        mRvImg.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(getContext());
        builder.setColor(getContext().getResources().getColor(R.color.colorTransparent));
        builder.setSize(getContext().getResources().getDimensionPixelSize(R.dimen.size_10));
        DividerDecoration dividerDecoration = builder.build();
        mRvImg.addItemDecoration(dividerDecoration);
        // The adapter holds imageUrls itself, so loadDetail refills that list in place and then
        // notifies.
        imgAdapter = new ScaledImageAdapter(getResources().getDimensionPixelOffset(R.dimen.size_200), imageUrls);
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            showImagePreview(position);
        });
        mRvImg.setAdapter(imgAdapter);
    }

    /**
     * Opens a preview at the tapped image. The strip keeps the raw strings from the server, so
     * each one is passed through ApiPaths.resolveImageUrl here first.
     */
    public final void showImagePreview(int index) {
        ArrayList<String> imgList = new ArrayList<>();
        for (String img : imageUrls) {
            imgList.add(ApiPaths.resolveImageUrl(img));
        }
        ImagePreviewFragment imagePreviewFragment = ImagePreviewFragment.newPathsInstance(imgList, index);
        // Each page change the preview reports is sent as a view of that image index.
        imagePreviewFragment.setPageListener(position -> {
            reportViewIndex(position);
        });
        ((BaseFragment)getParentFragment()).start(imagePreviewFragment);
        // The parent must be a BaseFragment, or the cast above throws. When the preview opens at
        // the first image, index 0 is reported here; for any other starting index, nothing is
        // reported at this point.
        if (index == 0) {
            reportViewIndex(0);
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        // A non-null mLoadView means the views have been bound.
        if (null != mLoadView) {
            loadDetail();
        } else {
            loadDetailDelayed();
        }
    }

    // Views are not bound yet; load the detail after a short delay
    public final void loadDetailDelayed() {
        // Emits once on the main thread and is dropped if the fragment reaches ON_DESTROY first;
        // errors are ignored.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        loadDetail();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    /**
     * Raw image strings split from the detail's comma-separated image field; this list is shared
     * with imgAdapter.
     */
    public ScaledImageAdapter imgAdapter;
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Set from each loaded detail and sent with image view reports; it stays empty until a detail
     * has loaded.
     */
    public String activityId = "";

    public final void loadDetail() {
        // The org id is appended as the last path segment of the detail URL.
        ApiClient.getApiService().getOrgLife(ApiPaths.imgHost + ApiPaths.demoActivityDetailPath + "/" + orgId)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<OrgLifeInfo>() {
                    @Override
                    public void onStart() {
                        // While loading, only the load view is visible; the title is hidden along
                        // with the content.
                        mLoadView.setVisibility(View.VISIBLE);
                        mFlContent.setVisibility(View.GONE);
                        mTvTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(OrgLifeInfo data) {
                        if (data == null) {
                            return;
                        }
                        activityId = data.getId();
                        mTvArticleTitle.setText(data.getTitle());
                        mTvTime.setText("时间：" + data.getTime());
                        mTvAdd.setText("地点：" + data.getArr());
                        mTvContent.setText("内容：" + data.getContent());
                        // The list is cleared before refilling, so a reload never stacks images. A
                        // null or empty image string leaves the strip empty.
                        imageUrls.clear();
                        String imgStr = data.getImgString();
                        if (!TextUtils.isEmpty(imgStr)) {
                            // Splits on commas: "a.jpg,b.jpg" gives two entries and a trailing
                            // comma adds none, but "a,,b" yields an empty middle entry.
                            String[] imgUrl = imgStr.split(",");
                            for (String url : imgUrl) {
                                imageUrls.add(url);
                            }
                        }
                        imgAdapter.notifyDataSetChanged();

                        // Content and title are revealed only here, after every field has been
                        // filled.
                        mTvTitle.setVisibility(View.VISIBLE);
                        mFlContent.setVisibility(View.VISIBLE);
                        mLoadView.setVisibility(View.GONE);
                    }

                    // The loader is hidden, but the content stays hidden as onStart left it, with
                    // only the toast shown.
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg);
                        mLoadView.setVisibility(View.GONE);
                    }

                    // Exceptions show a fixed message rather than one from the server.
                    @Override
                    public void onException(Throwable e) {
                        mLoadView.setVisibility(View.GONE);
                        ToastUtils.showShort("查询数据失败，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Reports that the image at position in the current activity is being viewed. It is skipped
     * without a token; a server failure clears the token and lets an OnlineReportFragment parent
     * refresh its scan state.
     */
    public final void reportViewIndex(int position) {
        String tokenId = StringHolder.getInstance().getValue();
        if (TextUtils.isEmpty(tokenId)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", tokenId);
        paramMap.put("activityId", activityId);
        paramMap.put("index", position);

        ApiClient.getApiService().updateSettings(ApiPaths.imgHost + ApiPaths.operActivityImgPath, paramMap)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg);
                        StringHolder.getInstance().setValue("");
                        Fragment fragment = getParentFragment();
                        if (fragment!=null && fragment instanceof OnlineReportFragment) {
                            ((OnlineReportFragment) fragment).refreshScanState();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
