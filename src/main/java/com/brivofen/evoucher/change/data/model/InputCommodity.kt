/*
 * Holds one commodity entry with price, per-unit discount, quantity and optional land and crop
 * details, and derives totals from them. Each instance gets a random UUID unless one is passed in.
 * writeToParcel writes the fields in a fixed order, with each nullable number preceded by an int
 * flag. CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package com.brivofen.evoucher.change.data.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

data class InputCommodity(
    val uuid: String = UUID.randomUUID().toString(),
    var commodityId: Int?,
    var type: String?,
    var unit: String?,
    var unitPrice: Double? = 0.0,
    var discount: Double = 0.0, // per unit discount
    var quantity: Double? = null,
    var landSize: Double? = null,
    var cropType: String? = null
): Parcelable {

    // total price = unit price * quantity, rounded to two decimals
    val totalPrice: Double get() {
        // Null unitPrice or quantity yields 0.0. Each factor is taken by its decimal form before
        // multiplying, so 12.5 * 3 gives 37.5 and halves such as 1.05 * 0.5 round up.
        return unitPrice?.let { price ->
            quantity?.let { qty ->
                BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(qty))
                    .setScale(2, RoundingMode.HALF_UP).toDouble()
            }
        } ?: 0.0
    }

    // total discount = discount per unit * total quantity of item
    val totalDiscount: Double get() {
        // This is plain Double multiplication with no rounding, unlike totalPrice. For example,
        // discount 0.25 and quantity 3 give 0.75, and a null quantity gives 0.0.
        return quantity?.let { qty ->
            discount.times(qty)
        } ?: 0.0
    }

    /**
     * Returns 0 because only strings, ints and doubles are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // A 0 marks null, and a 1 comes just before the value. The same flag pattern guards
        // unitPrice, quantity and landSize, while the non-null discount is written without a flag.
        if (commodityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commodityId!!)
        }
        parcel.writeString(type)
        parcel.writeString(unit)
        if (unitPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(unitPrice!!)
        }
        parcel.writeDouble(discount)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(quantity!!)
        }
        if (landSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(landSize!!)
        }
        parcel.writeString(cropType)
    }

    companion object CREATOR : Parcelable.Creator<InputCommodity> {
        override fun createFromParcel(parcel: Parcel): InputCommodity {
            // Named arguments are evaluated in the order written, so these reads match the write
            // order exactly. Each flag read decides whether the next value is read, and the uuid
            // string is asserted non-null.
            val data = InputCommodity(
                uuid = parcel.readString()!!,
                commodityId = (if (parcel.readInt() == 0) null else parcel.readInt()),
                type = parcel.readString(),
                unit = parcel.readString(),
                unitPrice = (if (parcel.readInt() == 0) null else parcel.readDouble()),
                discount = parcel.readDouble(),
                quantity = (if (parcel.readInt() == 0) null else parcel.readDouble()),
                landSize = (if (parcel.readInt() == 0) null else parcel.readDouble()),
                cropType = parcel.readString()
            )
            return data
        }

        /**
         * Lets the platform build typed arrays of this class, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<InputCommodity?> {
            return arrayOfNulls(size)
        }
    }
}
