/*
 * Validates the flags byte of ICode requests and the payload size, throwing UsageException when a
 * rule fails. Bit testers for 0x02, 0x04, 0x10, 0x20 and 0x40 feed the require methods, two of
 * which AbstractICodeCommand calls before sending. filterPayload keeps the payload only for flags
 * with 0x20 set and 0x04 clear, and then requires exactly eight bytes. Exception messages come
 * from decodeString, which maps its input through a lookup table while holding a shared lock.
 */
package com.ralvelor.nfclib.icode;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.exceptions.UsageException;
import com.strings.decoder.IndexDecodeState;

// Checks on request flag bits. The state and counter fields change on every call
// and pick between the branches below.
final class ApduUtils {
   private static int state;
   /**
    * Checked first by decodeString: while true, the byteInput path runs and the other inputs are
    * ignored.
    */
   private static boolean useByteInput = true;
   private static int counter = 1;
   private static char[] table = {};
   /**
    * Consulted only when useByteInput is false.
    */
   private static boolean useCharInput = true;
   /**
    * Subtracted from every entry looked up in decodeString.
    */
   private static int tableOffset = 174;

   /**
    * Returns the caller's own array when the flags pass, otherwise an empty array, so a payload
    * sent with disallowed flags is dropped without an error.
    */
   static byte[] filterPayload(byte flags, byte[] payload) {
      int next = counter + 25;
      state = next % 128;
      int parity = next % 2;
      if((isPayloadValid(flags) ? 1 : 0) != 0) {
         checkPayloadLength(payload);
         int after = state + 3;
         counter = after % 128;
         int afterParity = after % 2;
         return payload;
      }
      return new byte[0];
   }

   private static void checkPayloadLength(byte[] payload) {
      // Worked case: with counter 1, next is 34 (even), so the null check runs, base becomes 18,
      // and because 18 is even the payload must be exactly 8 bytes; 7 or 9 bytes throws.
      int base = counter;
      int next = base + 33;
      state = next % 128;
      int parity = next % 2;
      int zero = 0;
      check: {
         if(parity != 0) {
            int marker;
            try {
               int trap = 6 / 0;
               marker = payload != null ? 11 : 43;
            } catch (Throwable e) {
               throw e;
            }
            if(marker == 43) {
               break check;
            }
         } else if(payload == null) {
            break check;
         }
         base += 17;
         state = base % 128;
         if((base % 2 == 0 ? 1 : zero) != 1 ? payload.length == 7 : payload.length == 8) {
            return;
         }
      }
      // Null payloads and wrong lengths end here.
      throw new UsageException(decodeString(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, null,
            "")
            .intern());
   }

