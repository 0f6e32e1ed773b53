/*
 * FrameLayout that inflates a row of four step labels and disables the first N of them, where N
 * comes from an integer attribute with default 1. A disabled label marks a step, e.g. a value of 2
 * disables steps 1 and 2 and leaves 3 and 4 enabled.
 */
package com.gartaro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ids.ResourceIds;
import com.gartaro.aiparty.R;

public class StepView extends FrameLayout {
    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Read by index from ResourceIds.attrIdsD.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.attrIdsD);
        int showView = typedArray.getInt(0, 1);
        LayoutInflater.from(getContext()).inflate(R.layout.step_view, this);
        TextView step1 = findViewById(R.id.tv_step1);
        TextView step2 = findViewById(R.id.tv_step2);
        TextView step3 = findViewById(R.id.tv_step3);
        TextView step4 = findViewById(R.id.tv_step4);

        // All steps are enabled first, so a value outside 1 to 4, such as 0, leaves every step
        // enabled.
        step1.setEnabled(true);
        step2.setEnabled(true);
        step3.setEnabled(true);
        step4.setEnabled(true);

        switch (showView) {
            case 1:
                step1.setEnabled(false);
                break;
            case 2:
                step1.setEnabled(false);
                step2.setEnabled(false);
                break;
            case 3:
                step1.setEnabled(false);
                step2.setEnabled(false);
                step3.setEnabled(false);
                break;
            case 4:
                step1.setEnabled(false);
                step2.setEnabled(false);
                step3.setEnabled(false);
                step4.setEnabled(false);
                break;
        }
    }
}
