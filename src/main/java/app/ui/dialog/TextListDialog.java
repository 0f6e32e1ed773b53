/*
 * Shows a titled, scrollable list of strings and reports the tapped index and text. show, setItems
 * and setContent all call setData with no scroll position. setData adds the items to the dialog's
 * own list, attaches a padded divider and a SimpleTextAdapter, and can scroll to a starting row. A
 * tap closes the dialog and then calls the listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.R;
import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.SimpleTextAdapter;
import app.ui.base.BaseDialog;
import com.app.widget.decoration.DividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 文本列表弹窗
 */
public class TextListDialog extends BaseDialog {

    /**
     * The adapter wraps this list, not the caller's, so later changes to the list passed into
     * setData don't appear.
     */
    public List<String> items = new ArrayList<>();
    public RecyclerView rvItems;
    public SimpleTextAdapter itemAdapter;
    public TextView tvTitle;

    public OnItemSelectedListener listener;

    public TextListDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_text_list;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        tvTitle = dialog.findViewById(R.id.tv_title);
        rvItems = dialog.findViewById(R.id.rv_items);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int item) {
        dismiss();
        if (listener != null) {
            // The index and the text come from the same position in items; for example, tapping
            // the third row gives 2 and items.get(2).
            listener.onItemSelected(item, items.get(item));
        }
    }

    public void setData(String title, List<String> items, int initPosition, OnItemSelectedListener listener) {
        this.listener = listener;
        tvTitle.setText(title);

        // New items are appended to whatever the list already holds, so a second setData call
        // shows both sets.
        this.items.addAll(items);

        rvItems.setLayoutManager(new LinearLayoutManager(context));
        DividerDecoration.DividerDecorationBuilder builder =
                new DividerDecoration.DividerDecorationBuilder(context);
        builder.setColor(context.getResources().getColor(R.color.text_list_divider));
        builder.setLeftPadding(context.getResources().getDimensionPixelSize(R.dimen.text_list_padding_left));
        builder.setRightPadding(context.getResources().getDimensionPixelSize(R.dimen.text_list_padding_right));
        DividerDecoration divider1 = builder.build();
        rvItems.addItemDecoration(divider1);
        itemAdapter = new SimpleTextAdapter(this.items);
        itemAdapter.setOnItemClickListener(this::onItemClick);
        rvItems.setAdapter(itemAdapter);

        // A negative initPosition skips scrolling. The three public wrappers pass -1, so only a
        // direct setData call can scroll to a starting row.
        if (initPosition >= 0) {
            rvItems.scrollToPosition(initPosition);
        }
    }

    public void show(String title, List<String> items, OnItemSelectedListener listener) {
        setData(title, items, -1, listener);
    }

    /**
     * Fills the list without showing it; show() or display() makes it visible.
     */
    public void setItems(String title, List<String> items, OnItemSelectedListener listener) {
        setData(title, items, -1, listener);
    }

    public void setContent(String title, List<String> items, OnItemSelectedListener listener) {
        setData(title, items, -1, listener);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }
}
