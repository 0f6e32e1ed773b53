/*
 * Shows each string in a single text view, one row per string.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StringItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StringItemAdapter(List<String> data) {
        super(R.layout.item_string_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String str) {
        helper.setText(R.id.tv_string_item_1, str);
    }
}
