// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.PlayerFactory (library not served here): the chosen player kernel.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<?> sPlayerManager;

    public static void setPlayManager(Class<?> playManager) {
        sPlayerManager = playManager;
    }

    /**
     * Null until setPlayManager is called in this stub; the library falls back to its IJK kernel.
     */
    public static Class<?> getPlayManager() {
        return sPlayerManager;
    }
}
