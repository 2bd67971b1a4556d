package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.strings.cipher.CipherState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.ICryptoGram;

import java.util.Arrays;

class DESFireCommand {
	
	final IDESFireEV1.CommandSet mCmdSet;
    final byte mCommand;
    final IDESFireEV1.CommunicationType mComType;
    byte[] mHeader = null;
    byte[] mData = null;
    byte[] mMAC = null;
    private byte[] mDataToSend = null;
    private int expectedDataLength = -1;
	
	private byte mLE;
	private int mDataToSendLength = -1;
	
	/* Binaly variable "Additonal frame required" indicating if an additional frame is expected or not. */
	private boolean mHasAdditionalFrame = true;
	
	/* Pointer to the desfire frame data */
	private int mFrameDataPointer = 0;
	
	private boolean mAddLE;
	
	public boolean mIsMacDataIncomplete = false;
	
	/** 0x90 */
	static final byte NATIVE_ISO_CLA			= (byte) 0x90;

	ICryptoGram.PaddingMethod paddingMethod = ICryptoGram.PaddingMethod.METHOD1;
	
	static CustomModules modulesObj = null;
    
    /**
     * Command constructor.
     * 
     * @param command
     * @param parm1
     * @param parm2
     * @param le Le byte
     */
    public DESFireCommand(byte command, byte parm1, byte parm2, byte le, IDESFireEV1.CommunicationType type) {
    	mHeader = new byte[]{ 0x00, command, parm1, parm2 };
        mCommand = command;
        mLE = le;
        mAddLE = true;
        mCmdSet = IDESFireEV1.CommandSet.ISO;
        mComType = type;
    }
    
    /**
     * Command constructor.
     * 
     * @param command Command code
     * @param parm1 1st parameter
     * @param parm2 2nd paramater
     */
    public DESFireCommand(byte command, byte parm1, byte parm2, byte[] data, byte le, IDESFireEV1.CommunicationType type){
    	if(data == null){
    		throw new NullPointerException(DESFireCommand.decodeString((byte) (47 + View.MeasureSpec.makeMeasureSpec(0, 0)), "".intern(), 23 + View.MeasureSpec.getMode(0)).intern());
    	}
    	mCommand = command;
    	mHeader = new byte[]{ 0x00, command, parm1, parm2, 0x00 };
        mLE = le;
        mAddLE = true;
        mData = Arrays.copyOf(data, data.length);
        mCmdSet = IDESFireEV1.CommandSet.ISO;
        mComType = type;
    }
    
    /**
     * Command constructor.
     * 
     * @param command Command code
     * @param parm1 1st parameter
     * @param parm2 2nd paramater
     * @param data Data
     */
    public DESFireCommand(byte command, byte parm1, byte parm2, byte[] data, IDESFireEV1.CommunicationType type) {
    	if(data == null){
    		throw new NullPointerException(DESFireCommand.decodeString((byte) (47 + TextUtils.getCapsMode("", 0, 0)), "".intern(), 23 + android.view.View.MeasureSpec.getSize(0)).intern());	
    	}
    	mCommand = command;
    	mHeader = new byte[]{ 0x00, command, parm1, parm2, 0x00 };
        mLE = 0;
        mAddLE = false;
        mData = Arrays.copyOf(data, data.length);
        mCmdSet = IDESFireEV1.CommandSet.ISO;
        mComType = type;
    }
    
