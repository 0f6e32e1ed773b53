/*
 * Shows plain strings as text items with a single selection by adapter position. The selected item
 * is disabled, and setSelectedPosition redraws every row to move that state.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

public class TextSelectAdapter extends AbstractItemAdapter<String, BaseViewHolder> {


    /**
     * Starts at 0, so the first string is selected on first bind.
     */
    public int selectedPosition = 0;

    public TextSelectAdapter(List<String> data) {
        super(R.layout.item_video_text, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_common_3, item);
        //已选中时不可点击
        helper.setEnabled(R.id.tv_common_3, helper.getAdapterPosition() != selectedPosition);

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged(); //更新
    }
}
