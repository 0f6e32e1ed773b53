/*
 * Converts dp to pixels using display density, adding 0.5 but returning a float rather than a
 * rounded integer.
 */
package app.theme

import android.content.Context

object DensityUtils {
    fun dpToPx(context: Context, dp: Float): Float {
        var scale = context.applicationContext.resources.displayMetrics.density
        return dp * scale + 0.5f
    }
}
