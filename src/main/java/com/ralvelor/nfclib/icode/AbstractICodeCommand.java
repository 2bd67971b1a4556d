/*
 * Builds ICode request payloads and hands them to the inherited sendCommand together with a
 * command byte and a flags byte. The deprecated overloads always send flags 0x20. The overloads
 * that take flags first run them through ApduUtils checks, which throw UsageException when the
 * flags are not allowed. Variable-length payloads put one code byte first and the data after it.
 * Each command method advances the shared static readIndex/writeIndex pair modulo 128, and the
 * parity of that sum picks the branch, so the path a call takes depends on the calls made before
 * it.
 */
package com.ralvelor.nfclib.icode;

import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.CustomModules;
import com.strings.decoder.StringDecodeTables;

abstract class AbstractICodeCommand extends ICode implements IICodeCommon {
   /**
    * Mixed into every character by decodeChars as index * key; set by initTables.
    */
   private static long key;
   /**
    * Branch counter shared by all instances; starts at 1 and is rewritten modulo 128 by the
    * command methods.
    */
   private static int writeIndex = 1;
   private static char[] chars;
   /**
    * Partner counter; the static block sets it to (1 + 123) % 128 = 124 before any method can run.
    */
   private static int readIndex;

   static {
      // Runs first so that chars and key hold values before decodeChars can read them.
      initTables();
      ViewConfiguration.getPressedStateDuration();
      android.os.Process.getElapsedCpuTime();
      View.MeasureSpec.getMode(0);
      int next = writeIndex + 123;
      readIndex = next % 128;
      int parity = next % 2;
   }

   /**
    * The same CustomModules instance goes to the ICode constructor and is also assigned to the
    * customModules field.
    */
   AbstractICodeCommand(CustomModules modules) {
      super(modules);
      this.customModules = modules;
   }

   @Deprecated
   final void sendWithPrefix(byte code, byte[] data) {
      // If no other method has run yet, readIndex is 124, so next is 191 and writeIndex becomes
      // 63; the odd sum selects the branch below that builds data.length + 1 bytes.
      int next = readIndex + 67;
      writeIndex = next % 128;
      if((next % 2 == 0 ? 1 : 0) != 1) {
         // Payload layout puts code at index 0 and copies data from index 1 on; a null data array
         // fails at data.length.
         byte[] command = new byte[data.length + 1];
         command[0] = code;
         System.arraycopy(data, 0, command, 1, data.length);
         // -77 is 0xB3 as an unsigned byte; flags 32 is 0x20, the bit ApduUtils.isBit5Set tests.
         this.sendCommand((byte)-77, (byte)32, command);
      } else {
         byte[] command = new byte[data.length - 0];
         command[0] = code;
         System.arraycopy(data, 0, command, 1, data.length);
         this.sendCommand((byte)99, (byte)77, command);
      }
   }

