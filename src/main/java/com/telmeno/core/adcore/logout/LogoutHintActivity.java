/*
 * Fills the whole screen with a fixed sign-out message in a padded TextView; start launches it
 * from any activity.
 */
package com.telmeno.core.adcore.logout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.telmeno.core.base.BaseActivity;

/** Tells a user whose account was activated before that this device is signed out. */
public class LogoutHintActivity extends BaseActivity {

    static final String MESSAGE = "You have been signed out on this device. Please sign in again.";

    /**
     * Uses the calling activity as context, so the intent needs no new-task flag.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutHintActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Converts 24 dp to pixels using the display density and truncates; at density 2.75 this
        // gives 66 pixels.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(MESSAGE);
        setContentView(text);
    }
}
