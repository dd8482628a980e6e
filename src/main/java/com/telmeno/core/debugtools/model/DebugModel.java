package com.telmeno.core.debugtools.model;

import android.app.Activity;

import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** One page of the debug tools: a title and the items shown on it (CustomModel builds one). */
public class DebugModel {
    private final Activity activity;
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    public static DebugModel newDebugModel(Activity activity, String title) {
        return new DebugModel(activity, title);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }
}
