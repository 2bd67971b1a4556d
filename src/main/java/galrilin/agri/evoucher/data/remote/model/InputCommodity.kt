/*
 * Holds one commodity line item with price, discount, quantity, land and lease data, works out
 * totals from them, and can be passed through Android Parcels. writeToParcel and the nested
 * Creator must agree field by field and in the same order. Each nullable number is written as a
 * 0/1 presence flag, followed by the value only when the flag is 1. Strings and the non-null
 * discount are written directly.
 */
package galrilin.agri.evoucher.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

@Keep
data class InputCommodity(
   val uuid: String = UUID.randomUUID().toString(),
    var commodityId: Int? = null,
    var type: String? = null,
    var unit: String? = null,
    var unitPrice: Double? = 0.0,
    var discount: Double = 0.0,
    var quantity: Double? = null,
    var landSize: Double? = null,
    var cropType: String? = null,
    var inputType: String? = null,
    var leaseStartAt: Long? = null,
    var leaseEndAt: Long? = null
): Parcelable {

    /**
     * Quantity times the per-unit discount. A null quantity gives 0.0; for example, quantity 4
     * with discount 2.5 gives 10.0.
     */
    val totalDiscount: Double
        get() = quantity?.let { q ->
            q * discount
        } ?: 0.0

    /**
     * Both doubles go through toString into BigDecimal, so the product uses their decimal text and
     * is then rounded half-up to two places. For example, 0.1 × 3 gives 0.3 rather than
     * 0.30000000000000004. A null unitPrice or quantity yields 0.0.
     */
    val totalPrice: Double
        get() = unitPrice?.let { up ->
            quantity?.let { q ->
                BigDecimal(up.toString())
                    .multiply(BigDecimal(q.toString()))
                    .setScale(2, RoundingMode.HALF_UP)
                    .toDouble()
            }
        } ?: 0.0

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid);

        // Presence flag: a lone 0 means null; a 1 is followed by the value, which createFromParcel
        // reads only after seeing the flag.
        if (commodityId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commodityId!!)
        }
        dest.writeString(type);
        dest.writeString(unit);

        if (unitPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(unitPrice!!)
        }
        // Discount is non-nullable, so it carries no flag, and the reader consumes it as a bare
        // double.
        dest.writeDouble(discount);

        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(quantity!!)
        }
        if (landSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(landSize!!)
        }
        dest.writeString(cropType);
        dest.writeString(inputType);
        if (leaseStartAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(leaseStartAt!!)
        }
        if (leaseEndAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(leaseEndAt!!)
        }
    }

    class Creator : Parcelable.Creator<InputCommodity> {
        override fun createFromParcel(parcel: Parcel): InputCommodity {
            // Arguments are evaluated left to right in constructor order, so the reads follow the
            // write order exactly. Moving or adding a field in only one side shifts every later
            // read. uuid is forced non-null because it was always written from a non-null value.
            return InputCommodity(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),

                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<InputCommodity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputCommodity> = Creator()
    }

}
