/*
 * Stand-in for the news push service's account registration (which accounts' news the push server
 * sends to this device): there is no push server here, so removing an account is only logged.
 */
package com.meltarix.portal.magazine.preferences

import timber.log.Timber

class MagazinePushAccountManager {
    fun removeAccount(accountUuid: String) = Timber.v("No news push registration to remove for %s", accountUuid)
}
