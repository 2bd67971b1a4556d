package com.fenrino.datepicker.adapter

/**
 * The items a WheelView shows, in order.
 */
class ArrayWheelAdapter<T>(private val items: List<T>) {

    fun getItem(index: Int): T = items[index]

    fun getItemsCount(): Int = items.size

    fun indexOf(item: T): Int = items.indexOf(item)
}
