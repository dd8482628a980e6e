/*
 * View whose width matches its parent and whose height equals the device's status bar height.
 */
package com.tools.base.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obraren.tool.utils.StatusBarUtils;

public class FakeStatusBar extends View {

    public FakeStatusBar(Context context) {
        this(context, null);
    }

    private void applyStatusBarHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        int height = StatusBarUtils.getStatusBarHeight(getContext().getResources());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        setLayoutParams(params);
    }

    public FakeStatusBar(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FakeStatusBar(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Deferred with post because the view's layout params are only set after it is added to a
        // parent. Read in the constructor, getLayoutParams would still be null.
        post(this::applyStatusBarHeight);
    }
}
