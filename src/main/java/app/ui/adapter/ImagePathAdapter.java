/*
 * Renders a list of path strings as attachment rows, where an empty string stands for an add slot
 * and any other string is an attached file. A file row shows its name and a delete icon. URL
 * entries have their image loaded by Glide, and local paths get a fixed document icon.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.gartaro.aiparty.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.util.FileUtils;

import java.util.List;

/**
 * 图片
 */
public class ImagePathAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImagePathAdapter(List<String> data) {
        super(R.layout.item_image_path, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // An empty or null item hides the delete button, the icon and the name text, leaving only
        // the add button visible.
        if (TextUtils.isEmpty(item)) {
            helper.setGone(R.id.iv_delete, true);
            helper.setText(R.id.tv_content, "");
            helper.setGone(R.id.iv_icon, true);
            helper.setGone(R.id.iv_add, false);
        } else {
            helper.setGone(R.id.iv_delete, false);
            // URLs and local paths need different name extraction, so isUrl picks which FileUtils
            // helper derives the label.
            helper.setText(R.id.tv_content, FileUtils.isUrl(item) ? FileUtils.getUrlFileName(item) : FileUtils.getFileName(item));
            helper.setGone(R.id.iv_add, true);
            helper.setGone(R.id.iv_icon, false);
            if (FileUtils.isUrl(item)) {
                Glide.with(getContext())
                        .load(item)
                        .apply(new RequestOptions()
                                .placeholder(com.gartaro.aiparty.R.color.white)
                                .error(com.gartaro.aiparty.R.color.white)
                        ).into((ImageView) helper.getView(R.id.iv_icon));
            } else {
                // Non-URL entries are not decoded as images. The icon_ppt drawable is shown
                // instead, with the same white placeholder and error colours as URL loads.
                Glide.with(getContext())
                        .load(R.drawable.icon_ppt)
                        .apply(new RequestOptions()
                                .placeholder(com.gartaro.aiparty.R.color.white)
                                .error(com.gartaro.aiparty.R.color.white)
                        ).into((ImageView) helper.getView(R.id.iv_icon));
            }
        }
    }
}
