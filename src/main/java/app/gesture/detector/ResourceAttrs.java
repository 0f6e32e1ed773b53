/*
 * Constant holder that re-exports the generated styleable arrays and attribute indices, so the two
 * helpers read their XML attributes through one place. Each array is what obtainStyledAttributes
 * takes. Each index is a position within the TypedArray that call returns, not an attribute id.
 */
package app.gesture.detector;

import com.gartaro.aiparty.R;

/**
 * Attribute arrays and their indices for BackgroundStyler and ViewPaddingHelper, taken from the
 * app's declared styleables (res/values/attrs_gesture.xml).
 */
public final class ResourceAttrs {

    /**
     * Pass this to obtainStyledAttributes; the BACKGROUND_* through RIPPLE_* indices below are
     * only valid on a TypedArray obtained with this array.
     */
    public static final int[] BACKGROUND_ATTRS = R.styleable.BackgroundStyler;
    public static final int BACKGROUND_COLOR = R.styleable.BackgroundStyler_bs_backgroundColor;
    public static final int BACKGROUND_NORMAL = R.styleable.BackgroundStyler_bs_backgroundNormal;
    public static final int BACKGROUND_SELECTED = R.styleable.BackgroundStyler_bs_backgroundSelected;
    public static final int BACKGROUND_DISABLED = R.styleable.BackgroundStyler_bs_backgroundDisabled;
    public static final int BACKGROUND_SHAPE = R.styleable.BackgroundStyler_bs_backgroundShape;
    /**
     * A shared corner radius plus one attribute per corner, all read from the same TypedArray.
     */
    public static final int CORNER_RADIUS = R.styleable.BackgroundStyler_bs_cornerRadius;
    public static final int CORNER_RADIUS_TOP_LEFT = R.styleable.BackgroundStyler_bs_cornerRadiusTopLeft;
    public static final int CORNER_RADIUS_TOP_RIGHT = R.styleable.BackgroundStyler_bs_cornerRadiusTopRight;
    public static final int CORNER_RADIUS_BOTTOM_LEFT = R.styleable.BackgroundStyler_bs_cornerRadiusBottomLeft;
    public static final int CORNER_RADIUS_BOTTOM_RIGHT = R.styleable.BackgroundStyler_bs_cornerRadiusBottomRight;
    /**
     * Stroke width, a plain colour, and normal, selected and disabled colour variants, mirroring
     * the background group above.
     */
    public static final int STROKE_WIDTH = R.styleable.BackgroundStyler_bs_strokeWidth;
    public static final int STROKE_COLOR = R.styleable.BackgroundStyler_bs_strokeColor;
    public static final int STROKE_COLOR_NORMAL = R.styleable.BackgroundStyler_bs_strokeColorNormal;
    public static final int STROKE_COLOR_SELECTED = R.styleable.BackgroundStyler_bs_strokeColorSelected;
    public static final int STROKE_COLOR_DISABLED = R.styleable.BackgroundStyler_bs_strokeColorDisabled;
    /**
     * Ripple colour and its mask; the mask's shape and corner radii follow the same
     * shared-plus-per-corner pattern as the background.
     */
    public static final int RIPPLE_COLOR = R.styleable.BackgroundStyler_bs_rippleColor;
    public static final int RIPPLE_MASK = R.styleable.BackgroundStyler_bs_rippleMask;
    public static final int RIPPLE_MASK_SHAPE = R.styleable.BackgroundStyler_bs_rippleMaskShape;
    public static final int RIPPLE_MASK_CORNER_RADIUS = R.styleable.BackgroundStyler_bs_rippleMaskCornerRadius;
    public static final int RIPPLE_MASK_CORNER_RADIUS_TOP_LEFT = R.styleable.BackgroundStyler_bs_rippleMaskCornerRadiusTopLeft;
    public static final int RIPPLE_MASK_CORNER_RADIUS_TOP_RIGHT = R.styleable.BackgroundStyler_bs_rippleMaskCornerRadiusTopRight;
    public static final int RIPPLE_MASK_CORNER_RADIUS_BOTTOM_LEFT = R.styleable.BackgroundStyler_bs_rippleMaskCornerRadiusBottomLeft;
    public static final int RIPPLE_MASK_CORNER_RADIUS_BOTTOM_RIGHT = R.styleable.BackgroundStyler_bs_rippleMaskCornerRadiusBottomRight;

    /**
     * Second styleable array. The PADDING_* indices apply only to a TypedArray obtained from it,
     * so mixing them with BACKGROUND_ATTRS would read the wrong attribute.
     */
    public static final int[] PADDING_ATTRS = R.styleable.ViewPaddingHelper;
    public static final int PADDING_DRAWABLE_WIDTH = R.styleable.ViewPaddingHelper_vp_drawableWidth;
    public static final int PADDING_DRAWABLE_HEIGHT = R.styleable.ViewPaddingHelper_vp_drawableHeight;
    public static final int PADDING_LEFT = R.styleable.ViewPaddingHelper_vp_paddingLeft;
    public static final int PADDING_TOP = R.styleable.ViewPaddingHelper_vp_paddingTop;
    public static final int PADDING_RIGHT = R.styleable.ViewPaddingHelper_vp_paddingRight;
    public static final int PADDING_BOTTOM = R.styleable.ViewPaddingHelper_vp_paddingBottom;
}
