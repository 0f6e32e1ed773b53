/*
 * Draws a breadcrumb of directories. The entry whose absolute path equals selectedPath reads "全部"
 * in place of its display name. The last entry is styled as the current one, with its arrow hidden
 * and its text white. Earlier entries show the arrow and use the refresh text color.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.List;

import app.util.FileUtils;
import lib.adapter.AbstractItemAdapter;

public class FileDirAdapter extends AbstractItemAdapter<File, BaseViewHolder> {

    /**
     * Compared with each item's absolute path, so it needs to be an absolute path for the "全部"
     * label to match.
     */
    public String selectedPath = "";

    public FileDirAdapter(String selectedPath, List<File> items) {
        super(R.layout.item_file_dir, items);
        this.selectedPath = selectedPath;
    }

    @Override
    public void convert(BaseViewHolder helper, File item) {

        if (item.getAbsolutePath().equals(selectedPath)) {
            helper.setText(R.id.tv_common_1, "全部");
        } else {
            helper.setText(R.id.tv_common_1, FileUtils.getDisplayName(item));
        }
        // The last position is the one equal to getItemCount minus one, so adding an entry moves
        // the current-entry styling onto it once rows are bound again.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setGone(R.id.arrow_img, true);
            helper.setTextColorRes(R.id.tv_common_1, com.gartaro.aiparty.R.color.white);
        } else {
            helper.setGone(R.id.arrow_img, false);
            helper.setTextColorRes(R.id.tv_common_1, R.color.refresh_text_color);
            helper.setTextColorRes(R.id.arrow_img, R.color.refresh_text_color);
        }
    }
}
