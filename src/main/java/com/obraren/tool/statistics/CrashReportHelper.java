/*
 * Turns crash reporting on or off according to a boolean in the default shared preferences. start
 * creates the helper and calls initialize, which registers it as a preference listener. If the
 * flag is on, initialize configures the CrashReporter singleton with the report URI, interaction
 * mode and notification resources, then initializes and starts it; otherwise it only logs. Later
 * changes to that key either repeat this setup or stop the reporter.
 */
package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.quavafen.template.StringCipher;
import com.obraren.tool.statistics.internal.crashreport.CrashLog;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

/*
 * 本类用于统计crash信息
 * 通过settings(用户设定)实现数据统计开关
 */
public class CrashReportHelper implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * These keys are decoded once at class load. The notification and dialog keys name the entries
	 * of the bundle built by buildNotificationBundle.
	 */
	public static final String reportKey = StringCipher.decrypt("");

	public static final String notifIconKey = StringCipher.decrypt("");
	public static final String notifTickerKey = StringCipher.decrypt("");
	public static final String notifTitleKey = StringCipher.decrypt("");
	public static final String notifTextKey = StringCipher.decrypt("");

	public static final String dialogIconKey = StringCipher.decrypt("");
	public static final String dialogTitleKey = StringCipher.decrypt("");
	public static final String dialogTextKey = StringCipher.decrypt("");

	public static final String autoReportKey = StringCipher.decrypt("");
	public static final String networkReportKey = StringCipher.decrypt("");

	public static final String deviceReportKey = StringCipher.decrypt("");

	private static final String prefEnabledKey = StringCipher.decrypt("");

	private Context context = null;

	SharedPreferences prefs = null;

	// held here: SharedPreferences keeps its change listeners only weakly
	private static CrashReportHelper helper;

	/**
	 * Each call replaces the static helper with a new instance.
	 */
	public static void start(Context context){
		helper = new CrashReportHelper();
		helper.initialize(context);
	}

	private void setupCrashReport(){
		CrashLog.print(reportKey, StringCipher.decrypt("") + context.getPackageName() + StringCipher.decrypt(""));
		CrashReporter crashReport = CrashReporter.getInstance();
		// Every setting goes to the one shared CrashReporter instance before init and start are
		// called. init receives the application context rather than the context given to start.
		crashReport.setReportUri(buildReportUri());
		crashReport.setInteractionMode(getInteractionMode());
		crashReport.setResources(buildNotificationBundle());
		crashReport.init(context.getApplicationContext());
		crashReport.start();
	}

	private void initialize(Context ctx){
		this.context = ctx;
		prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		prefs.registerOnSharedPreferenceChangeListener(this);
		boolean prefValue = false;
		try{
			// Defaults to true when the key is unset, so reporting is on unless turned off. A
			// stored non-boolean value makes getBoolean throw, which is treated as off.
			prefValue = prefs.getBoolean(prefEnabledKey, true);
		}catch(Exception e){
			prefValue = false;
		}
		if(prefValue){
			setupCrashReport();
		}else{
			CrashLog.print(reportKey, StringCipher.decrypt("") + context.getPackageName() + StringCipher.decrypt(""));
		}
	}

	public Bundle buildNotificationBundle(){
		Bundle retVal = new Bundle();

		// show notification
		retVal.putInt(notifIconKey, android.R.drawable.stat_notify_error);
		// R resolves to this package's own resource class, since no R is imported.
		retVal.putInt(notifTickerKey, R.string.crash_notif_ticker_text);
		retVal.putInt(notifTitleKey, R.string.crash_notif_title);
		retVal.putInt(notifTextKey, R.string.crash_notif_text);

		// show dialog
		retVal.putInt(dialogIconKey, android.R.drawable.ic_dialog_info);
		retVal.putInt(dialogTitleKey, R.string.crash_dialog_title);
		retVal.putInt(dialogTextKey, R.string.crash_dialog_text);

		return retVal;
	}

	public String getReportHost() {
		return StringCipher.decrypt("");
	}

	public Uri buildReportUri(){
		// The prefix, the host from getReportHost and the suffix are joined as text before
		// parsing.
		return Uri.parse(StringCipher.decrypt("") + getReportHost() + StringCipher.decrypt(""));
	}

	ReportingInteractionMode getInteractionMode(){
		// Always NOTIFICATION, although the bundle also supplies dialog entries.
		return ReportingInteractionMode.NOTIFICATION;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
										  String key) {
		// Only the enable key is acted on; other preference changes are ignored.
		if(prefEnabledKey.equals(key)){
			Boolean prefEnable = false;
			try{
				// Reads through the stored prefs field rather than the sharedPreferences argument,
				// with the same default and failure handling as initialize.
				prefEnable = prefs.getBoolean(prefEnabledKey, true);
			}catch(Exception e){
				prefEnable = false;
			}
			if(prefEnable){
				// Enabling runs the full setup again, so init and start are called on the reporter
				// once more. Disabling only stops it.
				setupCrashReport();
			}else{
				CrashReporter reporter = CrashReporter.getInstance();
				reporter.stop();
			}
		}
	}

}
