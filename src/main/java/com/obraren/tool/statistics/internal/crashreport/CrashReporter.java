/*
 * Saves each uncaught exception's stack trace as a text file in the app's files directory,
 * optionally posts a notification, then hands the crash to the handler that was installed before.
 * Call order matters: setReportUri, setResources and init configure the shared singleton, and
 * start installs the handler and launches a thread that uploads saved reports. Without init no
 * report can be saved; without a report URI saved reports are kept but never sent. Reports are
 * deleted only after the server answers with a 2xx status.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Catches uncaught exceptions: writes each crash to a report file, tells the user by a notification
 * (texts from the resource bundle) and sends the saved reports to the report URI at the next start.
 * The bundle's keys are CrashReportHelper's: notification icon, ticker, title, text.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Used as both the channel id and its visible name.
     */
    private static final String CHANNEL_ID = "crash_report";
    /**
     * A fixed id, so each new crash notification replaces the previous one instead of stacking.
     */
    private static final int NOTIFICATION_ID = 0xC4A5;
    /**
     * Created eagerly; every caller shares this one configured instance.
     */
    private static final CrashReporter INSTANCE = new CrashReporter();

    /**
     * Stays null until init; while null, a crash is only logged and passed on, and no upload is
     * attempted.
     */
    private Context context;
    private Uri reportUri;
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.NOTIFICATION;
    /**
     * Starts empty, so every lookup falls back: the icon to the system error icon, the texts to 0,
     * which leaves them unset.
     */
    private Bundle resources = new Bundle();
    private Thread.UncaughtExceptionHandler previousHandler;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode mode) {
        this.interactionMode = mode;
    }

    public void setResources(Bundle resources) {
        this.resources = resources;
    }

    public void init(Context context) {
        this.context = context;
    }

    /** Installs the handler and sends the reports left by earlier crashes. */
    public void start() {
        // The guard keeps a second start from recording this handler as its own predecessor, which
        // would make uncaughtException call itself without end.
        if (previousHandler == null) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        // Every call to start launches another upload thread, even when the handler was already
        // installed.
        new Thread(this::sendSavedReports, "crash-report").start();
    }

    public void stop() {
        // Restores the earlier handler only if this one is still installed, leaving any handler
        // set later in place; clearing previousHandler lets start install again.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        previousHandler = null;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // A failure while writing or notifying is only logged, so the crash still reaches the
        // previous handler below.
        try {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            // The name is the current time in milliseconds plus ".txt".
            File file = new File(reportDir(), System.currentTimeMillis() + ".txt");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(trace.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                notifyUser();
            }
        } catch (Exception e) {
            CrashLog.print("CrashReporter", "could not save the crash report: " + e);
        }
        // Passing the crash on keeps the platform's normal crash handling; with no earlier
        // handler, nothing more happens here.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, error);
        }
    }

    /**
     * Called on every use; the result of mkdirs is ignored, and if the folder cannot be created,
     * the later file write throws instead.
     */
    private File reportDir() {
        File dir = new File(context.getFilesDir(), "crash-reports");
        dir.mkdirs();
        return dir;
    }

    private void notifyUser() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification needs a channel; creating one that already exists with the
        // same values has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        android.app.Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new android.app.Notification.Builder(context, CHANNEL_ID)
                : new android.app.Notification.Builder(context);
        builder.setSmallIcon(resources.getInt(com.obraren.tool.statistics.CrashReportHelper.notifIconKey, android.R.drawable.stat_notify_error));
        // getInt returns 0 for a missing key, which is why each text below is set only when
        // non-zero.
        int ticker = resources.getInt(com.obraren.tool.statistics.CrashReportHelper.notifTickerKey);
        int title = resources.getInt(com.obraren.tool.statistics.CrashReportHelper.notifTitleKey);
        int text = resources.getInt(com.obraren.tool.statistics.CrashReportHelper.notifTextKey);
        if (ticker != 0) builder.setTicker(context.getText(ticker));
        if (title != 0) builder.setContentTitle(context.getText(title));
        if (text != 0) builder.setContentText(context.getText(text));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Runs on the thread started by start, never on the main thread.
     */
    private void sendSavedReports() {
        if (context == null || reportUri == null) {
            return;
        }
        File[] files = reportDir().listFiles();
        // listFiles returns null when the folder cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(reportUri.toString()).openConnection();
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(Files.readAllBytes(file.toPath()));
                    }
                    // Only a 2xx answer deletes the file: 204 / 100 is 2, so the file goes; 404 /
                    // 100 is 4, so it is kept for the next start.
                    if (connection.getResponseCode() / 100 == 2) {
                        file.delete();
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                CrashLog.print("CrashReporter", "report not sent: " + e);
                // The first failure stops the loop, so the remaining files wait for the next
                // start.
                return;
            }
        }
    }
}
