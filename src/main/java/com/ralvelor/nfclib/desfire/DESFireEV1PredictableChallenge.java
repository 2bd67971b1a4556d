/*
 * Adds challenge-related state to the DESFireEV1 authentication flow: a VC UID, an application ID
 * and a 3-byte authentication counter, all held per instance. authenticateHelper stores the
 * session key, logs the request and dispatches to the parent's AES, Native or ISO routine. After a
 * successful return it records the key number and auth type, marks the session authenticated and
 * increments the counter. Message strings come from decryptString, which needs initKeys to have
 * set the four key words first, and the static block does that before deriving tag.
 */
package com.ralvelor.nfclib.desfire;

import com.codec.strings.StringKeyTable;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.ILogger;

/**
 * 
 * This class provides Predictable Challenge authentication mechanism.
 * 
 *
 */
class DESFireEV1PredictableChallenge extends DESFireEV1 implements IDESFireEV1PredictableChallenge {
	// key words of the string decoding cipher
	private static char key0;
	private static char key1;
	private static char key2;
	private static char key3;

	private byte[] mVCUID;
	private byte[] mAID;  
	/**
	 * Must hold a value before a successful authentication, because authenticateHelper reads it
	 * with bytesToInt to compute the next count.
	 */
	private byte[] mAuthenticationCounter;

	private static final String tag;

	static {
		// Order matters here. decryptString reads key0 to key3, so they must be assigned before
		// tag is computed.
		initKeys();
		tag = decryptString("", 30).intern();
	}

	public byte[] getVCID() {
		return mVCUID;
	}    

	@Override
	public void setVCUID(byte[] mVCID) {
		this.mVCUID = mVCID;
	}
	
	public byte[] getAID() {
		return mAID;
	}	
	@Override
	public void setAID(byte[] aid) {
		this.mAID = aid;
	}

	@Override
	public byte[] getAuthenticationCounter() {
		return mAuthenticationCounter;
	}	
	@Override
	public void setAuthenticationCounter(byte[] mCounter) {
		this.mAuthenticationCounter = mCounter;
	}

	DESFireEV1PredictableChallenge(CustomModules custom_modules) {
		super(custom_modules);
	}

	@Override
	void authenticateHelper(int keyNo, IDESFireEV1.AuthType authType, KeyType keyType,IKeyData sessionKeyData) {
		// A null session key is rejected before any field is changed.
		if (sessionKeyData == null) {
			throw new UsageException(decryptString("", 40).intern());
		}
		sessionKey = sessionKeyData;
		modulesObj.getLogger().log(ILogger.LogLevel.DEBUG,
				decryptString("", 30).intern(),
				new StringBuilder()
						.append(decryptString("", 34).intern())
						.append(authType.name())
						.append(decryptString("", 13).intern())
						.append(keyNo)
						.append(decryptString("", 11).intern())

						.append(keyType.name()).toString());

		try {
			// Cleared first so that, if the chosen routine throws, the instance is left
			// unauthenticated and the counter keeps its old value.
			mIsAuthenticated = false;

			switch (authType) {
			case AES:
				authenticateAES(keyNo, keyType,sessionKeyData,authType);
				mCurrentKeyNo = keyNo;
				mCurrentAuth = authType;
				mIsAuthenticated = true;
				//increment Authenticate counter...
				byte[] bytes = CustomModules.getUtility().intToBytes((CustomModules.getUtility().bytesToInt(mAuthenticationCounter)+1), 3);
				mAuthenticationCounter = bytes ;
				break;
				
			case Native:
				authenticateNative(keyNo, keyType,sessionKeyData,authType);
				mCurrentKeyNo = keyNo;
				mCurrentAuth = authType;
				mIsAuthenticated = true;
				//increment Authenticate counter...
				byte[] bytes1 = CustomModules.getUtility().intToBytes((CustomModules.getUtility().bytesToInt(mAuthenticationCounter)+1), 3);
				mAuthenticationCounter = bytes1 ;
				break;

			case ISO:
				authenticateISO(keyNo, keyType,sessionKeyData,authType);
				mCurrentKeyNo = keyNo;
				mCurrentAuth = authType;
				mIsAuthenticated = true;
				//increment Authenticate counter...
				byte[] bytes2 = CustomModules.getUtility().intToBytes((CustomModules.getUtility().bytesToInt(mAuthenticationCounter)+1), 3);
				mAuthenticationCounter = bytes2 ;
				break;

			default:
				// An auth type not listed above only logs and returns. mIsAuthenticated stays
				// false and the counter is unchanged.
				modulesObj.getLogger().log(ILogger.LogLevel.DEBUG, tag,decryptString("", 31).intern());
				return;
			}

		} catch (ArrayIndexOutOfBoundsException e) {
			// An out-of-bounds index raised anywhere during authentication is reported to the
			// caller as an invalid response length.
			throw new InvalidResponseLengthException(decryptString("", 39).intern());
		}

	}

	/**
	 * Decodes an obfuscated string constant: char pairs run through 16 rounds of a
	 * TEA-style cipher and the first {@code length} chars are returned.
	 */
	private static String decryptString(String encoded, int length) {
		char[] input = encoded != null ? encoded.toCharArray() : null;
		String result;
		// The lock guards StringKeyTable.position, a shared static index reset to 0 on each call.
		// Without it, concurrent calls would move each other's position.
		synchronized (StringKeyTable.LOCK) {
			char[] output = new char[input.length];
			StringKeyTable.position = 0;
			char[] block = new char[2];
			while (StringKeyTable.position < input.length) {
				block[0] = input[StringKeyTable.position];
				block[1] = input[StringKeyTable.position + 1];
				// Each pair of chars goes through 16 rounds. sum starts at 58224 and drops by
				// 40503 per round, wrapping as an int, and the char casts keep each half to 16
				// bits.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					char right = block[1];
					char left = block[0];
					char newRight = (char) (right - (((left + sum) ^ ((left << 4) + key2)) ^ ((left >>> 5) + key3)));
					block[1] = newRight;
					int mixed = (newRight + sum) ^ ((newRight << 4) + key0);
					block[0] = (char) (left - (((newRight >>> 5) + key1) ^ mixed));
					sum -= 40503;
				}
				output[StringKeyTable.position] = block[0];
				output[StringKeyTable.position + 1] = block[1];
				StringKeyTable.position += 2;
			}
			// Only the first length chars are kept, and the rest of the processed pairs is
			// dropped.
			result = new String(output, 0, length);
		}
		return result;
	}

	/**
	 * Sets the static key words that every decryptString call reads. It must run before the first
	 * call.
	 */
	static void initKeys() {
		key2 = '\u0e04';
		key3 = '\ue71f';
		key1 = '\u4d81';
		key0 = '\u060a';
	}

}
