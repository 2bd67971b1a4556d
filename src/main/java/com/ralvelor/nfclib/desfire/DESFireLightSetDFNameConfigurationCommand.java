/*
 * Sends a DF name and optional ISO file ID to the card with INS 0x5C and option header 0x06,
 * always over an authenticated, encrypted command channel with a plain reply. The 19-byte payload
 * is assembled once in the constructor from the two arrays and reused for every APDU.
 */
package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

class DESFireLightSetDFNameConfigurationCommand extends AbstractMIFAREPrimeCommand {

	private final byte[] dfName;
	private final byte[] isoFileID;
	private final byte[] mData;

	DESFireLightSetDFNameConfigurationCommand(byte[] dfName, byte[] isoFileID) {
		this.dfName = dfName;
		this.isoFileID = isoFileID;
		// constructData reads the dfName and isoFileID fields, so both must be assigned before
		// this call.
		this.mData = constructData();
	}

	@Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte) 0x90,
                                                        (byte) 0x5C,
                                                        (byte)0x00, (byte)0x00);
        command.setCommandHeader(new byte[]{0x06});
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

	private byte[] constructData() {

		byte[] data = new byte[19];
		Arrays.fill(data, (byte) 0x00);

		// high bit flags a following ISO file ID, low bits hold the DF name length
		if (isoFileID != null) {
			data[0] |= 0x80;
		}
		// Example: a 7-byte name with an ISO file ID gives 0x80 | 0x07 = 0x87; without an ID it
		// gives 0x07. A name longer than 0x7F bytes would spill into the flag bit.
		data[0] |= dfName.length;

		// The name fills from byte 1; names over 16 bytes overlap the ISO ID slot at byte 17, and
		// names over 18 bytes overflow the array.
		System.arraycopy(dfName, 0, data, 1, dfName.length);

		if (isoFileID != null) {
			// The ID occupies bytes 17 and 18, so an ID longer than two bytes overflows.
			System.arraycopy(isoFileID, 0, data, 17, isoFileID.length);
		}

		return data;
	}
}
