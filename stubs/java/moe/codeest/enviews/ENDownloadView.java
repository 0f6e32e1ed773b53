// Stand-in for ENViews' moe.codeest.enviews.ENDownloadView (library not served here):
// a loading indicator with the library's states; start() spins an arc until reset().
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_RESET = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentState = STATE_PRE;
    private float angle;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.WHITE);
    }

    public int getCurrentState() {
        return currentState;
    }

    public void start() {
        currentState = STATE_DOWNLOADING;
        invalidate();
    }

    public void reset() {
        currentState = STATE_RESET;
        angle = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) - paint.getStrokeWidth();
        RectF oval = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f,
                (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        // Only STATE_DOWNLOADING moves: a 90-degree arc steps 10 degrees per 30 ms redraw, so a
        // full turn takes 36 frames; other states draw a still ring, not the library's download
        // icon.
        if (currentState == STATE_DOWNLOADING) {
            canvas.drawArc(oval, angle, 90f, false, paint);
            angle = (angle + 10f) % 360f;
            postInvalidateDelayed(30);
        } else {
            canvas.drawOval(oval, paint);
        }
    }
}
