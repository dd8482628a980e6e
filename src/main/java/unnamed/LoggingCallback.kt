package unnamed

/** Logging callback of CrashProvider.setLoggingCallback; no member of it is called. */
interface LoggingCallback
