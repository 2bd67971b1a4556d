/*
 * Pairs an Int message with an Action, which defaults to Action() when omitted.
 */
package com.brivofen.evoucher.change.data.model

data class MessageHolder(val message: Int, val action: Action = Action())
