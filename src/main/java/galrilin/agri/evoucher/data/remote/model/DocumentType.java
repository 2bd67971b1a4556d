/*
 * Lists thirteen document kinds, from identity papers and land and marriage certificates to
 * company, tax and loan records, ending with OTHER, and caches them as an EnumEntries list.
 */
package galrilin.agri.evoucher.data.remote.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DocumentType {
    FARMER_PHOTO,
    KEBELE_ID,
    NATIONAL_ID,
    LAND_OWNER_CERTIFICATE,
    MARRIAGE_CERTIFICATE,
    TRADE_LICENCE,
    TIN_DOCUMENT,
    TAX_CLEARANCE,
    MEMORANDUM_OF_ASSOCIATION,
    ARTICLE_OF_ASSOCIATION,
    MINUTES_OF_AUTHORIZED_PERSON,
    LOAN_CONTRACT,
    OTHER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
