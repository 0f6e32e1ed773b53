/*
 * Casts the provider's adapter down to a node adapter for items built from BaseNode trees.
 */
package app.adapter.base.provider

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

abstract class BindingItemProvider : ItemProvider<BaseNode>() {
    open fun getBoundAdapter(): BaseNodeAdapter? {
        val adapter = super.getAdapter()
        // Returns null if the adapter has been collected or is not a BaseNodeAdapter.
        return adapter as? BaseNodeAdapter
    }
}