   final void sendChecked(byte code, byte[] data, byte flags) {
      int next = readIndex + 53;
      writeIndex = next % 128;
      int parity = next % 2;
      // Both checks run before anything is sent; for example flags 0x20 pass both, while 0x02
      // alone fails the first because neither 0x10 nor 0x20 is set.
      ApduUtils.requireBit4OrBit5(flags);
      ApduUtils.requireBit5OrBit1(flags);
      byte[] command = new byte[data.length + 1];
      command[0] = code;
      System.arraycopy(data, 0, command, 1, data.length);
      // Same layout as sendWithPrefix, but the caller's flags replace the fixed 0x20.
      this.sendCommand((byte)-77, flags, command);
      int after = readIndex + 63;
      writeIndex = after % 128;
      if((after % 2 != 0 ? 0 : 1) != 0) {
         try {
            int trap = 99 / 0;
            return;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   @Deprecated
   final void sendWithSuffix(byte code, byte[] data) {
      int base = writeIndex;
      int one = 1;
      // An even sum takes the first branch, which sends -76 (0xB4) with flags 0x20 and the
      // code-plus-data payload.
      int next = base + 1;
      readIndex = next % 128;
      if((next % 2 != 0 ? 0 : 1) != 0) {
         byte[] command = new byte[data.length + 1];
         command[0] = code;
         System.arraycopy(data, 0, command, 1, data.length);
         this.sendCommand((byte)-76, (byte)32, command);
      } else {
         byte[] command = new byte[data.length * 0];
         command[1] = code;
         System.arraycopy(data, 1, command, 0, data.length);
         this.sendCommand((byte)24, (byte)38, command);
      }
      int after = readIndex + 89;
      writeIndex = after % 128;
      if((after % 2 != 0 ? 0 : one) == 0) {
         return;
      }
      try {
         ((AbstractICodeCommand) null).baseHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Same flag checks and payload layout as sendChecked, but it sends command byte -76 (0xB4)
    * instead of -77.
    */
   final void sendCheckedAlt(byte code, byte[] data, byte flags) {
      int next = readIndex + 73;
      writeIndex = next % 128;
      int parity = next % 2;
      ApduUtils.requireBit4OrBit5(flags);
      ApduUtils.requireBit5OrBit1(flags);
      byte[] command = new byte[data.length + 1];
      command[0] = code;
      System.arraycopy(data, 0, command, 1, data.length);
      this.sendCommand((byte)-76, flags, command);
      int after = writeIndex + 29;
      readIndex = after % 128;
      int afterParity = after % 2;
   }

   @Deprecated
   final void sendSingle(byte value) {
      int next = writeIndex + 77;
      readIndex = next % 128;
      if((next % 2 != 0 ? 0 : 1) != 1) {
         byte[] command = new byte[0];
         command[0] = value;
         this.sendCommand((byte)59, (byte)50, command);
      } else {
         // Reached when writeIndex + 77 is even: sends -75 (0xB5) with flags 0x20 and a payload
         // holding only value.
         this.sendCommand((byte)-75, (byte)32, new byte[]{value});
      }
      int after = writeIndex + 43;
      readIndex = after % 128;
      if((after % 2 != 0 ? 97 : 61) == 61) {
         return;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   final void sendPair(byte value, byte flags) {
      int next = readIndex + 73;
      writeIndex = next % 128;
      if((next % 2 == 0 ? 80 : 87) != 80) {
         // Reached when readIndex + 73 is odd; only requireBit5OrBit1 applies here, so unlike
         // sendChecked, flags of 0x02 alone are accepted.
         ApduUtils.requireBit5OrBit1(flags);
         this.sendCommand((byte)-75, flags, new byte[]{value});
      } else {
         ApduUtils.requireBit5OrBit1(flags);
         byte[] command = new byte[0];
         command[0] = value;
         this.sendCommand((byte)114, flags, command);
      }
      int after = readIndex + 1;
      writeIndex = after % 128;
      int afterParity = after % 2;
   }

   @Override
   @Deprecated
   public byte[] getRandomNumber() {
      int next = writeIndex + 115;
      readIndex = next % 128;
      // An even writeIndex + 115 sends -78 (0xB2) with flags 0x20 and an empty payload, and an odd
      // one sends 3 and 56; the sendCommand result is returned as it is.
      byte[] response = (next % 2 != 0 ? 1 : 0) != 1 ? this.sendCommand((byte)-78, (byte)32, new byte[0])
            : this.sendCommand((byte)3, (byte)56, new byte[0]);
      int after = writeIndex + 7;
      readIndex = after % 128;
      int afterParity = after % 2;
      return response;
   }

   @Override
   public byte[] getRandomNumber(byte flags) {
      int next = readIndex + 45;
      writeIndex = next % 128;
      byte[] response;
      // Flags go through requireBit5OrBit1 on either branch; an odd readIndex + 45 sends -78
      // (0xB2), an even one sends 33, both with an empty payload.
      if((next % 2 == 0 ? 0 : 1) != 1) {
         ApduUtils.requireBit5OrBit1(flags);
         response = this.sendCommand((byte)33, flags, new byte[0]);
      } else {
         ApduUtils.requireBit5OrBit1(flags);
         response = this.sendCommand((byte)-78, flags, new byte[0]);
      }
      int after = writeIndex + 111;
      readIndex = after % 128;
      int afterParity = after % 2;
      return response;
   }

   @Override
   @Deprecated
   public byte[] passwordProtectEas() {
      int next = readIndex + 59;
      writeIndex = next % 128;
      int parity = next % 2;
      // Sends -90 (0xA6) with flags 0x20 and no payload; the response is returned when writeIndex
      // + 71 is even.
      byte[] response = this.sendCommand((byte)-90, (byte)32, new byte[0]);
      int after = writeIndex + 71;
      readIndex = after % 128;
      if((after % 2 == 0 ? 1 : 0) != 0) {
         return response;
      }
      try {
         ((AbstractICodeCommand) null).baseHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public byte[] passwordProtectEas(byte flags) {
      int next = readIndex + 99;
      writeIndex = next % 128;
      // An odd readIndex + 99 yields marker 74 and sends -90 (0xA6) with the caller's flags; an
      // even one sends 83. The response is returned when readIndex + 7 is odd.
      int marker = next % 2 == 0 ? 10 : 74;
      int zero = 0;
      byte[] response;
      if(marker != 74) {
         ApduUtils.requireBit5OrBit1(flags);
         response = this.sendCommand((byte)83, flags, new byte[0]);
      } else {
         ApduUtils.requireBit5OrBit1(flags);
         response = this.sendCommand((byte)-90, flags, new byte[0]);
      }
      int after = readIndex + 7;
      writeIndex = after % 128;
      if((after % 2 != 0 ? 1 : zero) != 0) {
         return response;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   // XOR decoding of a slice of the char table.
   private static String decodeChars(int length, int offset, char mask) {
      String result;
      // Holds StringDecodeTables.LOCK because the loop counter is a shared static field that other
      // decoders also step.
      synchronized (StringDecodeTables.LOCK) {
         char[] out = new char[length];
         StringDecodeTables.index = 0;
         while(StringDecodeTables.index < length) {
            // index * key is a long, so the XOR is done in 64 bits and the char cast keeps only
            // the low 16 bits.
            out[StringDecodeTables.index] = (char) (int) (chars[StringDecodeTables.index + offset] ^ StringDecodeTables.index * key ^ mask);
            StringDecodeTables.index++;
         }
         result = new String(out);
      }
      return result;
   }

   /**
    * Called from the static block; each call resets both chars and key.
    */
   static void initTables() {
      chars = new char[0];
      key = -6973913867194480687L;
   }

   private int baseHashCode() {
      return super.hashCode();
   }
}
