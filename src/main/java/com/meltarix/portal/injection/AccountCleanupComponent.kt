/*
 * Declares the per-account cleanup graph: its factory binds an account uuid, and the component
 * hands out an AccountDataCleaner built for that account.
 */
package com.meltarix.portal.injection

import com.meltarix.portal.cleaning.AccountDataCleaner
import com.meltarix.portal.injection.modules.AccountCleanupModule
import dagger.BindsInstance
import dagger.Subcomponent

/** The graph that removes one account's data. */
@Subcomponent(modules = [AccountCleanupModule::class])
interface AccountCleanupComponent {
    fun getAccountDataCleaner(): AccountDataCleaner

    @Subcomponent.Factory
    interface Factory {
        /**
         * Each call yields a separate graph.
         */
        fun create(@BindsInstance uuid: String): AccountCleanupComponent
    }
}
