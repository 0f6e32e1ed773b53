/*
 * Binds CaseFunction items into a single-choice list. The row at selectedPosition is drawn with
 * view_common_1 disabled, and the title is the item's function names joined by "、".
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.text.TextUtils;

import com.gartaro.entity.gson.CaseFunction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 功能选择
 */
public class CaseFunctionSelectAdapter extends BaseQuickAdapter<CaseFunction, BaseViewHolder> {
    /**
     * Position of the highlighted row. It starts at 0, so the first row is marked before any
     * choice is made.
     */
    public int selectedPosition=0;
    public CaseFunctionSelectAdapter(List<CaseFunction> data) {
        super(R.layout.item_case_function_select, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CaseFunction item) {

        //是否选中
        helper.setEnabled(R.id.view_common_1, selectedPosition!=helper.getAdapterPosition());
        //功能方向
        List<String> nms = item.getFunctionNms();
        StringBuffer buffer = new StringBuffer();
        if (nms != null && nms.size() > 0) {
            for (String nm : nms) {
                buffer.append(nm);
                buffer.append("、");
            }
        }
        // Empty only when the item has no names. Otherwise the string ends with a single "、",
        // which the else branch removes.
        String ziti = buffer.toString();
        if (TextUtils.isEmpty(ziti)) {
            ziti = "";
            helper.setText(R.id.tv_title, ziti);
        } else {
            ziti = ziti.substring(0, ziti.length() - 1);
            helper.setText(R.id.tv_title, ziti);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selected row redraw
     * their enabled state.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
