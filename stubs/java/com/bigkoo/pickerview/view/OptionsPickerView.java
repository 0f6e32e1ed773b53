// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (library not served here):
// up to three linked wheels, each item labelled as the library's wheels label it; returnData() hands the chosen
// indexes to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final boolean[] cyclic;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener,
                             OnOptionsSelectListener listener, boolean[] cyclic, int textSizeSp) {
        super(context, layoutRes, customListener, "optionspicker");
        this.listener = listener;
        this.cyclic = cyclic;
        this.textSizeSp = textSizeSp;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        options2 = options2Items;
        options3 = options3Items;
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        wheels.removeAllViews();
        for (int i = 0; i < 3; i++) {
            columns[i] = null;
            if (i < count) {
                final int column = i;
                columns[i] = addWheel();
                columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> refill(column + 1));
            }
        }
        refill(0);
    }

    /**
     * Before setPicker no wheel exists, so this call does nothing here; Android-PickerView keeps
     * the indexes and applies them when setPicker runs.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        int[] selection = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            if (columns[i] != null) {
                columns[i].setValue(Math.max(0, Math.min(selection[i], columns[i].getMaxValue())));
                refill(i + 1);
            }
        }
    }

    /** Refills the wheels from column {@code from} on, following the choices to their left. */
    private void refill(int from) {
        for (int i = from; i < 3; i++) {
            if (columns[i] == null) {
                return;
            }
            List<T> items = itemsOf(i);
            String[] labels = new String[Math.max(1, items.size())];
            labels[0] = "";
            for (int k = 0; k < items.size(); k++) {
                T item = items.get(k);
                labels[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            NumberPicker column = columns[i];
            int keep = Math.min(column.getValue(), labels.length - 1);
            column.setDisplayedValues(null);
            column.setMinValue(0);
            column.setMaxValue(labels.length - 1);
            column.setDisplayedValues(labels);
            column.setWrapSelectorWheel(cyclic[i]);
            column.setValue(i == from ? keep : 0);
        }
    }

    private List<T> itemsOf(int column) {
        List<T> items = null;
        if (column == 0) {
            items = options1;
        } else if (column == 1) {
            items = at(options2, columns[0].getValue());
        } else {
            List<List<T>> group = at(options3, columns[0].getValue());
            items = at(group, columns[1].getValue());
        }
        return items != null ? items : Collections.<T>emptyList();
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Hands the chosen indexes to the select listener. */
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(value(0), value(1), value(2), null);
        }
    }

    private int value(int column) {
        return columns[column] != null ? columns[column].getValue() : 0;
    }
}
