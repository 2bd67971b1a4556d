/*
 * Gives units identity by key. A registry maps each lower-cased key to one instance and is seeded
 * with quintal and ltr. getOrCreate looks keys up and registers new ones, and the Gson adapter
 * reads through that same path, so parsing " Quintal " yields the seeded quintal object and its
 * label.
 */
package com.brivofen.evoucher.change.domain.enums

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale

/**
 * A unit is known by its key, compared without case. Units the app does not list are made on
 * first use and have no display label. In JSON a unit is its key.
 */
@JsonAdapter(MeasurementUnit.KeyAdapter::class)
class MeasurementUnit private constructor(val key: String, val displayLabel: String?) {

    override fun equals(other: Any?): Boolean =
        other is MeasurementUnit && other.key.equals(key, ignoreCase = true)

    /**
     * Lower-cases with the root locale, as the registry does, so units that compare equal hash
     * alike.
     */
    override fun hashCode(): Int = key.lowercase(Locale.ROOT).hashCode()

    override fun toString(): String = displayLabel ?: key

    class KeyAdapter : TypeAdapter<MeasurementUnit>() {
        override fun write(out: JsonWriter, value: MeasurementUnit?) {
            if (value == null) out.nullValue() else out.value(value.key)
        }

        override fun read(reader: JsonReader): MeasurementUnit? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            return getOrCreate(reader.nextString())
        }
    }

    companion object {
        /**
         * Declared before quintal and ltr because companion properties initialise in order, and
         * their register calls need the map to exist.
         */
        private val units = LinkedHashMap<String, MeasurementUnit>()

        val quintal = register("quintal", "Quintal")
        val ltr = register("ltr", "Ltr")

        private fun register(key: String, displayLabel: String?): MeasurementUnit {
            val unit = MeasurementUnit(key, displayLabel)
            units[key.lowercase(Locale.ROOT)] = unit
            return unit
        }

        @Synchronized
        fun getOrCreate(key: String?): MeasurementUnit {
            // A new key keeps its trimmed case. After "KG" is registered, a lookup of "kg" returns
            // the unit whose key is "KG".
            val trimmed = key?.trim().orEmpty()
            return units[trimmed.lowercase(Locale.ROOT)] ?: register(trimmed, null)
        }

        /**
         * Returns only the two seeded units, never ones created at runtime.
         */
        fun allUnits(): List<MeasurementUnit> = listOf(quintal, ltr)
    }
}
