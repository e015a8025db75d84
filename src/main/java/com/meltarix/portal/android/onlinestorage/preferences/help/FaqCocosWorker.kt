/*
 * Holds a FaqCommandProvider that Dagger sets by field injection after construction.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import javax.inject.Inject

class FaqCocosWorker {
    @Inject
    lateinit var commandProvider: FaqCommandProvider
}
