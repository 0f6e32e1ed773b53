/*
 * A dialog that lists wall effects by their titles and reports the one tapped. setEffects copies
 * the effects into the dialog's own list and builds a SimpleTextAdapter from their titles in the
 * same order, so a row position is also an index into effects. A tap dismisses the dialog and then
 * hands that effect to the listener. setEffects uses rvItems, so it must run after bindViews.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.WallEffect;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.SimpleTextAdapter;
import app.ui.base.BaseDialog;

/**
 * 墙面功能: lists the effects by title; a tap closes the dialog and reports the effect.
 */
public class WallFunctionDialog extends BaseDialog {
    public RecyclerView rvItems;
    public List<WallEffect> effects = new ArrayList<>();
    public OnEffectSelectedListener listener;

    public WallFunctionDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wall_function;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        rvItems = dialog.findViewById(R.id.rv_items);
        // The layout manager is set once here; each setEffects call only swaps the adapter.
        rvItems.setLayoutManager(new LinearLayoutManager(context));
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Dismissal comes before the callback, so the dialog closes even if the listener throws.
        dismiss();
        if (listener != null) {
            // Safe to index by position because the titles were built from the same list, in
            // order, by setEffects.
            listener.onEffectSelected(effects.get(position));
        }
    }

    public void setEffects(List<WallEffect> effects, OnEffectSelectedListener listener) {
        this.listener = listener;
        // Clear and then addAll replaces any earlier effects instead of appending; a null list
        // throws at addAll.
        this.effects.clear();
        this.effects.addAll(effects);
        List<String> titles = new ArrayList<>();
        for (WallEffect effect : effects) {
            titles.add(effect.getTitle());
        }
        SimpleTextAdapter adapter = new SimpleTextAdapter(titles);
        adapter.setOnItemClickListener(this::onItemClick);
        // A new adapter is set on every call, with this dialog's onItemClick as its click handler.
        rvItems.setAdapter(adapter);
    }

    public interface OnEffectSelectedListener {
        void onEffectSelected(WallEffect effect);
    }
}
