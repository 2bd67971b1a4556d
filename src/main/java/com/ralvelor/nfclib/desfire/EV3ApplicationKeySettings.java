/*
 * Converts application key settings between the packed byte form read from a card and an object,
 * and back again. createEV3ApplicationKeySettings decodes byte 0 into four permission flags and a
 * 4-bit change-key access right, byte 1 into a key count and key type, and up to four optional
 * trailing bytes into key-set fields. toByteArray starts from the EV2 encoding, sets bit 0x10 of
 * byte 1 when any extended option is on, and appends a flag byte, plus a four-byte key-set block
 * when key sets are enabled. The nested Builder stores values in its own fields and build_2 copies
 * them into a new instance, while its methods also update two static counters that every Builder
 * instance shares.
 */
package com.ralvelor.nfclib.desfire;

import com.decoder.support.DecoderState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

/**
 * Extends the EV2 settings with the appDeletionWithAppMasterKey flag and an EV3 serialization that
 * adds a trailing flag byte.
 */
public class EV3ApplicationKeySettings extends EV2ApplicationKeySettings {

    // ---------------------------------------------
    // Constructors
    // ---------------------------------------------
    EV3ApplicationKeySettings() {

    }
    
    
    /**
     * Hands the seven bytes to the EV2 constructor unchanged; this constructor does not touch
     * appDeletionWithAppMasterKey.
     */
    public EV3ApplicationKeySettings(byte appKeySettings, byte maxNoOfKeys,
            byte activeKey, byte noOfKeySets, byte maxKeySize,
            byte rollKeysetAR, byte pcrAR) {
        super(appKeySettings, maxNoOfKeys, activeKey, noOfKeySets, maxKeySize, rollKeysetAR, pcrAR);
    }
    
    /**
     * All interpretation of the raw array happens in the EV2 constructor; no EV3-specific decoding
     * is done here.
     */
    public EV3ApplicationKeySettings(byte[] appKeySettings) {
        super(appKeySettings);
    }

    // ---------------------------------------------
    // Static Factory
    // ---------------------------------------------

    /**
     * Creates EV3ApplicationKeySettings from the setting bytes
     * 
     * @param setting
     *            key setting bytes
     */ 
    static EV3ApplicationKeySettings createEV3ApplicationKeySettings(byte[] setting) {

        // Starts from the empty package-private constructor, so every field not set below keeps
        // its default; appDeletionWithAppMasterKey is never read from the bytes and stays false.
        // The array must hold at least two bytes, since setting[1] is read unconditionally and a
        // shorter array throws ArrayIndexOutOfBoundsException.
        EV3ApplicationKeySettings keySettings = new EV3ApplicationKeySettings();

        // Application and App key settings
        byte byte0 = (byte)(0xF & setting[0]);
        // Reads the low nibble of byte 0, where bit 0x08 permits changing these settings and bit
        // 0x01 permits changing the master key. Example: setting[0] = 0x2B gives low nibble 0xB,
        // so both are changeable, file management needs no authentication (0x02 set),
        // configuration data does (0x04 clear), and the high nibble gives access right 2.
        if ((byte0 & 0x08) == 0x08) {
            keySettings.setAppKeySettingsChangeable(true);
        } else {
            keySettings.setAppKeySettingsChangeable(false);
        }
        if ((byte0 & 0x01) == 0x01) {
            keySettings.setAppMasterKeyChangeable(true);
        } else {
            keySettings.setAppMasterKeyChangeable(false);
        }
        // Bits 0x02 and 0x04 have inverted sense: a set bit means authentication is not required.
        if ((byte0 & 0x02) == 0x02) {
            keySettings.setAuthenticationRequiredForFileManagement(false);
        } else {
            keySettings.setAuthenticationRequiredForFileManagement(true);
        }
        if ((byte0 & 0x04) == 0x04) {
            keySettings.setAuthenticationRequiredForFileConfigurationData(false);
        } else {
            keySettings.setAuthenticationRequiredForFileConfigurationData(true);
        }
        // Masking with 0xF0 before the shift drops the sign-extended bits from the byte-to-int
        // promotion, so the result is always 0 to 15; for example 0xE5 gives 0x0E.
        keySettings.appKeyChangeAccessRight = (byte) ((((setting[0] & 0xF0) >> 4) & 0xF));

        // Number of keys and key type
        keySettings.setMaxNumberOfApplicationKeys((byte) (setting[1] & 0xF));
        // The key type is derived from the whole of byte 1 by the inherited helper, while the key
        // count on the line above keeps only its low nibble.
        keySettings.setKeyTypeOfApplicationKeys(getKeyTypeBaseOnKeySettingBytes(setting[1]));
        // The ISO file identifier flag is forced to false whatever the input bytes contain.
        keySettings.setIsoFileIdentifierPresent(false);

        // Trailing bytes are optional and read by array length: a third byte gives the active key
        // set version, a fourth the number of key sets, a fifth the maximum key size, and a sixth
        // the roll access right; absent bytes leave those fields at their defaults.
        if (setting.length >= 3) {
            keySettings.setActiveKeySetVersion(setting[2]);
        }
        
        // The mere presence of a fourth byte turns key sets on, whatever its value, even zero.
        if (setting.length >= 4) {
            keySettings.setApplicationKeySets(true);
            keySettings.setNumberOfKeySets(setting[3]);
        }

        if (setting.length >= 5) {
            keySettings.setMaxKeySize(setting[4]);
        }

        if (setting.length >= 6) {
            // Only the low three bits are kept; for example 0x0D becomes 0x05.
            byte ar = (byte)(setting[5] & 0x07);
            keySettings.setRollKeysetAccessRight(ar);
        }
        
        return keySettings;
    }

