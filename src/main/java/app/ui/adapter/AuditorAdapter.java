/*
 * Shows a list of auditors by writing each AuditorInfo's user name into the item_checker layout,
 * and it holds no selection or other state.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.AuditorInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AuditorAdapter extends BaseQuickAdapter<AuditorInfo,BaseViewHolder> {

    public AuditorAdapter(List<AuditorInfo> auditorList){
        super(R.layout.item_checker,auditorList);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AuditorInfo daeyInfo) {
        // The user name is the only field bound per row, so the rest of the AuditorInfo is ignored
        // here.
        baseViewHolder.setText(R.id.tv_consignee,daeyInfo.getUser_name());

    }
}
