package com.brivofen.evoucher.change.view.fragment.sync.adapter

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Draws the theme's list divider between the rows of the sync list.
 */
class DividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
