/*
 * Declares a two-part secure messaging setup: initializing with a key number and root key,
 * building the part-1 command, handling each part's response, and deriving session keys from two
 * random values.
 */
package com.ralvelor.nfclib.desfire;

/**
 * Initializes secure messaging and generates its commands and session keys.
 */
interface ISecureMessagingTypeInitializer {

    public void initialize(byte keyNo, byte[] rootKey, Object info);

    public byte[] generateSessionKeysForSecureMessaging(byte[] randomA, byte[] randomB);

    public Object[] handleSecureMessagingPart1ResponseAndGeneratePart2Command(ResponseAPDU resp);

    public void handleSecureMessagingPart2Response(byte[] part1, byte[] part2, ResponseAPDU resp);

    public CommandAPDU generateSecureMessagingPart1Command(byte commandCode, byte[] data, Object info);
}
