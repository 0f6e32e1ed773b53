/*
 * Shows photos in a list, with a loading view over each photo while Glide fetches it. Every bind
 * shows the loading view again, and a request listener hides it when the image is ready or the
 * load fails.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.gartaro.entity.gson.PhotoInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.api.client.ApiPaths;

public class PhotoAdapter extends BaseQuickAdapter<PhotoInfo, BaseViewHolder> {

    public PhotoAdapter(List<PhotoInfo> data) {
        super(R.layout.item_photo, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoInfo item) {
        // Shown again on every bind, because a recycled holder may have it hidden from an earlier
        // load. The item layout must contain a view with this library id.
        helper.setGone(com.luck.picture.lib.R.id.loading, false);
        // Kept in a local variable so the listener below hides the view of this holder.
        View loadingView = helper.getView(com.luck.picture.lib.R.id.loading);
        Glide.with(getContext())
                .load(ApiPaths.resolveImageUrl(item.getImgPath()))
                .apply(new RequestOptions().placeholder(R.color.divider_light))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(
                            Drawable resource,
                            Object model,
                            Target<Drawable> target,
                            DataSource dataSource,
                            boolean isFirstResource
                    ) {
                        // Returning false lets Glide go on and put the image into the target as
                        // usual.
                        loadingView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(
                            GlideException e,
                            Object model,
                            Target<Drawable> target,
                            boolean isFirstResource
                    ) {
                        // Hidden on failure too, so a spinner never stays over a failed image;
                        // returning false keeps Glide's normal failure handling.
                        loadingView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into((ImageView) helper.getView(R.id.iv_photo_1));
    }
}
