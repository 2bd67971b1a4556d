/*
 * Groups the single-byte command codes and APDU header bytes (class, P1, P2) used by Prime
 * commands; as interface fields they are implicitly public static final, so implementing classes
 * read them as compile-time constants.
 */
package com.ralvelor.nfclib.desfire;

/**
 * Command codes and APDU header values of the Prime protocol.
 */
interface IMIFAREPrimeConstant {

    /* Prime constants */

    byte GET_VERSION_COMMAND = 0x60;

    byte CHANGE_FILE_SETTINGS = 0x5F;

    /**
     * Codes above 0x7F need the (byte) cast because Java bytes are signed; 0xAD is held as -83 but
     * keeps the same bit pattern when sent.
     */
    byte READ_DATA_COMMAND = (byte) 0xAD;

    byte CLA_90 = (byte) 0x90;

    byte CLA_00 = (byte) 0x00;

    byte P1_DEFAULT = (byte) 0x00;

    byte P2_DEFAULT = (byte) 0x00;

    byte SELECT_PICC = (byte) 0xA4;

    byte SET_CONFIGURATION_COMMAND = (byte) 0x5C;

    byte GET_CARD_UID = (byte) 0x51;

    /**
     * Same byte as SET_CONFIGURATION_COMMAND; both names resolve to 0x5C.
     */
    byte SET_DFNAME_COMMAND = (byte) 0x5C;

    byte WRITE_DATA_COMMAND = (byte) 0x8D;

    byte CREDIT = (byte) 0x0C;

    byte DEBIT = (byte) 0xDC;

    byte LIMITED_CREDIT = 0x1C;

    byte WRITE_RECORD_COMMAND = (byte) 0x8B;

    byte UPDATE_RECORD_COMMAND = (byte) 0xBA;

    byte GET_ISO_FILE_ID = 0x61;

    byte GET_FILE_ID = 0x6F;

    byte GET_KEY_VERSION = 0x64;

    byte UPDATE_BINARY_COMMAND = (byte) 0xD6;

    byte READ_BINARY_COMMAND = (byte) 0xB0;

    byte ADDITIONAL_FRAME_COMMAND = (byte) 0xAF;

    byte READ_RECORDS_COMMAND = (byte) 0xAB;

    byte LRP_AUTH_FIRST = 0x71;

    byte LRP_AUTH_NONFIRST = 0x77;

    byte GET_TT_STATUS = (byte) 0xF7;

    byte CHANGE_KEY_COMMAND = (byte) 0xC4;

    byte CLEAR_RECORD_FILE_COMMAND = (byte) 0xEB;

    byte COMMIT_READERID_COMMAND = (byte) 0xC8;

    byte GET_FILE_COUNTERS = (byte) 0xF6;

    byte GET_FILE_SETTINGS = (byte) 0xF5;

    byte GET_VALUE_COMMAND = 0x6C;

    byte READ_SIGNATURE_COMMAND = (byte) 0x3C;

    byte CREATE_TMAC_FILE_COMMAND = (byte) 0xCE;

    byte DELETE_TMAC_FILE_COMMAND = (byte) 0xDF;

    byte CMD_COMMIT_TRANSACTION = (byte) 0xC7;

    byte CMD_ABORT_TRANSACTION = (byte) 0xA7;
}
