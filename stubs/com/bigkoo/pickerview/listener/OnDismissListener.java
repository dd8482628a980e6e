// Stand-in for Android-PickerView 4.1.9 (com.contrarywind:Android-PickerView, not served by any registry here):
// called with the picker once it is dismissed. Own code written from the app's callers.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
