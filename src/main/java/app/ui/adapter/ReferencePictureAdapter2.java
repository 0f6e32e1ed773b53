/*
 * Shows reference-picture thumbnails, loading each at its original pixel size and giving the last
 * row a different background drawable from the others.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.gartaro.entity.gson.ReferencePicture;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.api.client.ApiPaths;

public class ReferencePictureAdapter2 extends BaseQuickAdapter<ReferencePicture,BaseViewHolder> {
    public ReferencePictureAdapter2 (List<ReferencePicture> imageList){
        super(R.layout.item_reference_picture2,imageList);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ReferencePicture referencePicture) {
        String  reImagePath = referencePicture.getThumbnail();

        String imagePath =  ApiPaths.resolveImageUrl(reImagePath);
        ImageView imageView = baseViewHolder.getView(R.id.image);
        // SIZE_ORIGINAL in both dimensions makes Glide decode the full image instead of
        // downsampling it to the view's measured size. White shows while loading and on error.
        Glide.with(getContext())
                .load(imagePath)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .apply(
                        new RequestOptions()
                                .placeholder(R.color.white)
                                .error(R.color.white)
                ).into(imageView);
        int listCount =getItemCount();
        int listIndex = baseViewHolder.getAdapterPosition();
        // The row is compared with getItemCount() at bind time. For example, with 4 items only
        // position 3 gets corner_select, while positions 0 to 2 get corner.
        if(listIndex==listCount-1){
            baseViewHolder.setBackgroundResource(R.id.image,R.drawable.corner_select);
        }else {
            baseViewHolder.setBackgroundResource(R.id.image,R.drawable.corner);
        }
    }

}
