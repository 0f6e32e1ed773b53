/*
 * Binds a mixed list of FileItem rows. Text rows go through convertText and show the item's URL as
 * a heading; media rows go through convert and load the file's image with Glide. In select mode
 * both kinds show a check mark, ticked when the row's key is in the matching selection list.
 * setSelectMode redraws every row so the marks appear or vanish at once, while clear only empties
 * both lists and leaves redrawing to the caller.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import adapter.base.AbstractMultiItemAdapter;
import app.adapter.model.FileItem;
import app.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MediaPickAdapter extends AbstractMultiItemAdapter<FileItem, BaseViewHolder> {

    public boolean selectMode = false;
    /**
     * Text rows are matched by URL against selectedNames, media rows by modified time against
     * selectedPaths, so each list must be filled for its own row type.
     */
    public List<String> selectedNames=new ArrayList<>();
    public List<String> selectedPaths=new ArrayList<>();

    /**
     * Returns the live list, so changes the caller makes alter what the adapter shows on its next
     * bind.
     */
    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    public MediaPickAdapter(List<FileItem> list) {
        super(R.layout.item_media_pick,R.layout.item_image_section_header, list);
        // The section-header layout also serves as the empty view.
        setEmptyView(R.layout.item_image_section_header);
    }

    public List<String> getSelectedNames() {
        return selectedNames;
    }

    public void clear() {
        selectedNames.clear();
        selectedPaths.clear();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override   //多视图的适配
    public void convertText(BaseViewHolder holder, FileItem item) {
        holder.setText(R.id.tv_title, item.getUrl());   //文本
        // The check icon is hidden outside select mode, so its image is only set when select mode
        // is on.
        holder.setGone(R.id.iv_media_pick_1,!selectMode);   //显示打钩界面
        if (selectMode) {
            if (selectedNames.contains(item.getUrl())) {
                holder.setImageResource(R.id.iv_media_pick_1,R.drawable.ic_pick_checked);   //打钩
            } else {
                holder.setImageResource(R.id.iv_media_pick_1,R.drawable.ic_pick_unchecked);  //没打钩
            }
        }
    }

    @Override    //多视图的适配
    public void convert(BaseViewHolder holder, FileItem item) {
        // A solid placeholder colour fills the cell until the image loads.
        Glide.with(getContext()).load(item.getFile())   //图片
                .apply(new RequestOptions().placeholder(R.color.image_placeholder))
                .into((ImageView) holder.getView(R.id.iv_common_2));
        holder.setGone(R.id.iv_media_pick_2,!selectMode);  //显示打钩界面
        if (selectMode) {
            // Compared by modified time, the key the album stores, so files sharing one tick together.
            if (selectedPaths.contains(FileUtils.getModifiedTime(item.getFile()))) {
                holder.setImageResource(R.id.iv_media_pick_2,R.drawable.ic_pick_checked);   //打钩
            } else {
                holder.setImageResource(R.id.iv_media_pick_2,R.drawable.ic_pick_unchecked);  //没打钩
            }
        }
    }
}
