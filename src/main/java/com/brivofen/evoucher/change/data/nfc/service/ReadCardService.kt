/*
 * Reads encrypted records from an NTAG 213/215/216 tag and turns them into card models. Every
 * public read goes through readFromNTag, which connects, lifts password protection through
 * CardAuthenticationService, reads four-page blocks starting at an offset past the first user
 * page, restores protection and closes the reader. The UTF-8 text is cut to the record's length,
 * decrypted with nfcKey and parsed either as comma-separated header fields or as JSON with Gson. A
 * header read supplies the page counts that the body reads take as noPage.
 */
package com.brivofen.evoucher.change.data.nfc.service

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brivofen.evoucher.change.data.model.InputBalance
import com.brivofen.evoucher.change.data.nfc.model.CardCommodityPrice
import com.brivofen.evoucher.change.data.nfc.model.CardCreditBalance
import com.brivofen.evoucher.change.data.nfc.model.CardSaleVoucher
import com.brivofen.evoucher.change.data.nfc.model.CustomerCardContent
import com.brivofen.evoucher.change.data.nfc.model.PriceCardContent
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.util.AESEncryption
import com.ralvelor.nfclib.ntag.INTag213215216
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import kotlin.math.ceil

class ReadCardService(
    private val nfcKey: String,
    private val nTag216: INTag213215216,
) {
    /**
     * Set by every readFromNTag call: true after a failed read, false after a successful one. The
     * finally block and makeTagReadyToWrite both check it.
     */
    private var isNewTag = false

    private var cardAuthenticationService = CardAuthenticationService(nTag216)

    private val gson = Gson()
    private val encryption = AESEncryption()

    fun readCustomerBasicInfo(): CustomerCardContent {
        val customerCardContent = CustomerCardContent()
        try {
            // Eleven blocks of four pages give 176 bytes, cut to 172 characters. If the read
            // failed, the empty string makes substring throw, and the caught exception leaves the
            // default content.
            val cardContent = readFromNTag(readPages = 11).substring(0, 172)
            val decrypt = encryption.decrypt(cardContent, nfcKey).replace(" ", "")

            Log.i("TAG", "readCustomerBasicInfo: dana decrypt $decrypt ")

            val cardContentItem = decrypt.split(",")
            if (cardContentItem.isNotEmpty()) {
                // The header layout is: type letter, voucher pages, credit pages, three UUIDs,
                // then input pages. getOrNull leaves absent fields null. A non-numeric count
                // throws, keeping only the fields assigned before it.
                customerCardContent.cardTagType = when (cardContentItem.getOrNull(0)) {
                    "C", "c" -> CardTagType.CUSTOMER
                    "I", "i" -> CardTagType.INPUT
                    "P", "p" -> CardTagType.PRICE
                    else -> CardTagType.UNKNOWN
                }

                customerCardContent.noPageForVoucher = cardContentItem.getOrNull(1)?.toInt()
                customerCardContent.noPageForCredit = cardContentItem.getOrNull(2)?.toInt()
                customerCardContent.customerUuid = cardContentItem.getOrNull(3)
                customerCardContent.saleVoucherUuid = cardContentItem.getOrNull(4)
                customerCardContent.creditBalanceUuid = cardContentItem.getOrNull(5)
                customerCardContent.noPageForInput = cardContentItem.getOrNull(6)?.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return customerCardContent
    }

    fun readVoucherSale(noPage: Int): CardSaleVoucher? {
        return try {
            // Number of four-page blocks needed for noPage pages. For example, noPage = 10 gives
            // ceil(2.5) = 3 blocks, or 48 bytes, which are trimmed to 40 characters.
            val saleByteSize = ceil(noPage / 4.0f).toInt()
            // Offset 44 is the first page after the 11 blocks that hold the header.
            val cardContent = readFromNTag(44 , saleByteSize).substring(0, noPage * 4)
            val decrypt = encryption.decrypt(cardContent, nfcKey)

            gson.fromJson(decrypt, CardSaleVoucher::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    fun readInputBalance(noPage: Int): InputBalance? {
        return try {
            // Calculate the number of reads and read from NTag
            val saleByteSize = ceil(noPage / 4.0f).toInt()
            val cardContent = readFromNTag(44, saleByteSize).substring(0, noPage * 4)

            // Decrypt the card content
            val decrypt = encryption.decrypt(cardContent, nfcKey)

            // Print the decrypted content to the console
            println("The response from readInputBalance decrypt: $decrypt")

            // Parse the JSON string into the InputBalance object
            gson.fromJson(decrypt, InputBalance::class.java)

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun readCreditBalance(noPage: Int): CardCreditBalance {
        return try {
            val saleByteSize = ceil(noPage / 4.0f).toInt()
            // Credit data starts at page offset 169 from the first user page.
            val cardContent = readFromNTag(169, saleByteSize).substring(0, noPage * 4)
            val decrypt = encryption.decrypt(cardContent, nfcKey)

            gson.fromJson(decrypt, CardCreditBalance::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure this returns an instance with every field null instead of null, unlike
            // the voucher and input reads.
            CardCreditBalance(null, null, null, null, null, null, null, null, null)
        }
    }

    fun readPriceBasicInfo(): PriceCardContent {
        val priceCardContent = PriceCardContent()
        try {
            val cardContent = readFromNTag(readPages = 11).substring(0, 172)
            val decrypt = encryption.decrypt(cardContent, nfcKey)

            val cardContentItem = decrypt.split(",")
            if (cardContentItem.isNotEmpty()) {
                priceCardContent.cardTagType = when (cardContentItem.getOrNull(0)) {
                    "C", "c" -> CardTagType.CUSTOMER
                    "P", "p" -> CardTagType.PRICE
                    else -> CardTagType.UNKNOWN
                }
                priceCardContent.noPage = cardContentItem.getOrNull(1)?.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return priceCardContent
    }

    fun readPriceInfo(noPage: Int): List<CardCommodityPrice> {
        val priceList: MutableList<CardCommodityPrice> = mutableListOf()
        val saleByteSize = ceil(noPage / 4.0f).toInt()
        try {
            val cardContent = readFromNTag(44 , saleByteSize).substring(0, noPage * 4)
            val decrypt = encryption.decrypt(cardContent, nfcKey)
            // A TypeToken is used because the element type of a generic List cannot be passed as a
            // plain class.
            return gson.fromJson(decrypt, object : TypeToken<List<CardCommodityPrice>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, so a failed read yields an empty list.
        return priceList
    }

    /**
     * The function to read the card
     */
    private fun readFromNTag(startPage: Int = 0, readPages: Int): String {
        return try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            nTag216.reader.connect() // Connect to Tag

            // The Boolean result is ignored, so reading goes ahead whether or not authentication
            // succeeded.
            cardAuthenticationService.disablePasswordProtection() // Function to disable password protection

            var firstPage = nTag216.firstUserpage
            firstPage += startPage

            for (page in 1..readPages) {
                // Each NTAG READ returns four pages, so addresses step by 4. For example, with
                // firstPage + startPage = P, iterations read pages P, P+4, P+8 and so on.
                byteArrayOutputStream.write(nTag216.read((page * 4) + firstPage - 4))
            }

            cardAuthenticationService.enablePasswordProtection() // Function to enable password protection

            nTag216.reader.close() // Close tag
            // The bytes are decoded before callers take substrings, so record lengths are counted
            // in characters.
            val content = byteArrayOutputStream.toByteArray().toString(Charset.forName("UTF-8"))
            isNewTag = false
            content
        } catch (e: Exception) {
            // Any failure, including one from connect or authentication, marks the tag as new and
            // returns an empty string.
            isNewTag = true
            nTag216.reader.close() // Close tag
            e.printStackTrace()
            ""
        } finally {
            // This runs after the try or catch result has been computed, so the preparation
            // happens before the caller receives the string.
            if (isNewTag) {
                // Function to make a tag ready to write if it is not initialized, it means it is an entirely new card
                makeTagReadyToWrite()
            }
        }
    }

    /**
     * Opens its own connection and, for a tag flagged new, programs the password and enables
     * protection from the first user page. Otherwise it authenticates, clears the tag and
     * re-enables protection. The reader is closed on both the success and the exception path.
     */
    private fun makeTagReadyToWrite() {
        try {
            nTag216.reader.connect() // Connect to NFC KEY tag

            // A new tag only gets password protection; otherwise it is cleared first
            if (isNewTag) {
                cardAuthenticationService.enablePasswordProtection()
            } else {
                // Check if tag is authenticated
                cardAuthenticationService.disablePasswordProtection() // Function to disable password protection

                // Format whole NFC as user data
                nTag216.clear()

                cardAuthenticationService.enablePasswordProtection()
            }

            nTag216.reader.close()
        } catch (exception: Exception) {
            exception.printStackTrace()
            nTag216.reader.close()
        }
    }
}
