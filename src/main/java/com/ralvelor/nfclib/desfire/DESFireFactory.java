/*
 * Hands out card handlers built on a shared CustomModules after license checks, and probes a
 * connected card to tell which family it belongs to. getInstance checks the license on every call,
 * then lazily creates one shared factory; most get methods return null for a null module, throw
 * NxpNfcLibException when the family's license check fails, and otherwise wrap the module in a new
 * handler. The isCard probes read version bytes through getVersionFromDESFireCard or
 * getVersionFromNTag413Card, which retry in the ISO command set after short or failed replies,
 * then compare fixed byte positions. Exception and log texts come from two static decoders that
 * read tables set by the static initializer and keep loop counters in DecoderState and
 * DecoderTables under locks on those classes' objects.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.strings.decoder.DecoderState;
import com.strings.decoder.DecoderTables;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.ILogger;
import com.ralvelor.nfclib.license.LicenseManager;

import java.util.Arrays;

public class DESFireFactory {

	/**
	 * Filled by initDecoderTables; decryptStringA looks characters up in decryptTableA, and
	 * decryptStringB copies slices out of decryptTableB.
	 */
	private static char[] decryptTableA;
	private static char[] decryptTableB;
	/**
	 * Subtracted from every character that decryptStringA looks up.
	 */
	private static int decryptOffset;
	/**
	 * Pick which input decryptStringA reads: bytes when decryptFlagBytes is set, else chars when
	 * decryptFlagChars is set, else the int array.
	 */
	private static boolean decryptFlagChars;
	private static boolean decryptFlagBytes;

	static{
		// Must run before any message is built, since both decoders read the static tables and
		// flags it sets.
		initDecoderTables();
	}

	/**
	 * Prefix that isCardNTag413DNA compares with the first seven version bytes.
	 */
	private static final byte[] NTAG413_VERSION={};
	
	/**
	 * Stays null until a getInstance call passes the license check.
	 */
	private static DESFireFactory instance=null;

	/**
	 * Package-private, so classes in this package can create a factory without going through the
	 * license check in getInstance.
	 */
	DESFireFactory () {

	}

	public static DESFireFactory getInstance() {

		// Checked on every call, so a failing license makes getInstance throw even after the
		// instance exists.
		if(!LicenseManager.isLicenseValid()){
			throw new NxpNfcLibException(decryptStringA(127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null, null, "").intern());
		}

		if(instance==null){ 
			instance = new DESFireFactory();
		}
		return instance;
	}



	public IDESFireEV1 getDESFire(CustomModules customModules){
		// The null check comes before the license check, so a null module returns null and never
		// throws.
		if(customModules==null){
			return null;
		}
		if(!LicenseManager.isDESFireEV1Allowed()){
			throw new NxpNfcLibException(decryptStringB(true, new int[]{}, "").intern());}
		return new DESFireEV1(customModules);
	}
	
	public IDESFireEV1PredictableChallenge getDESFireEV1PredictableChallenge(CustomModules customModules) {

		if(customModules==null){
			return null;
		}
		if(!LicenseManager.isDESFireEV1Allowed()){
			throw new NxpNfcLibException(decryptStringB(true, new int[]{}, "").intern());
		}
		return new DESFireEV1PredictableChallenge(customModules);
	}
	
	public IDESFireEV2 getDESFireEV2(CustomModules customModules) {

		if(customModules==null){
			return null;
		}
		if(!LicenseManager.isDESFireEV2Allowed()) {
			throw new NxpNfcLibException(decryptStringB(false, new int[]{}, "").intern());
		}
		return  new DESFireEV2(customModules);
	}

	/**
	 * EV3 and EV3C are gated by the EV2 permission; there is no separate check for them.
	 */
	public IDESFireEV3 getDESFireEV3(CustomModules customModules) {

		if(customModules==null){
			return null;
		}
		if(!LicenseManager.isDESFireEV2Allowed()) {
			throw new NxpNfcLibException(decryptStringB(false, new int[]{}, "").intern());
		}
		return  new DESFireEV3(customModules);
	}
	
	
	public IDESFireEV3C getDESFireEV3C(CustomModules customModules){
		if(customModules==null){
			return null;
		}
		if(!LicenseManager.isDESFireEV2Allowed()) {
			throw new NxpNfcLibException(decryptStringB(false, new int[]{}, "").intern());
		}
		return new DESFireEV3C(customModules);
	}

	public INTag413DNA getNTag413DNA(CustomModules customModule) {
		if(customModule==null){
			return null;
		}
		if(!LicenseManager.isNtagAllowed()){
			throw new NxpNfcLibException(decryptStringB(true, new int[]{}, "").intern());
		}
		return new NTag413DNA(customModule);
	}
	
	/**
	 * Unlike the other getters, these two do no null or license check and construct directly with
	 * the module given.
	 */
	public IMIFAREIdentity getMIFAREIdentity(CustomModules customModule) {
		return new MIFAREIdentity(customModule);
	}

	public IDESFireLight getDESFireLight(CustomModules customModule) {
		return new DESFireLightImpl(customModule);
	}
	
	public INTAG424DNA getNTAG424DNA(CustomModules customModules){
		if(customModules==null){
			return null;
		}
		if(!LicenseManager.isNtagAllowed()){
			throw new NxpNfcLibException(decryptStringA((android.os.Process.myPid() >> 22) + 127, null, null, "").intern());
		}
		return new NTAG424DNAImpl(customModules);
	}
	
	public INTAG424DNATT getNTAG424DNATT(CustomModules customModule) {
		if(customModule==null){
			return null;
		}
		if(!LicenseManager.isNtagAllowed()){
			throw new NxpNfcLibException(decryptStringA(127 - View.MeasureSpec.getMode(0), null, null, "").intern());
		}
		return new NTAG424DNATTImpl(customModule);
	}
	
	public boolean isCardDESFireEV1(CustomModules customModule) {
		// Can throw NxpNfcLibException from the license check before any card I/O happens.
		byte[] version = getVersionFromDESFireCard(customModule, CardType.DESFireEV1);
		if(version == null) {
			return false;
		}
		if(version.length == 28){
			
			// Needs a 28-byte reply with byte 0 = 0x04, byte 3 = 0x01 and byte 1 = 0x01; a reply
			// with bytes 0 and 3 matching but byte 1 different falls through to the final false.
			if(version[0] == (byte)0x04 && version[3] == (byte)0x01){
				if(version[1] == (byte)0x01)
					return true;
			}
			else{
				return false;
			}
		}
		
		return false;
	}

	public boolean isCardDESFireEV2(CustomModules customModule) {
		byte[] version = getVersionFromDESFireCard(customModule, CardType.DESFireEV2);
		if(version == null) {
			
			return false;
		}
		if(version.length == 28) {
			
			// Only bytes 0 and 3 are checked, so any 28-byte reply with 0x04 at 0 and 0x12 at 3
			// counts as EV2 whatever byte 1 holds.
			if((version[0] == (byte)0x04) && (version[3] == (byte)0x12)) {
				
				return true;			
			}
		}
 		
		return false;
	}

	public boolean isCardNTag413DNA(CustomModules customModule) {
		byte[] version = getVersionFromNTag413Card(customModule);
		if(version == null) {
			return false;
		}
		if(version.length >= 7) {
			// Arrays.copyOf truncates to seven bytes, so longer replies are judged only by their
			// prefix.
			return Arrays.equals(Arrays.copyOf(version, 7), NTAG413_VERSION);
		}
		return false;
	}
	
	/**
	 * Takes version bytes already read by the caller instead of talking to the card; byte 6 = 0x05
	 * is what separates this check from isCardDESFireEV3C, which wants 0x04 with the other
	 * criteria the same.
	 */
	public boolean isCardDESFireEV3(byte[] version) {
		
		if(version != null && version.length == 28){
			
			// need to check version value and type from the version array need to match with the EV3.
			if(version[0] == (byte)0x04 && version[1] == (byte)0x01 && 
				(version[2] == (byte)0x01 || version[2] == (byte)0x02) && 
					version[3] == (byte)0x33 &&
						version[6] == (byte)0x05) {
				return true;			
			}
		 }
		
		return false;
	}
	
	public boolean isCardDESFireEV3C(byte[]  version) {
			if (version != null && (version.length == 28)) {
				// need to check version value and type from the version array need to match with the EV3C.
				if (version[0] == (byte) 0x04 && version[1] == (byte) 0x01
						&& (version[2] == (byte) 0x01 || version[2] == 2) &&
						(version[3] == (byte) 0x33 && version[6] == (byte) 0x04)) {
					return true;
				}
			}
		return false;
	}
	

	public boolean isCardMIFAREIdentity(CustomModules customModule) {
		IMIFAREIdentity mi = new MIFAREIdentity(customModule);
		try {
			// Closes before connecting so the select starts on a fresh connection.
			mi.getReader().close();
			mi.getReader().connect();
			byte[] fci = mi.selectMIFAREIdentityAppAndReturnFCI();
	 		if(fci != null && fci.length > 0)
	 		{
	 	 		// Masking with 0xFF compares bytes as unsigned; without it 0xAA would be read as
	 	 		// -86 and never match.
	 	 		if(((fci[0]&0xFF)==0xAA )&& ((fci[2]&0xFF) == 0xC1 || (fci[2]&0xFF) == 0xC2)) {
	 			
					if(MIFAREIdentityUtility.getInstance().getFCIInfoObjectForC1Type(fci).getIdentityType().contains(decryptStringB(false, new int[]{}, "").intern()))
	 				{
	 					mi.getReader().close();
	 					return true;
	 				}
	 			}
	 	 		return false;
	 	 	}
			
		} catch(Exception e) {
			// Failures are logged at DEBUG and end in a false result rather than being thrown.
			customModule.getLogger().log(ILogger.LogLevel.DEBUG, decryptStringB(false, new int[]{}, "").intern(), decryptStringA(127 - TextUtils.getTrimmedLength(""), null, null, "").intern()+e.getMessage());
			mi.getReader().close();
  		} finally {
	 		// Runs on every exit from the try, including the early returns and after the catch.
	 		mi.getReader().close();
	 	}
	 
		mi.getReader().close();
	 	return false;
	}

	private byte[] getVersionFromNTag413Card(CustomModules customModule) {
		// A DESFireEV2 handler issues GetVersion here; no license check is made for this probe.
		IDESFireEV1 nt4h = new DESFireEV2(customModule);
		byte[] versionDataVal = new byte[0];
		try {
			versionDataVal = nt4h.getVersion();
			// A reply under 3 bytes triggers a reconnect and a retry in the ISO command set.
			if(versionDataVal.length < 3) {
				customModule.getLogger().log(ILogger.LogLevel.DEBUG, "", decryptStringB(true, new int[]{}, "").intern());
				nt4h.getReader().close();
				nt4h.getReader().connect();
				nt4h.setCommandSet(IDESFireEV1.CommandSet.ISO);
				versionDataVal = nt4h.getVersion();
			}
		} catch(Exception e) {
			customModule.getLogger().log(ILogger.LogLevel.DEBUG, "", e.getMessage(), e);
		} 

		// Catches what the first block missed: a 3-byte reply, or a thrown exception that left the
		// empty initial array. Example: getVersion throws, length stays 0, and this block
		// reconnects and retries in ISO.
		if(versionDataVal.length <= 3) {
			try {
				customModule.getLogger().log(ILogger.LogLevel.DEBUG, "", decryptStringA(127 - (ViewConfiguration.getEdgeSlop() >> 16), null, null, "").intern());
				nt4h.getReader().close();
				nt4h.getReader().connect();
				nt4h.setCommandSet(IDESFireEV1.CommandSet.ISO);
				versionDataVal = nt4h.getVersion();
			} catch(Exception e) {
				customModule.getLogger().log(ILogger.LogLevel.DEBUG, "", e.getMessage(), e);
			} 
		}
		
		try {
			// Closes only an open connection, then returns whatever the last attempt produced.
			if(nt4h.getReader().isConnected()) {
				nt4h.getReader().close();
			}
		} catch(Exception e) {
			customModule.getLogger().log(ILogger.LogLevel.DEBUG, "", e.getMessage(), e);
		}
		return versionDataVal;
	}

	/**
	 * 
	 * @param customModule Custom module
	 * @param cardType Card type
	 * @return rawData version
	 */
	private byte[] getVersionFromDESFireCard(CustomModules customModule, CardType cardType) {
		IDESFireEV1 desfire = null;
		byte[] versionDataVal = new byte[0];
		// The license checks sit outside any try, so a refused license propagates to the caller
		// before the card is touched; a type matching no branch leaves desfire null.
		if (cardType == CardType.DESFireEV1) {
			if(!LicenseManager.isDESFireEV1Allowed()){
				throw new NxpNfcLibException(decryptStringB(true, new int[]{}, "").intern());
			}
			desfire = new DESFireEV1(customModule);
		}else if (cardType == CardType.DESFireEV2) {
			if(!LicenseManager.isDESFireEV2Allowed()) {
				throw new NxpNfcLibException(decryptStringB(false, new int[]{}, "").intern());
			}
			desfire = new DESFireEV2(customModule);
		}else if (cardType == CardType.NTag413DNA) {
			desfire = new DESFireEV2(customModule);
		}
		
		if(desfire != null) {
			try {
				
				versionDataVal = desfire.getVersion();
				if(versionDataVal.length < 3) {
					customModule.getLogger().log(ILogger.LogLevel.DEBUG, "", decryptStringB(true, new int[]{}, "").intern());
					desfire.getReader().close();
					desfire.getReader().connect();
					desfire.setCommandSet(IDESFireEV1.CommandSet.ISO);
					versionDataVal = desfire.getVersion();
				}
			} catch(Exception e) {
				customModule.getLogger().log(ILogger.LogLevel.DEBUG, "", e.getMessage(), e);
			}
		} 
		
		// The null check inside lets unmatched card types skip the retry and return the empty
		// array.
		if(versionDataVal.length <= 3) {
			try {
				customModule.getLogger().log(ILogger.LogLevel.DEBUG, "",decryptStringA(KeyEvent.getDeadChar(0,0)+127, null, null, "").intern());
				if(desfire != null) {
					desfire.getReader().close();
					desfire.getReader().connect();
					desfire.setCommandSet(IDESFireEV1.CommandSet.ISO);
					versionDataVal = desfire.getVersion();
				}
			} catch(Exception e) {
				customModule.getLogger().log(ILogger.LogLevel.DEBUG, "", e.getMessage(), e);
			} 
		}
		return versionDataVal;
	}
	

	static void initDecoderTables() {
		// With both flags set, decryptStringA takes its byte path.
		decryptFlagBytes = true;
		decryptFlagChars = true;
		decryptTableA = new char[]{};
		decryptOffset = 42;
		decryptTableB = new char[]{};
	}

	// Decodes an obfuscated string by reverse lookup in decryptTableA.
	private static String decryptStringA(int key, String input, int[] charInts, String inputPassword) {
		// Output is built in reverse: result[i] comes from element length-1-i, with key added to
		// the index on the byte path and subtracted on the char and int paths. Example: for bytes
		// b0 b1 b2, result[0] = decryptTableA[b2 + key] - decryptOffset.
		try {
			byte[] bytePassword = inputPassword != null ? inputPassword.getBytes("") : null;
			char[] charsPassword = input != null ? input.toCharArray() : null;

			// The loop counters are shared static fields in DecoderState, so the lock keeps
			// concurrent callers from overwriting each other's position.
			synchronized (DecoderState.decryptTable) {
				// These locals refer to the same arrays as the static fields; no copy is made.
				char[] cloneDecryptTableA = DESFireFactory.decryptTableA;
				int cloneDecryptOffset = DESFireFactory.decryptOffset;
				if (decryptFlagBytes) {
					DecoderState.decryptLength = bytePassword.length;
					char[] result = new char[DecoderState.decryptLength];
					DecoderState.decryptOffset = 0;
					while (DecoderState.decryptOffset < DecoderState.decryptLength) {
						result[DecoderState.decryptOffset] = (char) (cloneDecryptTableA[bytePassword[DecoderState.decryptLength
								- 1 - DecoderState.decryptOffset] + key] - cloneDecryptOffset);
						DecoderState.decryptOffset++;
					}
					return new String(result);
				}
				if (decryptFlagChars) {
					DecoderState.decryptLength = charsPassword.length;
					char[] result = new char[DecoderState.decryptLength];
					DecoderState.decryptOffset = 0;
					while (DecoderState.decryptOffset < DecoderState.decryptLength) {
						result[DecoderState.decryptOffset] = (char) (cloneDecryptTableA[charsPassword[DecoderState.decryptLength
								- 1 - DecoderState.decryptOffset] - key] - cloneDecryptOffset);
						DecoderState.decryptOffset++;
					}
					return new String(result);
				}
				DecoderState.decryptLength = charInts.length;
				char[] result = new char[DecoderState.decryptLength];
				DecoderState.decryptOffset = 0;
				while (DecoderState.decryptOffset < DecoderState.decryptLength) {
					result[DecoderState.decryptOffset] = (char) (cloneDecryptTableA[charInts[DecoderState.decryptLength
							- 1 - DecoderState.decryptOffset] - key] - cloneDecryptOffset);
					DecoderState.decryptOffset++;
				}
				return new String(result);

			}
		} catch (Throwable thrown) {
			// Passes any Throwable through unchanged, checked ones included.
			throw rethrow(thrown);
		}

	}

	// Decodes an obfuscated string from a slice of decryptTableB, described by
	// parameters as {offset, length, subtrahend, rotation}.
	private static String decryptStringB(boolean mirror, int[] parameters, String input) {
		try {
			byte[] inputBytes = input != null ? input.getBytes("") : null;

			synchronized (DecoderTables.tableB) {
				int offset = parameters[0];
				int length = parameters[1];
				int addToEveryCharacter = parameters[2];
				int rotationAmount = parameters[3];
				char[] inner = DESFireFactory.decryptTableB;
				char[] result = new char[length];
				// Requires offset + length to lie within decryptTableB.
				System.arraycopy(inner, offset, result, 0, length);

				// Each step doubles the table character, adds 1 when the input byte is 0x01, and
				// subtracts the previous output. Example: slice {3, 5} with input {1, 0} gives
				// 3*2+1-0 = 7, then 5*2-7 = 3. Input must have at least length bytes.
				if (inputBytes != null) {
					char previousValue = 0x00;
					char[] tmpResult = new char[length];

					DecoderTables.indexB = 0;
					while (DecoderTables.indexB < length) {

						if (inputBytes[DecoderTables.indexB] == 0x01) {
							tmpResult[DecoderTables.indexB] = (char) ((result[DecoderTables.indexB] << 1) + 1 - previousValue);
						} else {
							tmpResult[DecoderTables.indexB] = (char) ((result[DecoderTables.indexB] << 1) - previousValue);
						}
						previousValue = tmpResult[DecoderTables.indexB];
						DecoderTables.indexB++;

					}

					result = tmpResult;
				}

				// Rotates left by rotationAmount: length 5, rotation 2 turns abcde into cdeab.
				if (rotationAmount > 0) {
					char[] uncollectedRotationAmount = new char[length];
					System.arraycopy(result, 0, uncollectedRotationAmount, 0, length);

					System.arraycopy(uncollectedRotationAmount, 0, result, (length - rotationAmount), rotationAmount);
					System.arraycopy(uncollectedRotationAmount, rotationAmount, result, 0, (length - rotationAmount));
				}

				if (mirror) {
					char[] mirroredResult = new char[length];
					DecoderTables.indexB = 0;

					while (DecoderTables.indexB < length) {

						mirroredResult[DecoderTables.indexB] = result[(length - DecoderTables.indexB) - 1];
						DecoderTables.indexB++;

					}

					result = mirroredResult;
				}

				// Applied last, after rotation and mirroring, and only when parameters[2] is
				// positive.
				if (addToEveryCharacter > 0) {
					DecoderTables.indexB = 0;
					while (DecoderTables.indexB < length) {
						result[DecoderTables.indexB] = (char) (result[DecoderTables.indexB] - parameters[2]);

						DecoderTables.indexB++;

					}
				}

				return new String(result);

			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}

	}


	/**
	 * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
	 * RuntimeException return type lets callers write throw rethrow(t) so the compiler sees the
	 * path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
