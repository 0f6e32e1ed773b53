/*
 * Binds each FileInfoObj to an item_image row: it loads the resolved URL into ivPhoto with Glide,
 * using white as both placeholder and error, and gives the last row a different background from
 * the others.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.FileInfoObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.api.client.ApiPaths;

public class FileAdapter2 extends BaseQuickAdapter<FileInfoObj, BaseViewHolder> {

    public FileAdapter2(List<FileInfoObj> data) {
        super(R.layout.item_image, data);
    }

    @Override
    public void convert(BaseViewHolder holder, FileInfoObj item) {
        // Integer.MIN_VALUE for both sides is Glide's original-size marker, so the image is
        // decoded at its source dimensions instead of the view's size.
        Glide.with(getContext()).
                load(ApiPaths.resolveImageUrl(item.getUrl()))
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .apply(new RequestOptions()
                        .placeholder(com.gartaro.aiparty.R.color.white)
                        .error(com.gartaro.aiparty.R.color.white))
                .into((ImageView) holder.getView(R.id.ivPhoto));

        // Example: with 4 rows, position 3 gets file_img4 and positions 0 to 2 get file_img3; the
        // else branch resets a recycled holder that was last bound as the final row.
        int count = getItemCount();
        if (holder.getAdapterPosition() == (count-1)) {
            holder.setBackgroundResource(R.id.ivPhoto, R.drawable.file_img4);
        }else {
            holder.setBackgroundResource(R.id.ivPhoto, R.drawable.file_img3);
        }
    }
}
