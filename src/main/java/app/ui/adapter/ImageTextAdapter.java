/*
 * Shows each MatterCategoryDialog category as an item_category cell with its title text and its
 * icon resource.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import app.ui.dialog.MatterCategoryDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ImageTextAdapter extends BaseQuickAdapter<MatterCategoryDialog.CategoryItem, BaseViewHolder> {

    public ImageTextAdapter(List<MatterCategoryDialog.CategoryItem> data) {
        super(R.layout.item_category, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MatterCategoryDialog.CategoryItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The icon is a resource id held by the item, so it is set directly with no Glide request.
        helper.setImageResource(R.id.iv_icon, item.getIconResId());
    }


}
