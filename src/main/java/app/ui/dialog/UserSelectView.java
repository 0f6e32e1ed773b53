/*
 * Lets the user tick several strings from a list and confirms them through a SelectCallback.
 * showOptions, called after bindViews, builds the list with dividers and a PositionSelectAdapter.
 * The adapter's data is the selectedItems field, and its initial ticks come from the caller's
 * list. Tapping a row toggles it by position, and the select-all text ticks every row. Confirm
 * returns the adapter's ticked strings and closes the dialog, but refuses an empty selection.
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

import app.util.ToastUtils;
import app.ui.adapter.PositionSelectAdapter;
import app.ui.base.BaseDialog;
import com.app.widget.decoration.DividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 岗位选择对话框
 *
 */
public class UserSelectView extends BaseDialog {

    public TextView titleText;

    public RecyclerView recyclerView;
    public PositionSelectAdapter adapter;

    /**
     * Holds the option strings the adapter displays; showOptions appends the caller's items to it.
     */
    public List<String> selectedItems = new ArrayList<>();

    public SelectCallback listener;

    public UserSelectView(Context context) {
        super(context);
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        titleText = dialog.findViewById(R.id.item_title);
        recyclerView = dialog.findViewById(R.id.recycler_view);

        dialog.findViewById(R.id.select_all_text).setOnClickListener(this::onSelectAllClicked);
        dialog.findViewById(R.id.cancel_text).setOnClickListener(this::onCancelClicked);
        dialog.findViewById(R.id.confirm_text).setOnClickListener(this::onConfirmClicked);
    }

    private void onSelectAllClicked(View unused) {
        adapter.selectAll();
    }

    private void onCancelClicked(View unused) {
        dismiss();
    }

    /**
     * A null or empty selection shows a toast and keeps the dialog open; otherwise the callback
     * runs before dismiss.
     */
    private void onConfirmClicked(View unused) {
        List<String> items = adapter.getSelectedPositions();
        if (items == null || items.size() == 0) {
            //未选择任何内容
            ToastUtils.showToast("请点击需要选择的选项");
            return;
        }

        if (listener != null) {
            listener.onConfirm(items);
        }

        dismiss();
    }

    /**
     * position is the tapped adapter row and is passed straight to toggleSelection.
     */
    private void onItemClicked(BaseQuickAdapter unused1, View unused2, int position) {
        adapter.toggleSelection(position);
    }

    public void showOptions(String title, List<String> items,
                            List<String> selectedItems, SelectCallback listener) {
        this.listener = listener;

        titleText.setText(title);

        // addAll appends, so the rows are whatever this list already held plus the new items.
        this.selectedItems.addAll(items);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(context);
        builder.setColor(context.getResources().getColor(R.color.colorFA));
        builder.setHeight(context.getResources().getDimensionPixelSize(R.dimen.item_divider_height));
        builder.setPadding(context.getResources().getDimensionPixelSize(R.dimen.default_margin));
        DividerDecoration decoration = builder.build();
        recyclerView.addItemDecoration(decoration);

        // The adapter lists this.selectedItems, while the parameter of the same name sets which of
        // them start ticked.
        adapter = new PositionSelectAdapter(this.selectedItems);
        adapter.setSelectedPositions(selectedItems);
        adapter.setOnItemClickListener(this::onItemClicked);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_select;
    }

    //<editor-fold desc="SelectCallback">
    public interface SelectCallback {

        void onConfirm(List<String> selectedItems);

    }
    //</editor-fold>
}
