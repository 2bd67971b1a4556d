/*
 * Models the key settings of an EV3C-style card application. createEV3CApplicationKeySettings
 * parses the card's key-setting bytes into an instance, and toByteArray turns an instance back
 * into bytes, appending an option byte and up to four more bytes after the EV2 form. The nested
 * Builder gathers options in its own fields and in the inherited builder fields, and buildInternal
 * copies them into a new instance. Every Builder setter and build updates two static counters,
 * handlerCounter and readerCounter, which all Builder instances and threads share. The parity of
 * those counters picks the branch each method takes, so the order and number of calls across the
 * process affects results.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.strings.decode.DecodeState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

/**
 * EV3CApplicationKeySettings class provides methods/APIs which helps to form
 * various access rights for application key.
 */
public class EV3CApplicationKeySettings extends EV3ApplicationKeySettings {
	/**
	 * Whether MIFARE Classic application level support is enabled or not.
	 */
	protected boolean mifareClassicAppLevelSupport;

	/**
	 * Used by the factory method and by Builder.buildInternal, which then fill in every setting
	 * through setters.
	 */
	EV3CApplicationKeySettings() {
		super();
	}

	/**
	 * Passes the seven classic settings to the superclass unchanged; the MIFARE Classic flag keeps
	 * its default of false.
	 */
	public EV3CApplicationKeySettings(byte appKeySettingsChangeable,
			byte appMasterKeyChangeable,
			byte authenticationRequiredForFileManagement,
			byte authenticationRequiredForDirectoryConfigurationData,
			byte appKeyChangeAccessRight, byte maxNumberOfApplicationKeys,
			byte keyTypeOfApplicationKeys) {
		super(appKeySettingsChangeable, appMasterKeyChangeable,
				authenticationRequiredForFileManagement,
				authenticationRequiredForDirectoryConfigurationData,
				appKeyChangeAccessRight, maxNumberOfApplicationKeys,
				keyTypeOfApplicationKeys);
	}

	/**
	 * Parsing of the byte array is left wholly to the superclass constructor; nothing
	 * EV3C-specific is read here.
	 */
	public EV3CApplicationKeySettings(byte[] keySettings) {
		super(keySettings);
	}
	
	public boolean isMifareClassicAppLevelSupportEnabled() {
		return mifareClassicAppLevelSupport;

	}
	
	/**
	 * Package-private, so outside code changes this flag only through
	 * Builder.setMifareClassicAppLevelSupport and build.
	 */
	void setMifareClassicAppLevelSupport(boolean mifareClassicAppLevelSupport) {
		this.mifareClassicAppLevelSupport = mifareClassicAppLevelSupport;
	}

