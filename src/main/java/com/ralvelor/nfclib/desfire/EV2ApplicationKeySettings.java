/*
 * Models application key settings that extend the EV1 form with a third settings byte, whose low
 * three bits flag key sets, VC keys and capability data, plus four key-set values: active version,
 * count, maximum key size and roll access right. Instances come from the two parsing constructors,
 * from createEV2ApplicationKeySettings for a settings response, or from the Builder, whose build
 * copies its values in through package-private setters. toByteArray goes the other way: it takes
 * the parent encoding, marks byte 1 and appends the extension. Both constructors read the key-set
 * values only after the key-sets flag has been assigned.
 */
package com.ralvelor.nfclib.desfire;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.text.decoding.ApduResponse;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

public class EV2ApplicationKeySettings extends EV1ApplicationKeySettings {
	
	
	/**
	 * Bit in the second settings byte, the one carrying the maximum key count, that signals a
	 * third settings byte follows; toByteArray sets it and both parsing constructors test it.
	 */
	protected static final byte KEYSETTING3_PRESENT = 0x10;
	
	/**
	 * These three flags mirror bits 0x04 (capability data), 0x02 (VC keys) and 0x01 (key sets) of
	 * the third settings byte; any one being true makes toByteArray emit that byte.
	 */
	protected boolean applicationCapabilityData = false;
	protected boolean applicationVCKeys = false;	
	protected boolean
	applicationKeySets;	protected int
	activeKeySetVersion;
	/**
	 * Only the low three bits are kept when parsed from a byte array or a response; the
	 * byte-argument constructor stores it unmasked.
	 */
	protected byte rollKeysetAccessRight;
	protected int numberOfKeySets;
	protected int maxKeySize;
	
	/**
	 * Used by createEV2ApplicationKeySettings and Builder.build, which then fill the fields
	 * through setters.
	 */
	EV2ApplicationKeySettings(){}
	
	public EV2ApplicationKeySettings(byte appKeySettings,byte maxNumberOfKeys,byte keySettings3,byte activeKeySetVer,byte numKeySets, byte maxKeySize, byte rollKeySetAccess ){
		super(appKeySettings, maxNumberOfKeys);
		// Third-byte flags are decoded only when bit 0x10 of maxNumberOfKeys is set; otherwise all
		// three stay false and every key-set argument below is ignored.
		if( (maxNumberOfKeys & KEYSETTING3_PRESENT) == KEYSETTING3_PRESENT ){
			this.setApplicationKeySets( (keySettings3 & 1)==1);
			this.setApplicationVCKeys( (keySettings3 & 2)==2);
			this.setApplicationCapabilityData( (keySettings3 & 4)==4);
		}
		// Each key-set value is stored only when keySettings3 bit 0 was set, so this must follow
		// the flag block above.
		if (isApplicationKeySetsSet() )
			this.setActiveKeySetVersion(activeKeySetVer);
		if( isApplicationKeySetsSet() )
			this.setNumberOfKeySets(numKeySets);
		if (isApplicationKeySetsSet() )
			this.setMaxKeySize(maxKeySize);
		if (isApplicationKeySetsSet() )
			this.setRollKeysetAccessRight(rollKeySetAccess);
	}
	
