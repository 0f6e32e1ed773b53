/*
 * Shows a sectioned photo list: header items show their URL text as a title, and normal items load
 * the photo's image path into a thumbnail with a placeholder colour.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.api.client.ApiPaths;
import app.adapter.model.PhotoItem;

public class ImageAdapter2 extends BaseSectionQuickAdapter<PhotoItem, BaseViewHolder> {

    public ImageAdapter2(List<PhotoItem> data) {
        super(R.layout.item_media_pick, R.layout.item_image_section_header, data);
        // Sets item_image_section_header as the layout for normal items, replacing the normal
        // layout passed to super, so convert binds into that layout.
        setNormalLayout(R.layout.item_image_section_header);
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoItem item) {
        // getContext is the adapter's attached context; the placeholder shows until Glide finishes
        // or fails.
        Glide.with(getContext())
                .load(ApiPaths.resolveImageUrl(item.getPhoto().getImgPath()))
                .apply(new RequestOptions().placeholder(R.color.image_placeholder))
                .into((ImageView) helper.getView(R.id.iv_common_2));
    }

    @Override
    public void convertHeader(BaseViewHolder helper, PhotoItem item) {
        // The header title comes from the item's URL field, not from a photo.
        helper.setText(R.id.tv_title, item.getUrl());
    }
}
