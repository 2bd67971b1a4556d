package com.ralvelor.nfclib.desfire;

/**
* This interface is a super interface for all commands which handles a particular command
* of the Prime protocol, they also handle the response for the command. One implementation of this interface
* will provide logic for a particular command.
* APDUs returned by generateAPDU are sent to the card and the response is passed to handleResponse
* until isExecutionOver returns true. A Prime command may require multiple rounds of frame exchange.
*/
interface IMIFAREPrimeCommand {

    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format);

    public void handleResponse(ResponseAPDU resp);

    public boolean isExecutionOver();

    public Object returnResponse();

    public boolean isAuthenticationRequired();

    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean pre);

    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean pre);

}
