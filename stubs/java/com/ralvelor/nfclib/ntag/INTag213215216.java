// Replaces com.ralvelor.nfclib.ntag.INTag213215216 of the vendor NFC library (TapLinx under a renamed package): an
// NTAG213/215/216 tag, with the members the card services call. Pages are 4 bytes; read returns 4 pages (16 bytes).
package com.ralvelor.nfclib.ntag;

import com.ralvelor.nfclib.interfaces.IReader;

public interface INTag213215216 {

    IReader getReader();

    byte[] getUID();

    int getFirstUserpage();

    byte[] read(int pageNumber);

    void write(int pageNumber, byte[] data);

    /** Writes zeros to every user page. */
    void clear();

    void programPWDPack(byte[] password, byte[] pack);

    /** Enabled, pages from startPage on need the password; disabled, none does. */
    void enablePasswordProtection(boolean enable, int startPage);

    void authenticatePwd(byte[] password, byte[] pack);

    /** True: the password guards reads as well as writes; false: writes only. */
    void setPwdProtectionForReadWriteAccess(boolean enable);
}
