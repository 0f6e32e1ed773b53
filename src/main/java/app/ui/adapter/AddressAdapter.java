/*
 * Binds each AddressInfo to an item_address row that shows the address, the consignee with phone,
 * and a default badge.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AddressInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressInfo, BaseViewHolder> {

    public AddressAdapter(List<AddressInfo> data) {
        super(R.layout.item_address, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressInfo item) {

        helper.setText(R.id.address, item.getInventorCity() + item.getDetailedAddress());
        // A defaultStatus of 0 hides the default badge, and any other value, such as 1, shows it.
        helper.setGone(R.id.tv_default, item.getDefaultStatus() == 0);
        helper.setText(R.id.tv_name, item.getConsignee() + "    " + item.getConsigneePhone());
    }
}
