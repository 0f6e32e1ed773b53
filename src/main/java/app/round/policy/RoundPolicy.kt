/*
 * Contract for rounding a view: bracket its drawing with beforeDraw and afterDraw, and report
 * changes to the radius and size.
 */
package app.round.policy

import android.graphics.Canvas

interface RoundPolicy {
    fun beforeDraw(canvas: Canvas?)
    fun afterDraw(canvas: Canvas?)
    fun setRadius(radius: Float)
    fun onSizeChanged(roundWidth: Int, roundHeight: Int, width: Int, height: Int)
}
