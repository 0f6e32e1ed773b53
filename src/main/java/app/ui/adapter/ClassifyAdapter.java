/*
 * Shows classification tags as a single-choice list. The row at selectedPosition has its title
 * disabled, and every other title is enabled.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.ImageClassift;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ClassifyAdapter extends BaseQuickAdapter<ImageClassift,BaseViewHolder> {

    public int selectedPosition =0;

    public ClassifyAdapter(List<ImageClassift> data){
        super(R.layout.item_classify,data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ImageClassift classift) {
        baseViewHolder.setText(R.id.tv_title,classift.getTagNm());
        baseViewHolder.setEnabled(R.id.tv_title,selectedPosition!=baseViewHolder.getAdapterPosition());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Setting a new index redraws every row, so both the old and the new selection change state.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
