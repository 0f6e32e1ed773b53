/*
 * Focusable popup that lists strings in a vertical RecyclerView. Picking a row forwards the click
 * to the caller's listener and closes the popup. The constructor builds the list once, and setData
 * appends strings and sets the listener.
 */
package app.ui.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.R;
import com.gartaro.widget.RelativePopupWindow;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.TextOptionAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SelectPopup extends RelativePopupWindow {
    public Context context;
    public TextOptionAdapter adapter;
    public List<String> items;
    public OnItemClickListener listener;
    public RecyclerView recyclerView;

    public SelectPopup(Context context) {
        this.context = context;

        // 加载弹窗的布局
        View itemsView = createContentView(context);

        // 设置SelectPopupWindow的View
        this.setContentView(itemsView);
        // 设置SelectPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPopupWindow弹出窗体可获取焦点
        this.setFocusable(true);
        // Outside touches dismiss the popup. The background drawable is set alongside so that this
        // also works on older platform versions.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Animation style 0 turns off the enter and exit animations on Lollipop and newer.
            this.setAnimationStyle(0);
        }

    }

    public final View createContentView(Context context) {
        View itemsView = LayoutInflater.from(context).inflate(R.layout.popup_select, null);
        recyclerView = (RecyclerView) itemsView.findViewById(R.id.recyclerView);

        // Uses this.context, which the constructor assigns before calling this method; calling it
        // before that would pass null.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(layoutManager);

        // items is the very list the adapter shows, so setData can append to it in place and then
        // notify.
        items = new ArrayList<>();
        adapter = new TextOptionAdapter(items);
        adapter.setOnItemClickListener((item, view, position) -> {
            onItemClicked(item, view, position);
        });
        recyclerView.setAdapter(adapter);
        return itemsView;
    }

    public void setData(List<String> datas, OnItemClickListener itemsOnClick) {
        // Appends rather than replaces, e.g. two calls with three strings each show six rows.
        items.addAll(datas);
        adapter.notifyDataSetChanged();
        this.listener = itemsOnClick;
    }

    private void onItemClicked(com.chad.library.adapter.base.BaseQuickAdapter adp, View view, int pos) {
        if (listener != null) {
            listener.onItemClick(adp, view, pos);
        }
        // Dismisses even when no listener is set.
        dismiss();
    }
}
