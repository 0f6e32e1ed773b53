package app.ui.adapter;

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
        super(2131493154, data);
        this.types = types;
    }

    @Override
    public void convert(BaseViewHolder helper, DemoActivityInfo item) {

        // Numbering starts at 1, so position 0 shows "1".
        helper.setText(2131297676, "" + (helper.getAdapterPosition() + 1));
        helper.setText(2131297694, item.getTitle());
        if (types != null) {
            helper.setText(2131297701, "");
            for (DemoActivityType type : types) {
                if (type.getId().equals(item.getTypeId())) {
                    helper.setText(2131297701, type.getName());
                    break;
                }
            }
        } else {
            helper.setText(2131297701, "");
        }

        helper.setText(2131297690, item.getTime());
        helper.setText(2131297433, item.getArr());

    }

}
