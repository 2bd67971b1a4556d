package galrilin.agri.evoucher.data.nfc.model;

import support.KotlinUtils;

import entries.EnumEntries;

public enum CardTagType {
    PRICE,
    CUSTOMER,
    INPUT,
    UNKNOWN;

    /**
     * Built once from values(), so the constants are listed in declaration order.
     */
    private static final EnumEntries $ENTRIES = KotlinUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
