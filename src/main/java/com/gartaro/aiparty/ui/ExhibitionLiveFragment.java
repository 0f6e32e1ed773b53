/*
 * Shows two muted live streams, each on its own player view with a loading indicator, and opens a
 * full-screen page for either one when its tile is tapped. initView builds one option set per
 * player. onResume turns on keep-screen-on, shows both indicators and starts both streams, and
 * onPause stops them again, so playback runs only between resume and pause. onDestroyView clears
 * keep-screen-on and releases both players before the views are torn down.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiPaths;
import app.ui.base.BackPressFragment;
import com.gartaro.aiparty.R;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qmuiteam.qmui.widget.QMUILoadingView;

/**
 * @describe 会展现场 直播页
 */
public class ExhibitionLiveFragment extends BackPressFragment {

    @BindView(R.id.pl_video_texture_view1)
    public PLVideoTextureView mPlVideoTextureView1;
    @BindView(R.id.loading_view1)
    public QMUILoadingView mLoadingView1;

    @BindView(R.id.pl_video_texture_view2)
    public PLVideoTextureView mPlVideoTextureView2;
    @BindView(R.id.loading_view2)
    public QMUILoadingView mLoadingView2;

    /**
     * Each player keeps its own options object. startPlayback reapplies it on every resume because
     * stopPlayback sets the player's options to null.
     */
    public AVOptions mOptions1;
    public AVOptions mOptions2;

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.ll_live1:
                // Passes the same URL this tile plays, so the full-screen page shows the same
                // source.
                start(LiveFullFragment.newInstance(ApiPaths.liveStreamUrl1));
                break;
            case R.id.ll_live2:
                start(LiveFullFragment.newInstance(ApiPaths.liveStreamUrl2));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exhibition_live;
    }

    @Override
    public void onDestroyView() {
        // Clears the flag set in onResume, then runs the same teardown as stopPlayback inline. The
        // players are released before super tears down the views that hold them.
        _mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPlVideoTextureView1.pause();
        mPlVideoTextureView1.setOnInfoListener(null);
        mPlVideoTextureView1.setAVOptions(null);
        mPlVideoTextureView1.stopPlayback();

        mPlVideoTextureView2.pause();
        mPlVideoTextureView2.setOnInfoListener(null);
        mPlVideoTextureView2.setAVOptions(null);
        mPlVideoTextureView2.stopPlayback();

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The indicators are shown before start so something is visible while connecting.
        // setupPlayer handed each indicator to its player to drive during buffering.
        mLoadingView1.setVisibility(View.VISIBLE);
        mLoadingView2.setVisibility(View.VISIBLE);
        startPlayback();
    }

    @Override
    public void initView() {
        mOptions1 = new AVOptions();
        mOptions2 = new AVOptions();

        setupPlayer(mPlVideoTextureView1, mLoadingView1, mOptions1);
        setupPlayer(mPlVideoTextureView2, mLoadingView2, mOptions2);
    }

    public final void setupPlayer(PLVideoTextureView plPlVideoTextureView, View loadingView, AVOptions options) {
        // Mutes both channels so the two streams play without sound.
        plPlVideoTextureView.setVolume(0, 0);
        plPlVideoTextureView.setBufferingIndicator(loadingView);
        plPlVideoTextureView.setDisplayAspectRatio(1);
        // The null check lets a caller skip option tuning. Both callers in this class pass fresh
        // objects.
        if (options != null) {
            options.setInteger("mediacodec", 2);
            options.setInteger("live-streaming", 1);
            options.setInteger("fast-open", 1);
            // 建联时的重试次数
            options.setInteger("open-retry-times", 5);
            // 日志级别
            options.setInteger("log-level", 2);
            // 连接超时
            options.setInteger("timeout", 10 * 1000);
            options.setInteger("cache-buffer-duration", 1);
            options.setInteger("max-cache-buffer-duration", 1);
        }
    }

    /**
     * Options are set before the path and start so the connection opens with them. This order is
     * repeated on every resume because stopPlayback cleared them.
     */
    public final void startPlayback() {
        mPlVideoTextureView1.setAVOptions(mOptions1);
        mPlVideoTextureView1.setVideoPath(ApiPaths.liveStreamUrl1);
        mPlVideoTextureView1.start();

        mPlVideoTextureView2.setAVOptions(mOptions2);
        mPlVideoTextureView2.setVideoPath(ApiPaths.liveStreamUrl2);
        mPlVideoTextureView2.start();
    }

    /**
     * For each player, pauses, detaches the info listener and options, then stops it. Called from
     * onPause and paired with startPlayback in onResume.
     */
    public final void stopPlayback() {
        mPlVideoTextureView1.pause();
        mPlVideoTextureView1.setOnInfoListener(null);
        mPlVideoTextureView1.setAVOptions(null);
        mPlVideoTextureView1.stopPlayback();

        mPlVideoTextureView2.pause();
        mPlVideoTextureView2.setOnInfoListener(null);
        mPlVideoTextureView2.setAVOptions(null);
        mPlVideoTextureView2.stopPlayback();
    }
}
