/*
 * Banner video player built on StandardGSYVideoPlayer with its own layout_banner_video_player.
 * Taps are routed through a click_view overlay: setOnClickListener only stores the listener, and
 * the overlay's click handler forwards to it. The overlay is shown while playing and hidden while
 * preparing, when the top and bottom bars, loading indicator and thumbnail appear instead.
 */
package com.gartaro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.gartaro.aiparty.R;

import moe.codeest.enviews.ENDownloadView;

public class BannerVideoPlay extends StandardGSYVideoPlayer {

    /**
     * Neither field has an initializer, so a value assigned in init while the superclass
     * constructor is running is kept after super returns.
     */
    public View clickView;
    public OnClickListener clickListener;

    public BannerVideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerVideoPlay(Context context) {
        super(context);
    }

    /**
     * Empty body, so a double tap triggers nothing here.
     */
    @Override
    public void touchDoubleUp() {
    }

    /**
     * Keeps the listener instead of registering it on the player view, so it fires only through
     * the click_view overlay.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {

        this.clickListener = l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_banner_video_player;
    }

    /**
     * The layout from getLayoutId must contain click_view; otherwise findViewById returns null and
     * the next line throws.
     */
    @Override
    public void init(Context context) {
        super.init(context);

        clickView = findViewById(R.id.click_view);
        clickView.setOnClickListener(this::onClickView);
    }

    private void onClickView(View v) {
        if(clickListener!=null){
            clickListener.onClick(v);
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(clickView, VISIBLE);
        // The lock button is shown only in fullscreen with mNeedLockFull set; otherwise it is
        // removed with GONE.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);

        if(mLoadingProgressBar instanceof ENDownloadView){
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }

    @Override
    public void changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow");
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(clickView, GONE);
        setViewShowState(mLockScreen, GONE);

        // The loading animation is started only when the ENDownloadView reports state 0, so an
        // indicator in any other state is left as it is.
        if(mLoadingProgressBar instanceof ENDownloadView && ((ENDownloadView) mLoadingProgressBar).getCurrentState()== 0){
            ((ENDownloadView) mLoadingProgressBar).start();
        }
    }
}
