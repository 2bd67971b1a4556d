// Replaces com.ralvelor.nfclib.CustomModules of the vendor NFC library (TapLinx under a renamed package): the
// library's module holder, passed to the tag factories; its utility module serves desfire/CryptoUtil.
package com.ralvelor.nfclib;

import com.ralvelor.nfclib.utils.Utilities;

public class CustomModules {

    private static final Utilities UTILITY = new Utilities();

    public static Utilities getUtility() {
        return UTILITY;
    }
}
