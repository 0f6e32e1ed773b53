/*
 * Each provider describes one view type of a multi-type list. getItemType and getLayoutId identify
 * it, createViewHolder inflates its holder, and convert or convertPayloads bind data. The click
 * and view-lifecycle hooks do nothing by default, and the long-click hooks report a click as not
 * handled. The adapter is held through a weak reference, so getAdapter returns null once the
 * adapter is collected. Context is lateinit and must be set before it is read, or reading it
 * throws.
 */
package app.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import app.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/**
 * 功能描述  列表项提供者
 */
abstract class ItemProvider<T> {

    /**
     * Because the reference is weak, the provider does not keep its adapter reachable.
     */
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    open fun getAdapter(): BaseProviderMultiAdapter<T>? {
        return adapterRef?.get()
    }

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        this.adapterRef = WeakReference(adapter)
    }

    lateinit var context: Context

    open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates the layout from getLayoutId into the parent without attaching it; viewType is
        // ignored here.
        return BaseViewHolder(parent.getItemView(getLayoutId()))
    }

    abstract fun getLayoutId(): Int

    abstract fun getItemType(): Int

    abstract fun convert(helper: BaseViewHolder, data: T)
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onItemClick(
        helper: BaseViewHolder, view: View, data: T, position: Int
    ) {
    }

    open fun onItemChildClick(
        helper: BaseViewHolder, view: View, data: T, position: Int
    ) {
    }

    /**
     * The list is created on first access without synchronization. Callers get the same backing
     * list, not a copy, so ids they add stay in it.
     */
    private val childClickIds: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    fun getChildClickViewIds(): ArrayList<Int> {
        return childClickIds.value
    }

    private val childLongClickIds: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    fun getChildLongClickViewIds(): ArrayList<Int> {
        return childLongClickIds.value
    }

    open fun onItemLongClick(
        helper: BaseViewHolder, view: View, data: T, position: Int
    ): Boolean {
        // False means the long click is not consumed.
        return false
    }

    open fun onItemChildLongClick(
        helper: BaseViewHolder, view: View, data: T, position: Int
    ): Boolean {
        return false
    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    open fun onViewRecycled(viewHolder: BaseViewHolder, position: Int) {}

}
