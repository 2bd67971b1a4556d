/*
 * Button label string resource, defaulting to okay, with an optional click callback.
 */
package com.brivofen.evoucher.change.data.model

import com.brivofen.evoucher.change.R

data class Action(
    var text:Int = R.string.okay,
    var clickCallback:(() -> Unit)? = null,
)
