/*
 * Lists DemoActivityInfo items with a 1-based index, title, time and address. The type column is
 * filled by looking up the item's type id in the supplied type list.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DemoActivityInfo;
import com.gartaro.entity.gson.DemoActivityType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DemoActivityAdapter extends BaseQuickAdapter<DemoActivityInfo, BaseViewHolder> {
    /**
     * When types is null, the type column is blank. When no type matches, the column is also
     * blank.
     */
    public List<DemoActivityType> types;

    public DemoActivityAdapter(List<DemoActivityType> types, List<DemoActivityInfo> data) {
        super(R.layout.item_demo_activity, data);
        this.types = types;
    }

    @Override
    public void convert(BaseViewHolder helper, DemoActivityInfo item) {

        // The index comes from the holder's adapter position plus one.
        helper.setText(R.id.tv_demo_activity_1, "" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_title, item.getTitle());
        if (types != null) {
            // Clears the type first so a recycled row does not keep the previous item's type when
            // no id matches.
            helper.setText(R.id.tv_type, "");
            for (DemoActivityType type : types) {
                // This is a linear scan, and the first type whose id equals the item's type id
                // wins.
                if (type.getId().equals(item.getTypeId())) {
                    helper.setText(R.id.tv_type, type.getName());
                    break;
                }
            }
        } else {
            helper.setText(R.id.tv_type, "");
        }

        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_address, item.getArr());

    }

}
