/*
 * Shows a grid of images with a radio mark, where at most one position is selected at a time.
 * toggleSelect changes the selection and redraws all rows, and convert compares each row's
 * position to the stored one.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.widget.ImageView;

import com.gartaro.entity.gson.OnlineDataInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.api.client.ApiPaths;

public class ImageSelectAdapter extends BaseQuickAdapter<OnlineDataInfo, BaseViewHolder> {

    /**
     * -1 means no selection, matching no real adapter position.
     */
    public int selectedPosition = -1;

    public ImageSelectAdapter(List<OnlineDataInfo> data) {
        super(R.layout.item_image_select, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineDataInfo info) {
        Glide.with(getContext())
                .load(ApiPaths.resolveImageUrl(info.getFileUri()))
                .apply(new RequestOptions().placeholder(R.color.image_placeholder))
                .into((ImageView) helper.getView(R.id.iv_common_2));
        // The radio is set on both branches, so a recycled row never keeps an old checked mark.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.image_select, R.drawable.ic_radio_checked);
        } else {
            helper.setImageResource(R.id.image_select, R.drawable.ic_radio_unchecked);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Example: with 3 selected, toggleSelect(3) clears it to -1, while toggleSelect(5) moves the
     * selection to 5.
     */
    public void toggleSelect(int position) {
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
        // A full refresh is needed because the previous row's mark has to be cleared as well as
        // the new one set.
        notifyDataSetChanged();
    }
}
