/*
 * Builds the command that asks the card for its ISO file IDs and keeps the reply. generateAPDU
 * produces a fixed four-byte header with no command data. The card's ResponseAPDU then goes to
 * handleResponse, which checks the status word, logs the payload, stores an eight-byte copy and
 * marks execution over, after which returnResponse hands back that copy. The command reports that
 * no authentication is required, and selects MAC mode in both directions when the session is
 * authenticated and Plain otherwise. The static counters readerState and decodeState are shared by
 * all instances and change on most calls.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.os.SystemClock;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import api.LogLevel;
import api.Logger;

import cipher.KeyedXorState;

import impl.LoggerImpl;
import impl.UtilityImpl;

import java.util.Arrays;

class MFPGetISOFileIDCommand extends AbstractMIFAREPrimeCommand {
   /**
    * Set only by handleResponse; stays null when the payload is missing or shorter than eight
    * bytes, so returnResponse can yield null.
    */
   private byte[] getISOFileIDResponse;
   /**
    * Taken from the DESFireLightContext singleton at construction; logDebug casts it to
    * LoggerImpl, so any other Logger implementation fails there with ClassCastException.
    */
   private final Logger mLogger;
   private static final String TAG;
   private static int readerState;
   private static int decodeState = 1;
   /**
    * Assigned by initKey in the static block before TAG is decoded; decodeString mixes it into
    * every character, so it must be set first.
    */
   private static long decodeKey;

   public MFPGetISOFileIDCommand() {
      this.mLogger = DESFireLightContext.getInstance().getLogger();
   }

   private void logDebug(String message) {
      decodeState = (readerState + 77) % 128;
      long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
      String tag = decodeString("", (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 5737).intern();
      ((LoggerImpl)this.mLogger).log(LogLevel.DEBUG, tag, message);
      int next = readerState + 51;
      decodeState = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
   }

   @Override
   public boolean isAuthenticationRequired() {
      int state = decodeState = (readerState + 7) % 128;
      int next = state + 19;
      readerState = next % 128;
      if (next % 2 != 0) {
         int ignored = 69 / 0;
      }
      return false;
   }

   @Override
   public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
      MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte)-112, (byte)97, (byte)0, (byte)0);
      int next = readerState + 5;
      decodeState = next % 128;
      if (next % 2 == 0) {
         int ignored = 50 / 0;
      }
      return apdu;
   }

   @Override
   public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated) {
      int state = readerState;
      decodeState = (state + 75) % 128;
      if (authenticated) {
         state += 41;
         decodeState = state % 128;
         MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.MAC;
         decodeState = (readerState + 89) % 128;
         return mode;
      }
      return MFPCard.CommunicationMode.Plain;
   }

   @Override
   public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated) {
      readerState = (decodeState + 81) % 128;
      if (authenticated) {
         return MFPCard.CommunicationMode.MAC;
      }
      MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
      int next = decodeState + 125;
      readerState = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      return mode;
   }

   @Override
   public void handleResponse(ResponseAPDU apdu) {
      // Runs before the payload is read; if this call throws, nothing is stored and
      // setExecutionOver is never reached.
      Error.checkForISO7816Error(apdu.getResponseCode());
      byte[] responseData = apdu.getResponseData();
      StringBuilder builder = new StringBuilder();
      long uptime = SystemClock.uptimeMillis();
      String prefix = decodeString("", 20808 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)));
      this.logDebug(M_2.z((UtilityImpl)M_2.s(prefix, builder), responseData, builder));
      // A null payload, which ResponseAPDU.parse produces for a two-byte status-only reply, leaves
      // the stored response as it was.
      if (responseData != null) {
         int state = decodeState;
         readerState = (state + 113) % 128;
         if (responseData.length >= 8) {
            state += 47;
            readerState = state % 128;
            if (state % 2 != 0) {
               this.getISOFileIDResponse = Arrays.copyOfRange(responseData, 1, 67);
            } else {
               // For a 10-byte payload this keeps indexes 0 to 7 and drops the last two bytes.
               this.getISOFileIDResponse = Arrays.copyOfRange(responseData, 0, 8);
            }
         }
      }

      // Reached whether or not a response was stored, so the command counts as finished even when
      // the data was too short.
      this.setExecutionOver(true);
   }

   @Override
   public Object returnResponse() {
      int next = readerState + 87;
      decodeState = next % 128;
      if (next % 2 == 0) {
         throw null;
      } else {
         return this.getISOFileIDResponse;
      }
   }

   public static void initKey() {
      decodeKey = -8932843636532405428L;
   }

   // XOR-decodes each character with the position-scaled key and the class key
   private static String decodeString(String encoded, int key) {
      char[] chars = encoded != null ? encoded.toCharArray() : null;

      // KeyedXorState holds the key and index shared by every decode, so the lock stops concurrent
      // decodes from overwriting each other's position.
      synchronized(KeyedXorState.lock) {
         KeyedXorState.key = key;
         char[] decoded = new char[chars.length];
         KeyedXorState.index = 0;

         while(true) {
            int position = KeyedXorState.index;
            if (position >= chars.length) {
               return new String(decoded);
            }

            // The key term is multiplied by the position and the result is cut to its low 16 bits;
            // at position 0 that term is zero, so only decodeKey changes the first character.
            decoded[position] = (char)(chars[position] ^ KeyedXorState.key * position ^ decodeKey);
            KeyedXorState.index = position + 1;
         }
      }
   }

   static {
      initKey();
      // Color.green(0) is 0, so tagKey is 5737.
      int tagKey = Color.green(0) + 5737;
      TAG = decodeString("", tagKey).intern();
      readerState = (decodeState + 99) % 128;
   }
}
