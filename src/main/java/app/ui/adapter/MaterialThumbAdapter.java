/*
 * Shows material thumbnails in iv_thumb. An item without an image path gets the add3 drawable. One
 * with a path is loaded through Glide, either plain or with a RoundCornerTransform, depending on
 * thumbStyle. Changing the style through setThumbStyle redraws every row.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import android.text.TextUtils;
import android.widget.ImageView;

import com.gartaro.entity.gson.ImageMaterial;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.api.client.ApiPaths;
import app.background.RoundCornerTransform;

public class MaterialThumbAdapter  extends BaseQuickAdapter<ImageMaterial,BaseViewHolder> {

    public int thumbStyle;//显示样式

    public MaterialThumbAdapter(int thumbStyle,List<ImageMaterial> list){
        super(R.layout.item_material_thumb,list);
        this.thumbStyle = thumbStyle;
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, ImageMaterial photo) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_thumb);
        String resPic = photo.getOldImg();
        if(TextUtils.isEmpty(resPic)){//显示默认图片
            // Cancelling the view's pending Glide load first stops an earlier request from
            // overwriting the default drawable on a recycled row.
            Glide.with(getContext()).clear(imageView);

            baseViewHolder.setImageResource(R.id.iv_thumb,R.drawable.add3);
            imageView.setScaleType(ImageView.ScaleType.CENTER);

        }else {
            String rescueAddr = ApiPaths.resolveImageUrl(resPic);
            // Style 1 loads the image unchanged, and any other style applies the rounded-corner
            // transform.
            if(thumbStyle==1){
                Glide.with(getContext())
                        .load(rescueAddr) //传入图片地址
                        .apply(
                                new RequestOptions()
                                        .placeholder(R.color.placeholder)
                                        .error(R.color.placeholder)
                        )
                        .into(imageView);//传入ImageView
            }else{
                Glide.with(getContext())
                        .load(rescueAddr) //传入图片地址
                        .apply(
                                RequestOptions.bitmapTransform(new RoundCornerTransform(90.0F))
                                        .placeholder(R.color.placeholder)
                                        .error(R.color.placeholder)
                        )
                        .into(imageView);//传入ImageView
            }

            // The scale type is set on every bind because the default drawable uses CENTER and the
            // loaded picture uses FIT_XY, and a recycled view keeps whichever was set last.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public void setThumbStyle(int thumbStyle) {
        this.thumbStyle = thumbStyle;
        this.notifyDataSetChanged();
    }
}
