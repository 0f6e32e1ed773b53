package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 陈列选项
 */
public class TextOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Each row shows its string unchanged, with no selection state kept.
     */
    public TextOptionAdapter(List<String> data) {
        super(2131493145, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(2131297535,item);
    }

}
