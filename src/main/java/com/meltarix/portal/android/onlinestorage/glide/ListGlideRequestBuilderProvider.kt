package com.meltarix.portal.android.onlinestorage.glide

import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl

/** Loads the thumbnails of a list, with its placeholder and size. */
class ListGlideRequestBuilderProvider(
    private val fragment: Fragment,
    @DrawableRes private val placeholder: Int,
    @DimenRes private val sizeRes: Int,
    @DimenRes private val radiusRes: Int,
    private val isHighPerformingDevice: Boolean
) {
    /** The request for a media resource's thumbnail, read from the storage server; null for other resources. */
    fun requestBuilder(resource: Resource): RequestBuilder<*>? {
        val accountId = ComponentProvider.getApplicationComponent().onlineStorageAccountManager.getSelectedAccountId()
        if (!resource.isMedia() || !fragment.isAdded || accountId == null) return null
        val size = fragment.resources.getDimensionPixelSize(sizeRes)
        return Glide.with(fragment).load(FullRestFSClientImpl().contentUrl(accountId, resource.resourceId).toString())
            .placeholder(placeholder).override(size, size)
    }

    /** A photo or video shows itself, a folder the folder icon, any other file the placeholder. */
    fun loadThumbnail(view: ImageView, resource: Resource) {
        val request = requestBuilder(resource)
        if (request == null) view.setImageResource(if (resource.isContainer) R.drawable.cloud_ic_folder else placeholder) else request.into(view)
    }
}
