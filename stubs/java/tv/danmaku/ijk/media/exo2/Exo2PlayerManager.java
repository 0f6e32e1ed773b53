// Stand-in for GSYVideoPlayer's exo2 module class tv.danmaku.ijk.media.exo2.Exo2PlayerManager (library not served
// here): only the ExoPlayer kernel's name, given to PlayerFactory.setPlayManager.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