    /**
     * More commands. E.g. All commands without any additional data.
     * 
     * @param command Command code
     * @param type CommunicationType
     * @param cmdSet CommandSet
     */
    public DESFireCommand(byte command, IDESFireEV1.CommunicationType type, IDESFireEV1.CommandSet cmdSet) {
    	mCommand = command;
        switch (cmdSet){
        	case ISO:
        		mHeader = new byte[]{ (byte) 0x90, command, 0x00, 0x00 };
        		mLE = 0;
        		mAddLE = true;
        		break;
        	case Native:
        		mHeader = CustomModules.getUtility().append(mCommand, new byte[][]{});
        		mAddLE = false;
        		break;
        }
        mCmdSet = cmdSet;
        mComType = type;
    }
    /**
     * More commands. E.g. All commands with only the data.
     * 
     * @param command Command code
     * @param data Parameter data
     * @param type CommunicationType
     * @param cmdSet CommandSet
     */
    public DESFireCommand(byte command, byte[] data, IDESFireEV1.CommunicationType type, IDESFireEV1.CommandSet cmdSet) {
        mCommand = command;
        if (data == null) {
			throw new NullPointerException(DESFireCommand.decodeString((byte) (114 - (android.view.ViewConfiguration.getTapTimeout() >> 16)), "".intern(), 25 - Color.argb(0, 0, 0, 0)).intern());
        }
        if (data.length == 0){
        	throw new IllegalArgumentException(DESFireCommand.decodeString((byte) (90 - TextUtils.getOffsetBefore("", 0)), "".intern() , 47+(android.view.ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern());
        }
        switch (cmdSet){
        	case ISO:
        		mHeader = new byte[]{};
        		mHeader = CustomModules.getUtility().append(new byte[][]{mHeader,data});
        		mLE = 0;
        		mAddLE = true;
        		break;
        	case Native:
        		mHeader = CustomModules.getUtility().append(mCommand, data);
        		mAddLE = false;
        		break;
        }
        mCmdSet = cmdSet;
        mComType = type;
    }
    /**
     * More commands. E.g. All commands with header partial or empty and data.
     * 
     * @param command Command code
     * @param header Pareamter data
     * @param data Data
     * @param type CommunicationType
     * @param cmdSet CommandSet
     */
    public DESFireCommand(byte command, byte[] header, byte[] data, IDESFireEV1.CommunicationType type, IDESFireEV1.CommandSet cmdSet) {
		if (data == null) {
	         throw new NullPointerException(DESFireCommand.decodeString((byte) (47 + (android.view.ViewConfiguration.getTouchSlop() >> 8)), "".intern(), 23 + Color
					.red(0)).intern());
	     }
        mCommand = command;
        switch (cmdSet) {
        case ISO:
        	if (data.length > 0) {
        		mHeader = new byte[] {};
        	} else {
        		mHeader = new byte[] { (byte) 0x90, command, (byte) 0x00, (byte) 0x00 };
        	}
        	if (header != null) {
        		mHeader = CustomModules.getUtility().append(new byte[][] { mHeader, header });
        	}
        	mLE = 0;
        	mAddLE = true;
        	break;
        case Native:
        	if (header != null) {
        		mHeader = CustomModules.getUtility().append(mCommand, header);
        	} else {
        		mHeader = CustomModules.getUtility().append(mCommand, new byte[][]{});
        	}
        	mAddLE = false;
        	break;
        }
        mData = Arrays.copyOf(data, data.length);
        mCmdSet = cmdSet;
        mComType = type;
    }
    
    /**
     * Get command.
     * 
     * @return command
     */
    public byte getCommandCode() {
    	return mCommand;
    }
    
    public final boolean hasAdditionalFrame() {
    	return mHasAdditionalFrame;
    }
    public final byte[] getDataToSend(){					
        if (mDataToSendLength == -1) {
        	if(mHeader != null)
        		mDataToSend = Arrays.copyOf(mHeader, mHeader.length);
        	
        	if(mData != null)
        		mDataToSend = CustomModules.getUtility().append(new byte[][]{mDataToSend, mData, mMAC});
         
        	if (mCmdSet == IDESFireEV1.CommandSet.ISO) {
	             if (mDataToSend.length > 4) {
	            	 if (mDataToSend.length - 5 > 0) {
	            		 mDataToSend[4] = (byte) (mDataToSend.length - 5);
	            	 }
	            	 else {
	            		 byte[] header = Arrays.copyOfRange(mDataToSend, 0, 4);
	            		 mDataToSend = CustomModules.getUtility().append(new byte[][] {header});
	            	 }
	             }
         	if(mAddLE != false)
        		mDataToSend = CustomModules.getUtility().append(new byte[][]{mDataToSend, { mLE }});
        	}
        	
        	mDataToSendLength = mDataToSend.length;
        }

        return mDataToSend;
    }
    
    public final byte[] getFrameDESFireEV1(final int inSupportedMax){
    	byte[] FrameDataToSend = null;
    	if (mDataToSendLength == -1) {
    		if (mHeader != null)
    			mDataToSend = Arrays.copyOf(mHeader, mHeader.length);
    		if (mData != null)
    			mDataToSend = CustomModules.getUtility().append(new byte[][] { mDataToSend, mData });
    		if (mMAC != null)
    			mDataToSend = CustomModules.getUtility().append(new byte[][] { mDataToSend, mMAC });

			if (mCmdSet == IDESFireEV1.CommandSet.ISO) {
				if (mDataToSend.length - 5 > 0) {
					mDataToSend[4] = (byte) (mDataToSend.length - 5);
				} else {
					byte[] header = Arrays.copyOfRange(mDataToSend, 0, 4);
					mDataToSend = CustomModules.getUtility().append(new byte[][] { header });
				}
				if (mAddLE != false)
					mDataToSend = CustomModules.getUtility().append(new byte[][] { mDataToSend, { mLE } });
			}

        	mDataToSendLength = mDataToSend.length;
    	}
    	byte[] transmitBuffer = null;
    	switch (mCmdSet) {
    	/* ISO_WRAPPED */
    	case ISO:
			if (mDataToSendLength > inSupportedMax) {
				if (mDataToSend[0] != (byte) 0x90) {
					// not native wrapped: there is no 0xAF chaining, so the command is sent whole
					transmitBuffer = Arrays.copyOf(mDataToSend, mDataToSendLength);
					mFrameDataPointer = mDataToSendLength;
					mHasAdditionalFrame = false;
					break;
				}
				if ((mCommand == (byte) 0x8D) || (mCommand == (byte) 0x8B)) {
					mHasAdditionalFrame = false;
					return mDataToSend;
				}
				if (mFrameDataPointer == 0) {
					/* CLA,INS,P1,P2,Lc,DATA,MAC,(header, data, mac) */
					transmitBuffer = new byte[inSupportedMax];

					// CLA byte need to be copied
					System.arraycopy(mDataToSend, 0, transmitBuffer, 0, inSupportedMax - 1);

					transmitBuffer[4] = (byte) (inSupportedMax - 6);
					transmitBuffer[inSupportedMax - 1] = (byte) 0x00;
					mFrameDataPointer = inSupportedMax - 1;
				} else if ((mDataToSendLength - mFrameDataPointer) > (inSupportedMax - 6)) {

					transmitBuffer = new byte[inSupportedMax];

					System.arraycopy(new byte[] { (byte) 0x90, (byte) 0xAF, 0x00, 0x00, (byte) (inSupportedMax - 6) }, 0, transmitBuffer, 0, 5);

					System.arraycopy(mDataToSend, mFrameDataPointer, transmitBuffer, 5, inSupportedMax - 6);

					transmitBuffer[inSupportedMax - 1] = (byte) 0x00;

					mFrameDataPointer += (inSupportedMax - 6);
				} else {
					// last frame with the remaining data
					transmitBuffer = new byte[(mDataToSendLength - mFrameDataPointer) + 5];
					System.arraycopy(new byte[] { (byte) 0x90, (byte) 0xAF, 0x00, 0x00,
							(byte) (mDataToSendLength - mFrameDataPointer - (mAddLE ? 1 : 0)) }, 0, transmitBuffer, 0, 5);
					System.arraycopy(mDataToSend, mFrameDataPointer,
							transmitBuffer, 5, mDataToSendLength
									- mFrameDataPointer);
					mFrameDataPointer = mDataToSendLength;
					mHasAdditionalFrame = false;
				}
			} else // The entire length of messange can be transmitted at once
			{
				transmitBuffer = Arrays.copyOf(mDataToSend, mDataToSendLength);
				mFrameDataPointer = mDataToSendLength;
				mHasAdditionalFrame = false;
			}

			break;

    	    /* Normal Wrap */
    	case Native:
			if (mHasAdditionalFrame) 
			{
				if (mFrameDataPointer == 0)
				{
					if (mDataToSendLength > inSupportedMax)
					{
						transmitBuffer = CustomModules.getUtility().append(new byte[][] { transmitBuffer, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mFrameDataPointer + inSupportedMax) });
						mFrameDataPointer += inSupportedMax;
					} 
					else 
					{
						transmitBuffer = CustomModules.getUtility().append(new byte[][] { transmitBuffer, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mDataToSendLength) });
						mFrameDataPointer = mDataToSendLength;
						mHasAdditionalFrame = false;
					}
				} else {
					if (mDataToSendLength - mFrameDataPointer < inSupportedMax - 1) {
						/*
						 * (0xAF) is added with the remaining frames.
						 * Executed only when transmitting the last frame.
						 */
						transmitBuffer = CustomModules.getUtility().append(new byte[][] { new byte[] { (byte) 0xAF }, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mDataToSendLength) });
						mFrameDataPointer = mDataToSendLength;
						mHasAdditionalFrame = false;
					} else {
						/*
						 * (0xAF) is added with the remaining frames.
						 * Executed only when transmitting frames from 2 to the last.
						 */
						transmitBuffer = CustomModules.getUtility().append(new byte[][] { new byte[] { (byte) 0xAF }, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mFrameDataPointer + inSupportedMax - 1) });
						mFrameDataPointer += inSupportedMax - 1;
					}
				}
			}
			break;
    	}
    	FrameDataToSend = transmitBuffer;
    	
	    return FrameDataToSend;
	}

	public final byte[] getFrameDESFireEV2(final int inSupportedMax, PICCFrameSize nDESFrameSize) {
		byte[] transmitBuffer = null;

			if (mDataToSendLength == -1) {
				if (mHeader != null) {
					mDataToSend = Arrays.copyOf(mHeader, mHeader.length);
				}
				if (mData != null) {
					mDataToSend = CustomModules.getUtility().append(new byte[][] { mDataToSend, mData });
				}
				if (mMAC != null) {
					mDataToSend = CustomModules.getUtility().append(new byte[][] { mDataToSend, mMAC });
				}

				/*
				 * Prepare header,data,mac
				 */
				if (mCmdSet == IDESFireEV1.CommandSet.ISO) {
					if (mDataToSend.length - 5 > 0) {
						/* check for extended length */
						if ((mDataToSend.length > 255) || (expectedDataLength > 255)) {
							if (nDESFrameSize == PICCFrameSize.PICC_FRAME_SIZE_128) {
								byte[] dataLength = null;
								dataLength = CustomModules.getUtility().intToBytes((mDataToSend.length - 5), 2);
								dataLength = CustomModules.getUtility().reverseBytes(dataLength);
								dataLength = CustomModules.getUtility().append(new byte[][] { { 0x00 }, dataLength });
								mDataToSend = CustomModules.getUtility().replaceWithByteArray(mDataToSend, 5, dataLength);
								mDataToSend = CustomModules.getUtility().append(mDataToSend, (byte) 0x00);
							} else {
								mDataToSend[4] = (byte) (mDataToSend.length - 5);
							}
						} else {
							mDataToSend[4] = (byte) (mDataToSend.length - 5);
						}
					} else {
						/* no data and/or mac  so, churn up the command header */
						byte[] header = Arrays.copyOfRange(mDataToSend, 0, 4);
						mDataToSend = CustomModules.getUtility().append(new byte[][] { header });
					}

					if (mAddLE)
						mDataToSend = CustomModules.getUtility().append(new byte[][] { mDataToSend, { mLE } });
					
				}
				mDataToSendLength = mDataToSend.length;
			}

			switch (mCmdSet) {
			/* ISO_WRAPPED */
			case ISO:
				if (mDataToSendLength > inSupportedMax) {
					int frameSize = (inSupportedMax - 6);
					
					if (mDataToSend[0] != (byte) 0x90) {
						// not native wrapped: there is no 0xAF chaining, so the command is sent whole
						transmitBuffer = Arrays.copyOf(mDataToSend, mDataToSendLength);
						mFrameDataPointer = mDataToSendLength;
						mHasAdditionalFrame = false;
						break;
					}
					if ((mCommand == (byte) 0x8D) || (mCommand == (byte) 0x8B)) {
						mHasAdditionalFrame = false;
						return mDataToSend;
					}
					if (mFrameDataPointer == 0) {
						/* CLA,INS,P1,P2,Lc,DATA,MAC,(header, data, mac) */
						transmitBuffer = new byte[inSupportedMax];

						// CLA byte need to be copied
						System.arraycopy(mDataToSend, 0, transmitBuffer, 0, inSupportedMax - 1);

						transmitBuffer[4] = (byte) (inSupportedMax - 6);
						transmitBuffer[inSupportedMax - 1] = (byte) 0x00;
						mFrameDataPointer = inSupportedMax - 1;
					} else if ((mDataToSendLength - mFrameDataPointer) > frameSize) {
						transmitBuffer = new byte[inSupportedMax];

						System.arraycopy(new byte[] { (byte) 0x90, (byte) 0xAF, 0x00, 0x00, (byte) (inSupportedMax - 6) }, 0, transmitBuffer, 0, 5);
						// 5 = header Length, 6 = header length + Le byte
						System.arraycopy(mDataToSend, mFrameDataPointer, transmitBuffer, 5, frameSize);

						transmitBuffer[inSupportedMax - 1] = (byte) 0x00;

						mFrameDataPointer += (inSupportedMax - 6);
					} else {
						// last frame with the remaining data, 5 = header length
						transmitBuffer = new byte[(mDataToSendLength - mFrameDataPointer) + 5];
						System.arraycopy(new byte[] { (byte) 0x90, (byte) 0xAF, 0x00, 0x00,
								(byte) (mDataToSendLength - mFrameDataPointer - (mAddLE ? 1 : 0)) }, 0, transmitBuffer, 0, 5);
						System.arraycopy(mDataToSend, mFrameDataPointer, transmitBuffer, 5, mDataToSendLength - mFrameDataPointer);
						mFrameDataPointer = mDataToSendLength;
						mHasAdditionalFrame = false;
					}

					break;
				} else {
					transmitBuffer = Arrays.copyOf(mDataToSend, mDataToSendLength);
					mFrameDataPointer = mDataToSendLength;
					mHasAdditionalFrame = false;
				}

				break;

			case Native:
				if (!mHasAdditionalFrame) {
					break; // nothing left to send, returns null
				}
				if (mFrameDataPointer == 0) {
					if (mDataToSendLength > inSupportedMax)
					{
						transmitBuffer = CustomModules.getUtility().append(new byte[][] { transmitBuffer, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mFrameDataPointer + inSupportedMax) });
						mFrameDataPointer += inSupportedMax;
					} else {
						transmitBuffer = CustomModules.getUtility().append(new byte[][] { transmitBuffer, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mDataToSendLength) });
						mFrameDataPointer = mDataToSendLength;
						
						mHasAdditionalFrame = false;
					}
				} else {
					/* data has already been transmitted */
					if (mDataToSendLength - mFrameDataPointer < inSupportedMax - 1) {
						/*
						 * (0xAF) is added with the remaining frames. Executed only when
						 * transmitting the last frame.
						 */
						transmitBuffer = CustomModules.getUtility().append(new byte[][] { new byte[] { (byte) 0xAF }, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mDataToSendLength) });
						mFrameDataPointer = mDataToSendLength;
						mHasAdditionalFrame = false;
					} else {
						/*
						 * (0xAF) is added with the remaining frames. Executed
						 * only when transmitting frames from 2 to the last.
						 */

						transmitBuffer = CustomModules.getUtility().append(new byte[][] { new byte[] { (byte) 0xAF }, Arrays.copyOfRange(mDataToSend, mFrameDataPointer, mFrameDataPointer + inSupportedMax - 1) });
						mFrameDataPointer += inSupportedMax - 1;

					}
				}
				break;
			}
			return transmitBuffer;
		}
    
    final byte getCommand() {
    	switch (mCmdSet) {
    	case Native:
    		return mHeader[0];
    	case ISO:
    		return mHeader[1];
    	}
    	return 0;
    }
    
    final byte[] getHeader() {
    	switch (mCmdSet) {
    	case Native:
    		return Arrays.copyOfRange(mHeader, 1, mHeader.length);
    	case ISO:
    		return Arrays.copyOfRange(mHeader, 0, 5);
    	}
    	return null;
    }
    
    public void setExpectedDataLength(int dataLength) {
    	expectedDataLength = dataLength;
    }
    
    private static char modulus = 0x0006;
    
    // Table for decoding:
    private static char[] decodeTable = "".toCharArray();
    	
    private static String decodeString(byte aByte0, String aString, int aLength) {

    	  /* initialize Strings */
    	  char[] inCharStr = (aString != null) ? aString.toCharArray() : null;

    	  synchronized (CipherState.lock) {

    	    /* local variables */

    	    final char[] decodeTable = DESFireCommand.decodeTable;

    	    final char modulo = modulus;

    	    final char[] outCharStr = new char[aLength];


    	    /* if the length of the String is not even */

    	    int loop0 = aLength;

    	    if (0 != aLength % 2) {

    	      /* decode the last character */

    	      loop0--;

    	      outCharStr[loop0] = (char)(inCharStr[loop0] - aByte0);

    	    }


    	    if (1 < loop0) {

    	      for (CipherState.index = 0; CipherState.index < loop0; CipherState.index += 2) {

    	        /*
    	         * retrieve the current ciphered character and the next ciphered
    	         * character
    	         */

    	        CipherState.first = inCharStr[CipherState.index];

    	        CipherState.second = inCharStr[CipherState.index + 1];

    	        /*
    	         * if the current and the next ciphered characters are same, then
    	         * the plain text of both characters will be same
    	         */

    	        if (CipherState.first == CipherState.second) {

    	          /*
    	           * decipher the both ciphered characters using offset byte and
    	           * insert the plain text in output Stringsegment
    	           */

    	          outCharStr[CipherState.index] = (char)(CipherState.first - aByte0);

    	          outCharStr[CipherState.index + 1] = (char)(CipherState.second - aByte0);

    	        } else {

    	          /*
    	           * based on the modulus, find out the quotient and reminder for
    	           * both cipher characters
    	           */

    	          CipherState.firstRow = (CipherState.first / modulo);

    	          CipherState.firstColumn = (CipherState.first % modulo);

    	          CipherState.secondRow = (CipherState.second / modulo);

    	          CipherState.secondColumn = (CipherState.second % modulo);

    	          /* if the reminders of both characters are same */

    	          if (CipherState.firstColumn == CipherState.secondColumn) {

    	            /*
    	             * based on the first byte quotient, locate the character in
    	             * first row
    	             */

    	            CipherState.firstRow += modulo - 1;

    	            CipherState.firstRow %= modulo;

    	            /* locate the character in second row */

    	            CipherState.secondRow += modulo - 1;

    	            CipherState.secondRow %= modulo;

    	            /* obtain the plain text of the cipher */

    	            outCharStr[CipherState.index] = decodeTable[CipherState.firstRow * modulo + CipherState.firstColumn];

    	            outCharStr[CipherState.index + 1] = decodeTable[CipherState.secondRow * modulo + CipherState.secondColumn];

    	          } else if (CipherState.firstRow == CipherState.secondRow) {

    	            /*
    	             * if the quotients of both characters are same, then shift
    	             * both reminders back by 1
    	             */

    	            /* locate the character in first row */

    	            CipherState.firstColumn += modulo - 1;

    	            CipherState.firstColumn %= modulo;

    	            /* locate the character in second row */

    	            CipherState.secondColumn += modulo - 1;

    	            CipherState.secondColumn %= modulo;

    	            /* obtain the plain text of the cipher */

    	            outCharStr[CipherState.index] = decodeTable[CipherState.firstRow * modulo + CipherState.firstColumn];

    	            outCharStr[CipherState.index + 1] = decodeTable[CipherState.secondRow * modulo + CipherState.secondColumn];

    	          } else {

    	            /*
    	             * if both the quotient and reminders of both characters are not
    	             * same, then swap the reminder bytes of both characters
    	             */

    	            /*
    	             * obtain the plain text of both characters from their swapped
    	             * reminder bytes
    	             */

    	            outCharStr[CipherState.index] = decodeTable[CipherState.firstRow * modulo + CipherState.secondColumn];

    	            outCharStr[CipherState.index + 1] = decodeTable[CipherState.secondRow * modulo + CipherState.firstColumn];

    	          }

    	        }

    	      }

    	    }


    	    /* local variables */

    	    loop0 = 0;


    	    while (loop0 < aLength) {

    	      outCharStr[loop0] ^= 0x359a;

    	      loop0++;

    	    }


    	    /* return the deciphered String */

    	    return new String(outCharStr);

    	  }

    	}
}
