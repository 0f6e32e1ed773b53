/*
 * Shows each file's name as one line: the name is split on "_&_", the first piece is formatted as
 * a date, and each remaining piece follows after two spaces.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.List;

import lib.adapter.AbstractItemAdapter;
import app.util.DateUtils;

public class FileNameAdapter extends AbstractItemAdapter<File, BaseViewHolder> {
    public FileNameAdapter(List<File> data) {
        super(R.layout.item_file_name, data);
    }

    @Override
    public void convert(BaseViewHolder helper, File item) {
        // The first part of the file name is a timestamp, the rest are joined with spaces
        String[] split = item.getName().split("_&_");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            // An empty builder means no piece has been shown yet, so the date branch runs. A name
            // starting with "_&_" leaves the builder empty after its first piece, so the next
            // piece is also tried as a date.
            if (builder.length() > 0) {
                builder.append("  ");
                builder.append(split[i]);
            } else {
                try {
                    builder.append(DateUtils.format(Long.parseLong(split[i]), "yyyy年MM月dd日"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    builder.append(split[i]);
                }
            }
        }
        helper.setText(R.id.tv_common_2, builder.toString());
    }
}
