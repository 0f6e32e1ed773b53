/*
 * Shows one album's photos in a vertically paged list, with an "n/total" counter and each photo's
 * remarks. initView reads the title and album id from the arguments and wires the page listener,
 * and onReady starts loadPhotos. loadPhotos fetches the whole album in one request and fills
 * photoInfos, the list that both the adapter and showIndex read. Each page change updates the
 * counter and reports the shown index through sendOperation. If that report fails, the stored
 * token is cleared and an OnlineReportFragment parent is asked to refresh its scan state; every
 * request is disposed once the fragment reaches ON_DESTROY.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.PhotoData;
import com.gartaro.entity.gson.PhotoInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.pager.PagerLayoutManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.adapter.PhotoAdapter;
import app.ui.base.HookableFragment;
import app.user.StringHolder;

import com.gartaro.widget.pager.OnViewPagerListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 相册
 */
public class PhotoAlbumFragment extends HookableFragment {

    /**
     * Views filled in by PhotoAlbumFragment_ViewBinding: the photo list, loading indicator,
     * content panel, title, remarks text and counter.
     */
    @BindView(R.id.rv_img)
    public RecyclerView mRvImg;
    @BindView(R.id.ll_load)
    public View mLoadView;
    @BindView(R.id.rl_content)
    public View mRlContent;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_des)
    public TextView mTvDes;
    @BindView(R.id.tv_index)
    public TextView mTvIndex;

    /**
     * Set from the arguments in initView and sent with both the photo query and each page report.
     */
    public String albumId = "";

    /**
     * Backing list for the adapter and for showIndex; each non-empty load clears and refills it in
     * place, so showIndex and the adapter read the same rows.
     */
    public List<PhotoInfo> photoInfos = new ArrayList<>();
    public PhotoAdapter adapter;

    /**
     * Stores the title and album id under KEY_TITLE and KEY_ALBUM_ID, which initView reads back
     * with empty-string defaults.
     */
    public static PhotoAlbumFragment newInstance(String title, String albumId) {
        PhotoAlbumFragment fragment = new PhotoAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_ALBUM_ID", albumId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_viewer;
    }

    @Override
    public void initView() {
        // An absent key falls back to "", so albumId stays non-null.
        albumId = getArguments().getString("KEY_ALBUM_ID", "");
        mTvTitle.setText(getArguments().getString("KEY_TITLE", ""));

        PagerLayoutManager layoutManager = new PagerLayoutManager(_mActivity, RecyclerView.VERTICAL);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The shown index comes from the layout position of the first attached child, not
                // from the position argument.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mRvImg.getChildAt(0).getLayoutParams();
                int index = params.getViewLayoutPosition();
                showIndex(index);
                // Every page change is reported with operation code -1 and the zero-based index.
                sendOperation(index, -1);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }
        });
        mRvImg.setLayoutManager(layoutManager);
    }

    @Override
    public void onReady() {
        super.onReady();
        // With the views bound, the load starts at once; otherwise it is tried again after a 500
        // ms delay.
        if (mLoadView != null) {
            loadPhotos();
        } else {
            scheduleLoad();
        }
    }

    /**
     * Waits 500 ms off the main thread, then calls loadPhotos on the main thread. The timer is
     * dropped if the fragment reaches ON_DESTROY first, and timer errors are ignored.
     */
    public final void scheduleLoad() {
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        loadPhotos();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns at once when no token is stored. Otherwise it posts the token, album id, operation
     * code and index, wrapped in RetryWithDelay(2, 1500), and ignores a successful reply.
     */
    public final void sendOperation(int index, int oper) {
        String token = StringHolder.getInstance().getValue();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("albumId", albumId);
        params.put("oper", oper);
        params.put("index", index);

        ApiClient.getApiService().updateSettings(ApiPaths.imgHost + ApiPaths.operPhotoImgPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A failure reply shows the server message, then clears the token so every
                        // later sendOperation returns early until a new token is set.
                        ToastUtils.showShort(msg);

                        StringHolder.getInstance().setValue("");
                        Fragment parentFragment = getParentFragment();
                        // Only an OnlineReportFragment parent is told to refresh; any other
                        // parent, or none, is left alone.
                        if (parentFragment != null && parentFragment instanceof OnlineReportFragment) {
                            OnlineReportFragment fragment = (OnlineReportFragment) parentFragment;
                            fragment.refreshScanState();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Asks for page 1 with a page size of 10000, newest first, so the whole album arrives in one
     * page. onStart hides the content and shows the loading view, and each result path hides the
     * loading view again.
     */
    public final void loadPhotos() {
        JsonObject params = new JsonObject();
        params.addProperty("pageNum", 1);
        params.addProperty("pageSize", 10000);
        params.addProperty("albumId", albumId);
        params.addProperty("sortString", "desc");

        ApiClient.getApiService().fetchPhoto(ApiPaths.imgHost + ApiPaths.demoPhotoPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<PhotoData>() {
                    @Override
                    public void onStart() {
                        mLoadView.setVisibility(View.VISIBLE);
                        mRlContent.setVisibility(View.GONE);
                        mTvTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(PhotoData photoData) {
                        List<PhotoInfo> list = photoData.getRows();

                        // An empty or missing row list keeps the earlier photos and adapter, and
                        // leaves the content hidden, because onStart already hid it.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showShort("这个相册暂无照片哦~");
                        } else {
                            photoInfos.clear();
                            photoInfos.addAll(list);
                            // A new adapter is set on every non-empty load, then the list jumps to
                            // the first photo so the counter starts at "1/total".
                            adapter = new PhotoAdapter(photoInfos);
                            mRvImg.setAdapter(adapter);

                            mRvImg.scrollToPosition(0);
                            showIndex(0);

                            mTvTitle.setVisibility(View.VISIBLE);
                            mRlContent.setVisibility(View.VISIBLE);
                        }
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg);
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onException(Throwable e) {
                        // A thrown error hides the loading view and shows a generic try-later
                        // toast; the content stays hidden.
                        mLoadView.setVisibility(View.GONE);
                        ToastUtils.showShort("查询数据失败，请稍后再试");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Shows a one-based counter, so index 0 of 12 photos reads "1/12". The index must lie within
     * photoInfos. The remarks view is shown only when that photo's remarks are non-empty and is
     * hidden otherwise.
     */
    public final void showIndex(int index) {
        mTvIndex.setText((index + 1) + "/" + photoInfos.size());
        String des = photoInfos.get(index).getRemarks();
        if (TextUtils.isEmpty(des)) {
            mTvDes.setVisibility(View.GONE);
        } else {
            mTvDes.setVisibility(View.VISIBLE);
            mTvDes.setText(des);
        }
    }
}
