// Stand-in for the NTAG216 card device that the vendor NFC library (TapLinx under a renamed package) talks to: an
// NTAG216 held in memory, laid out as the NXP data sheet gives it: 231 pages of 4 bytes, UID and lock bytes in pages
// 0-2, capability container in page 3, user memory in pages 4 to 225, then the dynamic lock, CFG0 (AUTH0 in its last
// byte), CFG1 (ACCESS, whose top bit PROT extends the protection to reads), PWD and PACK pages. From page AUTH0 on,
// writes (and reads once PROT is set) need a PWD_AUTH with the right password in the same connection, or the tag
// answers NAK (an NxpNfcLibException). After a NAK the tag falls back to IDLE and answers nothing until the reader
// connects again. PWD and PACK read back as zeros. Built directly by tests: no licence involved.
package com.ralvelor.nfclib.ntag;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.IReader;

import java.util.Arrays;

public class InMemoryNTag216 implements INTag213215216 {

    private static final int PAGE_SIZE = 4;
    private static final int PAGE_COUNT = 0xE7;
    private static final int FIRST_USER_PAGE = 0x04;
    private static final int LAST_USER_PAGE = 0xE1;
    private static final int CC_PAGE = 0x03;
    private static final int CFG0_PAGE = 0xE3;
    private static final int CFG1_PAGE = 0xE4;
    private static final int PWD_PAGE = 0xE5;
    private static final int PACK_PAGE = 0xE6;
    private static final int AUTH0_BYTE = 3;
    private static final int PROT_BIT = 0x80;

    private final byte[] uid;
    private final byte[] memory = new byte[PAGE_COUNT * PAGE_SIZE];
    private final IReader reader = new IReader() {
        @Override
        public void connect() {
            connected = true;
            idle = false;
            authenticated = false;
        }

        @Override
        public void close() {
            connected = false;
            authenticated = false;
        }
    };

    private boolean connected;
    private boolean idle;
    private boolean authenticated;

    /** A factory-fresh tag: empty user memory, no protection (AUTH0 = FFh), password FFFFFFFFh. */
    public InMemoryNTag216(byte[] uid) {
        if (uid == null || uid.length != 7) {
            throw new IllegalArgumentException("An NTAG216 UID has 7 bytes");
        }
        this.uid = uid.clone();
        setPage(0, uid[0], uid[1], uid[2], (byte) (0x88 ^ uid[0] ^ uid[1] ^ uid[2]));
        setPage(1, uid[3], uid[4], uid[5], uid[6]);
        setPage(2, (byte) (uid[3] ^ uid[4] ^ uid[5] ^ uid[6]), (byte) 0x48, (byte) 0x00, (byte) 0x00);
        setPage(CC_PAGE, (byte) 0xE1, (byte) 0x10, (byte) 0x6D, (byte) 0x00);
        setPage(0xE2, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0xBD);
        setPage(CFG0_PAGE, (byte) 0x04, (byte) 0x00, (byte) 0x00, (byte) 0xFF);
        setPage(CFG1_PAGE, (byte) 0x00, (byte) 0x05, (byte) 0x00, (byte) 0x00);
        setPage(PWD_PAGE, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF);
    }

    @Override
    public IReader getReader() {
        return reader;
    }

    @Override
    public byte[] getUID() {
        return uid.clone();
    }

    @Override
    public int getFirstUserpage() {
        return FIRST_USER_PAGE;
    }

    /** READ: 4 pages from pageNumber, rolling over to page 0 at the end of the readable area. */
    @Override
    public byte[] read(int pageNumber) {
        requireConnected();
        int readable = readProtected() && !authenticated ? auth0() : PAGE_COUNT;
        if (pageNumber < 0 || pageNumber >= readable) {
            throw nak("page " + pageNumber + " cannot be read");
        }
        byte[] out = new byte[4 * PAGE_SIZE];
        for (int i = 0; i < 4; i++) {
            int page = (pageNumber + i) % readable;
            if (page != PWD_PAGE && page != PACK_PAGE) {
                System.arraycopy(memory, page * PAGE_SIZE, out, i * PAGE_SIZE, PAGE_SIZE);
            }
        }
        return out;
    }

