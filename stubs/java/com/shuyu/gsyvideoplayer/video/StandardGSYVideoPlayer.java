// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (library not served here):
// a view holding its URL, title and play state with the standard controls; it decodes no video. Views come
// from getLayoutId() by the library's id names (start, loading, top, layout_bottom, thumb, bottom_progressbar,
// lock_screen, back, fullscreen, title); any the layout lacks are made in code.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import moe.codeest.enviews.ENDownloadView;

public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mThumbPlay;
    protected boolean mIsTouchWiget = true;
    protected int mDismissControlTime = 2500;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected VideoAllCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public int getLayoutId() {
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    protected void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
        mThumbImageViewLayout = find("thumb", new RelativeLayout(context), -1, Gravity.CENTER);
        mTopContainer = find("top", new LinearLayout(context), -2, Gravity.TOP);
        mBottomContainer = find("layout_bottom", new LinearLayout(context), -2, Gravity.BOTTOM);
        mStartButton = find("start", new ImageView(context), -2, Gravity.CENTER);
        mLoadingProgressBar = find("loading", new ENDownloadView(context), -2, Gravity.CENTER);
        mBottomProgressBar = find("bottom_progressbar",
                new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal), -2, Gravity.BOTTOM);
        mLockScreen = find("lock_screen", new ImageView(context), -2, Gravity.CENTER_VERTICAL);
        mBackButton = find("back", new ImageView(context), -2, Gravity.TOP | Gravity.START);
        mFullscreenButton = find("fullscreen", new ImageView(context), -2, Gravity.BOTTOM | Gravity.END);
        mTitleTextView = find("title", new TextView(context), -2, Gravity.TOP);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        mThumbImageViewLayout.setOnClickListener(v -> {
            if (mThumbPlay && mCurrentState == CURRENT_STATE_NORMAL) {
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartThumb(mUrl, mTitle, this);
                }
                startPlayLogic();
            }
        });
        changeUiToNormal();
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(String idName, V fallback, int size, int gravity) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id != 0 ? findViewById(id) : null;
        if (view != null) {
            return (V) view;
        }
        addView(fallback, new LayoutParams(size == -1 ? -1 : -2, size == -1 ? -1 : -2, gravity));
        return fallback;
    }

    /** Keeps the URL and title for the next start; always true. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(-1, -1));
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /**
     * Only stored in this stub; no timer hides the controls, whereas the library hides them after
     * this many milliseconds of play.
     */
    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** Prepares the URL set and reports it prepared; this player becomes the manager's active one. */
    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        if (GSYVideoManager.instance().listener() != null && GSYVideoManager.instance().listener() != this) {
            GSYVideoManager.releaseAllVideos();
        }
        GSYVideoManager.instance().setListener(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        // Goes from preparing to playing in one call, and onPrepared fires before startPlayLogic
        // returns; the library prepares the stream asynchronously and reports onPrepared later,
        // from the player.
        mCurrentState = CURRENT_STATE_PREPAREING;
        changeUiToPreparingShow();
        mCurrentState = CURRENT_STATE_PLAYING;
        changeUiToPlayingShow();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
            }
            onVideoResume();
        }
    }

    /**
     * Only the state and the start and loading views change in this stub; the library also pauses
     * the shared media player.
     */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
            changeUiToPauseShow();
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
            changeUiToPlayingShow();
        }
    }

    /** Stops and goes back to the start state. */
    public void release() {
        // Only clears the manager's active player and resets the views in this stub, since no
        // media player exists to free; the library releases its player here.
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    /** Called by the manager when it releases this player. */
    @Override
    public void onCompletion() {
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    /**
     * No double-tap gesture is detected in this stub, so only callers and subclasses reach this;
     * the library calls it on a double tap.
     */
    protected void touchDoubleUp() {
        clickStartIcon();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof ENDownloadView
                && ((ENDownloadView) mLoadingProgressBar).getCurrentState() == ENDownloadView.STATE_PRE) {
            ((ENDownloadView) mLoadingProgressBar).start();
        }
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }
}
