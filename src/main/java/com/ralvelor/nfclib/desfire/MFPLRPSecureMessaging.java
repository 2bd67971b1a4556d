/*
 * Wraps commands and unwraps responses for a secure session built on LRP primitives, keyed by the
 * session master key in the shared MFPSecureSessionData. Outgoing, encipherCommunicationData pads
 * and encrypts data in Encrypted mode, then appends an 8-byte truncated MAC over the instruction,
 * command counter, transaction identifier, header and data, and increments the command counter.
 * Incoming, decipherCommunicationData checks the status, verifies the trailing 8-byte MAC against
 * that incremented counter, and decrypts the payload in Encrypted mode. Encryption and decryption
 * draw on one per-instance block counter, while two static counters advance as methods run and
 * steer some branches by their parity.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoding.state.ApduResponse;
import com.decoding.state.DecoderState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.SecurityException;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.util.Arrays;

class MFPLRPSecureMessaging implements IMFPSecureMessagingType {
    // Counters driving the control-flow checks spread through this class.
    private static int flowCounter = 1;
    /**
     * Paired with flowCounter; both are static, so every instance shares them, and each update
     * keeps the value in 0..127 through the modulo 128.
     */
    private static int flowCounterPeer;
    private final MFPSecureSessionData mSecureSessionData;
    private final ILogger mLogger;
    private final ICryptoGram aesECBModeCryptoGram;
    /**
     * Block counter for LRP encryption and decryption; it starts at 0 and is advanced by the
     * number of 16-byte blocks each operation handles.
     */
    private int encryptionDecryptionCounter;
    private static final String TAG;
    private static final boolean enableAuthLogs = false;
    private static char[] charTable;
    private static long xorKey;

    /**
     * The logger comes from the DESFireLightContext singleton, so that context must exist before a
     * session object is built.
     */
    MFPLRPSecureMessaging(MFPSecureSessionData mSecureSessionData, ICryptoGram aesECBModeCryptoGram) {
        this.mSecureSessionData = mSecureSessionData;
        this.aesECBModeCryptoGram = aesECBModeCryptoGram;
        this.mLogger = DESFireLightContext.getInstance().getLogger();
        this.encryptionDecryptionCounter = 0;
    }

    @Override
    public MIFAREPrimeAPDU encipherCommunicationData(MIFAREPrimeAPDU commandAPDU) {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        logDebug(decodeWithKey("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13762).intern());
        logDebug(decodeWithKey("", (ViewConfiguration.getEdgeSlop() >> 16) + 30223).intern() + this.mSecureSessionData);
        // A null command returns null without touching the command counter.
        if (commandAPDU == null) {
            flowCounterPeer = (flowCounter + 51) % 128;
            logDebug(decodeWithKey("", TextUtils.indexOf("", '0', 0, 0) + 41382).intern());
            return null;
        }
        logDebug(decodeWithTable(true, new int[0], "").intern() + this.mSecureSessionData.getCommandCounter() + decodeWithKey("", 10987 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern() + commandAPDU.getCommandCommunicationMode());
        // Encrypted deliberately has no break and runs into the MAC case; any other mode skips
        // both and only increments the counter.
        switch (commandAPDU.getCommandCommunicationMode()) {
            case Encrypted: {
                byte[] commandData;
                if (commandAPDU.getCommandData() != null) {
                    logDebug(decodeWithKey("", ExpandableListView.getPackedPositionGroup(0L) + 751).intern() + CustomModules.getUtility().byteToHexString(commandAPDU.getCommandData()));
                    // The last padding argument is 1 when the data already fills whole cipher
                    // blocks and 0 otherwise, so for a 16-byte block size, 32 bytes of data take
                    // the first branch and 20 bytes the second.
                    if (commandAPDU.getCommandData().length % this.aesECBModeCryptoGram.getBlockSize() == 0) {
                        flowCounterPeer = (flowCounter + 17) % 128;
                        commandData = this.aesECBModeCryptoGram.addPadding(commandAPDU.getCommandData(), ICryptoGram.PaddingMethod.METHOD2, 1);
                    } else {
                        commandData = this.aesECBModeCryptoGram.addPadding(commandAPDU.getCommandData(), ICryptoGram.PaddingMethod.METHOD2, 0);
                    }
                    logDebug(decodeWithKey("", 62507 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern() + CustomModules.getUtility().byteToHexString(commandData));
                    // The padded data replaces the command data, so the MAC below is computed over
                    // the ciphertext, not the plaintext.
                    byte[] encryptedData = lrpEncrypt(commandData);
                    logDebug(decodeWithTable(true, new int[0], "").intern() + CustomModules.getUtility().byteToHexString(encryptedData));
                    commandAPDU.setCommandData(encryptedData);
                } else {
                    logDebug(decodeWithKey("", 2213 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
                }
            }
            // Encrypted commands are MACed as well
            case MAC:
            {
                logDebug(decodeWithKey("", 8287 - TextUtils.indexOf("", "")).intern());
                byte[] insBytes = new byte[1];
                insBytes[0] = commandAPDU.getIns();
                // Two-byte form of the current command counter; the counter is only incremented
                // after the MAC is built, so the MAC covers the pre-increment value.
                byte[] counterBytes = CustomModules.getUtility().intToBytes(this.mSecureSessionData.getCommandCounter(), 2);
                // MAC input order is INS, counter, transaction identifier, header, data; the card
                // must compute the same order or verification fails.
                byte[] dataMacBytes = CustomModules.getUtility().append(new byte[][]{insBytes, counterBytes, this.mSecureSessionData.getTransactionIdentifier(), commandAPDU.getCommandHeader(), commandAPDU.getCommandData()});
                logDebug(decodeWithTable(true, new int[0], "").intern() + CustomModules.getUtility().byteToHexString(dataMacBytes));
                byte[] truncatedMac = calculateTruncatedMAC(dataMacBytes);
                logDebug(decodeWithKey("", (android.os.Process.myPid() >> 22) + 12433).intern() + CustomModules.getUtility().byteToHexString(truncatedMac));
                // The 8-byte MAC is appended after the possibly encrypted data, so the card
                // receives data followed by MAC.
                commandAPDU.setCommandData(CustomModules.getUtility().append(new byte[][]{commandAPDU.getCommandData(), truncatedMac}));
            }
        }
        // Runs for every non-null command whatever its mode, so counter values on both sides stay
        // in step.
        this.mSecureSessionData.incrementCommandCounter();
        flowCounter = (flowCounterPeer + 1) % 128;
        return commandAPDU;
    }

    @Override
    public ResponseAPDU decipherCommunicationData(MIFAREPrimeAPDU commandAPDU, ResponseAPDU responseAPDU) {
        logDebug(decodeWithTable(false, new int[0], "").intern());
        logDebug(decodeWithKey("", 30222 - ImageFormat.getBitsPerPixel(0)).intern() + this.mSecureSessionData);
        // A null command or a null response both lead to the null return at the end.
        if (commandAPDU != null) {
            flowCounterPeer = (flowCounter + 75) % 128;
            if (responseAPDU != null) {
                // The status word is checked before any data is parsed, so an error status is
                // reported ahead of MAC handling.
                verifyResponse(responseAPDU.getResponseCode());
                logDebug(decodeWithKey("", 19319 - (ViewConfiguration.getEdgeSlop() >> 16)).intern() + commandAPDU.getResponseCommunicationMode());
                switch (commandAPDU.getResponseCommunicationMode()) {
                    case Encrypted:
                    case MAC:
                        if (responseAPDU.getResponseData() != null) {
                            flowCounter = (flowCounterPeer + 119) % 128;
                            // Responses in Encrypted or MAC mode must carry at least the 8-byte
                            // MAC; a null or shorter body falls through to the SecurityException
                            // below.
                            if (responseAPDU.getResponseData().length >= 8) {
                                // The MAC is always the last 8 bytes; for a 24-byte body, bytes
                                // 16..23 are the MAC and 0..15 the data.
                                byte[] mac = Arrays.copyOfRange(responseAPDU.getResponseData(), responseAPDU.getResponseData().length - 8, responseAPDU.getResponseData().length);
                                logDebug(decodeWithKey("", 39953 - View.combineMeasuredStates(0, 0)).intern() + CustomModules.getUtility().byteToHexString(mac));
                                byte[] data;
                                if (responseAPDU.getResponseData().length > 8) {
                                    data = Arrays.copyOfRange(responseAPDU.getResponseData(), 0, responseAPDU.getResponseData().length - 8);
                                } else {
                                    // A body of exactly 8 bytes has no data before the MAC, so
                                    // data is null here.
                                    data = null;
                                }
                                logDebug(decodeWithTable(false, new int[0], "").intern() + CustomModules.getUtility().byteToHexString(data));
                                byte[] statusBytes = new byte[1];
                                statusBytes[0] = responseAPDU.getSW2();
                                // Reads the command counter after encipherCommunicationData
                                // incremented it, so commands and responses must be processed in
                                // strict pairs for the counters to match.
                                byte[] counterBytes = CustomModules.getUtility().intToBytes(this.mSecureSessionData.getCommandCounter(), 2);
                                // Response MAC input is SW2, counter, transaction identifier,
                                // data, with no instruction byte or header.
                                byte[] dataMacBytes = CustomModules.getUtility().append(new byte[][]{statusBytes, counterBytes, this.mSecureSessionData.getTransactionIdentifier(), data});
                                logDebug(decodeWithTable(true, new int[0], "").intern() + CustomModules.getUtility().byteToHexString(dataMacBytes));
                                byte[] truncatedMac = calculateTruncatedMAC(dataMacBytes);
                                logDebug(decodeWithKey("", TextUtils.indexOf("", "", 0, 0) + 2503).intern() + CustomModules.getUtility().byteToHexString(truncatedMac));
                                // Arrays.equals compares length and content, so any differing byte
                                // raises the SecurityException.
                                if (!Arrays.equals(truncatedMac, mac)) {
                                    throw new SecurityException(decodeWithTable(false, new int[0], "").intern());
                                }
                                // A MAC-only response yields a ResponseAPDU with null data and the
                                // original status bytes.
                                if (responseAPDU.getResponseData().length == 8) {
                                    return new ResponseAPDU(null, responseAPDU.getSW1(), responseAPDU.getSW2());
                                }
                                byte[] encryptedData = Arrays.copyOfRange(responseAPDU.getResponseData(), 0, responseAPDU.getResponseData().length - 8);
                                logDebug(decodeWithTable(true, new int[0], "").intern() + CustomModules.getUtility().byteToHexString(encryptedData));
                                // Only Encrypted mode decrypts; in MAC mode the verified data is
                                // returned as received.
                                if (commandAPDU.getResponseCommunicationMode() == MFPCard.CommunicationMode.Encrypted) {
                                    logDebug(decodeWithKey("", TextUtils.getCapsMode("", 0, 0) + 60217).intern());
                                    byte[] decryptedData = lrpDecrypt(encryptedData);
                                    logDebug(decodeWithTable(true, new int[0], "").intern() + CustomModules.getUtility().byteToHexString(decryptedData));
                                    return new ResponseAPDU(decryptedData, responseAPDU.getSW1(), responseAPDU.getSW2());
                                }
                                logDebug(decodeWithTable(true, new int[0], "").intern());
                                return new ResponseAPDU(encryptedData, responseAPDU.getSW1(), responseAPDU.getSW2());
                            }
                        }
                        throw new SecurityException(decodeWithKey("", Color.blue(0) + 50891).intern());
                    // Plain-mode responses pass through untouched, after the status check above.
                    default:
                        return responseAPDU;
                }
            }
        }
        logDebug(decodeWithKey("", ExpandableListView.getPackedPositionChild(0L) + 9188).intern());
        return null;
    }

    private byte[] doMAC(byte[] data) {
        // The CMAC is keyed by the session master key with index 0, while encryption below uses
        // index 1.
        Lrp_CMAC cmac = new Lrp_CMAC(this.mSecureSessionData.getSecureSessionMasterKeyLRP(), 0);
        byte[] fullMac = cmac.doMac(data);
        flowCounterPeer = (flowCounter + 3) % 128;
        return fullMac;
    }

    private byte[] calculateTruncatedMAC(byte[] data) {
        byte[] fullMac = doMAC(data);
        flowCounter = (flowCounterPeer + 113) % 128;
        int j = 0;
        int i = 1;
        // Moves the odd-indexed bytes of the MAC to the front
        while (i < 16) {
            int check = flowCounterPeer + 17;
            flowCounter = check % 128;
            if (check % 2 == 0) {
                fullMac[j] = fullMac[i];
                i += 70;
                j += 66;
            } else {
                fullMac[j] = fullMac[i];
                i += 2;
                j += 1;
            }
        }
        byte[] macBytes = Arrays.copyOfRange(fullMac, 0, 8);
        int check = flowCounterPeer + 47;
        flowCounter = check % 128;
        if (check % 2 != 0) {
            return macBytes;
        }
        throw null;
    }

    private byte[] lrpEncrypt(byte[] data) {
        flowCounterPeer = (flowCounter + 27) % 128;
        byte[] lrpOperation = lrpOperation(data, true);
        int check = flowCounter + 25;
        flowCounterPeer = check % 128;
        if (check % 2 != 0) {
            int unreachable = 44 / 0;
        }
        return lrpOperation;
    }

    private byte[] lrpDecrypt(byte[] data) {
        flowCounter = (flowCounterPeer + 107) % 128;
        return lrpOperation(data, false);
    }

    private byte[] lrpOperation(byte[] data, boolean encrypt) {
        // The counter bytes are taken before the counter advances, so each operation starts from
        // the value left by the previous one.
        byte[] encryptionDecryptionCounterBytes = getEncryptionDecryptionCounterBytes();
        logDebug(decodeWithTable(true, new int[0], "").intern() + CustomModules.getUtility().byteToHexString(encryptionDecryptionCounterBytes));
        Lrp_LRICB lricb = new Lrp_LRICB(this.mSecureSessionData.getSecureSessionMasterKeyLRP(), 1);
        try {
            // Integer division counts whole 16-byte blocks; padded command data is a whole
            // multiple of 16, so nothing is dropped there.
            int blocksCount = data.length / 16;
            logDebug(decodeWithKey("", 5701 - (ViewConfiguration.getTouchSlop() >> 8)).intern() + blocksCount);
            // Example: counter 0 and 32 bytes of data give counter bytes for 0 now and leave the
            // counter at 2 for the next call, whether it encrypts or decrypts.
            this.encryptionDecryptionCounter = this.encryptionDecryptionCounter + blocksCount;
            if (!encrypt) {
                return lricb.doDec(encryptionDecryptionCounterBytes, 8, data, false);
            }
            int check = flowCounter + 123;
            flowCounterPeer = check % 128;
            return check % 2 != 0 ? lricb.doEnc(encryptionDecryptionCounterBytes, 2, data, false) : lricb.doEnc(encryptionDecryptionCounterBytes, 8, data, false);
        } catch (Exception exception) {
            logDebug(decodeWithTable(false, new int[0], "").intern() + exception.getMessage());
            throw new SecurityException(exception);
        }
    }

    private byte[] getEncryptionDecryptionCounterBytes() {
        flowCounterPeer = (flowCounter + 57) % 128;
        // The 4-byte form of the counter is byte-reversed before use as the LRP counter input.
        byte[] encryptionDecryptionCounterBytes = CustomModules.getUtility().reverseBytes(CustomModules.getUtility().intToBytes(this.encryptionDecryptionCounter, 4));
        int check = flowCounter + 63;
        flowCounterPeer = check % 128;
        if (check % 2 == 0) {
            return encryptionDecryptionCounterBytes;
        }
        throw null;
    }

    /**
     * Sets the block counter so later operations continue from that value; in the even-parity
     * branch it returns this, allowing chained calls after construction.
     */
    MFPLRPSecureMessaging initializeEncryptionDecryptionCounterBy(int counter) {
        int check = flowCounter + 83;
        flowCounterPeer = check % 128;
        if (check % 2 == 0) {
            this.encryptionDecryptionCounter = counter;
            return this;
        }
        this.encryptionDecryptionCounter = counter;
        throw null;
    }

    /**
     * Delegates the status check to Error.checkForISO7816Error; the parity test is computed first
     * but only acted on afterwards.
     */
    private static void verifyResponse(byte[] responseCode) {
        int check = flowCounter + 107;
        flowCounterPeer = check % 128;
        boolean odd = check % 2 != 0;
        Error.checkForISO7816Error(responseCode);
        if (!odd) {
            flowCounterPeer = (flowCounter + 27) % 128;
            return;
        }
        throw null;
    }

    /**
     * The message is discarded; the only effect is advancing flowCounterPeer.
     */
    private void logDebug(String nxpLogMsg) {
        flowCounterPeer = (flowCounter + 57) % 128;
    }

    static {
        // Must run before TAG is built, because decodeWithTable reads charTable and decodeWithKey
        // reads xorKey.
        initDecodeTables();
        TAG = decodeWithTable(false, new int[0], "").intern();
        flowCounterPeer = (flowCounter + 19) % 128;
    }

    /**
     * Each output char is the input char XORed with its index times the key and with xorKey.
     */
    private static String decodeWithKey(String str, int key) {
        char[] chars = null;
        if (str != null) {
            chars = str.toCharArray();
        }
        // The index and key live in static fields of ApduResponse, so the lock keeps concurrent
        // callers from overwriting each other's loop state.
        synchronized (ApduResponse.lock) {
            ApduResponse.decodeKey = key;
            char[] buff = new char[chars.length];
            ApduResponse.index = 0;
            while (ApduResponse.index < chars.length) {
                buff[ApduResponse.index] = (char) (int) (chars[ApduResponse.index] ^ ApduResponse.index * ApduResponse.decodeKey ^ xorKey);
                ApduResponse.index++;
            }
            return new String(buff);
        }
    }

    /**
     * table[0] is the start offset into charTable, table[1] the output length, table[2] a value
     * subtracted from each char, and table[3] a rotation amount.
     */
    private static String decodeWithTable(boolean invert, int[] table, String encoded) {
        try {
            byte[] data = null;
            char[] chars;
            int keyLength;
            char[] result;
            char[] result1;
            char prev;
            if (encoded != null) {
                data = encoded.getBytes("");
            }
            // Loop state sits in DecoderState's static fields, so the whole decode holds
            // DecoderState.lock.
            synchronized (DecoderState.lock) {
                int key1 = table[0];
                int keyDelta = table[1];
                int keyBase = table[2];
                keyLength = table[3];
                chars = charTable;
                char[] result0 = new char[keyDelta];

                System.arraycopy(chars, key1, result0, 0, keyDelta);
                if (data != null) {
                    result = new char[keyDelta];
                    prev = 0;
                    DecoderState.index = 0;
                    while (DecoderState.index < keyDelta) {
                        // Each char becomes twice the source char, plus the byte when it is 1,
                        // minus the previous output; for example sources 5 then 7 with bytes 0
                        // then 1 give 10, then 15 minus 10, which is 5.
                        if (data[DecoderState.index] == 1) {
                            result[DecoderState.index] = (char) (((1 + (result0[DecoderState.index] << 1)) - prev));
                            prev = result[DecoderState.index];
                        } else {
                            result[DecoderState.index] = (char) (((result0[DecoderState.index] << 1) - prev));
                            prev = result[DecoderState.index];
                        }
                        DecoderState.index++;
                    }
                    result0 = result;
                }
                // Rotates left by keyLength: with length 5 and keyLength 2, abcde becomes cdeab.
                if (keyLength > 0) {
                    result1 = new char[keyDelta];
                    System.arraycopy(result0, 0, result1, 0, keyDelta);
                    System.arraycopy(result1, 0, result0, keyDelta - keyLength, keyLength);
                    System.arraycopy(result1, keyLength, result0, 0, keyDelta - keyLength);
                }
                // Reverses the chars after rotation, so with invert set, cdeab becomes baedc.
                if (invert) {
                    result1 = new char[keyDelta];
                    DecoderState.index = 0;
                    while (DecoderState.index < keyDelta) {
                        result1[DecoderState.index] = (char) (result0[(keyDelta - DecoderState.index) - 1]);
                        DecoderState.index++;
                    }
                    result0 = result1;
                }
                // Reads table[2] directly, which holds the same value as keyBase.
                if (keyBase > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < keyDelta) {
                        result0[DecoderState.index] = (char) ((result0[DecoderState.index]) - table[2]);
                        DecoderState.index++;
                    }
                }
                return new String(result0);
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, including checked exceptions such as
            // UnsupportedEncodingException, without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sets the static xorKey and charTable that the two decode helpers read.
     */
    static void initDecodeTables() {
        xorKey = -6312323301741486615L;
        charTable = new char[0];
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave callers that do not declare it; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
