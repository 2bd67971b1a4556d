// Replaces com.ralvelor.nfclib.CardType of the vendor NFC library (TapLinx under a renamed package): the card types
// NxpNfcLib.getCardType reports.
package com.ralvelor.nfclib;

public enum CardType {
    NTag216,
    UnknownCard
}
