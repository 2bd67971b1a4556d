// Replaces com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics, not served here). Breadcrumb
// logs and recorded non-fatal exceptions are kept on the device as unsent reports; sendUnsentReports hands them to
// the local log (logcat), there being no Crashlytics backend to send them to.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final int MAX_LOGS = 64;

    private static FirebaseCrashlytics instance;

    private final List<String> logs = new ArrayList<>();
    private final List<String> unsentReports = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** A breadcrumb attached to the next recorded exception; the oldest is dropped past 64. */
    public synchronized void log(String message) {
        if (logs.size() == MAX_LOGS) {
            logs.remove(0);
        }
        logs.add(message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        StringBuilder report = new StringBuilder("Non-fatal: ").append(Log.getStackTraceString(throwable));
        for (String line : logs) {
            report.append("\n  log: ").append(line);
        }
        logs.clear();
        unsentReports.add(report.toString());
    }

    public synchronized void sendUnsentReports() {
        for (String report : unsentReports) {
            Log.i(TAG, report);
        }
        unsentReports.clear();
    }
}
