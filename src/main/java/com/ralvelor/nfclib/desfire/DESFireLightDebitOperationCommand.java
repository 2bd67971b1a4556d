/*
 * Builds the DESFire Light debit command for a value file and picks how its frames are protected.
 * generateAPDU sends the file number as the header and the amount as four data bytes. The file's
 * access rights decide whether authentication is needed, which also chooses between the file's own
 * communication mode and Plain.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

class DESFireLightDebitOperationCommand extends AbstractMIFAREPrimeCommand {

	private final byte fileNumber;
	private final int value;
	private final MFPDESFireFile.FileSettings fileSettings;

	/**
	 * fileSettings is read by every access and mode query, so it must not be null.
	 */
	DESFireLightDebitOperationCommand(byte fileNumber ,int value,MFPDESFireFile.FileSettings fileSettings) {
		super();
		this.fileNumber = fileNumber;
		this.value = value;
		this.fileSettings = fileSettings;
	}

	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
		// CLA 0x90 with INS 0xDC and zero P1/P2; the apduFormat argument does not change the
		// frame.
		MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte) 0x90,
                                                    	(byte) 0xDC, 
                                                    	(byte)0x00, (byte)0x00);
		command.setCommandHeader(new byte[]{fileNumber});
		command.setCommandData(CustomModules.getUtility().intToBytes(value, 4));
		return command;
	}

	@Override
	public boolean isAuthenticationRequired() {
		// access right 0x0E means free access
		if (fileSettings.getWriteAccess() != 0x0E 
		&& fileSettings.getReadWriteAccess() != 0x0E) {
			return true;
		}
		return false;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isNative) {
		// Unauthenticated access always falls back to Plain, whatever mode the file settings hold.
		if (isAuthenticationRequired()) {
			return fileSettings.getCommunicationMode();
		} else {
			return MFPCard.CommunicationMode.Plain;
		}
	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isNative) {
		if (isAuthenticationRequired()) {
			return fileSettings.getCommunicationMode();
		} else {
			return MFPCard.CommunicationMode.Plain;
		}
	}

	@Override
	public void handleResponse(ResponseAPDU response) {
		int statusCode = response.getResponseCode();
		// If the status check throws, the command is never marked finished.
		Error.checkForISO7816Error(statusCode);
		setExecutionOver(true);
	}
	@Override
	public Object returnResponse() {
		return null;
	}

}
