/*
 * Every field is a read-only val with a default of no resources, EMPTY and no error; changes go
 * through Builder, which copies an existing state, overrides chosen fields and builds a new one.
 */
package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.Unique

/** The search screen's state: the results, how far they loaded and the last error. */
class SearchState(
    val resources: List<Resource> = emptyList(),
    val state: LoadingState = LoadingState.EMPTY,
    val exception: Unique<Throwable>? = null
) {
    class Builder(from: SearchState) {
        private var resources = from.resources
        private var state = from.state
        private var exception = from.exception

        fun setResources(resources: List<Resource>) = apply { this.resources = resources }

        fun setState(state: LoadingState) = apply { this.state = state }

        /**
         * Takes a non-null value only, so a built state can replace the error it copied but never
         * clear it.
         */
        fun setException(exception: Unique<Throwable>) = apply { this.exception = exception }

        fun build() = SearchState(resources, state, exception)
    }

    override fun toString() = "SearchState(${resources.size} resources, $state)"
}
