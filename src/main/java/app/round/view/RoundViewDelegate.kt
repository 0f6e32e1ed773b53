/*
 * Lets a custom view hand off corner rounding. The constructor picks an outline-based or a
 * path-masking policy by SDK level. The view then forwards its draw, layout and radius calls to
 * that policy. beforeDraw and afterDraw must wrap the view's own drawing for the compat policy's
 * layer mask to take effect.
 */
package app.round.view

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.View
import app.round.policy.Api21RoundPolicy
import app.round.policy.CompatRoundPolicy
import app.round.policy.RoundPolicy

class RoundViewDelegate(
    view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    index: Int
) {
    lateinit var generalRoundViewPolicy: RoundPolicy
    fun beforeDraw(canvas: Canvas?) {
        generalRoundViewPolicy.beforeDraw(canvas)
    }

    fun afterDraw(canvas: Canvas?) {
        generalRoundViewPolicy.afterDraw(canvas)
    }

    // Outline clipping needs API 21; older versions mask the view with a path
    fun initPolicy(
        view: View,
        context: Context,
        attributeSet: AttributeSet?,
        attrs: IntArray,
        index: Int
    ) {
        generalRoundViewPolicy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Api21RoundPolicy(view, context, attributeSet, attrs, index)
        } else CompatRoundPolicy(view, context, attributeSet, attrs, index)
    }

    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Passes the layout edges in the size parameters. Neither policy uses those values: the
        // compat policy reads the view's size, and the API 21 policy does nothing here.
        generalRoundViewPolicy.onSizeChanged(left, top, right, bottom)
    }

    fun setRadius(radius: Float) {
        generalRoundViewPolicy.setRadius(radius)
    }

    init {
        initPolicy(view, context, attributeSet, attrs, index)
    }
}
