/*
 * Shows plan modules as ReportItemView rows with a name, an icon picked from the module's type
 * string and a selected state. selectedPosition decides which row is highlighted, and
 * setSelectedPosition redraws the whole list to move the highlight.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.PlanModule;
import com.gartaro.widget.ReportItemView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ModuleAdapter extends BaseQuickAdapter<PlanModule, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    public int selectedPosition = 0;

    public ModuleAdapter(List<PlanModule> data) {
        super(R.layout.item_module, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PlanModule item) {
        ReportItemView itemView = helper.getView(R.id.item_view);
        itemView.setText(item.getName());
        // Every row is compared with selectedPosition on bind, so the old row clears its highlight
        // only when it is bound again.
        itemView.setSelect(selectedPosition == helper.getAdapterPosition());
        // Only the listed type strings set an icon. Any other type leaves the view's drawable as
        // it was, and a null type throws in the switch. A new module type needs its own case here.
        switch (item.getType()) {
            case "home":
                itemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_module_home));
                break;
            case "org-course":
                itemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_module_org_course));
                break;
            case "matter-list":
                itemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_module_matter_list));
                break;
            case "matter-detail":
                itemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_module_matter_detail));
                break;
            case "photo-album":
                itemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_module_photo_album));
                break;
            case "org-structure":
                itemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_module_org_structure));
                break;
            case "member-structure":
                itemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_module_member_structure));
                break;
            case "member-static":
                itemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_module_member_static));
                break;
            case "org-life":
                itemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_module_org_life));
                break;
            case "org-honor":
                itemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_module_org_honor));
                break;
        }
    }

    /**
     * Calls a full refresh so both the old and the new row redraw their highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
