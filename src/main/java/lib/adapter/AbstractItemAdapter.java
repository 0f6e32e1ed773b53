/*
 * Abstract adapter that only forwards its constructors to BaseQuickAdapter, so subclasses supply
 * the item binding. The one-argument constructor passes no list, and the two-argument one accepts
 * a nullable list.
 */
package lib.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Base of the app's single-layout list adapters: one item layout, filled by the subclass's
 * convert(holder, item) from each item of the list.
 */
public abstract class AbstractItemAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public AbstractItemAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public AbstractItemAdapter(int layoutResId) {
        super(layoutResId);
    }
}
