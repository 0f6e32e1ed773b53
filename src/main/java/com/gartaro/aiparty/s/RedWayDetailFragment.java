/*
 * Shows one red-way product: title, address, introduction, contact lines, a banner that mixes an
 * optional video with images, and a vertical list of detail images. A RedWay comes either from the
 * "KEY_INFO" argument in initView or from setRedWay. refreshView then fills the text views and
 * rebuilds the banner and the list in place. The banner's video player is taken lazily from the
 * adapter's video holder while page 0 is shown and kept in videoPlayer. It is paused, resumed or
 * released as the fragment's visibility, the page or the product changes, and taps open
 * full-screen video or image preview through the parent fragment.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartaro.aiparty.ui.ImagePreviewFragment;
import com.gartaro.aiparty.ui.VideoPlayFragment;
import com.gartaro.entity.gson.FileInfoObj;
import com.gartaro.entity.gson.RedWay;
import com.gartaro.aiparty.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.api.client.ApiPaths;
import app.ui.base.BaseFragment;
import app.ui.adapter.BannerImageAdapter;
import app.ui.adapter.FileAdapter2;
import app.adapter.holder.VideoViewHolder;

public class RedWayDetailFragment extends BaseFragment {
    @BindView(R.id.tv_product_title)
    public TextView mTvProductTitle;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.banner_product)
    public Banner mBannerProduct;
    @BindView(R.id.tv_introduce)
    public TextView mTvIntroduce;
    @BindView(R.id.tv_contact_name)
    public TextView mTvContactName;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.rv_detail)
    public RecyclerView mRvDetail;
    @BindView(R.id.tv_error)
    public View mTvError;
    @BindView(R.id.layout_product)
    public View mLayoutProduct;


    /**
     * Backing list shared with detailAdapter; it is cleared and refilled in place so the adapter,
     * created once, always sees the current product's detail images.
     */
    private List<FileInfoObj> detailImages = new ArrayList<>();
    @Nullable
    private FileAdapter2 detailAdapter;

    /**
     * Banner pages in order: the single video, when present, then the product images; shared by
     * reference with bannerAdapter.
     */
    private List<FileInfoObj> bannerItems = new ArrayList<>();
    @Nullable
    private BannerImageAdapter bannerAdapter;

    /**
     * Player of the banner's video page; it is set only once captured from the adapter's holder
     * and is nulled by releaseVideo, so every use checks it for null.
     */
    private StandardGSYVideoPlayer videoPlayer;
    /**
     * True when bannerItems starts with a video, which makes banner positions one ahead of
     * image-list indices.
     */
    private boolean hasVideo = false;

    private RedWay redWay;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_way_detail;
    }

    @Override
    public void onDestroyView() {
        // The current player is released before the view goes away, and then every player the
        // video manager tracks is released too.
        releaseVideo();

        super.onDestroyView();
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void onSupportInvisible() {
        // Pauses playback while the fragment is hidden and resumes it when shown again; both do
        // nothing before a player has been captured.
        super.onSupportInvisible();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    public void initView() {
        // Without arguments nothing is rendered here until setRedWay is called.
        Bundle bundle = getArguments();
        if (bundle != null) {
            redWay = bundle.getParcelable("KEY_INFO");
            refreshView();
        }
    }

    /**
     * Opens the product's first video URL, resolved to a full address, in a play screen pushed by
     * the parent fragment, which must be a BaseFragment; nothing happens until the banner has
     * captured a player.
     */
    private void playVideo(View view) {
        if (videoPlayer != null) {
            List<FileInfoObj> urls = redWay.getVideoUrl();
            ((BaseFragment) getParentFragment()).start(VideoPlayFragment.newInstance(ApiPaths.resolveImageUrl(urls.get(0).getUrl())));
        }
    }

    /**
     * Builds the full list of resolved image paths and opens the preview at the tapped image.
     * Example: with a video present, banner position 2 is the second image, index 1.
     */
    private void previewBannerImage(Object imgModel, int position) {
        List<FileInfoObj> urls = redWay.getImgUrl();
        ArrayList<String> paths = new ArrayList<>();
        for (FileInfoObj imgUrl : urls) {
            paths.add(ApiPaths.resolveImageUrl(imgUrl.getUrl()));
        }
        // the video, if any, takes the first banner page
        int selectionPosition = hasVideo ? position - 1 : position;
        ((BaseFragment) getParentFragment()).start(ImagePreviewFragment.newPathsInstance(paths, selectionPosition));
    }

    /**
     * Detail list positions match the detail image list one to one, so the tapped position is
     * passed to the preview unchanged.
     */
    private void previewDetailImage(BaseQuickAdapter adapter, View view, int position) {
        List<FileInfoObj> urls = redWay.getImgDetailsUrl();
        ArrayList<String> paths = new ArrayList<>();
        for (FileInfoObj imgUrl : urls) {
            paths.add(ApiPaths.resolveImageUrl(imgUrl.getUrl()));
        }
        ((BaseFragment) getParentFragment()).start(ImagePreviewFragment.newPathsInstance(paths, position));
    }

    private void refreshBanner() {
        // Jumping to page 0 without animation before the items change keeps the video page, if
        // any, as the visible one.
        hasVideo = false;
        mBannerProduct.setCurrentItem(0, false);
        bannerItems.clear();
        List<FileInfoObj> videoUrls = redWay.getVideoUrl();
        // A video page is added only for exactly one video URL; zero or several leave the banner
        // image-only and hasVideo false.
        if (videoUrls != null && videoUrls.size() == 1) {
            bannerItems.addAll(videoUrls);
            hasVideo = true;
        }

        List<FileInfoObj> imgUrls = redWay.getImgUrl();
        if (imgUrls != null && imgUrls.size() > 0) {
            bannerItems.addAll(imgUrls);
        }

        // The banner is configured once; later products reuse the same adapter and only its data
        // is refreshed.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerImageAdapter(_mActivity, bannerItems);

            // Item clicks on the adapter go to video playback, while the banner's own listener
            // further down handles image preview.
            bannerAdapter.setOnItemClickListener(view -> playVideo(view));
            IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
            margins.leftMargin = getResources().getDimensionPixelSize(R.dimen.spacing_small);
            margins.bottomMargin = getResources().getDimensionPixelSize(R.dimen.banner_indicator_size);
            mBannerProduct.addBannerLifecycleObserver(this).isAutoLoop(false)
                    .setAdapter(bannerAdapter, false)
                    .setIndicator(new CircleIndicator(_mActivity))
                    .setIndicatorWidth(getResources().getDimensionPixelSize(R.dimen.banner_indicator_size),
                            getResources().getDimensionPixelSize(R.dimen.banner_indicator_size))
                    .setIndicatorSelectedColorRes(R.color.banner_indicator_selected)
                    .setIndicatorNormalColorRes(R.color.white)
                    .setIndicatorGravity(0)
                    .setIndicatorSpace(getResources().getDimensionPixelSize(R.dimen.banner_indicator_space))
                    .setIndicatorMargins(margins)
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int s, float x, int y) {
                            // On a banner without video, page events never touch the player.
                            if (!hasVideo) return;
                            // While page 0 scrolls, the player is taken from the adapter's video
                            // holder if that holder exists yet.
                            if (s == 0) {
                                if (videoPlayer == null) {
                                    VideoViewHolder holder = bannerAdapter.getVideoHolder();
                                    if (holder != null) {
                                        videoPlayer = holder.videoView;
                                    }
                                }

                            }
                        }

                        @Override
                        public void onPageSelected(int s) {
                            if (!hasVideo) return;
                            // Arriving on page 0 with no player only captures it; moving to any
                            // other page releases the current one.
                            if (s == 0 && videoPlayer == null) {
                                VideoViewHolder holder = bannerAdapter.getVideoHolder();
                                if (holder != null) {
                                    videoPlayer = holder.videoView;
                                }
                                return;
                            }
                            if (s != 0) {
                                releaseVideo();
                            }
                            _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    }).setOnBannerListener((data, position) -> previewBannerImage(data, position));
        } else {
            //切换商品时，需要刷新轮播图，先停止视频
            releaseVideo();
            // The old player is released first, so the player from the re-bound holder is captured
            // only when the new product has a video.
            bannerAdapter.notifyDataSetChanged();
            if (hasVideo) {
                VideoViewHolder bannerView = bannerAdapter.getVideoHolder();
                if (bannerView != null) {
                    videoPlayer = bannerView.videoView;
                }
            }

        }

    }

    private void refreshDetailList() {
        // Requires getImgDetailsUrl to return a list; its items replace the previous product's.
        detailImages.clear();
        detailImages.addAll(redWay.getImgDetailsUrl());
        if (detailAdapter == null) {
            mRvDetail.setLayoutManager(new LinearLayoutManager(_mActivity));
            detailAdapter = new FileAdapter2(detailImages);

            detailAdapter.setOnItemClickListener((adapter, view, position) -> previewDetailImage(adapter, view, position));
            mRvDetail.setAdapter(detailAdapter);
        } else {
            detailAdapter.notifyDataSetChanged();
            // Returns the reused list to its top for the newly shown product.
            mRvDetail.scrollToPosition(0);
        }
    }

    private void refreshView() {

        // A null product shows the error view instead of the product layout and skips all other
        // rendering.
        if (redWay == null) {
            mTvError.setVisibility(View.VISIBLE);
            mLayoutProduct.setVisibility(View.GONE);
            return;
        } else {
            mTvError.setVisibility(View.GONE);
            mLayoutProduct.setVisibility(View.VISIBLE);
        }
        mTvProductTitle.setText(redWay.getRouteName());

        String address = redWay.getContactAddress();
        // Removes every occurrence of the fixed district label from the address before showing it;
        // the address must not be null.
        address = address.replaceAll("市辖区", "");
        mTvAddress.setText(address);
        String introduce = redWay.getIntroduce();
        // An empty or null introduction hides its view rather than showing blank text.
        if (TextUtils.isEmpty(introduce)) {
            mTvIntroduce.setVisibility(View.GONE);
        } else {
            mTvIntroduce.setVisibility(View.VISIBLE);
            mTvIntroduce.setText(introduce);
        }

        mTvContactName.setText("联系人：" + redWay.getContactName());
        mTvPhone.setText("联系电话：" + redWay.getMobPhone());

        //商品轮播图

        refreshBanner();
        refreshDetailList();

    }


    /**
     * Pauses the player, detaches its callbacks and releases it, then drops the reference so the
     * next page-0 visit captures a fresh one; a repeated call does nothing.
     */
    private void releaseVideo() {
        if (videoPlayer != null) {
            _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            videoPlayer.onVideoPause();
            videoPlayer.setVideoAllCallBack(null);
            videoPlayer.release();

            videoPlayer = null;
        }
    }

    /**
     * Called by RedWayFragment on every selection change; it re-renders the whole view, so the
     * views must already be bound.
     */
    public void setRedWay(RedWay redWay) {
        this.redWay = redWay;
        refreshView();
    }
}
