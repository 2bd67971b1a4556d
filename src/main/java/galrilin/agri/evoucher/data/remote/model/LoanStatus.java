package galrilin.agri.evoucher.data.remote.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order fixes ordinal() and the order getEntries() returns. Appending keeps existing
 * ordinals.
 */
public enum LoanStatus {
    PENDING,
    PENDING_BANK_REVIEW,
    APPROVED,
    REJECTED,
    FAILED_AT_BANK,
    APPROVED_AT_BANK,
    APPROVED_AT_EVOUCHER,
    AWAITING_APPROVAL;

    /**
     * Built once from values() at class load, so every getEntries() call shares this list.
     */
    private static final EnumEntries<LoanStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LoanStatus> getEntries() {
        return $ENTRIES;
    }
}
