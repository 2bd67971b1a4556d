// Replaces com.ralvelor.nfclib.ntag.NTagFactory of the vendor NFC library (TapLinx under a renamed package): the
// factory of NTAG objects. It hands a tag only to a registered library, and registration never succeeds here (see
// NxpNfcLib), so it hands none. Tests build the card services on InMemoryNTag216 instead.
package com.ralvelor.nfclib.ntag;

import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

public class NTagFactory {

    private static NTagFactory instance;

    private NTagFactory() {
    }

    public static synchronized NTagFactory getInstance() {
        if (instance == null) {
            instance = new NTagFactory();
        }
        return instance;
    }

    public INTag213215216 getNTAG216(CustomModules customModules) {
        throw new NxpNfcLibException("The library is not registered: no NTAG216 object is handed out");
    }
}
