/*
 * A plain RecyclerView holder that only wraps its item view.
 */
package com.meltarix.portal.android.onlinestorage.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TargetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
