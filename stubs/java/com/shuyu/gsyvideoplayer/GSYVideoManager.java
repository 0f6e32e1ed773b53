// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (library not served here):
// holds the player options and the active player, which releaseAllVideos() stops.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private GSYMediaPlayerListener listener;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Stops the active player. */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener active = instance().listener;
        instance().listener = null;
        if (active != null) {
            active.onCompletion();
        }
    }

    /**
     * This stub only stores the list, whereas the library hands these options to the player it
     * creates; no player here reads them.
     */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }
}
