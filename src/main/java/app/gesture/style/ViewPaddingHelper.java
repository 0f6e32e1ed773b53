package app.gesture.style;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.gesture.detector.ResourceAttrs;

public class ViewPaddingHelper {

    /**
     * Sets the view padding so that a drawable of the configured size is
     * centered within the fixed layout size, honoring an explicit padding
     * on one side of each axis.
     */
    @SuppressLint("ResourceType")
    public static void applyPadding(Context context, View view , AttributeSet attrs){

        // Only fixed dimension sizes qualify; match_parent or wrap_content are not TYPE_DIMENSION
        // and cause an early return.
        TypedArray layoutWidthAndHeight = context.obtainStyledAttributes(attrs, new int[] {
                android.R.attr.layout_width, android.R.attr.layout_height
        });
        TypedValue typedValue = new TypedValue();
        layoutWidthAndHeight.getValue(0, typedValue);
        if(typedValue.type != TypedValue.TYPE_DIMENSION){
            return;
        }
        layoutWidthAndHeight.getValue(1, typedValue);
        if(typedValue.type != TypedValue.TYPE_DIMENSION){
            return;
        }
        int layoutWidth = layoutWidthAndHeight.getDimensionPixelOffset(0, 0);
        int layoutHeight = layoutWidthAndHeight.getDimensionPixelOffset(1, 0);
        // Released only on the successful path; the two early returns above leave it unrecycled.
        layoutWidthAndHeight.recycle();

        if(layoutWidth <= 0 || layoutHeight <= 0){
            return;
        }

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, ResourceAttrs.PADDING_ATTRS);

        int drawableWidth = styledAttrs.getDimensionPixelOffset(ResourceAttrs.PADDING_DRAWABLE_WIDTH, 0);
        int drawableHeight = styledAttrs.getDimensionPixelOffset(ResourceAttrs.PADDING_DRAWABLE_HEIGHT, 0);

        // The default of -1 marks an unset side; 0 is a real padding.
        int paddingLeft = styledAttrs.getDimensionPixelOffset(ResourceAttrs.PADDING_LEFT, -1);
        int paddingTop = styledAttrs.getDimensionPixelOffset(ResourceAttrs.PADDING_TOP, -1);
        int paddingRight = styledAttrs.getDimensionPixelOffset(ResourceAttrs.PADDING_RIGHT, -1);
        int paddingBottom = styledAttrs.getDimensionPixelOffset(ResourceAttrs.PADDING_BOTTOM, -1);

        styledAttrs.recycle();

        if(drawableWidth <= 0 || drawableHeight <= 0){
            return;
        }

        // A drawable larger than the layout would give negative automatic padding, so nothing is
        // changed.
        if(drawableWidth > layoutWidth || drawableHeight > layoutHeight){
            return;
        }

        // Adds 0.5 before truncating to round to nearest. Layout 48 and drawable 25 give 11.5,
        // which becomes 12.
        int autoLeft = (int)((layoutWidth - drawableWidth) / 2f + 0.5f);// left/right padding that centers the drawable
        int autoTop = (int)((layoutHeight - drawableHeight) / 2f + 0.5f);// top/bottom padding that centers the drawable
        if(paddingLeft >= 0){
            // Keeps the sum at twice the centering padding: auto 12 with left 4 gives right 20. A
            // left larger than twice auto makes right negative.
            paddingRight = autoLeft + autoLeft - paddingLeft;// right takes the rest of the horizontal padding
        }else if(paddingRight >= 0){
            paddingLeft = autoLeft + autoLeft - paddingRight;// left takes the rest of the horizontal padding
        }else{
            paddingLeft = paddingRight = autoLeft;
        }
        if(paddingTop >= 0){
            paddingBottom = autoTop + autoTop - paddingTop;// bottom takes the rest of the vertical padding
        }else if(paddingBottom >= 0){
            paddingTop = autoTop + autoTop - paddingBottom;// top takes the rest of the vertical padding
        }else{
            paddingTop = paddingBottom = autoTop;
        }

        // setPadding is skipped when nothing changed, which avoids a needless layout request.
        if(paddingLeft != view.getPaddingLeft()
                || paddingTop != view.getPaddingTop()
                || paddingRight != view.getPaddingRight()
                || paddingBottom != view.getPaddingBottom()){
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

    }

}
