package com.ralvelor.nfclib.desfire;

class CryptoUtil
{

    /**
     * Remove method-2 padding "0x80 0x00 ......." It assumes data is array of
     * bytes & it contiguously has 'padding bytes'. i.e. No padding bytes after
     * "0x80" one
     * 
     * @param data padded data
     * @return unpadded data
     */
    static byte[] removeMethod2Padding(byte[] data)
    {
        int i = data.length - 1;
        while (data[i] == 0x00) {
            i--;
        }
        if (data[i] == (byte) 0x80) {

            byte[] newData;
            newData = new byte[i];
            System.arraycopy(data, 0, newData, 0, i);

            return newData;
        } else {
            return data;
        }
    }

    static String byteToHexString(byte data)
    {
        return String.format("%02X", data);
    }

}
