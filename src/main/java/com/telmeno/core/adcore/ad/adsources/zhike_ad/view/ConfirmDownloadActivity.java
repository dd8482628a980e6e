/*
 * Shows a confirmation screen before an ad's app download starts. onCreate reads a serializable
 * download-info extra from the launching intent, puts the app name into the tip text and sets this
 * activity as the click listener for both buttons. OK passes the URL, name, package and notify
 * flag to the download manager. Either button closes the screen.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.StringCipher;

import unnamed.AdDownloadManager;

public class ConfirmDownloadActivity extends BaseActivity implements View.OnClickListener{

    private CommonAdDownloadInfo downloadInfo;
    /**
     * Intent extra key for a serializable CommonAdDownloadInfo. Without it the activity closes
     * immediately.
     */
    public static final String EXTRA_DOWNLOAD_INFO = StringCipher.decrypt("");

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssdk_activity_confirm_download);
        Intent intent = getIntent();
        if(null!=intent && null!=intent.getSerializableExtra(EXTRA_DOWNLOAD_INFO)){
            downloadInfo = (CommonAdDownloadInfo) intent.getSerializableExtra(EXTRA_DOWNLOAD_INFO);
        } else {
            finish();
            // This return is needed because the rest of onCreate dereferences downloadInfo, which
            // is still null at this point.
            return;
        }
        TextView textView = this.findViewById(R.id.download_tip);
        // The deciphered string is used as a format pattern, with the app name as its only
        // argument.
        textView.setText(String.format(StringCipher.decrypt(""), downloadInfo.getAppName()));
        this.findViewById(R.id.cancel_btn).setOnClickListener(this);
        this.findViewById(R.id.ok_btn).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            finish();
        } else if (id == R.id.ok_btn) {
            AdDownloadManager.getInstance(ConfirmDownloadActivity.this).startDownload(
                    downloadInfo.getDownloadUrl(), downloadInfo.getAppName(), downloadInfo.getPackageName(),
                    downloadInfo.isNeedNotify());
            finish();
        }
        // Reports the click to the analytics helper for both buttons and for any other view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
