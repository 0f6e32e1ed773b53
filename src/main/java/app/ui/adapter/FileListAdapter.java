/*
 * Shows local files and folders, each with a label and an icon. The label is either a display name
 * or the full path, depending on FileUtils.shouldShowName, and mid-length labels are split over
 * two lines. Folders always get the folder icon. Files get a type icon when showThumbnails is true
 * and the generic icon otherwise.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.List;

import lib.adapter.AbstractItemAdapter;
import app.util.FileOpener;
import app.util.FileUtils;

public class FileListAdapter extends AbstractItemAdapter<File, BaseViewHolder> {

    public boolean showThumbnails=true;
    public FileListAdapter(List<File> list) {
        super(R.layout.item_file_list,list);
    }


    public FileListAdapter(boolean show,List<File> list) {
        super(R.layout.item_file_list, list);
        showThumbnails = show;
    }

    @Override
    public void convert(BaseViewHolder holder, File file) {
        String txt;
        if (FileUtils.shouldShowName(file)) {
            txt = FileUtils.getDisplayName(file);
        } else {
            txt = FileUtils.getFilePath(file);
        }
        int len = txt.length();
        // Labels of 8 to 14 characters are cut at len/2: a 9-character label becomes 4 characters,
        // a line break, then 5. Shorter and longer labels stay on one line.
        if (7<len && len<15) {
            int half_len = len / 2;
            String s1 = txt.substring(0,half_len);
            String s2 = txt.substring(half_len,len);
            txt = s1 + "\n" + s2;
            holder.setText(R.id.tv_common_2,txt);
        } else {
            holder.setText(R.id.tv_common_2,txt);
        }

        if (file.isDirectory()) {
            holder.setImageResource(R.id.iv_common_1,R.mipmap.ic_file_type1);
        } else {
            if (!showThumbnails) {
                holder.setImageResource(R.id.iv_common_1,R.mipmap.ic_file_other);
            }
            else {
                // Checks run in order, so the extension tests win over the path and media-file
                // probes, and those last two map to the same video icon.
                String ext = FileUtils.getFileExtension(file);
                if (FileOpener.isWordType(ext)) {
                    holder.setImageResource(R.id.iv_common_1,R.mipmap.ic_file_word);
                } else if (FileOpener.isPptType(ext)) {
                    holder.setImageResource(R.id.iv_common_1,R.mipmap.ic_file_ppt);
                } else if (FileOpener.isPdfType(ext)) {
                    holder.setImageResource(R.id.iv_common_1,R.mipmap.ic_file_pdf);
                } else if (FileOpener.isImageType(ext)) {
                    holder.setImageResource(R.id.iv_common_1,R.mipmap.ic_file_image);
                } else if (FileOpener.isVideoUrl(file.getAbsolutePath())) {
                    holder.setImageResource(R.id.iv_common_1,R.mipmap.ic_file_video);
                } else if (FileOpener.isMediaFile(file)) {
                    holder.setImageResource(R.id.iv_common_1,R.mipmap.ic_file_video);
                }else {
                    holder.setImageResource(R.id.iv_common_1,R.mipmap.ic_file_other);
                }
            }
        }
    }
}
