/*
 * Collects the frames of a DESFire reply into one data buffer and tracks the status bytes and
 * whether more frames are due. A caller loops: while hasAdditionalFrame is true, it sends
 * additionalFrame() and passes the reply to addFrame. In ISO mode each frame ends with SW1 SW2. In
 * Native mode it starts with a status byte. Either way the data part is appended to mData.
 */
package com.ralvelor.nfclib.desfire;

import com.support.strings.DecoderState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.ICryptoGram;

import java.util.Arrays;

class DESFireResponse {

    byte mSW1 = 0;

    byte mSW2 = 0;

    byte[] mData = null;

    int mExpectedDataLength = -1;

    /**
     * Starts true, so hasAdditionalFrame reports pending before the first frame has been added.
     */
    private boolean mHasAdditionalFrame = true;

    ICryptoGram.PaddingMethod paddingMethod = ICryptoGram.PaddingMethod.METHOD1;

    private final IDESFireEV1.CommandSet mCmdSet;
    final IDESFireEV1.CommunicationType mComType;

    public DESFireResponse( IDESFireEV1.CommunicationType commType, IDESFireEV1.CommandSet cmdSet) {
        this.mComType = commType;
        this.mCmdSet = cmdSet;
    }

    /**
     * ISO: a 0x91 0xAF status yields an empty array, and any other status yields the two bytes
     * 0xAA 0x01. Native always asks for more with 0xAF.
     */
    public final byte[] additionalFrame() {
        switch (mCmdSet) {
            case ISO:
                if ((int)(mSW1 & 0xff) == 0x91 && mSW2 == (byte)0xaf) {
                    return new byte[]{};
                } else {
                    byte[] nxpISO7816_WRAPPED_APDU = {(byte) 0xAA, 0x01};
                    return nxpISO7816_WRAPPED_APDU;
                }
            case Native:
                return new byte[]{(byte) 0xAF};
        }
        return null;
    }

    public boolean hasAdditionalFrame() {
        return mHasAdditionalFrame;
    }

    public void addFrame(byte[] frame) {
        // A null frame is rejected before any state changes.
        if (frame == null) {
            throw new NullPointerException(unscrambleString(false, new int[]{}, "").intern());
        }

        switch (mCmdSet) {
            case ISO: {
                // ISO frames need at least two bytes. Example: {0x01, 0x02, 0x91, 0xAF} appends
                // {0x01, 0x02} and keeps more frames pending. A SW1 other than 0x91 always ends
                // the sequence.
                if ((int)(frame[frame.length - 2] & 0xff) == 0x91) { // SW1 
                    mSW1 = frame[frame.length - 2]; 
                    mSW2 = frame[frame.length - 1];
                    mData = CustomModules.getUtility().append(new byte[][]{mData, Arrays.copyOfRange(frame, 0, frame.length - 2)});
                    if (mSW2 != (byte)0xaf)
                        mHasAdditionalFrame = false;
                } else {
                    mSW1 = frame[frame.length - 2];
                    mSW2 = frame[frame.length - 1];
                    mData = CustomModules.getUtility().append(new byte[][]{mData, Arrays.copyOfRange(frame, 0, frame.length - 2)});
                    mHasAdditionalFrame = false;
                }
                break;
            }

            case Native:
                // Native frames need at least one byte. Example: {0xAF, 0x05} appends {0x05} and
                // keeps more frames pending; {0x00} ends it with status 0x91 0x00.
                mSW1 = (byte)0x91; // native frames start with the status byte; SW1 is fixed to 0x91
                mSW2 = frame[0];
                mData = CustomModules.getUtility().append(new byte[][]{mData, Arrays.copyOfRange(frame, 1, frame.length)});
                if (frame[0] == (byte)0xAF)
                    mHasAdditionalFrame = true;
                else
                    mHasAdditionalFrame = false;
                break;
        }
    }

    /**
     * Any negative length is stored as -1, the same as the default.
     */
    public final void setExpectedDataLength(int dataLength) {
        if (dataLength < 0) {
            mExpectedDataLength = -1;
        } else {
            mExpectedDataLength = dataLength;
        }
    }

    public final byte[] getSW1SW2() {
        byte sw1sw2[];
        sw1sw2 = new byte[]{mSW1,(byte)mSW2};
        return sw1sw2;
    }

    public void invalidResponse() {
        switch (mCmdSet) {
            case Native: {
                DESFireUtil.invalidResponse(this);
                // falls through to the ISO handling as well
            }

            case ISO: {
                DESFireUtil.invalidResponse(this);
                break;
            }
        }
    }

    /**
     * Returns the accumulated array itself, not a copy, so changes by the caller show up in this
     * response.
     */
    public final byte[] getData() {
            byte[] data = this.mData;
            return data;
    }

    private static char[] scrambleTable = {};
    static CustomModules modules = null;
    
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    	throw (T) thrown;
    }

    /**
     * Copies length chars of scrambleTable from offset. If a mask is given, each char becomes
     * twice the stored char plus the mask bit, minus the previous result. The chars are then
     * rotated, optionally reversed, and lowered by shift.
     */
    private static String unscrambleString(boolean reverse, int[] params, String mask) {
        try {
            byte[] maskBytes;
            if (mask != null) {
                maskBytes = mask.getBytes("ISO-8859-1");
            } else {
                maskBytes = null;
            }

            // The loops count with the shared static DecoderState.index, so without this lock
            // concurrent calls would corrupt each other's position.
            synchronized(DecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = scrambleTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    DecoderState.index = 0;

                    for(char previous = 0; DecoderState.index < length; ++DecoderState.index) {
                        if (maskBytes[DecoderState.index] == 1) {
                            decoded[DecoderState.index] = (char)((chars[DecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecoderState.index] = (char)((chars[DecoderState.index] << 1) - previous);
                        }

                        previous = decoded[DecoderState.index];
                    }

                    chars = decoded;
                }

                // Left rotation: length 5 and rotation 2 turn "abcde" into "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;

                    while(DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                        ++DecoderState.index;
                    }

                    chars = reversed;
                }

                if (shift > 0) {
                    DecoderState.index = 0;

                    while(DecoderState.index < length) {
                        chars[DecoderState.index] = (char)(chars[DecoderState.index] - params[2]);
                        ++DecoderState.index;
                    }
                }

                return new String(chars);
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked rethrows the original throwable, checked ones included, without
            // wrapping. The throw here only satisfies the compiler, since that call never returns.
            throw rethrowUnchecked(thrown);
        }
    }
}
