/*
 * Builds a command APDU with class byte 144 (0x90), instruction 167 (0xA7) and both parameters
 * zero, and finishes once the card's reply passes the ISO 7816 status check. The caller takes the
 * APDU from generateAPDU, picks plain or MAC framing from the two communication-mode methods, then
 * passes the reply to handleResponse, which logs the status bytes and ends execution. The static
 * counters state and sequence are stepped modulo 128 by the command methods and are shared by all
 * instances.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import stringdecode.DecoderState;

import java.util.Arrays;

import logging.LogLevel;
import logging.Logger;
import logsupport.LogWriter;

class MFPAbortTransactionIDCCommand extends AbstractMIFAREPrimeCommand {
    /**
     * The logger comes from the shared DESFireLightContext when the object is built; logDebug
     * casts it to LogWriter, so it must implement that type.
     */
    private final Logger mLogger = DESFireLightContext.getInstance().getLogger();
    private static final String TAG;
    private static int sequence = 1;
    private static int state, decodeXor;
    private static long decodeKey;
    private static char decodeChar;

    static {
        // initKeys must run before decodeString, because every decoded character is XORed with
        // decodeKey, decodeXor and decodeChar.
        initKeys();
        float length = PointF.length(0.0F, 0.0F);
        TAG = decodeString("",
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1777833437, "",
                "", (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 47775)).intern();
        // sequence is already 1 from its declaration when this block runs, so state starts at 2.
        state = (sequence + 1) % 128;
    }

    // Decodes an obfuscated string constant; the running index is shared through DecoderState.
    private static String decodeString(String data, int offset, String seedText, String keyText, char salt) {
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] seed = seedText != null ? seedText.toCharArray() : null;
        char[] text = data != null ? data.toCharArray() : null;
        synchronized (DecoderState.lock) {
            char[] keyState = key.clone();
            char[] seedState = seed.clone();
            // The salt alters only key slot 0 and the offset only seed slot 2, so call sites with
            // different salts or offsets get different streams from the same texts.
            keyState[0] = (char) (salt ^ keyState[0]);
            seedState[2] += (char) offset;
            int length = text.length;
            char[] out = new char[length];
            DecoderState.index = 0;
            while (true) {
                int index = DecoderState.index;
                if (index >= length) {
                    return new String(out);
                }
                int next = (index + 2) % 4;
                int last = (index + 3) % 4;
                // For position i the value is key slot i mod 4 times 32718 plus seed slot (i+2)
                // mod 4, taken mod 65535; slot (i+3) mod 4 of both arrays is then overwritten, so
                // each step feeds the next. At i = 0, slots 0 and 2 are read and slot 3 is
                // rewritten.
                int mixed = keyState[index % 4] * 32718;
                char seedChar = seedState[next];
                char value = (char) ((mixed + seedChar) % 65535);
                seedState[last] = (char) ((keyState[last] * 32718 + seedChar) / 65535);
                keyState[last] = value;
                // The char cast keeps only the low 16 bits of the XOR with the long decodeKey.
                out[index] = (char) (text[index] ^ value ^ decodeKey ^ decodeXor ^ decodeChar);
                index++;
                DecoderState.index = index;
            }
        }
    }

    // Sets the keys used by decodeString.
    public static void initKeys() {
        decodeKey = 1912919115003128457L;
        decodeXor = 0;
        decodeChar = '\0';
    }

    public MFPAbortTransactionIDCCommand() {
    }

    /**
     * Decodes the tag again on each call instead of reusing TAG, then writes value at DEBUG level.
     */
    private void logDebug(String value) {
        state = (sequence + 125) % 128;
        Logger mLogger = this.mLogger;
        LogLevel level = LogLevel.DEBUG;
        int offset = ExpandableListView.getPackedPositionGroup(0L) + 1777833437;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        String tag = decodeString("",
                offset, "", "",
                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 47773)).intern();
        ((LogWriter) mLogger).log(level, tag, value);
        state = (sequence + 21) % 128;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat aPDUFormat) {
        // No command data is attached; only the four header bytes are set.
        MIFAREPrimeAPDU mIFAREPrimeAPDU = new MIFAREPrimeAPDU((byte) 144, (byte) 167, (byte) 0, (byte) 0);
        int i = state + 55;
        sequence = i % 128;
        if (i % 2 == 0) {
            int i1 = 53 / 0;
        }
        return mIFAREPrimeAPDU;
    }


    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean z) {
        int i = state + 31;
        sequence = i % 128;
        MFPCard.CommunicationMode communicationMode;
        if (i % 2 == 0) {
            int i1 = 49 / 0;
            if (z) {
                communicationMode = MFPCard.CommunicationMode.MAC;
                sequence = (state + 49) % 128;
                return communicationMode;
            }
        } else if (z) {
            communicationMode = MFPCard.CommunicationMode.MAC;
            sequence = (state + 49) % 128;
            return communicationMode;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean z) {
        int i = state + 75;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (z) {
            MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.MAC;
            int i1 = state + 23;
            sequence = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return communicationMode;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        // If this check throws, the log and setExecutionOver below are skipped, so the command is
        // not marked finished.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        logDebug(new StringBuilder()
                .append(decodeString("",
                        View.combineMeasuredStates(0, 0) - 1294941022, "", "",
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())
                .append(Arrays.toString(responseAPDU.getResponseCode())).toString());
        // Nothing from the response body is kept, so returnResponse has no data to give back.
        setExecutionOver(true);
        int i = state + 21;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }


    @Override
    public boolean isAuthenticationRequired() {
        int i = state + 57;
        int i1 = i % 128;
        sequence = i1;
        boolean z = i % 2 == 0;
        i1 += 83;
        state = i1 % 128;
        return z;
    }


    @Override
    public Object returnResponse() {
        int i = state + 41;
        int i1 = i % 128;
        sequence = i1;
        if (i % 2 == 0) {
            int i2 = 89 / 0;
        }
        i1 += 53;
        state = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return null;
    }

}