   private static boolean isPayloadValid(byte flags) {
      int next = counter + 9;
      state = next % 128;
      if(next % 2 == 0) {
         // Marker 12 means 0x04 is clear; the next test rejects flags without 0x20, so 0x20 passes
         // while 0x24 and 0x00 return false.
         int marker = !isBit2Set(flags) ? 12 : 26;
         int zero = 0;
         if(marker != 12 || ((flags & 0x20) == 32 ? 10 : 3) == 3) {
            return false;
         }
         // state is even here because it came from an even next, so step = state + 91 is odd and
         // result is true; stepValue + 57 is then even and result is returned.
         int step = state + 91;
         int stepValue = step % 128;
         counter = stepValue;
         boolean result = step % 2 != 0;
         stepValue += 57;
         state = stepValue % 128;
         if((stepValue % 2 == 0 ? 1 : zero) != 0) {
            return result;
         }
         try {
            ((ApduUtils) null).baseHashCode();
            throw null;
         } catch (Throwable e) {
            throw e;
         }
      }
      isBit2Set(flags);
      try {
         ((ApduUtils) null).baseHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Returns whether 0x04 is set; either outcome rewrites counter, and the false path also
    * rewrites state.
    */
   private static boolean isBit2Set(byte flags) {
      int base = state;
      int next = base + 85;
      int nextValue = next % 128;
      counter = nextValue;
      int parity = next % 2;
      if(((flags & 4) == 4 ? 97 : 58) != 97) {
         nextValue += 35;
         state = nextValue % 128;
         int afterParity = nextValue % 2;
         return false;
      }
      base += 95;
      counter = base % 128;
      int afterParity = base % 2;
      return true;
   }

   /**
    * Returns whether 0x20 is set; the counters never change the result.
    */
   static boolean isBit5Set(byte flags) {
      int next = state + 65;
      int nextValue = next % 128;
      counter = nextValue;
      int parity = next % 2;
      if(((flags & 32) == 32 ? 1 : 0) != 0) {
         return true;
      }
      nextValue += 73;
      state = nextValue % 128;
      int afterParity = nextValue % 2;
      return false;
   }

   /**
    * With 0x10 clear the result is false and the counters stay as they are; with 0x10 set it is
    * true only when state + 1 is odd, so state 4 gives 5 and true, while state 3 gives 4 and
    * false.
    */
   static boolean isBit4Set(byte flags) {
      boolean result = false;
      if(((flags & 16) == 16 ? 32 : 17) != 17) {
         int base = state;
         int next = base + 1;
         counter = next % 128;
         if((next % 2 == 0 ? 49 : 58) == 58) {
            result = true;
         }
         base += 71;
         counter = base % 128;
         int parity = base % 2;
      }
      return result;
   }

   static boolean isBit6Set(byte flags) {
      int base = state;
      int next = base + 27;
      counter = next % 128;
      int parity = next % 2;
      // A set 0x40 bit returns true whatever the counters hold.
      if(((flags & 64) == 64 ? 1 : 0) != 0) {
         base += 65;
         counter = base % 128;
         int afterParity = base % 2;
         return true;
      }
      base += 77;
      counter = base % 128;
      if((base % 2 == 0 ? 54 : 49) == 49) {
         return false;
      }
      try {
         ((ApduUtils) null).baseHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   private static boolean isBit1Set(byte flags) {
      int next = state + 33;
      int nextValue = next % 128;
      counter = nextValue;
      int parity = next % 2;
      // With 0x02 set and state 0, next and nextValue are 33, and 33 + 73 = 106 is even, so the
      // method returns true; without 0x02 it returns false.
      if(((flags & 2) == 2 ? 52 : 12) != 12) {
         int step = nextValue + 77;
         state = step % 128;
         int stepParity = step % 2;
         nextValue += 73;
         state = nextValue % 128;
         if(nextValue % 2 == 0) {
            return true;
         }
         try {
            ((ApduUtils) null).baseHashCode();
            throw null;
         } catch (Throwable e) {
            throw e;
         }
      }
      return false;
   }

   static void requireBit5OrBit1(byte flags) {
      int next = state + 77;
      counter = next % 128;
      int parity = next % 2;
      // isBit1Set runs only when 0x20 is clear, so flags 0x20 pass without it; flags 0x00 always
      // throw.
      if((!isBit5Set(flags) ? 85 : 83) == 85 && !isBit1Set(flags)) {
         throw new UsageException(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 127, null, null,
               "")
               .intern());
      }
      int after = state + 43;
      counter = after % 128;
      int afterParity = after % 2;
   }

   static void requireBit2(byte flags) {
      int next = state + 51;
      counter = next % 128;
      // When counter + 51 is odd, flags without 0x04 throw UsageException.
      if((next % 2 == 0 ? 8 : 81) == 81) {
         if(!isBit2Set(flags)) {
            throw new UsageException(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null, null,
                  "")
                  .intern());
         }
         int after = counter + 41;
         state = after % 128;
         if((after % 2 != 0 ? 0 : 1) != 0) {
            return;
         }
         try {
            ((ApduUtils) null).baseHashCode();
            throw null;
         } catch (Throwable e) {
            throw e;
         }
      }
      isBit2Set(flags);
      try {
         ((ApduUtils) null).baseHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   static void requireBit5(byte flags) {
      int next = counter + 57;
      state = next % 128;
      int parity = next % 2;
      // Throws when 0x20 is clear, for example with flags 0x02.
      if(!isBit5Set(flags)) {
         throw new UsageException(decodeString(126 - TextUtils.indexOf("", '0'), null, null,
               "")
               .intern());
      }
      int after = state + 125;
      counter = after % 128;
      if((after % 2 == 0 ? 36 : 86) != 86) {
         try {
            int trap = 97 / 0;
            return;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   static void requireNotBit4(byte flags) {
      int next = counter + 43;
      state = next % 128;
      // Reached when counter + 43 is even; it throws when isBit4Set reports 0x10, a result that
      // also depends on the parity of state.
      if((next % 2 != 0 ? 10 : 1) != 10) {
         if(isBit4Set(flags)) {
            throw new UsageException(decodeString(TextUtils.indexOf("", "", 0, 0) + 127, null, null,
                  "")
                  .intern());
         }
         int after = state + 29;
         counter = after % 128;
         int afterParity = after % 2;
         return;
      }
      isBit4Set(flags);
      try {
         ((ApduUtils) null).baseHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   static void requireBit4OrBit5(byte flags) {
      int next = state + 27;
      counter = next % 128;
      int parity = next % 2;
      // Throws only when neither isBit4Set nor isBit5Set is true; isBit5Set runs only after
      // isBit4Set returned false.
      if((!isBit4Set(flags) ? 82 : 96) != 96 && !isBit5Set(flags)) {
         throw new UsageException(decodeString(TextUtils.getTrimmedLength("") + 127, null, null,
               "")
               .intern());
      }
      int after = state + 93;
      counter = after % 128;
      int afterParity = after % 2;
   }

   // Builds a message from the lookup table, reading the input back to front.
   private static String decodeString(int shift, String charInput, int[] intInput, String byteInput) {
      try {
         byte[] bytes = byteInput != null ? byteInput.getBytes("") : null;
         char[] chars = charInput != null ? charInput.toCharArray() : null;
         String result;
         // The shared IndexDecodeState.index and length are written inside the lock, so two
         // callers cannot interleave their loops.
         synchronized (IndexDecodeState.LOCK) {
            char[] lookup = ApduUtils.table;
            int offset = ApduUtils.tableOffset;
            if(useByteInput) {
               char[] out = new char[IndexDecodeState.length = bytes.length];
               IndexDecodeState.index = 0;
               while(IndexDecodeState.index < IndexDecodeState.length) {
                  // The byte path adds shift to the input value before indexing, while the char
                  // and int paths subtract it; each looked-up entry then loses tableOffset (174).
                  out[IndexDecodeState.index] = (char) (lookup[bytes[IndexDecodeState.length - 1
                        - IndexDecodeState.index] + shift] - offset);
                  IndexDecodeState.index++;
               }
               return new String(out);
            }
            if(useCharInput) {
               char[] out = new char[IndexDecodeState.length = chars.length];
               IndexDecodeState.index = 0;
               while(IndexDecodeState.index < IndexDecodeState.length) {
                  out[IndexDecodeState.index] = (char) (lookup[chars[IndexDecodeState.length - 1
                        - IndexDecodeState.index] - shift] - offset);
                  IndexDecodeState.index++;
               }
               return new String(out);
            }
            char[] out = new char[IndexDecodeState.length = intInput.length];
            IndexDecodeState.index = 0;
            while(IndexDecodeState.index < IndexDecodeState.length) {
               out[IndexDecodeState.index] = (char) (lookup[intInput[IndexDecodeState.length - 1
                     - IndexDecodeState.index] - shift] - offset);
               IndexDecodeState.index++;
            }
            result = new String(out);
         }
         return result;
      } catch (Throwable e) {
         // Any failure, including the checked exception getBytes may throw, leaves unwrapped
         // through sneakyThrow.
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable escapes without a throws clause;
      // the RuntimeException return type lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }

   private int baseHashCode() {
      return super.hashCode();
   }
}