	/**
	 * Reads the layout produced by toByteArray: byte 2 is the third settings byte and bytes 3 to 6
	 * the key-set values.
	 */
	public EV2ApplicationKeySettings(byte[] applicationSettings){
		super(applicationSettings);
		// Example {0x0F, 0x1E, 0x01, 0x00, 0x03, 0x10, 0x0D}: byte 1 has 0x10 and byte 2 is 0x01,
		// so only key sets are on, giving active version 0, 3 key sets, maximum key size 16 and
		// roll right 0x0D & 0x07 = 5.
		if( (applicationSettings[1] & KEYSETTING3_PRESENT) == KEYSETTING3_PRESENT && applicationSettings.length >=3){
			this.setApplicationKeySets( (applicationSettings[2] & 1)==1);
			this.setApplicationVCKeys( (applicationSettings[2] & 2)==2);
			this.setApplicationCapabilityData( (applicationSettings[2] & 4)==4);
		}
		// Each trailing byte is read only if key sets are on and the array reaches that index, so
		// a shorter array leaves the remaining values at zero.
		if (isApplicationKeySetsSet() && applicationSettings.length >=4)
			this.setActiveKeySetVersion(applicationSettings[3]);
		if( isApplicationKeySetsSet()  && applicationSettings.length >=5)
			this.setNumberOfKeySets(applicationSettings[4]);
		if( isApplicationKeySetsSet()  && applicationSettings.length >=6)
			this.setMaxKeySize(applicationSettings[5]);
		if( isApplicationKeySetsSet()  && applicationSettings.length >=7)
			this.setRollKeysetAccessRight((byte)(applicationSettings[6] & (byte)0x07));
		
	}
	
	
	/**
	 * Parses a response laid out differently from the byte-array constructor: byte 0 holds the
	 * access flags and change-key right, byte 1 the key count and key type, and bytes 2 to 5, when
	 * present, the key-set values, with no third settings byte before them.
	 */
	static EV2ApplicationKeySettings createEV2ApplicationKeySettings(byte[] response){
		EV2ApplicationKeySettings formatSettings = new EV2ApplicationKeySettings();
		// Low nibble of byte 0: 0x08 settings changeable, 0x01 master key changeable, while 0x02
		// and 0x04 are inverted, a set bit meaning no authentication. For 0x2B, b = 0x0B: both
		// changeable, no authentication for file management, authentication required for
		// configuration data.
		byte b = (byte)(response[0]&0x0F);
		if((b & 8) ==8)
			formatSettings.setAppKeySettingsChangeable(true);
		else
			formatSettings.setAppKeySettingsChangeable(false);
		if((b & 1) ==1)
			formatSettings.setAppMasterKeyChangeable(true);
		else
			formatSettings.setAppMasterKeyChangeable(false);
		if((b & 2) ==2)
			formatSettings.setAuthenticationRequiredForFileManagement(false);
		else
			formatSettings.setAuthenticationRequiredForFileManagement(true);
		if((b & 4) ==4)
			formatSettings.setAuthenticationRequiredForFileConfigurationData(false);
		else
			formatSettings.setAuthenticationRequiredForFileConfigurationData(true);

		// High nibble of byte 0; for 0x2B this is 2, for 0xE0 it is 14.
		formatSettings.appKeyChangeAccessRight=(byte)((response[0] & 0xf0) >> 4 & 0xF);

		// Low nibble of byte 1 is the maximum key count, so 0x8E gives 14.
		int temp=(byte)(response[1] & 0x0f);
		formatSettings.setMaxNumberOfApplicationKeys(temp);

		KeyType key=getKeyTypeBaseOnKeySettingBytes(response[1]);
		formatSettings.setKeyTypeOfApplicationKeys(key);
		
		// This response carries no such flag, so it is always reported false.
		formatSettings.setIsoFileIdentifierPresent(false);
		if(response.length>=3){
			formatSettings.setActiveKeySetVersion(response[2]);
		}
		// A fourth byte alone switches key sets on; this factory never sets capability data or VC
		// keys.
		if(response.length>=4){
			formatSettings.setApplicationKeySets(true);
			formatSettings.setNumberOfKeySets(response[3]);
		}
		if(response.length>=5){
			formatSettings.setMaxKeySize(response[4]);
		}
		if(response.length>=6){
			formatSettings.setRollKeysetAccessRight((byte)(response[5]&(byte)0x07));
		}
		return formatSettings;
	}

	/**
	 * This is true only when capability data is present in case of EV2 cards
	 * @return
	 */
	public boolean isApplicationCapabilityDataSet() {
		return applicationCapabilityData;
	}

	/**
	 * Sets whether capability data is present
	 */	
	void setApplicationCapabilityData(boolean applicationCapabilityData) {
		this.applicationCapabilityData = applicationCapabilityData;
	}

	/**
	 * This is true only when VC keys are present in case of EV2 cards
	 * @return
	 */
	public boolean isApplicationVCKeysSet() {
		return applicationVCKeys;
	}
	
	
	/**
	 * Sets whether VC keys are present
	 */
	void setApplicationVCKeys(boolean applicationVCKeys) {
		this.applicationVCKeys = applicationVCKeys;
	}

	/**
	 * This is true only when key sets are present in case of EV2 cards
	 * @return
	 */
	public boolean isApplicationKeySetsSet() {
		return applicationKeySets;
	}

	/**
	 * Sets whether key sets are present
	 */	
	void setApplicationKeySets(boolean applicationKeySets) {
		this.applicationKeySets = applicationKeySets;
	}

	
	
	/**
	 * @return the activekeySetVersion
	 */
	public int getActiveKeySetVersion() {
		return activeKeySetVersion;
	}
	
	/**
	 * @return the applicationKeySetVersion
	 */
	int getApplicationKeySetVersion() {
		// Reads the same field as getActiveKeySetVersion.
		return activeKeySetVersion;
	}

