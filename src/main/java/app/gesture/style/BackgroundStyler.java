/*
 * Builds a view's background from styled attributes, with per-state drawables for normal, pressed,
 * selected and disabled plus an optional ripple. applyBackground leaves a view alone if it already
 * has a state-list or ripple background. Otherwise it rebuilds a plain-color background and any
 * state colors as GradientDrawables that share one shape, corner radii and stroke, and packs them
 * into a StateListDrawable. From API 21 a ripple color makes applyRippleBackground wrap that state
 * list in a RippleDrawable; below 21 the ripple is imitated by a pressed-state layer.
 * applyBackground obtains the TypedArray, passes it to the other two methods and recycles it after
 * they return.
 */
package app.gesture.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.gesture.detector.ResourceAttrs;

/**
 * Holds only static helpers and keeps no state between calls.
 */
public class BackgroundStyler {

    /**
     * Which path runs depends on the background the view already has when this is called, so the
     * same attributes can give different results on a view with an image, a plain color or no
     * background.
     */
    public static void applyBackground(Context context, View view, AttributeSet attrs){
        Drawable view_background = view.getBackground();
        // Returning here keeps an existing stateful background untouched. A second call on a view
        // this method already styled with a state list does nothing.
        if (view_background instanceof StateListDrawable) {
            return;// keep the existing StateListDrawable
        }
        if (Build.VERSION.SDK_INT >= 21) {
            if (view_background instanceof RippleDrawable) {
                return;// keep the existing RippleDrawable
            }
        }

        // The only recycle comes after applyRippleBackground, because that call and
        // applyGradientAttrs still read this array.
        TypedArray ws = context.obtainStyledAttributes(attrs, ResourceAttrs.BACKGROUND_ATTRS);

        GradientDrawable normal_background_drawable = null;
        GradientDrawable selected_background_drawable = null;
        GradientDrawable disabled_background_drawable = null;
        Drawable normal_background = null;
        Drawable selected_background = null;
        Drawable disabled_background = null;
        // bg is the non-color background that later serves as the idle drawable and the layer
        // under the pre-21 pressed tint; null means there was no background or only a plain color.
        Drawable bg = view_background;
        if (view_background instanceof ColorDrawable) {
            bg = null;// a plain color is rebuilt as a GradientDrawable below
        }

        // A state is styled when its color or its stroke color is given. With only a stroke color,
        // getDrawable returns null and a fresh GradientDrawable is still made to carry the stroke.
        if(ws.hasValue(ResourceAttrs.BACKGROUND_NORMAL)
                || ws.hasValue(ResourceAttrs.STROKE_COLOR_NORMAL)) {

            // A drawable reference that is not a plain color is used as is and gets none of the
            // shape, radius or stroke settings below. A color is dropped so that it can be rebuilt
            // as a shapeable GradientDrawable.
            normal_background = ws.getDrawable(ResourceAttrs.BACKGROUND_NORMAL);
            if (normal_background instanceof ColorDrawable) {
                normal_background = null;
            }

            if (null == normal_background) {
                normal_background_drawable = new GradientDrawable();
            }


        }

        // Same rule as the normal state.
        if(ws.hasValue(ResourceAttrs.BACKGROUND_SELECTED)
                || ws.hasValue(ResourceAttrs.STROKE_COLOR_SELECTED)) {
            selected_background = ws.getDrawable(ResourceAttrs.BACKGROUND_SELECTED);
            if(selected_background instanceof ColorDrawable){
                selected_background = null;
            }

            if(null == selected_background){
                selected_background_drawable = new GradientDrawable();
            }

        }

        // Same rule as the normal state.
        if(ws.hasValue(ResourceAttrs.BACKGROUND_DISABLED)
                || ws.hasValue(ResourceAttrs.STROKE_COLOR_DISABLED)) {

            disabled_background = ws.getDrawable(ResourceAttrs.BACKGROUND_DISABLED);
            if (disabled_background instanceof ColorDrawable) {
                disabled_background = null;
            }

            if (null == disabled_background) {
                disabled_background_drawable = new GradientDrawable();
            }

        }


        GradientDrawable backgroundDrawable = null;

        // d_color stays 0, fully transparent, when there is no plain-color background.
        int d_color = 0;

        // Reached only when the background is absent or a plain color. That color, or with no
        // background the background-color attribute, becomes backgroundDrawable.
        if(null == bg) {

            Drawable color_bg = view.getBackground();
            if (null == color_bg) {

                // The fallback attribute is read only when the view has no background at all. A
                // value that is not a plain color fails the check below and leaves
                // backgroundDrawable null.
                if (ws.hasValue(ResourceAttrs.BACKGROUND_COLOR)) {
                    color_bg = ws.getDrawable(ResourceAttrs.BACKGROUND_COLOR);
                }

            }

            if(color_bg instanceof ColorDrawable){
                backgroundDrawable = new GradientDrawable();
                ColorDrawable colorDrawable = (ColorDrawable) color_bg;
                d_color = colorDrawable.getColor();
                backgroundDrawable.setColor(d_color);
            }

        }

        // State drawables start with the base fill, so a state given only a stroke color shows the
        // view's plain color under its stroke.
        if(null != normal_background_drawable) {
            normal_background_drawable.setColor(d_color);
        }

        if(null != selected_background_drawable) {
            selected_background_drawable.setColor(d_color);
        }

        if(null != disabled_background_drawable) {
            disabled_background_drawable.setColor(d_color);
        }

        // shape stays RECTANGLE when the attribute is absent, because the pre-21 ripple layer
        // below reads it either way.
        int shape = GradientDrawable.RECTANGLE;
        if(ws.hasValue(ResourceAttrs.BACKGROUND_SHAPE)){
            shape = ws.getInt(ResourceAttrs.BACKGROUND_SHAPE, GradientDrawable.RECTANGLE);

            if(null != backgroundDrawable) {
                backgroundDrawable.setShape(shape);
            }

            if(null != normal_background_drawable) {
                normal_background_drawable.setShape(shape);
            }

            if(null != selected_background_drawable) {
                selected_background_drawable.setShape(shape);
            }

            if(null != disabled_background_drawable) {
                disabled_background_drawable.setShape(shape);
            }

        }

        // radii stays null unless a uniform or a per-corner radius is set; the pre-21 ripple layer
        // copies it.
        int radius = 0;
        float[] radii = null;
        if(ws.hasValue(ResourceAttrs.CORNER_RADIUS)){
            radius = ws.getDimensionPixelOffset(ResourceAttrs.CORNER_RADIUS,0);

            if(null != backgroundDrawable) {
                backgroundDrawable.setCornerRadius(radius);
            }

            if(null != normal_background_drawable) {
                normal_background_drawable.setCornerRadius(radius);
            }

            if(null != selected_background_drawable) {
                selected_background_drawable.setCornerRadius(radius);
            }

            if(null != disabled_background_drawable) {
                disabled_background_drawable.setCornerRadius(radius);
            }

            radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

        }

        // per-corner radii
        int px0 = radius;
        int px1 = radius;
        int px2 = radius;
        int px3 = radius;
        // Each corner defaults to the uniform radius, so corners that are not set follow it.
        px0 = ws.getDimensionPixelSize(ResourceAttrs.CORNER_RADIUS_TOP_LEFT, px0);// top-left
        px1 = ws.getDimensionPixelSize(ResourceAttrs.CORNER_RADIUS_TOP_RIGHT, px1);// top-right
        px2 = ws.getDimensionPixelSize(ResourceAttrs.CORNER_RADIUS_BOTTOM_LEFT, px2);// bottom-left
        px3 = ws.getDimensionPixelSize(ResourceAttrs.CORNER_RADIUS_BOTTOM_RIGHT, px3);// bottom-right

        if(px0 != radius
                || px1 != radius
                || px2 != radius
                || px3 != radius){ // corners differ, use per-corner radii

            // The array holds x and y radii for top-left, top-right, bottom-right and bottom-left,
            // hence px3 (bottom-right) comes before px2. Example: radius 8 with only top-left 16
            // gives {16,16,8,8,8,8,8,8}.
            radii = new float[]{px0, px0, px1, px1, px3, px3, px2, px2};
            if(null != backgroundDrawable) {
                backgroundDrawable.setCornerRadii(radii);
            }
            if(null != normal_background_drawable) {
                normal_background_drawable.setCornerRadii(radii);
            }
            if(null != selected_background_drawable) {
                selected_background_drawable.setCornerRadii(radii);
            }
            if(null != disabled_background_drawable) {
                disabled_background_drawable.setCornerRadii(radii);
            }
        }

        int strokeWidth = -1; // -1 means no stroke width is set

        // The -1 default comes back only when the attribute is absent, so an explicit width of 0
        // is still applied.
        strokeWidth = ws.getDimensionPixelOffset(ResourceAttrs.STROKE_WIDTH, strokeWidth);

        if(strokeWidth != -1){// apply the stroke width if it is set

            if(null != backgroundDrawable) {
                // Color 0 is fully transparent, so a width alone draws no visible stroke until a
                // stroke color is applied below.
                backgroundDrawable.setStroke(strokeWidth, 0);
            }
            if(null != normal_background_drawable) {
                normal_background_drawable.setStroke(strokeWidth, 0);
            }
            if(null != selected_background_drawable) {
                selected_background_drawable.setStroke(strokeWidth, 0);
            }
            if(null != disabled_background_drawable) {
                disabled_background_drawable.setStroke(strokeWidth, 0);
            }

        }

        // Replaces the transparent stroke color with this one at the same width; it runs after the
        // width block for that reason.
        if(ws.hasValue(ResourceAttrs.STROKE_COLOR)){
            int strokeColor = ws.getColor(ResourceAttrs.STROKE_COLOR, 0xFFFFFFFF);// default white stroke color,but it make no sense unless strokeWidth != -1
            if(null != backgroundDrawable) {
                backgroundDrawable.setStroke(strokeWidth, strokeColor);
            }
            if(null != normal_background_drawable) {
                normal_background_drawable.setStroke(strokeWidth, strokeColor);
            }
            if(null != selected_background_drawable) {
                selected_background_drawable.setStroke(strokeWidth, strokeColor);
            }
            if(null != disabled_background_drawable) {
                disabled_background_drawable.setStroke(strokeWidth, strokeColor);
            }
        }

        if(null != backgroundDrawable){
            backgroundDrawable.setColor(d_color);
        }

        // Per-state fill and stroke colors come last so they override the shared base color and
        // stroke color; the stroke keeps the shared width.
        if(null != normal_background_drawable){
            if(ws.hasValue(ResourceAttrs.BACKGROUND_NORMAL)){
                normal_background_drawable.setColor(ws.getColor(ResourceAttrs.BACKGROUND_NORMAL, 0));
            }
            if(ws.hasValue(ResourceAttrs.STROKE_COLOR_NORMAL)) {
                normal_background_drawable.setStroke(strokeWidth, ws.getColor(ResourceAttrs.STROKE_COLOR_NORMAL, 0xFFFFFFFF));
            }
        }

        // Same override order as the normal state.
        if(null != selected_background_drawable){
            if(ws.hasValue(ResourceAttrs.BACKGROUND_SELECTED)){
                selected_background_drawable.setColor(ws.getColor(ResourceAttrs.BACKGROUND_SELECTED, 0xFFFFFFFF));
            }
            if(ws.hasValue(ResourceAttrs.STROKE_COLOR_SELECTED)) {
                selected_background_drawable.setStroke(strokeWidth, ws.getColor(ResourceAttrs.STROKE_COLOR_SELECTED, 0xFFFFFFFF));
            }
        }

        if(null != disabled_background_drawable){
            if(ws.hasValue(ResourceAttrs.BACKGROUND_DISABLED)){
                disabled_background_drawable.setColor(ws.getColor(ResourceAttrs.BACKGROUND_DISABLED, 0xFFFFFFFF));
            }
            if(ws.hasValue(ResourceAttrs.STROKE_COLOR_DISABLED)) {
                disabled_background_drawable.setStroke(strokeWidth, ws.getColor(ResourceAttrs.STROKE_COLOR_DISABLED, 0xFFFFFFFF));
            }
        }

        // Stays null when no state entry is added below. In that case the background is replaced
        // only by a ripple from API 21.
        StateListDrawable backgroundStateList = null;

        // below API 21 the ripple color is shown as the pressed state
        if(Build.VERSION.SDK_INT < 21
                && ws.hasValue(ResourceAttrs.RIPPLE_COLOR)) {

            int color_for_ripple = 0;
            Drawable rd_drawable = null;
            GradientDrawable ripple_drawable = null;
            // With a mask that is a real drawable, the pressed layer is the ripple-color drawable
            // and the mask itself is not drawn. With a plain-color mask, a GradientDrawable shaped
            // by the mask attributes is filled with the ripple color, overriding the mask color
            // that applyGradientAttrs set.
            if(ws.hasValue(ResourceAttrs.RIPPLE_MASK)){
                Drawable d = ws.getDrawable(ResourceAttrs.RIPPLE_MASK);
                if(!(d instanceof ColorDrawable)) {
                    rd_drawable = ws.getDrawable(ResourceAttrs.RIPPLE_COLOR);
                }else{
                    ripple_drawable = new GradientDrawable();
                    rd_drawable = ripple_drawable;

                    applyGradientAttrs(ripple_drawable, ws);

                    color_for_ripple = ws.getColor(ResourceAttrs.RIPPLE_COLOR, color_for_ripple);
                    ripple_drawable.setColor(color_for_ripple);
                }
            }else if(null != backgroundDrawable || null != normal_background_drawable){

                // Copies the background's shape and radii but not its stroke, so the tint follows
                // the same outline.
                ripple_drawable = new GradientDrawable(); // shaped like the background
                rd_drawable = ripple_drawable;

                ripple_drawable.setShape(shape);
                ripple_drawable.setCornerRadii(radii);
                color_for_ripple = ws.getColor(ResourceAttrs.RIPPLE_COLOR, color_for_ripple);
                ripple_drawable.setColor(color_for_ripple);
            }else{// use the ripple color drawable directly
                rd_drawable = ws.getDrawable(ResourceAttrs.RIPPLE_COLOR);
            }

            // draw the normal or default background under the pressed drawable
            if(null == normal_background_drawable && null == normal_background){

                if(null != bg || null != backgroundDrawable) {
                    LayerDrawable ld = new LayerDrawable(new Drawable[]{
                            null != bg ? bg : backgroundDrawable,
                            rd_drawable
                    });

                    rd_drawable = ld;
                }
            }else{//current view has normal_background_drawable image
                LayerDrawable ld = new LayerDrawable(new Drawable[]{
                        (null == normal_background) ? normal_background_drawable : normal_background,
                        rd_drawable
                });
                rd_drawable = ld;
            }

            // StateListDrawable uses the first entry whose states all match, so this pressed
            // entry, added first, wins over selected.
            backgroundStateList = new StateListDrawable();
            backgroundStateList.addState(new int[]{
                    android.R.attr.state_enabled,
                    android.R.attr.state_pressed
            }, rd_drawable);

        } else {

            if(null != normal_background_drawable || null != normal_background) {

                backgroundStateList = new StateListDrawable();
                Drawable normal_d = null != normal_background ? normal_background : normal_background_drawable;
                // Without a ripple, the normal drawable is used for the pressed state; idle falls to
                // the catch-all below, which also uses it when there is no plain background.
                backgroundStateList.addState(new int[]{
                        android.R.attr.state_enabled,
                        android.R.attr.state_pressed
                }, normal_d);

            }

        }

        if(null != selected_background_drawable || null != selected_background) {

            Drawable selected_d = null != selected_background ? selected_background : selected_background_drawable;
            if(null == backgroundStateList) {
                backgroundStateList = new StateListDrawable();
            }
            // Added after any pressed entry, so a view that is both pressed and selected shows the
            // pressed drawable.
            backgroundStateList.addState(new int[]{
                    android.R.attr.state_enabled,
                    android.R.attr.state_selected
            }, selected_d);

        }

        if(null != disabled_background_drawable || null != disabled_background) {

            Drawable disabled_d = null != disabled_background ? disabled_background : disabled_background_drawable;
            if(null == backgroundStateList) {
                backgroundStateList = new StateListDrawable();
            }
            // A negative id matches when the state is absent. Pressed and selected entries require
            // enabled, so this entry covers every disabled view.
            backgroundStateList.addState(new int[]{
                    -android.R.attr.state_enabled
            }, disabled_d);

        }


        // The empty state set matches any state, so this idle entry must be added last or it would
        // hide every later one. Priority is non-color background, rebuilt plain color, normal
        // drawable as given, then the built normal GradientDrawable.
        if(null != bg || null != backgroundDrawable
                || null != normal_background_drawable || null != normal_background) {

            Drawable d = null != bg ? bg
                    : null != backgroundDrawable ? backgroundDrawable
                    : null != normal_background ? normal_background : normal_background_drawable;
            if(null == backgroundStateList) {
                backgroundStateList = new StateListDrawable();
            }
            backgroundStateList.addState(new int[]{
            }, d);

        }

        // From API 21 with a ripple color, the state list (possibly null) becomes the ripple's
        // content. Otherwise the state list is set directly, and when it is null the view keeps
        // its current background.
        if(!applyRippleBackground(view,ws,backgroundStateList)){
            if (null != backgroundStateList) {
                view.setBackgroundDrawable(backgroundStateList);
            }
        }

        ws.recycle();


    }

