/*
 * Shows a grid of icon values, mapping each Integer to a drawable through IconResources. Every
 * row's ll_icon container is rotated according to the shared rotateMode, and the row whose value
 * equals selectedValue is marked. Both setters store the new value and redraw all rows.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.app.util.IconResources;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class IconSelectAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    public int rotateMode =1;

    public int selectedValue = 0;

    public IconSelectAdapter(List<Integer> data){
        super(R.layout.item_icon_select,data);
    }

    public IconSelectAdapter(int mode,List<Integer> data){
        super(R.layout.item_icon_select,data);
        this.rotateMode = mode;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer iconValue) {
        baseViewHolder.setImageResource(R.id.image, IconResources.getIconRes(iconValue));
        View view = baseViewHolder.getView(R.id.ll_icon);
        // Mode 1 leaves the icon upright, and any other mode turns it 90 degrees.
        if(rotateMode==1)
        {
            view.setRotation(0);
        }else {
            view.setRotation(90);
        }
        // setVisible keeps the marker's space when it is hidden, so rows do not change size as the
        // selection moves.
        baseViewHolder.setVisible(R.id.image_select,selectedValue==iconValue);
    }

    public int getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(int selectedValue) {

        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    public void setRotateMode(int mode) {
        this.rotateMode = mode;
        notifyDataSetChanged();
    }
}
