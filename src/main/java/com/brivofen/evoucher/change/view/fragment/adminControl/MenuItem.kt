/*
 * Pairs a drawable resource id with a string resource id for one menu entry.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl

data class MenuItem(
    val drawable: Int,
    val text: Int
)
