/*
 * Draws each day cell of a month grid for the calendar library's MonthView: a background that
 * differs for days of the shown month, a thin top divider, a highlight strip when the day is
 * selected, the day number and lunar text side by side at the cell center, and up to three lines
 * of scheme text below. All of this class's cell drawing happens in onDrawText, and the cell's
 * right edge comes from a call counter rather than from x alone.
 */
package com.gartaro.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import com.gartaro.aiparty.R;
import com.haibin.calendarview.MonthView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.haibin.calendarview.Calendar;

public class PartyMonthView extends MonthView {
    public Paint grayBackgroundPaint = new Paint();
    public Paint whiteBackgroundPaint = new Paint();
    /**
     * Divider thickness read from a dimension resource; the top line is half of it and the
     * selection strip is twice it.
     */
    public float lineWidth;
    /**
     * Counts onDrawText calls and is never reset; the 7th, 14th, 21st call and so on is treated as
     * the last cell of a row, which ends at getWidth() instead of x + mItemWidth.
     */
    public int itemW = 0;
    public Paint topLinePaint = new Paint();
    public Paint schemePaint = new Paint();

    public PartyMonthView(Context context) {
        super(context);
        lineWidth = context.getResources().getDimension(R.dimen.custom_day_schemd_line_width);
        grayBackgroundPaint.setAntiAlias(true);
        grayBackgroundPaint.setStyle(Paint.Style.FILL);
        grayBackgroundPaint.setColor(0xffe6e8eb);

        whiteBackgroundPaint.setAntiAlias(true);
        whiteBackgroundPaint.setStyle(Paint.Style.FILL);
        whiteBackgroundPaint.setColor(0xffffffff);

        topLinePaint.setAntiAlias(true);
        topLinePaint.setStyle(Paint.Style.FILL);
        topLinePaint.setColor(0xffb3b3b3);

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setColor(0xff0077ca);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
                              boolean hasScheme, boolean isSelected) {

        // 每行第 7 个格子一直延伸到视图右边缘
        int w = ++itemW % 7 == 0 ? getWidth() : x + mItemWidth;
        int h = y + mItemHeight;

        if(calendar.isCurrentMonth()){
            canvas.drawRect(x, y, w, h, grayBackgroundPaint);
        }else {
            canvas.drawRect(x, y, w, h, whiteBackgroundPaint);
        }

        // Top divider spans the full cell width and is lineWidth/2 tall, drawn over the
        // background.
        canvas.drawRect(x, y, w, y+lineWidth/2, topLinePaint);
        String text = calendar.getDay()+"日";
        String lunar = calendar.getLunar();

        Paint paintText;
        Paint paintLunar;
        if(isSelected){
            paintText = mSelectTextPaint;
            paintLunar = mSelectedLunarTextPaint;
            // Selected cells also get a strip 2 × lineWidth tall right under the divider; with
            // lineWidth 2 the divider covers y to y+1 and the strip y+1 to y+5.
            canvas.drawRect(x, y+lineWidth/2, w, y+lineWidth/2+lineWidth*2, schemePaint);
        }else if(calendar.isCurrentMonth()){
            paintText = mCurMonthTextPaint;
            paintLunar = mCurMonthLunarTextPaint;
        }else{
            paintText = mOtherMonthTextPaint;
            paintLunar = mOtherMonthLunarTextPaint;
        }

        // Right-aligned day text and left-aligned lunar text share one anchor at the cell center,
        // so they meet there: for x=100 and w=200 the day ends and the lunar text starts at 150.
        paintText.setTextAlign(Paint.Align.RIGHT);
        paintLunar.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text, x+(w-x)/2, y+mTextBaseLine/2f, paintText);
        canvas.drawText(lunar, x+(w-x)/2, y+mTextBaseLine/2f, paintLunar);

        if(calendar.hasScheme()){
            // Scheme text takes the lunar text size and starts 10% of the cell width in from the
            // left.
            mSchemeTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
            mSchemeTextPaint.setTextAlign(Paint.Align.LEFT);
            String[] details = calendar.getScheme().split("__,__");
            // The first scheme line sits 1.2 date-text sizes below the date baseline.
            float dateLineHeight = y+mTextBaseLine/2f+paintText.getTextSize()*1.2f;

            List<String> singleLines = new ArrayList<>();
            // At most two entries are shown and a third line "..." marks that more exist, so
            // "A__,__B__,__C" draws A, B and "...".
            if(details.length>2){
                singleLines.addAll(Arrays.asList(details).subList(0, 2));
                singleLines.add("...");
            }else {
                singleLines.addAll(Arrays.asList(details));
            }

            for(int i=0;i<singleLines.size();i++){
                // Each line is cut with an ellipsis to fit 90% of the cell width, matching the 10%
                // left inset.
                String line = TextUtils.ellipsize(singleLines.get(i),new TextPaint(mSchemeTextPaint),mItemWidth*0.9f,TextUtils.TruncateAt.END).toString();
                if(i==2){
                    canvas.drawText(line, x+mItemWidth*0.1f, dateLineHeight+i*mSchemeTextPaint.getTextSize()*1.1f, mSchemeTextPaint);
                }else{
                    canvas.drawText(line, x+mItemWidth*0.1f, dateLineHeight+i*mSchemeTextPaint.getTextSize()*1.5f, mSchemeTextPaint);
                }
            }
        }
    }

    /**
     * Draws nothing here; the selected look is drawn in onDrawText from its isSelected flag.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }
}
