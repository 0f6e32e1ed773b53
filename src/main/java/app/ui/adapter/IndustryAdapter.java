/*
 * Shows industry entries as a name and an image, with the image loaded from the item's resolved
 * image URL.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.widget.ImageView;

import com.gartaro.entity.gson.PlatesIndustry;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.api.client.ApiPaths;

public class IndustryAdapter extends BaseQuickAdapter<PlatesIndustry, BaseViewHolder> {


    public IndustryAdapter(List<PlatesIndustry> data) {
        super(R.layout.item_industry, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PlatesIndustry item) {
        helper.setText(R.id.tv_common_1, item.getIndustryNm());
        // No placeholder or error image is set, so a recycled row may show its previous image
        // until this load finishes or fails.
        Glide.with(getContext())
                .load(ApiPaths.resolveImageUrl(item.getImgUri()))
                .into((ImageView) helper.getView(R.id.iv_common_2));
    }
}
