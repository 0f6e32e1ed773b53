/*
 * Shows one shop product and lets the user add a chosen quantity of it to the cart. The product
 * arrives through the fragment arguments, which initView reads, or later through setProductInfo;
 * either way bindProductInfo fills the text fields and price, then rebuilds the banner and the
 * detail image list. The banner may start with one video slide. The video player is fetched lazily
 * from the banner adapter, and the page-change listener, the visibility hooks and onDestroyView
 * pause, resume or release it. Clicks on banner images and detail images open full-screen previews
 * through the parent fragment. The add button posts the quantity and, on success, asks a
 * MallFragment parent to refresh its cart count.
 */
package com.gartaro.aiparty.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.FileInfoObj;
import com.gartaro.entity.gson.MallProductInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.YellowGradientTextView;
import com.gartaro.aiparty.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.adapter.BannerImageAdapter;
import app.ui.adapter.FileAdapter2;
import app.adapter.holder.VideoViewHolder;
import app.user.UserInfoManager;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class ProductDetailFragment extends BaseFragment {
  @BindView(R.id.layout_product)
  View mLayoutProduct;
  @BindView(R.id.tv_error)
  View mTvError;
  @BindView(R.id.tv_product_title)
  TextView mTvProductTitle;
  @BindView(R.id.banner_product)
  Banner mBannerProduct;
  @BindView(R.id.tv_des)
  TextView mTvDes;
  @BindView(R.id.tv_sku)
  TextView mTvSku;
  @BindView(R.id.delete)
  ImageView mIvSub;
  @BindView(R.id.tv_count)
  TextView mTvCount;
  @BindView(R.id.tv_amount)
  YellowGradientTextView mTvAmount;
  @BindView(R.id.rv_detail)
  RecyclerView mRvDetail;
  @BindView(R.id.btn_add)
  View mBtnAdd;
  @BindView(R.id.ll_count)
  View mLlCount;
  @BindView(R.id.tv_sold_tip)
  View mTvSoldTip;

  /**
   * The product being shown; when it is null, bindProductInfo shows the error view instead of the
   * product layout.
   */
  private MallProductInfo productInfo;
  /**
   * This list and bannerList are handed once to their adapters, so they are cleared and refilled
   * in place rather than replaced, and the adapters see the new content after
   * notifyDataSetChanged.
   */
  private List<FileInfoObj> imageDetailsList = new ArrayList<>();
  private FileAdapter2 detailAdapter;
  private List<FileInfoObj> bannerList = new ArrayList<>();
  private BannerImageAdapter bannerAdapter;
  /**
   * The banner's video view, taken from the adapter's video holder; it is null until the video
   * slide is bound, and it is null again after releaseVideo.
   */
  private StandardGSYVideoPlayer videoPlayer;
  /**
   * True only when the video slide is at banner position 0, which shifts every image slide one
   * position to the right.
   */
  private boolean hasVideo = false;

  /**
   * The product is stored under "KEY_INFO", the same key initView reads it back from.
   */
  public static ProductDetailFragment newInstance(MallProductInfo productInfo) {
    ProductDetailFragment fragment = new ProductDetailFragment();
    Bundle args = new Bundle();
    args.putParcelable("KEY_INFO", productInfo);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * One handler serves three buttons: the add-to-cart button, the minus button and the plus
   * button, each chosen by view id.
   */
  @OnClick({R.id.btn_add, R.id.delete, R.id.add})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_add: // add to cart button
        submitAddToCart();
        break;
      case R.id.delete: // decrease count
        changeCount(-1);
        break;
      case R.id.add: // increase count
        changeCount(1);
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_product_detail;
  }

  /**
   * The fragment's own player is released before the view is torn down, and then every player held
   * by the shared video manager is released as well.
   */
  @Override
  public void onDestroyView() {
    releaseVideo();
    super.onDestroyView();
    GSYVideoManager.releaseAllVideos();
  }

  /**
   * Pauses the banner video while the fragment is hidden; onSupportVisible resumes it when the
   * fragment is shown again.
   */
  @Override
  public void onSupportInvisible() {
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

  /**
   * Does nothing when there are no arguments, so a fragment made without newInstance stays empty
   * until setProductInfo is called.
   */
  @Override
  public void initView() {
    if (getArguments() != null) {
      productInfo = getArguments().getParcelable("KEY_INFO");
      bindProductInfo();
    }
  }

  /**
   * The quantity is read back from the count label, which bindProductInfo and changeCount always
   * keep as a plain integer string.
   */
  private void submitAddToCart() {
    String count = mTvCount.getText().toString();

    JsonObject requestParams = new JsonObject();
    requestParams.addProperty("userId", UserInfoManager.getInstance().getUserId2());
    requestParams.addProperty("commodityId", productInfo.getId());
    requestParams.addProperty("commodityNum", Integer.valueOf(count));

    // The full URL is the image host joined with the cart path. The subscription is disposed on
    // ON_DESTROY, and the loading dialog is shown in onStart and closed in onFinish.
    ApiClient.getApiService()
        .updateStatus(ApiPaths.imgHost + ApiPaths.addTrolleyPath, requestParams)
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .to(autodispose2.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
        .subscribe(new BaseSucObserver<EmptyData>() {
          @Override
          public void onSuccess(EmptyData data) {
            ToastUtils.showShort("\u6dfb\u52a0\u6210\u529f");

            // The cart badge is refreshed only when this fragment sits inside a MallFragment;
            // under any other parent, success just shows the toast.
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof MallFragment) {
              MallFragment mallFragment = (MallFragment) parentFragment;
              mallFragment.loadCartCount();
            }
          }

          @Override
          public void onFail(String code, String errMsg) {
            ToastUtils.showShort(errMsg);
          }

          @Override
          public void onException(Throwable e) {
            ToastUtils.showShort("\u6dfb\u52a0\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
          }

          @Override
          public void onStart() {
            showLoading();
          }

          @Override
          public void onFinish() {
            dismissLoading();
          }
        });
  }

  /**
   * Shifts the quantity by one step and disables the minus button at 1. For example, count 2 with
   * add = -1 gives 1, so mIvSub is disabled; pressing plus then gives 2 and enables it again. No
   * upper bound is applied.
   */
  private void changeCount(int add) {
    int count = Integer.valueOf(mTvCount.getText().toString()) + add;
    mTvCount.setText(String.valueOf(count));
    mIvSub.setEnabled(count != 1);
  }

  /**
   * Rebinds this same fragment to another product, which resets the quantity to 1 and rebuilds the
   * banner and detail list.
   */
  public void setProductInfo(MallProductInfo productInfo) {
    this.productInfo = productInfo;
    bindProductInfo();
  }

  /**
   * Rebuilds bannerList as the video slide, if any, followed by the image slides, and jumps back
   * to the first page.
   */
  private void setupBanner() {
    hasVideo = false;
    mBannerProduct.setCurrentItem(0, false);
    bannerList.clear();
    List<FileInfoObj> videoBannerObj = productInfo.getVideoBannerObj();
    // A video is used only when there is exactly one video entry; with zero or several, no video
    // slide is added and hasVideo stays false.
    if (videoBannerObj != null && videoBannerObj.size() == 1) {
      bannerList.addAll(videoBannerObj);
      hasVideo = true;
    }
    List<FileInfoObj> imageBannersObj = productInfo.getImageBannersObj();
    if (imageBannersObj != null && imageBannersObj.size() > 0) {
      bannerList.addAll(imageBannersObj);
    }
    // The first call configures the banner and its listeners once; later calls only refresh the
    // shared list.
    if (bannerAdapter == null) {
      bannerAdapter = new BannerImageAdapter(_mActivity, bannerList);
      bannerAdapter.setOnItemClickListener(this::playBannerVideo);
      IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
      margins.leftMargin = getResources().getDimensionPixelSize(R.dimen.spacing_small);
      margins.bottomMargin = getResources().getDimensionPixelSize(R.dimen.banner_indicator_size);
      mBannerProduct.addBannerLifecycleObserver(this)//添加生命周期观察者
          .isAutoLoop(false)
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
              // Scrolling to position 0 is also used to grab the video view as soon as its holder
              // exists.
              if (!hasVideo) return;
              if (position == 0 && videoPlayer == null) {
                VideoViewHolder videoHolder = bannerAdapter.getVideoHolder();
                if (videoHolder != null) {
                  videoPlayer = videoHolder.videoView;
                }
              }
            }

            @Override
            public void onPageSelected(int position) {
              if (!hasVideo) return;
              if (position == 0 && videoPlayer == null) {
                VideoViewHolder videoHolder = bannerAdapter.getVideoHolder();
                if (videoHolder != null) {
                  videoPlayer = videoHolder.videoView;
                }
              } else {
                // Moving away from the video slide releases the player; coming back to position 0
                // later picks up a new one from the adapter.
                if (position != 0) {
                  releaseVideo();
                }
                _mActivity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持屏幕常亮
              }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
          })
          .setOnBannerListener(this::previewBanner);
    } else {
      // The old player is released before the data changes. If the new product has a video, the
      // holder's view becomes the new player.
      releaseVideo();
      bannerAdapter.notifyDataSetChanged();
      if (hasVideo) {
        VideoViewHolder videoHolder = bannerAdapter.getVideoHolder();
        if (videoHolder != null) {
          videoPlayer = videoHolder.videoView;
        }
      }
    }
  }

  /**
   * Acts only when a player has been obtained, and opens the first video entry full screen in the
   * parent fragment.
   */
  private void playBannerVideo(View view) {
    if (videoPlayer != null) {
      List<FileInfoObj> videoBannerObj = productInfo.getVideoBannerObj();
      VideoPlayFragment videoPlayFragment =
          VideoPlayFragment.newInstance(ApiPaths.resolveImageUrl(videoBannerObj.get(0).getUrl()));
      ((BaseFragment) getParentFragment()).start(videoPlayFragment);
    }
  }

  private void previewBanner(Object data, int position) {
    List<FileInfoObj> imageBannersObj = productInfo.getImageBannersObj();
    ArrayList<String> imageList = new ArrayList<>();
    for (FileInfoObj fileInfoObj : imageBannersObj) {
      imageList.add(ApiPaths.resolveImageUrl(fileInfoObj.getUrl()));
    }
    // Banner positions count the video slide, while the preview list holds only images. For
    // example, with a video, banner position 2 maps to image index 1.
    int imageIndex = hasVideo ? position - 1 : position;
    ((BaseFragment) getParentFragment())
        .start(ImagePreviewFragment.newPathsInstance(imageList, imageIndex));
  }

  /**
   * The detail list reuses its adapter after the first call and scrolls back to the top when the
   * product changes.
   */
  private void setupDetailList() {
    imageDetailsList.clear();
    imageDetailsList.addAll(productInfo.getImageDetailsObj());
    if (detailAdapter == null) {
      mRvDetail.setLayoutManager(new LinearLayoutManager(_mActivity));
      detailAdapter = new FileAdapter2(imageDetailsList);
      detailAdapter.setOnItemClickListener(this::previewDetailImage);
      mRvDetail.setAdapter(detailAdapter);
    } else {
      detailAdapter.notifyDataSetChanged();
      mRvDetail.scrollToPosition(0);
    }
  }

  /**
   * The position in the adapter matches the index in the preview list, because both are built from
   * getImageDetailsObj in the same order.
   */
  private void previewDetailImage(BaseQuickAdapter adapter, View view,
      int position) {
    List<FileInfoObj> imageDetailsObj = productInfo.getImageDetailsObj();
    ArrayList<String> imageList = new ArrayList<>();
    for (FileInfoObj fileInfoObj : imageDetailsObj) {
      imageList.add(ApiPaths.resolveImageUrl(fileInfoObj.getUrl()));
    }
    ((BaseFragment) getParentFragment())
        .start(ImagePreviewFragment.newPathsInstance(imageList, position));
  }

  private void bindProductInfo() {
    if (productInfo == null) {
      mTvError.setVisibility(View.VISIBLE);
      mLayoutProduct.setVisibility(View.GONE);
      return;
    }
    mTvError.setVisibility(View.GONE);
    mLayoutProduct.setVisibility(View.VISIBLE);
    // Each bind starts the quantity at 1 with the minus button disabled, which matches the rule in
    // changeCount.
    mTvCount.setText("1");
    mIvSub.setEnabled(false);
    mTvProductTitle.setText(productInfo.getCommodityName());
    mTvDes.setText(productInfo.getCommoditySlogan());
    mTvSku.setText("\u89c4\u683c\uff1a" + productInfo.getCommoditySpecification());
    // The price goes through its string form so that BigDecimal does not pick up binary
    // floating-point digits. It is then rounded half-up to two decimals, so 12.345 shows as 12.35.
    BigDecimal bigDecimal = new BigDecimal(String.valueOf(productInfo.getCommodityPrice()));
    bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
    mTvAmount.setText("\uffe5" + bigDecimal.toString());

    // An empty plate id hides the add button and shows the sold tip instead. The quantity row is
    // made INVISIBLE rather than GONE, so it keeps its space in the layout.
    if (TextUtils.isEmpty(productInfo.getPlateId())) {
      mBtnAdd.setVisibility(View.GONE);
      mLlCount.setVisibility(View.INVISIBLE);
      mTvSoldTip.setVisibility(View.VISIBLE);
    } else {
      mBtnAdd.setVisibility(View.VISIBLE);
      mLlCount.setVisibility(View.VISIBLE);
      mTvSoldTip.setVisibility(View.GONE);
    }
    setupBanner();
    setupDetailList();
  }

  /**
   * Safe to call repeatedly, because it does nothing once videoPlayer is null. The callbacks are
   * cleared before release.
   */
  private void releaseVideo() {
    if (videoPlayer != null) {
      _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持屏幕常亮
      videoPlayer.onVideoPause();
      videoPlayer.setVideoAllCallBack(null);
      videoPlayer.release();
      videoPlayer = null;
    }
  }
}
