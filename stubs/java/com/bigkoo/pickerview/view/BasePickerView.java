// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView (library not served here):
// a dialog holding the custom layout and a row of NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {

    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout wheels;
    protected int textSizeSp;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, String wheelsId) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup holder = root;
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            // The library puts its wheels into the custom layout's container of this id.
            int id = context.getResources().getIdentifier(wheelsId, "id", context.getPackageName());
            View container = id == 0 ? null : custom.findViewById(id);
            if (container instanceof ViewGroup) {
                holder = (ViewGroup) container;
            }
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        holder.addView(wheels, new LinearLayout.LayoutParams(-1, -2));
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 the content text size is dropped here, because NumberPicker has no
        // setTextSize there; the library's wheels apply it on every API level.
        if (textSizeSp > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(textSizeSp * context.getResources().getDisplayMetrics().scaledDensity);
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1f));
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
