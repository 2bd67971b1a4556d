/*
 * Represents a card reply, split into a payload and the two ISO 7816 status bytes SW1 and SW2.
 * parse takes the raw bytes from the card. Exactly two bytes give a status-only response with null
 * data. Longer input has its last two bytes taken as the status word and the rest as the payload,
 * and null or shorter input throws InvalidResponseLengthException. getResponseData returns the
 * stored payload array itself, getResponseCode returns a new two-byte status array, and toString
 * builds a hex dump of payload, SW1 and SW2 with decoded labels. handlerState and lastState are
 * static counters shared by all instances.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import androidx.datastore.preferences.protobuf.M_2;

import api.Utility;

import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import impl.UtilityImpl;

import java.util.Arrays;

import mixing.MixingState;

class ResponseAPDU {
   /**
    * Null for status-only responses; both constructors store the caller's array without copying,
    * so later changes to that array show through here.
    */
   private final byte[] data;
   private final byte SW1;
   private final byte SW2;
   private static long decodeKey = -5290804980867026967L;
   private static int handlerState = 1;
   private static int decodeState;
   private static int lastState;
   private static char decodeChar;

   public ResponseAPDU(byte[] data, byte sw1, byte sw2) {
      this.data = data;
      this.SW1 = sw1;
      this.SW2 = sw2;
   }

   public static ResponseAPDU parse(byte[] bytes) {
      if (bytes != null) {
         handlerState = (lastState + 43) % 128;
         if (bytes.length >= 2) {
            // Example: {0x91, 0x00} gives null data, SW1 0x91 and SW2 0x00.
            if (bytes.length == 2) {
               ResponseAPDU apdu = new ResponseAPDU((byte[])null, bytes[0], bytes[1]);
               lastState = (handlerState + 109) % 128;
               return apdu;
            }

            // For five bytes {a, b, c, 0x90, 0x00} the payload is {a, b, c} and the status word is
            // {0x90, 0x00}; the two-argument constructor then checks the status length again.
            byte[] payload = Arrays.copyOfRange(bytes, 0, bytes.length - 2);
            byte[] statusWord = Arrays.copyOfRange(bytes, bytes.length - 2, bytes.length);
            return new ResponseAPDU(payload, statusWord);
         }
      }

      // Reached for null input or input of zero or one byte; the message is decoded from the
      // meta-state mask and a seed, then interned.
      byte metaMask = (byte)KeyEvent.getModifierMetaStateMask();
      char seed = (char)(TextUtils.indexOf("", '0', 0) + 55754);
      String message = decodeString("", metaMask - 1946203714, "", "", seed);
      throw new InvalidResponseLengthException(message.intern(), 0);
   }

   public byte[] getResponseCode() {
      int state = handlerState;
      // A fresh array on each call, so a caller can change it without affecting this response.
      byte[] code = new byte[]{this.SW1, this.SW2};
      lastState = (state + 27) % 128;
      return code;
   }

   public byte[] getResponseData() {
      int state = lastState = (handlerState + 73) % 128;
      byte[] responseData = this.data;
      int next = state + 11;
      handlerState = next % 128;
      if (next % 2 == 0) {
         throw null;
      } else {
         return responseData;
      }
   }

   public byte getSW1() {
      int next = handlerState + 7;
      int state = next % 128;
      lastState = state;
      byte sw1;
      if (next % 2 != 0) {
         sw1 = this.SW1;
         int ignored = 98 / 0;
      } else {
         sw1 = this.SW1;
      }

      state += 97;
      handlerState = state % 128;
      return sw1;
   }

   public byte getSW2() {
      int next = lastState + 39;
      handlerState = next % 128;
      byte sw2;
      if (next % 2 == 0) {
         sw2 = this.SW2;
         int ignored = 93 / 0;
      } else {
         sw2 = this.SW2;
      }

      return sw2;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      float value = TypedValue.complexToFloat(0);
      Utility utility = M_2.s(decodeString("", (value > 0.0F ? 1 : (value == 0.0F ? 0 : -1)) + 1286611220, "", "", (char)(TextUtils.getTrimmedLength("") + '\u53a3')), builder);
      byte[] responseData = this.data;
      builder.append(((UtilityImpl)utility).bytesToHex(responseData));
      value = AudioTrack.getMaxVolume();
      utility = M_2.s(decodeString("", (value > 0.0F ? 1 : (value == 0.0F ? 0 : -1)) - 1, "", "", (char)(View.resolveSizeAndState(0, 0, 0) + 29326)), builder);
      byte[] statusByte = new byte[]{this.SW1};
      builder.append(((UtilityImpl)utility).bytesToHex(statusByte));
      value = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      utility = M_2.s(decodeString("", value > 0.0F ? 1 : (value == 0.0F ? 0 : -1), "", "", (char)(TextUtils.indexOf("", '0', 0, 0) + 31895)), builder);
      statusByte = new byte[]{this.SW2};
      StringBuilder withStatus = builder.append(((UtilityImpl)utility).bytesToHex(statusByte));
      String result = M_2.j(decodeString("", 997130822 - TextUtils.indexOf("", ""), "", "", (char)(View.getDefaultSize(0, 0) + 15902)), withStatus);
      int next = handlerState + 35;
      lastState = next % 128;
      if (next % 2 != 0) {
         int ignored = 15 / 0;
      }

      return result;
   }

   public ResponseAPDU(byte[] data, byte[] statusWord) {
      // The status word must be non-null and exactly two bytes long; otherwise the constructor
      // throws InvalidResponseLengthException and stores nothing.
      if (statusWord != null && statusWord.length == 2) {
         this.data = data;
         this.SW1 = statusWord[0];
         this.SW2 = statusWord[1];
      } else {
         String message = decodeString("", Color.alpha(0) - 1946203715, "", "", (char)(55753 - KeyEvent.getDeadChar(0, 0)));
         throw new InvalidResponseLengthException(message.intern(), 0);
      }
   }

   // Decodes a string with a mixing generator seeded from the two key strings
   private static String decodeString(String encoded, int offset, String carryKey, String multiplierKey, char seed) {
      char[] multiplierChars = multiplierKey != null ? multiplierKey.toCharArray() : null;
      char[] carryChars = carryKey != null ? carryKey.toCharArray() : null;
      char[] encodedChars = encoded != null ? encoded.toCharArray() : null;

      synchronized(MixingState.lock) {
         // Cloned so that the mixing steps below change only these local copies and not the
         // caller's key strings.
         char[] multiplier = (char[])multiplierChars.clone();
         char[] carry = (char[])carryChars.clone();
         // The seed goes into the first multiplier slot and the offset into the third carry slot;
         // the loop reads slots 0 to 3, so both key strings need at least four chars.
         multiplier[0] = (char)(seed ^ multiplier[0]);
         carry[2] += (char)offset;
         int length = encodedChars.length;
         char[] decoded = new char[length];
         MixingState.index = 0;

         while(true) {
            int position = MixingState.index;
            if (position >= length) {
               return new String(decoded);
            }

            // The four-slot state rotates: at position 0 the step reads multiplier[0] and
            // carry[2], then writes carry[3] and multiplier[3]; at position 1 it reads
            // multiplier[1] and carry[3].
            int carryIndex = (position + 2) % 4;
            int nextIndex = (position + 3) % 4;
            int product = multiplier[position % 4] * 32718;
            char carryValue = carry[carryIndex];
            // A multiply-with-carry step: with multiplier 2 and carry 1, product plus carry is
            // 65437, which is below 65535, so mixed is 65437; the new carry is the quotient, 0.
            char mixed = (char)((product + carryValue) % 65535);
            carry[nextIndex] = (char)((multiplier[nextIndex] * 32718 + carryValue) / 65535);
            multiplier[nextIndex] = mixed;
            // The output char XORs the mixed value with decodeKey, decodeState and decodeChar, and
            // keeps only the low 16 bits.
            decoded[position] = (char)(encodedChars[position] ^ mixed ^ decodeKey ^ decodeState ^ decodeChar);
            MixingState.index = position + 1;
         }
      }
   }
}
