package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;

/** One entry of a debug page; clicking it runs its action. */
public class DebugModelItem {
    private final DebugModelItemButtonFac.ButtonAction action;

    DebugModelItem(DebugModelItemButtonFac.ButtonAction action) {
        this.action = action;
    }

    public void onClick(Context context) {
        action.onClick(context);
    }
}
