package com.meltarix.portal.android.onlinestorage.adapter

import android.view.View
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider

/** Makes the holders of one list mode (rows or tiles) from its layout. */
abstract class ViewHolderCreator<T : AbstractResourceViewHolder> {
    abstract fun getLayoutId(): Int

    abstract fun createHolder(view: View, glideRequestBuilderProvider: ListGlideRequestBuilderProvider): T
}