	/**
	 * @param activeKeySetVersion the activekeyset version to set
	 */
	void setActiveKeySetVersion(int activeKeySetVersion) {
		this.activeKeySetVersion = activeKeySetVersion;
	}

	/**
	 * @return the numberOfKeySets
	 */
	public int getNumberOfKeySets() {
		return numberOfKeySets;
	}

	/**
	 * @param numberOfKeySets the numberOfKeySets to set
	 */
	void setNumberOfKeySets(int numberOfKeySets) {
		this.numberOfKeySets = numberOfKeySets;
	}

	/**
	 * @return the maxKeySize
	 */
	public int getMaxKeySize() {
		return maxKeySize;
	}

	/**
	 * @param maxKeySize the maxKeySize to set
	 */
	void setMaxKeySize(int maxKeySize) {
		this.maxKeySize = maxKeySize;
	}

	/**
	 * @return the rollKeysetAccessRight
	 */
	public byte getRollKeysetAccessRight() {
		return rollKeysetAccessRight;
	}

	/**
	 * @param rollKeysetAccessRight the rollKeysetAccessRight to set
	 */
	void setRollKeysetAccessRight(byte rollKeysetAccessRight) {
		this.rollKeysetAccessRight = rollKeysetAccessRight;
	}
	
	/**
	 * Returns byte array for EV2 Application settings
	 */
	public byte[] toByteArrayEV2() {
		// Returns only the parent encoding, without the third settings byte or the key-set bytes
		// that toByteArray adds.
		return super.toByteArray();
	}

	
	/**
	 * Example: key sets on, the other two flags off, active version 0, 2 key sets, maximum key
	 * size 24 and roll right 0 yield the parent bytes with 0x10 ORed into byte 1, followed by
	 * 0x01, 0x00, 0x02, 0x18, 0x00.
	 */
	@Override
	/**
	 * Returns byte array for Application settings
	 */
	public byte[] toByteArray() {
		byte[] buffer = super.toByteArray();
        boolean useThirdKeySetting = false;
		byte keySettings3Bits=0;
		
		byte[] keySetBuf = null;
		if(applicationCapabilityData || applicationVCKeys || applicationKeySets ){		
			// Changes the parent's array in place, so the parent encoding must be at least two
			// bytes long.
			buffer[1] |= 0x10;
			useThirdKeySetting =true;
		}
		// the key set details are appended only when key sets are enabled
		if(applicationKeySets){
			// Ints are narrowed by cast, so only their low eight bits survive; a maximum key size
			// of 24 becomes 0x18.
			keySetBuf = new byte[]{
			(byte)activeKeySetVersion,
					(byte)numberOfKeySets,
					(byte)maxKeySize,
					rollKeysetAccessRight,
			};
		}
		
		if (applicationCapabilityData)
			keySettings3Bits |=0x04;
		if (applicationVCKeys)
			keySettings3Bits |=0x02;
		if (applicationKeySets)
			keySettings3Bits |=0x01;
		
		// With only capability data or VC keys on, just the third byte is appended; with key sets
		// on, the four key-set bytes follow it; with none on, the parent encoding is returned
		// unchanged.
		if(keySetBuf == null && useThirdKeySetting) {
			buffer = CustomModules.getUtility().append(buffer, new byte[]{
					keySettings3Bits
			});
		}
		else if(useThirdKeySetting)
			buffer = CustomModules.getUtility().append(buffer, new byte[]{
					keySettings3Bits
					}, keySetBuf);
		return buffer;
	}
	
	/**
	 * Defaults are key sets off, version 0, two key sets, maximum key size 24 and roll right 0;
	 * build copies these key-set values even when key sets stay off, and toByteArray then omits
	 * them.
	 */
	public static class Builder extends EV1ApplicationKeySettings.Builder 
	{
		private boolean applicationCapabilityData = false;
		private boolean applicationVCKeys = false;	
		private boolean
		applicationKeySets = false;	private int
		activeKeySetVersion = 0x00;
		private int numberOfKeySets = 0x02;
		private int maxKeySize = 24;
		private byte rollKeysetAccessRight = 0x00;

		private static long stringKey = -1910853029334701973l;

		// Decodes an encoded message string with the given key
		private static String decodeString(String encoded, int key){
			char[] encodedChars = encoded == null ? null : encoded.toCharArray();
			synchronized (ApduResponse.apduLock) {
				ApduResponse.key=key;
				char[] decodedChars=new char[encodedChars.length];
				ApduResponse.index = 0;
				while(ApduResponse.index<encodedChars.length){
					decodedChars[ApduResponse.index]=
					(char)(encodedChars[ApduResponse.index]^ApduResponse.index*ApduResponse.key^stringKey);
					ApduResponse.index++;
				}
				return new String(decodedChars);
			}
		}

