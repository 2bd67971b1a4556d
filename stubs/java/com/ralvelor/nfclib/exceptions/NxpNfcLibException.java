// Replaces com.ralvelor.nfclib.exceptions.NxpNfcLibException of the vendor NFC library (TapLinx under a renamed
// package), which no registry here serves: the library's unchecked error, thrown on a refused licence and on a tag NAK.
package com.ralvelor.nfclib.exceptions;

public class NxpNfcLibException extends RuntimeException {

    public NxpNfcLibException(String message) {
        super(message);
    }
}
