// Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (library not served here):
// an item that gives the wheels its own label.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
