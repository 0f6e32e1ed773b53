/*
 * Shows device groups as a selectable list of cells, each with a name and an image. The mode field
 * decides which name getter and which URL builder convert uses. A mode change therefore shows only
 * on rows bound after it. The selection is tracked by adapter position, and setSelectedPosition
 * redraws every row so that only the row at that position keeps its item view selected.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import android.widget.ImageView;

import com.gartaro.entity.gson.DevGroupInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.api.client.ApiPaths;
import lib.adapter.AbstractItemAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class DevGroupAdapter extends AbstractItemAdapter<DevGroupInfo, BaseViewHolder> {
    /**
     * Defaults to 0, so the first group shows as selected on first bind.
     */
    public int selectedPosition = 0;
    public String prefix;
    /**
     * When this is 1, convert uses getName and buildUrl8087 with the group URL. Any other value
     * uses getGroupName and buildUrl8189 with the plain URL.
     */
    public int mode = 1; // 1 8087

    public DevGroupAdapter(String prefix, List<DevGroupInfo> modules) {
        super(R.layout.item_dev_group, modules);
        this.prefix = prefix;
    }


    @Override
    public void convert(BaseViewHolder helper, final DevGroupInfo item) {
        helper.getView(R.id.item_view).setSelected(selectedPosition == helper.getAdapterPosition());

        String name;
        String url;
        if (mode == 1) {
            name = item.getName();
            url = ApiPaths.buildUrl8087(prefix, item.getGroupUrl());
        } else {
            name = item.getGroupName();
            url = ApiPaths.buildUrl8189(prefix, item.getUrl());
        }


        helper.setText(R.id.tv_common_1, name);

        // The placeholder mipmap is shown while loading and also when the load fails.
        Glide.with(getContext()).load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder)).into((ImageView) helper.getView(R.id.image_img));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * No refresh is triggered here, so rows that are already bound keep the old name and image
     * until they are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


}
