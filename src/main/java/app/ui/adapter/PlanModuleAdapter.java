/*
 * Shows plan modules as draggable report items. Each item has a name, a selected state and an icon
 * picked by its type string. The single selection is tracked by module id, not position, so it
 * stays on the same module when rows are reordered by dragging. setSelectedId redraws every row.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.PlanModule;
import com.gartaro.widget.ReportItemView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lib.adapter.AbstractItemAdapter;
import com.chad.library.adapter.base.module.DraggableModule;

public class PlanModuleAdapter extends AbstractItemAdapter<PlanModule, BaseViewHolder> implements DraggableModule {
    /**
     * The empty default matches no module id, so nothing is selected until setSelectedId gets an
     * id that does. It must stay non-null, because convert calls equals on it.
     */
    public String selectedId = "";

    public PlanModuleAdapter(List<PlanModule> modules) {
        super(R.layout.item_plan_module, modules);
    }

    @Override
    public void convert(BaseViewHolder helper, PlanModule item) {
        // A null type would throw a NullPointerException at the switch below.
        String moduleId = item.getType();
        ReportItemView reportItemView = helper.getView(R.id.item_view);
        reportItemView.setText(item.getName());
        reportItemView.setSelect(selectedId.equals(item.getId()));

        // Example: type "org-honor" gets the module6 icon. The icon numbers run 1 to 4 and then 6
        // to 11, with no module5. A type that matches no case sets no icon, so a recycled view
        // keeps the drawable from the row it last showed.
        switch (moduleId) {
            case "home": // 1
                reportItemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.i_product_module1));
                break;
            case "org-course": // 2
                reportItemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.i_product_module2));
                break;
            case "member-structure": // 3
                reportItemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.i_product_module3));
                break;
            case "member-static": // 4
                reportItemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.i_product_module4));
                break;
            case "org-honor": // 6
                reportItemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.i_product_module6));
                break;
            case "matter-list": // 7
                reportItemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.i_product_module7));
                break;
            case "matter-detail": // 8
                reportItemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.i_product_module8));
                break;
            case "org-life": // 9
                reportItemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.i_product_module9));
                break;
            case "photo-album": // 10
                reportItemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.i_product_module10));
                break;
            case "org-structure": // 11
                reportItemView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.i_product_module11));
                break;

        }
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }
}
