// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener (library not served here):
// only the completion event, which the manager sends to the active player on release.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    /**
     * Only the completion event exists here; the library's listener also declares prepare,
     * buffering, seek, error and size events.
     */
    void onCompletion();
}
