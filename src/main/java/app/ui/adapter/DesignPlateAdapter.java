/*
 * Binds each design-plate entry into the choiceness card layout. Its plate name goes into the text
 * view, and its image is loaded with Glide from the URL that ApiPaths.resolveImageUrl builds from
 * the stored image URI.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import android.widget.ImageView;

import com.gartaro.entity.gson.DesignPlateInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.api.client.ApiPaths;
import lib.adapter.AbstractItemAdapter;
import com.bumptech.glide.Glide;

public class DesignPlateAdapter extends AbstractItemAdapter<DesignPlateInfo, BaseViewHolder> {

    public DesignPlateAdapter(List<DesignPlateInfo> data) {
        super(R.layout.item_choiceness_citem, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DesignPlateInfo item) {
        helper.setText(R.id.tv_common_1, item.getPlateNm());
        Glide.with(getContext()).load(ApiPaths.resolveImageUrl(item.getImgUri())).into((ImageView) helper.getView(R.id.image_img));

    }
}
