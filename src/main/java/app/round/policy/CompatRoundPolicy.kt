/*
 * Rounds a view by masking. beforeDraw opens an offscreen layer over rectF and the view draws into
 * it. afterDraw then paints the rounded-rect path with DST_IN, so only pixels inside the path
 * remain when restore merges the layer back. rectF starts empty, so the mask is correct only after
 * onSizeChanged has set the bounds and rebuilt the path.
 */
package app.round.policy

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CompatRoundPolicy(
    view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    index: Int
) :
    BaseRoundPolicy(view, context, attributeSet, attrs, index) {
    private var rectF: RectF? = null
    private var paint: Paint? = null
    private var path: Path? = null

    override fun beforeDraw(canvas: Canvas?) {
        canvas?.saveLayer(rectF, null, Canvas.ALL_SAVE_FLAG)
    }

    override fun afterDraw(canvas: Canvas?) {
        // DST_IN keeps destination pixels only where the path is painted, which cuts away the
        // corners.
        canvas?.drawPath(path!!, paint!!)
        canvas?.restore()
    }

    override fun onSizeChanged(roundWidth: Int, roundHeight: Int, width: Int, height: Int) {
        // The passed arguments are ignored; the bounds come from the view's own width and height.
        rectF!!.set(0f, 0f, getView().width.toFloat(), getView().height.toFloat())
        updatePath()
    }

    override fun setRadius(radius: Float) {
        setRadiusValue(radius)
        // Rebuilds the path so that the next afterDraw uses the new radius.
        updatePath()
    }

    fun initDrawables() {
        rectF = RectF()
        paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        path = Path()
    }

    fun updatePath() {
        path!!.reset()
        path!!.addRoundRect(rectF!!, getRadius(), getRadius(), Path.Direction.CW)
    }

    /**
     * Runs after the base constructor has read the radius, so updatePath can use it straight away.
     */
    init {
        initDrawables()
    }
}
