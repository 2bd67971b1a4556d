/*
 * Presents a MIFARE Plus EV1 card running in security level 1 through the IPlusEV1SL1 interface by
 * forwarding each call to one of two collaborators. Block, value, UID, ATQA/SAK and transceive
 * operations go to the IMFClassic instance. Level switching, Layer 4, ISO select and authenticate,
 * proximity and keyless originality operations go to a PlusSL3Helper built from the given
 * CustomModules. getType and getPlusType answer from constants without touching either
 * collaborator. Each overriding method also advances two static counters shared by all instances
 * and branches on their parity, so the path taken depends on the order of earlier calls anywhere
 * in the process.
 */
package com.ralvelor.nfclib.plus;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.shared.strings.StringDecodeTables;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.classic.IMFClassic;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

import java.util.Map;

/**
 * MIFARE Plus EV1 in security level 1: Classic operations go to the wrapped IMFClassic,
 * SL3 related operations go to the SL3 helper.
 */
class ClassicPlusEV1SL1Adapter implements IPlusEV1SL1 {
    // Counters driving the opaque branch predicates below.
    private static int platformCounter = 1;
    /**
     * Second counter, starting at 0. Methods read one counter and write the other, always storing
     * a value reduced modulo 128, so both stay in 0..127 and adding the constants (at most 125)
     * can never overflow an int.
     */
    private static int apduCounter = 0;
    /**
     * Character table read by decode from index offset onward, so offset + length must not exceed
     * its size or decode throws ArrayIndexOutOfBoundsException.
     */
    private static char[] decodeTable = {};
    /**
     * Mixed into every decoded character as index * decodeKey, so each position is masked
     * differently; only the low 16 bits of the long result survive the char cast in decode.
     */
    private static long decodeKey = 6176967338691112909L;
    /**
     * Target for all Classic-style operations; not final, and left null by the one-argument
     * constructor.
     */
    private IMFClassic classic;
    /**
     * Owned by this adapter: each constructor creates its own PlusSL3Helper, and
     * getSL3SectorHelper hands out this same instance.
     */
    private final PlusSL3Helper helper;

    /**
     * Builds an adapter with only the SL3 helper; classic stays null, so methods that forward to
     * it require the two-argument constructor, while getType, getPlusType and the helper-backed
     * methods do not depend on it.
     */
    public ClassicPlusEV1SL1Adapter(CustomModules customModules) {
        this.classic = null;
        this.helper = new PlusSL3Helper(customModules);
    }

    /**
     * Builds an adapter that forwards Classic operations to iMFClassic and SL3 operations to a
     * fresh PlusSL3Helper over the same customModules.
     */
    public ClassicPlusEV1SL1Adapter(CustomModules customModules, IMFClassic iMFClassic) {
        this.classic = iMFClassic;
        this.helper = new PlusSL3Helper(customModules);
    }

