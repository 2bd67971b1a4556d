// Replaces com.ralvelor.nfclib.utils.Utilities of the vendor NFC library (TapLinx under a renamed package): byte
// arrays as hexadecimal text.
package com.ralvelor.nfclib.utils;

public class Utilities {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** The bytes as "0x" followed by two upper-case hex digits per byte, e.g. "0x04A1FF". */
    public static String dumpBytes(byte[] data) {
        return data == null ? "null" : "0x" + toHex(data);
    }

    /** The bytes as two upper-case hex digits each, without prefix. */
    public String byteToHexString(byte[] data) {
        return toHex(data);
    }

    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }
}
