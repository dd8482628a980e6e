package com.obraren.tool.statistics.internal.crashreport;

/**
 * How the user learns of a crash report: a notification (the only mode the app uses).
 */
public enum ReportingInteractionMode {
    NOTIFICATION
}