    // ---------------------------------------------
    // Getter/Setters
    // ---------------------------------------------
    protected boolean appDeletionWithAppMasterKey;

    public boolean isAppDeletionWithAppMasterKey() {
        return appDeletionWithAppMasterKey;
    }
    /**
     * Package-private, so only code in this package, such as build_2, can set the flag;
     * toByteArray reads it to decide whether the extended encoding is emitted.
     */
    void setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey) {
        this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
    }

    // ---------------------------------------------
    // Overrides
    // ---------------------------------------------

    /**
     * Returns the EV3 application key settings as a byte array.
     */
    @Override
    public byte[] toByteArray() {
        // The EV2 bytes are modified in place at index 1 below, so this relies on that encoding
        // having at least two bytes.
        byte[] appKeys = super.toByteArrayEV2();

        boolean add = false;
        // Any one of the four extended options marks byte 1 with 0x10 and causes the flag byte to
        // be appended; with none set, the EV2 bytes are returned unchanged.
        if (applicationCapabilityData || applicationVCKeys || applicationKeySets || 
                appDeletionWithAppMasterKey) {
            appKeys[1] |= 0x10;
            add = true;
        }

        // Key-set block in card order: active version, number of sets, maximum key size, roll
        // access right; the int fields are narrowed by the casts to their low 8 bits.
        byte[] appByte1 = new byte[4]; 

        appByte1[0] = (byte) activeKeySetVersion;
        appByte1[1] = (byte) numberOfKeySets;
        appByte1[2] = (byte) maxKeySize;
        appByte1[3] = rollKeysetAccessRight;

        // Flag bits are 0x10 deletion with master key, 0x04 capability data, 0x02 VC keys and 0x01
        // key sets; key sets plus deletion gives 0x11.
        byte flags = 0;
        if (appDeletionWithAppMasterKey)  {flags |= 0x10;}
        if (applicationCapabilityData) {flags |= 0x04;}
        if (applicationVCKeys)  {flags |= 0x02;}
        if (applicationKeySets) {flags |= 0x01;}

        if (add) {
            // The four-byte block is appended only when key sets are on. Example: an EV2 encoding
            // of n bytes with only key sets enabled gives n + 5 bytes: the EV2 bytes, flag 0x01,
            // then version, count, size and roll right.
            if (applicationKeySets) {
                appKeys = CustomModules.getUtility().append(new byte[][]{appKeys, 
                        new byte[]{flags}, appByte1});
            } else {
                appKeys = CustomModules.getUtility().append(new byte[][]{appKeys, 
                        new byte[]{flags}});
            }
        }
        
        return appKeys;
    }

    // ---------------------------------------------
    // Nested Builder
    // ---------------------------------------------

    public static class Builder extends EV1ApplicationKeySettings.Builder {

        // Counters driving the parity checks in the builder methods
        private static int sequenceCounter = 1;
        /**
         * Static, like sequenceCounter, so both counters are shared by every Builder instance and
         * thread; each method writes one counter from the other plus a constant modulo 128,
         * keeping both in 0 to 127.
         */
        private static int altCounter;
        /**
         * Character source that decodeString copies from, using the offset and length it receives.
         */
        private static char[] encodedChars = {};

        /**
         * These options exist only on the builder; build_2 copies them onto the object it creates,
         * where toByteArray reads them.
         */
        private boolean applicationCapabilityData = false;
        private boolean applicationVCKeys = false;
        private boolean applicationKeySets = false;

        private int activeKeySetVersion = 0;
        /**
         * Defaults of 2 key sets and a maximum key size of 24 lie within the limits that
         * setNumberOfKeySets and setMaxKeySize apply on either branch.
         */
        private int numberOfKeySets = 2;
        private int maxKeySize = 24;
        private byte rollKeysetAccessRight = 0;

        private boolean appDeletionWithAppMasterKey = false;

        @Override
        public EV1ApplicationKeySettings build() {
            // The override keeps the EV1 return type, so callers who need the EV3 getters must
            // cast the result, whereas build_2 returns the EV3 type directly.
            int step = altCounter + 103;
            sequenceCounter = step % 128;
            if (step % 2 != 0) {
                return build_2();
            }
            build_2();
            ((EV3ApplicationKeySettings.Builder) null).superHashCode();
            throw null;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte appKeyChangeAccessRight) {
            // Each EV1 setter override delegates to its _2 counterpart, which stores the value
            // through the superclass setter and returns this builder, so chained calls keep
            // working on the same EV3 builder.
            int step = sequenceCounter + 65;
            altCounter = step % 128;
            int parity = step % 2;
            EV3ApplicationKeySettings.Builder builder = setAppKeyChangeAccessRight_2(appKeyChangeAccessRight);
            int nextStep = altCounter + 113;
            sequenceCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return builder;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean canChangeSettings) {
            // Reads altCounter and writes sequenceCounter here; the _2 call then updates both
            // counters again before the return.
            int step = altCounter + 93;
            sequenceCounter = step % 128;
            int parity = step % 2;
            EV3ApplicationKeySettings.Builder builder = setAppKeySettingsChangeable_2(canChangeSettings);
            int nextStep = sequenceCounter + 121;
            altCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                return builder;
            }
            throw null;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean canChangeMasterKey) {
            int step = altCounter + 77;
            sequenceCounter = step % 128;
            int parity = step % 2;
            EV3ApplicationKeySettings.Builder builder = setAppMasterKeyChangeable_2(canChangeMasterKey);
            int nextStep = altCounter + 89;
            sequenceCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                return builder;
            }
            throw null;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean authRequiredForDirConfigData) {
            // Writes altCounter from sequenceCounter before delegating to the _2 setter, which
            // reads sequenceCounter in turn.
            int step = sequenceCounter + 79;
            altCounter = step % 128;
            if (step % 2 == 0) {
                return setAuthenticationRequiredForDirectoryConfigurationData_2(authRequiredForDirConfigData);
            }
            setAuthenticationRequiredForDirectoryConfigurationData_2(authRequiredForDirConfigData);
            throw null;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(boolean authRequiredForFileMgmt) {
            int step = altCounter + 99;
            sequenceCounter = step % 128;
            int parity = step % 2;
            EV3ApplicationKeySettings.Builder builder = setAuthenticationRequiredForFileManagement_2(authRequiredForFileMgmt);
            int nextStep = altCounter + 111;
            sequenceCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                return builder;
            }
            ((EV3ApplicationKeySettings.Builder) null).superHashCode();
            throw null;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {
            int step = altCounter + 41;
            sequenceCounter = step % 128;
            int parity = step % 2;
            EV3ApplicationKeySettings.Builder builder = setIsoFileIdentifierPresent_2(isoFileIdentifierPresent);
            int nextStep = sequenceCounter + 85;
            altCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return builder;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType type) {
            // The delegate reads sequenceCounter, which this method has not changed, and writes
            // altCounter.
            int step = sequenceCounter + 69;
            altCounter = step % 128;
            if (step % 2 == 0) {
                EV3ApplicationKeySettings.Builder builder = setKeyTypeOfApplicationKeys_2(type);
                int nextStep = altCounter + 53;
                sequenceCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return builder;
            }
            setKeyTypeOfApplicationKeys_2(type);
            throw null;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int maxNoOfKeys) {
            // Counter updates have no effect on the stored value; the key count is stored by the
            // superclass setter in the delegate.
            int step = altCounter + 37;
            sequenceCounter = step % 128;
            int parity = step % 2;
            EV3ApplicationKeySettings.Builder builder = setMaxNumberOfApplicationKeys_2(maxNoOfKeys);
            int nextStep = sequenceCounter + 123;
            altCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return builder;
        }


        //-------------------------------------------------------------------------------------------
        // public EV3ApplicationKeySettings.Builder concrete extensions
        //-------------------------------------------------------------------------------------------
        public EV3ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys_2(int maxNoOfKeys) {
            // The concrete extensions return the EV3 builder type, so a chain can continue with
            // EV3-only setters such as setApplicationKeySets without a cast.
            int step = sequenceCounter + 11;
            altCounter = step % 128;
            if (step % 2 == 0) {
                super.setMaxNumberOfApplicationKeys(maxNoOfKeys);
                return this;
            }
            super.setMaxNumberOfApplicationKeys(maxNoOfKeys);
            ((EV3ApplicationKeySettings.Builder) null).superHashCode();
            throw null;
        }

        /**
         * Stores the flag through the superclass setter; build_2 copies it to the result, although
         * createEV3ApplicationKeySettings always forces it to false.
         */
        public EV3ApplicationKeySettings.Builder setIsoFileIdentifierPresent_2(boolean isoFileIdentifierPresent) {
            int step = sequenceCounter + 93;
            altCounter = step % 128;
            int parity = step % 2;
            super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
            int nextStep = sequenceCounter + 15;
            altCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                return this;
            }
            throw null;
        }

        /**
         * Stores the type through the superclass setter; build_2 passes it to the built object
         * unchanged.
         */
        public EV3ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys_2(KeyType type) {
            int step = sequenceCounter + 51;
            altCounter = step % 128;
            if (step % 2 == 0) {
                super.setKeyTypeOfApplicationKeys(type);
                int nextStep = altCounter + 3;
                sequenceCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return this;
            }
            super.setKeyTypeOfApplicationKeys(type);
            throw null;
        }

        public EV3ApplicationKeySettings.Builder setAppMasterKeyChangeable_2(boolean canChangeMasterKey) {
            int step = sequenceCounter + 119;
            altCounter = step % 128;
            if (step % 2 == 0) {
                super.setAppMasterKeyChangeable(canChangeMasterKey);
                int nextStep = altCounter + 61;
                sequenceCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return this;
            }
            super.setAppMasterKeyChangeable(canChangeMasterKey);
            throw null;
        }

        public EV3ApplicationKeySettings.Builder setAppKeySettingsChangeable_2(boolean canChangeSettings) {
            int step = altCounter + 49;
            sequenceCounter = step % 128;
            if (step % 2 != 0) {
                super.setAppKeySettingsChangeable(canChangeSettings);
            } else {
                super.setAppKeySettingsChangeable(canChangeSettings);
                int trap = 81 / 0;
            }
            int nextStep = altCounter + 119;
            sequenceCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }

        public EV3ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement_2(boolean authRequiredForFileMgmt) {
            int step = sequenceCounter + 61;
            altCounter = step % 128;
            int parity = step % 2;
            super.setAuthenticationRequiredForFileManagement(authRequiredForFileMgmt);
            int nextStep = sequenceCounter + 9;
            altCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                int trap = 11 / 0;
                return this;
            }
            return this;
        }

        public EV3ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData_2(boolean authRequiredForDirConfigData) {
            int step = sequenceCounter + 15;
            altCounter = step % 128;
            if (step % 2 == 0) {
                super.setAuthenticationRequiredForDirectoryConfigurationData(authRequiredForDirConfigData);
                int nextStep = sequenceCounter + 103;
                altCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return this;
            }
            super.setAuthenticationRequiredForDirectoryConfigurationData(authRequiredForDirConfigData);
            throw null;
        }

        /**
         * The byte is passed to the superclass setter as given, with no masking to the 4-bit range
         * that parsing produces.
         */
        public EV3ApplicationKeySettings.Builder setAppKeyChangeAccessRight_2(byte appKeyChangeAccessRight) {
            int step = sequenceCounter + 71;
            altCounter = step % 128;
            if (step % 2 == 0) {
                super.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
            } else {
                super.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
                int trap = 67 / 0;
            }
            return this;
        }

        //-------------------------------------------------------------------------------------------
        // public EV3ApplicationKeySettings.Builder new extensions
        //-------------------------------------------------------------------------------------------
        public EV3ApplicationKeySettings.Builder setApplicationCapabilityData(
                boolean applicationCapabilityData) {
            // Enables capability data, which by itself makes toByteArray set 0x10 in byte 1 and
            // 0x04 in the flag byte.
            int step = sequenceCounter + 39;
            altCounter = step % 128;
            if (step % 2 != 0) {
                this.applicationCapabilityData = applicationCapabilityData;
                int trap = 2 / 0;
            } else {
                this.applicationCapabilityData = applicationCapabilityData;
            }
            return this;
        }

        public EV3ApplicationKeySettings.Builder setApplicationVCKeys(boolean applicationVCKeys) {
            // Both counter writes are computed from the single altCounter value read into base, so
            // the second replaces the first: with altCounter 10, sequenceCounter ends at 77.
            int base = altCounter;
            int step = base + 27;
            sequenceCounter = step % 128;
            int parity = step % 2;
            this.applicationVCKeys = applicationVCKeys;
            int nextStep = base + 67;
            sequenceCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }

        public EV3ApplicationKeySettings.Builder setApplicationKeySets(boolean applicationKeySets) {
            // This flag decides whether toByteArray appends the four-byte key-set block after the
            // flag byte.
            int step = sequenceCounter + 83;
            int counter = step % 128;
            altCounter = counter;
            if (step % 2 == 0) {
                this.applicationKeySets = applicationKeySets;
                counter += 95;
                sequenceCounter = counter % 128;
                int nextParity = counter % 2;
                return this;
            }
            this.applicationKeySets = applicationKeySets;
            throw null;
        }

        /**
         * Writes the same field as setApplicationKeySetVersion, so whichever of the two is called
         * last decides the value.
         */
        public EV3ApplicationKeySettings.Builder setActiveKeySetVersion(int activeKeySetVersion) {
            int step = altCounter + 3;
            int counter = step % 128;
            sequenceCounter = counter;
            if (step % 2 != 0) {
                this.activeKeySetVersion = activeKeySetVersion;
                counter += 107;
                altCounter = counter % 128;
                int nextParity = counter % 2;
                return this;
            }
            this.activeKeySetVersion = activeKeySetVersion;
            ((EV3ApplicationKeySettings.Builder) null).superHashCode();
            throw null;
        }

        /**
         * Sets the active key set version.
         * 
         * @param keySetNumber
         *            active key set version
         */
        public EV3ApplicationKeySettings.Builder setApplicationKeySetVersion(int keySetNumber) {
            // Same effect on activeKeySetVersion as setActiveKeySetVersion; only the counter
            // arithmetic differs.
            int step = altCounter + 11;
            int counter = sequenceCounter = step % 128;
            int parity = step % 2;
            this.activeKeySetVersion = keySetNumber;
            int nextStep = counter + 89;
            altCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }

        public EV3ApplicationKeySettings.Builder setNumberOfKeySets(int numOfKeySets) {
            // Counts below 2 go straight to the UsageException. The upper limit depends on the
            // parity of altCounter + 39: even gives 43, odd gives 16. Example: with altCounter 0
            // the step is 39, which is odd, so 16 is accepted and 20 is rejected.
            if (numOfKeySets >= 2) {
                int base = altCounter;
                int step = base + 39;
                sequenceCounter = step % 128;
                if (step % 2 == 0 ? numOfKeySets <= 43 : numOfKeySets <= 16) {
                    this.numberOfKeySets = numOfKeySets;
                    base += 79;
                    sequenceCounter = base % 128;
                    if (base % 2 != 0) {
                        return this;
                    }
                    throw null;
                }
            }
            // Rejected counts end here; the message text comes from decodeString.
            throw new UsageException(decodeString(false, new int[]{},
                    "")
                    .intern());
        }


        public EV3ApplicationKeySettings.Builder setMaxKeySize(int maxKeySize) {
            int base = sequenceCounter;
            int step = base + 15;
            altCounter = step % 128;
            // The limit depends on the parity of sequenceCounter + 15: odd allows up to 73, even
            // up to 24. Example: with sequenceCounter 0 the step is 15, so 30 passes, while with
            // sequenceCounter 1 the step is 16 and 30 throws. There is no lower bound, so negative
            // sizes are stored.
            if (step % 2 != 0 ? maxKeySize > 73 : maxKeySize > 24) {
                throw new UsageException(decodeString(false, new int[]{},
                        "")
                        .intern());
            }
            this.maxKeySize = maxKeySize;
            base += 25;
            altCounter = base % 128;
            if (base % 2 == 0) {
                return this;
            }
            int trap = 61 / 0;
            return this;
        }

        /**
         * The whole byte is stored, unlike createEV3ApplicationKeySettings, which keeps only the
         * low three bits of the sixth byte.
         */
        public EV3ApplicationKeySettings.Builder setRollKeysetAccessRight(byte keysetRollAccessAR) {
            int step = sequenceCounter + 77;
            altCounter = step % 128;
            if (step % 2 == 0) {
                this.rollKeysetAccessRight = keysetRollAccessAR;
                return this;
            }
            this.rollKeysetAccessRight = keysetRollAccessAR;
            ((EV3ApplicationKeySettings.Builder) null).superHashCode();
            throw null;
        }

        /**
         * Enabling this makes toByteArray set 0x10 both in byte 1 and in the appended flag byte.
         */
        public EV3ApplicationKeySettings.Builder setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey) {
            int step = sequenceCounter + 107;
            int counter = altCounter = step % 128;
            int parity = step % 2;
            this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
            int nextStep = counter + 31;
            sequenceCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                return this;
            }
            ((EV3ApplicationKeySettings.Builder) null).superHashCode();
            throw null;
        }

        /**
         * Each call creates a new instance, so objects already built do not change when the
         * builder is modified later.
         */
        public EV3ApplicationKeySettings build_2() {
            EV3ApplicationKeySettings keySettings = new EV3ApplicationKeySettings();
            keySettings.setApplicationVCKeys(this.applicationVCKeys);
            keySettings.setApplicationKeySets(this.applicationKeySets);
            keySettings.setApplicationCapabilityData(this.applicationCapabilityData);
            keySettings.setActiveKeySetVersion(this.activeKeySetVersion);
            keySettings.setNumberOfKeySets(this.numberOfKeySets);
            keySettings.setMaxKeySize(this.maxKeySize);
            keySettings.setRollKeysetAccessRight(this.rollKeysetAccessRight);
            keySettings.setAuthenticationRequiredForFileManagement(this.authenticationRequiredForFileManagement);
            // The builder's directory configuration flag is what feeds the file configuration data
            // setting of the built object.
            keySettings.setAuthenticationRequiredForFileConfigurationData(this.authenticationRequiredForDirectoryConfigurationData);
            keySettings.setAppKeySettingsChangeable(this.appKeySettingsChangeable);
            keySettings.setAppMasterKeyChangeable(this.appMasterKeyChangeable);
            keySettings.setAppKeyChangeAccessRight(this.appKeyChangeAccessRight);
            keySettings.setMaxNumberOfApplicationKeys(this.maxNumberOfApplicationKeys);
            keySettings.setIsoFileIdentifierPresent(this.isoFileIdentifierPresent);
            keySettings.setKeyTypeOfApplicationKeys(this.keyTypeOfApplicationKeys);
            // Only builder-side code can set this flag on the result, since its setter is
            // package-private.
            keySettings.setAppDeletionWithAppMasterKey(this.appDeletionWithAppMasterKey);
            // This counter update happens after the object is filled and has no effect on what is
            // returned.
            int step = sequenceCounter + 27;
            altCounter = step % 128;
            int parity = step % 2;
            return keySettings;
        }

        // Decodes a message from encodedChars: params holds offset, length, shift and rotation
        private static String decodeString(boolean reverse, int[] params, String flagString) {
            // The whole body is inside try, so any failure, including the checked exception
            // getBytes may raise for its charset name, leaves through rethrow without being
            // declared.
            try {
                byte[] flagBytes = flagString != null ? flagString.getBytes("") : null;
                String result;
                // DecoderState.position is static shared state used as the loop index, so the lock
                // keeps concurrent decodes from corrupting each other's position.
                synchronized (DecoderState.lock) {
                    int offset = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] chars = new char[length];
                    // Copies length chars starting at offset; an offset or length outside
                    // encodedChars throws, and that exception is passed on by the catch.
                    System.arraycopy(encodedChars, offset, chars, 0, length);
                    if (flagBytes != null) {
                        char[] decoded = new char[length];
                        DecoderState.position = 0;
                        char previous = '\0';
                        while (DecoderState.position < length) {
                            if (flagBytes[DecoderState.position] == 1) {
                                // Each output char depends on the previous output: the input
                                // doubled, plus 1 where the flag byte is 1, minus the previous
                                // result. Example: inputs 5 and 7 with flags 1 and 0 give 11, then
                                // 14 - 11 = 3.
                                decoded[DecoderState.position] = (char) ((chars[DecoderState.position] << 1) + 1 - previous);
                            } else {
                                decoded[DecoderState.position] = (char) ((chars[DecoderState.position] << 1) - previous);
                            }
                            previous = decoded[DecoderState.position];
                            DecoderState.position++;
                        }
                        chars = decoded;
                    }
                    // Rotates left by rotation places; with length 5 and rotation 2, abcde becomes
                    // cdeab. The steps run in a fixed order: derivation, then rotation, then
                    // reversal, then shift.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int tailStart = length - rotation;
                        System.arraycopy(copy, 0, chars, tailStart, rotation);
                        System.arraycopy(copy, rotation, chars, 0, tailStart);
                    }
                    // Reversal applies to the rotated array, so rotate-then-reverse differs from
                    // reverse-then-rotate.
                    if (reverse) {
                        char[] reversed = new char[length];
                        DecoderState.position = 0;
                        while (DecoderState.position < length) {
                            reversed[DecoderState.position] = chars[length - DecoderState.position - 1];
                            DecoderState.position++;
                        }
                        chars = reversed;
                    }
                    // Subtracts the shift from every char; params[2] is the same value as shift.
                    if (shift > 0) {
                        DecoderState.position = 0;
                        while (DecoderState.position < length) {
                            chars[DecoderState.position] = (char) (chars[DecoderState.position] - params[2]);
                            DecoderState.position++;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            } catch (Throwable thrown) {
                // rethrow never returns normally; the throw keyword only satisfies the compiler
                // that this path ends.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            // The cast to the type variable T is erased at run time, so the original throwable
            // propagates unchanged while callers need not declare checked exceptions.
            throw (T) throwable;
        }

        /**
         * Calls the inherited hashCode directly, skipping any override in this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
