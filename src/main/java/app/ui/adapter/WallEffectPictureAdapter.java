/*
 * Shows wall effect pictures in a selectable grid. Each image loads from the local cache folder
 * when a copy exists, and from the server address otherwise. Each cell also carries a checked or
 * unchecked mark taken from checkedIds. convert reads that list on every bind, but the set, add
 * and remove methods change it without refreshing rows, so marks update only after the caller
 * notifies the adapter.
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
import java.util.ArrayList;
import java.util.List;

public class WallEffectPictureAdapter extends BaseQuickAdapter<WallEffectImage, BaseViewHolder> {
    public String wallEffectDir;
    /**
     * Ids are held as strings. Adding the same id twice keeps two entries, and removeSelected
     * takes out only the first.
     */
    public List<String> checkedIds = new ArrayList<>();

    public WallEffectPictureAdapter(List<WallEffectImage> data) {
        super(R.layout.item_wall_effect_picture, data);
        wallEffectDir = new File(Environment.getExternalStorageDirectory(), "Communist").getAbsolutePath() + "/" + ".WallEffect";
    }

    @Override
    public void convert(BaseViewHolder helper, final WallEffectImage item) {
        // Same lookup as WallEffectImageAdapter: the name derived from the folder plus the uri is
        // joined back onto the cache folder.
        String name = FileUtils.getFileName(wallEffectDir + File.separator + item.getUri());
        String path = wallEffectDir + File.separator + name;
        // The icon_add_dark drawable serves as both placeholder and error image here, where the
        // upload-style adapters use white.
        if (FileUtils.exists(path)) {
            Glide.with(getContext())
                    .load(path)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_add_dark)
                            .error(R.drawable.icon_add_dark))
                    .error(Glide.with(getContext())
                            .load(ApiPaths.passUrl(item.getUri()))
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.icon_add_dark)
                                    .error(R.drawable.icon_add_dark)))
                    .listener(new RequestListener<Drawable>() {
                        // A cached file that fails to decode falls back to the server url through
                        // the error request above.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into((ImageView) helper.getView(R.id.iv_image));
        } else {
            loadImage(ApiPaths.passUrl(item.getUri()), (ImageView) helper.getView(R.id.iv_image));
        }

        int pictureId = item.getWall_effect_picture_id();
        // The int id is turned into text before the lookup. For picture id 12 the check is
        // contains("12"), so an entry stored in another form, such as "012", does not match.
        if (checkedIds.contains(pictureId + "")) {
            helper.setImageResource(R.id.iv_checked, R.drawable.icon_checked);
        } else {
            helper.setImageResource(R.id.iv_checked, R.drawable.icon_unchecked);
        }

    }

    /**
     * Server-address load that uses the dark add icon as both placeholder and error image.
     */
    public final void loadImage(String path, ImageView view) {
        Glide.with(getContext())
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_add_dark)
                        .error(R.drawable.icon_add_dark)
                )
                .into(view);
    }

    public void setSelected(List<String> ids) {
        // Keeps the given list by reference, so later add and remove calls change the caller's
        // list. A null list makes the contains check in convert throw.
        this.checkedIds = ids;
    }

    public List<String> getSelected() {
        // Returns the live list rather than a copy, so changes made through it show at the next
        // bind.
        return this.checkedIds;
    }

    public void addSelected(String wall_effect_picture_id) {
        this.checkedIds.add(wall_effect_picture_id);
    }

    public void removeSelected(String wall_effect_picture_id) {
        this.checkedIds.remove(wall_effect_picture_id);
    }

}
