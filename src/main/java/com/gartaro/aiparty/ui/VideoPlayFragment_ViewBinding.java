/*
 * Binds the required video_player view into fragment.mVideoPlayer with a type check, throwing if
 * the layout lacks it; no click listeners are attached.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import butterknife.internal.Utils;

public class VideoPlayFragment_ViewBinding implements Unbinder {
  public VideoPlayFragment_ViewBinding(VideoPlayFragment fragment, View source) {
    fragment.mVideoPlayer = Utils.findRequiredViewAsType(source,R.id.video_player,"field 'mVideoPlayer'",StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {}
}
