/*
 * Lists plate names and marks exactly one position as selected; selectedIndex is the only state,
 * starts at the first row, and is shown by disabling that row's text view.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.ProductPlateInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PlateAdapter extends BaseQuickAdapter<ProductPlateInfo, BaseViewHolder> {
    public int selectedIndex = 0; // 默认选中第一个

    public PlateAdapter(List<ProductPlateInfo> data) {
       super(R.layout.item_plate, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ProductPlateInfo item) {
        holder.setText(R.id.tvPlate, item.getPlateName());
        // Disabled means selected here: the row whose adapter position equals selectedIndex is the
        // one turned off, and every other row is enabled.
        holder.setEnabled(R.id.tvPlate,holder.getAdapterPosition() != selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selection update; an
     * index outside the list leaves all rows enabled.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
