// Replaces com.ralvelor.nfclib.interfaces.IReader of the vendor NFC library (TapLinx under a renamed package): the
// connection to a tag that INTag213215216.getReader() returns.
package com.ralvelor.nfclib.interfaces;

public interface IReader {

    void connect();

    void close();
}
