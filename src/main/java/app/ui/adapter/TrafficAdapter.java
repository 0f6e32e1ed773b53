package app.ui.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.gartaro.entity.gson.TrafficInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TrafficAdapter extends BaseQuickAdapter<TrafficInfo, BaseViewHolder> {

    public TrafficAdapter(List<TrafficInfo> data) {
        super(2131493159, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TrafficInfo item) {
        // Parsed with TimeUtils' default pattern. A time that fails to parse still produces some
        // text but not the real date.
        long t = TimeUtils.string2Millis(item.getFtime()) ;

        // The date and the clock time of the same instant go into separate fields.
        helper.setText(2131297479, TimeUtils.millis2String(t,"MM-dd"));
        helper.setText(2131297690, TimeUtils.millis2String(t,"HH:mm"));
        helper.setText(2131297678, item.getStatus());   // 到离店
        helper.setText(2131297488, item.getContext());   // 描述
    }

}
