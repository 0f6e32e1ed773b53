package app.ui.adapter;

import com.gartaro.entity.gson.PlanModule;
import com.gartaro.widget.ReportItemView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Module menu; selection starts at 0, so the first item is highlighted by default.
 */
public class ModuleAdapter extends BaseQuickAdapter<PlanModule, BaseViewHolder> {

    public int selectedPosition = 0;

    public ModuleAdapter(List<PlanModule> data) {
        super(2131493137, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PlanModule item) {
        ReportItemView itemView = helper.getView(2131296897);
        itemView.setText(item.getName());
        itemView.setSelect(selectedPosition == helper.getAdapterPosition());
        // Icons are chosen by the module's type string; an unlisted type sets no icon, so a
        // recycled view keeps the previous item's icon.
        switch (item.getType()) {
            case "home":
                itemView.setImageDrawable(getContext().getResources().getDrawable(2131624016));
                break;
            case "org-course":
                itemView.setImageDrawable(getContext().getResources().getDrawable(2131624017));
                break;
            case "matter-list":
                itemView.setImageDrawable(getContext().getResources().getDrawable(2131624024));
                break;
            case "matter-detail":
                itemView.setImageDrawable(getContext().getResources().getDrawable(2131624025));
                break;
            case "photo-album":
                itemView.setImageDrawable(getContext().getResources().getDrawable(2131624021));
                break;
            case "org-structure":
                itemView.setImageDrawable(getContext().getResources().getDrawable(2131624022));
                break;
            case "member-structure":
                itemView.setImageDrawable(getContext().getResources().getDrawable(2131624018));
                break;
            case "member-static":
                itemView.setImageDrawable(getContext().getResources().getDrawable(2131624019));
                break;
            case "org-life":
                itemView.setImageDrawable(getContext().getResources().getDrawable(2131624020));
                break;
            case "org-honor":
                itemView.setImageDrawable(getContext().getResources().getDrawable(2131624023));
                break;
        }
    }

    /**
     * Refreshes all rows, since both the old and the new highlight must be redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
