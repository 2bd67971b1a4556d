/*
 * Sends one APDU through an IApduHandler and turns the raw reply into an ApduResponse. dispatch
 * passes the command's bytes to apduExchange and parses the reply against the command that
 * produced it. A reply whose status is not successful goes through ApduResponse.checkStatus before
 * the response is returned. The static counter/state pair is shared by all callers and rewritten
 * on each dispatch.
 */
package com.ralvelor.nfclib.icode;

import android.view.ViewConfiguration;

import com.ralvelor.nfclib.interfaces.IApduHandler;
import com.strings.decoder.XorDecodeState;

final class ApduDispatcher {
   private static long key;
   private static int counter = 1;
   private static int state;

   static {
      initKey();
      ViewConfiguration.getKeyRepeatDelay();
      int next = counter + 121;
      state = next % 128;
      if((next % 2 != 0 ? 62 : 29) != 29) {
         try {
            int trap = 37 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   /**
    * The parsed response is returned on success and failure alike; what happens to a failing
    * status is decided by checkStatus, which runs before the return.
    */
   public static ApduResponse dispatch(IApduHandler handler, ApduCommand command) {
      int next = state + 47;
      counter = next % 128;
      int parity = next % 2;
      ApduResponse response = ApduResponse.parse(handler.apduExchange(command.getBytes()), command);
      boolean success = response.isSuccess();
      int zero = 0;
      if((!success ? 0 : 1) == 0) {
         int step = state + 77;
         counter = step % 128;
         if((step % 2 == 0 ? 1 : zero) == 1) {
            ApduResponse.checkStatus(response.getStatus());
            try {
               ((ApduDispatcher) null).baseHashCode();
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         }
         // Reached when state + 77 is odd; a successful response never reaches checkStatus.
         ApduResponse.checkStatus(response.getStatus());
      }
      return response;
   }

   // XOR decoding with a position-dependent key.
   private static String decryptString(String input, int seed) {
      char[] chars = input != null ? input.toCharArray() : null;
      String result;
      // Locks XorDecodeState.LOCK because key and index there are shared static fields that this
      // loop writes.
      synchronized (XorDecodeState.LOCK) {
         XorDecodeState.key = seed;
         char[] out = new char[chars.length];
         XorDecodeState.index = 0;
         while(XorDecodeState.index < chars.length) {
            // Each char is XORed with index * seed and with this class's key, so index 0 is
            // changed by the key alone.
            out[XorDecodeState.index] = (char) (int) (chars[XorDecodeState.index]
                  ^ XorDecodeState.index * XorDecodeState.key ^ key);
            XorDecodeState.index++;
         }
         result = new String(out);
      }
      return result;
   }

   /**
    * Run by the static block before dispatch can be called.
    */
   static void initKey() {
      key = 8043202684302150840L;
   }

   private int baseHashCode() {
      return super.hashCode();
   }
}
