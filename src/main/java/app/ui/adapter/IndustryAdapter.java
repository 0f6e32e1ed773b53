package app.ui.adapter;

import android.widget.ImageView;

import com.gartaro.entity.gson.PlatesIndustry;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.api.client.ApiPaths;

/**
 * Industry grid: each row shows the industry name and its image, loaded by Glide with no
 * placeholder.
 */
public class IndustryAdapter extends BaseQuickAdapter<PlatesIndustry, BaseViewHolder> {


    public IndustryAdapter(List<PlatesIndustry> data) {
        super(2131493138, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PlatesIndustry item) {
        helper.setText(2131297577, item.getIndustryNm());
        Glide.with(getContext())
                .load(ApiPaths.resolveImageUrl(item.getImgUri()))
                .into((ImageView) helper.getView(2131296817));
    }
}