	/**
	 * Needs at least two bytes, since bytes 0 and 1 are read without a length check. Bytes 2 to 5
	 * are optional, and each one is read only when the array is long enough to hold it.
	 */
	static EV3CApplicationKeySettings createEV3CApplicationKeySettings(byte[] keySettings) {
		EV3CApplicationKeySettings appKeySettings = new EV3CApplicationKeySettings();
		byte b = 0;
		byte firstByte = keySettings[0];
		// The low nibble of byte 0 holds four flags. Bit 3 sets settings-changeable and bit 0 sets
		// master-key-changeable. Bits 1 and 2 are inverted: a set bit means authentication is not
		// required. For example, 0x0F makes both changeable flags true and both authentication
		// flags false.
		b = (byte) (firstByte & 0xF);
		if ((b & 0x8) == 0x8) {
			appKeySettings.setAppKeySettingsChangeable(true);
		} else {
			appKeySettings.setAppKeySettingsChangeable(false);
		}

		if ((b & 0x1) == 0x1) {
			appKeySettings.setAppMasterKeyChangeable(true);
		} else {
			appKeySettings.setAppMasterKeyChangeable(false);
		}

		if ((b & 0x2) == 0x2) {
			appKeySettings.setAuthenticationRequiredForFileManagement(false);
		} else {
			appKeySettings.setAuthenticationRequiredForFileManagement(true);
		}

		if ((b & 0x4) == 0x4) {
			appKeySettings
					.setAuthenticationRequiredForFileConfigurationData(false);
		} else {
			appKeySettings
					.setAuthenticationRequiredForFileConfigurationData(true);
		}

		// The high nibble of byte 0 becomes the key-change access right. The final & 0xF is needed
		// because byte shifts are sign-extending. For 0xEF, b & 0xF0 is 0xE0, a negative byte, and
		// >> 4 gives 0xFE; masking then yields 0x0E (14).
		b = (byte) (keySettings[0] & 0xFF);
		b = (byte) (b & 0xF0);
		b = (byte) (b >> 4);
		b = (byte) (b & 0xF);
		appKeySettings.appKeyChangeAccessRight = b;
		// The low nibble of byte 1 is the key count, so 0x85 gives 5, while the key type is worked
		// out from the whole of byte 1.
		b = (byte) (keySettings[1] & 0xF);
		appKeySettings.setMaxNumberOfApplicationKeys(b);
		appKeySettings.setKeyTypeOfApplicationKeys(getKeyTypeBaseOnKeySettingBytes(keySettings[1]));
		// Parsed settings always report no ISO file identifier, whatever the bytes hold.
		appKeySettings.setIsoFileIdentifierPresent(false);
		if(keySettings.length >= 3) {
			appKeySettings.setActiveKeySetVersion(keySettings[2]);
		}
		// A fourth byte both switches key sets on and gives their count.
		if(keySettings.length >= 4) {
			appKeySettings.setApplicationKeySets(true);
			appKeySettings.setNumberOfKeySets(keySettings[3]);
		}
		if(keySettings.length >= 5) {
			appKeySettings.setMaxKeySize(keySettings[4]);
		}
		if(keySettings.length >= 6) {
			// Only the low three bits of byte 5 are kept, so 0xFF gives a roll access right of 7.
			b = (byte) (keySettings[5] & 0x7);
			appKeySettings.setRollKeysetAccessRight(b);
		}
		
		return appKeySettings;
	}

	@Override
	public byte[] toByteArray() {
		// Starts from the EV2 serialization and extends it in place, so the first bytes match the
		// EV2 form apart from the flag bit set below.
		byte[] finalBytes = super.toByteArrayEV2();
		
		// Any of these five options needs the extra option byte B2.
		boolean hasExtendedBytes = applicationCapabilityData || applicationVCKeys || applicationKeySets || 
				appDeletionWithAppMasterKey || mifareClassicAppLevelSupport;
				
		if (hasExtendedBytes) {
			// Bit 0x10 of byte 1 marks that B2 follows.
			finalBytes[1] |= 0x10;
		}
		
		// Each value is cast to a byte, so values above 255 keep only their low eight bits. The
		// default maxKeySize of 24 becomes 0x18.
		byte[] bytesB3toB6 = new byte[] {
				(byte) activeKeySetVersion,
				(byte) numberOfKeySets,
				(byte) maxKeySize,
				(byte) rollKeysetAccessRight
		};
		
		// B2 packs one bit per option. For example, MIFARE Classic support together with key sets
		// gives 0x08 | 0x01 = 0x09.
		byte B2 = 0;
		
		if (appDeletionWithAppMasterKey) {
			B2 |= 0x10;
		}
				
		if (mifareClassicAppLevelSupport) {
			B2 |= 0x08;
		}
		
		if (applicationCapabilityData) {
			B2 |= 0x04;
		}
				
		if (applicationVCKeys) {
			B2 |= 0x02;
		}
		
		// The four key-set bytes go out only when key sets are on. Because applicationKeySets is
		// part of hasExtendedBytes, hasAddnlBytes can only be true inside the outer branch.
		boolean hasAddnlBytes = applicationKeySets;
		
		if (applicationKeySets) {
			B2 |= 0x01;
		}

		// With only VC keys on, the output is the EV2 bytes plus {0x02}, one byte longer. With key
		// sets on, it is five bytes longer.
		if (hasExtendedBytes) {
			if (hasAddnlBytes) {
				finalBytes = CustomModules.getUtility().append(new byte[][] {
						finalBytes, {B2}, bytesB3toB6});
			} else {
				finalBytes = CustomModules.getUtility().append(new byte[][] {
						finalBytes, {B2}});
			}
		}

		return finalBytes;
	}

	/**
	 * This class provides the facility to build application key settings.
	 */
	public static class Builder extends EV1ApplicationKeySettings.Builder {
		
