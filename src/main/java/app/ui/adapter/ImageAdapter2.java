package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.api.client.ApiPaths;
import app.adapter.model.PhotoItem;

/**
 * Section adapter: header rows use the second layout and show getUrl() as their title; other rows
 * show the photo.
 */
public class ImageAdapter2 extends BaseSectionQuickAdapter<PhotoItem, BaseViewHolder> {

    public ImageAdapter2(List<PhotoItem> data) {
        super(2131493119, 2131493118, data);
        setNormalLayout(2131493118);
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoItem item) {
        // The resource passed to RequestOptions is the placeholder colour shown while the image
        // loads.
        Glide.with(getContext())
                .load(ApiPaths.resolveImageUrl(item.getPhoto().getImgPath()))
                .apply(new RequestOptions().placeholder(2131099690))
                .into((ImageView) helper.getView(2131296817));
    }

    @Override
    public void convertHeader(BaseViewHolder helper, PhotoItem item) {
        helper.setText(2131297694, item.getUrl());
    }
}
