/*
 * Stand-in for the PGP module's key store, which is not part of this app: it holds no keys, only
 * which mail addresses have a key pair (its own setting "pgp_key_store"), and syncs nothing.
 */
package com.meltarix.android.pgp

import android.content.Context
import timber.log.Timber

object PgpKeyStore {
    private const val SETTINGS = "pgp_key_store"

    /** Whether the address has a key pair, i.e. PGP is on for its account. */
    @JvmStatic
    fun hasKeyPair(context: Context, address: String): Boolean =
        context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean(address.lowercase(), false)

    @JvmStatic
    fun syncKeys(address: String, syncOption: String) = Timber.d("No PGP keys to sync (%s) for %s", syncOption, address)
}
