/*
 * Presents a card of type PlusSL1 through the classic-card interface by forwarding almost every
 * call to a wrapped IMFClassic instance, and throws NotSupportedException whenever no instance was
 * supplied. A few operations do not need that instance: the card type and Plus subtype are fixed
 * values, transceive goes to the superclass, getReader falls back to the reader of the inherited
 * transceive object, and the originality check talks to the card through an empty APDU exchange.
 * Every method also rewrites two static counters shared by all instances. Error messages are built
 * from a static character table that the static initializer fills before any message is decoded.
 */
package com.ralvelor.nfclib.plus;

import com.common.strings.DecoderState;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.classic.IMFClassic;
import com.ralvelor.nfclib.exceptions.NotSupportedException;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

import java.nio.ByteBuffer;

final class PlusSL1Delegate extends u2ca implements IPlusSL1 {
	/**
	 * The card that receives forwarded calls; it stays null with the one-argument constructor, so
	 * each forwarding method then fails with NotSupportedException.
	 */
	private IMFClassic classicCard = null;
	// Encoded string table and the counters that drive the obfuscated control flow;
	// some counter parities deliberately throw.
	private static char[] stringTable;
	/**
	 * Static, so every instance and every call reads and rewrites the same value; each update is
	 * taken modulo 128, which keeps both counters in 0..127.
	 */
	private static int flowCounter = 0;
	private static int flowState = 1;

	static {
		// Must run first, because decodeString copies its characters out of stringTable.
		initStringTable();
		flowState = (flowCounter + 85) % 128;
		if ((flowState % 2) == 0) {
			throw null;
		}
	}

	/**
	 * Builds a delegate without a classic card; only getType, getPlusType, transceive, getReader,
	 * doOriginalityCheck and exchangeEmptyApdu do not require one, and every other override throws
	 * NotSupportedException.
	 */
	public PlusSL1Delegate(CustomModules module) {
		super(module);
	}

	/**
	 * No null check happens here, so passing null gives the same behaviour as the one-argument
	 * constructor.
	 */
	public PlusSL1Delegate(CustomModules module, IMFClassic card) {
		super(module);
		this.classicCard = card;
	}

	/**
	 * @see IMFClassic#isFNUID()
	 */
	@Override
	public final boolean isFNUID(byte[] uid) {
		flowCounter = (flowState + 125) % 128;
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		// The UID array goes to the wrapped card unchanged; the answer is whatever that card
		// reports.
		boolean isFNUID = classicCard.isFNUID(uid);
		flowState = (flowCounter + 97) % 128;
		return isFNUID;
	}

	/**
	 * @see IMFClassic#isRandomUID()
	 */
	@Override
	public final boolean isRandomUID(byte[] uid) {
		flowCounter = (flowState + 79) % 128;
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		boolean isRandomUID = classicCard.isRandomUID(uid);
		flowCounter = (flowState + 81) % 128;
		return isRandomUID;
	}

	/**
	 * @see IMFClassic#getSectorCount()
	 */
	@Override
	public final int getSectorCount() {
		flowState = (flowCounter + 91) % 128;
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		int sectorCount = classicCard.getSectorCount();
		flowState = (flowCounter + 61) % 128;
		return sectorCount;
	}

	/**
	 * @see IMFClassic#getBlockCount()
	 */
	@Override
	public final int getBlockCount() {
		flowState = (flowCounter + 111) % 128;
		if ((flowState % 2) != 0) {
			if (classicCard == null) {
				throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
			}
		} else {
			int trap = 5 / 0;
			if (classicCard == null) {
				throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
			}
		}
		// Only reached with a non-null card, since null is rejected before this call on every
		// path.
		int blockCount = classicCard.getBlockCount();
		flowCounter = (flowState + 21) % 128;
		return blockCount;
	}

	/**
	 * @see IMFClassic#getBlockCountInSector()
	 */
	@Override
	public final int getBlockCountInSector(int sectorIndex) {
		flowState = (flowCounter + 107) % 128;
		if ((flowState % 2) == 0) {
			throw null;
		}
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		// No range check on sectorIndex happens here; the index reaches the wrapped card as given.
		int blockCountInSector = classicCard.getBlockCountInSector(sectorIndex);
		flowCounter = (flowState + 79) % 128;
		return blockCountInSector;
	}

