/*
 * Enumerates four card tag kinds and caches them once as an EnumEntries list that getEntries
 * returns.
 */
package com.brivofen.evoucher.change.domain.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CardTagType {
    PRICE,
    CUSTOMER,
    INPUT,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