		/**
		 * Static, so it is shared by every Builder and thread. It is always reduced modulo 128,
		 * which keeps it in 0..127 without changing its parity, because 128 is even.
		 */
		private static int handlerCounter;
	
		/**
		 * Subtracted from every character that decryptString produces.
		 */
		private static int decryptOffset = 159;
		
		/**
		 * Starts at 1, so the first counted call in a process sees readerCounter 1 and
		 * handlerCounter 0.
		 */
		private static int readerCounter = 1;

		/**
		 * Defaults that buildInternal copies when the matching setter was never called. They give
		 * two key sets, a maximum key size of 24, and every EV3C option off.
		 */
		private boolean applicationCapabilityData = false;
		private boolean applicationVCKeys = false;
		private boolean applicationKeySets = false;
		private int activeKeySetVersion = 0;
		private int numberOfKeySets = 2;
		private int maxKeySize = 24;
		private byte rollKeysetAccessRight = 0;
		private boolean appDeletionWithAppMasterKey = false;
		private boolean mifareClassicAppLevelSupport = false;
		
		public Builder() {
		}
		
		/**
		 * Example of a first call in a process: readerCounter 1 gives nR = 64, which is even, so
		 * the built settings are returned. buildInternal then computes 101 + 64 = 165, which is
		 * odd, so it also returns, leaving readerCounter at 37.
		 */
		@Override
		public EV1ApplicationKeySettings build() {

			int nR = 63 + readerCounter;
			handlerCounter = nR % 128;

			if (nR % 2 != 0) {
				buildInternal();
				throw null;
			} else {
				return buildInternal();
			}
		}

		/**
		 * The branch depends on handlerCounter. With handlerCounter 0, nR = 13 is odd, so the
		 * setter's result is returned. Both branches call the internal setter, so the access right
		 * is stored either way.
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(
				byte keyAccessRights) {
			
			int nR = 13 + handlerCounter;
			readerCounter = nR % 128;

			if (nR % 2 != 0) {
				return setAppKeyChangeAccessRightInternal(keyAccessRights);
			} else {
				setAppKeyChangeAccessRightInternal(keyAccessRights);
				throw null;
			}
		}

		/**
		 * The counter update after the internal call does not affect the return value. The result
		 * depends only on the parity check inside setAppKeySettingsChangeableInternal.
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(
				boolean appKeySettingsChangeable) {
			
			int nR = 1 + readerCounter;
			handlerCounter = nR % 128;

			EV3CApplicationKeySettings.Builder builder = setAppKeySettingsChangeableInternal(appKeySettingsChangeable);

			int nR1 = 61 + readerCounter;
			handlerCounter = nR1 % 128;
			
			return builder;
		}

		@Override
		public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(
				boolean appMasterKeyChangeable) {
			
			// Same pattern as setAppKeySettingsChangeable, but it updates readerCounter from
			// handlerCounter, the other way round.
			int nR = 89 + handlerCounter;
			readerCounter = nR % 128;

			EV3CApplicationKeySettings.Builder builder = setAppMasterKeyChangeableInternal(appMasterKeyChangeable);

			int nR1 = 45 + handlerCounter;
			readerCounter = nR1 % 128;
			
			return builder;
		}

		@Override
		public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(
				boolean applicationDirectoryCreateDeleteEnforceAuth) {
			
			int nR = 57 + handlerCounter;
			readerCounter = nR % 128;

			// Here the parity check runs after the value is stored, using readerCounter as left by
			// the internal setter.
			EV3CApplicationKeySettings.Builder builder = setAuthenticationRequiredForDirectoryConfigurationDataInternal(applicationDirectoryCreateDeleteEnforceAuth);

			int nR1 = 11 + readerCounter;
			handlerCounter = nR1 % 128;

			if (nR1 % 2 == 0) {
				return builder;
			} else {
				throw null;
			}
		}

		@Override
		public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(
				boolean authenticationRequired) {
			
			// Parity is tested on 109 + handlerCounter before delegating. The value is stored in
			// both branches.
			int nR = 109 + handlerCounter;
			readerCounter = nR % 128;

			if (nR % 2 != 0) {
				return setAuthenticationRequiredForFileManagementInternal(authenticationRequired);
			} else {
				setAuthenticationRequiredForFileManagementInternal(authenticationRequired);
				throw null;
			}
		}

		@Override
		public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(
				boolean isoFileIdentifierPresent) {
			
			// The return depends on nR1, which is built from the handlerCounter just set, so the
			// outcome follows from readerCounter at entry.
			int nR = 69 + readerCounter;
			handlerCounter = nR % 128;

			EV3CApplicationKeySettings.Builder builder = setIsoFileIdentifierPresentInternal(isoFileIdentifierPresent);

			int nR1 = 35 + handlerCounter;
			readerCounter = nR1 % 128;

			if (nR1 % 2 != 0) {
				return builder;
			} else {
				throw null;
			}
		}

		@Override
		public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(
				KeyType keyType) {
			
			// Same shape as setAuthenticationRequiredForFileManagement, with 41 in place of 109.
			int nR = 41 + handlerCounter;
			readerCounter = nR % 128;

			if (nR % 2 != 0) {
				return setKeyTypeOfApplicationKeysInternal(keyType);
			} else {
				setKeyTypeOfApplicationKeysInternal(keyType);
				throw null;
			}
		}

		/**
		 * Sets the maximum number of application keys.
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(
				int maxApplicationKeys) {
			
			// The parity is taken before delegating, but the count is stored on the inherited
			// builder first, so it is recorded even when the odd branch throws.
			int nR = 27 + readerCounter;
			handlerCounter = nR % 128;

			boolean odd = nR % 2 != 0;
			EV3CApplicationKeySettings.Builder builder = setMaxNumberOfApplicationKeysInternal(maxApplicationKeys);
			if (odd) {
				throw new ArithmeticException("/ by zero");
			}
			return builder;
		}

		/**
		 * Both branches call the inherited setter before any exception, so the value is always
		 * recorded. The return also needs 37 + handlerCounter to be odd.
		 */
		public EV3CApplicationKeySettings.Builder setAppMasterKeyChangeableInternal(
				boolean appMasterKeyChangeable) {
			
			int nR = 57 + readerCounter;
			handlerCounter = nR % 128;

			if (nR % 2 == 0) {
				super.setAppMasterKeyChangeable(appMasterKeyChangeable);
				int nR1 = 37 + handlerCounter;
				readerCounter = nR1 % 128;

				if (nR1 % 2 != 0) {
					return this;
				} else {
					throw null;
				}

			} else {
				super.setAppMasterKeyChangeable(appMasterKeyChangeable);
				throw null;
			}
			
		}

