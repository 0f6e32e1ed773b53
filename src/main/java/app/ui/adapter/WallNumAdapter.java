/*
 * Shows a row of wall tabs, where type-0 items are numbered walls and any other type is a plus
 * tile. The public selectedPosition is read on each bind and paints one tab blue with white text.
 * setSelectedPosition does not refresh rows, so callers must notify. showAddButton gates the
 * delete icon on wall tabs.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.WallNum;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WallNumAdapter extends BaseQuickAdapter<WallNum, BaseViewHolder> {
    public boolean showAddButton = true;
    public int selectedPosition = 0;

    public WallNumAdapter(List<WallNum> data) {
        super(R.layout.item_wall_num, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final WallNum item) {
        // Selection starts at 0, so the first tab is highlighted until changed.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundResource(R.id.layout, R.drawable.shape_blue_selected);
            helper.setImageResource(R.id.iv_delete, R.drawable.drawable_delete_selected);
            helper.setTextColorRes(R.id.tv_number, R.color.text_color_white);
        } else {
            helper.setBackgroundResource(R.id.layout, R.drawable.shape_white_selected);
            helper.setImageResource(R.id.iv_delete, R.drawable.drawable_delete_unselected);
            helper.setTextColorRes(R.id.tv_number, R.color.black);
        }

        if (item.getType() == 0) {
            // The label comes from position, not from the item. The tab at adapter position 2
            // reads 墙面3, and labels shift when an earlier wall is removed.
            helper.setText(R.id.tv_number, "墙面" + (helper.getAdapterPosition() + 1));
            helper.setGone(R.id.iv_new, !item.isOk());
            // the delete icon is only shown while there are more than three items
            if (showAddButton) {
                helper.setGone(R.id.iv_delete, getItemCount() <= 3);
            } else {
                // With showAddButton off, no wall tab shows delete, whatever the count.
                helper.setGone(R.id.iv_delete, true);
            }
        } else {
            // Any type other than 0 is drawn as the add tile: a plus sign with the delete and new
            // marks hidden.
            helper.setText(R.id.tv_number, "+");
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.iv_new, true);
        }
    }

    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
