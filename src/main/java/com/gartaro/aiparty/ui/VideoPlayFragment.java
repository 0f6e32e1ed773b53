/*
 * Plays one video file with GSYVideoPlayer, taking the path from the newInstance arguments under
 * KEY_PATH. initView sets an option list on the shared player manager and sets up the player with
 * the path and file name. It then shows a back button that pops this fragment, starts playback and
 * attaches a callback. Pause and resume are forwarded to the player, and onDestroyView detaches
 * the callback and releases every video the shared manager holds.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.gartaro.aiparty.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import app.ui.base.BackPressFragment;
import com.blankj.utilcode.util.FileUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class VideoPlayFragment extends BackPressFragment {

    @BindView(R.id.video_player)
    public StandardGSYVideoPlayer mVideoPlayer;

    // Gives the player callback access to the host activity.
    public static SupportActivity getHostActivity(VideoPlayFragment fragment) {
        return (SupportActivity) fragment._mActivity;
    }

    /**
     * The key written here must match the one initView reads back.
     */
    public static VideoPlayFragment newInstance(String path) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PATH", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets FLAG_KEEP_SCREEN_ON on the host activity's window, which outlives this fragment, so
        // the flag stays set after the fragment is gone.
        _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The callback is detached before the release, so no callback fired during or after the
        // release reaches this fragment.
        mVideoPlayer.setVideoAllCallBack(null);
        // GSYVideoManager is a shared singleton, so this stops any video it manages, not only this
        // fragment's.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the fragment leaves the foreground, and onResume mirrors this.
        mVideoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPlayer.onVideoResume();
    }

    @Override
    public void initView() {
        // The list is stored on the shared manager instance, so it replaces any earlier list and
        // also applies to players created later.
        com.shuyu.gsyvideoplayer.model.VideoOptionModel option = new com.shuyu.gsyvideoplayer.model.VideoOptionModel(4, "enable-accurate-seek", 1);
        List<com.shuyu.gsyvideoplayer.model.VideoOptionModel> options = new ArrayList<com.shuyu.gsyvideoplayer.model.VideoOptionModel>();
        options.add(option);
        GSYVideoManager.instance().setOptionModelList(options);

        Bundle bundle = getArguments();
        // Requires creation through newInstance, because without arguments getArguments returns
        // null.
        String path = bundle.getString("KEY_PATH");
        // The title is the last path segment, so "/sdcard/movies/clip.mp4" shows as "clip.mp4".
        String name = FileUtils.getFileName(path);

        // The true argument asks the player to cache the stream while playing.
        mVideoPlayer.setUp(path, true, name);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Enables the touch gestures on the inline player.
        mVideoPlayer.setIsTouchWiget(true);
        mVideoPlayer.getBackButton().setOnClickListener(this::onBackClick);
        mVideoPlayer.startPlayLogic();

        // Of these overrides only onAutoComplete has a body, and it sets the keep-screen-on flag
        // once playback reaches the end.
        mVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                getHostActivity(VideoPlayFragment.this).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String s, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String s, Object... objects) {

            }
        });
    }

    private void onBackClick(View view) {
        // Popping leads to onDestroyView, which releases the player.
        pop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_play;
    }
}
