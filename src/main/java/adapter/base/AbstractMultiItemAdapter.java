/*
 * Adapts BRVAH's section adapter to a list with two layouts. The library picks the header layout
 * for items flagged as headers and routes them to convertHeader, which here forwards to the
 * subclass's convertText; all other items go to convert.
 */
package adapter.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Two-layout list adapter: items that are headers use the header layout and are filled by
 * convertText(holder, item); the others use the item layout and are filled by convert(holder, item).
 */
public abstract class AbstractMultiItemAdapter<T extends SectionEntity, VH extends BaseViewHolder>
        extends BaseSectionQuickAdapter<T, VH> {

    public AbstractMultiItemAdapter(int headerLayoutResId, int itemLayoutResId, @Nullable List<T> data) {
        super(headerLayoutResId, itemLayoutResId, data);
    }

    /** Fills a header item. */
    protected abstract void convertText(VH holder, T item);

    /**
     * Forwarding keeps header binding in a single abstract hook, so a subclass must implement both
     * convertText and convert.
     */
    @Override
    protected void convertHeader(VH holder, T item) {
        convertText(holder, item);
    }
}
