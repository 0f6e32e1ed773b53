/*
 * Binds each CaseFunction to one row of a draggable list. The row shows a 1-based number, the
 * item's function names joined by "、", a count badge for its effect pictures, and two views whose
 * state follows the item's check flag.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.text.TextUtils;

import com.gartaro.entity.gson.CaseFunction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 现场层级设计功能选择列表
 */
public class CaseFunctionAdapter extends BaseQuickAdapter<CaseFunction, BaseViewHolder> implements DraggableModule {

    public CaseFunctionAdapter(List<CaseFunction> data) {
        super(R.layout.item_case_function, data);
    }

    /**
     * Runs on every bind, so each branch sets its views explicitly. A recycled row then never
     * keeps the previous item's text or visibility.
     */
    @Override
    public void convert(BaseViewHolder helper, CaseFunction item) {
        //编号
        helper.setText(R.id.tv_case_function_1, "" + (helper.getAdapterPosition() + 1));
        //功能方向
        List<String> nms = item.getFunctionNms();
        // Each name is followed by "、", so a list of ["A","B"] builds "A、B、".
        StringBuffer buffer = new StringBuffer();
        if (nms != null && nms.size() > 0) {
            for (String nm : nms) {
                buffer.append(nm);
                buffer.append("、");
            }
        }
        String ziti = buffer.toString();
        // The buffer is empty only when the name list is null or empty, and the row then shows a
        // blank title.
        if (TextUtils.isEmpty(ziti)) {
            ziti = "";
            helper.setText(R.id.tv_common_1, ziti);
        } else {
            // Drops the one trailing separator: "A、B、" becomes "A、B".
            ziti = ziti.substring(0, ziti.length() - 1);
            helper.setText(R.id.tv_common_1, ziti);
        }
        //动效个数
        List dongxiao = item.getEffectPictureVOS();
        if (dongxiao != null && dongxiao.size() != 0) {
            // The badge appears only when there is at least one effect picture, and it shows their
            // number.
            helper.setGone(R.id.tv_count, false);
            helper.setText(R.id.tv_count, "" + dongxiao.size());
        } else {
            helper.setGone(R.id.tv_count, true);
        }
        //是否驳回
        boolean isReject = item.isCheck();
        // A checked item shows view_common_1 and disables view_common_2; an unchecked item hides
        // the first and enables the second.
        helper.setGone(R.id.view_common_1,!isReject);
        helper.setEnabled(R.id.view_common_2,!isReject);

    }

}
