/*
 * Extends the platform ScaleGestureDetector so callers get callbacks typed to this subclass. The
 * constructor wraps their listener in a platform listener that casts each detector argument back;
 * the cast holds because the wrapper is registered only with this instance. setMinSpan changes the
 * detector's minimum span after construction by writing the platform's private field.
 */
package app.gesture.detector;

import android.content.Context;
import android.view.ScaleGestureDetector;

import java.lang.reflect.Field;

/**
 * The platform ScaleGestureDetector with its minimum span settable, reporting to a listener that
 * receives this detector.
 */
public class ScaleDetector extends ScaleGestureDetector {

    public interface ScaleGestureListener {
        /**
         * As in the platform listener, returning true means the current scale is consumed and the
         * next factor is measured from this point.
         */
        boolean onScale(ScaleDetector detector);

        /**
         * Returning false makes the detector ignore the rest of the gesture.
         */
        boolean onScaleBegin(ScaleDetector detector);

        void onScaleEnd(ScaleDetector detector);
    }

    private int edgeSlop;

    public ScaleDetector(Context context, final ScaleGestureListener listener) {
        super(context, new OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return listener.onScale((ScaleDetector) detector);
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return listener.onScaleBegin((ScaleDetector) detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                listener.onScaleEnd((ScaleDetector) detector);
            }
        });
    }

    /** Smallest distance between two fingers, in pixels, that counts as a scale. */
    public void setMinSpan(int minSpan) {
        // Looks the hidden field up on every call; if it is missing or cannot be written, the
        // stack trace is printed and the detector keeps its default span.
        try {
            Field field = ScaleGestureDetector.class.getDeclaredField("mMinSpan");
            field.setAccessible(true);
            field.setInt(this, minSpan);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /** Kept for callers; the platform detector has no edge rule since API 19. */
    public void setEdgeSlop(int edgeSlop) {
        this.edgeSlop = edgeSlop;
    }
}