	/**
	 * @see IMFClassic#blockToSector()
	 */
	@Override
	public final int blockToSector(int blockIndex) {
		flowState = (flowCounter + 23) % 128;
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		// Block-to-sector and sector-to-block mapping are both left entirely to the wrapped card,
		// so they stay consistent with its own layout.
		int blockToSector = classicCard.blockToSector(blockIndex);
		flowCounter = (flowState + 19) % 128;
		return blockToSector;
	}

	/**
	 * @see IMFClassic#sectorToBlock()
	 */
	@Override
	public final int sectorToBlock(int sectorIndex) {
		flowState = (flowCounter + 11) % 128;
		if ((flowState % 2) == 0) {
			int trap = 55 / 0;
			if (classicCard == null) {
				throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
			}
		} else {
			if (classicCard == null) {
				throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
			}
		}
		int sectorToBlock = classicCard.sectorToBlock(sectorIndex);
		flowState = (flowCounter + 51) % 128;
		if ((flowState % 2) == 0) {
			throw null;
		}
		return sectorToBlock;
	}

	/**
	 * @see IMFClassic#authenticateSectorWithKeyA()
	 */
	@Override
	public final void authenticateSectorWithKeyA(int sectorIndex, byte[] keyData) {
		flowCounter = (flowState + 1) % 128;
		if ((flowCounter % 2) != 0) {
			throw null;
		}
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		// Key A and key B authentication go to separate methods of the wrapped card, each with the
		// same sector index and key bytes it received.
		classicCard.authenticateSectorWithKeyA(sectorIndex, keyData);
		flowCounter = (flowState + 17) % 128;
	}

	/**
	 * @see IMFClassic#authenticateSectorWithKeyB()
	 */
	@Override
	public final void authenticateSectorWithKeyB(int sectorIndex, byte[] keyData) {
		flowCounter = (flowState + 75) % 128;
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		classicCard.authenticateSectorWithKeyB(sectorIndex, keyData);
		flowCounter = (flowState + 29) % 128;
	}

	/**
	 * @see IMFClassic#readBlock()
	 */
	@Override
	public final byte[] readBlock(int blockNumber) {
		flowState = (flowCounter + 91) % 128;
		if ((flowState % 2) == 0) {
			int trap = 98 / 0;
			if (classicCard == null) {
				throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
			}
		} else {

			if (classicCard == null) {
				throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
			}
		}
		// The array comes back exactly as the wrapped card returned it; this method makes no copy.
		byte[] response = classicCard.readBlock(blockNumber);
		flowState = (flowCounter + 65) % 128;
		if ((flowState % 2) == 0) {
			throw null;
		}
		return response;
	}

	/**
	 * @see IMFClassic#writeBlock()
	 */
	@Override
	public final void writeBlock(int blockNumber, byte[] sectorData) {
		flowState = (flowCounter + 33) % 128;
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		// sectorData is forwarded as given, without a length or null check in this delegate.
		classicCard.writeBlock(blockNumber, sectorData);
		flowCounter = (flowState + 121) % 128;
		if ((flowCounter % 2) != 0) {
			throw null;
		}
	}

	/**
	 * @see IMFClassic#increment()
	 */
	@Override
	public final void increment(int blockNumber, int incrValue) {
		flowState = (flowCounter + 23) % 128;
		if ((flowState % 2) == 0) {
			int trap = 6 / 0;
			if (classicCard == null) {
				throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
			}
		} else {
			if (classicCard == null) {
				throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
			}
		}
		// The block number and increment value are forwarded unchanged; neither is validated here.
		classicCard.increment(blockNumber, incrValue);
		flowState = (flowCounter + 107) % 128;
	}

	/**
	 * @see IMFClassic#decrement()
	 */
	@Override
	public final void decrement(int blockNumber, int decrValue) {
		flowState = (flowCounter + 115) % 128;
		if ((flowState % 2) != 0) {
			if (classicCard == null) {
				throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
			}
		} else {
			int trap = 93 / 0;
			if (classicCard == null) {
				throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
			}
		}
		// Same forwarding as increment, with the decrement value passed through as given.
		classicCard.decrement(blockNumber, decrValue);
		flowCounter = (flowState + 115) % 128;
	}

