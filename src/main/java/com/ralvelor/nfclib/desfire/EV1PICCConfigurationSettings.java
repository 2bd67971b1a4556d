/*
 * Holds one PICC configuration choice and serializes it to the byte layout sent to the card. Each
 * setter stores its values and sets option to 0, 1 or 2, so the last setter called decides what
 * toByteArray emits. An object with no setter called serializes as option 0 with no flags, {0x00,
 * 0x00}.
 */
package com.ralvelor.nfclib.desfire;

public class EV1PICCConfigurationSettings {

    public EV1PICCConfigurationSettings() {
    }

    public void setRandomIDAndFormatConfiguration(boolean useRandomID, boolean disableFormatCommand) {
        this.useRandomID = useRandomID;
        this.disableFormatCommand = disableFormatCommand;
        this.option = 0;
    }

    public void setAppDefaultKey(byte[] appDefaultKey, byte appDefaultKeyVersion) {
        this.appDefaultKey = appDefaultKey;
        this.appDefaultKeyVersion = appDefaultKeyVersion;
        this.option = 1;
    }

    public void setATS(byte[] string) {
        this.userDefinedATS = string;
        this.option = 2;
    }

    byte[] toByteArray() {
        byte[] byteArray = null;
        if (option == 0) {
            byte secFlag = 0x00;
            if (useRandomID) {
                // Example: random ID and disabled format both true give flags 0x03, so the bytes
                // are {0x00, 0x03}.
                secFlag = (byte)(secFlag | 0x02);
            }
            if (disableFormatCommand) {
                secFlag = (byte)(secFlag | 0x01);
            }
            byteArray = new byte[]{option, secFlag};
        } else if (option == 1) {
            // One option byte, key bytes from index 1, and the version at index 25. A key shorter
            // than 24 bytes leaves zero padding, and a longer one overflows or is overwritten.
            byteArray = new byte[26];
            byteArray[0] = option;
            for (int i = 1; i <= appDefaultKey.length; i++) {
                byteArray[i] = appDefaultKey[i - 1];
            }
            byteArray[25] = appDefaultKeyVersion;
        } else if (option == 2) {
            // The ATS is copied whole after the option byte, so the output length is ATS length
            // plus one.
            byteArray = new byte[userDefinedATS.length+1];
            byteArray[0] = option;
            for (int i = 1; i <= userDefinedATS.length; i++) {
                byteArray[i] = userDefinedATS[i - 1];
            }
        }
        return byteArray;
    }

    byte option;

    byte[] appDefaultKey;

    byte appDefaultKeyVersion;

    boolean useRandomID = false;

    boolean disableFormatCommand = false;

    byte[] userDefinedATS;
}
