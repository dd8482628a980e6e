// Stand-in for Android-PickerView 4.1.9 (com.contrarywind:Android-PickerView, not served by any registry here):
// called with the inflated custom layout. Own code written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
