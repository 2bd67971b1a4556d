// Replaces com.ralvelor.nfclib.NxpNfcLib of the vendor NFC library (TapLinx under a renamed package): the library's
// entry point. Its licence registration checks the keys against the vendor's licence server, which this build cannot
// reach, so every registration is refused and the library stays unregistered: it starts no foreground dispatch, reads
// no card type and (NTagFactory) hands out no tag.
package com.ralvelor.nfclib;

import android.app.Activity;
import android.content.Intent;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

public class NxpNfcLib {

    private static NxpNfcLib instance;

    private final CustomModules customModules = new CustomModules();

    private NxpNfcLib() {
    }

    public static synchronized NxpNfcLib getInstance() {
        if (instance == null) {
            instance = new NxpNfcLib();
        }
        return instance;
    }

    /** Always refused: the licence server that validates the keys cannot be reached. */
    public void registerActivity(Activity activity, String apiKey, String offlineKey) {
        throw new NxpNfcLibException("Licence registration refused: the licence server cannot be reached");
    }

    public void startForeGroundDispatch() {
        throw new IllegalStateException("No activity registered: the licence registration was refused");
    }

    public void stopForeGroundDispatch() {
        throw new IllegalStateException("No activity registered: the licence registration was refused");
    }

    public CardType getCardType(Intent intent) {
        throw new NxpNfcLibException("The library is not registered: no card type is read");
    }

    public CustomModules getCustomModules() {
        return customModules;
    }
}
