package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.view.KeyEvent;

import com.guard.strings.ApduResponse;
import com.ralvelor.nfclib.exceptions.UsageException;

/**
 * Object of this class force the user to provide FCI value of Identity File and then stores and provides the access of the mandatory information of FCI.
 */
public class IdentityFCIInfoForC1Type {

    // XOR key used to decode the stored strings
    private static long xorKey = 4830965018929473829L;

    private int mstTokenSize = 0;

    private byte mstAccessKeyVersion = 0x00;

    private byte offlineTransactionKeyVersion = 0x00;

    private boolean isSecureMessagingSupported = false;

    private boolean isStaticKeyBasedDynamicEncryptionSupported = false;

    private boolean isMSTStaticallySigned = false;

    private boolean isECCDynamicAuthenticationSupported = false;

    private boolean isOfflineTransactionKeyIsDiversified = false;

    private boolean isMSTAccessKeyIsDiversified = false;

    private String identityType = "";

    private boolean isOfflineTransactionIsAllowed = false;

    private final byte[] fciData;

    /**
     * Constructs an object with the FCI value of the Identity File. It decodes the
     * FCI value and initializes its member variables.
     * 
     * @param fciData
     *                FCI value of the Identity File
     * @exception UsageException
     *                    in case provided FCI value is not the FCI value of Identity File
     */
    public IdentityFCIInfoForC1Type(byte[] fciData) {
        this.fciData = new byte[fciData.length];
        System.arraycopy(fciData, 0, this.fciData, 0, fciData.length);
        if ((fciData[2] & 0xFF) != 0xC1)
            throw new UsageException(decode("", 56983 - KeyEvent.keyCodeFromString("")).intern());

        decodeFCIData();
    }

    /**
     * Decodes the FCI data and initializes the class member variable.
     */
    private void decodeFCIData() {
        mstTokenSize = fciData[4];
        mstAccessKeyVersion = fciData[5];
        offlineTransactionKeyVersion = fciData[6];
        byte byte8 = fciData[8];
        if ((byte8 & 0x01) == 0x01)
            this.isSecureMessagingSupported = true;
        if ((byte8 & 0x02) == 0x02)
            this.isStaticKeyBasedDynamicEncryptionSupported = true;
        if ((byte8 & 0x10) == 0x10)
            this.isMSTStaticallySigned = true;
        if ((byte8 & 0x20) == 0x20)
            this.isECCDynamicAuthenticationSupported = true;
        byte accessCondByte = fciData[7];
        if ((accessCondByte & 0x01) == 0x01)
            this.isOfflineTransactionKeyIsDiversified = true;
        if ((accessCondByte & 0x02) == 0x02)
            this.isMSTAccessKeyIsDiversified = true;

        // Identity type information
        switch (accessCondByte & 0x3C) {
            case 0x00:
                identityType = decode("", 9257 - Color.red(0)).intern();
                break;
        }

        if ((fciData[7] & 0x80) == 0x80)
            isOfflineTransactionIsAllowed = true;

    }

    /**
     * Returns the mstTokenSize <br>
     * 
     * @return int, MST token size returned <br>
     */
    public int getMstTokenSize() {
        return mstTokenSize;
    }

    /**
     * Returns the MST Access Key version <br>
     * 
     * @return byte, MST Access Key version is returned <br>
     */
    public byte getMstAccessKeyVersion() {
        return mstAccessKeyVersion;
    }

    /**
     * Returns the Offline Transaction Key version <br>
     * 
     * @return byte, Offline Transaction Key version is returned <br>
     */
    public byte getOfflineTransactionKeyVersion() {
        return offlineTransactionKeyVersion;
    }

    /**
     * Checks if this file support secure messaging.<br>
     * 
     * @return boolean, <br>
     *         <b>true</b> if file supports secure messaging.<br>
     *         <b>false</b> if file does not support secure messaging. <br>
     */
    public boolean isSecureMessagingSupported() {
        return isSecureMessagingSupported;
    }

    /**
     * Checks if this file supports Static key-based dynamic encryption <br>
     * 
     * @return boolean, <br>
     *         <b>true</b> if file supports Static key-based dynamic encryption <br>
     *         <b>false</b> if file does not support Static key-based dynamic encryption <br>
     */
    public boolean isStaticKeyBasedDynamicEncryptionSupported() {
        return isStaticKeyBasedDynamicEncryptionSupported;
    }

    /**
     * Checks if this file is Statically signed. <br>
     * 
     * @return boolean, <br>
     *         <b>true</b> File is statically signed. <br>
     *         <b>false</b> File is not statically signed. <br>
     */
    public boolean isMSTStaticallySigned() {
        return isMSTStaticallySigned;
    }

    /**
     * Checks if this file supports ECC dynamic key based Authentication.<br>
     * 
     * @return boolean, <br>
     *         <b>true</b> if file supports ECC dynamic key based Authentication.<br>
     *         <b>false</b> if file does not supports ECC dynamic key based Authentication <br>
     */
    public boolean isECCDynamicAuthenticationSupported() {
        return isECCDynamicAuthenticationSupported;
    }

    /**
     * Checks if Offline Transaction Key is diversified. <br>
     * 
     * @return boolean, <br>
     *         <b>true</b> Offline Transaction Key is diversified. <br>
     *         <b>false</b> Offline Transaction Key is not diversified. <br>
     */
    public boolean isOfflineTransactionKeyIsDiversified() {
        return isOfflineTransactionKeyIsDiversified;
    }

    /**
     * Checks if MST Access Key is diversified. <br>
     * 
     * @return boolean, <br>
     *         <b>true</b> if MST Access Key is diversified. <br>
     *         <b>false</b> if MST Access Key is not diversified.<br>
     */
    public boolean isMSTAccessKeyIsDiversified() {
        return isMSTAccessKeyIsDiversified;
    }

    /**
     * Returns the Identity type. <br>
     * 
     * @return String, the Identity type, empty if not set by the FCI value. <br>
     */
    public String getIdentityType() {
        return identityType;
    }

    /**
     * Checks if offline transactions are supported on this file. <br>
     * 
     * @return boolean, <br>
     *         <b>true</b> File allow offline transactions. <br>
     *         <b>false</b> File does not allow offline transactions. <br>
     */
    public boolean isOfflineTransactionIsAllowed() {
        return isOfflineTransactionIsAllowed;
    }

    /*
     * Decodes a stored string by XOR-ing each character with its index times the given seed and the class key.
     */
    private static String decode(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (ApduResponse.AndroidApduHandler) {
            ApduResponse.seed = seed;
            char[] result = new char[chars.length];
            ApduResponse.apduExchange = 0;
            while (ApduResponse.apduExchange < chars.length) {
                result[ApduResponse.apduExchange] = (char) (int) (chars[ApduResponse.apduExchange]
                        ^ ApduResponse.apduExchange * ApduResponse.seed ^ xorKey);
                ApduResponse.apduExchange++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

}
