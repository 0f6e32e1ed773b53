/*
 * Multi-select list of strings. Selection is stored as row positions written as decimal strings,
 * not as the item text. Toggling, select-all and binding all read that same list, and each change
 * rebinds every row and then calls the optional listener.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用选择器适配器，支持多选
 */
public class SelectableStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds positions such as "0" or "3". Because they are positions, the selection does not
     * follow items if the data is reordered or replaced.
     */
    public List<String> selectedItems = new ArrayList<>();
    /**
     * May be null, and every change checks for null before calling it.
     */
    public SelectionListener selectionListener;

    /**
     * 选择变化监听接口
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * 构造函数
     *
     * @param data 数据列表
     */
    public SelectableStringAdapter(List<String> data) {
        // Starts with no selection, because the list is created empty at its declaration.
        super(R.layout.item_selectable_string, data);
    }




    /**
     * 切换选择状态（多选模式）
     *
     * @param position 位置
     */
    public void toggleSelection(int position) {
        // 如果已选择，则取消选择；否则添加到选择列表
        if (selectedItems.contains(String.valueOf(position))) {
            // The argument is a String, so the remove(Object) overload runs and deletes that entry
            // rather than the element at that index.
            selectedItems.remove(String.valueOf(position));
        } else {
            selectedItems.add(String.valueOf(position));
        }
        // Rebinds every row so the toggled row changes its selected state.
        notifyDataSetChanged();
        // 通知监听器选择已更改
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }

    }

    /**
     * 全选；已选满 12 项时清空
     */
    public void selectAll() {
        // Clears only when exactly 12 entries are selected. With 5 rows all selected, the size is
        // 5, so the loop runs, adds nothing, and the rows stay selected.
        if(selectedItems.size()==12){
            selectedItems.clear();
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                // Skipping positions already present keeps each position in the list at most once.
                if (!selectedItems.contains(String.valueOf(i))) {
                    selectedItems.add(String.valueOf(i));
                }
            }
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }



    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_selectable_string_1, item);
        // A row is drawn selected when its adapter position, as a string, is in selectedItems.
        helper.getView(R.id.tv_selectable_string_1).setSelected(selectedItems.contains(String.valueOf(helper.getAdapterPosition())));
    }



    /**
     * 获取当前选中的项
     *
     * @return 选中项的位置列表
     */
    public List<String> getSelectedItems() {
        // Returns the live list, so changes the caller makes affect what the adapter draws on its
        // next bind.
        return selectedItems;
    }


    /**
     * 设置选择变化监听器
     *
     * @param listener 监听器
     */
    public void setSelectionListener(SelectionListener listener) {
        // Pass null to stop receiving callbacks.
        this.selectionListener = listener;
    }

}
