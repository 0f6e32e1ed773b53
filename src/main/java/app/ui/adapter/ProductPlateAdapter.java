/*
 * Lists product plates by name with a single selection tracked by adapter position. The selected
 * plate's text is disabled so it can't be picked again, and setSelectedPosition redraws every row
 * to move that state.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.ChoicenessProduct;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

public class ProductPlateAdapter extends AbstractItemAdapter<ChoicenessProduct, BaseViewHolder> {

    /**
     * Starts at 0, so the first plate is selected and disabled on first bind.
     */
    public int selectedPosition = 0;

    public ProductPlateAdapter(List<ChoicenessProduct> data) {
        super(R.layout.item_choiceness_text, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChoicenessProduct item) {
        helper.setText(R.id.tv_common_3, item.getPlateName());
        // 已选中时不可点击
        helper.setEnabled(R.id.tv_common_3, helper.getAdapterPosition() != selectedPosition);

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
