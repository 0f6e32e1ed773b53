/*
 * Draws a triangular label holding two centered lines of text and sizes itself from the text
 * heights and margins. The label can be rotated 45 degrees either way. The constructor reads
 * styled attributes by position, builds the three paints and then measures both texts. The paints
 * have to exist first, because measuring uses them. onMeasure derives the triangle size from the
 * cached heights, and onDraw uses the labelHeight and labelWidth it stores. setText and setNum
 * update a text, remeasure it and redraw.
 */
package com.gartaro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.ids.ResourceIds;

public class LabelView extends View {

    public String topText = "Top";
    public int topTextColor;
    public float topTextSize;
    public String bottomText = "01";
    public int bottomTextColor;
    public float bottomTextSize;
    public float topMargin;
    public float textGap;
    public float bottomMargin;
    public int backgroundColor;


    public Paint topPaint;
    public Paint bottomPaint;
    public Paint backgroundPaint;
    /**
     * Pixel height of topText's glyph bounds, set by measureTopText; used for both the view size
     * and the first baseline.
     */
    public float topTextHeight;
    public float bottomTextHeight;
    /**
     * Set in onMeasure and zero until the view has been measured.
     */
    public int labelHeight;
    public int labelWidth;
    public int topTextStyle;
    public int bottomTextStyle;
    public float angle;// rotation in degrees; only -45 and 45 rotate the label

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index into ResourceIds.attrIdsC; each getter's second argument is
        // used when that attribute is not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.attrIdsC);
        topMargin = typedArray.getDimension(4, dpToPx(7));
        textGap = typedArray.getDimension(3, dpToPx(3));
        bottomMargin = typedArray.getDimension(2, dpToPx(3));
        backgroundColor = typedArray.getColor(0, Color.parseColor("#66000000"));

        topTextColor = typedArray.getColor(10, Color.WHITE);
        bottomTextColor = typedArray.getColor(6, Color.WHITE);

        topTextSize = typedArray.getDimension(11, spToPx(8));
        bottomTextSize = typedArray.getDimension(7, spToPx(11));

        // keep the default texts when the attributes are not set
        String topTextAttr = typedArray.getString(9);
        if (topTextAttr != null) {
            topText = topTextAttr;
        }
        String bottomTextAttr = typedArray.getString(5);
        if (bottomTextAttr != null) {
            bottomText = bottomTextAttr;
        }

        // Style 1 selects sans serif and 2 default bold; any other value keeps the paint's default
        // typeface. The top text defaults to 0, the bottom text to 2.
        topTextStyle = typedArray.getInt(12, 0);
        bottomTextStyle = typedArray.getInt(8, 2);

        angle = typedArray.getInt(1, 45);
        typedArray.recycle();

        // Paints must be built before measuring, because measureTopText and measureBottomText read
        // topPaint and bottomPaint.
        initTopPaint();
        initBottomPaint();
        initBackgroundPaint();
        measureTopText();
        measureBottomText();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Shifts down by labelHeight times (sqrt 2 minus 1), the extra height onMeasure reserves
        // beyond labelHeight. E.g. labelHeight 32 gives a shift of about 13.25 inside a 45 px tall
        // view.
        canvas.translate(0, (float) (labelHeight * Math.sqrt(2.0) - labelHeight));
        // -45 pivots around the bottom-left corner and 45 around the bottom-right; any other angle
        // draws the triangle unrotated.
        if (angle == -45)
            canvas.rotate(angle, 0, labelHeight);
        else if (angle == 45) {
            canvas.rotate(angle, labelWidth, labelHeight);
        }
        Path path = new Path();
        // The base runs along y = labelHeight and the apex sits at the top center; a width of
        // twice the height gives both sides 45 degree slopes.
        path.moveTo(0, labelHeight);//foot
        path.lineTo(labelWidth / 2, 0);//head
        path.lineTo(labelWidth, labelHeight);//tail
        path.close();
        canvas.drawPath(path, backgroundPaint);
        // CENTER alignment centers each line on x = labelWidth / 2; the baseline sits one text
        // height below topMargin.
        canvas.drawText(topText, labelWidth / 2, topMargin + topTextHeight, topPaint);
        // The second baseline is lower by textGap plus the bottom text's height.
        canvas.drawText(bottomText, labelWidth / 2, topMargin + topTextHeight + textGap + bottomTextHeight, bottomPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // E.g. margins 7 + 3 + 3 and text heights 8 + 11 give labelHeight 32, width 64 and height
        // (int)(32 × 1.414) = 45. The incoming measure specs are not consulted.
        labelHeight = (int) (topMargin + textGap + bottomMargin + topTextHeight + bottomTextHeight);
        labelWidth = labelHeight * 2;
        int height = (int) (labelHeight * Math.sqrt(2));

        setMeasuredDimension(labelWidth, height);
    }

    public int dpToPx(float dp) {
        float v = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; e.g. 7 dp at density 2.75 gives 19.25 + 0.5, truncated to
        // 19.
        return (int) (dp * v + 0.5f);
    }

    public float spToPx(float sp) {
        float v = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Not rounded; scaledDensity also includes the user's font scale.
        return sp * v;
    }

    public final void initTopPaint() {
        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topPaint.setColor(topTextColor);
        topPaint.setTextAlign(Paint.Align.CENTER);
        topPaint.setTextSize(topTextSize);
        if (topTextStyle == 1) {
            topPaint.setTypeface(Typeface.SANS_SERIF);
        } else if (topTextStyle == 2) {
            topPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public final void initBottomPaint() {
        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setColor(bottomTextColor);
        bottomPaint.setTextAlign(Paint.Align.CENTER);
        bottomPaint.setTextSize(bottomTextSize);
        if (bottomTextStyle == 1) {
            bottomPaint.setTypeface(Typeface.SANS_SERIF);
        } else if (bottomTextStyle == 2) {
            bottomPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public final void initBackgroundPaint() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
    }

    /**
     * Only the paint changes; the backgroundColor field keeps its old value.
     */
    public void setBackGroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * Remeasuring keeps bottomTextHeight in step with the new text; a null num makes
     * measureBottomText throw.
     */
    public void setNum(String num) {
        this.bottomText = num;
        measureBottomText();
        invalidate();
    }

    public void setText(String text) {
        this.topText = text;
        measureTopText();
        invalidate();
    }

    public final void measureTopText() {
        Rect rect = new Rect();
        // getTextBounds gives the tight glyph box, so the height depends on the characters, e.g.
        // text without descenders measures shorter.
        topPaint.getTextBounds(topText, 0, topText.length(), rect);
        int width = rect.width();
        topTextHeight = rect.height();
    }

    public final void measureBottomText() {
        Rect rect = new Rect();
        bottomPaint.getTextBounds(bottomText, 0, bottomText.length(), rect);
        int width = rect.width();
        bottomTextHeight = rect.height();
    }
}
