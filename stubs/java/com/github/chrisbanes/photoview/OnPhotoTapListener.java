// Stand-in for PhotoView's com.github.chrisbanes.photoview.OnPhotoTapListener (library not served here).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap position relative to the shown drawable, 0..1. */
    void onPhotoTap(ImageView view, float x, float y);
}