	/**
	 * @see IMFClassic#transfer()
	 */
	@Override
	public final void transfer(int blockNumber) {
		flowState = (flowCounter + 23) % 128;
		if ((flowState % 2) == 0) {
			throw null;
		}
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		// Only the block number is forwarded; this delegate keeps no value-block state of its own.
		classicCard.transfer(blockNumber);
		flowState = (flowCounter + 95) % 128;
	}

	/**
	 * @see IMFClassic#restore()
	 */
	@Override
	public final void restore(int sourceBlockNumber) {
		flowState = (flowCounter + 17) % 128;
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		classicCard.restore(sourceBlockNumber);
		flowCounter = (flowState + 79) % 128;
	}

	@Override
	public final byte[] transceive(byte[] command) {
		flowState = (flowCounter + 25) % 128;
		// This call does not use the wrapped card, so it works with either constructor; the
		// command goes to the superclass implementation.
		byte[] byteResponse = super.transceive(command);
		flowCounter = (flowState + 111) % 128;
		return byteResponse;
	}

	/**
	 * @see IMFClassic#getMaxTransceiveLength()
	 */
	@Override
	public final int getMaxTransceiveLength() {
		flowCounter = (flowState + 49) % 128;
		if ((flowCounter % 2) != 0) {
			throw null;
		}
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		// The limit is the wrapped card's own value; this delegate adds no framing that would
		// change it.
		int maxLength = classicCard.getMaxTransceiveLength();
		flowCounter = (flowState + 99) % 128;
		if ((flowCounter % 2) != 0) {
			throw null;
		}
		return maxLength;
	}

	/**
	 * @see IMFClassic#setAuthConfig()
	 */
	@Override
	public final void setAuthConfig(int sectorIndex, byte[] authKey, byte[] authKeyType, byte[] newAccessCondition) {
		flowCounter = (flowState + 49) % 128;
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		// All four arguments are forwarded as given, with no length or null checks here.
		classicCard.setAuthConfig(sectorIndex, authKey, authKeyType, newAccessCondition);
		flowCounter = (flowState + 33) % 128;
		if ((flowCounter % 2) != 0) {
			throw null;
		}
	}

	/**
	 * @see IMFClassic#personalizedUid(byte)
	 */
	@Override
	public final void personalizedUid(byte uidType) {
		flowState = (flowCounter + 107) % 128;
		if ((flowState % 2) == 0) {
			throw null;
		}
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		classicCard.personalizedUid(uidType);
		flowState = (flowCounter + 69) % 128;
		if ((flowState % 2) == 0) {
			throw null;
		}
	}

	/**
	 * @see IMFClassic#getUID()
	 */
	@Override
	public final byte[] getUID() {
		flowState = (flowCounter + 63) % 128;
		if ((flowState % 2) == 0) {
			throw null;
		}
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		// The UID array is returned as the wrapped card produced it.
		byte[] uid = classicCard.getUID();
		flowCounter = (flowState + 21) % 128;
		if ((flowCounter % 2) != 0) {
			int trap = 17 / 0;
		}
		return uid;
	}

	/**
	 * @see IMFClassic#getManufacturerUID()
	 */
	@Override
	public final byte[] getManufacturerUID() {
		flowCounter = (flowState + 49) % 128;
		if ((flowCounter % 2) != 0) {
			throw null;
		}
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		byte[] manufacturerUid = classicCard.getManufacturerUID();
		flowCounter = (flowState + 59) % 128;
		if ((flowCounter % 2) != 0) {
			throw null;
		}
		return manufacturerUid;
	}

	/**
	 * @see IMFClassic#isNXP()
	 */
	@Override
	public final boolean isNXP() {
		flowState = (flowCounter + 33) % 128;
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		boolean isNXP = classicCard.isNXP();
		flowState = (flowCounter + 71) % 128;
		if ((flowState % 2) == 0) {
			int trap = 76 / 0;
		}
		return isNXP;
	}

	/**
	 * @see IMFClassic#getATQA()
	 */
	@Override
	public final byte[] getATQA() {
		flowCounter = (flowState + 47) % 128;
		if ((flowCounter % 2) != 0) {
			int trap = 31 / 0;
			if (classicCard == null) {
				throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
			}
		} else {
			if (classicCard == null) {
				throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
			}
		}
		// ATQA and SAK both come straight from the wrapped card; no conversion happens here.
		byte[] ATQA = classicCard.getATQA();
		flowState = (flowCounter + 7) % 128;
		if ((flowState % 2) == 0) {
			throw null;
		}
		return ATQA;
	}

