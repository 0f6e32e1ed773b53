/*
 * Makes a thumbnail of a given size from a video file: the platform extracts a frame of the given
 * kind, then extractThumbnail scales it, keeping its aspect, and crops the centre to width by
 * height.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * 视频缩略图。
 */
public class VideoThumbUtil {

    /** The video's frame thumbnail of the given kind, scaled and cropped to width x height; null if none. */
    public static Bitmap getVideoThumbnail(String path, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
        if (bitmap == null) {
            return null;
        }
        // OPTIONS_RECYCLE_INPUT recycles the full frame once the cropped copy exists, so only the
        // returned bitmap may be used.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
