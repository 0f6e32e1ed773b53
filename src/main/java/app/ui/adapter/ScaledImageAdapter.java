/*
 * Loads each image path at its original size. When maxSize is positive, the ImageView is resized
 * after loading so tall images are capped at maxSize in height, with the width kept in proportion.
 * The resize is posted to the main thread from Glide's ready callback.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lib.adapter.AbstractItemAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import app.api.client.ApiPaths;

public class ScaledImageAdapter extends AbstractItemAdapter<String, BaseViewHolder> {
    /**
     * Height cap in pixels for resizing; zero or a negative value, as with the default -1, turns
     * resizing off.
     */
    public int maxSize = -1;

    public ScaledImageAdapter(int maxSize, List<String> data) {
        super(R.layout.item_scaled_image, data);
        this.maxSize = maxSize;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Load at the original size so the view can be scaled to the image
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                .load(ApiPaths.resolveImageUrl(item))
                .apply(new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE));
        requestBuilder.listener(new RequestListener<Drawable>() {
                    // Returning false from both callbacks lets Glide go on to set the image, or
                    // the error, into the view itself.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (maxSize > 0) {
                            postResize((ImageView) helper.getView(R.id.iv_common_2),resource.getIntrinsicWidth(),resource.getIntrinsicHeight());
                        }
                        return false;
                    }
                });
        requestBuilder.into((ImageView) helper.getView(R.id.iv_common_2));
    }

    /**
     * Takes width then height, but passes them to resizeView in height, width order to match that
     * method's parameters.
     */
    public final void postResize(ImageView imageView,int width,int height){
        new Handler(Looper.getMainLooper()).post(() -> resizeView(imageView,height,width));
    }

    private void resizeView(ImageView imageView,int height,int width){
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Only height is capped. An 800x1200 image with maxSize 600 becomes 400x600 (600*800/1200,
        // integer division), while a 2000x500 image stays 2000x500.
        if (maxSize < height) {
            params.height = maxSize;
            params.width = maxSize * width / height;
        } else {
            params.width = width;
            params.height = height;
        }
        imageView.setLayoutParams(params);
    }
}