	/**
	 * @see IMFClassic#getSAK()
	 */
	@Override
	public final short getSAK() {
		flowState = (flowCounter + 7) % 128;
		if ((flowState % 2) == 0) {
			throw null;
		}
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		short SAK = classicCard.getSAK();
		flowState = (flowCounter + 75) % 128;
		if ((flowState % 2) == 0) {
			int trap = 47 / 0;
		}
		return SAK;
	}

	/**
	 * @see IMFClassic#getManufacturerData()
	 */
	@Override
	public final byte[] getManufacturerData() {
		flowCounter = (flowState + 15) % 128;
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		// The manufacturer data is returned as received, with no copy made.
		byte[] manu_data = classicCard.getManufacturerData();
		flowState = (flowCounter + 53) % 128;
		return manu_data;
	}

	/**
	 * @see IMFClassic#getCardDetails()
	 */
	@Override
	public final IMFClassic.CardDetails getCardDetails() {
		flowState = (flowCounter + 87) % 128;
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		// The details object comes from the wrapped card and is handed back unchanged.
		IMFClassic.CardDetails carddetails = classicCard.getCardDetails();
		flowState = (flowCounter + 57) % 128;
		if ((flowState % 2) == 0) {
			throw null;
		}
		return carddetails;
	}

	/**
	 * @see IMFClassic#getReader()
	 */
	@Override
	public final IReader getReader() {
		flowState = (flowCounter + 95) % 128;
		// The wrapped card's reader takes precedence; without a card, the reader comes from the
		// transceive object held in the inherited get field.
		if (classicCard != null) {
			flowCounter = (flowState + 117) % 128;
			if ((flowCounter % 2) == 0) {
				return classicCard.getReader();
			}
			classicCard.getReader();
			throw null;
		}
		IReader reader = get.getTransceive().getReader();
		flowCounter = (flowState + 103) % 128;
		if ((flowCounter % 2) != 0) {
			throw null;
		}
		return reader;
	}

	/**
	 * @see IMFClassic#getDeliveryType()
	 */
	@Override
	public final String getDeliveryType() {
		// Unlike the other forwarding methods, the null check runs before any counter update, and
		// the message is decoded with reverse set to true.
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(true, new int[] {}, "").intern());
		}
		flowCounter = (flowState + 97) % 128;
		if ((flowCounter % 2) != 0) {
			classicCard.getDeliveryType();
			throw null;
		}
		String deliveryType = classicCard.getDeliveryType();
		flowState = (flowCounter + 97) % 128;
		return deliveryType;
	}

	@Override
	public final CardType getType() {
		flowState = (flowCounter + 27) % 128;
		// The type is fixed and does not depend on the wrapped card, so it is reported even when
		// no card was supplied.
		CardType c=  CardType.PlusSL1;
		flowCounter = (flowState + 35) % 128;
		if ((flowCounter % 2) != 0) {
			int trap = 9 / 0;
		}
		return c;
    }

	@Override
	public final int getTotalMemory() {
		flowCounter = (flowState + 9) % 128;
		if (classicCard == null) {
			throw new NotSupportedException(decodeString(false, new int[] {}, "").intern());
		}
		flowState = (flowCounter + 89) % 128;
		if ((flowState % 2) != 0) {
			return classicCard.getTotalMemory();
		}
		classicCard.getTotalMemory();
		throw null;
	}
	
	@Override
	public final IPlus.SubType getPlusType() {
		flowCounter = (flowState + 111) % 128;
		// Whenever this method returns, the value is UNKNOWN; no card query decides the subtype.
		IPlus.SubType subType = IPlus.SubType.UNKNOWN;
		flowState = (flowCounter + 3) % 128;
		if ((flowState % 2) == 0) {
			int trap = 36 / 0;
		}
		return subType;
	}

