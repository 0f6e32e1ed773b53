/*
 * Plays a live stream full screen through the Pili player with the sound muted, and keeps the
 * screen on while it runs. The stream URL comes from the newInstance arguments and falls back to
 * ApiPaths.liveStreamUrl1. initView builds the player options once. Each onResume applies them and
 * starts playback, while onPause tears playback down, so returning to the screen reopens the
 * stream from scratch.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qmuiteam.qmui.widget.QMUILoadingView;

import app.ui.base.BackPressFragment;
import app.api.client.ApiPaths;

public class LiveFullFragment extends BackPressFragment {

    @BindView(R.id.mPlVideoTextureView)
    public PLVideoTextureView mPlVideoTextureView;
    @BindView(R.id.loadingView)
    public QMUILoadingView mLoadingView;

    /**
     * Default used until initView reads the arguments.
     */
    public String url = ApiPaths.liveStreamUrl1;

    public AVOptions avOptions;

    public static LiveFullFragment newInstance(final String url) {
        final Bundle args = new Bundle();
        args.putString("KEY_URL", url);
        final LiveFullFragment fragment = new LiveFullFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.ivBack)
    public void onClick() {
        pop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_full;
    }

    @Override
    public void onDestroyView() {

        // Clearing the flag lets the screen sleep again once this view is gone, undoing what
        // onResume set.
        _mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Same teardown as stopPlayback, done before super so the player view is still attached.
        mPlVideoTextureView.pause();
        mPlVideoTextureView.setOnInfoListener(null);
        mPlVideoTextureView.setAVOptions(null);
        mPlVideoTextureView.stopPlayback();

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stopping rather than pausing means the next onResume must set the options and path again
        // and reconnect.
        stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();

        _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Shown right away; because it is also registered as the player's buffering indicator in
        // initView, the player toggles it afterwards.
        mLoadingView.setVisibility(View.VISIBLE);
        startPlayback();

    }

    @Override
    public void initView() {

        // getArguments() is assumed non-null, so the fragment must be created through newInstance.
        url = getArguments().getString("KEY_URL", ApiPaths.liveStreamUrl1);

        avOptions = new AVOptions();

        // Setting both channel volumes to 0 mutes the stream.
        mPlVideoTextureView.setVolume(0, 0);
        mPlVideoTextureView.setBufferingIndicator(mLoadingView);
        mPlVideoTextureView.setDisplayAspectRatio(1);


        if (avOptions != null) {
            avOptions.setInteger("mediacodec", 2);
            // Marks the source as a live stream, enables fast open and allows five retries when
            // opening the stream.
            avOptions.setInteger("live-streaming", 1);
            avOptions.setInteger("fast-open", 1);
            avOptions.setInteger("open-retry-times", 5);
            avOptions.setInteger("log-level", 2);
            // timeout in milliseconds
            avOptions.setInteger("timeout", 10000);
            avOptions.setInteger("cache-buffer-duration", 1);
            avOptions.setInteger("max-cache-buffer-duration", 1);
        }
    }

    /**
     * Options are applied on every start, before the path, because stopPlayback clears them.
     */
    public final void startPlayback() {

        mPlVideoTextureView.setAVOptions(avOptions);

        mPlVideoTextureView.setVideoPath(url);
        mPlVideoTextureView.start();

    }

    /**
     * Detaches the listener and options and stops the player; afterwards only startPlayback brings
     * it back.
     */
    public final void stopPlayback() {

        mPlVideoTextureView.pause();
        mPlVideoTextureView.setOnInfoListener(null);
        mPlVideoTextureView.setAVOptions(null);
        mPlVideoTextureView.stopPlayback();

    }

}
