/*
 * A resource list fragment whose only addition is one field, a share notifications manager, set by
 * field injection.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager
import javax.inject.Inject

class ResourceBrowserFragment : BaseResourceListFragment() {
    @Inject
    lateinit var shareNotificationsManager: ShareNotificationsManager
}
