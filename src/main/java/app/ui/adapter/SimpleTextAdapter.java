package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 显示文本的适配器
 */
public class SimpleTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Each row shows its string unchanged, with no selection state kept.
     */
    public SimpleTextAdapter(List<String> data) {
        super(2131493150, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        helper.setText(2131297614, item);

    }


}
