package app.ui.adapter;

import android.widget.ImageView;

import com.gartaro.entity.gson.OnlineDataInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.api.client.ApiPaths;

/**
 * Single-choice image grid; selectedPosition is -1 when nothing is picked.
 */
public class ImageSelectAdapter extends BaseQuickAdapter<OnlineDataInfo, BaseViewHolder> {

    public int selectedPosition = -1;

    public ImageSelectAdapter(List<OnlineDataInfo> data) {
        super(2131493135, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineDataInfo info) {
        Glide.with(getContext())
                .load(ApiPaths.resolveImageUrl(info.getFileUri()))
                .apply(new RequestOptions().placeholder(2131099690))
                .into((ImageView) helper.getView(2131296817));
        // Every row resets its mark, so recycled holders never keep a stale selected state.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setImageResource(2131296785, 2131231038);
        } else {
            helper.setImageResource(2131296785, 2131231040);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Tapping the selected item clears the selection; tapping another moves it there.
     */
    public void toggleSelect(int position) {
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
        // A full refresh is needed because both the old and the new rows change.
        notifyDataSetChanged();
    }
}
