package app.ui.adapter;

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
        super(2131493155, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CaseFunction item) {
        //编号
        helper.setText(2131297583, "" + (helper.getAdapterPosition() + 1));
        //功能方向
        List<String> nms = item.getFunctionNms();
        // Joins the names with "、" and then trims the trailing separator, for example [a, b]
        // becomes "a、b". Null or empty input shows an empty string.
        StringBuffer buffer = new StringBuffer();
        if (nms != null && nms.size() > 0) {
            for (String nm : nms) {
                buffer.append(nm);
                buffer.append("、");
            }
        }
        String ziti = buffer.toString();
        if (TextUtils.isEmpty(ziti)) {
            ziti = "";
            helper.setText(2131297577, ziti);
        } else {
            ziti = ziti.substring(0, ziti.length() - 1);
            helper.setText(2131297577, ziti);
        }
        //动效个数
        List dongxiao = item.getEffectPictureVOS();
        // The count badge is hidden when the list is null or empty.
        if (dongxiao != null && dongxiao.size() != 0) {
            helper.setGone(2131297474, false);
            helper.setText(2131297474, "" + dongxiao.size());
        } else {
            helper.setGone(2131297474, true);
        }
        //是否驳回
        boolean isReject = item.isCheck();
        helper.setGone(2131296825,!isReject);
        helper.setEnabled(2131297005,!isReject);

    }

}
