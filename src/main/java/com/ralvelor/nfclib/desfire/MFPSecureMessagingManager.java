package com.ralvelor.nfclib.desfire;

import android.view.ViewConfiguration;

import com.cipher.text.DigraphCipherState;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.ILogger;

final class MFPSecureMessagingManager {
    private static final String TAG;
    private static final MFPSecureMessagingManager INS;
    private MFPCard.AuthState authState = MFPCard.AuthState.NoAuth;
    private IMFPSecureMessagingType secureMessagingType = new NoSecureMessaging();
    private MFPSecureSessionData mSecureSessionData;
    private ILogger mLogger;

    static {
        initDecodeTable();
        byte shift = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 102);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        TAG = decodeString(shift,
                "",
                26 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
        INS = new MFPSecureMessagingManager();
    }

    public final MFPCard.AuthState getAuthState() {
        return authState;
    }

    static MFPSecureMessagingManager getIns() {

        return INS;
    }

    final void initiateAESSecureMessaging(int keyNumber, byte[] authenticateChallenge) {
        mSecureSessionData = new MFPSecureSessionData(keyNumber, authenticateChallenge);
    }

    final void initializeNonFirstLRPSecureMessaging(
            byte[] sessionMasterKey, ICryptoGram cryptoGram
    ) {
        if (mSecureSessionData == null) {

            return;
        }
        authState = MFPCard.AuthState.LRPAuthMode;
        mSecureSessionData.setSecureSessionMasterKeyLRP(sessionMasterKey);
        secureMessagingType = new MFPLRPSecureMessaging(mSecureSessionData, cryptoGram);

    }

    final void initiateLRPSecureMessaging(
            int keyNo, byte[] sessionSeedKey, byte[] acknowledgeChallenge, ICryptoGram cryptoGram
    ) {
        mSecureSessionData = new MFPSecureSessionData(keyNo, sessionSeedKey, acknowledgeChallenge);
        authState = MFPCard.AuthState.LRPAuthMode;
        secureMessagingType =
                new MFPLRPSecureMessaging(mSecureSessionData, cryptoGram).initializeEncryptionDecryptionCounterBy(1);
    }

    final void setAESSessionKeysAndCryptoGram(
            byte[] sessionKey, byte[] decryptedAcknowledgeChallenge, ICryptoGram cryptoGramForContext, ICryptoGram cryptoGramForCalculations
    ) {
        if (mSecureSessionData == null) {

            return;
        }
        authState = MFPCard.AuthState.AESAuthMode;
        mSecureSessionData.setSecureSessionKeys(cryptoGramForCalculations, sessionKey, decryptedAcknowledgeChallenge);
        secureMessagingType = new MFPAESSecureMessaging(mSecureSessionData, cryptoGramForContext, cryptoGramForCalculations);

    }

    final IMFPSecureMessagingType getSecureMessagingType() {

        return secureMessagingType;
    }

    final boolean isAuthenticated() {
        boolean auth = authState != MFPCard.AuthState.NoAuth;
        auth = (auth && (authState != MFPCard.AuthState.Unknown));
        return auth;
    }

    final int getCurrentAuthenticationKeyIndex() {
        if (mSecureSessionData != null) {

            return mSecureSessionData.getKeyNumber();

        } else {
            return -1;
        }
    }

    final void onChangeKeySuccessful(int keyNumber) {
        if (mSecureSessionData != null) {

            if (mSecureSessionData.getKeyNumber() == keyNumber) {

                resetAuthStateAndClearSecureSessionData();
            }
        }
    }

    final void resetAuthStateAndClearSecureSessionData() {
        authState = MFPCard.AuthState.NoAuth;
        secureMessagingType = new NoSecureMessaging();
        mSecureSessionData = null;
    }

    // Lookup grid for decoding the obfuscated strings, and its width
    private static char[] decodeTable;
    private static char gridSize;

    private static String decodeString(byte shift, String encoded, int length) {

        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DigraphCipherState.LOCK) {
            char[] table = decodeTable;
            char size = gridSize;
            char[] output = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - shift);
            } else {
                pairLength = length;
            }

            if (pairLength > 1) {
                DigraphCipherState.index = 0;

                while (DigraphCipherState.index < pairLength) {
                    DigraphCipherState.first = input[DigraphCipherState.index];
                    DigraphCipherState.second = input[DigraphCipherState.index + 1];
                    if (DigraphCipherState.first == DigraphCipherState.second) {
                        output[DigraphCipherState.index] = (char) (DigraphCipherState.first - shift);
                        output[DigraphCipherState.index + 1] = (char) (DigraphCipherState.second - shift);
                    } else {
                        DigraphCipherState.firstRow = DigraphCipherState.first / size;
                        DigraphCipherState.firstColumn = DigraphCipherState.first % size;
                        DigraphCipherState.secondRow = DigraphCipherState.second / size;
                        DigraphCipherState.secondColumn = DigraphCipherState.second % size;
                        if (DigraphCipherState.firstColumn == DigraphCipherState.secondColumn) {
                            DigraphCipherState.firstRow = (DigraphCipherState.firstRow + size - 1) % size;
                            DigraphCipherState.secondRow = (DigraphCipherState.secondRow + size - 1) % size;
                            int firstIndex = DigraphCipherState.firstRow * size + DigraphCipherState.firstColumn;
                            int secondIndex = DigraphCipherState.secondRow * size + DigraphCipherState.secondColumn;
                            output[DigraphCipherState.index] = table[firstIndex];
                            output[DigraphCipherState.index + 1] = table[secondIndex];
                        } else if (DigraphCipherState.firstRow == DigraphCipherState.secondRow) {
                            DigraphCipherState.firstColumn = (DigraphCipherState.firstColumn + size - 1) % size;
                            DigraphCipherState.secondColumn = (DigraphCipherState.secondColumn + size - 1) % size;
                            int firstIndex = DigraphCipherState.firstRow * size + DigraphCipherState.firstColumn;
                            int secondIndex = DigraphCipherState.secondRow * size + DigraphCipherState.secondColumn;
                            output[DigraphCipherState.index] = table[firstIndex];
                            output[DigraphCipherState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = DigraphCipherState.firstRow * size + DigraphCipherState.secondColumn;
                            int secondIndex = DigraphCipherState.secondRow * size + DigraphCipherState.firstColumn;
                            output[DigraphCipherState.index] = table[firstIndex];
                            output[DigraphCipherState.index + 1] = table[secondIndex];
                        }
                    }

                    DigraphCipherState.index += 2;
                }
            }

            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            result = new String(output);
        }

        return result;
    }

    static void initDecodeTable() {
        decodeTable = new char[]{};
        gridSize = '\u0004';
    }

}
