package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Shows each string in a single text view.
 */
public class StringItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StringItemAdapter(List<String> data) {
        super(2131493140, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String str) {
        helper.setText(2131297540, str);
    }
}
