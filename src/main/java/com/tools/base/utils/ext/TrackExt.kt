package com.tools.base.utils.ext

import unnamed.StatisticsReporter

/** Reports an analytics event through the app's statistics reporter. */
fun trackEvent(eventName: String) {
    StatisticsReporter.reportEvent(eventName)
}
