/*
 * Sends a 10-byte capability data block to the card with INS 0x5C and option header 0x05. The data
 * is built once in the constructor and reused for every generated APDU. The command always needs
 * authentication; the data goes out Encrypted and the reply comes back Plain.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

class DESFireLightSetCapabilityDataCommand extends AbstractMIFAREPrimeCommand {

	/**
	 * Built eagerly, so a too-short cardLocalPrice fails at construction rather than at send time.
	 */
	private final byte[] mData;

	public DESFireLightSetCapabilityDataCommand(boolean isNDefEQ2, byte[] cardLocalPrice) {
		mData = constructData(isNDefEQ2, cardLocalPrice);
	}

	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
	    MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte) 0x90,
	                                                    (byte) 0x5C,
	                                                    (byte)0x00, (byte)0x00);
	    command.setCommandHeader(new byte[]{0x05});
	    command.setCommandData(mData);
	    return command;
	}

	@Override
	public boolean isAuthenticationRequired() {
		return true;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isNative) {
		return MFPCard.CommunicationMode.Encrypted;
	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isNative) {
		return MFPCard.CommunicationMode.Plain;
	}

	@Override
	public void handleResponse(ResponseAPDU response) {
		int statusCode = response.getResponseCode();
		Error.checkForISO7816Error(statusCode);
		setExecutionOver(true);
	}

	@Override
	public Object returnResponse() {
		return null;
	}

	/**
	 * Layout is zeros except byte 4 and bytes 8 and 9. Example: isNDefEQ2 true with price {0x12,
	 * 0x34} gives byte 4 = 0x02, byte 8 = 0x12 and byte 9 = 0x34. cardLocalPrice needs at least
	 * two bytes, and any extra bytes are ignored.
	 */
	private byte[] constructData(boolean isNDefEQ2, byte[] cardLocalPrice) {
		byte[] data = new byte[10];
		if (isNDefEQ2) {
			data[4] = (byte) 0x02;
		}
		data[8] = cardLocalPrice[0];
		data[9] = cardLocalPrice[1];

		System.out.println( (CustomModules.getUtility().byteToHexString(data)) );

		return data;
	}
}
