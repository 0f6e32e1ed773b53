/*
 * Shows wall effect images in item_upload_image cells. Each image comes from a local copy in a
 * fixed cache folder on external storage when that copy exists, and from the ApiPaths.passUrl
 * server address otherwise. A null item is the add slot, and showDelete decides whether image
 * cells offer delete. The folder path is built once in the constructor and reused on every bind.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;

import com.gartaro.aiparty.R;
import app.api.client.ApiPaths;
import com.gartaro.entity.gson.WallEffectImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.util.FileUtils;

import java.io.File;
import java.util.List;

public class WallEffectImageAdapter extends BaseQuickAdapter<WallEffectImage, BaseViewHolder> {
    public boolean showDelete = true;
    /**
     * Absolute path of the local cache folder, a hidden .WallEffect directory inside a named
     * folder on external storage, fixed at construction.
     */
    public String wallEffectDir;

    public WallEffectImageAdapter(List<WallEffectImage> data) {
        super(R.layout.item_upload_image, data);
        wallEffectDir = new File(Environment.getExternalStorageDirectory(), "Communist").getAbsolutePath() + "/" + ".WallEffect";
    }

    @Override
    public void convert(BaseViewHolder helper, final WallEffectImage item) {
        // A null item hides the image and delete icons and shows the add button, as in
        // UploadFileAdapter.
        if (item == null) {
            helper.setGone(R.id.iv_image, true);
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.iv_add, false);
        } else {
            helper.setGone(R.id.iv_image, false);
            helper.setGone(R.id.iv_delete, !showDelete);
            helper.setGone(R.id.iv_add, true);
            // getFileName is applied to the folder plus the uri, and its result is joined to the
            // folder again. The local copy is therefore looked up directly in the cache folder
            // under the name that helper returns.
            String name = FileUtils.getFileName(wallEffectDir + File.separator + item.getUri());
            String path = wallEffectDir + File.separator + name;
            // An existing file can still fail to decode. The chained error request then loads the
            // server address into the same view, and that request's own error option falls back to
            // white.
            if (FileUtils.exists(path)) {
                Glide.with(getContext())
                        .load(path)
                        .apply(new RequestOptions()
                                .placeholder(com.gartaro.aiparty.R.color.white)
                                .error(com.gartaro.aiparty.R.color.white))
                        .error(Glide.with(getContext())
                                .load(ApiPaths.passUrl(item.getUri()))
                                .apply(new RequestOptions()
                                        .placeholder(com.gartaro.aiparty.R.color.white)
                                        .error(com.gartaro.aiparty.R.color.white)))
                        .listener(new RequestListener<Drawable>() {
                            // If the cached file fails to decode, the error request above reloads
                            // the same view from the server url.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on to the error request.
                                return false;
                            }

                            // Returning false lets Glide set the loaded drawable on the view as
                            // usual.
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into((ImageView) helper.getView(R.id.iv_image));
            } else {
                // With no local copy, the image comes straight from the server address.
                loadImage(ApiPaths.passUrl(item.getUri()), (ImageView) helper.getView(R.id.iv_image));
            }
        }
    }

    /**
     * Loads any path or URL into the view with white placeholder and error colours.
     */
    public final void loadImage(String path, ImageView view) {
        Glide.with(getContext())
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(com.gartaro.aiparty.R.color.white)
                        .error(com.gartaro.aiparty.R.color.white)
                ).into(view);
    }

    /**
     * Does not notify the adapter, so visible cells change only after the caller refreshes them.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
