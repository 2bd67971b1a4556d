/*
 * An exception type whose message is built by a static routine each time one is constructed. The
 * routine turns an encoded character array back into text under a shared lock. It first reverses a
 * pair-wise substitution over a grid that is three columns wide. It then XORs every character with
 * a fixed mask and interns the result.
 */
package com.ralvelor.nfclib.exceptions;

import android.os.SystemClock;
import android.util.TypedValue;

import textcipher.CipherState;

public class NfcServiceOffException extends NxpNfcLibException {

    /**
     * Lookup grid read in rows of three: a character code c sits at row c / 3 and column c % 3,
     * and a cell is read back as table[row * 3 + column].
     */
    public static final char[] cipherTable = {};

    // Rebuilds the exception message from the encoded text and the substitution table.
    private static java.lang.String decode() {
        float complex = TypedValue.complexToFloat(0);
        // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the shift works out to
        // 81.
        byte shift = (byte) (81 - (complex > 0.0f ? 1 : complex == 0.0f ? 0 : -1));
        long uptime = SystemClock.elapsedRealtime();
        int uptimeSign = uptime < 0L ? -1 : uptime == 0L ? 0 : 1;
        // Elapsed time since boot is positive on a running device, so the sign is 1 and the length
        // works out to 11.
        int length = 12 - uptimeSign;
        char[] encoded = "".toCharArray();
        // CipherState.position is a static cursor that serves as the loop index, so the lock keeps
        // two threads decoding at once from advancing each other's cursor.
        synchronized (CipherState.lock) {
            char[] table = cipherTable;
            int i = 0;
            char[] decoded = new char[length];
            int pairedLength;
            // With an odd length the last character has no partner and is only shifted: for length
            // 11, pairedLength is 10, so index 10 is handled alone and the pairs cover 0..9.
            if (length % 2 != 0) {
                pairedLength = 11 - uptimeSign;
                decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                CipherState.position = 0;
                while (true) {
                    int index = CipherState.position;
                    if (index >= pairedLength) {
                        break;
                    }
                    char first = encoded[index];
                    int next = index + 1;
                    char second = encoded[next];
                    if (first == second) {
                        decoded[index] = (char) (first - shift);
                        decoded[next] = (char) (second - shift);
                    } else {
                        int firstRow = ((int) first) / 3;
                        int firstColumn = ((int) first) % 3;
                        int secondRow = ((int) second) / 3;
                        int secondColumn = ((int) second) % 3;
                        // When both characters share a column, each moves to row (row + 2) % 3,
                        // one row up with wraparound; for example row 0 becomes 2 and row 1
                        // becomes 0.
                        if (firstColumn == secondColumn) {
                            int firstRowShifted = firstRow + 2;
                            int firstRowWrapped = firstRowShifted % 3;
                            int secondRowShifted = secondRow + 2;
                            int secondRowWrapped = secondRowShifted % 3;
                            decoded[index] = table[(firstRowWrapped * 3) + firstColumn];
                            decoded[next] = table[(secondRowWrapped * 3) + secondColumn];
                        } else if (firstRow == secondRow) {
                            int firstColumnShifted = firstColumn + 2;
                            int firstColumnWrapped = firstColumnShifted % 3;
                            int secondColumnShifted = secondColumn + 2;
                            int secondColumnWrapped = secondColumnShifted % 3;
                            decoded[index] = table[(firstRow * 3) + firstColumnWrapped];
                            decoded[next] = table[(secondRow * 3) + secondColumnWrapped];
                        } else {
                            decoded[index] = table[(firstRow * 3) + secondColumn];
                            decoded[next] = table[(secondRow * 3) + firstColumn];
                        }
                    }
                    CipherState.position += 2;
                }
            }
            // The mask runs over every position, including the unpaired last one, and only after
            // all pair steps are done.
            while (i < length) {
                decoded[i] = (char) (decoded[i] ^ 0x359a);
                i++;
            }
            return new java.lang.String(decoded).intern();
        }
    }

    public NfcServiceOffException() {
        super(decode());
    }
}
