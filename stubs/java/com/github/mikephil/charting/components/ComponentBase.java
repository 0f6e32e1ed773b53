// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (library not served here).
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f * Resources.getSystem().getDisplayMetrics().density;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** Size in dp, kept within 6..24 as in the library. */
    public void setTextSize(float size) {
        mTextSize = Math.max(6f, Math.min(24f, size)) * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Size in px. */
    public float getTextSize() {
        return mTextSize;
    }
}
