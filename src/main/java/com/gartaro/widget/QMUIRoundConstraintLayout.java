/*
 * ConstraintLayout whose background is a QMUIRoundButtonDrawable built from the view's attributes,
 * so QMUI round-widget attributes such as corner radius and border can style a constraint layout.
 * Each constructor installs the drawable after the superclass constructor runs.
 */
package com.gartaro.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class QMUIRoundConstraintLayout extends ConstraintLayout {

    public QMUIRoundConstraintLayout(Context context) {
        super(context);
        initRoundBackground(context, null, 0);
    }

    public QMUIRoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRoundBackground(context, attrs, 2130968576);
    }

    public QMUIRoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRoundBackground(context, attrs, defStyleAttr);
    }

    public final void initRoundBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        // setBackgroundKeepingPadding keeps the padding set on the view instead of letting the new
        // background's padding replace it.
        QMUIViewHelper.setBackgroundKeepingPadding(this, QMUIRoundButtonDrawable.fromAttributeSet(context, attrs, 0));
    }
}
