/*
 * Builds a native ReadData command (class byte 0x90, instruction 0xAD) whose data is the file
 * number, a 3-byte offset and a 3-byte length. Either constructor validates its parameters before
 * setting fields, taking the mode and access bytes from file settings or from explicit values. The
 * access bytes decide whether authentication is needed and whether the stored mode or Plain is
 * reported. handleResponse trims the returned data to the requested length.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

import java.util.Arrays;

class MFPReadDataCommand extends AbstractMIFAREPrimeCommand {

    private final byte fileNumber;
    private final int offset;
    private final int length;
    private final MFPCard.CommunicationMode commMode;
    private final byte readAccess;
    private final byte readWriteAccess;
    private byte[] readDataResponse;

    /**
     * Takes the communication mode and the access rights from the given file settings.
     */
    MFPReadDataCommand(byte fileNumber, int offset, int length,
                       MFPDESFireFile.FileSettings settings) {
        // Validation runs before any field is assigned, so a rejected call leaves no half-built
        // command.
        ParameterValidator.validateReadDataParamsWithFileSettings(fileNumber, offset, length, settings);
        this.fileNumber = fileNumber;
        this.offset = offset;
        this.length = length;
        this.commMode = settings.getCommunicationMode();
        readAccess = settings.readAccess;
        readWriteAccess = settings.readWriteAccess;
    }

    MFPReadDataCommand(byte fileNumber, int offset, int length,
                       MFPCard.CommunicationMode comMode, byte readAccess,
                       byte readWriteAccess, int dummy) {
        ParameterValidator.validateReadDataParams(comMode, fileNumber, offset, length, dummy);
        this.fileNumber = fileNumber;
        this.offset = offset;
        this.length = length;
        this.commMode = comMode;
        this.readAccess = readAccess;
        this.readWriteAccess = readWriteAccess;

    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu =
                new MIFAREPrimeAPDU((byte) 0x90, (byte) 0xAD,
                        (byte) 0x00, (byte) 0x00);


        // The header is 7 bytes: the file number, then 3 offset bytes, then 3 length bytes.
        byte[] cmdHeader = CustomModules.getUtility().intToBytes(offset, 3);
        byte[] cmdHeader1 = new byte[] {fileNumber};
        cmdHeader = CustomModules.getUtility().append(new byte[][] {cmdHeader1, cmdHeader});
        cmdHeader1 = CustomModules.getUtility().intToBytes(length, 3);
        cmdHeader = CustomModules.getUtility().append(new byte[][] {cmdHeader, cmdHeader1});
        apdu.setCommandHeader(cmdHeader);
        return apdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Authentication is skipped when either the read or the read-write access byte is 0x0E.
        return readAccess != 0x0e && readWriteAccess != 0x0e;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean ev2AuthMethodUsed) {
        if (isAuthenticationRequired()) {
            return commMode;
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean ev2AuthMethodUsed) {
        if (isAuthenticationRequired()) {
            return commMode;
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public void handleResponse(ResponseAPDU response) {

        Error.checkForISO7816Error(response.getResponseCode());

        readDataResponse = response.getResponseData();
        // Null or empty data is left as is. Otherwise copyOfRange cuts or pads to length: with
        // length 16, 20 bytes become the first 16, and 10 bytes gain 6 zero bytes.
        if (readDataResponse != null && readDataResponse.length != 0) {
            readDataResponse = Arrays.copyOfRange(readDataResponse, 0, length);
        }
        // Unlike the binary read, execution is marked over only after the data is stored.
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        return readDataResponse;
    }

}
