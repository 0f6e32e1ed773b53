/*
 * Shows a list of strings with a check image on each selected row. Selection is a list of row
 * positions, changed by toggling or by selecting all, and each change redraws every row.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import lib.adapter.AbstractItemAdapter;

public class PositionSelectAdapter extends AbstractItemAdapter<String, BaseViewHolder> {

    // Selected item positions, stored as strings
    public List<String> selectedPositions = new ArrayList<>();

    public PositionSelectAdapter(List<String> data) {
        super(R.layout.item_position_select, data);
    }

    public void toggleSelection(int position) {
        String positionStr = String.valueOf(position);
        // remove gets a String here, so it removes that entry rather than an index. Toggling 2
        // twice adds "2" and then removes it.
        if (selectedPositions.contains(positionStr)) {
            selectedPositions.remove(positionStr);
        } else {
            selectedPositions.add(positionStr);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Entries already present are skipped, so calling this repeatedly never duplicates a
        // position.
        for (int i = 0; i < getItemCount(); i++) {
            String positionStr = String.valueOf(i);
            if (!selectedPositions.contains(positionStr)) {
                selectedPositions.add(positionStr);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_common_1, item);
        // The mark is looked up by the holder's current adapter position, so selections stay tied
        // to positions, not to the strings shown.
        holder.setGone(R.id.image_select, !selectedPositions.contains(String.valueOf(holder.getAdapterPosition())));
    }

    public List<String> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Replaces the list without redrawing; the rows reflect it only after the next notify call.
     */
    public void setSelectedPositions(List<String> selectedPositions) {
        this.selectedPositions = selectedPositions;
    }
}
