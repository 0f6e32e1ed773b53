/*
 * Shows each string of the list as the text of a single-line row.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 显示文本的适配器
 */
public class SimpleTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleTextAdapter(List<String> data) {
        super(R.layout.item_simple_text, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        // The item text is set as is, with no trimming or formatting.
        helper.setText(R.id.tv_common_2, item);

    }


}