////plus sl1 -begin	
	@Override
    public final boolean doOriginalityCheck(IKeyData keyData) {
		flowCounter = (flowState + 43) % 128;
    	// Null key data is rejected before any card traffic takes place.
    	if (keyData == null) {
			throw new UsageException(decodeString(false, new int[] {}, "").intern());
		}
    	byte[] cardResponse = null;
    	boolean isSuccess = false;
    	// Exchange an empty APDU with the card.
    	cardResponse = exchangeEmptyApdu();
		if (cardResponse != null) {
			flowState = (flowCounter + 123) % 128;
			if ((flowState % 2) == 0) {
				throw null;
			}
			// Any non-empty response lets the originality check proceed.
			if (cardResponse.length != 0) {
				// The key data and numeric argument go to an inherited getReader overload whose
				// result is not used. Success is reported as soon as that call returns, so this
				// method never returns false and failures surface only as exceptions.
				getReader(true, keyData, 36868, new byte[0]);
				isSuccess = true;
				return isSuccess;
			}
		}
		// Reached when the exchange gave back null or an empty array.
		throw new PICCException(decodeString(false, new int[] {}, "").intern());
    }
	
	@Override
	public final byte[] exchangeEmptyApdu(){
		flowState = (flowCounter + 23) % 128;
		// An empty command array is sent. The response is returned as produced, and null or empty
		// responses are treated as failure by doOriginalityCheck.
		byte[] temp = get.getTransceive().apduExchange(new byte[] {});
		// Set after the exchange returns, whatever the response holds; if apduExchange throws, the
		// flag is left unchanged.
		setTransceive = true;
		flowCounter = (flowState + 125) % 128;
		return temp;
	}
	
////plus sl1 -end

	// Decodes an entry of the encoded string table.
	private static String decodeString(boolean reverse, int[] layout, String mask) {
		try {
			byte[] bits = mask != null ? mask.getBytes("") : null;
			String result;
			// DecoderState.index is shared static state and serves as the loop counter in all
			// three loops, so the whole decode holds DecoderState.lock to stop concurrent decodes
			// from overwriting it.
			synchronized (DecoderState.lock) {
				// layout holds offset, length, shift and rotation in that order. The slice
				// starting at offset is copied before any transformation, so stringTable itself is
				// never modified.
				int offset = layout[0];
				int length = layout[1];
				int shift = layout[2];
				int rotation = layout[3];
				char[] table = stringTable;
				char[] chars = new char[length];
				System.arraycopy(table, offset, chars, 0, length);
				if (bits != null) {
					char[] decoded = new char[length];
					DecoderState.index = 0;
					char previous = '\0';
					while (DecoderState.index < length) {
						if (bits[DecoderState.index] == 1) {
							// Each output char is twice the input char, plus the mask bit, minus
							// the previously decoded char. For example, inputs {3,4} with mask
							// bits {1,0} give 2*3+1-0 = 7, then 2*4+0-7 = 1. The mask must
							// therefore hold at least length bytes.
							decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
						} else {
							decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
						}
						previous = decoded[DecoderState.index];
						DecoderState.index++;
					}
					chars = decoded;
				}
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					// Rotates left by rotation places. With length 5 and rotation 2, split is 3:
					// the first two chars move to the end and the last three to the front, so
					// abcde becomes cdeab.
					int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				}
				// Reversal runs after rotation, so the order of these steps matters; with rotation
				// 2, abcde first becomes cdeab and then baedc.
				if (reverse) {
					char[] reversed = new char[length];
					DecoderState.index = 0;
					while (DecoderState.index < length) {
						reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
						DecoderState.index++;
					}
					chars = reversed;
				}
				if (shift > 0) {
					DecoderState.index = 0;
					while (DecoderState.index < length) {
						// Subtracts layout[2], the same value as shift, from every char; as the
						// last step, it applies to the already rotated and reversed chars.
						chars[DecoderState.index] = (char) (chars[DecoderState.index] - layout[2]);
						DecoderState.index++;
					}
				}
				result = new String(chars);
			}
			return result;
		} catch (Throwable thrown) {
			// Any failure inside the decode, including the checked exception that getBytes can
			// raise, propagates unchanged through rethrow.
			throw rethrow(thrown);
		}
	}

	static void initStringTable() {
		try {
			// A ByteBuffer is big-endian by default, so its char view turns each pair of bytes
			// into one char; filling 630 chars consumes the first 1260 bytes.
			char[] table = new char[630];
			ByteBuffer.wrap(""
					.getBytes("")).asCharBuffer().get(table, 0, 630);
			stringTable = table;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased, so the cast is unchecked and does nothing at runtime, which lets checked
		// throwables pass without a throws clause. The RuntimeException return type lets callers
		// write throw rethrow(x), so the compiler treats the call site as ending.
		throw (T) thrown;
	}

}
