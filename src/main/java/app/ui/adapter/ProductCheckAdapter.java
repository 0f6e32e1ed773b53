/*
 * Supplies a ListView-style list of product checkboxes, each showing a product's name and checked
 * flag. Check changes are reported through OnItemCheckListener with the row position. The enabled
 * flag turns every checkbox on or off together.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.gartaro.entity.gson.ProductInfo;

import java.util.List;

public class ProductCheckAdapter extends BaseAdapter {

    public List<ProductInfo> products;
    public OnItemCheckListener listener;
    public LayoutInflater inflater;
    /**
     * Read when each row is built, so a change shows only after the rows are rebuilt.
     */
    public boolean enabled = true;

    public ProductCheckAdapter(Context context, List<ProductInfo> products) {
        this.products = products;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still need a real list.
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so no listener is left
        // over from an earlier row.
        convertView = inflater.inflate(R.layout.item_product_check, null);
        ProductInfo info = products.get(position);
        CheckBox cb = (CheckBox) convertView.findViewById(R.id.cb_product_check_1);
        cb.setEnabled(enabled);
        cb.setText(info.getName());
        // The state is set before the listener is attached, so setting it here does not fire a
        // change event.
        cb.setChecked(info.isCheck());
        // The lambda keeps this call's position, so the callback reports the row it was built for.
        cb.setOnCheckedChangeListener((btn, arg1) -> onItemCheckChanged(position, btn, arg1));
        return convertView;
    }

    /**
     * Only forwards the new state; the product's own check flag is not updated here, so the
     * listener has to keep it in step.
     */
    private void onItemCheckChanged(int position, CompoundButton btn, boolean arg) {
        if (listener != null) {
            listener.onItemCheckChanged(position, arg);
        }
    }

    /**
     * Takes effect on the next getView call, so the caller must refresh the list.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    public interface OnItemCheckListener {
        void onItemCheckChanged(int position, boolean isChecked);
    }
}
