/*
 * The tile holder adds nothing to ResourceViewHolder, so tiles bind exactly like rows.
 */
package com.meltarix.portal.android.onlinestorage.adapter

import android.view.View
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider

class ResourceGridViewHolder(
    itemView: View,
    glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    onItemClickListener: OnItemClickListener
) : ResourceViewHolder(itemView, glideRequestBuilderProvider, onItemClickListener)