    @Override
    public int getSectorCount() {
        // Reads platformCounter, stores the sum modulo 128 in apduCounter and branches on its
        // parity. From the initial platformCounter of 1 the sum is 84, which is even, so the
        // Classic sector count is returned.
        int i = platformCounter + 83;
        apduCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return this.classic.getSectorCount();
        }
        this.classic.getSectorCount();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public int getBlockCount() {
        // From the initial apduCounter of 0, platformCounter becomes 63 and then 67; since 67 is
        // odd the test yields 0 and the value from classic.getBlockCount() is returned.
        int i = apduCounter + 63;
        platformCounter = i % 128;
        int i2 = i % 2;
        int blockCount = this.classic.getBlockCount();
        int i3 = apduCounter + 67;
        platformCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) == 0) {
            return blockCount;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public int getBlockCountInSector(int sector) {
        // Starting from platformCounter 1, apduCounter is set to 64 and then to 92; 92 is even, so
        // the test yields 0, which is not 1, and the block count from classic is returned
        // unchanged.
        int i = platformCounter + 63;
        apduCounter = i % 128;
        int i2 = i % 2;
        // The sector number is not range-checked in this method.
        int blockCountInSector = this.classic.getBlockCountInSector(sector);
        int i3 = platformCounter + 91;
        apduCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            return blockCountInSector;
        }
        try {
            int i4 = 6 / 0;
            return blockCountInSector;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public int blockToSector(int block) {
        // Two parity tests in a row: with platformCounter 1 the first sum is 52 (even), so classic
        // maps the block; then 52 + 107 = 159 gives platformCounter 31 and, being odd, selects the
        // return of the mapped sector.
        int i = platformCounter + 51;
        apduCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            int blockToSector = this.classic.blockToSector(block);
            int i3 = apduCounter + 107;
            platformCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 47 : 6) == 6) {
                return blockToSector;
            }
            try {
                ((ClassicPlusEV1SL1Adapter) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        this.classic.blockToSector(block);
        try {
            ((ClassicPlusEV1SL1Adapter) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public int sectorToBlock(int sector) {
        // Both counter updates are unconditional, so the first block of the sector computed by
        // classic is returned on every path.
        int i = platformCounter + 119;
        apduCounter = i % 128;
        int i2 = i % 2;
        int sectorToBlock = this.classic.sectorToBlock(sector);
        int i3 = platformCounter + 71;
        apduCounter = i3 % 128;
        int i4 = i3 % 2;
        return sectorToBlock;
    }

    @Override
    public void authenticateSectorWithKeyA(int sector, byte[] key) {
        // Authentication is done by the wrapped Classic object, and any exception it throws
        // propagates to the caller before the second counter update runs.
        int i = apduCounter + 91;
        platformCounter = i % 128;
        int i2 = i % 2;
        // The key array is handed over as is; this adapter keeps no reference to it and holds no
        // authentication state of its own.
        this.classic.authenticateSectorWithKeyA(sector, key);
        int i3 = platformCounter + 95;
        apduCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void authenticateSectorWithKeyB(int sector, byte[] key) {
        // Same forwarding as for key A, but with the counter roles swapped: platformCounter feeds
        // apduCounter first, and apduCounter then feeds platformCounter before the parity
        // decision.
        int i = platformCounter + 15;
        apduCounter = i % 128;
        int i2 = i % 2;
        this.classic.authenticateSectorWithKeyB(sector, key);
        int i3 = apduCounter + 93;
        platformCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i4 = 64 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public byte[] readBlock(int block) {
        // Returns the array produced by classic.readBlock unchanged; the adapter adds no length
        // check and makes no copy.
        int i = platformCounter + 107;
        apduCounter = i % 128;
        int i2 = i % 2;
        byte[] readBlock = this.classic.readBlock(block);
        int i3 = platformCounter + 25;
        apduCounter = i3 % 128;
        int i4 = i3 % 2;
        return readBlock;
    }

    @Override
    public void writeBlock(int block, byte[] data) {
        // Data and block number are forwarded without validation; the adapter applies no
        // restriction of its own on which block is written.
        int i = apduCounter + 21;
        platformCounter = i % 128;
        int i2 = i % 2;
        this.classic.writeBlock(block, data);
        int i3 = apduCounter + 117;
        platformCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void increment(int block, int value) {
        // Both branches make the same classic.increment call. From apduCounter 0 the sum is 35,
        // which is odd and gives 48, so the plain else branch runs.
        int i = apduCounter + 35;
        platformCounter = i % 128;
        if ((i % 2 == 0 ? 23 : 48) != 48) {
            this.classic.increment(block, value);
            try {
                int i2 = 46 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.classic.increment(block, value);
        }
    }

    @Override
    public void decrement(int block, int value) {
        // Nothing here calls transfer; any commit step after the decrement is left to the caller.
        int i = apduCounter + 85;
        platformCounter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            this.classic.decrement(block, value);
            return;
        }
        this.classic.decrement(block, value);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void transfer(int block) {
        // Pairing this transfer with an earlier increment, decrement or restore is the caller's
        // job, since the adapter tracks no pending value operation.
        int i = platformCounter + 99;
        apduCounter = i % 128;
        int i2 = i % 2;
        this.classic.transfer(block);
        int i3 = platformCounter + 87;
        apduCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void restore(int block) {
        // From the initial platformCounter of 1 the sum is 2, which is even and gives 23, so the
        // else branch makes the plain restore call; a second test on platformCounter + 13 then
        // decides the exit path.
        int i = platformCounter + 1;
        apduCounter = i % 128;
        if ((i % 2 != 0 ? 98 : 23) != 23) {
            this.classic.restore(block);
            try {
                int i2 = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.classic.restore(block);
        }
        int i3 = platformCounter + 13;
        apduCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 50 : 51) != 50) {
            return;
        }
        try {
            ((ClassicPlusEV1SL1Adapter) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public byte[] transceive(byte[] data) {
        // Raw frames go straight to classic.transceive; no framing and no check against
        // getMaxTransceiveLength are added here.
        int i = apduCounter + 73;
        platformCounter = i % 128;
        int i1 = i % 2;
        // i2 serves only as the zero alternative in the second parity test, where an even i3 makes
        // the test yield 0 and return the response.
        int i2 = 0;
        if ((i1 == 0 ? 0 : 1) != 0) {
            byte[] transceive = this.classic.transceive(data);
            int i3 = platformCounter + 125;
            apduCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : i2) != 1) {
                return transceive;
            }
            try {
                ((ClassicPlusEV1SL1Adapter) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        this.classic.transceive(data);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public int getMaxTransceiveLength() {
        // From apduCounter 0 the sum is 41, which is odd, so the branch that reads the limit from
        // classic and returns it is taken.
        int i = apduCounter + 41;
        platformCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            int maxTransceiveLength = this.classic.getMaxTransceiveLength();
            int i3 = platformCounter + 27;
            apduCounter = i3 % 128;
            int i4 = i3 % 2;
            return maxTransceiveLength;
        }
        this.classic.getMaxTransceiveLength();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void setAuthConfig(int sector, byte[] data, byte[] iv, byte[] keyId) {
        // sector, data, iv and keyId pass to classic.setAuthConfig unchanged and in the same
        // order. From platformCounter 1 the sum is 8, which is even and gives 1, so the
        // early-return branch runs.
        int i = platformCounter + 7;
        apduCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            this.classic.setAuthConfig(sector, data, iv, keyId);
            return;
        }
        this.classic.setAuthConfig(sector, data, iv, keyId);
        try {
            ((ClassicPlusEV1SL1Adapter) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void personalizedUid(byte uidOption) {
        // The uidOption byte is forwarded as given. From platformCounter 1 the sum 112 is even and
        // gives 15, so the first branch makes the call and a further counter update before
        // returning.
        int i = platformCounter + 111;
        apduCounter = i % 128;
        if ((i % 2 != 0 ? 71 : 15) == 15) {
            this.classic.personalizedUid(uidOption);
            int i3 = platformCounter + 41;
            apduCounter = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        this.classic.personalizedUid(uidOption);
        try {
            ((ClassicPlusEV1SL1Adapter) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String getDeliveryType() {
        // Plain pass-through of the Classic delivery type string; both counter updates are
        // unconditional, so no path depends on parity.
        int i = platformCounter + 111;
        apduCounter = i % 128;
        int i2 = i % 2;
        String deliveryType = this.classic.getDeliveryType();
        int i3 = platformCounter + 79;
        apduCounter = i3 % 128;
        int i4 = i3 % 2;
        return deliveryType;
    }

    @Override
    public CardType getType() {
        // The type is never read from classic: both branches assign the constant
        // CardType.PlusEV1SL1, so this works even for an adapter built without an IMFClassic.
        int i = apduCounter + 55;
        platformCounter = i % 128;
        CardType type;
        if ((i % 2 == 0 ? 92 : 52) != 52) {
            type = CardType.PlusEV1SL1;
            try {
                int i2 = 43 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            type = CardType.PlusEV1SL1;
        }
        int i3 = platformCounter + 49;
        apduCounter = i3 % 128;
        int i4 = i3 % 2;
        return type;
    }

    @Override
    public int getTotalMemory() {
        // Total memory comes from classic; the unconditional counter steps mean the value is
        // returned on every path.
        int i = platformCounter + 87;
        apduCounter = i % 128;
        int i2 = i % 2;
        int totalMemory = this.classic.getTotalMemory();
        int i3 = apduCounter + 95;
        platformCounter = i3 % 128;
        int i4 = i3 % 2;
        return totalMemory;
    }

    @Override
    public byte[] getUID() {
        // The adapter itself makes no copy of the UID array it passes back.
        int i = apduCounter + 57;
        platformCounter = i % 128;
        int i2 = i % 2;
        byte[] uid = this.classic.getUID();
        int i3 = apduCounter + 93;
        platformCounter = i3 % 128;
        int i4 = i3 % 2;
        return uid;
    }

    @Override
    public byte[] getManufacturerUID() {
        // Separate from getUID, this forwards to classic.getManufacturerUID, with counter updates
        // before and after it and no branching.
        int i = platformCounter + 69;
        apduCounter = i % 128;
        int i2 = i % 2;
        byte[] manufacturerUID = this.classic.getManufacturerUID();
        int i3 = platformCounter + 109;
        apduCounter = i3 % 128;
        int i4 = i3 % 2;
        return manufacturerUID;
    }

    @Override
    public boolean isNXP() {
        // From apduCounter 0 the sum is 27, which is odd and gives 9, not 28, so the Classic
        // answer is returned directly.
        int i = apduCounter + 27;
        platformCounter = i % 128;
        if ((i % 2 == 0 ? 28 : 9) != 28) {
            return this.classic.isNXP();
        }
        this.classic.isNXP();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public byte[] getATQA() {
        // ATQA bytes are returned as classic provides them; the counter updates here never branch.
        int i = platformCounter + 37;
        apduCounter = i % 128;
        int i2 = i % 2;
        byte[] atqa = this.classic.getATQA();
        int i3 = platformCounter + 101;
        apduCounter = i3 % 128;
        int i4 = i3 % 2;
        return atqa;
    }

    @Override
    public short getSAK() {
        // From platformCounter 1 the sum 82 is even and gives 59, which differs from 87, so the
        // Classic SAK is returned.
        int i = platformCounter + 81;
        apduCounter = i % 128;
        if ((i % 2 != 0 ? 87 : 59) != 87) {
            return this.classic.getSAK();
        }
        this.classic.getSAK();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public byte[] getManufacturerData() {
        // From platformCounter 1 the sum 94 is even and gives 1, so the Classic manufacturer data
        // is returned.
        int i = platformCounter + 93;
        apduCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            return this.classic.getManufacturerData();
        }
        this.classic.getManufacturerData();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public IMFClassic.CardDetails getCardDetails() {
        // CardDetails is the nested type declared by IMFClassic, so the object is passed straight
        // through with no conversion.
        int i = platformCounter + 115;
        apduCounter = i % 128;
        int i2 = i % 2;
        IMFClassic.CardDetails cardDetails = this.classic.getCardDetails();
        int i3 = apduCounter + 7;
        platformCounter = i3 % 128;
        int i4 = i3 % 2;
        return cardDetails;
    }

    @Override
    public IReader getReader() {
        // Unlike the other getters, the reader is taken from the SL3 helper rather than from
        // classic. Both branches call helper.getReader once.
        int i = apduCounter + 103;
        platformCounter = i % 128;
        IReader reader;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            reader = this.helper.getReader();
        } else {
            reader = this.helper.getReader();
            try {
                int i2 = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return reader;
    }

    @Override
    public boolean isFNUID(byte[] uid) {
        // The uid argument goes to classic.isFNUID as is; the adapter does not compare it with
        // getUID().
        int i = apduCounter + 3;
        platformCounter = i % 128;
        int i2 = i % 2;
        boolean isFNUID = this.classic.isFNUID(uid);
        int i3 = platformCounter + 3;
        apduCounter = i3 % 128;
        int i4 = i3 % 2;
        return isFNUID;
    }

    @Override
    public boolean isRandomUID(byte[] uid) {
        // The same pass-through as isFNUID, followed by a parity test on apduCounter + 73 that
        // returns the Classic result when the sum is odd.
        int i = platformCounter + 7;
        apduCounter = i % 128;
        int i2 = i % 2;
        boolean isRandomUID = this.classic.isRandomUID(uid);
        int i3 = apduCounter + 73;
        platformCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) == 1) {
            return isRandomUID;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void switchToSL3(IKeyData iKeyData) {
        // The switch is done entirely by helper.switchToSL3 with the given key. This adapter
        // records no new level, so getType still reports PlusEV1SL1 afterwards.
        int i = apduCounter + 55;
        platformCounter = i % 128;
        if ((i % 2 == 0 ? 36 : 23) != 36) {
            this.helper.switchToSL3(iKeyData);
            return;
        }
        this.helper.switchToSL3(iKeyData);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public IPlus.SubType getPlusType() {
        // The sub-type is read neither from the card nor from getVersion; UNKNOWN is the value
        // returned.
        int i = platformCounter + 55;
        apduCounter = i % 128;
        int i2 = i % 2;
        IPlus.SubType subType = IPlus.SubType.UNKNOWN;
        int i3 = platformCounter + 13;
        apduCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 43 : 25) != 25) {
            try {
                int i4 = 50 / 0;
                return subType;
            } catch (Throwable e) {
                throw e;
            }
        }
        return subType;
    }

    @Override
    public boolean doOriginalityCheck(IKeyData key) {
        // A null key is the only input this adapter rejects itself: both parity branches check it
        // and break out of the labelled block to the UsageException below.
        int i = platformCounter + 11;
        apduCounter = i % 128;
        missingKey: {
            if ((i % 2 != 0 ? 72 : 70) != 70) {
                try {
                    int i2 = 58 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (key == null) {
                    break missingKey;
                }
            } else if (key == null) {
                break missingKey;
            }
            // Authentication runs through the SL3 helper with the flag true, the fixed number
            // 36868 and an empty byte array. True is returned only after this call completes; any
            // exception it raises reaches the caller instead of a false result.
            this.helper.authenticate(true, key, 36868, new byte[0]);
            int i3 = platformCounter + 91;
            apduCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 57 : 13) != 57) {
                return true;
            }
            try {
                ((ClassicPlusEV1SL1Adapter) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Reached only through break missingKey, that is, only for a null key; the message text is
        // produced at run time by decode.
        throw new UsageException(decode(39 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                -1 - ImageFormat.getBitsPerPixel(0), (char) (58134 - TextUtils.indexOf("", '0', 0))).intern());
    }

    @Override
    public void sectorSwitchToSL3(IKeyData iKeyData, Map<Integer, IKeyData> map) {
        // The map of sector numbers to keys goes to helper.switchSectorsToSL3 together with
        // iKeyData; the adapter neither reads nor copies it, so null or empty maps are left to the
        // helper.
        int i = platformCounter + 9;
        apduCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            this.helper.switchSectorsToSL3(iKeyData, map);
            int i3 = apduCounter + 105;
            platformCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 77 : 92) != 77) {
                return;
            }
            try {
                int i4 = 85 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        this.helper.switchSectorsToSL3(iKeyData, map);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void sectorSwitchToSL3(IKeyData iKeyData, int sector, IKeyData sectorKey) {
        // Single-sector variant. From platformCounter 1 the sum 34 is even and gives 23, not 47,
        // which selects the branch that performs the switch and then returns.
        int i = platformCounter + 33;
        apduCounter = i % 128;
        if ((i % 2 != 0 ? 47 : 23) != 47) {
            this.helper.switchSectorToSL3(iKeyData, sector, sectorKey);
            int i3 = platformCounter + 63;
            apduCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 89 : 81) != 81) {
                try {
                    int i4 = 99 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        this.helper.switchSectorToSL3(iKeyData, sector, sectorKey);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void sectorSwitchToSL1SL3Mix(IKeyData iKeyData, Map<Integer, IKeyData> map) {
        // Both counter reads use platformCounter + 95, so i and i3 are equal unless another call
        // on this class updates platformCounter during the helper call. An even sum then returns.
        int i = platformCounter + 95;
        apduCounter = i % 128;
        int i2 = i % 2;
        this.helper.switchSectorsToSL1SL3Mix(iKeyData, map);
        int i3 = platformCounter + 95;
        apduCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 48) == 48) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void sectorSwitchToSL1SL3Mix(IKeyData iKeyData, int sector, IKeyData sectorKey) {
        // Forwards one sector and its key to helper.switchSectorToSL1SL3Mix; the counter updates
        // around it never branch.
        int i = platformCounter + 109;
        apduCounter = i % 128;
        int i2 = i % 2;
        this.helper.switchSectorToSL1SL3Mix(iKeyData, sector, sectorKey);
        int i3 = apduCounter + 33;
        platformCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public byte[] getVersion() {
        // The version bytes come from the SL3 helper, not from classic.
        int i = platformCounter + 61;
        apduCounter = i % 128;
        int i2 = i % 2;
        byte[] version = this.helper.getVersion();
        int i3 = platformCounter + 125;
        apduCounter = i3 % 128;
        int i4 = i3 % 2;
        return version;
    }

    @Override
    public void enableLayer4Activation() {
        // From platformCounter 1 the sum 126 is even and gives 52, so the plain call-and-return
        // branch is taken.
        int i = platformCounter + 125;
        apduCounter = i % 128;
        if ((i % 2 != 0 ? 37 : 52) == 52) {
            this.helper.enableLayer4();
            return;
        }
        this.helper.enableLayer4();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void disableLayer4Activation() {
        // Both branches call helper.disableLayer4 once; from apduCounter 0 the sum 19 is odd, so
        // the else branch runs.
        int i = apduCounter + 19;
        platformCounter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            this.helper.disableLayer4();
            try {
                int i2 = 55 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.helper.disableLayer4();
        }
    }

    @Override
    public byte[] activateLayer4() {
        // Returns the raw response array of helper.requestLayer4Activation without parsing it.
        int i = platformCounter + 21;
        apduCounter = i % 128;
        int i2 = i % 2;
        byte[] response = this.helper.requestLayer4Activation();
        int i3 = apduCounter + 71;
        platformCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 48 : 15) != 15) {
            try {
                int i4 = 80 / 0;
                return response;
            } catch (Throwable e) {
                throw e;
            }
        }
        return response;
    }

    @Override
    public IPlusEV1SL3 getSL3SectorHelper() {
        // This local copy shadows the static field, so both sums below start from the same
        // snapshot of apduCounter even though platformCounter is written twice; the second write
        // wins.
        int apduCounter = ClassicPlusEV1SL1Adapter.apduCounter;
        int i = apduCounter + 5;
        platformCounter = i % 128;
        int i2 = i % 2;
        // The adapter's own helper is returned as the IPlusEV1SL3 view, so calls on it act on the
        // same helper used by this adapter's SL3 methods.
        PlusSL3Helper plusSL3Helper = this.helper;
        int i3 = apduCounter + 13;
        platformCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) == 0) {
            return plusSL3Helper;
        }
        try {
            ((ClassicPlusEV1SL1Adapter) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void proximityCheck(IKeyData key, int rounds) {
        // key and rounds go unchanged to helper.proximityCheck; the adapter does not validate
        // rounds, so zero or negative counts are left to the helper.
        int i = apduCounter + 95;
        platformCounter = i % 128;
        int i2 = i % 2;
        this.helper.proximityCheck(key, rounds);
        int i3 = platformCounter + 83;
        apduCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void isoSelect(byte[] aid, IKeyData iKeyData) {
        // aid and key are forwarded to helper.isoSelect; this adapter stores nothing about the
        // selected application.
        int i = platformCounter + 23;
        apduCounter = i % 128;
        int i2 = i % 2;
        this.helper.isoSelect(aid, iKeyData);
        int i3 = platformCounter + 51;
        apduCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void isoExternalAuthenticate(IKeyData iKeyData) {
        // Delegates to helper.isoExternalAuthenticate with the given key; an exception from it
        // propagates before the second counter update.
        int i = platformCounter + 61;
        apduCounter = i % 128;
        int i2 = i % 2;
        this.helper.isoExternalAuthenticate(iKeyData);
        int i3 = apduCounter + 3;
        platformCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) == 0) {
            return;
        }
        try {
            ((ClassicPlusEV1SL1Adapter) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean doOriginalityCheck() {
        // The no-argument variant lets the helper perform the whole check and returns its boolean.
        // It uses no key, no fixed arguments and no UsageException path.
        int i = apduCounter + 109;
        platformCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            boolean doOriginalityCheck = this.helper.doOriginalityCheck();
            int i2 = apduCounter + 57;
            platformCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 82 : 99) == 99) {
                return doOriginalityCheck;
            }
            try {
                ((ClassicPlusEV1SL1Adapter) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        this.helper.doOriginalityCheck();
        try {
            ((ClassicPlusEV1SL1Adapter) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string from the decode table.
    private static String decode(int length, int offset, char key) {
        String s;
        // The loop index lives in the shared static StringDecodeTables.index, so the whole loop
        // must run under StringDecodeTables.lock; without it, two concurrent decodes would
        // overwrite each other's index.
        synchronized (StringDecodeTables.lock) {
            char[] cs = new char[length];
            // The index is reset at the start of every decode because the field keeps its last
            // value from the previous call.
            StringDecodeTables.index = 0;
            while (StringDecodeTables.index < length) {
                // Each output char is decodeTable[index + offset] XOR (index * decodeKey) XOR key,
                // computed as a long and cut to 16 bits. At index 0 the product is 0, so the first
                // char is just decodeTable[offset] XOR key.
                cs[StringDecodeTables.index] = (char) (decodeTable[StringDecodeTables.index + offset]
                        ^ StringDecodeTables.index * decodeKey ^ key);
                StringDecodeTables.index++;
            }
            s = new String(cs);
        }
        return s;
    }

    /**
     * Returns Object's identity-based hash code for this instance through super.hashCode().
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