    /**
     * Returns true, after setting the background, only from API 21 with a ripple color present.
     * The color is read as a ColorStateList so it can vary by state, and backgroundDrawable
     * becomes the content layer and may be null.
     */
    public static boolean applyRippleBackground(View view, TypedArray ws, Drawable backgroundDrawable) {

        if(Build.VERSION.SDK_INT >= 21 && ws.hasValue(ResourceAttrs.RIPPLE_COLOR)) {

            Drawable rd_drawable = null;
            GradientDrawable ripple_drawable = null;
            // A mask drawable other than a plain color is used as is. A plain-color or null mask
            // becomes a GradientDrawable from applyGradientAttrs. With no mask attribute both
            // locals stay null and the ripple gets no mask layer.
            if(ws.hasValue(ResourceAttrs.RIPPLE_MASK)){
                Drawable d = ws.getDrawable(ResourceAttrs.RIPPLE_MASK);
                if(null != d && !(d instanceof ColorDrawable)){
                    rd_drawable = d;
                }else{
                    ripple_drawable = new GradientDrawable();
                    rd_drawable = ripple_drawable;

                    applyGradientAttrs(ripple_drawable, ws);

                }

            }

            view.setBackgroundDrawable(new RippleDrawable(ws.getColorStateList(ResourceAttrs.RIPPLE_COLOR), backgroundDrawable, null != rd_drawable ? rd_drawable : ripple_drawable));
            return true;

        }

        return false;

    }

