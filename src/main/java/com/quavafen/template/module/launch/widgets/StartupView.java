package com.quavafen.template.module.launch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavafen.template.R;

/**
 * The splash shown by LaunchAdActivity: the app's name for a short while, then the finish callback.
 * (The splash ad of the original goes through the ad SDK, which this build does not have.)
 */
public class StartupView extends FrameLayout {
    /** How long the splash stays, in ms. */
    public static final long SHOW_MILLIS = 1500L;

    private Runnable finishCallback;

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.start_splash_bg);
        TextView name = new TextView(context);
        name.setText(R.string.app_name);
        name.setTextSize(24);
        name.setTextColor(getResources().getColor(R.color.start_splash_text, null));
        addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setFinishCallback(Runnable finishCallback) {
        this.finishCallback = finishCallback;
    }

    /** Shows the splash; the finish callback runs after SHOW_MILLIS. */
    public void start() {
        postDelayed(() -> {
            if (finishCallback != null) {
                finishCallback.run();
            }
        }, SHOW_MILLIS);
    }
}
