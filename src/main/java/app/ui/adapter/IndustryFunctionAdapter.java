/*
 * Lists industry functions with a single selection and a badge counting the reference pictures
 * linked to each function. On every bind, each picture's ID string is parsed with Gson as a list
 * of strings. The count is the number of pictures whose list holds this function's id. Both
 * setPictures and setSelectedPosition redraw every row.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.IndustryFunction;
import com.gartaro.entity.gson.ReferencePicture;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import lib.adapter.AbstractItemAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 行业功能适配器
 */
public class IndustryFunctionAdapter extends AbstractItemAdapter<IndustryFunction, BaseViewHolder> {

    /**
     * Starts at 0, so the first function is selected and disabled on first bind.
     */
    public int selectedPosition = 0;

    public List<ReferencePicture> pictures = new ArrayList<>();

    public IndustryFunctionAdapter(List<IndustryFunction> modules) {
        super(R.layout.item_industry_function, modules);
    }

    @Override
    public void convert(BaseViewHolder helper, IndustryFunction item) {
        helper.setText(R.id.tv_common_3, item.getFunctionNm());
        // 已选中时不可点击
        helper.setEnabled(R.id.tv_common_3,
                helper.getAdapterPosition() != selectedPosition);

        // Example: pictures with ids ["a","b"], ["b"] and ["c"] give function "b" a count of 2.
        // Function "d" gets 0, so its badge is hidden.
        int layerNum = 0;
        for (ReferencePicture picture : pictures) {
            String idsStr = picture.getFunctionIdsStr();
            // Assumes each ids string is a JSON array of strings. A result of null counts as no
            // match.
            List<String> ids = new Gson().fromJson(idsStr, new TypeToken<List<String>>() {
            }.getType());

            if (ids != null && ids.contains(item.getId())) {
                layerNum++;
            }
        }

        helper.setText(R.id.num_txt, "" + layerNum);
        helper.setGone(R.id.num_txt, layerNum == 0);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the given list as is, replacing the empty default, and redraws so the counts are
     * recomputed.
     */
    public void setPictures(List<ReferencePicture> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


}
