/*
 * Base class shared by the round policies. It holds the target view and the corner radius. The
 * radius is read once, at construction, from the styled attribute at the given index, and falls
 * back to 4dp if that attribute is absent.
 */
package app.round.policy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.theme.DensityUtils

abstract class BaseRoundPolicy(
    view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    index: Int
) : RoundPolicy {

    private val view: View
    private var radius = 0f
    override fun setRadius(radius: Float) {
        this.radius = radius
    }

    fun getView(): View {
        return view
    }

    fun getRadius(): Float {
        return radius
    }


    fun obtainRadius(
        context: Context,
        attributeSet: AttributeSet?,
        attrs: IntArray,
        index: Int
    ) {
        val typedArray = context.obtainStyledAttributes(attributeSet, attrs)
        // For example, at density 2 the default is 4 * 2 + 0.5 = 8.5 px.
        radius = typedArray.getDimension(index, DensityUtils.dpToPx(context, 4f))
        typedArray.recycle()
    }

    /**
     * Stores the value only, so a subclass that overrides setRadius can call this and then rebuild
     * its own state.
     */
    fun setRadiusValue(radius: Float) {
        this.radius = radius
    }

    init {
        this.view = view
        obtainRadius(context, attributeSet, attrs, index)
    }
}
