/*
 * PopupWindow placed around an anchor view by a vertical and a horizontal position code.
 * showWithPosition measures the content view from the window's width and height settings and turns
 * the codes into offsets from the anchor's bottom-left corner. It then shows the popup as a
 * drop-down when clipped, or at absolute window coordinates when not.
 */
package com.gartaro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public class RelativePopupWindow extends PopupWindow {
    public RelativePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RelativePopupWindow() {}

    /**
     * Converts a layout size into a MeasureSpec whose mode comes from measureModeFor.
     */
    public static int toMeasureSpec(int size) {
        int result = View.MeasureSpec.makeMeasureSpec
                (View.MeasureSpec.getSize(size), measureModeFor(size));
        return result;
    }
    public static int measureModeFor(int dimension) {
        switch (dimension) {
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return View.MeasureSpec.UNSPECIFIED;

            case ViewGroup.LayoutParams.MATCH_PARENT:
                return View.MeasureSpec.EXACTLY;

            // A fixed pixel size is measured exactly, the same as MATCH_PARENT.
            default:
                return View.MeasureSpec.EXACTLY;
        }
    }

    public void showAtAnchor(View anchor, int vertPos, int horizPos) {
        showAtAnchorOffset(anchor, vertPos, horizPos, 0, 0);
    }

    public void showAtAnchorOffset(View anchor, int vertPos, int horizPos, int xOff, int yOff) {
        showWithPosition(anchor, vertPos, horizPos, xOff, yOff, true);
    }

    public void showWithPosition(View anchor, int vertPos, int horizPos,
                                int xOff, int yOff, boolean clipped) {

        setClippingEnabled(clipped);

        View root = getContentView();

        // The content is measured here because the popup is not laid out yet and its size is
        // needed for the offsets.
        root.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));

        int menuWidth = root.getMeasuredWidth();
        int menuHeight = root.getMeasuredHeight();


        // Unclipped offsets become window coordinates of the anchor's bottom-left corner, the same
        // origin showAsDropDown uses, so each code places the popup the same way in both branches.
        if (!clipped) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            xOff += location[0];
            yOff += location[1];
            yOff += anchor.getHeight();
        }

        // offsets start below the anchor
        switch (vertPos) {
            case 0: // centered on the anchor
                // E.g. a menu 100 high and an anchor 40 high give yOff -= 70, which aligns both
                // centers 20 px above the anchor's bottom.
                yOff -= ((menuHeight / 2) + (anchor.getHeight() / 2));
                break;

            case 1: // above the anchor
                yOff -= (menuHeight + anchor.getHeight());
                break;

            case 3: // top edges aligned
                yOff -= anchor.getHeight();
                break;

            case 4: // bottom edges aligned
                yOff -= menuHeight;
                break;

            // Code 2 and unknown codes leave the popup directly below the anchor.
            default:
                break;
        }

        switch (horizPos) {
            case 0: // centered on the anchor
                xOff += ((anchor.getWidth() / 2) - (menuWidth / 2));
                break;

            case 1: // left of the anchor
                xOff -= menuWidth;
                break;

            case 2: // right of the anchor
                xOff += anchor.getWidth();
                break;

            case 4: // right edges aligned
                xOff += anchor.getWidth();
                xOff -= menuWidth;
                break;

            // Code 3 and unknown codes keep the left edges aligned.
            default:
                break;
        }


        if (clipped) {
            PopupWindowCompat.showAsDropDown(this, anchor, xOff, yOff, 0);
        }
        else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, yOff);
        }
    }
}
