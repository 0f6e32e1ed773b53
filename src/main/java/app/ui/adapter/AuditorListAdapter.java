/*
 * Renders AuditorInfo items with the item_auditor layout, putting each user name into
 * tv_consignee. Apart from the layout, it binds the same single field as AuditorAdapter.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.AuditorInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AuditorListAdapter extends BaseQuickAdapter<AuditorInfo,BaseViewHolder> {
    public AuditorListAdapter(List<AuditorInfo> auditorList){
        super(R.layout.item_auditor,auditorList);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AuditorInfo auditorInfo) {
        baseViewHolder.setText(R.id.tv_consignee,auditorInfo.getUser_name());

    }
}
