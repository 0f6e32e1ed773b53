/*
 * Rounds a view's corners with outline clipping. beforeDraw turns on clipToOutline. afterDraw
 * installs an outline provider whose rounded rect covers the view at its current size, using the
 * policy's radius.
 */
package app.round.policy

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

class Api21RoundPolicy(
    view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    index: Int
) :
    BaseRoundPolicy(view, context, attributeSet, attrs, index) {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun beforeDraw(canvas: Canvas?) {
        getView().clipToOutline = true
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun afterDraw(canvas: Canvas?) {
        // A new provider is set on every afterDraw. getOutline reads the width, height and radius
        // each time it is called, so onSizeChanged has nothing to do.
        getView().outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, getView().width, getView().height, getRadius())
            }
        }
    }

    override fun onSizeChanged(roundWidth: Int, roundHeight: Int, width: Int, height: Int) {}

}
