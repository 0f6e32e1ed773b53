/*
 * AppCompatTextView that paints its text with a vertical two-color linear gradient. Each
 * constructor calls initGradient after the superclass constructor, so the gradient height uses the
 * text size already read from attributes.
 */
package com.gartaro.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class WhiteGradientTextView extends AppCompatTextView {
    public WhiteGradientTextView(Context context) {
        super(context);
        initGradient();
    }

    public WhiteGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGradient();
    }

    public WhiteGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGradient();
    }

    public final void initGradient() {
        // 在View的draw事件前为TextPaint着色
        LinearGradient linearGradient = new LinearGradient(0, 0,
                0, getPaint().getTextSize(),
                Color.parseColor("#FFF8DC"),
                Color.parseColor("#FFC528"),
                Shader.TileMode.CLAMP);
        // The shader is fixed when created, so a later text size change leaves the gradient height
        // as it was.
        getPaint().setShader(linearGradient);
        invalidate();
    }
}
