/*
 * Shows reference-picture thumbnails with a checkbox icon. The icon is checked when select mode is
 * on or when the item's id is in selectedIds.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.widget.ImageView;

import com.gartaro.entity.gson.ReferencePicture;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.api.client.ApiPaths;

/**
 * 参考图
 */
public class ReferencePictureAdapter extends BaseQuickAdapter<ReferencePicture, BaseViewHolder> {
    /**
     * While true, every row shows the checked icon whatever selectedIds holds.
     */
    public boolean selectMode=false;
    /**
     * The ids are compared with equals through List.contains, and a duplicate id does not change
     * the result.
     */
    public List<String>selectedIds;
    public ReferencePictureAdapter(List<ReferencePicture> data) {
        super(R.layout.item_reference_picture, data);
        selectedIds=new ArrayList<>();
    }

    /**
     * The thumbnail path is turned into a full URL before Glide loads it into iv_common_2.
     */
    @Override
    public void convert(BaseViewHolder helper, ReferencePicture item) {
        //图片
        Glide.with(getContext())
                .load(ApiPaths.resolveImageUrl(item.getThumbnail()))
                .into((ImageView) helper.getView(R.id.iv_common_2));
        //是否选中
        if (selectMode||selectedIds.contains(item.getId())){
            helper.setImageResource(R.id.iv_reference_picture_1,R.mipmap.ic_select_checked);
        }else {
            helper.setImageResource(R.id.iv_reference_picture_1,R.mipmap.ic_select_unchecked);
        }
    }

    /**
     * Replaces the list reference rather than copying it. No rebind happens here, so visible rows
     * change only after the caller refreshes the adapter.
     */
    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    /**
     * Does not notify the adapter either, so the caller must trigger a refresh for visible icons
     * to change.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