		/**
		 * Stores the value through the inherited directory-configuration setter. buildInternal
		 * later passes that value on to setAuthenticationRequiredForFileConfigurationData.
		 */
		public EV3CApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationDataInternal(
				boolean applicationDirectoryCreateDeleteEnforceAuth) {
			
			int nR = 109 + readerCounter;
			handlerCounter = nR % 128;

			super.setAuthenticationRequiredForDirectoryConfigurationData(applicationDirectoryCreateDeleteEnforceAuth);
			
			int nR1 = 69 + handlerCounter;
			readerCounter = nR1 % 128;

			if (nR1 % 2 != 0) {
				return this;
			}
			throw new ArithmeticException("/ by zero");
		}

		public EV3CApplicationKeySettings.Builder setAppKeySettingsChangeableInternal(
				boolean appKeySettingsChangeable) {
			
			int nR = 7 + readerCounter;
			handlerCounter = nR % 128;

			if (nR % 2 == 0) {
				super.setAppKeySettingsChangeable(appKeySettingsChangeable);
			} else {
				super.setAppKeySettingsChangeable(appKeySettingsChangeable);
				throw null;
			}
			return this;
		}

		/**
		 * The one internal setter with no parity check. It always stores the value and returns
		 * this, and it changes only readerCounter.
		 */
		public EV3CApplicationKeySettings.Builder setAuthenticationRequiredForFileManagementInternal(
				boolean authenticationRequired) {
		
			int nR = 123 + handlerCounter;
			readerCounter = nR % 128;
			
			super.setAuthenticationRequiredForFileManagement(authenticationRequired);
			
			int nR1 = 97 + handlerCounter;
			readerCounter = nR1 % 128;
			
			return this;
		}

