/*
 * Holds a customer's voucher redemption header and its list of input commodities, and lets it pass
 * through an Android Parcel. writeToParcel and createFromParcel must write and read the fields in
 * exactly the same order, with a presence flag before each nullable number and a count before the
 * commodity list. Each commodity writes and reads its own fields through InputCommodity.
 */
package com.brivofen.evoucher.change.data.model

import android.os.Parcel
import android.os.Parcelable

data class RedemptionDetails(

    var customerUuid: String? = null,
    var saleVoucherUuid: String? = null,
    var creditBalanceUuid: String? = null,
    val customerFullName: String?,
    var generationDate: Long?,
    val expiryDate: Long?,
    val status: Short?,
    val paymentOption: Short?,

    val redemptionInput: MutableList<InputCommodity>

) : Parcelable {

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerUuid)
        parcel.writeString(saleVoucherUuid)
        parcel.writeString(creditBalanceUuid)
        // writeString accepts null directly, so the strings need no presence flag.
        parcel.writeString(customerFullName)
        // nullable values are preceded by a presence flag (0 = null, 1 = present)
        val generationDate = this.generationDate
        if (generationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(generationDate)
        }
        val expiryDate = this.expiryDate
        if (expiryDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expiryDate)
        }
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // the Short is widened to an int because Parcel has no short writer, and
            // createFromParcel narrows it back.
            parcel.writeInt(status.toInt())
        }
        val paymentOption = this.paymentOption
        if (paymentOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentOption.toInt())
        }
        // the count comes first so the reader knows how many commodities to read.
        parcel.writeInt(redemptionInput.size)
        for (commodity in redemptionInput) {
            // each commodity appends its own fields in sequence, so InputCommodity.CREATOR must
            // read that same layout.
            commodity.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RedemptionDetails> {
        override fun createFromParcel(parcel: Parcel): RedemptionDetails {
            val customerUuid = parcel.readString()
            val saleVoucherUuid = parcel.readString()
            val creditBalanceUuid = parcel.readString()
            val customerFullName = parcel.readString()
            val generationDate = if (parcel.readInt() == 0) null else parcel.readLong()
            val expiryDate = if (parcel.readInt() == 0) null else parcel.readLong()
            val status = if (parcel.readInt() == 0) null else parcel.readInt().toShort()
            val paymentOption = if (parcel.readInt() == 0) null else parcel.readInt().toShort()
            val size = parcel.readInt()
            val redemptionInput = ArrayList<InputCommodity>(size)
            var i = 0
            // e.g. a count of 2 reads two commodities, and a count of zero gives an empty list.
            while (i != size) {
                redemptionInput.add(InputCommodity.CREATOR.createFromParcel(parcel))
                i++
            }
            // the arguments are positional and follow the constructor order.
            return RedemptionDetails(
                customerUuid,
                saleVoucherUuid,
                creditBalanceUuid,
                customerFullName,
                generationDate,
                expiryDate,
                status,
                paymentOption,
                redemptionInput
            )
        }

        /**
         * used when an array of these is unparcelled, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<RedemptionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
