package com.ralvelor.nfclib.desfire;

/**
 * Implements CMAC based on LRP evaluation.
 * 
 */
class Lrp_CMAC extends Lrp_Eval {

    /**
     * Constructor
     */
    public Lrp_CMAC(byte[] enc_KeyBytes, int keybitlength) {

        super(enc_KeyBytes);
        generateSecretPlaintexts(keybitlength);
    }

    /**
     * MACs the given data.
     * 
     * @param data
     *                the data
     * @return the mac
     */
    public byte[] doMac(byte[] data) {

        byte[] state = new byte[16];

        int blockStart;
        int bytesLeft;

        /* Do all blocks except final one */
        for (blockStart = 0; data.length - blockStart > 16; blockStart += 16) {
            for (int i = 0; i < 16; i++) {
                state[i] ^= data[blockStart + i];
            }
            state = doEval(state, 32, true);
        }

        /*
         * Do final block (complete or incomplete). To decide what to XOR in,
         * we do one more "special" EVAL of an all-zero block.
         */
        byte[] candidate;

        bytesLeft = data.length - blockStart;
        byte[] special = new byte[16]; // all zeroes

        byte[] k1 = doEval(special, 32, true);
        k1 = timesX(k1);
        byte[] k2 = timesX(k1);

        if (data.length == 0) {
            // Edge case: we have no data (not even a partial block),
            // so we don't touch our state, and treat this
            // as the final incomplete block.
            candidate = xor(state, k2);
            candidate[0] ^= 0b1000_0000;
        } else if (data.length % 16 == 0) {
            // complete final block
            byte[] block = new byte[16];
            System.arraycopy(data, blockStart, block, 0, 16);
            candidate = xor(k1, xor(block, state));
        } else {
            // incomplete final block
            byte[] block = new byte[16];
            byte[] xorVal = xor(k2, state);
            System.arraycopy(data, blockStart, block, 0, bytesLeft);
            candidate = xor(block, xorVal);
            // pad
            candidate[bytesLeft] ^= 0b1000_0000;
        }

        return doEval(candidate, 32, true);
    }

    /*
     * Helper method: XOR two arrays.
     */
    private byte[] xor(byte[] in1, byte[] in2) {

        byte[] ret = new byte[in1.length];

        for (int i = 0; i < in1.length; i++) {
            ret[i] = (byte) (in1[i] ^ in2[i]);
        }

        return ret;
    }

    /*
     * times x operation in GF(2^128).
     */
    private byte[] timesX(byte[] a) {

        byte[] res = new byte[a.length];
        int carry = shiftLeft(a, res);

        if (carry == 1) {
            res[a.length - 1] ^= 0xffffff87;
        }
        return res;
    }

    /*
     * Shifts a given byte array 1 bit to the left. Needed for times X ops. Returns the bit
     * shifted out of the first byte.
     */
    private static int shiftLeft(byte[] in, byte[] out) {

        int i = in.length;
        int bit = 0;

        while (--i >= 0) {
            out[i] = (byte) (in[i] << 1 | bit);
            bit = in[i] >> 7 & 1;
        }
        return bit;

    }
}
