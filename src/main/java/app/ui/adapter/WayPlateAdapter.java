/*
 * Shows way plates as tabs labelled from getPlateName, with the selected tab drawn disabled and
 * every other tab enabled.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.WayPlate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WayPlateAdapter extends BaseQuickAdapter<WayPlate, BaseViewHolder> {
    public int selectedPosition = 0;

    public WayPlateAdapter(List<WayPlate> data) {
        super(R.layout.item_wall_number, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WayPlate item) {
        helper.setText(R.id.tv_plate, item.getPlateName());
        // The selection is expressed as the disabled state, so the tab at position 0 starts
        // disabled.
        helper.setEnabled(R.id.tv_plate, helper.getAdapterPosition() != selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Refreshes every row, so both the old and the new tab redraw.
        notifyDataSetChanged();
    }
}
