/*
 * Room type converters that map enums and lists to strings: lists become Gson JSON text, Gender
 * uses its constant name and MeasurementUnit uses its key. Each pair must stay symmetric so a
 * stored value reads back as the same object.
 */
package com.brivofen.evoucher.change.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brivofen.evoucher.change.data.model.AmortizationDetail
import com.brivofen.evoucher.change.data.model.CommoditySale
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.data.model.Resource
import com.brivofen.evoucher.change.data.model.Role
import com.brivofen.evoucher.change.domain.enums.Gender
import com.brivofen.evoucher.change.domain.enums.MeasurementUnit
import com.brivofen.evoucher.change.domain.util.GsonProvider
import java.util.Locale

class Converters {
    /**
     * Taken from GsonProvider, so every list column is read and written with the same Gson
     * configuration.
     */
    private val gson: Gson = GsonProvider.gson

    /**
     * Upper-casing with Locale.ROOT keeps the match independent of the device locale; a stored "x"
     * looks up constant X, and a string matching no constant throws IllegalArgumentException.
     */
    @TypeConverter
    fun toGender(value: String) = enumValueOf<Gender>(value.uppercase(Locale.ROOT))

    @TypeConverter
    fun fromGender(value: Gender) = value.name

    /**
     * A null column gives null from Gson; the anonymous TypeToken keeps the generic element type
     * so elements are not parsed as plain maps.
     */
    @TypeConverter
    fun stringToListString(value: String?): List<String>? = gson.fromJson(value, object : TypeToken<List<String>>() {}.type)

    /**
     * Null lists stay null instead of becoming the JSON text null.
     */
    @TypeConverter
    fun listStringToString(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toRoleList(value: String?): List<Role>? = gson.fromJson(value, object : TypeToken<List<Role>>() {}.type)

    @TypeConverter
    fun fromRoleList(role: List<Role>?): String? = role?.let { gson.toJson(it) }

    @TypeConverter
    fun toAmortizationDetailList(value: String?): List<AmortizationDetail>? = gson.fromJson(value, object : TypeToken<List<AmortizationDetail>>() {}.type)

    @TypeConverter
    fun fromAmortizationDetailList(amortizationDetail: List<AmortizationDetail>?): String? = amortizationDetail?.let { gson.toJson(it) }

    @TypeConverter
    fun toInputCommodityList(value: String?): List<InputCommodity>? = gson.fromJson(value, object : TypeToken<List<InputCommodity>>() {}.type)

    @TypeConverter
    fun fromInputCommodityList(commodityEntitlement: List<InputCommodity>?): String? = commodityEntitlement?.let { gson.toJson(it) }

    @TypeConverter
    fun toResourceList(value: String?): List<Resource>? = gson.fromJson(value, object : TypeToken<List<Resource>>() {}.type)

    @TypeConverter
    fun fromResource(resource: List<Resource>?): String? = resource?.let { gson.toJson(it) }

    @TypeConverter
    fun toCommoditySaleList(value: String?): List<CommoditySale>? = gson.fromJson(value, object : TypeToken<List<CommoditySale>>() {}.type)

    @TypeConverter
    fun fromCommoditySale(resource: List<CommoditySale>?): String? = resource?.let { gson.toJson(it) }

    /**
     * Stores the unit's key; a null unit gives a null column.
     */
    @TypeConverter
    fun fromKey(unit: MeasurementUnit?): String? = unit?.key

    /**
     * Delegates to getOrCreate, so by its declared type the reader returns a non-null
     * MeasurementUnit even for a null key.
     */
    @TypeConverter
    fun toUnit(key: String?): MeasurementUnit = MeasurementUnit.getOrCreate(key)
}
