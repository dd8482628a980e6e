/*
 * Shows a confirmation screen before an advertised app is downloaded. The launching intent must
 * carry a serialized AdPlanDto under EXTRA_AD_PLAN, or the screen closes at once. The tip text is
 * built from the app name in the plan's download info. OK passes the plan to
 * MustangDownloadManager and closes; cancel only closes.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.StringCipher;

public class ConfirmDownloadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Callers must put the AdPlanDto under this key; onCreate looks for it there.
     */
    public static final String EXTRA_AD_PLAN = StringCipher.decrypt("");
    private AdPlanDto adPlanDto;

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation resources turns off the exit transition every time the screen
        // closes.
        overridePendingTransition(0,0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.cancel_btn) {
            finish();
        }else if(id == R.id.ok_btn){
            // The download is started before finish, so the request is made even as the screen
            // goes away.
            MustangDownloadManager.getInstance(this).download(adPlanDto);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssdk_activity_mustang_confirm_download);

        Intent intent = getIntent();
        // A missing intent or missing extra ends the screen before adPlanDto is set, so the click
        // handlers are never registered.
        if(intent == null || intent.getSerializableExtra(EXTRA_AD_PLAN) == null){
            finish();
            return;
        }
        adPlanDto = (AdPlanDto) intent.getSerializableExtra(EXTRA_AD_PLAN);
        TextView tvDownloadTip = findViewById(R.id.download_tip);
        CommonAdDownloadInfo info = adPlanDto.getCommonAdDownloadInfo();
        tvDownloadTip.setText(String.format(StringCipher.decrypt(""), info.getAppName()));

        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
    }
}
