/* Stand-in for the PGP module's key store (com.meltarix.android.pgp), which is not part of this app. */
package com.meltarix.android.pgp.db

import android.content.Context
import timber.log.Timber

/** Stand-in for the PGP module's key store: it holds no keys, so a reimport has nothing to read. */
object PGPProviderClient {
    @JvmStatic
    fun reimportKeys(context: Context) {
        Timber.d("PGP key store: no keys to reimport")
    }
}
