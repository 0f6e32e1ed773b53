/*
 * Shows each option string in a single text view per row.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 陈列选项
 */
public class TextOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TextOptionAdapter(List<String> data) {
        super(R.layout.item_text_option, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The string is shown unchanged.
        helper.setText(R.id.tv_dev_info_1,item);
    }

}