    /** WRITE of one page; the UID and static lock pages are read-only and the capability container is one-time. */
    @Override
    public void write(int pageNumber, byte[] data) {
        requireConnected();
        if (data == null || data.length != PAGE_SIZE) {
            throw new IllegalArgumentException("A page write takes 4 bytes");
        }
        if (pageNumber < CC_PAGE || pageNumber >= PAGE_COUNT) {
            throw nak("page " + pageNumber + " cannot be written");
        }
        if (pageNumber >= auth0() && !authenticated) {
            throw nak("page " + pageNumber + " is password protected");
        }
        int offset = pageNumber * PAGE_SIZE;
        for (int i = 0; i < PAGE_SIZE; i++) {
            memory[offset + i] = pageNumber == CC_PAGE ? (byte) (memory[offset + i] | data[i]) : data[i];
        }
    }

    @Override
    public void clear() {
        byte[] zeros = new byte[PAGE_SIZE];
        for (int page = FIRST_USER_PAGE; page <= LAST_USER_PAGE; page++) {
            write(page, zeros);
        }
    }

    @Override
    public void programPWDPack(byte[] password, byte[] pack) {
        if (password == null || password.length != 4 || pack == null || pack.length != 2) {
            throw new IllegalArgumentException("PWD takes 4 bytes and PACK 2");
        }
        write(PWD_PAGE, password);
        write(PACK_PAGE, new byte[]{pack[0], pack[1], 0, 0});
    }

    @Override
    public void enablePasswordProtection(boolean enable, int startPage) {
        byte[] cfg0 = page(CFG0_PAGE);
        cfg0[AUTH0_BYTE] = (byte) (enable ? startPage : 0xFF);
        write(CFG0_PAGE, cfg0);
    }

    /** PWD_AUTH: a wrong password is a NAK; a PACK other than the expected one fails the authentication. */
    @Override
    public void authenticatePwd(byte[] password, byte[] pack) {
        requireConnected();
        if (password == null || !Arrays.equals(password, page(PWD_PAGE))) {
            throw nak("password authentication failed");
        }
        authenticated = true;
        if (pack != null && !Arrays.equals(pack, Arrays.copyOf(page(PACK_PAGE), 2))) {
            throw new NxpNfcLibException("PACK mismatch: the tag is not the expected one");
        }
    }

    @Override
    public void setPwdProtectionForReadWriteAccess(boolean enable) {
        byte[] cfg1 = page(CFG1_PAGE);
        cfg1[0] = (byte) (enable ? cfg1[0] | PROT_BIT : cfg1[0] & ~PROT_BIT);
        write(CFG1_PAGE, cfg1);
    }

    private void requireConnected() {
        if (!connected) {
            throw new NxpNfcLibException("The tag is not connected");
        }
        if (idle) {
            throw new NxpNfcLibException("The tag does not answer: it is idle after a NAK");
        }
    }

    private NxpNfcLibException nak(String reason) {
        idle = true;
        authenticated = false;
        return new NxpNfcLibException("NAK: " + reason);
    }

    private int auth0() {
        return memory[CFG0_PAGE * PAGE_SIZE + AUTH0_BYTE] & 0xFF;
    }

    private boolean readProtected() {
        return (memory[CFG1_PAGE * PAGE_SIZE] & PROT_BIT) != 0;
    }

    private byte[] page(int pageNumber) {
        return Arrays.copyOfRange(memory, pageNumber * PAGE_SIZE, (pageNumber + 1) * PAGE_SIZE);
    }

    private void setPage(int pageNumber, byte b0, byte b1, byte b2, byte b3) {
        int offset = pageNumber * PAGE_SIZE;
        memory[offset] = b0;
        memory[offset + 1] = b1;
        memory[offset + 2] = b2;
        memory[offset + 3] = b3;
    }
}
