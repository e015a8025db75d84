/*
 * Plain class, not a fragment, whose one account manager field is filled by its members injector.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import javax.inject.Inject

class ContentManager {
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
}
