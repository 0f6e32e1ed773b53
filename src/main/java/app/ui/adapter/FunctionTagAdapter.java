/*
 * Shows function tags as text items with a single selection tracked by adapter position. The
 * selected tag's text is disabled so it can't be picked again. setSelectedPosition redraws every
 * row, which re-enables the tag that was selected before.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.FunctionTag;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lib.adapter.AbstractItemAdapter;

/**
 * 标签类别
 */
public class FunctionTagAdapter extends AbstractItemAdapter<FunctionTag, BaseViewHolder> {


    /**
     * Starts at 0, so the first tag is selected and disabled on first bind.
     */
    public int selectedPosition = 0;

    public FunctionTagAdapter(List<FunctionTag> data) {
        super(R.layout.item_function_tag, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FunctionTag item) {
        helper.setText(R.id.tv_function_tag_1, item.getTagNm());
        //已选中时不可点击
        helper.setEnabled(R.id.tv_function_tag_1, helper.getAdapterPosition() != selectedPosition);

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged(); //更新
    }

}