		public EV3CApplicationKeySettings.Builder setAppKeyChangeAccessRightInternal(
				byte keyAccessRights) {
			
			// Example: with readerCounter 13, nR = 44 is even, so the value is stored and
			// handlerCounter becomes 44. readerCounter then becomes (79 + 44) % 128 = 123.
			int nR = 31 + readerCounter;
			handlerCounter = nR % 128;

			if (nR % 2 != 0) {
				super.setAppKeyChangeAccessRight(keyAccessRights);
				throw new ArithmeticException("/ by zero");
			} else {
				super.setAppKeyChangeAccessRight(keyAccessRights);
			}
			
			int nR1 = 79 + handlerCounter;
			readerCounter = nR1 % 128;
			
			return this;
		}

		public EV3CApplicationKeySettings.Builder setMaxNumberOfApplicationKeysInternal(
				int maxApplicationKeys) {
			
			// The two counter updates both write handlerCounter from the same readerCounter. Only
			// the second one, 105 + readerCounter, decides the return.
			int nR = 67 + readerCounter;
			handlerCounter = nR % 128;
			
			super.setMaxNumberOfApplicationKeys(maxApplicationKeys);

			int nR1 = 105 + readerCounter;
			handlerCounter = nR1 % 128;

			if (nR1 % 2 == 0) {
				return this;
			} else {
				throw null;
			}
		}

		public EV3CApplicationKeySettings.Builder setIsoFileIdentifierPresentInternal(
				boolean isoFileIdentifierPresent) {
			
			// The value is stored before the parity test, so an exception leaves it set.
			int nR = 9 + readerCounter;
			handlerCounter = nR % 128;

			if (nR % 2 == 0) {
				super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			} else {
				super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
				throw null;
			}
			return this;
		}

		public EV3CApplicationKeySettings.Builder setKeyTypeOfApplicationKeysInternal(
				KeyType keyType) {
			
			// This internal setter and its caller both write readerCounter from handlerCounter.
			// The caller's nR decides whether it returns, and this nR decides whether the internal
			// call itself returns.
			int nR = 31 + handlerCounter;
			readerCounter = nR % 128;

			if (nR % 2 != 0) {
				super.setKeyTypeOfApplicationKeys(keyType);
			} else {
				super.setKeyTypeOfApplicationKeys(keyType);
				throw null;
			}
			return this;
		}

		public EV3CApplicationKeySettings.Builder setApplicationCapabilityData(
				boolean applicationCapabilityData) {
			
			// These EV3C options live only in this builder and are copied into the settings by
			// buildInternal.
			int nR = 87 + handlerCounter;
			readerCounter = nR % 128;

			this.applicationCapabilityData = applicationCapabilityData;

			int nR1 = 49 + readerCounter;
			handlerCounter = nR1 % 128;

			if (nR1 % 2 == 0) {
				return this;
			} else {
				throw null;
			}
			
		}

		public EV3CApplicationKeySettings.Builder setApplicationVCKeys(
				boolean applicationVCKeys) {

			// Two checks in turn: 111 + handlerCounter must be odd, and that value modulo 128,
			// plus 9, must be even.
			int nR = 111 + handlerCounter;
			int nR1 = nR % 128;
			readerCounter = nR1;

			if (nR % 2 == 0) {
				this.applicationVCKeys = applicationVCKeys;
				throw new ArithmeticException("/ by zero");
			} else {
				this.applicationVCKeys = applicationVCKeys;
			}
			nR1 += 9;
			handlerCounter = nR1 % 128;

			if (nR1 % 2 == 0) {
				return this;
			} else {
				throw null;
			}
		}

		public EV3CApplicationKeySettings.Builder setApplicationKeySets( boolean applicationKeySets) {

			// Sets the flag that makes toByteArray add both B2 bit 0x01 and the four key-set
			// bytes.
			int nR = 51 + readerCounter;
			handlerCounter = nR % 128;

			if (nR % 2 == 0) {
				this.applicationKeySets = applicationKeySets;
			} else {
				this.applicationKeySets = applicationKeySets;
				throw new ArithmeticException("/ by zero");
			}
			
			return this;
			
		}

