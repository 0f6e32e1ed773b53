package app.ui.adapter;

import com.gartaro.entity.gson.PlanInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Plan list where an item with id "-1" uses a separate layout branch and is never marked selected.
 */
public class PlanSelectAdapter extends BaseQuickAdapter<PlanInfo, BaseViewHolder> {

    /**
     * -1 means nothing selected, since no adapter position is negative.
     */
    public int selectedPosition = -1;

    public PlanSelectAdapter(List<PlanInfo> data) {
        super(2131493134, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PlanInfo item) {
        if (item.getId().equals("-1")) {
            helper.setGone(2131296887, true);
            helper.setGone(2131296879, false);
        } else {
            helper.setGone(2131296887, false);
            helper.setGone(2131296879, true);
            helper.setText(2131297694, item.getName());
            // Only the check mark's visibility depends on selection, compared against the live
            // adapter position.
            helper.setGone(
                    2131296891,
                    selectedPosition != helper.getAdapterPosition()
            );
        }

    }

    /**
     * Does not refresh; the caller must notify the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
