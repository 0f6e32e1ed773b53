/*
 * Loads each reference picture into a grid cell while a loading view sits over it. A Glide request
 * listener hides that view once the image either arrives or fails, and a failed load shows the
 * divider colour.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.gartaro.entity.gson.ReferencePicture;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.util.List;

import app.api.client.ApiPaths;

/**
 * 参考图
 */
public class ReferencePictureGridAdapter extends BaseQuickAdapter<ReferencePicture, BaseViewHolder> {

    public ReferencePictureGridAdapter(List<ReferencePicture> data) {
        super(R.layout.item_reference_picture_grid, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReferencePicture item) {
        // Every bind makes the loading view visible again, because a recycled cell may have hidden
        // it during an earlier load.
        helper.setGone(R.id.loading, false);
        // Captured by the listener below so it can hide this cell's own loading view.
        View loading = helper.getView(R.id.loading);
        RequestBuilder requestBuilder = Glide.with(getContext())
                .load(ApiPaths.resolveImageUrl(item.getImgUri()))
                .apply(new RequestOptions()
                        .error(R.color.divider_light)); // 添加错误占位符资源
        // Both callbacks hide the loading view, so the spinner never stays up once the request
        // finishes either way.
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loading.setVisibility(View.GONE);
                // Returning false lets Glide go on and set the drawable on the target itself.
                return false;
            }
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false here lets Glide show the error colour set in the request
                // options.
                loading.setVisibility(View.GONE);
                return false;
            }
        });
        // The listener must be attached before into(), because into() starts the request.
        requestBuilder.into((ImageView) helper.getView(R.id.iv_photo_1));

    }

}
