// Stand-in for Android-PickerView 4.1.9 (com.contrarywind:Android-PickerView, not served by any registry here):
// the settings a TimePickerBuilder collects for its TimePickerView. Own code.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Only the settings this builder writes are held here; the library's options class has more, such
 * as the off-centre text colour and the submit and cancel button texts.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public int textSizeContent = 18;
    public int itemsVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public int dividerColor = Color.LTGRAY;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int textColorCenter = Color.BLACK;
    public int bgColorWheel = Color.WHITE;
    public int outSideColor = 0x99000000;
    public boolean outSideCancelable = true;
    public boolean centerLabel = true;
    public boolean cyclic;
    public boolean isDialog;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public ViewGroup decorView;
}
