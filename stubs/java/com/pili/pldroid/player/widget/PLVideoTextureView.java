// Stand-in for PLDroidPlayer's com.pili.pldroid.player.widget.PLVideoTextureView (SDK not served by any registry here):
// a view holding its stream path, options and play state; it decodes nothing, so after start() it stays
// buffering (the buffering indicator shows) until pause() or stopPlayback().
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoTextureView extends FrameLayout {

    private AVOptions avOptions;
    private String videoPath;
    private boolean playing;
    private View bufferingIndicator;
    private PLOnInfoListener onInfoListener;
    private int displayAspectRatio;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
        avOptions = options;
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    public void start() {
        if (videoPath == null) {
            return;
        }
        playing = true;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(VISIBLE);
        }
        if (onInfoListener != null) {
            onInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_BUFFERING_START, 0);
        }
    }

    public void pause() {
        playing = false;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(GONE);
        }
    }

    public void stopPlayback() {
        pause();
        videoPath = null;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    /**
     * Only stores the levels, since nothing plays in this stub; the real view applies them to the
     * stream it is playing.
     */
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }
}
