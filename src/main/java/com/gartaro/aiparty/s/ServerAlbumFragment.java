/*
 * Shows the photos of one server-side album in a four-column grid, with a date header row before
 * each day, and lets the user switch albums from a popup anchored on the title. initView sets up
 * the grid and calls loadAlbums. A successful album load picks selectedAlbum and chains into
 * loadPhotos, and showPhotos turns that result into header and photo rows. Both requests run on
 * the io scheduler, deliver on the main thread and are disposed at ON_DESTROY, so their callbacks
 * touch views only while the fragment lives. The loading view, the grid and the tip with its
 * refresh button are three exclusive states, switched by showLoadingView, showContent and showTip.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.base.BackPressFragment;
import app.ui.dialog.SelectPopup;
import app.ui.adapter.ImageAdapter2;
import app.adapter.model.PhotoItem;
import app.user.SwitchState;
import app.user.UserInfoManager;
import com.app.widget.decoration.GridSpacingDecoration;
import com.blankj.utilcode.util.SizeUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AlbumData;
import com.gartaro.entity.gson.AlbumInfo;
import com.gartaro.entity.gson.PhotoData;
import com.gartaro.entity.gson.PhotoInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.net.request.RequestParams;
import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ServerAlbumFragment extends BackPressFragment {

    @BindView(R.id.btn_back)
    public View mBtnBack;
    @BindView(R.id.ll_title)
    public View mLlTitle;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.loadingView)
    public View mLoadingView;
    @BindView(R.id.rv_list)
    public RecyclerView mRvList;
    @BindView(R.id.tv_empty)
    public TextView mTvTip;
    @BindView(R.id.tv_refresh)
    public View mTvRefresh;

    /**
     * Filled only by loadAlbums. showAlbumPicker lists the names in this same order, so a picker
     * row position indexes this list directly.
     */
    public List<AlbumInfo> albums;
    /**
     * Stays null until the first album load succeeds; loadPhotos and the picker callback
     * dereference it, so refresh before that point reloads the albums instead.
     */
    public AlbumInfo selectedAlbum;
    /**
     * Holds date-header rows and photo rows together. showPhotos rebuilds it in place and then
     * tells photoAdapter, which was built over this list, to redraw.
     */
    public List<PhotoItem> photos;
    public ImageAdapter2 photoAdapter;

    public ServerAlbumFragment() {
        albums = new ArrayList<>();
        photos = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_server_album;
    }

    /**
     * The back press and the back button both call setEnabled(false), undoing the setEnabled(true)
     * from initView whichever way the user leaves.
     */
    @Override
    public boolean onBackPressedSupport() {
        SwitchState.getInstance().setEnabled(false);
        return super.onBackPressedSupport();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                SwitchState.getInstance().setEnabled(false);

                pop();
                break;
            // Refresh repeats whichever step can run. With no album chosen yet it reloads the
            // albums; otherwise it reloads the photos of the chosen album.
            case R.id.tv_refresh:
                if (selectedAlbum == null) {
                    loadAlbums();
                } else {
                    loadPhotos();
                }
                break;
            case R.id.ll_title:
                showAlbumPicker();
                break;
            // tv_local has no field here; its click arrives only through the binding class.
            case R.id.tv_local:
                start(new LocalAlbumFragment());
                break;
        }
    }

    @Override
    public void initView() {
        SwitchState.getInstance().setEnabled(true);
        // Writes 2 under ALBUM_TYPE every time the screen is set up.
        MMKV.defaultMMKV().putInt("ALBUM_TYPE", 2);

        mRvList.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        float spacing = SizeUtils.dp2px(getResources().getDimension(R.dimen.y32));
        mRvList.addItemDecoration(new GridSpacingDecoration(spacing, spacing, 0f, 0f));

        photoAdapter = new ImageAdapter2(photos);
        // Clicks land on rows of photos, which include headers; onPhotoItemClick ignores header
        // rows.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> onPhotoItemClick(adapter, view, position));
        mRvList.setAdapter(photoAdapter);

        // Must come after setAdapter. The load ends in showPhotos, which calls
        // notifyDataSetChanged on photoAdapter, so the adapter has to exist first.
        loadAlbums();
    }

    /**
     * Picking the album already shown does nothing; any other album reloads the title and the
     * grid. selectedAlbum is always set before this popup can open, because albums is only
     * non-empty after a load that also assigns it.
     */
    private void onAlbumItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AlbumInfo album = albums.get(position);
        if (!album.getId().equals(selectedAlbum.getId())) {
            selectedAlbum = album;

            loadPhotos();
        }
    }

    /**
     * Gives the preview a list without headers plus the clicked photo's place in it. For rows
     * [header A, p1, p2, header B, p3], tapping position 4 (p3) yields [p1, p2, p3] and index 2.
     * Matching is by id, so with duplicate ids the first match wins, and with no match the index
     * stays 0.
     */
    private void onPhotoItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PhotoItem item = photos.get(position);
        if (item.isHeader()) {
            return;
        }

        ArrayList<PhotoInfo> photoList = new ArrayList<>();

        int currentIndex = 0;
        for (final PhotoItem photo : photos) {
            if (!photo.isHeader()) {
                photoList.add(photo.getPhoto());
            }
        }

        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).getId().equals(item.getPhoto().getId())) {
                currentIndex = i;
                break;
            }
        }

        start(ServerAlbumPreviewFragment.newInstance(selectedAlbum.getName(), photoList, currentIndex));
    }

    /**
     * Nothing opens while albums is empty. This covers the time before the first load and any load
     * that returned no rows.
     */
    public final void showAlbumPicker() {
        if (albums.size() == 0) {
            return;
        }

        List<String> albumList = new ArrayList<>();
        for (final AlbumInfo album : albums) {
            albumList.add(album.getName());
        }

        SelectPopup selectPop = new SelectPopup(_mActivity);
        selectPop.setData(albumList, (adapter, view, position) -> onAlbumItemClick(adapter, view, position));
        selectPop.showAtAnchor(mLlTitle, 2, 4);
    }

    /**
     * Fetches the organisation's albums as a single page of up to 10000 rows, then selects one and
     * loads its photos. An empty or failed result ends in showTip and leaves selectedAlbum as it
     * was.
     */
    public final void loadAlbums() {
        RequestParams params = new RequestParams();
        params.putString("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.putInt("pageNum", 1);
        params.putInt("pageSize", 10000);

        // retryWhen passes errors to RetryWithDelay before they can reach the observer's failure
        // callbacks.
        ApiClient.getApiService().fetchAlbumData(ApiPaths.imgHost + ApiPaths.demoPhotoAlbumPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<AlbumData>() {
                    @Override
                    public void onStart() {
                        showLoadingView();
                    }

                    @Override
                    public void onSuccess(final AlbumData albumData) {
                        // Cleared before the empty check, so an empty response also empties the
                        // picker.
                        albums.clear();

                        List<AlbumInfo> albumList = albumData.getRows();
                        if (albumList == null || albumList.size() == 0) {
                            showTip("云端暂未配置相册哦~");
                            return;
                        }

                        albums.addAll(albumList);

                        // Prefer the album whose deleteFlag is 1, otherwise the first one
                        AlbumInfo album = null;
                        for (final AlbumInfo item : albums) {
                            if (item.getDeleteFlag() == 1) {
                                album = item;
                                break;
                            }
                        }
                        if (album == null) {
                            album = albums.get(0);
                        }

                        // Assigned before loadPhotos, because loadPhotos reads its name and id
                        // straight away.
                        selectedAlbum = album;
                        loadPhotos();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {
                        showTip(errorMessage);
                    }

                    @Override
                    public void onException(final Throwable exception) {
                        showTip("加载失败，请稍后再试");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sets the title from selectedAlbum before the request starts, so selectedAlbum must be
     * non-null. onClick checks this for refresh, and the picker opens only after it is assigned.
     * Asks for up to 10000 photos of that album with sortString desc.
     */
    public final void loadPhotos() {
        mTvTitle.setText(selectedAlbum.getName());

        RequestParams params = new RequestParams();
        params.putInt("pageNum", 1);
        params.putInt("pageSize", 10000);
        params.putString("albumId", selectedAlbum.getId());
        params.putString("sortString", "desc");

        ApiClient.getApiService().fetchPhoto(ApiPaths.imgHost + ApiPaths.demoPhotoPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<PhotoData>() {
                    @Override
                    public void onStart() {
                        showLoadingView();
                    }

                    @Override
                    public void onSuccess(final PhotoData photoData) {
                        // A null or empty row list shows a tip without clearing photos, so the
                        // hidden grid keeps the previous album's rows.
                        List<PhotoInfo> photoList = photoData.getRows();
                        if (photoList == null || photoList.size() == 0) {
                            showTip("这个相册暂无照片哦~");
                            return;
                        }

                        showPhotos(photoList);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {
                        showTip(errorMessage);
                    }

                    @Override
                    public void onException(final Throwable exception) {
                        showTip("加载失败，请稍后再试");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Rebuilds photos from scratch and then shows the grid. Each takeTime must have at least 10
     * characters, since its first 10 become the day key. A day gets one header, at its first
     * photo, so grouping assumes the rows arrive ordered by day: day keys A, A, B give [header A,
     * p1, p2, header B, p3], while A, B, A put the third photo under header B.
     */
    public final void showPhotos(final List<PhotoInfo> photoData) {
        photos.clear();

        // A date header precedes the first photo of each day
        List<String> days = new ArrayList<>();
        for (final PhotoInfo photo : photoData) {
            String day = photo.getTakeTime().substring(0, 10);
            if (!days.contains(day)) {
                days.add(day);

                photos.add(new PhotoItem(day));
            }

            photos.add(new PhotoItem(photo));
        }

        photoAdapter.notifyDataSetChanged();

        showContent();
    }

    /**
     * The tip state shows the message and the refresh button and hides the loader and the grid. It
     * is used for empty results and for both kinds of failure.
     */
    public final void showTip(String message) {
        mTvTip.setText(message);

        mLoadingView.setVisibility(View.GONE);
        mRvList.setVisibility(View.GONE);
        mTvTip.setVisibility(View.VISIBLE);
        mTvRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the refresh button while a request is loading, so it cannot be tapped until a tip
     * state shows it again.
     */
    public final void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mRvList.setVisibility(View.GONE);
        mTvTip.setVisibility(View.GONE);
        mTvRefresh.setVisibility(View.GONE);
    }

    /**
     * The content state, entered from showPhotos once the rows are in place.
     */
    public final void showContent() {
        mLoadingView.setVisibility(View.GONE);
        mRvList.setVisibility(View.VISIBLE);
        mTvTip.setVisibility(View.GONE);
        mTvRefresh.setVisibility(View.GONE);
    }

}