    /**
     * Fills the drawable with the mask color, transparent when that attribute is absent, and
     * shapes it from the ripple-mask attributes. Callers may recolor it afterward, as the pre-21
     * path does.
     */
    public static void applyGradientAttrs(GradientDrawable ripple_drawable, TypedArray ws){
        ripple_drawable.setColor(ws.getColor(ResourceAttrs.RIPPLE_MASK, 0x00000000));

        if(ws.hasValue(ResourceAttrs.RIPPLE_MASK_SHAPE)){
            int shape = ws.getInt(ResourceAttrs.RIPPLE_MASK_SHAPE, GradientDrawable.RECTANGLE);
            // Values 1, 2 and 3 give OVAL, LINE and RING; any other value, including 0, gives
            // RECTANGLE. Without the attribute the drawable keeps its default shape.
            switch (shape){
                case 2:
                    ripple_drawable.setShape(GradientDrawable.LINE);
                    break;

                case 1:
                    ripple_drawable.setShape(GradientDrawable.OVAL);
                    break;
                case 3:
                    ripple_drawable.setShape(GradientDrawable.RING);
                    break;
                default:
                    ripple_drawable.setShape(GradientDrawable.RECTANGLE);
            }
        }

        // The uniform radius defaults to 0 and is always set. The corners below default to it, as
        // in applyBackground.
        int radius = ws.getDimensionPixelOffset(ResourceAttrs.RIPPLE_MASK_CORNER_RADIUS, 0);
        ripple_drawable.setCornerRadius(radius);


        int px0 = radius;
        int px1 = radius;
        int px2 = radius;
        int px3 = radius;
        px0 = ws.getDimensionPixelSize(ResourceAttrs.RIPPLE_MASK_CORNER_RADIUS_TOP_LEFT, px0);// top-left
        px1 = ws.getDimensionPixelSize(ResourceAttrs.RIPPLE_MASK_CORNER_RADIUS_TOP_RIGHT, px1);// top-right
        px2 = ws.getDimensionPixelSize(ResourceAttrs.RIPPLE_MASK_CORNER_RADIUS_BOTTOM_LEFT, px2);// bottom-left
        px3 = ws.getDimensionPixelSize(ResourceAttrs.RIPPLE_MASK_CORNER_RADIUS_BOTTOM_RIGHT, px3);// bottom-right


        if(px0 != radius
                || px1 != radius
                || px2 != radius
                || px3 != radius){ // corners differ, use per-corner radii

            // Same corner order as in applyBackground: top-left, top-right, bottom-right,
            // bottom-left.
            float[] radii = new float[]{px0,px0,px1,px1,px3,px3,px2,px2};
                ripple_drawable.setCornerRadii(radii);
        }
    }

}
