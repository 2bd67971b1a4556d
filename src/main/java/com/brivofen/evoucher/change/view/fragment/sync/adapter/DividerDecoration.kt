package com.brivofen.evoucher.change.view.fragment.sync.adapter

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Draws the theme's list divider below each row of a vertical list.
 */
class DividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
