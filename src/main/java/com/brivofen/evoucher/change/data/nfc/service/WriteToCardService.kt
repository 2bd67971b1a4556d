/*
 * Turns card data into JSON, encrypts it with the held key and writes it to fixed page regions of
 * an NTAG card. The encrypted comma-separated header starts at user page 0. A voucher, price or
 * input payload starts at page 44, and a credit balance starts at page 169. The public write
 * methods build header fields and payloads, size them in four-byte pages, then hand them to
 * writeToNTag or writeToNTagInSingleSession. Those helpers connect the reader, turn password
 * protection off through CardAuthenticationService, write the pages, turn protection back on and
 * close. Write methods other than clearTag catch exceptions, print them and return false.
 */
package com.brivofen.evoucher.change.data.nfc.service

import com.google.gson.Gson
import com.brivofen.evoucher.change.data.nfc.model.CardCreditBalance
import com.brivofen.evoucher.change.data.nfc.model.CardInput
import com.brivofen.evoucher.change.data.nfc.model.CustomerCardContent
import com.brivofen.evoucher.change.data.nfc.model.PriceCardContent
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.util.AESEncryption
import com.brivofen.evoucher.change.domain.util.Logger
import com.ralvelor.nfclib.ntag.INTag213215216

/**
 * nfcKey is passed to AESEncryption for every payload and header, and nTag216 is the single tag
 * handle used by every session.
 */
class WriteToCardService(private val nfcKey: String, private val nTag216: INTag213215216) {

    /**
     * Each session here calls disablePasswordProtection before touching pages and
     * enablePasswordProtection afterwards, and also calls it again on failure.
     */
    private var cardAuthenticationService = CardAuthenticationService(nTag216)
    private val gson = Gson()
    private val encryption = AESEncryption()

    companion object {
        private const val TAG = "WriteToCardService"
        // Upper bound on startPage + writePages, counted from the tag's first user page; writes
        // ending past it are refused.
        private const val MAX_USER_PAGES = 222
        // Price payloads start here, which leaves them 222 - 44 = 178 pages.
        private const val PRICE_DATA_START_PAGE = 44
    }