		/**
		 * Parent setters are overridden only to narrow the return type, so a chain started on this
		 * builder keeps the EV2 setters in reach.
		 */
		@Override
		public EV2ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean appKeySettingsChangeable) {
			super.setAppKeySettingsChangeable(appKeySettingsChangeable);
			return this;
		}
		@Override
		public EV2ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean appMasterKeyChangeable) {
			super.setAppMasterKeyChangeable(appMasterKeyChangeable);
			return this;
		}
		@Override
		public EV2ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(boolean authenticationRequiredForFileManagement) {
			super.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
			return this;
		}
		@Override
		public EV2ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean authenticationRequiredForDirectoryConfigurationData) {
			super.setAuthenticationRequiredForDirectoryConfigurationData(authenticationRequiredForDirectoryConfigurationData);
			return this;
		}
		@Override
		public EV2ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte appKeyChangeAccessRight) {
			super.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			return this;
		}
		@Override
		public EV2ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
			super.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
			return this;
		}
		@Override
		public EV2ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {
			super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			return this;
		}
		@Override
		public EV2ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
			super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			return this;
		}
		public EV2ApplicationKeySettings.Builder setApplicationCapabilityData(boolean applicationCapabilityData) {
			this.applicationCapabilityData = applicationCapabilityData;
			return this;
		}
		public EV2ApplicationKeySettings.Builder setApplicationVCKeys(boolean applicationVCKeys) {
			this.applicationVCKeys = applicationVCKeys;
			return this;
		}
		public EV2ApplicationKeySettings.Builder setApplicationKeySets(boolean applicationKeySets) {
			this.applicationKeySets = applicationKeySets;
			return this;
		}
		public EV2ApplicationKeySettings.Builder setActiveKeySetVersion(int activeKeySetVersion) {
			this.activeKeySetVersion = activeKeySetVersion;
			return this;
		}
		/**
		 * Writes the same field as setActiveKeySetVersion; whichever call comes last wins.
		 */
		public EV2ApplicationKeySettings.Builder setApplicationKeySetVersion(int activeKeySetVersion) {
			this.activeKeySetVersion = activeKeySetVersion;
			return this;
		}
		/**
		 * Accepts 2 to 16 inclusive; any other count throws UsageException with a message from
		 * decodeString.
		 */
		public EV2ApplicationKeySettings.Builder setNumberOfKeySets(int numberOfKeySets) {
			if(numberOfKeySets>=2 && numberOfKeySets<=16){
				this.numberOfKeySets = numberOfKeySets;
				return this;
			}
			throw new UsageException(decodeString("",
					30773 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
		}
		/**
		 * Only values above 25 are rejected, so 25 is accepted and there is no lower bound.
		 */
		public EV2ApplicationKeySettings.Builder setMaxKeySize(int maxKeySize) {
			if(maxKeySize>25){
				throw new UsageException(decodeString("",
						12601 - KeyEvent.normalizeMetaState(0)).intern());
			}
			this.maxKeySize = maxKeySize;
			return this;
		}
		public EV2ApplicationKeySettings.Builder setRollKeysetAccessRight(byte rollKeysetAccessRight) {
			this.rollKeysetAccessRight = rollKeysetAccessRight;
			return this;
		}
		
		@Override
		public EV2ApplicationKeySettings build() {
			EV2ApplicationKeySettings formatSettings = new EV2ApplicationKeySettings();
			formatSettings.setApplicationVCKeys(applicationVCKeys);
			formatSettings.setApplicationKeySets(applicationKeySets);
			formatSettings.setApplicationCapabilityData(applicationCapabilityData);
			formatSettings.setActiveKeySetVersion(activeKeySetVersion);
			formatSettings.setNumberOfKeySets(numberOfKeySets);
			formatSettings.setMaxKeySize(maxKeySize);
			formatSettings.setRollKeysetAccessRight(rollKeysetAccessRight);
			formatSettings.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
			// The builder's directory configuration flag is stored as the object's file
			// configuration data flag.
			formatSettings.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
			formatSettings.setAppKeySettingsChangeable(appKeySettingsChangeable);
			formatSettings.setAppMasterKeyChangeable(appMasterKeyChangeable);
			formatSettings.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			formatSettings.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
			formatSettings.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			formatSettings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			return formatSettings;
		} 
	}
}
