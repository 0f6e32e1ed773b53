/*
 * Shows material images in one of two forms chosen by mode. In mode 3, the full image view shows
 * the picture and both buttons are hidden. In any other mode, the image view is hidden and the
 * picture goes into the delete or add view, chosen by editable, with a default drawable when the
 * item has no image path.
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

public class MaterialImageAdapter extends BaseQuickAdapter<ImageMaterial,BaseViewHolder> {

    public boolean editable;//是否可编辑

    public int mode ;//显示模式

    public MaterialImageAdapter(boolean editable,List<ImageMaterial> list){
        super(R.layout.item_material_image,list);
        this.editable = editable;
        // New adapters start in mode 1, so the non-3 branch is used until setMode changes it.
        mode = 1;
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, ImageMaterial photo) {
        ImageView imageView = baseViewHolder.getView(R.id.image);
        ImageView ivDelete = baseViewHolder.getView(R.id.iv_delete);
        ImageView ivAdd = baseViewHolder.getView(R.id.iv_add);
        String resPic = photo.getOldImg();
        String rescueAddr  = ApiPaths.resolveImageUrl(resPic);
        if(mode==3)
        {
            baseViewHolder.setGone(R.id.image,false);
            baseViewHolder.setGone(R.id.iv_delete,true);
            baseViewHolder.setGone(R.id.iv_add,true);
            Glide.with(getContext())
                    .load(rescueAddr) //传入图片地址
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.color.placeholder)
                                    .error(R.color.placeholder)
                    )
                    .into(imageView);//传入ImageView
        }
        else
        {
            baseViewHolder.setGone(R.id.image,true);
            baseViewHolder.setGone(R.id.iv_delete,!editable);//可编辑时，显示删除按钮
            baseViewHolder.setGone(R.id.iv_add,editable);//不可编辑时，显示增加按钮
            // The picture is drawn into whichever of the two views is visible for the current
            // editable flag.
            ImageView iv = editable?ivDelete:ivAdd;
            if(TextUtils.isEmpty(resPic)){//显示默认图片
                // Clearing cancels any pending Glide load for this recycled view, so an older
                // request cannot replace the default drawable afterwards.
                Glide.with(getContext()).clear(iv);

                iv.setImageResource(R.drawable.add3);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }else {//加载图片
                Glide.with(getContext())
                        .load(rescueAddr) //传入图片地址
                        .apply(
                                new RequestOptions()
                                        .placeholder(R.color.placeholder)
                                        .error(R.color.placeholder)
                        )
                        .into(iv);//传入ImageView
                // Loaded pictures fill the view with FIT_XY while the default drawable uses
                // CENTER_INSIDE, so the scale type is reset on every bind.
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * Only stores the mode. Rows switch form when they are next bound, since no refresh is started
     * here.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