    /**
     * Writes the header, the sale voucher and the credit balance in three separate sessions. When
     * cardCreditBalance is given, it replaces cardContent.creditBalance in both the payload and
     * its page count.
     */
    fun writeCustomTag(
        cardContent: CustomerCardContent,
        cardCreditBalance: CardCreditBalance? = null
    ): Boolean {
        var isWriteSuccess = false

        try {
            // Any tag type other than CUSTOMER is recorded as P.
            val userType =
                if (cardContent.cardTagType == CardTagType.CUSTOMER) "C" else "P"
            val customerUuid = fillWhiteSpace(cardContent.customerUuid)
            val saleVoucherUuid = fillWhiteSpace(cardContent.saleVoucherUuid)
            val balanceUuid = fillWhiteSpace(cardContent.creditBalanceUuid)

            val saleVoucherJsonCard = convertToJson(cardContent.saleVoucher)
            val creditBalanceJsonCard =
                convertToJson(cardCreditBalance ?: cardContent.creditBalance)
            val encryptedSaleVoucher = encryption.encrypt(saleVoucherJsonCard, nfcKey)
            val encryptedCreditBalance = encryption.encrypt(creditBalanceJsonCard, nfcKey)

            // Example: a 500-character ciphertext needs 125 pages, which exactly fills pages 44 to
            // 168 and still passes the check below.
            val noPageSaleVoucher = calculateRequiredPageSize(encryptedSaleVoucher.length)
            val noPageCreditBalance = calculateRequiredPageSize(encryptedCreditBalance.length)
            // The voucher must end before page 169, where the credit balance begins, so at most
            // 125 pages fit.
            if (44 + noPageSaleVoucher > 169) {
                Logger.e(
                    TAG,
                    "Sale voucher exceeds its NFC area: pages=$noPageSaleVoucher maxPages=${169 - 44}"
                )
                return false
            }

            // The fields are user type, voucher pages, credit pages and three uuids padded to 36
            // characters, each followed by a comma.
            val headerContent =
                userType + "," + noPageSaleVoucher + "," + noPageCreditBalance + "," + customerUuid + "," + saleVoucherUuid + "," + balanceUuid + ","
            val encryptedHeaderContent = encryption.encrypt(headerContent, nfcKey)
            // Each write is evaluated before the && with the earlier result, so all three regions
            // are attempted even after a failure, and true comes back only if every one succeeded.
            isWriteSuccess =
                writeToNTag(encryptedHeaderContent, 0, calculateRequiredPageSize(encryptedHeaderContent.length))
            isWriteSuccess =
                writeToNTag(encryptedSaleVoucher, 44, noPageSaleVoucher) && isWriteSuccess
            isWriteSuccess =
                writeToNTag(encryptedCreditBalance, 169, noPageCreditBalance) && isWriteSuccess
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isWriteSuccess
    }

    /**
     * Writes the new balance at page 169, then rewrites the whole card through writeCustomTag with
     * the same balance as override. The returned result is that rewrite's; the outcome of the
     * first write is not checked.
     */
    fun writeCreditBalance(
        cardContent: CardCreditBalance,
        prevNoPage: Int,
        customerCardContent: CustomerCardContent
    ): Boolean {
        var isWriteSuccess = false
        try {
            val cardContentJson =
                convertToJson(cardContent)
            val encryptedCreditBalance = encryption.encrypt(cardContentJson, nfcKey)
            val noPageCreditBalance = calculateRequiredPageSize(encryptedCreditBalance.length)
            // The ciphertext is padded to noPageCreditBalance characters. For ciphertexts of two
            // or more characters that is shorter than the text, so exactly one space is appended,
            // because getWhiteSpaces never returns an empty string.
            writeToNTag(fillWhiteSpace(encryptedCreditBalance, noPageCreditBalance), 169, noPageCreditBalance)
            isWriteSuccess = writeCustomTag(customerCardContent, cardContent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isWriteSuccess
    }

    /**
     * Wipes the tag with clearTag and, only if that succeeds, writes a header with zero voucher
     * and credit pages and just the padded customer uuid, such as C,0,0,<uuid>,. A failed clear
     * returns false without writing.
     */
    fun writeVoid(cardContent: CustomerCardContent): Boolean {
        try {
            if (clearTag()) {
                val userType =
                    if (cardContent.cardTagType == CardTagType.CUSTOMER) "C" else "P"
                val customerUuid = fillWhiteSpace(cardContent.customerUuid)
                val noPageSaleVoucher = 0
                val noPageCreditBalance = 0
                val headerContent =
                    userType + "," + noPageSaleVoucher + "," + noPageCreditBalance + "," + customerUuid + ","
                val encryptedVoidHeader = encryption.encrypt(headerContent, nfcKey)

                return writeToNTag(
                    encryptedVoidHeader, 0, calculateRequiredPageSize(encryptedVoidHeader.length)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun writeVoidStatusOnly(cardContent: CustomerCardContent): Boolean {
        // Rewrites only the sale voucher's status code while preserving the rest of the card content.
        var isWriteSuccess = false
        try {
            // A card without a sale voucher is left untouched and false is returned.
            val sourceVoucher = cardContent.saleVoucher ?: return false
            // Only status changes, to 5; the remaining voucher fields are carried over by copy.
            val voidedVoucher = sourceVoucher.copy(
                status = 5
            )

            val userType =
                if (cardContent.cardTagType == CardTagType.CUSTOMER) "C" else "P"
            val customerUuid = fillWhiteSpace(cardContent.customerUuid)
            val saleVoucherUuid = fillWhiteSpace(cardContent.saleVoucherUuid)
            val balanceUuid = fillWhiteSpace(cardContent.creditBalanceUuid)

            val saleVoucherJsonCard = convertToJson(voidedVoucher)
            val encryptedSaleVoucher = encryption.encrypt(saleVoucherJsonCard, nfcKey)
            val noPageSaleVoucher = calculateRequiredPageSize(encryptedSaleVoucher.length)

            // The header's credit page count comes from noPageForCredit when it is positive,
            // otherwise from re-encrypting creditBalance and sizing it, otherwise 0. The credit
            // region itself is not written.
            val creditBalanceForHeader = when {
                cardContent.noPageForCredit != null && cardContent.noPageForCredit!! > 0 -> cardContent.noPageForCredit
                cardContent.creditBalance != null -> {
                    val creditBalanceJsonCard = convertToJson(cardContent.creditBalance)
                    val encryptedCreditBalance = encryption.encrypt(creditBalanceJsonCard, nfcKey)
                    calculateRequiredPageSize(encryptedCreditBalance.length)
                }
                else -> 0
            }

            val headerContent =
                userType + "," + noPageSaleVoucher + "," + creditBalanceForHeader + "," + customerUuid + "," + saleVoucherUuid + "," + balanceUuid + ","
            val encryptedHeaderContent = encryption.encrypt(headerContent, nfcKey)

            // Header and voucher each get their own session, and both writes are attempted before
            // the results are combined.
            val writeHeaderSuccess =
                writeToNTag(encryptedHeaderContent, 0, calculateRequiredPageSize(encryptedHeaderContent.length))
            val writeVoidedVoucherSuccess =
                writeToNTag(encryptedSaleVoucher, 44, noPageSaleVoucher)

            isWriteSuccess = writeHeaderSuccess && writeVoidedVoucherSuccess
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isWriteSuccess
    }

    /**
     * Rewrites the header and sale voucher while leaving the credit region as it is. The
     * caller-supplied noPageForCredit goes into the header unchanged.
     */
    fun writeRedemption(cardContent: CustomerCardContent, noPageForCredit: Int): Boolean {
        var isWriteSuccess = false
        try {
            val userType =
                if (cardContent.cardTagType == CardTagType.CUSTOMER) "C" else "P"
            val customerUuid = fillWhiteSpace(cardContent.customerUuid)
            val saleVoucherUuid = fillWhiteSpace(cardContent.saleVoucherUuid)
            val balanceUuid = fillWhiteSpace(cardContent.creditBalanceUuid)

            val saleVoucherJsonCard = convertToJson(cardContent.saleVoucher)
            val encryptedSaleVoucher = encryption.encrypt(saleVoucherJsonCard, nfcKey)

            val noPageSaleVoucher = calculateRequiredPageSize(encryptedSaleVoucher.length)

            val headerContent =
                userType + "," + noPageSaleVoucher + "," + noPageForCredit + "," + customerUuid + "," + saleVoucherUuid + "," + balanceUuid + ","
            val encryptedHeaderContent = encryption.encrypt(headerContent, nfcKey)

            // Both ranges are checked before the tag is connected, so an out-of-range entry means
            // nothing is written.
            isWriteSuccess = writeToNTagInSingleSession(
                listOf(
                    Triple(encryptedHeaderContent, 0, calculateRequiredPageSize(encryptedHeaderContent.length)),
                    Triple(encryptedSaleVoucher, 44, noPageSaleVoucher)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isWriteSuccess
    }

    /**
     * Writes a short header and the encrypted commodity price list from PRICE_DATA_START_PAGE, in
     * two sessions.
     */
    fun writePriceShare(cardContent: PriceCardContent): Boolean {
        var isWriteSuccess = false
        try {
            val userType =
                if (cardContent.cardTagType == CardTagType.CUSTOMER) "C" else "P"
            val priceContentJson =
                convertToJson(cardContent.commodityPrice)
            val encryptedPriceContent = encryption.encrypt(priceContentJson, nfcKey)
            val noPagePriceContent = calculateRequiredPageSize(encryptedPriceContent.length)
            // Example: 178 pages, or 712 characters of ciphertext, is the largest payload
            // accepted.
            val capacity = MAX_USER_PAGES - PRICE_DATA_START_PAGE
            if (noPagePriceContent > capacity) {
                Logger.e(
                    TAG,
                    "Price payload exceeds NFC capacity: pages=$noPagePriceContent maxPages=$capacity encryptedLength=${encryptedPriceContent.length}"
                )
                return false
            }
            // The plain header, such as P,125, is padded with spaces to 117 characters before
            // encryption.
            val headerContent = fillWhiteSpace(userType + "," + noPagePriceContent + ",", 117)
            val encryptedHeaderContent = encryption.encrypt(headerContent, nfcKey)
            isWriteSuccess =
                writeToNTag(encryptedHeaderContent, 0, calculateRequiredPageSize(encryptedHeaderContent.length))
            isWriteSuccess =
                writeToNTag(encryptedPriceContent, PRICE_DATA_START_PAGE, noPagePriceContent) && isWriteSuccess
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isWriteSuccess
    }

    fun writeInputBalance(cardInput: CardInput): Boolean {
        var isWriteSuccess = false
        try {
            val inputBalance = convertToJson(cardInput.inputs)

            val encryptedInputContent = encryption.encrypt(inputBalance, nfcKey)
            val noPageInputBalance = calculateRequiredPageSize(encryptedInputContent.length)
            val headerContent =
                "I,0,0,null,null,null," + noPageInputBalance
            val encryptedHeaderContent = encryption.encrypt(headerContent, nfcKey)
            isWriteSuccess =
                writeToNTag(encryptedHeaderContent, 0, calculateRequiredPageSize(encryptedHeaderContent.length))
            isWriteSuccess =
                writeToNTag(encryptedInputContent, 44, noPageInputBalance) && isWriteSuccess
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isWriteSuccess
    }

    /**
     * Gson renders a null argument as the text null, so an absent voucher or balance is still
     * encrypted and written.
     */
    private fun convertToJson(data: Any?): String {
        return gson.toJson(data)
    }

    /**
     * Right-pads to whiteSpace characters, 36 by default. A 32-character uuid gains 4 spaces, and
     * a 36-character one is returned as is. A blank 36-character one gains one space. Null becomes
     * the text null followed by 36 spaces, since Kotlin concatenation prints null and the length
     * counts as 0.
     */
    private fun fillWhiteSpace(uuid: String?, whiteSpace: Int = 36): String {
        val length = uuid?.length ?: 0
        return if (length == whiteSpace && !uuid.isNullOrBlank()) uuid else uuid + getWhiteSpaces(
            whiteSpace - length
        )
    }

    /*
     * @param startPage : Start writing at startPage selected page, counted from the first user page
     * @param writePages : Number of pages you want to write
     * */

    private fun writeToNTag(writeContent: String, startPage: Int = 0, writePages: Int): Boolean {
        var isWriteSuccess = false
        // Bounds are relative to the first user page: startPage 169 with 53 pages reaches 222 and
        // is allowed, while 54 pages is refused.
        if (startPage < 0 || writePages < 0 || startPage + writePages > MAX_USER_PAGES) {
            Logger.e(
                TAG,
                "Refusing NFC write outside user memory: startPage=$startPage writePages=$writePages maxUserPages=$MAX_USER_PAGES"
            )
            return false
        }

        // Each page takes the next four bytes, so data must hold at least 4 * writePages bytes.
        // Otherwise the indexing throws mid-write, the pages already written stay on the tag, and
        // false is returned.
        val data = writeContent.toByteArray()

        var first = nTag216.getFirstUserpage() + startPage
        val last = first + writePages
        var index = -1

        try {
            nTag216.reader.connect()

            // Protection is lifted only for this session; the catch below tries to restore it when
            // a write fails.
            cardAuthenticationService.disablePasswordProtection()

            while (first < last) {
                nTag216.write(
                    first, byteArrayOf(
                        data[++index], data[++index], data[++index], data[++index]
                    )
                )
                first++
            }

            cardAuthenticationService.enablePasswordProtection()

            nTag216.reader.close()
            isWriteSuccess = true
        } catch (e: Exception) {
            // A failure to re-enable protection is ignored so that the reader still gets closed.
            try {
                cardAuthenticationService.enablePasswordProtection()
            } catch (_: Exception) {
            }
            nTag216.reader.close()
            e.printStackTrace()
        }

        return isWriteSuccess
    }

    private fun writeToNTagInSingleSession(writes: List<Triple<String, Int, Int>>): Boolean {
        // An empty list counts as success without touching the tag.
        if (writes.isEmpty()) return true

        // Every range is validated before connecting, so one bad entry aborts the whole batch
        // before any page is written.
        for ((_, startPage, writePages) in writes) {
            if (startPage < 0 || writePages < 0 || startPage + writePages > MAX_USER_PAGES) {
                Logger.e(
                    TAG,
                    "Refusing NFC write outside user memory in single session: startPage=$startPage writePages=$writePages maxUserPages=$MAX_USER_PAGES"
                )
                return false
            }
        }

        return try {
            nTag216.reader.connect()
            cardAuthenticationService.disablePasswordProtection()

            // Entries are written in list order; a failure stops the batch with earlier entries
            // already on the tag.
            writes.forEach { (writeContent, startPage, writePages) ->
                val data = writeContent.toByteArray()
                var first = nTag216.getFirstUserpage() + startPage
                val last = first + writePages
                var index = -1
                while (first < last) {
                    nTag216.write(
                        first, byteArrayOf(
                            data[++index], data[++index], data[++index], data[++index]
                        )
                    )
                    first++
                }
            }

            cardAuthenticationService.enablePasswordProtection()
            nTag216.reader.close()
            true
        } catch (e: Exception) {
            // A failure while restoring protection or closing is swallowed so that the original
            // exception is the one printed.
            try {
                cardAuthenticationService.enablePasswordProtection()
            } catch (_: Exception) {
            }
            try {
                nTag216.reader.close()
            } catch (_: Exception) {
            }
            e.printStackTrace()
            false
        }
    }

    /**
     * Clears the tag through nTag216.clear() in its own session, with the same protection toggling
     * as writeToNTag.
     */
    fun clearTag(): Boolean {
        var isWriteSuccess: Boolean
        try {
            nTag216.reader.connect()

            cardAuthenticationService.disablePasswordProtection()

            nTag216.clear()

            cardAuthenticationService.enablePasswordProtection()

            nTag216.reader.close()
            isWriteSuccess = true
        } catch (e: Exception) {
            try {
                cardAuthenticationService.enablePasswordProtection()
            } catch (_: Exception) {
            }
            nTag216.reader.close()
            e.printStackTrace()
            isWriteSuccess = false
        }

        return isWriteSuccess
    }

    /**
     * Rounds up to whole four-byte pages: 44 gives 11, 45 gives 12 and 0 gives 0.
     */
    private fun calculateRequiredPageSize(totalByteLength: Int): Int {
        val size = totalByteLength / 4
        return if (totalByteLength % 4 > 0) size + 1 else size
    }

    /**
     * The do-while adds a space before testing, so a count of zero or less still returns one
     * space, while 3 returns three.
     */
    private fun getWhiteSpaces(countNo: Int): String {
        var str = ""
        var remaining = countNo

        do {
            str += " "
        } while (--remaining > 0)

        return str
    }

}
