/*
 * Writes each log line to logcat under one tag and appends it to a file with a millisecond
 * timestamp and the severity name. A Throwable is logged as its full stack trace through the
 * String overload. A failed file write is dropped, but the logcat line has already been written.
 */
package com.torlevo.torlevo.common;

import android.util.Log;

import com.google.common.base.Throwables;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends lines to the app's log file (Constant.LogFullName, on the device's storage) and to
 * logcat. A log file that can't be written is skipped silently.
 */
public class FileLogger {

    /**
     * Single logcat tag shared by every severity.
     */
    private static final String TAG = "TorleVo";

    public enum LogSeverity {
        Trace, Info, Warning, Error, Critical
    }

    public static void appendLog(LogSeverity severity, Throwable throwable) {
        appendLog(severity, Throwables.getStackTraceAsString(throwable));
    }

    /**
     * synchronized so lines from several threads are appended to the file one at a time.
     */
    public static synchronized void appendLog(LogSeverity severity, String text) {
        // String.valueOf turns a null text into "null" for logcat; the file line formats it the
        // same way through %s.
        Log.println(toLogPriority(severity), TAG, String.valueOf(text));
        // Constant.LogFullName is relative to the device root, the working directory of an app.
        File logFile = new File("/", Constant.LogFullName);
        // A new formatter on each call; Locale.US keeps the timestamp digits and layout the same
        // on every device.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // true opens the file in append mode; try-with-resources closes the writer even when
        // append fails.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.append(String.format("%s %s %s\n", time, severity, text));
        } catch (IOException e) {
            // no writable storage
        }
    }

    private static int toLogPriority(LogSeverity severity) {
        switch (severity) {
            case Trace:
                return Log.VERBOSE;
            case Info:
                return Log.INFO;
            case Warning:
                return Log.WARN;
            // Error and Critical both end up here as Log.ERROR.
            default:
                return Log.ERROR;
        }
    }
}
