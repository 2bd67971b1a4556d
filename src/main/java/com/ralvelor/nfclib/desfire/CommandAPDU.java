/*
 * Assembles a card command as bytes. getBytes joins the optional header and data arrays, then
 * writes CLA INS P1 P2, a length field and Le around them. It uses the short form when the joined
 * body fits in 255 bytes and a two-byte length form otherwise. The data and header setters return
 * this, so they can be chained before getBytes, while the format field is only stored and read
 * back here.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

import java.util.Arrays;

/**
 * Command Application Protocol Data Unit built from header, data and Le.
 */
class CommandAPDU
{

    private final byte cla, ins, p1, p2;
    /**
     * Defaults to 0 when the four-argument constructor is used. getBytes writes it as the last
     * byte in the short form and at offset 4 in the long form.
     */
    private byte le = 0;
    private byte[] commandData = null;
    private byte[] commandHeader = null;
    private MFPCard.APDUFormat apduFormat;

    CommandAPDU(byte cla, byte ins, byte p1, byte p2)
    {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
    }

    CommandAPDU(byte cla, byte ins, byte p1, byte p2, byte le)
    {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.le = le;

    }

    byte[] getCommandData()
    {
        return commandData;
    }

    CommandAPDU setCommandData(final byte[] commandData)
    {
        // The data is cloned, so later changes to the caller's array do not reach the command. The
        // header, by contrast, is stored by reference.
        this.commandData = commandData.clone();
        return this;
    }

    byte[] getCommandHeader()
    {
        return commandHeader;
    }

    CommandAPDU setCommandHeader(final byte[] commandHeader)
    {
        this.commandHeader = commandHeader;
        return this;
    }

    MFPCard.APDUFormat getApduFormat()
    {
        return apduFormat;
    }

    void setApduFormat(final MFPCard.APDUFormat apduFormat)
    {
        this.apduFormat = apduFormat;
    }

    byte[] getBytes()
    {

        byte[] cData = CustomModules.getUtility().append(new byte[][]{commandHeader, commandData});
        byte[] apdu;
        /*
         * Pre: CLA INS P1 P2 CMDDATA Response: CLA INS P1 P2 LC CMDDATA LE
         */
        int pdu_length = (cData != null && cData.length != 0) ? cData.length : 0;
        // Example: a 10-byte body gives 5 + 10 + 1 = 16 bytes, laid out as header, Lc 0x0A, body
        // and Le. An empty or absent body gives just the 4 header bytes plus Le.
        if (pdu_length <= 0xFF) {
            if (pdu_length == 0) {
                apdu = new byte[5];
                setAPDUHeader(apdu);
                apdu[4] = le;
            } else {
                apdu = new byte[5 + pdu_length + 1];
                setAPDUHeader(apdu);
                apdu[4] = (byte) pdu_length;
                System.arraycopy(cData, 0, apdu, 5, pdu_length);
                apdu[5 + pdu_length] = le;
            }

        } else {
            // Example: a 300-byte body gives 7 + 300 + 2 = 309 bytes. Length 0x012C is split into
            // 0x01 at offset 5 and 0x2C at offset 6, the body fills offsets 7 to 306, and the last
            // two bytes stay zero.
            apdu = new byte[7 + pdu_length + 2];

            setAPDUHeader(apdu);
            /*
             * Extended Length APDU: CLA INS P1 P2 LE LC(2 bytes) CMDDATA LE(2 bytes)
             */

            apdu[4] = le;
            apdu[5] = (byte) (pdu_length >> 8);
            apdu[6] = (byte) pdu_length;
            System.arraycopy(cData, 0, apdu, 7, pdu_length);
        }
        // INS 0xD6 is sent without the trailing Le byte
        if (apdu[1] == (byte) 0xD6) {
            // Only the final byte is dropped. In the long form that is one of the two zero bytes
            // left at the end.
            return Arrays.copyOfRange(apdu, 0, apdu.length - 1);
        } else {
            return apdu;
        }

    }

    /**
     * Fills offsets 0 to 3, which every branch of getBytes shares.
     */
    private void setAPDUHeader(byte[] apdu)
    {
        apdu[0] = cla;
        apdu[1] = ins;
        apdu[2] = p1;
        apdu[3] = p2;
    }

    byte getCla()
    {
        return cla;
    }

    byte getIns()
    {
        return ins;
    }

    public byte getLe()
    {
        return le;
    }

    byte getP1()
    {
        return p1;
    }

    byte getP2()
    {
        return p2;

    }
}
