/*
 * Builds an ISO 7816 READ BINARY command (class byte 0x00, instruction 0xB0) and keeps the data
 * the card sends back. A caller first uses generateAPDU, which checks offset and length and packs
 * a short file identifier or the offset's high bits into P1. After the card answers,
 * handleResponse stores the data, and returnResponse hands it out. Rejection messages are produced
 * by decodeString, which runs a 16-round Feistel network while holding a shared lock.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.View;

import com.cipher.text.FeistelCipherState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.UsageException;

class MFPReadBinaryCommand extends AbstractMIFAREPrimeCommand {
    private final int offset;
    private final int length;
    /**
     * Set only by handleResponse, so returnResponse gives null until a response has been handled.
     */
    private byte[] isoReadResponse;
    /**
     * Not final because generateAPDU overwrites it with the result of reverseBytes, so a second
     * call starts from the already reworked bytes.
     */
    private byte[] fileId;

    MFPReadBinaryCommand(byte[] FileId, int offset, int length) {
        this.fileId = FileId;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        // Both checks run before any field is changed, so rejected input leaves fileId untouched.
        if (offset < 0) {
            throw new UsageException(decodeString(new int[]{},
                    TextUtils.indexOf("", '0', 0, 0) + 41).intern());
        }
        if (length <= 0) {
            throw new UsageException(decodeString(new int[]{},
                    View.combineMeasuredStates(0, 0) + 36).intern());
        }
        // In P1, bit 7 set means bits 0-4 hold a short file identifier. Bit 7 clear means P1 and
        // P2 together form a 15-bit offset.
        byte parameterP1 = 0x00;
        boolean shortFileIdUsed = (fileId != null);
        if (shortFileIdUsed) {

            if (fileId.length != 0) {  // short file id in P1, bit 7 set
                fileId = CustomModules.getUtility().reverseBytes(fileId);
                // This needs at least two bytes after reversal. Example: fileId[1] = 0x25 gives
                // 0x25 & 0x1F = 0x05, and setting bit 7 makes P1 0x85.
                parameterP1 = (byte) (fileId[1] & 0x1F);
                parameterP1 |= 1 << 7;
            } else {
                // An empty array is treated the same as null, with the offset going into P1.
                parameterP1 = (byte) (this.offset >> 8);
                parameterP1 &= 0x7F;
            }
        } else {
            // P1 carries the high bits of the offset
            parameterP1 = (byte) (this.offset >> 8);
            // Example: offset 0x1234 gives P1 0x12 and P2 0x34. Bit 15 of an offset is cleared by
            // the 0x7F mask.
            parameterP1 &= 0x7F;
        }
        // P2 is only the low byte of offset, so in short-file-identifier mode an offset above 255
        // is cut to 8 bits. Le is the low byte of length, so 256 is sent as 0x00.
        return new MIFAREPrimeAPDU((byte) 0x00, (byte) 0xB0, parameterP1, (byte) this.offset, (byte) this.length);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean strict) {
        // Strict callers get an exception; non-strict callers are told the exchange is Plain.
        if (strict) {
            throw new UsageException(decodeString(new int[]{}, 46 - View.resolveSize(0, 0)).intern());
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean strict) {
        if (strict) {
            throw new UsageException(decodeString(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 46).intern());
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        // If this check throws, execution is not marked over and no data is stored.
        Error.checkForISO7816Error(response.getResponseCode());
        setExecutionOver(true);
        isoReadResponse = response.getResponseData();
    }

    @Override
    public Object returnResponse() {
        return isoReadResponse;
    }

    // Round keys for decoding the obfuscated message strings
    private static int[] cipherKeys = {};

    /**
     * Each pair of ints is one 64-bit block. It is split into 16-bit chars, run through 16
     * key-mixing rounds and a final whitening, and written back as four chars. Only the first
     * length chars are returned.
     */
    private static String decodeString(int[] encoded, int length) {

        synchronized (FeistelCipherState.LOCK) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            // The copy means rotateKeys works on local keys and leaves the static array as it was
            // for the next call.
            int[] keys = (cipherKeys).clone();
            FeistelCipherState.index = 0;

            // The index advances by two ints per pass, so encoded needs an even length.
            while (FeistelCipherState.index < encoded.length) {
                block[0] = (char) (encoded[FeistelCipherState.index] >> 16);
                block[1] = (char) encoded[FeistelCipherState.index];
                block[2] = (char) (encoded[FeistelCipherState.index + 1] >> 16);
                block[3] = (char) encoded[FeistelCipherState.index + 1];
                FeistelCipherState.left = (block[0] << 16) + block[1];
                FeistelCipherState.right = (block[2] << 16) + block[3];
                FeistelCipherState.rotateKeys(keys);

                for (int round = 0; round < 16; ++round) {
                    FeistelCipherState.left ^= keys[round];
                    FeistelCipherState.right = FeistelCipherState.roundFunction(FeistelCipherState.left)
                            ^ FeistelCipherState.right;
                    int swap = FeistelCipherState.left;
                    FeistelCipherState.left = FeistelCipherState.right;
                    FeistelCipherState.right = swap;
                }

                // Undoes the last round's swap, then XORs keys[16] and keys[17], so the key array
                // needs at least 18 entries.
                int swap = FeistelCipherState.left;
                FeistelCipherState.left = FeistelCipherState.right;
                FeistelCipherState.right = swap;
                FeistelCipherState.right ^= keys[16];
                FeistelCipherState.left ^= keys[17];
                block[0] = (char) (FeistelCipherState.left >>> 16);
                block[1] = (char) FeistelCipherState.left;
                block[2] = (char) (FeistelCipherState.right >>> 16);
                block[3] = (char) FeistelCipherState.right;
                FeistelCipherState.rotateKeys(keys);
                output[FeistelCipherState.index << 1] = block[0];
                output[(FeistelCipherState.index << 1) + 1] = block[1];
                output[(FeistelCipherState.index << 1) + 2] = block[2];
                output[(FeistelCipherState.index << 1) + 3] = block[3];
                FeistelCipherState.index += 2;
            }

            // length must not exceed twice encoded.length, the size of output.
            return new String(output, 0, length);
        }
    }

}
