/*
 * Maps each ILogger.LogLevel ordinal to a case number (INFO 1, DEBUG 2, WARNING 3, ERROR 4) for
 * switching on level; any other level stays 0.
 */
package com.ralvelor.nfclib.utils;

import com.ralvelor.nfclib.interfaces.ILogger;

final class NxpLogUtils$2 {
    static final int[] logLevelMap = new int[ILogger.LogLevel.values().length];

    static {
        // A separate try per entry means a constant missing at run time only leaves its slot 0.
        try {
            logLevelMap[ILogger.LogLevel.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            logLevelMap[ILogger.LogLevel.DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            logLevelMap[ILogger.LogLevel.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            logLevelMap[ILogger.LogLevel.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
