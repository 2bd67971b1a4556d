/*
 * Builds the DESFire Light limited credit command, which adds an amount to a value file, and
 * chooses its protection from the value file's settings. The frame carries the file number as the
 * header and the amount as four data bytes. Authentication is required unless a write or
 * read-write right is free. In that case both directions use the file's communication mode, and
 * otherwise Plain.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

class DESFireLightLimitedCreditOperationCommand extends AbstractMIFAREPrimeCommand {

    private final MFPDESFireFile.ValueFileSettings valueFileSettings;
    private final byte fileNumber;
   	private final int value;

   	DESFireLightLimitedCreditOperationCommand(byte fileNumber ,int value,
                                              MFPDESFireFile.ValueFileSettings valueFileSettings) {
		super();
		this.fileNumber = fileNumber;
		this.value = value;
		this.valueFileSettings = valueFileSettings;
	}

	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
  		// Same layout as the debit command but with INS 0x1C; only the instruction byte tells the
  		// two apart.
  		MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte) 0x90,
                                                    	(byte) 0x1C, 
                                                    	(byte)0x00, (byte)0x00);
  		command.setCommandHeader(new byte[]{fileNumber});
    	command.setCommandData(CustomModules.getUtility().intToBytes(value, 4));
    	return command;
	}

	@Override
	public boolean isAuthenticationRequired() {
		// access right 0x0E means free access
		if (valueFileSettings.getWriteAccess() != 0x0E 
		&& valueFileSettings.getReadWriteAccess() != 0x0E) {
			return true;
		}
		return false;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isNative) {
		// Command and response share one rule, so changing it here without the response method
		// would mismatch the two directions.
		if (isAuthenticationRequired()) {
			return valueFileSettings.getCommunicationMode();
		}
		return MFPCard.CommunicationMode.Plain;
	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isNative) {
		if (isAuthenticationRequired()) {
			return valueFileSettings.getCommunicationMode();
		}
		return MFPCard.CommunicationMode.Plain;
	}

	@Override
	public void handleResponse(ResponseAPDU response) {
		int statusCode = response.getResponseCode();
		// A failing status stops before setExecutionOver if the check throws; a success returns no
		// data.
		Error.checkForISO7816Error(statusCode);
		setExecutionOver(true);
	}

	@Override
	public Object returnResponse() {
		return null;
	}
}
