/*
 * Inflates a layout with this group's params without attaching it.
 */
package app.adapter.base.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.getItemView(layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)
