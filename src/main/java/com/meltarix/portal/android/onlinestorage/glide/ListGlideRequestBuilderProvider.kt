package com.meltarix.portal.android.onlinestorage.glide

import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** Loads the thumbnails of a list, with its placeholder and size. */
class ListGlideRequestBuilderProvider(
    private val fragment: Fragment,
    @DrawableRes private val placeholder: Int,
    @DimenRes private val sizeRes: Int,
    @DimenRes private val radiusRes: Int,
    private val isHighPerformingDevice: Boolean
) {
    /** The request for a media resource's thumbnail; null for other resources. */
    fun requestBuilder(resource: Resource): RequestBuilder<*>? =
        if (resource.isMedia() && fragment.isAdded) {
            val size = fragment.resources.getDimensionPixelSize(sizeRes)
            Glide.with(fragment).load(resource.resourceId).placeholder(placeholder).override(size, size)
        } else {
            null
        }

    fun loadThumbnail(view: ImageView, resource: Resource) {
        val request = requestBuilder(resource)
        if (request == null) view.setImageResource(placeholder) else request.into(view)
    }
}
