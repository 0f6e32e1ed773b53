/*
 * Lists WallTexture titles in one of two styles fixed by type at construction. Type 1 shows the
 * bare title with an arrow. Any other type shows the prefix, a dash and the title, with no arrow.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.WallTexture;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WallTextureAdapter extends BaseQuickAdapter<WallTexture, BaseViewHolder> {
    public int type;
    public String prefix = "";

    public WallTextureAdapter(int type, List<WallTexture> data) {
        super(R.layout.item_wall_texture, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, final WallTexture item) {
        if (type == 1) {
            helper.setText(R.id.tv_content, item.getTitle());
            helper.setGone(R.id.iv_arrow, false);
        } else {
            helper.setText(R.id.tv_content, prefix + " - " + item.getTitle());
            helper.setGone(R.id.iv_arrow, true);
        }
    }

    /**
     * Read only at bind time. With prefix "A" and title "B", a row reads "A - B".
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
