/*
 * GLSurfaceView that acts as its own touch listener and forwards only touch-down events to a
 * registered TouchListener, together with the view's current width and height.
 */
package com.gartaro.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SampleGLView extends GLSurfaceView implements View.OnTouchListener {
    public TouchListener touchListener;

    public SampleGLView(Context context) {
        this(context, null);
    }

    public SampleGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // getActionMasked strips the pointer index, so a first-finger down matches ACTION_DOWN.
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onDown(event, v.getWidth(), v.getHeight());
                }

                break;
        }

        // Returning false leaves the event unconsumed, so onTouchEvent still receives it.
        return false;
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    public interface TouchListener {
        void onDown(MotionEvent event, int width, int height);
    }
}
