/*
 * Shows each string as an image. The string is turned into a full URL with ApiPaths.imageUrl and
 * loaded with Glide. A translucent white color fills the view while the image loads and when the
 * load fails.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.api.client.ApiPaths;
import lib.adapter.AbstractItemAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageAdapter extends AbstractItemAdapter<String, BaseViewHolder> {

    public ImageAdapter(List<String> data) {
        super(R.layout.item_image, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext())
                .load(ApiPaths.imageUrl(item))
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .apply(new RequestOptions().placeholder(R.color.solid_white_5).error(R.color.solid_white_5))
                .into((ImageView) helper.getView(R.id.image_img));
    }
}
