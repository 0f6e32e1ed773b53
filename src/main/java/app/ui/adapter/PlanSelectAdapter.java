/*
 * Shows a list of plans in which the item with id "-1" gets a separate view and the others show a
 * title and a selection mark. The mark shows only on the row whose adapter position equals
 * selectedPosition.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.PlanInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PlanSelectAdapter extends BaseQuickAdapter<PlanInfo, BaseViewHolder> {

    /**
     * -1 means no row is marked.
     */
    public int selectedPosition = -1;

    public PlanSelectAdapter(List<PlanInfo> data) {
        super(R.layout.item_plan_select, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PlanInfo item) {
        // The id is compared as the string "-1" and must not be null. That row hides the plan
        // layout and shows the other view instead.
        if (item.getId().equals("-1")) {
            helper.setGone(R.id.layout_plan_select_1, true);
            helper.setGone(R.id.view_plan_select_1, false);
        } else {
            helper.setGone(R.id.layout_plan_select_1, false);
            helper.setGone(R.id.view_plan_select_1, true);
            helper.setText(R.id.tv_title, item.getName());
            // The mark is hidden on every row except the selected one.
            helper.setGone(
                    R.id.view_plan_select_2,
                    selectedPosition != helper.getAdapterPosition()
            );
        }

    }

    /**
     * Only stores the value, so the caller must refresh the list to move the mark.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
