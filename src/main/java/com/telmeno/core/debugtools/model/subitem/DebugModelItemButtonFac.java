package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;

/** Makes button items for a debug page. */
public class DebugModelItemButtonFac {

    /** What a button item does when clicked. */
    public interface ButtonAction {
        void onClick(Context context);
    }

    public DebugModelItem createItem(ButtonAction action) {
        return new DebugModelItem(action);
    }
}
