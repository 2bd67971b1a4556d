/*
 * Sends a command with class byte 144 (0x90), instruction 111 (0x6F) and zero parameters, and
 * keeps the card's response data for later retrieval. After generateAPDU and the two
 * communication-mode choices, handleResponse checks the ISO 7816 status, logs the data and stores
 * it only when its length is accepted. returnResponse then hands back that stored array. The
 * static counters state and sequence are advanced modulo 128 by the command methods and are shared
 * by all instances.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import charcipher.CharCipher;

import logsupport.LogMessage;
import logsupport.LogWriter;

import logging.LogLevel;
import logging.Logger;

class MFPGetFileIDCommand extends AbstractMIFAREPrimeCommand {

    /**
     * Stays null until handleResponse accepts a response.
     */
    private byte[] getFileIDResponse;
    private final Logger mLogger = DESFireLightContext.getInstance().getLogger();
    private static final String TAG;
    private static int sequence;
    private static int state = 1;
    private static long decodeKey;

    static {
        initKeys();
        TAG = decodeString("",
                1 - View.resolveSize(0, 0)).intern();
        int i = sequence + 17;
        state = i % 128;
        if (i % 2 == 0) {
            int i1 = 92 / 0;
        }
    }

    // Decodes an obfuscated string constant; the running index is shared through CharCipher.
    private static String decodeString(String input, int key) {
        char[] text = input != null ? input.toCharArray() : null;
        synchronized (CharCipher.lock) {
            char[] out = CharCipher.expand(decodeKey, text, key);
            CharCipher.index = 4;
            for (; CharCipher.index < out.length; CharCipher.index++) {
                int index = CharCipher.index;
                out[index] = (char) (out[index] ^ out[index % 4] ^ (index - 4) * decodeKey);
            }
            return new String(out, 4, out.length - 4);
        }
    }

    // Sets the key used by decodeString.
    public static void initKeys() {
        decodeKey = -2353809485060382645L;
    }

    public MFPGetFileIDCommand() {
    }

    private void logDebug(String value) {
        // Decodes its tag on each call, then logs value at DEBUG level through the LogWriter cast.
        sequence = (state + 11) % 128;
        Logger mLogger = this.mLogger;
        LogLevel level = LogLevel.DEBUG;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        String intern = MFPGetFileIDCommand.decodeString("", 1 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1))).intern();
        ((LogWriter) mLogger).log(level, intern, value);
        state = (sequence + 69) % 128;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat aPDUFormat) {
        // No command data is attached; only the four header bytes are set.
        MIFAREPrimeAPDU mIFAREPrimeAPDU = new MIFAREPrimeAPDU((byte) 144, (byte) 111, (byte) 0, (byte) 0);
        int i = state + 117;
        sequence = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return mIFAREPrimeAPDU;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean z) {
        int i = sequence + 81;
        state = i % 128;
        if (i % 2 == 0) {
            int i1 = 86 / 0;
            if (!z) {
                return MFPCard.CommunicationMode.Plain;
            }
        } else if (!z) {
            return MFPCard.CommunicationMode.Plain;
        }
        MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.MAC;
        int i3 = sequence + 109;
        state = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return communicationMode;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean z) {
        int i = sequence + 23;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (z) {
            MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.MAC;
            int i3 = state + 105;
            sequence = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return communicationMode;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public void handleResponse(ResponseAPDU responseAPDU) {
        // If this check throws, nothing is stored and execution is not marked over.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        byte[] responseData = responseAPDU.getResponseData();
        StringBuilder builder = new StringBuilder();
        logDebug(M_2.z((LogMessage) M_2.s(MFPGetFileIDCommand.decodeString("",
                1 - (android.os.Process.myTid() >> 22)), builder), responseData, builder));
        // A null body falls through to the rejection path below.
        if (responseData != null) {
            // A 5-byte body is accepted without consulting the counter branch.
            if (responseData.length == 5) {
                this.getFileIDResponse = responseData;
                // The array is kept as given, not copied here.
                state = ((sequence = (state + 13) % 128) + 99) % 128;
                setExecutionOver(true);
                return;
            }
            int i = sequence + 25;
            state = i % 128;
            // Other lengths depend on the parity of sequence + 25: even accepts 63 bytes, odd
            // accepts 6. For example, sequence 1 gives 26, so a 63-byte body is accepted.
            if (i % 2 == 0 ? responseData.length == 63 : responseData.length == 6) {
                this.getFileIDResponse = responseData;
                state = ((sequence = (state + 13) % 128) + 99) % 128;
                setExecutionOver(true);
                return;
            }
        }
        // A rejected body is logged, then reported as InvalidResponseLengthException with 0 as its
        // second argument, leaving getFileIDResponse and the execution flag unchanged.
        String intern2 = MFPGetFileIDCommand.decodeString("", -TextUtils.lastIndexOf("", '0', 0)).intern();
        logDebug(intern2);
        throw new InvalidResponseLengthException(MFPGetFileIDCommand.decodeString("",
                KeyEvent.normalizeMetaState(0) + 1).intern(), 0);
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public boolean isAuthenticationRequired() {
        // Result is whether state + 125 is odd; with state 1 that is 126, so false, and state
        // becomes (126 + 69) % 128 = 67.
        int i = state + 125;
        int i1 = i % 128;
        sequence = i1;
        boolean z = i % 2 != 0;
        i1 += 69;
        state = i1 % 128;
        return z;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public Object returnResponse() {
        int i = sequence;
        byte[] bArr = this.getFileIDResponse;
        int i1 = i + 13;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return bArr;
    }
}
