package app.gesture.detector;

import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Combines a ScaleDetector and a GestureDetector and delegates touch events
 * to them.<br>
 * While scaling is in progress only the ScaleDetector receives the events;
 * otherwise both detectors do.<br>
 * Use {@link #setScrollEnabled(boolean)} to ignore scroll events once
 * scaling has started within a gesture.
 */
public class TouchHandler {

    /**
     * Receives events only when the scale detector is not in progress, so taps and scrolls are not
     * reported in the middle of a pinch.
     */
    private final GestureDetector gestureDetector;
    private final ScaleDetector scaleDetector;
    private final GestureListener gestureListener;

    /**
     * Read by the delegating listener on every scroll; it takes effect from the next scroll event
     * of the current gesture.
     */
    private boolean scrollEnabled = true;

    public interface GestureListener extends GestureDetector.OnGestureListener,
            GestureDetector.OnDoubleTapListener, ScaleDetector.ScaleGestureListener {

        /**
         * Called when scroll occurs for the first time in a gesture.
         */
        void onScrollBegin(MotionEvent motionEvent);

        /**
         * Called when the gesture ends with an up, cancel or outside event.
         */
        void onUp(MotionEvent event);

        /**
         * Called when scroll is ended.
         */
        void onScrollEnd(MotionEvent lastEvent);
    }

    /**
     * Leaves onDown, onScroll, onSingleTapUp, onScrollBegin, onScrollEnd and the scale callbacks
     * to subclasses; the defaults return false, so the event is not consumed.
     */
    public abstract static class SimpleGestureListener
            implements GestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public void onUp(MotionEvent event) {
        }
    }

    /**
     * Wraps the passed in listener with a delegating listener so that it
     * can interrupt scroll while scaling is in progress.
     */
    private class DelegatingListener implements GestureListener {

        private GestureListener listener;
        /**
         * Reset on each down, so a pinch only suppresses scroll for the rest of the gesture it
         * started in.
         */
        private boolean scaling = false;
        /**
         * True between the first scroll of a gesture and its scroll end; it guards onScrollEnd so
         * it fires at most once per begin.
         */
        private boolean scrollStarted = false;
        /**
         * Holds a copy of the last scroll event, so that onScrollEnd can receive it when a pinch
         * interrupts the scroll.
         */
        private MotionEvent lastEvent;

        public DelegatingListener(GestureListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return listener.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return listener.onDoubleTapEvent(e);
        }

        /**
         * Down starts a new gesture, so the scale and scroll flags of the previous gesture are
         * cleared before the listener sees it.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            scaling = false;
            scrollStarted = false;
            return listener.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return listener.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            listener.onLongPress(e);
        }

        /**
         * Scroll is ignored once scaling has started in this gesture while
         * scrolling is disabled.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Returning false here leaves the event unconsumed, and the wrapped listener never
            // sees this scroll.
            if (!scrollEnabled && scaling) {
                scrollStarted = false;//don't call onScrollEnd when all fingers left screen and scroll is ignored
                return false;
            } else {
                if (!scrollStarted) {
                    scrollStarted = true;
                    // Called with the first event of the gesture (e1), not the current move, so
                    // the begin position is where the finger went down.
                    onScrollBegin(e1);
                }
                // The framework may recycle e2 after this callback, so a copy is kept.
                lastEvent = MotionEvent.obtain(e2);
                return listener.onScroll(e1, e2, distanceX, distanceY);
            }
        }

        @Override
        public void onShowPress(MotionEvent e) {
            listener.onShowPress(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return listener.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return listener.onSingleTapUp(e);
        }

        @Override
        public void onScrollBegin(MotionEvent motionEvent) {
            listener.onScrollBegin(motionEvent);
        }

        @Override
        public void onScaleEnd(ScaleDetector detector) {
            listener.onScaleEnd(detector);
        }

        @Override
        public boolean onScale(ScaleDetector detector) {
            return listener.onScale(detector);
        }

        /**
         * Scroll and scale never run together here: a scroll in progress is ended with its last
         * move event before onScaleBegin reaches the listener.
         */
        @Override
        public boolean onScaleBegin(ScaleDetector detector) {
            scaling = true;

            if (scrollStarted) {
                scrollStarted = false;
                onScrollEnd(lastEvent);
            }

            return listener.onScaleBegin(detector);
        }

        @Override
        public void onScrollEnd(MotionEvent lastEvent) {
            listener.onScrollEnd(lastEvent);
        }

        /**
         * The listener's onUp always comes before onScrollEnd. When scroll was ended by scaling or
         * ignored, scrollStarted is false and onScrollEnd is not called again.
         */
        @Override
        public void onUp(MotionEvent event) {
            listener.onUp(event);

            if (scrollStarted) {
                scrollStarted = false;
                lastEvent = null;
                onScrollEnd(event);
            }
        }
    }

    public TouchHandler(Context context, GestureListener listener) {
        // Both detectors share the delegating listener, so scale begin and scroll state are
        // tracked in one place.
        gestureListener = new DelegatingListener(listener);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setOnDoubleTapListener(gestureListener);
        scaleDetector = new ScaleDetector(context, gestureListener);

        // Quick scale (double tap and drag) is turned off so that a double tap reaches the double
        // tap listener and is not taken as a scale.
        if (Build.VERSION.SDK_INT >= 19) {
            scaleDetector.setQuickScaleEnabled(false);
        }
    }

    /**
     * Compares the full action with no pointer mask; a secondary finger's pointer-up is not a
     * gesture end.
     */
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP
                || e.getAction() == MotionEvent.ACTION_CANCEL
                || e.getAction() == MotionEvent.ACTION_OUTSIDE) {
            // onUp runs before the detectors handle the event, so scroll end is reported before
            // any fling from the same up event.
            gestureListener.onUp(e);
        }

        // The scale detector always sees every event, so it can notice a second pointer even
        // during a scroll.
        boolean result = scaleDetector.onTouchEvent(e);

        if (!scaleDetector.isInProgress()) {
            // Non-short-circuit OR, so the result is true if either detector consumed the event.
            result = result | gestureDetector.onTouchEvent(e);
        }

        return result;
    }

    public void setLongPressEnabled(boolean longPressEnabled) {
        gestureDetector.setIsLongpressEnabled(longPressEnabled);
    }

    /**
     * When false, scrolls that follow a scale begin in the same gesture are dropped; scrolls
     * before the pinch are still delivered.
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * Sets the minimum span of the scale detector.
     */
    public void setMinScaleSpan(int minSpan) {
        scaleDetector.setMinSpan(minSpan);
    }

    /**
     * Sets the edge slop of the scale detector.
     */
    public void setEdgeSlop(int edgeSlop) {
        scaleDetector.setEdgeSlop(edgeSlop);
    }
}
