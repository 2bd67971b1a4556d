/*
 * Writes customer card content to an in-memory NTAG216 with one key and reads it back through
 * ReadCardService, checking the header and both data sections. Before any write, the fresh tag
 * reads as UNKNOWN. After the write, the header gives the page numbers that the voucher and credit
 * reads need, so those reads must follow readCustomerBasicInfo. A reader built with a different
 * key is then checked against the same tag.
 */
package com.brivofen.evoucher.change.data.nfc

import com.brivofen.evoucher.change.data.nfc.model.CardCommodityEntitlement
import com.brivofen.evoucher.change.data.nfc.model.CardCreditBalance
import com.brivofen.evoucher.change.data.nfc.model.CardSaleVoucher
import com.brivofen.evoucher.change.data.nfc.model.CustomerCardContent
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.ralvelor.nfclib.ntag.InMemoryNTag216
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Behind the licence: customer card content written by WriteToCardService reads back through ReadCardService. */
@RunWith(RobolectricTestRunner::class)
class CardServicesTest {
    @Test
    fun customerCardRoundTripAndWrongKey() {
        val key = "stub-nfc-card-key-01"
        val tag = InMemoryNTag216(byteArrayOf(4, 9, 8, 7, 6, 5, 4))
        // The tag has nothing written on it yet, so its type reads as UNKNOWN.
        assertEquals(CardTagType.UNKNOWN, ReadCardService(key, tag).readCustomerBasicInfo().cardTagType)

        val voucher = CardSaleVoucher("Tolosa Dinka Gurmu", 1_700_000_000_000, 1_710_000_000_000, 1, 2,
            listOf(CardCommodityEntitlement("e1", 1, 2.0, 3000.0), CardCommodityEntitlement("e2", 2, 0.5, 2500.0)))
        val credit = CardCreditBalance(5000.0, 7250.0, 1000.0, 210.0, 12.0, 1, 1, 6, 0)
        val content = CustomerCardContent(CardTagType.CUSTOMER, "c0ffee00-0000-4000-8000-000000000001",
            "5a1e0000-0000-4000-8000-000000000001", "10a40000-0000-4000-8000-000000000001", voucher, credit)
        assertTrue(WriteToCardService(key, tag).writeCustomTag(content))

        val reader = ReadCardService(key, tag)
        val header = reader.readCustomerBasicInfo()
        assertEquals(CardTagType.CUSTOMER, header.cardTagType)
        assertEquals(content.customerUuid, header.customerUuid)
        assertEquals(content.saleVoucherUuid, header.saleVoucherUuid)
        assertEquals(content.creditBalanceUuid, header.creditBalanceUuid)
        // The page numbers come from the header just read; if the header gives none, !! throws and
        // the test fails.
        assertEquals(voucher, reader.readVoucherSale(header.noPageForVoucher!!))
        assertEquals(credit, reader.readCreditBalance(header.noPageForCredit!!))

        // Another key decrypts nothing: the card reads as of unknown type, and its pages as empty.
        val stranger = ReadCardService("another-key", tag)
        val unread = stranger.readCustomerBasicInfo()
        assertEquals(CardTagType.UNKNOWN, unread.cardTagType)
        assertNull(unread.customerUuid)
        // Because of ?., this passes when the read gives no voucher at all, or a voucher whose
        // commodityEntitlement is null; an empty list would fail it.
        assertNull(stranger.readVoucherSale(header.noPageForVoucher!!)?.commodityEntitlement)
        // The original reader still finds entitlements on the same tag, so the empty read just
        // above comes from the key alone and not from the tag being changed.
        assertFalse(reader.readVoucherSale(header.noPageForVoucher!!)?.commodityEntitlement.isNullOrEmpty())
    }
}
