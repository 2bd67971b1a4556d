/*
 * Builds an ISO 7816 SELECT by DF name command (CLA 00, INS A4, P1 04, P2 00), and clears any
 * secure-messaging session when the reply arrives. On each call, generateAPDU decodes the name as
 * hex text and converts it to bytes for the command data. handleResponse resets the
 * MFPSecureMessagingManager authentication state before it checks the status word, then marks
 * execution over. The command has no result object. Both directions use Plain communication, and
 * no authentication is required. apduState and sessionState are static counters that change across
 * calls.
 */
package com.ralvelor.nfclib.desfire;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import api.Utility;

import impl.UtilityImpl;

import lookup.TableXorState;

import provider.UtilityProvider;

class MFPSelectPICCCommand extends AbstractMIFAREPrimeCommand {
   private static long decodeKey;
   /**
    * Table that decodeString slices by offset and length; initData must assign it before any
    * decode runs.
    */
   private static char[] encodedData;
   private static int apduState;
   private static final String PICC_MF_NAME_HEX;
   private static int sessionState = 1;

   public MFPSelectPICCCommand() {
   }

   @Override
   public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
      MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte)0, (byte)-92, (byte)4, (byte)0);
      Utility utility = UtilityProvider.getUtility();
      int capsMode = TextUtils.getCapsMode("", 0, 0);
      int measuredSize = View.resolveSizeAndState(0, 0, 0);
      long threadTime = SystemClock.currentThreadTimeMillis();
      String name = decodeString(14 - capsMode, measuredSize, (char)(((threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) - 1))).intern();
      // The cast assumes UtilityProvider returns a UtilityImpl; hexToBytes turns the decoded hex
      // text into the SELECT data field.
      apdu.setCommandData(((UtilityImpl)utility).hexToBytes(name));
      int next = sessionState + 95;
      apduState = next % 128;
      return apdu;
   }

   @Override
   public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated) {
      int next = sessionState + 75;
      apduState = next % 128;
      if (next % 2 != 0) {
         MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
         throw null;
      }
      return MFPCard.CommunicationMode.Plain;
   }

   @Override
   public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated) {
      int next = sessionState + 105;
      apduState = next % 128;
      MFPCard.CommunicationMode mode;
      if (next % 2 != 0) {
         mode = MFPCard.CommunicationMode.Plain;
         int ignored = 37 / 0;
      } else {
         mode = MFPCard.CommunicationMode.Plain;
      }

      return mode;
   }

   @Override
   public void handleResponse(ResponseAPDU apdu) {
      apduState = (sessionState + 9) % 128;
      // Session data is cleared before the status check, so any earlier authentication is dropped
      // even when the status word reports an error.
      MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
      Error.checkForISO7816Error(apdu.getResponseCode());
      this.setExecutionOver(true);
      sessionState = (apduState + 123) % 128;
   }

   @Override
   public boolean isAuthenticationRequired() {
      apduState = (sessionState + 107) % 128;
      return false;
   }

   @Override
   public Object returnResponse() {
      int state = apduState;
      int next = state + 89;
      sessionState = next % 128;
      if (next % 2 == 0) {
         throw null;
      }

      state += 11;
      sessionState = state % 128;
      if (state % 2 == 0) {
         throw null;
      }

      // Callers always receive null; the effect of this command is the card selection and the
      // session reset.
      return null;
   }

   /**
    * Must run before decodeString; the static block calls it first.
    */
   public static void initData() {
      encodedData = new char[0];
      decodeKey = 3526074039293571751L;
   }

   // Decodes a slice of the encoded table with a position-scaled key and a seed
   private static String decodeString(int length, int offset, char seed) {
      // TableXorState.index is shared across all decodes, so it is read and advanced only under
      // this lock.
      synchronized(TableXorState.lock) {
         char[] decoded = new char[length];
         TableXorState.index = 0;

         while(true) {
            int position = TableXorState.index;
            if (position >= length) {
               return new String(decoded);
            }

            // Each output char is the table char XOR position*decodeKey XOR seed, cut to 16 bits;
            // offset+length must stay within encodedData, or indexing throws
            // ArrayIndexOutOfBoundsException.
            decoded[position] = (char)(encodedData[offset + position] ^ position * decodeKey ^ seed);
            TableXorState.index = position + 1;
         }
      }
   }

   static {
      initData();
      // A packed position of 0 is of group type, so offset and seed are both 0 here.
      int offset = ExpandableListView.getPackedPositionType(0L);
      int seed = ExpandableListView.getPackedPositionType(0L);
      PICC_MF_NAME_HEX = decodeString(15 + android.os.Process.getGidForName(""), offset, (char)seed).intern();
      int next = sessionState + 55;
      apduState = next % 128;
      if (next % 2 != 0) {
         int ignored = 75 / 0;
      }
   }
}
