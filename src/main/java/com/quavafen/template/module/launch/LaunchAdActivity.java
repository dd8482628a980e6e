/*
 * Shows a startup view when this route opens and finishes the activity once that view calls its
 * finish callback. The back key is ignored throughout.
 */
package com.quavafen.template.module.launch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.template.R;
import com.quavafen.template.module.launch.widgets.StartupView;
import com.obraren.tool.utils.StatusBarUtils;

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {

    StartupView startupView;

    private void closeActivity() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        StatusBarUtils.setLightStatusBar(this,false);

        startupView = findViewById(R.id.startupview);
        startupView.setFinishCallback(() -> {
            closeActivity();
        });
        startupView.start();
    }

    /**
     * Left empty with no call to super, so back presses never close this screen before the startup
     * view's callback does.
     */
    @Override
    public void onBackPressed() {

    }
}
