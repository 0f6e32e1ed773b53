/*
 * Lists TrafficInfo records. The record time is split into a month-day cell and an hour:minute
 * cell, alongside the status and description text.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.blankj.utilcode.util.TimeUtils;
import com.gartaro.entity.gson.TrafficInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TrafficAdapter extends BaseQuickAdapter<TrafficInfo, BaseViewHolder> {

    public TrafficAdapter(List<TrafficInfo> data) {
        super(R.layout.item_traffic, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TrafficInfo item) {
        // The time string is parsed once, and the same millisecond value feeds both formatted
        // cells.
        long t = TimeUtils.string2Millis(item.getFtime()) ;

        // "MM-dd" gives the date cell and "HH:mm" the time cell, both from t.
        helper.setText(R.id.tv_common_8, TimeUtils.millis2String(t,"MM-dd"));
        helper.setText(R.id.tv_time, TimeUtils.millis2String(t,"HH:mm"));
        // Status and description are shown as received, with no mapping.
        helper.setText(R.id.tv_status, item.getStatus());   // 到离店
        helper.setText(R.id.tv_detail, item.getContext());   // 描述
    }

}