		public EV3CApplicationKeySettings.Builder setActiveKeySetVersion(
				int activeKeySetVersion) {

			int nR = handlerCounter + 97;
			readerCounter = nR % 128;

			if (nR % 2 != 0) {
				this.activeKeySetVersion = activeKeySetVersion;
			} else {
				this.activeKeySetVersion = activeKeySetVersion;
				throw null;
			}
			
			return this;
		}

		/**
		 * Writes the same field as setActiveKeySetVersion, but with its own counter arithmetic.
		 */
		public EV3CApplicationKeySettings.Builder setApplicationKeySetVersion(
				int activeKeySetVersion) {
			
			int counter = readerCounter;
			int nR = counter + 7;
			handlerCounter = nR % 128;

			if (nR % 2 != 0) {
				this.activeKeySetVersion = activeKeySetVersion;
				throw new ArithmeticException("/ by zero");
			} else {
				this.activeKeySetVersion = activeKeySetVersion;
			}
			counter += 63;
			handlerCounter = counter % 128;

			return this;
		}

		/**
		 * The allowed range depends on the counters. For example, with handlerCounter 0, nR = 23
		 * is odd, so the lower bound is 2. counter = 17 is also odd, so the upper bound is 16, and
		 * only 2..16 is accepted. The even branches allow 5 and 82 as bounds instead. Values
		 * outside the range are rejected with a UsageException.
		 */
		public EV3CApplicationKeySettings.Builder setNumberOfKeySets(
				int numberOfKeySets) {

			int counter = handlerCounter;
			int nR = counter + 23;
			readerCounter = nR % 128;

			if (nR % 2 == 0 ? numberOfKeySets >= 5 : numberOfKeySets >= 2) {
				counter += 17;
				readerCounter = counter % 128;
				if (counter % 2 == 0 ? numberOfKeySets <= 82 : numberOfKeySets <= 16) {
					this.numberOfKeySets = numberOfKeySets;
					return this;
				}
			}
			throw new UsageException(
					decryptString("", 34 - TextUtils.indexOf("", '0', 0), false, Color.rgb(0, 0, 0) + 16777460, 42 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
							.intern());
		}

		public EV3CApplicationKeySettings.Builder setMaxKeySize(int maxKeySize) {
			
			// Example: with readerCounter 37, nR = 82 is even, so the limit is 24. Then 24 is
			// accepted, 25 throws, and readerCounter ends at (82 + 31) % 128 = 113.
			int nR = readerCounter + 45;
			int nR1 = nR % 128;
			handlerCounter = nR1;

			if (nR % 2 != 0 ? maxKeySize > 44 : maxKeySize > 24) {
				throw new UsageException(
						decryptString("", Color.rgb(0, 0, 0) + 0x01000020, false, 246 + TextUtils.indexOf("", "", 0), 34 - MotionEvent.axisFromString("")).intern());
			}
			this.maxKeySize = maxKeySize;

			nR1 += 31;
			readerCounter = nR1 % 128;

			return this;
		}

		public EV3CApplicationKeySettings.Builder setRollKeysetAccessRight(
				byte rollKeysetAccessRight) {
			
			// The value is stored in both branches. Only the even branch updates handlerCounter
			// again and returns.
			int counter = readerCounter;
			int nR = counter + 91;
			handlerCounter = nR % 128;

			if (nR % 2 == 0) {
				this.rollKeysetAccessRight = rollKeysetAccessRight;
				counter += 53;
				handlerCounter = counter % 128;
				return this;
			} else {
				this.rollKeysetAccessRight = rollKeysetAccessRight;
				throw null;
			}
		}

		public EV3CApplicationKeySettings.Builder setMifareClassicAppLevelSupport(boolean mifareClassicAppLevelSupport) {
			
			// Sets the option that turns on B2 bit 0x08 and, by itself, makes toByteArray add the
			// option byte.
			int nR = 101 + readerCounter;
			handlerCounter = nR % 128;

			if (nR % 2 != 0) {
				this.mifareClassicAppLevelSupport = mifareClassicAppLevelSupport;
				throw new ArithmeticException("/ by zero");
			} else {
				this.mifareClassicAppLevelSupport = mifareClassicAppLevelSupport;
			}
			
			return this;
		}

		public EV3CApplicationKeySettings.Builder setAppDeletionWithAppMasterKey(
				boolean appDeletionWithAppMasterKey) {

			// Sets the option behind B2 bit 0x10, which also makes toByteArray add the option
			// byte.
			int nR = handlerCounter + 33;
			readerCounter = nR % 128;
			
			if (nR % 2 != 0) {
				this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
			} else {
				this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
				throw null;
			}
			
			return this;
		}

		public EV3CApplicationKeySettings buildInternal() {
			// Copies the EV3C fields from this builder, and the classic fields from the inherited
			// builder state, into a new instance. The settings object is fully filled before the
			// final parity test.
			EV3CApplicationKeySettings applicationKeySettings = new EV3CApplicationKeySettings();
			applicationKeySettings.setApplicationVCKeys(applicationVCKeys);
			applicationKeySettings.setApplicationKeySets(applicationKeySets);
			applicationKeySettings.setApplicationCapabilityData(applicationCapabilityData);
			applicationKeySettings.setActiveKeySetVersion(activeKeySetVersion);
			applicationKeySettings.setNumberOfKeySets(numberOfKeySets);
			applicationKeySettings.setMaxKeySize(maxKeySize);
			applicationKeySettings.setRollKeysetAccessRight(rollKeysetAccessRight);
			
			applicationKeySettings
					.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
			applicationKeySettings
					.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
			applicationKeySettings
					.setAppKeySettingsChangeable(appKeySettingsChangeable);
			applicationKeySettings
					.setAppMasterKeyChangeable(appMasterKeyChangeable);
			applicationKeySettings
					.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			applicationKeySettings
					.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
			applicationKeySettings
					.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			applicationKeySettings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			applicationKeySettings.setAppDeletionWithAppMasterKey(appDeletionWithAppMasterKey);
			applicationKeySettings.setMifareClassicAppLevelSupport(mifareClassicAppLevelSupport);
			
			int nR = 101 + handlerCounter;
			readerCounter = nR % 128;

			if (nR % 2 == 0) {
				throw new ArithmeticException("/ by zero");
			}
			return applicationKeySettings;
		}
		
		/**
		 * Decodes an obfuscated string: shifts each character, optionally
		 * rotates the result and optionally reverses it.
		 */
		private static String decryptString(String hexString, int blockIndex, boolean flagB, int keyString, int limit) {
			// buffer is read for limit characters with no length check, so the input must hold at
			// least limit characters.
			char[] buffer = hexString != null ? hexString.toCharArray() : null;
			// The loop index and scratch values are static fields of DecodeState, so all callers
			// share them. Holding this lock keeps concurrent calls from overwriting each other's
			// index.
			synchronized (DecodeState.AndroidApduHandler) {
				char[] output = new char[limit];
				DecodeState.index = 0;
				while (DecodeState.index < limit) {
					DecodeState.apduExchange = buffer[DecodeState.index];
					// Each output character is the input character plus keyString, minus
					// decryptOffset, in char arithmetic that wraps modulo 65536. For instance, 97
					// with keyString 200 gives 97 + 200 - 159 = 138.
					output[DecodeState.index] = (char) (DecodeState.apduExchange + keyString);
					output[DecodeState.index] -= decryptOffset;
					DecodeState.index++;
				}

				// Rotates left by blockIndex. With limit 5 and blockIndex 2, "abcde" becomes
				// "cdeab". blockIndex must not exceed limit.
				if (blockIndex > 0) {
					DecodeState.BuildConfig = blockIndex;
					char[] temp = new char[limit];

					System.arraycopy(output, 0, temp, 0, limit);
					System.arraycopy(temp, 0, output, limit - DecodeState.BuildConfig, DecodeState.BuildConfig);
					System.arraycopy(temp, DecodeState.BuildConfig, output, 0, limit - DecodeState.BuildConfig);
				}

				// Reverses the rotated characters when flagB is set, so the rotation always comes
				// first.
				if (flagB) {
					char[] reversed = new char[limit];
					DecodeState.index = 0;

					while (DecodeState.index < limit) {
						reversed[DecodeState.index] = output[limit - DecodeState.index - 1];
						DecodeState.index++;
					}
					output = reversed;
				}

				hexString = new String(output);
				return hexString;
			}

		}
	}

}
